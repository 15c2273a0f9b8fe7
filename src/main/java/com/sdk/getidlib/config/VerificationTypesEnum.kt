/*
 * The two verification kinds a flow can list; AppSetupState keeps the chosen ones in
 * verificationList.
 */
package com.sdk.getidlib.config

enum class VerificationTypesEnum {
    DATA_EXTRACTION,
    FACE_MATCHING
}
