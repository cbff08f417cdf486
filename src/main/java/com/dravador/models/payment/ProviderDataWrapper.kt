/*
 * The server's answer to a create-provider-data call: the ProviderData under "data".
 */
package com.dravador.models.payment

data class ProviderDataWrapper(val data: ProviderData)
