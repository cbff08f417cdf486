/*
 * A drawer fragment that lists every NewsFilter value as a tappable row and sends the choice to a
 * view model shared through the host activity. The view model is keyed by getDrawerId on the
 * activity's provider, so it outlives this view and supplies the starting selected position
 * whenever the list is rebuilt. A tap tracks a click, updates the view model and refreshes the old
 * and new rows. A reset event from the view model returns the list to its first row. A drawer
 * listener is added in onViewCreated and removed in onDestroyView, and it sends a screen view
 * event each time the drawer opens.
 */
package com.dravador.ui.fragments.news.filter

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.dravador.app.R
import com.dravador.core.EventObserver
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.ui.PMContainerActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.news.NewsFilter
import com.dravador.news.newsInfo
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.ContextUtils

class NewsFeedFilterDrawerFragment : PMFragment() {

    private var filterAdapter: NewsFeedFilterAdapter? = null
    private val eventTrackingManager = EventTrackingManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentType = FRAGMENT_TYPE.DRAWER
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_news_feed_filter_drawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity and the fixed drawer key, so the selected
        // position survives the view being recreated. Any other code that asks this activity for
        // the same key gets the same instance.
        val viewModel = ViewModelProvider(requireNotNull(this.activity)).get(getDrawerId(), NewsFilterDrawerViewModel::class.java)

        val filterList = view.findViewById<RecyclerView>(R.id.news_feed_filter_list)
        // Every content row uses the filter item layout; there are no header, footer or empty rows.
        val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
            override fun getContentViewType(contentPosition: Int): Int = R.layout.news_filter_item
            override fun getEmptyViewType(position: Int): Int = 0
            override fun getFooterViewType(footerPosition: Int): Int = 0
            override fun getHeaderViewType(headerPosition: Int): Int = 0
        }
        filterAdapter = NewsFeedFilterAdapter(view.context, adapterHelper, viewModel.selectedPosition) { newsInfo, position, previousPosition ->
            trackClick(newsInfo.elementName)
            viewModel.newsFilterSelected(newsInfo, position)
            // The previous row is refreshed to drop its highlight and the new row to show it;
            // tapping the already selected row rebinds that one row twice.
            filterAdapter?.notifyItemChanged(previousPosition)
            filterAdapter?.notifyItemChanged(position)
        }
        filterList.layoutManager = LinearLayoutManager(view.context)
        // Builds one row per NewsFilter value, in the enum's declaration order.
        val newsFilterList = NewsFilter.values().map {
            it.newsInfo()
        }
        filterList.adapter = filterAdapter
        filterAdapter?.setContent(newsFilterList)

        // The observer is tied to the view's lifecycle, so each recreated view registers a fresh
        // observer instead of adding to old ones.
        viewModel.resetDrawerSelectionLiveData.observe(this.viewLifecycleOwner, EventObserver {
            filterAdapter?.resetSelectedPosition()
        })
        view.findViewById<ImageView>(R.id.news_feed_filter_close).setOnClickListener {
            // The activity is found from the tapped view's context. If it is not a
            // PMContainerActivity, the drawer stays open but the click is still tracked.
            val act = ContextUtils.getActivity(it.context) as? PMContainerActivity
            act?.closeDrawer()
            trackClick("close")
        }

        // Unlike the as? in the close handler, this cast throws ClassCastException when the host
        // is not a PMContainerActivity.
        val activity = requireActivity() as PMContainerActivity
        activity.addDrawerListener(drawerListener)
    }

    override fun onDestroyView() {
        val activity = requireActivity() as PMContainerActivity
        // Balances the add in onViewCreated, so a recreated view does not register a second
        // listener and a destroyed view does not keep tracking drawer opens.
        activity.removeDrawerListener(drawerListener)
        super.onDestroyView()
    }

    /**
     * Returns false; screen views come instead from drawerListener's onDrawerOpened.
     */
    override fun fireOnResumeViewTracking(): Boolean = false

    override fun getTrackingScreenName(): String = "news_filter"
    override fun getTrackingType(): String = "drawer"

    /**
     * Each click is sent as a "click" event with a button action object named by elementName, plus
     * this fragment's screen info and properties.
     */
    private fun trackClick(elementName: String) {
        val actionObj = Event.getActionObject("button", elementName)
        eventTrackingManager.track("click", actionObj, eventScreenInfo, eventScreenProperties as Map<String, Any>)
    }

    /**
     * Kept as a property so the same instance is passed to addDrawerListener and
     * removeDrawerListener.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) {
            trackScreenViewEvent()
        }
    }

    companion object {

        /**
         * Also serves as the view model key, so every caller using this key on the same activity
         * shares one NewsFilterDrawerViewModel.
         */
        @JvmStatic
        fun getDrawerId(): String = "NewsFeedFilterDrawerFragment"
    }
}
