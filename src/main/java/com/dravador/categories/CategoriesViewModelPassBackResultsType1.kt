package com.dravador.categories

import com.google.gson.reflect.TypeToken
import com.dravador.data_model.models.MetaItem

/**
 * Gson type token for a list of [MetaItem].
 */
class CategoriesViewModelPassBackResultsType1 : TypeToken<ArrayList<MetaItem>>()
