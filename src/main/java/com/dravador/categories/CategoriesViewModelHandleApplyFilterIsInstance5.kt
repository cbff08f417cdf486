/*
 * Predicate that is true only for GroupItem values, and false for null.
 */
package com.dravador.categories

class CategoriesViewModelHandleApplyFilterIsInstance5 : (Any?) -> Boolean {
  override fun invoke(it: Any?): Boolean {
    return it is CategoryViewHolderItem.GroupItem
  }
}
