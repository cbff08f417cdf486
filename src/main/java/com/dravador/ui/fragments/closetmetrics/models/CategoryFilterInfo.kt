package com.dravador.ui.fragments.closetmetrics.models

import com.dravador.data_model.models.Facets
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department

data class CategoryFilterInfo(
    val display: String,
    val department: Department? = null,
    val category: Category? = null,
    val facets: Facets? = null
)
