/*
 * A thumbnail layout that inflates thumbnail_photo_view into itself. Its photo is the
 * PhotoSubmission stored under tag_photo on its rounded image view.
 */
package app.selrenor

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.graphql.ResourceIds
import app.municipality.PhotoSubmission
import com.gartalor.R
import com.gartalor.view.selreNor.RoundCornersImageView

class ThumbnailPhotoView(context: Context) : LinearLayout(context) {
  /**
   * Looked up again on each access. The cast throws if no PhotoSubmission tag has been set.
   */
  val photo: PhotoSubmission
    get() = findViewById<RoundCornersImageView>(ResourceIds.rounded_image_view)
      .getTag(
        R.integer.tag_photo
      ) as PhotoSubmission

  init {
    LayoutInflater.from(context).inflate(R.layout.thumbnail_photo_view, this, true)
  }
}
