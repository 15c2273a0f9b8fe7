/*
 * Drives PhotoDocumentActivity under Robolectric with the real presenter and shared repositories,
 * covering the start state, a two-sided capture and a denied camera permission.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.content.Intent
import android.graphics.Bitmap
import com.sdk.getidlib.app.di.AppComponent
import com.sdk.getidlib.model.app.document.DocumentEnum
import com.sdk.getidlib.model.app.document.DocumentEnum.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoDocumentActivityTest {

    /**
     * Resets the shared document choice and photo list first, because AppComponent objects outlive
     * each activity.
     */
    private fun start(document: DocumentEnum) = AppComponent.run {
        documentTypeRepository.selectedDocument = document
        photoRepository.photos.clear()
        Robolectric.buildActivity(PhotoDocumentActivity::class.java).setup().get()
    }

    @Test
    fun startScreen() = start(PASSPORT).run {
        // Bit 4 set means the up arrow is shown; Agree is disabled while there are no photos.
        assertEquals("4 Agree false PhotoDocumentActivity FRONT_ONLY", "${actionBar!!.displayOptions and 4} ${agreeButton.text} " +
            "${agreeButton.isEnabled} ${AppComponent.setupState.currentFlowScreen} ${presenter.docState}")
    }

    @Test
    fun captureFrontThenBack() = start(ID_CARD).run {
        // Each round captures one side of the ID card; after the first Agree the screen stays for
        // the back, and after the second it finishes.
        for (side in 0..1) {
            captureButton.performClick()
            val request = shadowOf(this).nextStartedActivityForResult.intent
            // Result code -1 is Activity.RESULT_OK, and the bitmap goes in the "data" extra that
            // the activity reads.
            shadowOf(this).receiveResult(request, -1, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.RGB_565)))
            // A JPEG file starts with byte 0xFF, which reads as the signed byte -1.
            val photo = AppComponent.photoRepository.photos[side].readBytes()[0]
            val shown = "${request.action} $photo ${agreeButton.isEnabled} ${progressBar.isShown}"
            agreeButton.performClick()
            // The preview-shown and finishing flags turn true only on the second side.
            assertEquals("android.media.action.IMAGE_CAPTURE -1 true false ${side == 1} ${side == 1}", "$shown ${preview.isShown} $isFinishing")
        }
    }

    @Test
    fun cameraDenied() = start(PASSPORT).run {
        // Result -1 is PERMISSION_DENIED, so the presenter reports the denial.
        onRequestPermissionsResult(0, shadowOf(this).lastRequestedPermission.requestedPermissions, intArrayOf(-1))
        // The last broadcast is the flow-failure event, carrying the error name and the current
        // screen.
        val event = shadowOf(application).broadcastIntents.last()
        settingsButton.performClick()
        // The expected text says the settings button is visible, opens the app details settings
        // screen, and the activity is finishing.
        assertEquals("DENY_PERMISSION PhotoDocumentActivity true android.settings.APPLICATION_DETAILS_SETTINGS true", "${event.getStringExtra("error")} " +
            "${event.getStringExtra("screen")} ${settingsButton.isShown} ${shadowOf(this).nextStartedActivity.action} $isFinishing")
    }
}
