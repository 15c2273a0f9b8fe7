/*
 * Minimal MVP pair: every View supports loading, toolbar mode, the Agree button and finish, and
 * every Presenter holds its View, which the activity sets before calling onStart.
 */
package com.sdk.getidlib.presentation.global

import com.sdk.getidlib.ui.common.ActionBarMode

internal interface BaseContract {

    interface View {
        fun showLoading()
        fun hideLoading()
        fun changeToolbarMode(mode: ActionBarMode)
        fun setAgreeButtonTitle(title: String)
        fun changeAgreeButtonState(isEnabled: Boolean)
        fun finish()
    }

    interface Presenter<V : View> {
        var view: V
        fun onStart()
    }
}
