/*
 * Holder for empty feed cells; it adds no behavior and passes every argument to
 * FeedBaseViewHolder.
 */
package com.dravador.feed.adapters

import android.view.ViewGroup
import com.dravador.data.adapters.PMFeedUnitAdapter
import com.dravador.data_model.models.Domain

class FeedEmptyViewHolder(view: ViewGroup,
                          adapter: PMFeedUnitAdapter,
                          viewType: Int,
                          homeDomain: Domain?) :
        FeedBaseViewHolder(view, adapter, viewType, homeDomain)
