/*
 * Splits the document photo screen into a passive View, which draws and launches system screens,
 * and a Presenter. The Presenter reacts to capture, permission and Agree events and tells the View
 * what to show.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap
import com.sdk.getidlib.presentation.global.BaseContract

internal interface PhotoDocumentContract {

    interface View : BaseContract.View {
        fun takePicture()
        fun blink()
        fun changeCameraPermissionLayoutVisibility(isVisible: Boolean)
        fun openAppSettings()
        fun changePreviewVisibility(isVisible: Boolean)
        fun showPreviewPicture(image: Bitmap)
        fun showErrorDialog(title: String, message: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        var formTitleScreen: String?
        fun onPictureTaken(image: Bitmap?, context: Context)
        fun permissionDenied()
        fun onClickToGoSettings()
        fun onCaptureClicked()
        fun isMrzRequired(): Boolean
        fun onClickAgree()
    }
}
