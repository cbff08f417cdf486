/*
 * Defines the shared base for offer-detail rows: each holder keeps a Domain and fills its views
 * from one typed adapter item in onBind.
 */
package com.dravador.ui.fragments.offers.details.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravador.data_model.models.Domain
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData

abstract class OfferDetailsBaseViewHolder<T : OfferDetailsAdapterData>(
    itemView: View,
    val domain: Domain
) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBind(data: T)
}
