/*
 * Keeps a flex row of photo thumbnails in step with a list of PhotoSubmission values, followed by
 * an optional add button. setPhotos removes thumbnails whose photo left the list, adds one for
 * each new photo, then calls refreshAddButton, which shows or hides the button by the thumbnail
 * count. New thumbnails are inserted at the thumbnail count so they stay before the button, which
 * is appended at the end.
 */
package com.gartalor.view.custom

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import app.graphql.ResourceIds
import app.device.listeners.OnLayoutReadyListener
import app.municipality.PhotoSubmission
import app.selrenor.PhotoClickListener
import app.selrenor.ThumbnailPhotoView
import com.google.android.flexbox.FlexboxLayout
import com.gartalor.R
import com.gartalor.view.selreNor.ScaledPhotoLoader
import com.gartalor.view.selreNor.ScaledPhotoUriHandler
import com.gartalor.view.selreNor.RoundCornersImageView

class PhotoContainer(context: Context, attributeSet: AttributeSet?) :
    FlexboxLayout(context, attributeSet, 0) {

    private var addButton: View? = null
    private val allThumbnails get() = children.filterIsInstance<ThumbnailPhotoView>()

    fun setAddButton(onClick: () -> Unit) {
        addButton = LayoutInflater.from(context).inflate(R.layout.add_button, this, false).apply {
            setOnClickListener { onClick() }
        }
        refreshAddButton()
    }

    // The add button is only shown while there are fewer than 10 thumbnails
    fun refreshAddButton() {
        val safeAddButton = addButton ?: return
        if (allThumbnails.count() < 10) {
            // The membership check keeps the button from being added twice, which would throw
            // since it already has a parent; example: at 9 thumbnails it is shown, and adding the
            // tenth removes it.
            if (safeAddButton !in children) addView(safeAddButton, children.count())
        } else removeView(safeAddButton)
    }

    fun setPhotos(photos: List<PhotoSubmission>, showPreview: (Uri) -> Unit) {
        // toList takes a snapshot so removing views does not disturb the children sequence being
        // walked.
        allThumbnails.toList().forEach { if (it.photo !in photos) removeView(it) }
        photos.forEach { photo ->
            if (allThumbnails.none { it.photo == photo }) {
                val thumbnail = ThumbnailPhotoView(context)
                val onClick = ScaledPhotoUriHandler(showPreview)
                val image = thumbnail.findViewById<RoundCornersImageView>(ResourceIds.rounded_image_view)
                image.setTag(R.integer.tag_photo, photo)
                image.setOnClickListener(PhotoClickListener(onClick))
                image.viewTreeObserver.addOnGlobalLayoutListener(
                    OnLayoutReadyListener(
                        image,
                        ScaledPhotoLoader(thumbnail, photo, context)
                    )
                )
                addView(thumbnail, allThumbnails.count())
            }
        }
        refreshAddButton()
    }

}
