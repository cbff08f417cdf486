/*
 * Converts the container that holds a list of brand sales between SalesBrandsContainerJson and the
 * SalesBrands model. Each element passes through SalesBrandAdapter, so Moshi callers work only
 * with SalesBrands.
 */
package com.dravador.network.json.closetmetrics.sales.brands

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.closetmetrics.sales.SalesBrands
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class SalesBrandsContainerAdapter @Inject constructor(
    private val salesBrandAdapter: SalesBrandAdapter
): JsonAdapterMarker {
    @FromJson
    fun fromJson(json: SalesBrandsContainerJson): SalesBrands {
        return SalesBrands(
            data = json.data.map { salesBrandAdapter.fromJson(it) }
        )
    }

    @ToJson
    fun toJson(brands: SalesBrands): SalesBrandsContainerJson {
        return SalesBrandsContainerJson(
            data = brands.data.map { salesBrandAdapter.toJSon(it) }
        )
    }
}
