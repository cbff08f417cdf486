/*
 * Shows a two-column grid of listing summaries with an optional promo banner header and a paging
 * footer, driven by UiModel states from JustPickedViewModel's LiveData. onCreate builds the view
 * model and adapter, and onViewCreated sets up the grid, requests the next page when scrolling
 * ends and reacts to each state. It switches between the recycler and the empty view. The
 * promoBanner and footerModel fields hold the header and footer objects last added, so the adapter
 * can find and remove them before new ones are added.
 */
package com.dravador.ui.fragments.just_picked

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.application.PMApplicationSession
import com.dravador.data_model.adapters.ListingSummaryAdapter
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.PromoBanner
import com.dravador.data_model.view_state_models.JustPickedFooterStateModel
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.MySizeContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.OnScrollStateListener
import com.dravador.utils.TextClickListener
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.exhaustive
import com.dravador.utils.view.showError
import com.dravador.utils.ViewUtils.gone
import com.dravador.utils.ViewUtils.visible

class JustPickedFragment : PMFragment() {

  private lateinit var myViewsRecycler: PMRecyclerView
  private lateinit var emptyView: View
  private lateinit var viewModel: JustPickedViewModel
  private lateinit var adapter: ListingSummaryAdapter
  private lateinit var applicationSession: PMApplicationSession
  /**
   * Replaced on every data state. The adapter finds the footer by this object, so it must always
   * be the one last added.
   */
  private var footerModel = JustPickedFooterStateModel(false)
  private var promoBanner: PromoBanner? = null
  private val eventProperties = EventProperties<String, Any>()
  /**
   * Set when loadMore starts and cleared on PaginatedData or Error, so repeated scroll-end
   * callbacks do not send duplicate page requests.
   */
  private var isPaginating: Boolean = false
  /**
   * Makes the screen-view event fire at most once per fragment instance, on the first FreshData or
   * Empty state.
   */
  private var trackingFired: Boolean = false
  private lateinit var userId: String
  /**
   * Tracks the click, then opens MySizeContainerFragment. If parentActivity is null, only the
   * tracking call runs.
   */
  private val mySizeClickListener = object : TextClickListener {
    override fun onClick(view: View, text: String) {
      var actionObject = Event.getActionObject("link", "my_size")
      EventTrackingManager.getInstance().track("click",
        actionObject, eventScreenInfo, trackingProperties)
      parentActivity?.launchFragment(null, MySizeContainerFragment::class.java, null)
    }
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val pmSession = PMApplicationSession.GetPMSession()
    userId = pmSession.userId
    val viewModelFactory = JustPickedViewModelFactory(requireContext(), userId)
    viewModel = ViewModelProvider(this, viewModelFactory)[JustPickedViewModel::class.java]
    // adapterHelper is a property initializer, so it is already set when the fragment is
    // constructed, before onCreate runs.
    adapter = ListingSummaryAdapter(this, adapterHelper, homeDomain)
    adapter.setMySizeClickListener(mySizeClickListener)
    applicationSession = PMApplicationSession.GetPMSession()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The return inside apply leaves onCreateView with the newly inflated layout. The super result
    // only serves as the apply receiver.
    return super.onCreateView(inflater, container, savedInstanceState).apply {
      return inflater.inflate(R.layout.fragment_just_picked, container, false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    emptyView = view.findViewById(R.id.just_picked_empty)
    val recyclerView: PMRecyclerView = view.findViewById(R.id.just_picked_recycler)

    val gridLayoutManager = GridLayoutManager(requireContext(), 2)
    // Footer and promo banner header span both columns.
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // Positions are looked up on every call from the current footer and banner objects.
        // Returning 2 makes that item fill a whole row, while content items take 1 column each.
        val footerPos = adapter.getFooterObjectPosition(footerModel)
        val headerPos = adapter.getHeaderObjectPosition(promoBanner)
        return if (position == footerPos || position == headerPos) {
          2
        } else 1
      }
    }
    recyclerView.setLayoutManager(gridLayoutManager)
    recyclerView.setup(adapter, object : OnScrollStateListener {
      override fun onScrollEnd() {
        // A page is requested only when the view model has a next page id and no request is
        // already pending.
        val nextPageId = viewModel.nextPageId
        if (nextPageId != null && !isPaginating) {
          isPaginating = true
          viewModel.loadMore(userId, nextPageId)
        }
      }

      override fun onScrollDown(dy: Int, scrollY: Int) {
      }

      override fun onScrollUp(dy: Int, scrollY: Int) {
      }
    })
    myViewsRecycler = recyclerView
    viewModel.uiModelLiveData.observe(viewLifecycleOwner, object : Observer<UiModel> {
      override fun onChanged(uiModel: UiModel) {
        requireNotNull(uiModel)
        when (uiModel) {
          UiModel.Loading -> {
            showProgressDialogWithMessage(getString(R.string.loading))
          }
          is UiModel.FreshData -> {
            // content_size is stored before trackScreenViewEvent so the event includes it.
            eventProperties.put("content_size", uiModel.list.size)
            if (!trackingFired) {
              trackingFired = true
              trackScreenViewEvent()
            }
            hideProgressDialog()
            gone(emptyView)
            visible(myViewsRecycler)
            setTitle(uiModel.presentation.title)
            // The banner is matched by its model, so the old banner is removed before promoBanner
            // is replaced; a repeated FreshData then does not stack a second banner header.
            adapter.removeHeaderItem(promoBanner)
            promoBanner = uiModel.presentation.promoBanner
            adapter.addHeaderItem(promoBanner)
            val listScope = uiModel.list
            adapter.setContent(listScope)
            adapter.removeFooterItem(footerModel)
            // The footer state is true only when the server returned a next page id.
            val footerState = uiModel.nextPageId != null
            footerModel = JustPickedFooterStateModel(footerState)
            adapter.addFooterItem(footerModel)
            // The whole range is notified because the header, the content and the footer may all
            // have changed.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
          }
          is UiModel.Empty -> {
            eventProperties.put("content_size", 0)
            if (!trackingFired) {
              trackingFired = true
              trackScreenViewEvent()
            }
            hideProgressDialog()
            visible(emptyView)
            gone(myViewsRecycler)
            setTitle(uiModel.presentation.title)
          }
          is UiModel.PaginatedData -> {
            eventProperties.put("content_size", uiModel.fullList.size)
            isPaginating = false
            gone(emptyView)
            visible(myViewsRecycler)
            // With the footer as the last row, itemCount - 1 is its old position. Example with no
            // banner: 10 items plus a footer gives 11, so start is 10. With updateSize 6,
            // positions 10 to 16 are notified, which covers the 6 new items and the re-added
            // footer.
            val start = adapter.itemCount - 1
            adapter.setContent(uiModel.fullList)
            adapter.removeFooterItem(footerModel)
            val footerState = uiModel.nextPageId != null
            footerModel = JustPickedFooterStateModel(footerState)
            adapter.addFooterItem(footerModel)
            adapter.notifyItemRangeChanged(start, uiModel.updateSize + 1)
          }
          is UiModel.Error -> {
            // Clearing the flag lets the next scroll end retry the page load.
            isPaginating = false
            hideProgressDialog()
            val previousList = uiModel.previousList
            val recycler = myViewsRecycler
            // The recycler stays visible only if earlier items exist. The empty view is not
            // changed in this state.
            if (previousList.isNotEmpty()) visible(recycler) else gone(recycler)

            if (previousList.isNotEmpty()) {
              // The footer is removed and the earlier list restored, so no paging footer stays
              // after a failed load.
              adapter.removeFooterItemAndNotify(footerModel)
              adapter.setContent(previousList)
              adapter.notifyItemRangeChanged(0, adapter.itemCount)
              showError(uiModel.uiErrorData)
            } else {
              showError(uiModel.uiErrorData)
            }
          }
        }.exhaustive
      }
    })
  }

  override fun setupToolbar() {
    super.setupToolbar()
    setTitle(getString(R.string.just_picked_for_you))
  }

  private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
    override fun getContentViewType(contentPosition: Int): Int {
      return R.layout.listing_summary_item
    }

    override fun getFooterViewType(footerPosition: Int): Int {
      return R.layout.just_picked_footer
    }

    override fun getHeaderViewType(headerPosition: Int): Int {
      return R.layout.banner_item
    }

    // No separate empty-state row type is used. The empty case is handled by emptyView outside the
    // list.
    override fun getEmptyViewType(position: Int): Int {
      return 0
    }
  }

  override fun getTrackingProperties(): EventProperties<String, Any> {
    return eventProperties
  }

  /**
   * Screen-view tracking on resume fires only when the view model already holds data.
   */
  override fun fireOnResumeViewTracking(): Boolean {
    return viewModel.isDataAvailable()
  }

  override fun getTrackingScreenName(): String {
    return "just_picked_for_you"
  }

  override fun getRecyclerView(): RecyclerView {
    return myViewsRecycler
  }

  override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> {
    return adapter
  }

  override fun handleBack(): Boolean {
    val actionObject = Event.getActionObject("button", "back")
    // The back click is tracked before the default back handling decides the result.
    EventTrackingManager.getInstance().track("click",
      actionObject, eventScreenInfo, trackingProperties)
    return super.handleBack()
  }

}
