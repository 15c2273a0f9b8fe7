/*
 * Carries no fields; AppSetupState and SetupRepository store and return it as an optional design.
 */
package com.sdk.getidlib.config

class DesignColorSchema
