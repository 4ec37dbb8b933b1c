package com.prinedor.proxyclient

import com.prinedor.proxyclient.api.ApiEndpoint
import com.prinedor.proxyclient.model.remote.AppHomepage
import com.prinedor.proxyclient.model.remote.CenterLexical
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig
import com.prinedor.proxyclient.model.remote.ConfigurationData
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds what the app loaded from the proxy API (configuration, home page, lexical, loyalty
 * configuration) and the [ApiEndpoint] that loads it. The endpoint is built on first use, on the
 * base URL of the system property "endpoint.proxy", and sends the language set by [lang] as
 * Accept-Language.
 *
 * Callers read each value both as a property and through its getter, hence the JVM names.
 */
object ProxyClient {

    private const val BASE_URL_PROPERTY = "endpoint.proxy"
    private const val DEFAULT_BASE_URL = "http://localhost:8080/proxy/"

    /**
     * Renamed so the property getter's JVM name does not clash with getAppConfiguration() below;
     * the same applies to the other renamed getters.
     */
    @get:JvmName("appConfigurationValue")
    var appConfiguration: ConfigurationData? = null

    @get:JvmName("loyaltyConfigValue")
    var loyaltyConfig: CenterLoyaltyConfig? = null

    @get:JvmName("appHomepageValue")
    var appHomepage: AppHomepage? = null

    @get:JvmName("centerLexicalValue")
    var centerLexical: CenterLexical? = null

    /**
     * Language code, such as "en-US", sent with every request; null sends none.
     */
    var lang: String? = null

    /**
     * Set to null to have it built again, on the base URL the property then gives.
     */
    @get:JvmName("apiEndpointValue")
    var apiEndpoint: ApiEndpoint? = null
        get() {
            if (field == null) {
                field = buildApiEndpoint(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
            }
            return field
        }

    fun getAppConfiguration() = appConfiguration

    fun getLoyaltyConfig() = loyaltyConfig

    fun getAppHomepage() = appHomepage

    fun getCenterLexical() = centerLexical

    fun getApiEndpoint() = apiEndpoint

    private fun buildApiEndpoint(baseUrl: String): ApiEndpoint {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val language = lang
                val request = chain.request()
                chain.proceed(
                    if (language == null) request
                    else request.newBuilder().header("Accept-Language", language).build()
                )
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiEndpoint::class.java)
    }
}
