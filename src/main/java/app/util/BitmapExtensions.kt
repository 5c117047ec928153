package app.util

import android.content.Context
import android.graphics.Bitmap
import app.common.support.base.general.util.ViewUtils
import java.io.ByteArrayOutputStream
import kotlin.math.sqrt

/**
 * The bitmap as JPEG bytes.
 */
fun Bitmap.toJpegByteArray(quality: Int = 95): ByteArray =
    ByteArrayOutputStream().use {
        compress(Bitmap.CompressFormat.JPEG, quality, it)
        it.toByteArray()
    }

/**
 * Scales the bitmap down until its JPEG at the given quality fits in maxByteSize bytes.
 */
fun resizeToMaxByteSize(context: Context, bitmap: Bitmap, maxByteSize: Int, quality: Int): Bitmap? {
    var resized = bitmap
    var byteSize = resized.toJpegByteArray(quality).size
    while (byteSize > maxByteSize) {
        resized = ViewUtils.scaleBitmap(resized, 1.1 * sqrt(byteSize.toDouble() / maxByteSize))
        byteSize = resized.toJpegByteArray(quality).size
    }
    return resized
}
