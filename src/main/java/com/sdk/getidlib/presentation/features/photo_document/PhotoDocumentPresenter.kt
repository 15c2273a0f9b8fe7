/*
 * Presenter for the document photo screen, built on AppComponent's shared repositories. It saves
 * each captured bitmap as a JPEG in app storage and enables Agree once any photo exists. On Agree
 * it either asks for the back side or ends the screen.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import com.sdk.getidlib.app.di.AppComponent
import java.io.File

internal open class PhotoDocumentPresenter : BasePhotoDocumentPresenter(
    AppComponent.photoRepository,
    AppComponent.documentTypeRepository,
    AppComponent.formRepository,
    AppComponent.setupRepository
) {

    override fun initStateButtonAgree() {
        view.changeAgreeButtonState(repository.photos.isNotEmpty())
    }

    override fun saveImage(image: Bitmap, context: Context) {
        // Files are named by the current photo count, so the first is document_0.jpg and the
        // second document_1.jpg; an existing file with that name is overwritten.
        val file = File(context.filesDir, "document_${repository.photos.size}.jpg")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        repository.photos.add(file)
        initStateButtonAgree()
    }

    override fun onClickAgree() {
        // A two-sided document with one photo hides the preview so the back can be taken; two
        // photos or a passport finish the screen.
        if (docState == DocumentState.FRONT_AND_BACK && repository.photos.size == 1) {
            view.changePreviewVisibility(false)
        } else {
            exit()
        }
    }
}
