/*
 * Predicate that is true only for CategoryItem values, and false for null.
 */
package com.dravador.categories

class CategoriesViewModelHandleApplyFilterIsInstance1 : (Any?) -> Boolean {
  override fun invoke(it: Any?): Boolean {
    return it is CategoryViewHolderItem.CategoryItem
  }
}
