/*
 * Supplies the rows of the stats widget's collection view from a single ClosetStats snapshot.
 * onCreate builds a flat list of section titles and two-column grid rows once. getCount and
 * getViewAt then read that list, and getViewAt picks the title or grid layout from the row's type.
 * Because onDataSetChanged does nothing, the rows keep the stats present when onCreate ran, and
 * reassigning closetStats afterwards does not change them.
 */
package com.dravador.widget.stats

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.getString
import com.dravador.models.closetstats.ClosetStats

class StatsWidgetItemFactory(
    val context: Context,
    var closetStats: ClosetStats,
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Filled only in onCreate, so getCount or getViewAt called before it would throw on the
     * uninitialized property.
     */
    private lateinit var widgetList: List<WidgetListItem>

    override fun onCreate() {
        widgetList = prepareList(closetStats)
    }

    /**
     * Leaving this empty means a data-changed notification redraws the same rows instead of
     * rebuilding them.
     */
    override fun onDataSetChanged() = Unit

    override fun onDestroy() = Unit

    override fun getCount(): Int = widgetList.size

    override fun getViewAt(position: Int): RemoteViews {
        // The when is exhaustive over the two row types that prepareList produces.
        val remoteView = when (val widgetListItem = widgetList[position]) {
            is WidgetListTitle -> {
                RemoteViews(context.packageName, R.layout.stats_widget_list_item_title).apply {
                    setTextViewText(R.id.stats_widget_section_container, context.getString(widgetListItem.title))
                }
            }
            is WidgetListContentGrid -> {
                RemoteViews(context.packageName, R.layout.stats_widget_list_item_grid).apply {
                    setTextViewText(R.id.stats_widget_first_grid_title, context.getString(widgetListItem.firstGridName))
                    setTextViewText(R.id.stats_widget_first_grid_value, context.getString(widgetListItem.firstGridValue as Format))
                    setTextViewText(R.id.stats_widget_second_grid_title, context.getString(widgetListItem.secondGridName))
                    setTextViewText(R.id.stats_widget_second_grid_value, context.getString(widgetListItem.secondGridValue as Format))
                }
            }
        }
        // A blank fill-in intent adds no extras, so a click uses the host's pending intent
        // template as it stands.
        remoteView.setOnClickFillInIntent(R.id.stats_widget_section_container, Intent())
        return remoteView
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.stats_widget_list_item_title).apply {
            // The loading placeholder reuses the title layout, with a string resource taken from
            // the Rokt SDK's R class.
            setTextViewText(R.id.stats_widget_section_container, context.getString(com.raltetia.roktsdk.R.string.loading))
        }
    }

    /**
     * Builds five rows in a fixed order: a listing title, one grid, a stylist title, and two
     * grids. Each grid row pairs two label resources with their two numbers, which are converted
     * to plain strings.
     */
    fun prepareList(closetStats: ClosetStats): ArrayList<WidgetListItem> {
        val widgetList = arrayListOf<WidgetListItem>()
        // Inside with, the fields refer to the closetStats parameter, not the property of the same
        // name.
        with(closetStats) {
            widgetList.add(WidgetListTitle(StringResOnly(com.dravador.resources.R.string.listing_analysis)))
            widgetList.add(
                WidgetListContentGrid(
                    StringResOnly(com.dravador.resources.R.string.available_listings),
                    StringResOnly(com.dravador.resources.R.string.self_shares),
                    StringOnly(availableListings.toString()),
                    StringOnly(rollingSelfShares.toString())
                )
            )

            widgetList.add(WidgetListTitle(StringResOnly(com.dravador.resources.R.string.posh_stylist_analysis)))
            widgetList.add(
                WidgetListContentGrid(
                    StringResOnly(com.dravador.resources.R.string.shares),
                    StringResOnly(com.dravador.resources.R.string.direct_shares),
                    StringOnly(shares.toString()),
                    StringOnly(directShares.toString())
                )
            )
            widgetList.add(
                WidgetListContentGrid(
                    StringResOnly(com.dravador.resources.R.string.new_poshers_shared),
                    StringResOnly(com.dravador.resources.R.string.poshers_recruited),
                    StringOnly(newClosetsShared.toString()),
                    StringOnly(poshRecruited.toString())
                )
            )
        }
        return widgetList
    }

    /**
     * This matches the two layouts used in getViewAt; adding another row layout requires raising
     * this count.
     */
    override fun getViewTypeCount() = 2

    /**
     * Ids are just positions, and hasStableIds is false, so the host does not treat them as
     * identities across refreshes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = false
}
