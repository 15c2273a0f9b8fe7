package com.sdk.getidlib.ui.common

/**
 * BACK shows the up arrow. Any other mode hides it.
 */
internal enum class ActionBarMode {
    BACK
}
