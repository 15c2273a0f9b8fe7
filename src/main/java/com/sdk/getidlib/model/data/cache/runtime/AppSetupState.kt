/*
 * Mutable in-memory holder of the SDK's setup values, shared through AppComponent by the network,
 * setup and events code.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.config.*
import com.sdk.getidlib.model.app.document.DocumentEnum

internal class AppSetupState {
    var API_KEY = ""
    /**
     * NetworkComponent reads this each time it builds Retrofit, so it must hold an absolute URL
     * before any service call.
     */
    var GET_ID_SDK_DOMAIN = ""
    var design: DesignColorSchema? = null
    var sdkVersion: String? = null
    var locale: String? = null
    var deviceId: String? = null
    var metadataExtensions: Map<String, String>? = null
    var verificationList = arrayListOf<VerificationTypesEnum>()
    var configurationName = ""
    var selectedLocale: String? = null
    var externalId: String? = null
    var acceptableDocuments: Map<String, List<DocumentEnum>>? = null
    var applicationId = ""
    var isThankYouScreen = false
    /**
     * Presenters set this to the view's class simple name, and flow-failure broadcasts send it as
     * the screen.
     */
    var currentFlowScreen: String? = null
}
