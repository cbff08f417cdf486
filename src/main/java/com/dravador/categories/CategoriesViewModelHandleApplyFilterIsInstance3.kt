/*
 * Predicate that is true only for SubCategoryItem values, and false for null.
 */
package com.dravador.categories

class CategoriesViewModelHandleApplyFilterIsInstance3 : (Any?) -> Boolean {
  override fun invoke(it: Any?): Boolean {
    return it is CategoryViewHolderItem.SubCategoryItem
  }
}
