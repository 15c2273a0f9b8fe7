/*
 * Tests helpers inherited from BasePhotoDocumentPresenter by making the test class itself a
 * PhotoDocumentPresenter. It runs under Robolectric so that a real activity can act as the view.
 */
package com.sdk.getidlib.presentation.features.photo_document

import com.sdk.getidlib.app.di.AppComponent
import com.sdk.getidlib.model.app.document.DocumentEnum.PASSPORT
import com.sdk.getidlib.model.app.form.*
import com.sdk.getidlib.model.entity.documents.*
import com.sdk.getidlib.ui.features.photo_document.PhotoDocumentActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
internal class BasePhotoDocumentPresenterTest : PhotoDocumentPresenter() {

    @Test
    fun helpers() {
        // The expected text has the multiple-issues heading, "dark" mapped to "Too dark", and the
        // unknown "x" adding only empty lines.
        assertEquals("Several issues:\n\nToo dark\n\n\n\n", getPhotoIssueMessage(PhotoIssues(null, listOf("dark", "x"))))
        val field = FormField(CategoryType.SEX, FormValueType.TEXT, "")
        formRepository.formFields["main"] = listOf(field)
        // Prefill is switched on before saveMrz, which should copy "F" from "gender" into the SEX
        // form field.
        AppComponent.documentTypeRepository.isPrefillRequired = true
        saveMrz(listOf(Field("gender", "F")))
        assertEquals("F", field.value)
        // A view is attached before the required-fields check, because a failed check shows a
        // dialog listing each missing name on its own line.
        view = Robolectric.buildActivity(PhotoDocumentActivity::class.java).setup().get()
        assertFalse(isConsistsRequiredFields(listOf("a", "b"), listOf("a")))
        assertEquals("Missing fields:\nb\n", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        // A country whose list holds PASSPORT should accept a document typed "passport".
        assertTrue(consistAcceptableDocument(mapOf("DE" to listOf(PASSPORT)), "DE", DocumentData("passport")))
    }
}
