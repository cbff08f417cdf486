/*
 * A footer list row that holds a binding and the interaction callback, with no bind logic of its
 * own.
 */
package com.dravador.search.results.adapter

import com.dravador.app.databinding.FooterLoaderBinding

class FooterLoader(
    override val interactionCallback: (SearchListingSummaryInteraction) -> Unit,
    binding: FooterLoaderBinding
) : SearchListingSummaryBaseViewHolder(binding)
