/*
 * Predicate that is true only for AllCategories values, and false for null.
 */
package com.dravador.categories

class CategoriesViewModelHandleApplyFilterIsInstance4 : (Any?) -> Boolean {
  override fun invoke(it: Any?): Boolean {
    return it is CategoryViewHolderItem.AllCategories
  }
}
