/*
 * Shows a shipping-and-tax sheet for a show, driven by a PageInfo passed in the fragment
 * arguments. onCreate reads that PageInfo, onCreateView inflates the layout, and onViewCreated
 * renders the view model's state and hands its events to the default handler. Tracking reads
 * pageInfo, so it can only run after onCreate has set it.
 */
package com.dravador.livestream.auctions.shippingandtax

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dravador.app.R
import com.dravador.app.databinding.BottomSheetShippingAndTaxBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.domains.Domain
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class ShippingAndTaxBottomSheet : PMFragment() {

    /**
     * Set once in onCreate; the tracking overrides read it, so calling them before onCreate throws
     * for an uninitialized lateinit property.
     */
    private lateinit var pageInfo: PageInfo

    private val binding: BottomSheetShippingAndTaxBinding by viewBinding(BottomSheetShippingAndTaxBinding::bind)
    /**
     * The factory receives this fragment, and the view model is scoped to it.
     */
    private val viewModel: ShippingAndTaxViewModel by viewModels {
        ShippingAndTaxViewModel.Factory(this)
    }

    private val screenName = "shipping_and_tax"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // The typed getParcelable overload exists only from API 33 on
        val parcelable: PageInfo? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("page_info", PageInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("page_info")
        }
        // A missing or null "page_info" argument fails fast here rather than later inside
        // tracking.
        pageInfo = parcelable
            ?: throw IllegalArgumentException("Parcelable for \"page_info\" not found.")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Hides the action bar before inflating so the sheet shows without it.
        hideActionBar(true)
        return inflater.inflate(R.layout.bottom_sheet_shipping_and_tax, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiData.onEach {
            // Joins the preformatted value and the resolved string resource with one space, so a
            // value "X" and resource text "Y" render as "X Y".
            binding.shippingContent.text = "${it.shippingContentFS} ${getString(it.shippingContent)}"
            // Title and content always toggle together; GONE also frees their layout space.
            if (it.showTaxMessage) {
                binding.taxesTitle.visibility = View.VISIBLE
                binding.taxesContent.visibility = View.VISIBLE
            } else {
                binding.taxesTitle.visibility = View.GONE
                binding.taxesContent.visibility = View.GONE
            }
        }.observeOnStartIn(viewLifecycleOwner)
        viewModel.uiEvents.onEach { uiEvent ->
            handleDefaults(uiEvent)
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun getTrackingScreenName(): String = screenName

    override fun getTrackingType(): String = "action_sheet"

    override fun getTrackingProperties(): EventProperties<String, Any> =
        eventPropertiesOf().apply {
            put("show_id", pageInfo.showId)
        }

    override fun trackScreenViewEvent() {
        // The screen object carries fromScreen, so the view event records where the sheet was
        // opened from.
        val screenObject = Event.getScreenObject("screen",
            pageInfo.fromScreen
        )
        eventTrackingManager.track("view", getEventScreenInfo(), screenObject, getEventScreenProperties())
    }

    /**
     * Only showId and fromScreen are read in this class.
     */
    @Parcelize
    data class PageInfo(
        val listingDomain: Domain,
        val showId: String,
        val fromScreen: String,
        val isBundlingEnabled: Boolean) : Parcelable
}
