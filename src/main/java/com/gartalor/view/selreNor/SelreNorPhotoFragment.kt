/*
 * Photo step of the report flow. Picked image URIs are added to the shared view model's
 * repository. The fragment observes the view model's photo list, hands it to the container, and
 * opens the preview activity for a tapped thumbnail.
 */
package com.gartalor.view.selreNor

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import app.di.factory.ProviderFactory
import app.municipality.PhotoSubmission
import app.selrenor.SelreNorBaseFragment
import app.selrenor.SelreNorViewModel
import com.gartalor.R
import com.gartalor.view.custom.PhotoContainer

/**
 * The photo step of a report: the add button picks an image with the system picker, a thumbnail
 * opens the preview, where the photo can be deleted.
 */
class SelreNorPhotoFragment(selreNorVMF: ProviderFactory<SelreNorViewModel>) :
    SelreNorBaseFragment(selreNorVMF) {

    /**
     * Registered as a field initializer so that the launcher exists before the fragment starts, as
     * the Activity Result API requires. The callback receives a content URI, or null.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        // Nothing is added when the picker is cancelled.
        uri?.let { selreNorViewModel.selreNorRepo.addPhoto(PhotoSubmission(it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_create_vermoeden_photos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val photosList = view.findViewById<PhotoContainer>(R.id.photos_list)
        photosList.setAddButton { pickPhoto.launch("image/*") }
        // Observed with viewLifecycleOwner, so the observer ends with the view. Each emission
        // passes the whole list to setPhotos along with the tap handler.
        selreNorViewModel.photos.observe(viewLifecycleOwner, Observer {
            photosList.setPhotos(it) { uri -> showPreview(uri) }
        })
        view.findViewById<Button>(R.id.button_go_to_summary).setOnClickListener { resetViewPager() }
    }

    override fun setupViews() {}

    /**
     * The URI travels as its string form under the URI_PHOTO extra.
     */
    private fun showPreview(uri: Uri) {
        startActivity(
            Intent(requireContext(), SelreNorPhotoPreviewActivity::class.java)
                .putExtra("URI_PHOTO", uri.toString())
        )
    }
}
