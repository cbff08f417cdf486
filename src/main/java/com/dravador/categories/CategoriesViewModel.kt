/*
 * Drives a category picker screen. It loads departments, categories, display groups and
 * subcategories from the catalog repositories into in-memory maps, then builds a flat list of row
 * items that the screen observes through categoriesData. Construction reads the mode and the
 * JSON-encoded CategoryContainerInfo from SavedStateHandle and starts initializeData. That call
 * fills departments, catalogData and groupData, then restores the incoming selection and emits the
 * first list. Each click goes through handleClickAction, which rebuilds the whole list from the
 * current one. handleApply reads the selected rows back and, depending on the mode, either returns
 * them as a result or builds a search model.
 */
package com.dravador.categories

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravador.application.PMApplicationSession
import com.dravador.core.string.Format
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.CategoryContainerInfo
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Facets
import com.dravador.data_model.models.MetaItem
import com.dravador.db.catalog.category.CatalogDisplayType
import com.dravador.db.catalog.category.Category
import com.dravador.db.catalog.category.sub.SubCategory
import com.dravador.db.catalog.department.Department
import com.dravador.local.data.store.session.SessionStore
import com.dravador.repository.catalog.CatalogDisplayRepository
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.resources.R
import com.dravador.search.filters.helper.MySizeHelper
import com.dravador.ui.fragments.MetaItemListViewFragment
import com.dravador.utils.FacetsHelper
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Keeps the catalog maps and the restored selection for the life of the screen. All row lists are
 * rebuilt from these fields and from the list currently held in _categoriesData.
 */
class CategoriesViewModel(
    private val domain: Domain,
    val currentMarket: String,
    private val featureManager: FeatureManager,
    private val isMySizeAvailable: Boolean,
    private val sessionStore: SessionStore,
    private val session: PMApplicationSession,
    internal val catalogRepository: CatalogRepository,
    private val catalogDisplayRepository: CatalogDisplayRepository,
    val gson: Gson,
    val handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Falls back to SEARCH when no mode was saved in the handle.
     */
    private val currentMode = handle.get<MODE>("MODE") ?: MODE.SEARCH
    /**
     * Parsed once from the saved JSON string. Gson yields null for a null string, so a missing
     * entry leaves categoryInfo null, and later reads guard it with ?.
     */
    internal val categoryInfo =
        gson.fromJson(
            handle.get<String>("CATEGORY_CONTAINER_INFO"),
            CategoryContainerInfo::class.java
        )
    /**
     * Exists only when container info was given. Without it, getCategories and getSubCategories do
     * no facet filtering.
     */
    private val facetsHelper: FacetsHelper? = categoryInfo?.let { FacetsHelper(it.facets) }

    /**
     * Holds the full list of rows now on screen. Click handlers replace it with a new list rather
     * than changing items in place, and several of them look up rows in the current value.
     */
    private val _categoriesData = MutableLiveData<ArrayList<CategoryViewHolderItem>>()
    val categoriesData: LiveData<ArrayList<CategoryViewHolderItem>> = _categoriesData

    /**
     * Departments that passed canShowDepartment, in display order. loadAllDepartments lists
     * exactly these.
     */
    internal val departments = ArrayList<DataItem.Department>()
    /**
     * One map for two id spaces: a department id maps to its category and group rows, and a
     * category id maps to its subcategory rows. Subcategory entries exist only when
     * shouldFireSubCategory is true.
     */
    internal val catalogData = HashMap<String, List<DataItem>>()

    /**
     * Maps getGroupKey of a group to the category rows inside it. An empty entry makes
     * doesGroupHasCategories hide the group.
     */
    private val groupData = HashMap<String, List<DataItem.Category>>()
    /**
     * People and size modes never load subcategories. In those modes catalogData has no
     * category-id entries, so category clicks show no subcategory rows.
     */
    private val shouldFireSubCategory =
        when (currentMode) {
            MODE.PEOPLE_SEARCH, MODE.PEOPLE_CATEGORY, MODE.SIZE -> false
            else -> true
        }
    /**
     * The selection restored from categoryInfo by setCurrentSelection. Click handlers never change
     * these three fields; only the on-screen rows change.
     */
    private var currentCategory: DataItem.Category? = null
    private var currentDepartment: DataItem.Department? = null
    /**
     * An entry is null when its id is not found in the repository.
     */
    private var currentSubCategorySelection = ArrayList<DataItem.SubCategory?>()

    init {
        // Loading starts as soon as the view model is created. categoriesData stays unset until
        // the departments flow first emits.
        viewModelScope.launch {
            initializeData()
        }
    }

    fun showApply(): Boolean {
        // With no list yet, count falls back to 0 and Apply is hidden.
        val count = _categoriesData.value?.count { it.showCheckMark } ?: 0
        return count > 0
    }

    private suspend fun initializeData() {
        offerUiEvent(UiEvent.Loading(true))
        // Each emission walks the departments in display order and fills the maps for the visible
        // ones. Only after that does it restore the selection and build rows: setCurrentSelection
        // looks the department up in departments, and the row builders read catalogData and
        // groupData.
        catalogRepository.getDepartments().onEach { allDepartments ->
            departments.clear()
            getDepartmentFromDisplay(allDepartments.filterNotNull()).forEach { department ->
                if (canShowDepartment(department.departmentId)) {
                    departments.add(department)
                    // Categories are narrowed by mode and facets first, so display rows, groups
                    // and subcategories all come from the narrowed list.
                    val categoriesForDepartment =
                        getCategories(
                            department.departmentId,
                            catalogRepository.getAllCategoriesForDepartment(department.departmentId)
                        )
                    val items = addCategoriesAndGroupFromDisplay(department.departmentId, categoriesForDepartment)
                    catalogData[department.departmentId] = items
                    // Groups come from the department's display rows, so only groups in the
                    // display layout get an entry in groupData.
                    initializeGroupCategoriesData(
                        department.departmentId,
                        items.filterIsInstance<DataItem.Group>(),
                        categoriesForDepartment
                    )
                    initializeAllSubCategories(categoriesForDepartment)
                }
            }
            setCurrentSelection(categoryInfo)
            createCategoryViewItems()
            offerUiEvent(UiEvent.Loading(false))
        }.launchIn(viewModelScope)
    }

    /**
     * Follows the display layout's department order for this domain. Each layout entry must match
     * a department in allDepartments, or first throws NoSuchElementException. A null or empty
     * layout falls back to allDepartments in their given order.
     */
    internal suspend fun getDepartmentFromDisplay(allDepartments: List<Department>): List<DataItem.Department> {
        return catalogDisplayRepository.getDepartmentDisplay(domain.name)?.map { item ->
            allDepartments.first { item.id.departmentId == it.id }
                .let { DataItem.Department(it.id, it.name, it.messageId) }
        }?.ifEmpty { null }
            ?: allDepartments.map { DataItem.Department(it.id, it.name, it.messageId) }
    }

    /**
     * For each group, maps its display entries to this department's categories, matching on both
     * category id and department id. Entries with no match become null and are dropped by
     * filterNotNull. An entry of any type other than CATEGORY throws IllegalStateException. A null
     * or empty layout stores an empty list, which later hides the group.
     */
    internal suspend fun initializeGroupCategoriesData(
        id: String,
        groups: List<DataItem.Group>,
        categoriesForDepartment: List<Category>
    ) {
        for (group in groups) {
            groupData[group.getGroupKey()] =
                (
                    catalogDisplayRepository.getCategoriesForGroup(
                        id,
                        domain.name,
                        group.display
                    )?.map {
                        when (it.type) {
                            CatalogDisplayType.CATEGORY -> {
                                val category =
                                    categoriesForDepartment.firstOrNull { category -> category.id == it.categoryID && category.departmentId == it.deptId }
                                // parentId is set to the group's display value. expandCategory and
                                // showSubCategoryWithSelection use it to find the group row again.
                                category?.let { category ->
                                    DataItem.Category(
                                        it.deptId,
                                        category.canonicalName,
                                        category.id,
                                        group.display,
                                        category.messageId
                                    )
                                }
                            }

                            else -> {
                                throw IllegalStateException("unsupported Item")
                            }
                        }
                    }?.ifEmpty { null } ?: emptyList()
                    ).filterNotNull()
        }
    }

    // Key under which the categories of a group are kept in groupData
    private fun DataItem.Group.getGroupKey(): String {
        // For example, a group whose string form is G gives the key "G.displayG.departmentId". Two
        // groups share a key exactly when their toString results are equal.
        return this.toString() + ".display" + this.toString() + ".departmentId"
    }

    /**
     * Builds a department's top-level rows from the display layout. CATEGORY entries become
     * category rows only when a category with the same id and department is in categories. GROUP
     * entries become group rows, and requireNotNull throws if their display is null.
     */
    internal suspend fun addCategoriesAndGroupFromDisplay(
        id: String,
        categories: List<Category>
    ): List<DataItem> {
        val result =
            catalogDisplayRepository.getCategoriesForDepartment(id, domain.name)?.map {
                when (it.type) {
                    CatalogDisplayType.CATEGORY -> {
                        val category = categories.firstOrNull { category -> category.id == it.categoryID && category.departmentId == it.deptId }
                        category?.let { category ->
                            DataItem.Category(
                                it.deptId,
                                category.canonicalName,
                                category.id,
                                messageId = category.messageId
                            )
                        }
                    }

                    CatalogDisplayType.GROUP -> {
                        DataItem.Group(id, requireNotNull(it.display))
                    }
                }
            }?.ifEmpty { null } ?: emptyList()

        // The fallback to plain category rows applies only when the layout gave no entries. A
        // layout whose CATEGORY entries all fail to match is not empty (it holds nulls), so the
        // result is an empty list after filterNotNull.
        return result.ifEmpty {
            // Fallback rows take the department id passed in, not each category's own deptId.
            categories.map { DataItem.Category(id, it.canonicalName, it.id, messageId = it.messageId) }
        }.filterNotNull()
    }

    /**
     * Chooses a department's categories. Without facetsHelper, all of them. In SIZE_SET and
     * SIZE_SET_TAG modes, they are fetched by categoryInfo.sizeSet, which must be non-null, and
     * allCategories is ignored. Otherwise they are filtered by category facets when any exist.
     */
    internal suspend fun getCategories(
        id: String,
        allCategories: List<Category>
    ): List<Category> {
        val categoryFacets = categoryInfo?.facets?.categoryFacets
        return if (facetsHelper != null) {
            when {
                currentMode == MODE.SIZE_SET -> catalogRepository.getCategoriesBySizeSetIdAndDepartment(
                    requireNotNull(categoryInfo?.sizeSet),
                    id
                )

                currentMode == MODE.SIZE_SET_TAG -> catalogRepository.getCategoriesBySizeSetTagAndDepartment(
                    requireNotNull(categoryInfo?.sizeSet),
                    id
                )

                !categoryFacets.isNullOrEmpty() -> getCategoriesFromFacets(allCategories, categoryFacets)
                else -> allCategories
            }
        } else {
            allCategories
        }
    }

    internal suspend fun initializeAllSubCategories(categoriesForDepartment: List<Category>) {
        // Skipped in people and size modes.
        if (!shouldFireSubCategory) return
        // Each category's subcategory rows are stored under the category id, in the same map that
        // holds department entries.
        categoriesForDepartment.forEach { category ->
            catalogData[category.id] = getSubCategories(category.id).map { subCategory ->
                getSubCategoryDataItem(subCategory)
            }
        }
    }

    /**
     * Loads all subcategories of the category. When style-tag facets exist, keeps only those
     * matched by a facet, in facet order.
     */
    private suspend fun getSubCategories(id: String): List<SubCategory> {
        var subCategories = catalogRepository.getAllSubCategoriesForCategory(id)
        val subCategoryFacets =
            facetsHelper?.getUnscrubbedFacetList(MetaItemListViewFragment.META_ITEM_MODES.STYLE_TAGS)
        if (facetsHelper != null && !subCategoryFacets.isNullOrEmpty()) {
            subCategories = getSubCategoriesFromFacets(subCategories, subCategoryFacets)
        }
        return subCategories
    }

    /**
     * Restores the incoming selection. A department not among the shown departments leaves
     * currentDepartment null. The category is fetched by id from the repository, so it need not be
     * among the shown categories. Fields are left unchanged when the info lacks that part.
     */
    internal suspend fun setCurrentSelection(categoryInfo: CategoryContainerInfo?) {
        if (categoryInfo?.department != null) {
            currentDepartment = departments.firstOrNull {
                it.departmentId == categoryInfo.department
            }
        }
        if (categoryInfo?.category != null) {
            currentCategory =
                catalogRepository.getCategoryFromId(categoryInfo.category)?.let {
                    getCategoryDataItem(it)
                }
        }
        if (!categoryInfo?.subCategories.isNullOrEmpty()) {
            val list =
                requireNotNull(categoryInfo?.subCategories)
                    .mapTo(ArrayList<DataItem.SubCategory?>()) {
                        catalogRepository.getSubCategoryFromId(it)?.let {
                                subCategory -> DataItem.SubCategory(subCategory.name, subCategory.categoryId, subCategory.id)
                        }
                    }
            currentSubCategorySelection = list
        }
    }

    /**
     * Keeps facet order. Each facet first matches by subcategory id equal to the facet name, then
     * by subcategory name equal to the facet display. For example, a facet whose name matches no
     * id but whose display equals subcategory X's name adds X. A facet matching nothing is
     * skipped.
     */
    private fun getSubCategoriesFromFacets(
        allSubCategories: List<SubCategory>,
        subCategoryFacets: List<Facets.FacetItem>
    ): List<SubCategory> {
        val list = ArrayList<SubCategory>()
        subCategoryFacets.forEach { facetItem ->
            val subCategory =
                allSubCategories.firstOrNull { category -> category.id == facetItem.term }
                    ?: allSubCategories.firstOrNull { category -> category.name == facetItem.term }
            subCategory?.let {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Unlike the subcategory version, id and canonical name are checked in one pass. The first
     * category in list order that matches either one wins, and facets with no match are skipped.
     */
    private fun getCategoriesFromFacets(
        allCategories: List<Category>,
        categoryFacets: List<Facets.FacetItem>
    ): List<Category> {
        val list = ArrayList<Category>()
        categoryFacets.forEach { facetItem ->
            val category =
                allCategories.firstOrNull { category -> category.id == facetItem.term || category.canonicalName == facetItem.term }
            category?.let {
                list.add(category)
            }
        }
        return list
    }

    /**
     * Picks the layout from the restored state. Department and category together give the full
     * path down to subcategories. Department alone gives its categories. Otherwise all departments
     * are shown, with All Categories marked selected.
     */
    internal fun createCategoryViewItems() {
        val items =
            ArrayList<CategoryViewHolderItem>().apply {
                addAll(
                    when {
                        currentDepartment != null && currentCategory != null -> showCategoryFacet()
                        currentDepartment != null -> showDepartmentWithCategories()
                        else -> loadAllDepartments(allCategoriesSelected = true)
                    }
                )
                if (isEmpty()) {
                    addAllCategories(
                        uiItems = this,
                        isSelected = isAllCategoriesSelected(),
                        showCheckMark = isAllCategoriesSelected()
                    )
                }
            }
        _categoriesData.value = items
    }

    /**
     * Lists All Categories, the selected department, then that department's rows, all unselected.
     * Groups with no categories are hidden, and any other DataItem kind is ignored.
     */
    private fun showDepartmentWithCategories(): ArrayList<CategoryViewHolderItem> {
        val list = ArrayList<CategoryViewHolderItem>()
        addAllCategories(
            uiItems = list,
            isSelected = isAllCategoriesSelected(),
            showCheckMark = isAllCategoriesSelected()
        )
        addSelectedDepartment(list)
        catalogData[currentDepartment?.departmentId]?.forEach {
            when (it) {
                is DataItem.Category -> {
                    list.add(CategoryViewHolderItem.CategoryItem(category = it, isSelected = false, showCheckMark = false))
                }

                is DataItem.Group -> {
                    if (doesGroupHasCategories(it)) {
                        list.add(CategoryViewHolderItem.GroupItem(group = it, isSelected = false, showCheckMark = false))
                    }
                }
                else -> {}
            }
        }
        return list
    }

    private fun doesGroupHasCategories(group: DataItem.Group): Boolean {
        return !groupData[group.getGroupKey()].isNullOrEmpty()
    }

    /**
     * parentId is not passed here, so it keeps the constructor default.
     */
    private fun getCategoryDataItem(category: Category) =
        DataItem.Category(category.departmentId, category.canonicalName, category.id, messageId = category.messageId)

    private fun getSubCategoryDataItem(subCategory: SubCategory) =
        DataItem.SubCategory(subCategory.name, subCategory.categoryId, subCategory.id)

    /**
     * Builds the restored path. A category listed directly under the department is shown as is.
     * Otherwise the group containing it is found and shown selected. If neither is found, the list
     * has only All Categories, the department and the subcategories. The category gets a check
     * mark only when no subcategory was restored.
     */
    private fun showCategoryFacet(): ArrayList<CategoryViewHolderItem> {
        val list = ArrayList<CategoryViewHolderItem>()
        addAllCategories(
            uiItems = list,
            isSelected = isAllCategoriesSelected(),
            showCheckMark = isAllCategoriesSelected()
        )
        addSelectedDepartment(list)
        val categoryFromDepartment =
            getCategoryInDepartment(requireNotNull(currentCategory?.categoryId))
        if (categoryFromDepartment == null) {
            val group = getCategoryGroup(requireNotNull(currentCategory?.categoryId))
            group?.let {
                list.add(
                    CategoryViewHolderItem.GroupItem(
                        group = group,
                        isSelected = true,
                        showCheckMark = false
                    )
                )
                // The copy carries the group's display as parentId so later clicks on this
                // category or its subcategories can locate the group row.
                list.add(
                    CategoryViewHolderItem.CategoryItem(
                        category =
                        requireNotNull(currentCategory).copy(parentId = group.display),
                        isSelected = true,
                        showCheckMark = currentSubCategorySelection.isEmpty()
                    )
                )
            }
        } else {
            list.add(
                CategoryViewHolderItem.CategoryItem(
                    category = requireNotNull(currentCategory),
                    isSelected = true,
                    showCheckMark = currentSubCategorySelection.isEmpty()
                )
            )
        }
        // addSubCategory requires currentCategory, which this path already requires.
        addSubCategory(list)
        return list
    }

    /**
     * Scans the current department's group rows for the first whose groupData entry holds the
     * category id. Requires currentDepartment to be non-null.
     */
    private fun getCategoryGroup(categoryId: String): DataItem.Group? {
        return catalogData[requireNotNull(currentDepartment?.departmentId)]?.filterIsInstance<DataItem.Group>()
            ?.firstOrNull { group -> groupData[group.getGroupKey()]?.any { it.categoryId == categoryId } == true }
    }

    private fun getCategoryInDepartment(categoryId: String): DataItem.Category? {
        // The predicate accepts only Category rows, so the cast receives either a Category or
        // null.
        return catalogData[requireNotNull(currentDepartment?.departmentId)]?.firstOrNull { it is DataItem.Category && it.categoryId == categoryId } as DataItem.Category?
    }

    /**
     * The All Categories row is always a string resource label, with the caller's selection and
     * check-mark flags.
     */
    private fun addAllCategories(
        uiItems: ArrayList<CategoryViewHolderItem>,
        isSelected: Boolean,
        showCheckMark: Boolean
    ) {
        uiItems.add(
            CategoryViewHolderItem.AllCategories(
                StringResOnly(R.string.all_categories),
                isSelected = isSelected,
                showCheckMark = showCheckMark
            )
        )
    }

    /**
     * All Categories counts as a choice of its own only outside CATEGORY, LISTING, DEPARTMENT,
     * SIZE and PRE_SEARCH modes.
     */
    private fun isAllCategoriesSelectable(): Boolean {
        return (currentMode != MODE.CATEGORY) && (currentMode != MODE.LISTING) && (currentMode != MODE.DEPARTMENT) && (currentMode != MODE.SIZE) && (currentMode != MODE.PRE_SEARCH)
    }

    private fun isAllCategoriesSelected() =
        isAllCategoriesSelectable() && categoryInfo?.isAllDepartmentSet ?: false

    /**
     * Does nothing without a restored department. The department is checked only when no category
     * was restored and the mode is not SIZE.
     */
    private fun addSelectedDepartment(uiItems: ArrayList<CategoryViewHolderItem>) {
        if (currentDepartment == null) return
        uiItems.add(
            CategoryViewHolderItem.DepartmentItem(
                department = requireNotNull(currentDepartment),
                isSelected = true,
                showCheckMark = (currentMode != MODE.SIZE && currentCategory == null)
            )
        )
    }

    /**
     * Without a restored subcategory selection, lists every subcategory row of the category
     * unselected. With one, lists only the restored entries, selected and checked. The cast relies
     * on category-id entries in catalogData holding only subcategory rows, which
     * initializeAllSubCategories provides.
     */
    private fun addSubCategory(uiItems: ArrayList<CategoryViewHolderItem>) {
        val category = requireNotNull(this.currentCategory)
        if (currentSubCategorySelection.isEmpty()) {
            catalogData[requireNotNull(category.categoryId)]?.forEach {
                uiItems.add(
                    CategoryViewHolderItem.SubCategoryItem(
                        subCategory = it as DataItem.SubCategory,
                        isSelected = false,
                        showCheckMark = false
                    )
                )
            }
        } else {
            currentSubCategorySelection.filterNotNull().forEach { subCategory ->
                uiItems.add(
                    CategoryViewHolderItem.SubCategoryItem(
                        subCategory = subCategory as DataItem.SubCategory,
                        isSelected = true,
                        showCheckMark = true
                    )
                )
            }
        }
    }

    /**
     * Lists All Categories, then every shown department unselected. For example,
     * createCategoryViewItems passes allCategoriesSelected true and showCheckMark false, so the
     * row is selected but checked only when isAllCategoriesSelected is true. A click in a
     * selectable mode passes showCheckMark true, so the row is both selected and checked.
     */
    private fun loadAllDepartments(
        allCategoriesSelected: Boolean,
        showCheckMark: Boolean = false
    ): ArrayList<CategoryViewHolderItem> {
        val list = ArrayList<CategoryViewHolderItem>()
        val shouldShowCheckMark = showCheckMark || isAllCategoriesSelected()
        addAllCategories(
            uiItems = list,
            isSelected = allCategoriesSelected || shouldShowCheckMark,
            showCheckMark = shouldShowCheckMark
        )
        departments.forEach { department ->
            list.add(
                CategoryViewHolderItem.DepartmentItem(
                    department = department,
                    isSelected = false,
                    showCheckMark = false
                )
            )
        }
        return list
    }

    fun getToolBarTitle(): Format {
        return StringResOnly(R.string.select_categories)
    }

    fun getDoneButtonText(): Format {
        return StringResOnly(R.string.done)
    }

    /**
     * Every click replaces the whole list, and UpdateToolBar is sent after any click type. In a
     * non-selectable mode, tapping All Categories returns to the department list with that row
     * selected but unchecked, because isAllCategoriesSelected is false there.
     */
    fun handleClickAction(categoryData: CategoryViewHolderItem) {
        if (categoryData is CategoryViewHolderItem.AllCategories) {
            if (!isAllCategoriesSelectable()) {
                _categoriesData.value = loadAllDepartments(allCategoriesSelected = true)
            } else {
                val list = ArrayList<CategoryViewHolderItem>()
                list.addAll(
                    loadAllDepartments(
                        allCategoriesSelected = true,
                        showCheckMark = true
                    )
                )
                _categoriesData.value = list
            }
        } else if (categoryData is CategoryViewHolderItem.GroupItem) {
            expandGroup(categoryData)
        } else if (categoryData is CategoryViewHolderItem.DepartmentItem) {
            expandDepartment(categoryData)
        } else if (categoryData is CategoryViewHolderItem.CategoryItem) {
            expandCategory(categoryData)
        } else if (categoryData is CategoryViewHolderItem.SubCategoryItem) {
            showSubCategoryWithSelection(categoryData)
        }
        offerUiEvent(UiActions.UpdateToolBar)
    }

    /**
     * Needs the group's department row in the current list, or first throws. Builds All
     * Categories, the department and the group (both selected), then the group's categories
     * unselected. Each of those categories carries the group display as parentId.
     */
    private fun expandGroup(categoryData: CategoryViewHolderItem.GroupItem) {
        val list = ArrayList<CategoryViewHolderItem>()
        val allCategories = requireNotNull(_categoriesData.value)
        allCategories.first { it is CategoryViewHolderItem.DepartmentItem && it.department.departmentId == categoryData.group.departmentId }
            .let { item ->
                addAllCategories(
                    uiItems = list,
                    isSelected = false,
                    showCheckMark = false
                )
                list.add(
                    (item as CategoryViewHolderItem.DepartmentItem).copy(
                        isSelected = true,
                        showCheckMark = false
                    )
                )
                list.add(
                    CategoryViewHolderItem.GroupItem(
                        group = categoryData.group,
                        isSelected = true,
                        showCheckMark = false
                    )
                )

                groupData[categoryData.group.getGroupKey()]?.forEach {
                    list.add(CategoryViewHolderItem.CategoryItem(category = it, isSelected = false, showCheckMark = false))
                }
                _categoriesData.value = list
            }
    }

    /**
     * Unlike the other expand handlers, this needs nothing from the current list. The department
     * is checked except in LISTING and SIZE modes, and empty groups are hidden as in
     * showDepartmentWithCategories.
     */
    private fun expandDepartment(categoryData: CategoryViewHolderItem.DepartmentItem) {
        val list = ArrayList<CategoryViewHolderItem>()
        addAllCategories(
            uiItems = list,
            isSelected = false,
            showCheckMark = false
        )
        list.add(
            CategoryViewHolderItem.DepartmentItem(
                department = categoryData.department,
                isSelected = true,
                showCheckMark = (currentMode != MODE.LISTING) && (currentMode != MODE.SIZE)
            )
        )
        catalogData[categoryData.department.departmentId]?.forEach {
            when (it) {
                is DataItem.Category -> list.add(CategoryViewHolderItem.CategoryItem(category = it, isSelected = false, showCheckMark = false))
                is DataItem.Group -> if (doesGroupHasCategories(it)) {
                    list.add(CategoryViewHolderItem.GroupItem(group = it, isSelected = false, showCheckMark = false))
                }
                else -> {}
            }
        }
        _categoriesData.value = list
    }

    /**
     * Needs the category's department row in the current list. When parentId is set, it also needs
     * a group row with that display, which expandGroup or showCategoryFacet put there. The
     * category is selected and checked, followed by its subcategories unselected.
     */
    private fun expandCategory(categoryData: CategoryViewHolderItem.CategoryItem) {
        val list = ArrayList<CategoryViewHolderItem>()
        val allCategories = requireNotNull(_categoriesData.value)
        allCategories.first { it is CategoryViewHolderItem.DepartmentItem && it.department.departmentId == categoryData.category.departmentId }
            .let { item ->
                addAllCategories(
                    uiItems = list,
                    isSelected = false,
                    showCheckMark = false
                )
                list.add(
                    (item as CategoryViewHolderItem.DepartmentItem).copy(
                        isSelected = true,
                        showCheckMark = false
                    )
                )
                if (categoryData.category.parentId != null) {
                    val group =
                        allCategories.first {
                            it is CategoryViewHolderItem.GroupItem &&
                                it.group.display == categoryData.category.parentId
                        } as CategoryViewHolderItem.GroupItem
                    list.add(group.copy(isSelected = true, showCheckMark = false))
                }

                list.add(CategoryViewHolderItem.CategoryItem(category = categoryData.category, isSelected = true, showCheckMark = true))
                catalogData[categoryData.category.categoryId]?.forEach {
                    list.add(CategoryViewHolderItem.SubCategoryItem(subCategory = it as DataItem.SubCategory, isSelected = false, showCheckMark = false))
                }

                _categoriesData.value = list
            }
    }

    /**
     * Finds the subcategory's category row and that category's department row in the current list,
     * then rebuilds the path down to the chosen subcategory. Sibling subcategories are dropped,
     * and the check mark moves from the category to the subcategory.
     */
    private fun showSubCategoryWithSelection(categoryData: CategoryViewHolderItem.SubCategoryItem) {
        val allCategories = requireNotNull(_categoriesData.value)
        (allCategories.first { it is CategoryViewHolderItem.CategoryItem && it.category.categoryId == categoryData.subCategory.categoryId } as CategoryViewHolderItem.CategoryItem)
            .let { category ->
                allCategories.first { it is CategoryViewHolderItem.DepartmentItem && it.department.departmentId == category.category.departmentId }
                    .let { department ->
                        val list = ArrayList<CategoryViewHolderItem>()
                        addAllCategories(
                            uiItems = list,
                            isSelected = false,
                            showCheckMark = false
                        )
                        list.add(
                            (department as CategoryViewHolderItem.DepartmentItem).copy(
                                isSelected = true,
                                showCheckMark = false
                            )
                        )
                        if (category.category.parentId != null) {
                            val group =
                                allCategories.first {
                                    it is CategoryViewHolderItem.GroupItem &&
                                        it.group.display == category.category.parentId
                                } as CategoryViewHolderItem.GroupItem
                            list.add(group.copy(isSelected = true, showCheckMark = false))
                        }
                        list.add(category.copy(isSelected = true, showCheckMark = false))
                        list.add(
                            CategoryViewHolderItem.SubCategoryItem(
                                subCategory = categoryData.subCategory,
                                isSelected = true,
                                showCheckMark = true
                            )
                        )

                        _categoriesData.value = list
                    }
            }
    }

    internal suspend fun canShowDepartment(department: String): Boolean {
        // LISTING, DEPARTMENT and PRE_SEARCH show every department. SEARCH shows every department
        // only when the search was triggered by a category; otherwise it applies the same
        // availability test as other modes. An empty trigger is passed when there is no info.
        return when (currentMode) {
            MODE.LISTING, MODE.DEPARTMENT, MODE.PRE_SEARCH -> true
            MODE.SEARCH -> if (SearchFilterModel.isSearchTriggeredByCategory(if (categoryInfo != null) categoryInfo.searchTrigger else "")) {
                true
            } else {
                isDepartmentAvailable(department)
            }
            else -> {
                isDepartmentAvailable(department)
            }
        }
    }

    /**
     * True when any department facet term equals deptId. Failing that, size-set modes ask the
     * repository whether that size set has categories in the department, and every other mode
     * returns false. For example, in SEARCH mode with facet terms A and B, department C gives
     * false.
     */
    private suspend fun isDepartmentAvailable(deptId: String): Boolean {
        var result = false
        categoryInfo?.facets?.departmentFacets?.forEach {
            if (it.term == deptId) {
                result = true
                return@forEach
            }
        }

        if (result) return true
        result =
            when (currentMode) {
                MODE.SIZE_SET_TAG -> catalogRepository.getCategoriesBySizeSetTagAndDepartment(
                    requireNotNull(categoryInfo?.sizeSet),
                    deptId
                )
                MODE.SIZE_SET -> catalogRepository.getCategoriesBySizeSetIdAndDepartment(
                    requireNotNull(categoryInfo?.sizeSet),
                    deptId
                )
                else -> return false
            }.isNotEmpty()
        return result
    }

    /**
     * Takes the first selected row of each kind. Department and category fall back to the restored
     * ones unless All Categories is selected. For example, with department D restored and All
     * Categories tapped, the only selected row is All Categories, so selectedDepartment is null.
     */
    fun handleApply() {
        val categoriesList = requireNotNull(_categoriesData.value)

        val selectedItems = categoriesList.filter { it.isSelected }
        val currentCategory = selectedItems.filterIsInstance(CategoryViewHolderItem.CategoryItem::class.java).firstOrNull {
            it.isSelected
        }
        val currentDepartment = selectedItems.filterIsInstance(CategoryViewHolderItem.DepartmentItem::class.java).firstOrNull {
            it.isSelected
        }
        val currentSubCategory = selectedItems.filterIsInstance(CategoryViewHolderItem.SubCategoryItem::class.java).firstOrNull {
            it.isSelected
        }
        val currentAllCategories = selectedItems.filterIsInstance(CategoryViewHolderItem.AllCategories::class.java).firstOrNull {
            it.isSelected
        }
        val currentGroup = selectedItems.filterIsInstance(CategoryViewHolderItem.GroupItem::class.java).firstOrNull {
            it.isSelected
        }

        var selectedDepartment =
            currentDepartment?.department?.departmentId
                ?: if (currentAllCategories == null) {
                    this.currentDepartment?.departmentId
                } else {
                    null
                }

        var selectedCategory =
            currentCategory?.category?.categoryId
                ?: if (currentAllCategories == null) {
                    this.currentCategory?.categoryId
                } else {
                    null
                }
        val selectedSubCategoryList: ArrayList<MetaItem>?

        var selectedSubCategory = currentSubCategory?.subCategory?.subCategoryId
        // A tapped subcategory yields a one-item MetaItem list. A restored subcategory only feeds
        // tracking, and selectedSubCategoryList stays null, so it is not passed on.
        if (currentSubCategory != null) {
            val subCategory = currentSubCategory.subCategory
            selectedSubCategoryList =
                arrayListOf(
                    MetaItem(
                        subCategory.subCategoryId,
                        subCategory.display
                    )
                )
            selectedSubCategory = subCategory.subCategoryId
        } else if (currentAllCategories == null && currentSubCategorySelection.isNotEmpty()) {
            selectedSubCategory = currentSubCategorySelection[0]?.subCategoryId
            selectedSubCategoryList = null
        } else {
            selectedSubCategoryList = null
        }

        val selectedGroupId = currentGroup?.group?.display

        // Tracking is sent before the result or search event, using the resolved ids including
        // restored fallbacks.
        trackEvent("apply", selectedDepartment, selectedCategory, selectedSubCategory, selectedGroupId)

        // DEPARTMENT and PRE_SEARCH run a search with the resolved ids. Other modes pass back the
        // selected rows themselves, so restored fallbacks never reach passBackResults.
        if (currentMode != MODE.DEPARTMENT && currentMode != MODE.PRE_SEARCH) {
            passBackResults(
                currentAllCategories,
                currentCategory,
                selectedSubCategoryList,
                currentDepartment
            )
        } else {
            viewModelScope.launch {
                triggerSearch(selectedDepartment, selectedCategory, selectedSubCategoryList)
            }
        }
    }

    /**
     * Builds the search model from feature flags, the my-size setting, the chosen ids, a fixed
     * trigger and four facets. requireNotNull on departmentId throws when no department is
     * selected or restored, as after tapping All Categories.
     */
    private suspend fun triggerSearch(
        departmentId: String?,
        categoryId: String?,
        subCategoriesSelection: ArrayList<MetaItem>?
    ) {
        val model = SearchFilterModel()
        model.setAvailability(featureManager.getDroppingSoonFeature().availabilityFilter)
        model.enableMySizeFilter(
            MySizeHelper(
                featureManager,
                isMySizeAvailable,
                sessionStore.userSessionFlags().mySizeSetting,
                session
            ).enableMySize(currentMarket)
        )
        model.setDepartment(departmentId)
        model.setSearchTrigger("ct")
        categoryId?.let { model.setCategory(it) }
        model.setSubCategories(subCategoriesSelection)
        model.setFacet("brand")
        model.setFacet("size")
        model.setFacet("color")
        model.setFacet("department")

        val segmentMap: HashMap<String, String> = HashMap<String, String>()

        segmentMap["DEPARTMENT_ID"] = requireNotNull(departmentId)
        // The channel comes from the most specific choice: subcategory, then category, then
        // department. For example, department D with category C and no subcategory gives
        // CHANNEL_GROUP category and CHANNEL_TYPE C.
        when {
            !subCategoriesSelection.isNullOrEmpty() -> {
                segmentMap["CHANNEL_GROUP"] = "category_feature"
                segmentMap["CHANNEL_TYPE"] = subCategoriesSelection[0].id!!
            }
            categoryId != null -> {
                segmentMap["CHANNEL_GROUP"] = "category"
                segmentMap["CHANNEL_TYPE"] = categoryId
            }
            else -> {
                segmentMap["CHANNEL_GROUP"] = "department"
                segmentMap["CHANNEL_TYPE"] = departmentId
            }
        }

        // The last argument tells the screen the search came from PRE_SEARCH mode.
        offerUiEvent(UiActions.TriggerSearch(segmentMap, model, currentMode == MODE.PRE_SEARCH))
    }

    /**
     * Packs selections into string extras, JSON-encoded with Gson, and also into typed objects. A
     * key is present only when its value exists. Choosing All Categories outside the "all" market
     * asks the caller to switch to "all".
     */
    private fun passBackResults(
        allCategoriesSelection: CategoryViewHolderItem?,
        currentCategory: CategoryViewHolderItem.CategoryItem?,
        subCategoriesSelection: ArrayList<MetaItem>?,
        currentDepartment: CategoryViewHolderItem.DepartmentItem?
    ) {
        val extras = HashMap<String, String>()
        if (currentCategory != null) {
            extras["DATA_SELECTED"] = gson.toJson(
                MetaItem(
                    currentCategory.category.categoryId,
                    currentCategory.category.display
                )
            )
        }
        if (currentDepartment != null) {
            extras["SELECTED_DEPARTMENT"] =
                currentDepartment.department.departmentId
        }
        if (subCategoriesSelection != null) {
            extras["TAGS_LIST"] = gson.toJson(
                subCategoriesSelection,
                object : TypeToken<ArrayList<MetaItem>>() {}.type
            )
        }

        if (allCategoriesSelection != null && "all" != currentMarket) {
            extras["MARKET_TO_SWITCH_TO"] = "all"
        }
        // Subcategory MetaItems become catalog Category objects keeping id, display and messageId,
        // or null when no subcategory list was chosen.
        val categories =
            subCategoriesSelection?.mapTo(ArrayList<com.dravador.models.listing.catalog.Category>()) {
                com.dravador.models.listing.catalog.Category(it.id, it.display, it.messageId)
            }

        offerUiEvent(
            UiActions.PassBackResult(
                Activity.RESULT_OK,
                extras,
                currentDepartment?.department?.toNewDepartment(),
                currentCategory?.category?.toNewCategory(),
                categories
            )
        )
    }

    private fun trackEvent(
        action: String,
        selectedDepartment: String?,
        selectedCategory: String?,
        selectedSubCategory: String?,
        selectedGroupId: String?
    ) {
        // Only non-null ids become properties, so an empty map is sent when nothing was chosen.
        val props = HashMap<String, String>()
        selectedDepartment?.let { props["department_id"] = it }
        selectedCategory?.let { props["category_id"] = it }
        selectedSubCategory?.let { props["subcategory_id"] = it }
        selectedGroupId?.let { props["group"] = it }
        offerUiEvent(UiActions.TrackSelection(action, props))
    }

    /**
     * Back tracks the restored selection, not what is on screen. PRE_SEARCH cancels the result,
     * while other modes do a plain back.
     */
    fun handleBackClick() {
        trackEvent(
            "back",
            currentDepartment?.departmentId,
            currentCategory?.categoryId,
            if (currentSubCategorySelection.isNotEmpty()) currentSubCategorySelection[0]?.subCategoryId else null,
            null
        )
        if (currentMode == MODE.PRE_SEARCH) {
            offerUiEvent(UiActions.PassBackResultCancel)
        } else {
            offerUiEvent(UiActions.PerformBackClick)
        }
    }

    /**
     * The mode decides which departments show, whether subcategories load, whether All Categories
     * is a choice, and whether apply searches or returns results.
     */
    enum class MODE {
        LISTING,
        DEPARTMENT,
        SEARCH,
        SIZE,
        PEOPLE_SEARCH,
        SIZE_SET,
        SIZE_SET_TAG,
        CATEGORY,
        PEOPLE_CATEGORY,
        PRE_SEARCH
    }
}
