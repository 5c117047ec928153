/*
 * Full-screen preview of one photo whose URI string arrives in the "URI_PHOTO" intent extra. It
 * can delete that photo through the view model's repository or just go back.
 */
package com.gartalor.view.selreNor

import android.net.Uri
import android.os.Bundle
import app.selrenor.SelreNorViewModel
import coil.load
import com.gartalor.R
import com.gartalor.view.BaseActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_photo_preview.*

class SelreNorPhotoPreviewActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_photo_preview
    lateinit var selreNorViewModel: SelreNorViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so selreNorViewModel is set before use.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Without the extra, imageUri stays null: nothing loads and delete does nothing.
        val imageUri = intent.getStringExtra("URI_PHOTO")?.let { {
            Uri.parse(it) } () }
         imageUri?.let { uri ->
            photo_preview.load(uri)
        }

        photo_preview_delete.setOnClickListener {
            imageUri?.let {
                selreNorViewModel.selreNorRepo.removePhoto(imageUri)
                onBackPressed()
            }
        }

        photo_preview_back.setOnClickListener {
            onBackPressed()
        }

        showBackButton()
    }
}
