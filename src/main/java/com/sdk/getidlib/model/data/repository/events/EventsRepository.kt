/*
 * Tells the host app about flow failures with a broadcast limited to this app's package. Each
 * broadcast carries the error name and the screen recorded in the shared setup state.
 */
package com.sdk.getidlib.model.data.repository.events

import android.content.*
import com.sdk.getidlib.model.data.cache.runtime.AppSetupState
import com.sdk.getidlib.model.entity.events.GetIDError

internal class EventsRepository(private val context: Context, private val setupState: AppSetupState) {

    fun verificationFlowFail(error: GetIDError) {
        // setPackage makes the intent go only to receivers in this package. A null
        // currentFlowScreen is sent as a null extra.
        context.sendBroadcast(
            Intent(ACTION_FLOW_FAIL).setPackage(context.packageName)
                .putExtra(EXTRA_ERROR, error.name)
                .putExtra(EXTRA_SCREEN, setupState.currentFlowScreen)
        )
    }

    companion object {
        const val ACTION_FLOW_FAIL = "com.sdk.getidlib.FLOW_FAIL"
        const val EXTRA_ERROR = "error"
        const val EXTRA_SCREEN = "screen"
    }
}
