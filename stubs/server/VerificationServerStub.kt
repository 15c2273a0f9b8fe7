// Stand-in for the verification server: a MockWebServer dispatcher answering from data.json beside it.
package com.sdk.getidlib.stubs

import com.google.gson.*
import okhttp3.mockwebserver.*
import java.io.File

class VerificationServerStub : Dispatcher() {

    private val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val (resource, key) = url.pathSegments() + (url.queryParameter("flowName") ?: "default")
        val body = when (resource) {
            "locales" -> Gson().toJsonTree(mapOf("locales" to data["translations"].asJsonObject.keySet()))
            "token" -> JsonParser.parseString(request.body.readUtf8()).asJsonObject["customerId"]?.let {
                Gson().toJsonTree(mapOf("token" to "jwt-" + it.asString))
            }
            else -> data[resource]?.asJsonObject?.get(key)
        }
        return if (body == null) MockResponse().setResponseCode(404) else MockResponse().setBody(body.toString())
    }
}
