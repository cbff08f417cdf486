/*
 * An empty loading cell: it binds nothing and only supplies the parent-position lambda.
 */
package com.dravador.similar.grid

import com.dravador.app.databinding.GridSimilarListingLoadingBinding

class GridSimilarLoadingViewHolder(
    binding: GridSimilarListingLoadingBinding,
    override val getParentPosition: () -> Int
) : BaseGridSimilarItem(binding) {

}
