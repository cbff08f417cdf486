/*
 * Predicate that is true only for DepartmentItem values, and false for null.
 */
package com.dravador.categories

class CategoriesViewModelHandleApplyFilterIsInstance2 : (Any?) -> Boolean {
  override fun invoke(it: Any?): Boolean {
    return it is CategoryViewHolderItem.DepartmentItem
  }
}
