package com.dravador.ui.fragments.markets

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dravador.app.R
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.utils.cache.MarketListCacheHelper
import com.dravador.utils.meta_data.ExperiencePresentationGroup
import com.dravador.utils.meta_data.Market

/**
 * Shows the top markets of an experience group as a four-column grid, with recent markets mixed
 * into slots chosen by the server.
 */
class ExperienceGroupHeaderListViewHolder(itemView: View) : ExperienceListViewHolder(itemView) {

    internal var marketsRV: PMRecyclerView = itemView.findViewById(R.id.top_markets_grid)
    internal var marketsList: List<Market>? = null
    internal lateinit var adapter: MarketListAdapter

    override fun update(content: Any, position: Int) {
        // Only marketIds and the dynamic positions of this value are used below.
        val topMarkets = (content as ExperiencePresentationGroup).component5()

        // get the main market list from static markets
        val mainMarketList = MarketListCacheHelper.getMarketsInListFromAll(topMarkets.getMarketIds(), currentDomain)

        //get the dynamic positions as int, contains relative positions of if you sort as per the marketids with position returned have a virtual id.
        val dynamicPositions = topMarkets.getDynamicPositionsAsInts(mainMarketList.asSequence().map { it.id }.toSet())

        //get recent markets from cache
        val recentMarkets = MarketListCacheHelper.GetMarketListCacheHelper().getRecentMarkets(currentDomain)

        // create a render-able main market list
        val renderingMarketList=getRenderingMainMarketList(mainMarketList,recentMarkets,dynamicPositions)

        val layoutManager = GridLayoutManager(itemView.context, 4)
        // The adapter is rebuilt on every update. Every row uses experience_market_item, and 0 is
        // returned for the footer, header and empty types.
        adapter = MarketListAdapter(itemView.context, object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
            override fun getContentViewType(position: Int): Int {
                return R.layout.experience_market_item
            }

            override fun getFooterViewType(position: Int): Int {
                return 0
            }

            override fun getHeaderViewType(headerPosition: Int): Int {
                return 0
            }

            override fun getEmptyViewType(position: Int): Int {
                return 0
            }
        })
        marketsRV.setLayoutManager(layoutManager)
        marketsRV.setup(adapter, null)
        adapter.setShowFullName(true)
        adapter.setUserMarket(userMarket)
        adapter.setContent(renderingMarketList)
        adapter.setClickListener(marketClickListener)
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns at most serverList.size markets, and an empty serverList gives an empty list.
     * Example: server [A,B,C,D], recents [R1] and dynamic [1] give [A,R1,B,C]. D falls off because
     * the length stays capped at the server size.
     */
    fun getRenderingMainMarketList(serverList: List<Market>,
                                   recents: List<Market>,
                                   dynamicList: List<Int>?): List<Market> {
        val maxSize = serverList.size
        val renderingList = mutableListOf<Market>()

        var i = 0
        var j = 0
        var k = 0
        var m = 0
        // i only advances when a market is actually added to the list
        while (i < maxSize) {

            // create new  item, check if dynamic position matches with relative index
            // and accordingly get market from the given list
            var newItem = serverList[j]
            if (dynamicList!= null && k < dynamicList.size && dynamicList[k] == i) {

                // With no recents left, the slot keeps the server market.
                if (m < recents.size) {
                    var recentItem = recents[m]
                    if (!renderingList.contains(recentItem)) {
                        newItem = recentItem
                        m++

                    } else {
                        // A recent that is already shown uses up its slot, which then falls back
                        // to the server market at the current index.
                        m++
                        k++
                        continue
                    }
                }

                k++
            }
            // This is an identity check: j advances only when the server market was used. An
            // inserted recent therefore pushes the remaining server markets one place later.
            if (newItem === serverList[j]) {
                j++
            }

            // A duplicate is skipped without advancing i, so the next pass tries the following
            // server market.
            if (!renderingList.contains(newItem)) {
                renderingList.add(newItem)
                i++
            }
        }
        return renderingList
    }
}
