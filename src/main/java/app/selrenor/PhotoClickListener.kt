/*
 * Sends the Uri of the PhotoSubmission stored under tag_photo on the clicked view to the given
 * callback.
 */
package app.selrenor

import android.net.Uri
import android.view.View
import app.municipality.PhotoSubmission
import com.gartalor.R

class PhotoClickListener(
  private val onPhotoSelected: (Uri) -> Unit
) : View.OnClickListener {
  override fun onClick(v: View?) {
    // Throws if the view is null or its tag is missing or is not a PhotoSubmission.
    onPhotoSelected((v!!.getTag(R.integer.tag_photo) as PhotoSubmission).uri)
  }
}
