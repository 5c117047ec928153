/*
 * Loads a submitted photo's bitmap off the main thread and sizes it to the rounded image view
 * inside the thumbnail view. It then hands the bitmap to that view on the main thread. The loader
 * is itself a no-argument function, so invoking it starts the work. If no bitmap is returned,
 * nothing changes.
 */
package com.gartalor.view.selreNor

import android.content.Context
import android.widget.ImageView
import app.common.support.base.general.util.ViewUtils
import app.municipality.PhotoSubmission
import app.selrenor.ThumbnailPhotoView
import com.gartalor.R
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ScaledPhotoLoader(
  private val callback: ThumbnailPhotoView,
  private val bitmapLoader: PhotoSubmission,
  private val context: Context
) : () -> Unit {
  override fun invoke() {
    GlobalScope.launch(Dispatchers.IO) {
      val bitmap = bitmapLoader.loadBitmap(context)
      if (bitmap != null) {
        var contentView = callback.findViewById<RoundCornersImageView>(R.id.rounded_image_view)
        val contentWidth = contentView.width
        val contentHeight = contentView.height

        val contentViewScaleType = contentView.scaleType

        // Scale factor that makes the bitmap fit the view for its scale type
        val minScale = min(
          (bitmap.width.toDouble() / contentWidth.toDouble()),
          (bitmap.height.toDouble() / contentHeight.toDouble())
        )
        val maxScale = max(
          (bitmap.width.toDouble() / contentWidth.toDouble()),
          (bitmap.height.toDouble() / contentHeight.toDouble())
        )

        // Example: a 2000×1000 bitmap in a 500×500 view gives ratios 4 and 2, so CENTER_CROP uses
        // 2 and any other scale type uses 4.
        val scale = if (contentViewScaleType == ImageView.ScaleType.CENTER_CROP) minScale else maxScale

        val scaledBitmap = ViewUtils.scaleBitmap(bitmap, scale)

        GlobalScope.launch(Dispatchers.Main) {
          // The view is looked up again on the main thread before the bitmap is set.
          contentView = callback.findViewById(R.id.rounded_image_view)
          contentView.setImageBitmap(scaledBitmap)
        }
      }
    }
  }
}
