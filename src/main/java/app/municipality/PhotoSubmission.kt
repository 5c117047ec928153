/*
 * Tracks one photo by its content Uri along with a mutable submission state, and decodes that
 * photo into a Bitmap on demand.
 */
package app.municipality

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.crashlytics.android.Crashlytics
import com.gartalor.model.PhotoSubmissionState

class PhotoSubmission(val uri: Uri) {
    var state = PhotoSubmissionState.CREATED

    fun loadBitmap(context: Context): Bitmap? {
        val contentResolver = context.contentResolver

        try {
            // ImageDecoder exists only from API 28, so older devices use MediaStore getBitmap.
            return if (Build.VERSION.SDK_INT < 28) {
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            } else {
                val source = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Crashlytics.logException(e)
            return null
        }
    }

    /**
     * Equality and hashing use only uri and ignore state, so a submission keeps the same hash
     * while its state changes.
     */
    override fun equals(other: Any?): Boolean {
        return uri == (other as? PhotoSubmission)?.uri
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "$uri - State: ${state.name}"
    }
}
