/*
 * Shared presenter logic for the document photo screen: it prepares the screen on start, drives
 * capture through the view, and passes the taken bitmap to a subclass to save before showing it as
 * a preview. It also builds a localized message from photo issue codes, checks extracted field
 * names against required ones, and copies extracted values into form prefill fields. docState is
 * set at the end of onStart from the document type repository, so it must not be read before
 * onStart has run. Subclasses supply saveImage and call the protected helpers with response data.
 */
package com.sdk.getidlib.presentation.features.photo_document

import android.content.Context
import android.graphics.Bitmap

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.app.document.DocumentEnum
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.documents.Field
import com.sdk.getidlib.model.entity.documents.PhotoIssues
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.presentation.features.document_type.DocumentConverter
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.utils.FieldTranslationHelper

internal abstract class BasePhotoDocumentPresenter(
    val repository: PhotoRepository,
    val documentTypeRepository: DocumentTypeRepository,
    val formRepository: FormRepository,
    val setupRepository: SetupRepository
) : BasePresenterImpl<PhotoDocumentContract.View>(), PhotoDocumentContract.Presenter {

    override lateinit var view: PhotoDocumentContract.View

    override var formTitleScreen: String? = null

    /**
     * Set only by checkDocumentPhotoState; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var docState: DocumentState

    override fun onStart() {
        updateCurrentFlowScreen()
        initStateButtonAgree()
        initAgreeButtonTitle()
        view.changeToolbarMode(ActionBarMode.BACK)
        checkDocumentPhotoState()
    }

    override fun onPictureTaken(image: Bitmap?, context: Context) {
        // A null image skips both saving and preview. The loader is hidden either way, which
        // closes the one opened by onCaptureClicked.
        image?.let {
            saveImage(image, context)
            showPreview(it)
        }
        view.hideLoading()
    }

    override fun permissionDenied() {
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.changeCameraPermissionLayoutVisibility(true)
    }

    override fun onClickToGoSettings() {
        view.openAppSettings()
        exit()
    }

    override fun onCaptureClicked() {
        // The loader shown here stays up until onPictureTaken hides it.
        view.showLoading()
        view.takePicture()
        view.blink()
    }

    override fun isMrzRequired(): Boolean {
        return documentTypeRepository.getPrefillRequired()
    }

    private fun checkDocumentPhotoState() {
        docState = DocumentConverter.getDocumentComposition(documentTypeRepository.getDocument())
    }

    protected fun consistAcceptableDocument(
            acceptableDocuments: Map<String, List<DocumentEnum>?>?,
            country: String?,
            documentData: DocumentData?
    ): Boolean {
        // True only when the country's list has an entry whose documentName equals the document
        // type. A null map or a country with no list gives false.
        return acceptableDocuments?.get(country)?.find { it.documentName == documentData?.documentType } != null
    }

    protected fun getPhotoIssueMessage(photoIssues: PhotoIssues?): String {
        var errorMessage = String.empty()
        photoIssues?.let {
            // Front issues take precedence, and back issues are used only when the front list is
            // null or empty. So front ["blur"] with back ["dark"] yields only the blur text.
            if (!photoIssues.front.isNullOrEmpty()) {
                errorMessage += getPhotoIssueForSide(photoIssues.front)
            } else if (!photoIssues.back.isNullOrEmpty()){
                errorMessage += getPhotoIssueForSide(photoIssues.back)
            }
        }
        // Also reached when a single code has no translation, because getTranslateError returns an
        // empty string for it.
        if (errorMessage.isEmpty()) {
            errorMessage = Localization.dictionary.document_badPhoto_noDocument
        }
        return errorMessage
    }

    private fun getPhotoIssueForSide(side: List<String>?): String {
        var errorMessage = String.empty()
        side?.let {
            // One issue gives just its text. Several issues give the multiple-issues header, then
            // each text followed by a blank line. For example, ["blur","dark"] gives header,
            // ":\n\n", blur, "\n\n", dark, "\n\n".
            if(side.size == 1) {
                errorMessage += getTranslateError(side[0])
            } else {
                errorMessage += Localization.dictionary.document_errors_multipleIssues + ":\n\n"
                side.forEach {
                    errorMessage += getTranslateError(it) + "\n\n"
                }
            }
        }
        return errorMessage
    }

    private fun getTranslateError(error: String): String {
        // Unknown codes map to an empty string, so they add nothing to the message.
        return when(error) {
            "blur" -> Localization.dictionary.document_errors_blur
            "dark" -> Localization.dictionary.document_errors_dark
            "glare" -> Localization.dictionary.document_errors_glare
            "document-border-is-out-of-frame" -> Localization.dictionary.document_errors_outOfFrame
            "document-is-close-to-borders" -> Localization.dictionary.document_errors_closeToBorders
            else -> String.empty()
        }
    }

    protected fun saveMrz(fields: List<Field>) {
        fields.forEach {
            // Checked for each field. When prefill is not required, no value is copied.
            if (isMrzRequired()) {
                // Both "gender" and "sex" fill SEX. If two fields map to one category, the later
                // one in the list wins. Unlisted field types are ignored.
                when (it.fieldType) {
                    "last-name" -> setPrefillField(CategoryType.LAST_NAME, it.content)
                    "first-name" -> setPrefillField(CategoryType.FIRST_NAME, it.content)
                    "gender" -> setPrefillField(CategoryType.SEX, it.content)
                    "sex" -> setPrefillField(CategoryType.SEX, it.content)
                    "date-of-birth" -> setPrefillField(CategoryType.DATE_OF_BIRTH, it.content)
                    "date-of-expiry" -> setPrefillField(CategoryType.DATE_OF_EXPIRY, it.content)
                    "date-of-issue" -> setPrefillField(CategoryType.DATE_OF_ISSUE, it.content)
                    "document-number" -> setPrefillField(CategoryType.DOCUMENT_NUMBER, it.content)
                    "address" -> setPrefillField(CategoryType.ADDRESS, it.content)
                    "nationality" -> setPrefillField(CategoryType.NATIONALITY, it.content)
                    "personal-number" -> setPrefillField(CategoryType.PERSONAL_NUMBER, it.content)
                }
            }
        }
    }

    private fun setPrefillField(type: CategoryType, content: String?) {
        // Every form field in every group whose category matches is overwritten. A null content
        // throws NullPointerException as soon as a matching field exists.
        formRepository.formFields.values.forEach { forms ->
            forms.forEach { formField ->
                if (formField.category == type) {
                    formField.value = content!!
                }
            }
        }
    }

    fun showPreview(image: Bitmap): PhotoDocumentContract.View {
        // Returns the view so callers can chain further view calls.
        return view.apply {
            changePreviewVisibility(true)
            showPreviewPicture(image)
        }
    }

    /**
     * Called by onPictureTaken before the preview is shown.
     */
    abstract fun saveImage(image: Bitmap, context: Context)

    /** Consists all required fields from response.
     * @param requiredFields For documents list.
     * @param extractedFields From response
     */
    protected fun isConsistsRequiredFields(requiredFields: List<String>, extractedFields: List<String>?): Boolean {
        // No required fields or a null extracted list counts as passing.
        if (requiredFields.isNotEmpty() && extractedFields != null) {
            var error = Localization.dictionary.document_errors_missingRequiredFields + "\n"
            for (fieldRequired in requiredFields) {
                if (!extractedFields.contains(fieldRequired)) {
                    error += FieldTranslationHelper.getTranslatedField(fieldRequired) + "\n"
                }
            }
            // A missing field is detected by the error text having grown past its header. For
            // example, required [a,b] with extracted [a] appends b's translation, shows the dialog
            // and returns false.
            if (error == Localization.dictionary.document_errors_missingRequiredFields + "\n") {
                return true
            } else {
                view.showErrorDialog(Localization.dictionary.global_shared_error, error)
            }
        } else {
            return true
        }
        return false
    }
}
