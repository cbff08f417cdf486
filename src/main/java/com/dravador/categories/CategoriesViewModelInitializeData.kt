/*
 * Fills CategoriesViewModel state from a department list: departments, the catalogData map keyed
 * by department id, sub-category data and group data, all in one pass.
 */
package com.dravador.categories

import com.dravador.core.viewmodel.UiEvent
import com.dravador.db.catalog.department.Department

/**
 * Loads categories and groups for every department that can be shown,
 * then restores the current selection and rebuilds the view items.
 */
private suspend fun CategoriesViewModel.initializeDepartments(departments: List<Department>?) {
    // A null or empty list returns before the loading event, leaving all state untouched.
    if (departments.isNullOrEmpty()) return
    offerUiEvent(UiEvent.Loading(false))
    // Departments rejected by canShowDepartment add nothing to departments or catalogData.
    getDepartmentFromDisplay(departments).forEach { department ->
        if (canShowDepartment(department.departmentId)) {
            this.departments.add(department)
            catalogRepository.getAllCategoriesForDepartment(department.departmentId)
                .let { categories ->
                    this.getCategories(
                        department.departmentId,
                        categories
                    )
                }.also { catalogCategories ->
                    catalogData[department.departmentId] =
                        this.addCategoriesAndGroupFromDisplay(department.departmentId, catalogCategories)
                    this.initializeAllSubCategories(catalogCategories)
                    // Reads back the entry just stored; if it is null, an empty group list is
                    // passed.
                    this.initializeGroupCategoriesData(
                        department.departmentId,
                        catalogData[department.departmentId]?.filterIsInstance<DataItem.Group>()
                            ?: listOf(), catalogCategories
                    )
                }
        }
    }
    // This runs after the loop, so the selection and view items see every loaded department.
    this.setCurrentSelection(categoryInfo).apply {
        createCategoryViewItems().also {
            offerUiEvent(UiActions.UpdateToolBar)
        }
    }
}
