/*
 * The condition and listing-type choices of the filters and of the listing editor, by the ids the
 * search and the listing API use: "nwt" (new with tags), "not_nwt" (any condition), "ret"
 * (boutique/retail) and "wlsl" (wholesale) for listings; "resale", "retail" and "wholesale" for
 * people. "none" stands for no type chosen. The texts come from the app's strings.
 */
package com.dravador.data.meta

import com.dravador.app.R
import com.dravador.application.PMApplication
import com.dravador.data_model.models.MetaItem
import com.dravador.utils.meta_data.MetaItemPickerInfo

object NWTOptionsMetaData {
    const val NOT_NWT = "not_nwt"
    const val NWT = "nwt"
    const val RETAIL = "ret"
    const val WHOLESALE = "wlsl"
    const val NONE = "none"
    const val RESALE = "resale"

    private fun text(res: Int): String = PMApplication.getContext().getString(res)

    private fun notNwt() = MetaItem(NOT_NWT, text(R.string.all_conditions), NOT_NWT)
    private fun nwt() = MetaItem(NWT, text(R.string.nwt), text(R.string.analytics_label_nwt))
    private fun retail() = MetaItem(RETAIL, text(R.string.retail), text(R.string.analytics_label_boutique))

    /** Any condition, new with tags, or retail: the condition row of the listing filters. */
    @JvmStatic
    fun getConditionMetaItemsForFilters(): List<MetaItem> = listOf(notNwt(), nwt(), retail())

    /** A closet holds no retail choice of its own: any condition or new with tags. */
    @JvmStatic
    fun getConditionMetaItemsForCloset(): List<MetaItem> = listOf(notNwt(), nwt())

    /** The filter choice of that condition id; null for a missing or unknown id. */
    @JvmStatic
    fun getConditionMetaItemForFilters(condition: String?): MetaItem? =
        condition?.let { id -> getConditionMetaItemsForFilters().firstOrNull { it.id == id } }

    /**
     * The condition picker of the listing editor: new with tags, not new with tags or retail, with
     * the listing's current condition selected (none when it has no known condition).
     */
    @JvmStatic
    fun getConditionMetaItemForListingFlow(selectedCondition: String?): MetaItemPickerInfo {
        val items = listOf(nwt(), MetaItem(NOT_NWT, text(R.string.by_not_nwt), NOT_NWT), retail())
        return MetaItemPickerInfo(items, items.firstOrNull { it.id == selectedCondition })
    }

    /** Listing types outside wholesale: all, closet (resale), boutique. */
    @JvmStatic
    fun getTypeItemsForFilters(): List<MetaItem> = listOf(
        MetaItem(NONE, text(R.string.all_types)),
        MetaItem(RESALE, text(R.string.closet)),
        MetaItem(RETAIL, text(R.string.boutique))
    )

    /** Listing types in a wholesale channel: all, closet (resale), wholesale. */
    @JvmStatic
    fun getTypeItemsForWholesaleFilters(): List<MetaItem> = listOf(
        MetaItem(NONE, text(R.string.all_types)),
        MetaItem(RESALE, text(R.string.closet)),
        MetaItem(WHOLESALE, text(R.string.wholesale))
    )

    /** Seller types of the people filters outside wholesale: all, closet, retail. */
    @JvmStatic
    fun getTypeItemsForPeopleFilters(): List<MetaItem> = listOf(
        MetaItem(NONE, text(R.string.all_types)),
        MetaItem(RESALE, text(R.string.closet)),
        MetaItem("retail", text(R.string.retail))
    )

    /** Seller types of the people filters in a wholesale channel: all, closet, wholesale. */
    @JvmStatic
    fun getTypeItemsForWholesalePeopleFilters(): List<MetaItem> = listOf(
        MetaItem(NONE, text(R.string.all_types)),
        MetaItem(RESALE, text(R.string.closet)),
        MetaItem("wholesale", text(R.string.wholesale))
    )
}
