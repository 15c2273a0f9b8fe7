/*
 * Base for presenters, with helpers that record the current screen in shared setup state, set the
 * Agree title from the dictionary and finish the view.
 */
package com.sdk.getidlib.presentation.global

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.di.AppComponent

internal abstract class BasePresenterImpl<V : BaseContract.View> : BaseContract.Presenter<V> {

    /**
     * A getter, so it reads the repository AppComponent.init most recently created.
     */
    protected val eventsRepository get() = AppComponent.eventsRepository

    protected fun updateCurrentFlowScreen() {
        // Stores the View's runtime class simple name, for example PhotoDocumentActivity, which
        // failure broadcasts later send.
        AppComponent.setupState.currentFlowScreen = view::class.java.simpleName
    }

    abstract fun initStateButtonAgree()

    protected fun initAgreeButtonTitle() {
        view.setAgreeButtonTitle(Localization.dictionary.global_shared_agree)
    }

    protected fun exit() {
        view.finish()
    }
}
