/*
 * Subclassing TypeToken keeps List<SizeQuantity> readable at runtime, letting Gson handle the
 * generic list type.
 */
package com.dravador.listing.editor.v2.ui

import com.google.gson.reflect.TypeToken
import com.dravador.data_model.models.SizeQuantity

private class SizeQuantityListTypeToken : TypeToken<List<SizeQuantity>>() {
}
