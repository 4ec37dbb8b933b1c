package com.prinedor.proxyclient.model.remote

/**
 * Represents the response with all the data related to the retailers present in a mall. Informations
 * are a list of full retailers data, a list of main category and a list of subcategories to categorise
 * those retailers
 */
data class CenterRetailerFullRes(
    val meta: MetaResponse,
    val data: CenterRetailerFullData
)
