/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view.
 */
package com.gartalor.view.selreNor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import com.gartalor.R

class RoundCornersImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
  override fun onDraw(canvas: Canvas) {
    val cornerRadius = this.context.resources.getDimension(R.dimen.round_corner_radius_photo);
    val path = Path()
    // The same radius is used for x and y, and the rectangle follows the view's current size.
    path.addRoundRect(RectF(0f, 0f, this.width.toFloat(), this.height.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)

    // Set the clip path to the canvas
    canvas.clipPath(path)

    // This runs after the clip is set, so image pixels outside the rounded corners are dropped.
    super.onDraw(canvas)
  }
}
