/*
 * Hosts the document photo screen in a vertical layout built in code and forwards each user and
 * system event to PhotoDocumentPresenter, which drives the screen back through the View methods.
 * Photos come from the system camera app through startActivityForResult, the camera permission is
 * requested at creation, and the settings button opens this app's system settings page. onCreate
 * must set up AppComponent and every view before the presenter is attached and started, because
 * presenter calls land on these views.
 */
package com.sdk.getidlib.ui.features.photo_document

import android.Manifest.permission.CAMERA
import android.app.*
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.*
import android.view.View
import android.widget.*
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.di.AppComponent
import com.sdk.getidlib.presentation.features.photo_document.*
import com.sdk.getidlib.ui.common.ActionBarMode

internal class PhotoDocumentActivity : Activity(), PhotoDocumentContract.View {

    /**
     * Created with the activity, so each new instance gets a fresh presenter while photos stay in
     * the shared repository.
     */
    val presenter = PhotoDocumentPresenter()
    lateinit var captureButton: Button
    lateinit var preview: ImageView
    lateinit var agreeButton: Button
    lateinit var settingsButton: Button
    lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the events repository from this context before any presenter event can use it;
        // reading it earlier would throw because it is lateinit.
        AppComponent.init(this)
        fun button(title: String, onClick: () -> Unit) = Button(this).apply { text = title; setOnClickListener { onClick() } }
        captureButton = button(Localization.dictionary.document_capture) { presenter.onCaptureClicked() }
        preview = ImageView(this)
        // Starts with an empty title; the presenter sets it from the dictionary through
        // setAgreeButtonTitle, and the start test expects "Agree".
        agreeButton = button("") { presenter.onClickAgree() }
        settingsButton = button(Localization.dictionary.global_permission_settings) { presenter.onClickToGoSettings() }
        progressBar = ProgressBar(this)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        listOf(captureButton, preview, agreeButton, settingsButton, progressBar).forEach(layout::addView)
        setContentView(layout)
        // Preview, Agree, settings and progress start hidden until the presenter shows them.
        changePreviewVisibility(false)
        changeCameraPermissionLayoutVisibility(false)
        hideLoading()
        // The view is attached before onStart, so the presenter's first calls reach this activity.
        presenter.view = this
        presenter.onStart()
        // Asks only when the permission is not yet granted; the answer returns through
        // onRequestPermissionsResult with request code 0.
        if (checkCallingOrSelfPermission(CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(CAMERA), 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only a denial of the first permission is reported; an empty result array, as after an
        // interrupted request, gives null and is ignored.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_DENIED) {
            presenter.permissionDenied()
        }
    }

    /**
     * Every result is forwarded, a cancel with no data included, and the request code is ignored.
     * Without an output URI the camera app returns only a small thumbnail in the "data" extra, so
     * that thumbnail is what gets saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        presenter.onPictureTaken(data?.getParcelableExtra("data") as Bitmap?, this)

    /**
     * Up navigation just finishes this screen.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun changeToolbarMode(mode: ActionBarMode) {
        // Only BACK shows the up arrow, which the start test reads as the DISPLAY_HOME_AS_UP bit,
        // value 4.
        actionBar?.setDisplayHomeAsUpEnabled(mode == ActionBarMode.BACK)
    }

    override fun setAgreeButtonTitle(title: String) {
        agreeButton.text = title
    }

    override fun changeAgreeButtonState(isEnabled: Boolean) {
        agreeButton.isEnabled = isEnabled
    }

    /**
     * Launches the camera app with request code 0; the bitmap comes back in onActivityResult.
     */
    override fun takePicture() = startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 0)

    override fun blink() {
        // Flash effect: hides the whole window content at once, then fades it back to full opacity
        // over the default animation duration.
        window.decorView.alpha = 0f
        window.decorView.animate().alpha(1f)
    }

    override fun changeCameraPermissionLayoutVisibility(isVisible: Boolean) {
        settingsButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Opens this app's details page in system settings, where the user can grant the camera
     * permission by hand.
     */
    override fun openAppSettings() =
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))

    override fun changePreviewVisibility(isVisible: Boolean) {
        preview.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Agree is visible only while a picture preview is shown.
        agreeButton.visibility = preview.visibility
    }

    override fun showPreviewPicture(image: Bitmap) = preview.setImageBitmap(image)

    override fun showErrorDialog(title: String, message: String) {
        // A single OK button that only dismisses the dialog.
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
