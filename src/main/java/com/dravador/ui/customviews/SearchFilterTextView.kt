/*
 * A listing attribute shown as a link (its size, brand, condition, department, category,
 * sub-category or a style tag): a tap opens the search results for listings that share it. The
 * search keeps the listing's department and category for the narrower attributes (a size is
 * searched within the listing's category and sub-categories, a condition within its department
 * and category) and is reported as a click on the attribute from the parent screen.
 */
package com.dravador.ui.customviews

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.PMSizeItem
import com.dravador.search.results.ui.SearchResultsFragment
import com.dravador.ui.PMActivity
import com.dravador.utils.FeatureManager
import com.dravador.utils.SearchFilterModel
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.ContextUtils

/**
 * Each setter only stores a value in a field; nothing is read until a tap, when searchFilterModel
 * builds the search from whatever the fields hold at that moment, so the setters can be called in
 * any order and again when the view is reused for another listing.
 */
class SearchFilterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : PMTextView(context, attrs, defStyleAttr) {

    /**
     * trackingName is the element name a tap is reported under when no analytics label has been
     * set, e.g. a SIZE view with no label reports "size".
     */
    enum class MODE(val trackingName: String) {
        SIZE("size"),
        BRAND("brand"),
        CONDITION("condition"),
        DEPARTMENT("department"),
        CATEGORY("category"),
        SUBCATEGORY("sub_category"),
        STYLETAG("style_tag"),
    }

    /**
     * While no mode is set, searchFilterModel returns null and a tap does nothing.
     */
    private var mode: MODE? = null
    private var brand: String? = null
    private var department: String? = null
    private var category: String? = null
    private var subCategories: List<MetaItem>? = null
    private var size: String? = null
    private var localExp: String? = null
    /**
     * In CONDITION mode these flags stack: NWT turns on a filter option, while retail and
     * wholesale both write model.condition, so with both set the later wholesale assignment wins.
     */
    private var nwtCondition = false
    private var retailCondition = false
    private var wholesaleCondition = false
    private var analyticsLabel: String? = null
    private var parentScreenName: String? = null

    init {
        // The tap handler is installed here for every instance; a caller's own setOnClickListener
        // would replace it and stop the search from launching.
        setOnClickListener { launchSearch() }
    }

    fun setLaunchMode(mode: MODE) {
        this.mode = mode
    }

    fun setBrand(brand: String?) {
        this.brand = brand
    }

    fun setDepartment(department: String?) {
        this.department = department
    }

    fun setCategory(category: String?) {
        this.category = category
    }

    fun setSubCategoryList(subCategories: List<MetaItem>?) {
        this.subCategories = subCategories
    }

    fun setSize(size: String?) {
        this.size = size
    }

    fun setLocalExp(localExp: String?) {
        this.localExp = localExp
    }

    fun setNWTConditionFlag(nwt: Boolean) {
        nwtCondition = nwt
    }

    fun setRetailConditionFlag(retail: Boolean) {
        retailCondition = retail
    }

    fun setWholesaleConditionFlag(wholesale: Boolean) {
        wholesaleCondition = wholesale
    }

    /** The element name a tap is reported under, in place of the mode's own name. */
    fun setAnalyticsLabel(label: String?) {
        analyticsLabel = label
    }

    fun setParentScreenNameForAnalytics(screenName: String?) {
        parentScreenName = screenName
    }

    /** The search this view's attribute stands for; null without a mode. */
    fun searchFilterModel(): SearchFilterModel? {
        val mode = mode ?: return null
        val model = SearchFilterModel()
        // The department is applied in every mode, so even a brand or style tag search is narrowed
        // to the listing's department when one is set.
        department?.let { model.department = it }
        // BRAND and STYLETAG get the brand trigger; every other mode gets the category trigger.
        model.searchTrigger = if (mode == MODE.BRAND || mode == MODE.STYLETAG) BRAND_SEARCH_TRIGGER else CATEGORY_SEARCH_TRIGGER
        when (mode) {
            // A department search needs nothing beyond the department already set above.
            MODE.DEPARTMENT -> Unit
            MODE.CATEGORY -> category?.let { model.category = it }
            MODE.SUBCATEGORY -> {
                category?.let { model.category = it }
                model.setSubCategories(subCategories)
            }
            MODE.SIZE -> {
                category?.let { model.category = it }
                model.setSubCategories(subCategories)
                // The size filter carries both the size value and the text the view shows, so the
                // filter is labelled as the user saw it.
                size?.let { model.filters.addSize(PMSizeItem(it, text?.toString(), null, null, null, null)) }
            }
            MODE.BRAND -> brand?.let { model.brand = it }
            MODE.CONDITION -> {
                category?.let { model.category = it }
                model.setSubCategories(subCategories)
                if (nwtCondition) model.filters.enableNWTOption(true)
                if (retailCondition) model.condition = RETAIL_CONDITION
                if (wholesaleCondition) model.condition = WHOLESALE_CONDITION
            }
            // A String tag wins over the visible text; with no tag, or a tag of another type, the
            // displayed text becomes the query.
            MODE.STYLETAG -> model.queryText = (tag as? String) ?: text?.toString()
        }
        // These facets are requested whatever the mode, so every results screen opened from here
        // can offer the same facet options.
        model.setFacet("brand")
        model.setFacet("size")
        model.setFacet("color")
        model.setFacet("department")
        return model
    }

    private fun launchSearch() {
        val model = searchFilterModel() ?: return
        // The element name prefers the label from setAnalyticsLabel over the mode's trackingName.
        launchFilteredSearch(this, model, analyticsLabel ?: mode?.trackingName ?: "link", parentScreenName)
    }

    companion object {
        private const val CATEGORY_SEARCH_TRIGGER = "ct"
        private const val BRAND_SEARCH_TRIGGER = "br"
        private const val RETAIL_CONDITION = "ret"
        private const val WHOLESALE_CONDITION = "wholesale"

        /** Opens the search results for model from view's screen, reported as a click on elementName. */
        @JvmStatic
        fun launchFilteredSearch(view: View, model: SearchFilterModel, elementName: String, parentScreenName: String?) {
            // If the view's context does not lead to a PMActivity, this returns before tracking,
            // so neither the event nor the search happens.
            val activity = ContextUtils.getActivity(view.context) as? PMActivity ?: return
            // The click is recorded before the results screen is launched, under the parent screen
            // name passed in (which may be null).
            EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("link", elementName),
                Event.getScreenObject("view", parentScreenName),
                null,
            )
            val bundle = Bundle()
            // The search model and the app's default listing sort from the feature manager are
            // packed into a single parcelable under SEARCH_MODE, which the results fragment reads.
            bundle.putParcelable(
                SearchResultsFragment.SEARCH_MODE,
                SearchResultsFragment.addSearchAndFacetPayloadsToBundle(
                    model,
                    FeatureManager.getGlobalFeatureManager().appListingDefaultSort,
                    "dir",
                ),
            )
            activity.launchFragment(bundle, SearchResultsFragment::class.java, null)
        }
    }
}
