/*
 * Checks SetupRepositoryImpl against a real NetworkComponent: setter values read back through one
 * shared AppSetupState, and each remote call reaches a MockWebServer set as the base URL.
 */
package com.sdk.getidlib.model.data.repository.setup

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.app.document.DocumentEnum.PASSPORT
import com.sdk.getidlib.model.data.cache.runtime.AppSetupState
import com.sdk.getidlib.stubs.VerificationServerStub
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class SetupRepositoryImplTest {

    private val state = AppSetupState()
    private val repository = SetupRepositoryImpl(NetworkComponent(state), state)

    @Test
    fun settersReadBackThroughSharedState() = SetupRepositoryImpl(NetworkComponent(state), state).run {
        repository.setApiKey("k")
        repository.addMetadata("1", null, "d")
        // The null entry should be dropped while PASSPORT stays.
        repository.setAcceptableDocuments(mapOf("DE" to listOf(null, PASSPORT)))
        assertEquals(listOf("k", "1", null, "d", mapOf("DE" to listOf(PASSPORT))),
            listOf(getApiKey(), getSdkVersion(), getLocale(), getDeviceId(), getAcceptableDocuments()))
    }

    @Test
    fun fetchesFromServerAtBaseUrl() = runBlocking {
        // url starts the server on demand, and "/" gives a base URL ending in a slash, as Retrofit
        // requires.
        repository.setBaseUrl(MockWebServer().apply { dispatcher = VerificationServerStub() }.url("/").toString())
        // The "xx" translation request checks that an unknown locale returns code 404 as a
        // Response rather than throwing.
        assertEquals("[camera] Zustimmen 404 {\"de\":\"Deutschland\"} [en, de] jwt-c-1", repository.run {
            "${getPermissions(null).body()!!.permissions} ${getTranslations("de").body()!!.global_shared_agree} " +
                "${getTranslations("xx").code()} ${getCountryTranslations("de").body()!!.string()} ${getLocales().body()!!.locales} ${getJwt("c-1").body()!!.token}"
        })
    }
}
