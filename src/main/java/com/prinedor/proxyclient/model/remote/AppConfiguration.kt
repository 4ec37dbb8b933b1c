/*
 * Pairs a MetaResponse with ConfigurationData as one configuration payload.
 */
package com.prinedor.proxyclient.model.remote

data class AppConfiguration(
    val meta: MetaResponse,
    val data: ConfigurationData
)
