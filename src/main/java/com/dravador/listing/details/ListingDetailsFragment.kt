/*
 * Shows the detail screen for a listing, or for the moderation queue when MODERATION_MODE is set,
 * and builds its ListingDetailsViewModel in onCreate. onCreate pulls shared services from
 * fragmentComponent, caches feature flags, and reads the fragment arguments. It then picks a
 * ListingMode, builds the view model through a factory, optionally parses a promo banner from
 * JSON, and registers this fragment as a listing-message handler. The size selector, the overflow
 * popup and the checkout activity result each send the user's choice back into the view model or
 * into handleListingInteraction.
 */
package com.dravador.listing.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dravador.app.R
import com.dravador.app.databinding.ContentModerationItemBinding
import com.dravador.app.databinding.ListingDetailsBinding
import com.dravador.application.PMApplicationSession
import com.dravador.data.models.OffersToLikers
import com.dravador.data.models.PromoBanner
import com.dravador.notifications.ListingNotificationHandler
import com.dravador.notifications.ListingNotificationManager
import com.dravador.payment.v2.CommerceMode
import com.dravador.payment.v2.CommerceResultContract
import com.dravador.payment.v2.LaunchTarget
import com.dravador.payment.v2.PurchaseResult
import com.dravador.ui.customviews.ListingDetailsMenuPopup
import com.dravador.ui.customviews.PMPopupWindow
import com.dravador.ui.customviews.SizeSelectorDialogFragmentListener
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.ListingFlowType
import com.dravador.utils.tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding
import timber.log.Timber

class ListingDetailsFragment : PMFragment(), ListingNotificationHandler
{
    // Binds to the view returned by onCreateView, so it is only usable while that view exists.
    private val binding: ListingDetailsBinding by viewBinding(ListingDetailsBinding::bind) { }

    private lateinit var session: PMApplicationSession
    private lateinit var featureManager: FeatureManager
    private lateinit var gson: Gson
    private lateinit var trackingManager: EventTrackingManager
    private lateinit var listingNotificationManager: ListingNotificationManager

    private lateinit var viewModel: ListingDetailsViewModel

    private var trackingFired: Boolean = false
    @Suppress("PrivatePropertyName")
    private val footerObject: Any = Object()

    private var adapter: ListingDetailsStickyAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    private var affirmPromoText: CharSequence? = null

    private var offersToLikersOptions: OffersToLikers? = null

    private var scrollTo: String? = null
    private var moderation: Boolean = false


    // Starts at -1, which is not a valid RecyclerView adapter position.
    private var videoPosition: Int = -1
    private var isListingVideoConsumptionEnabled: Boolean = false
    private var isListingVideoConsumptionAutoPlayEnabled: Boolean = false

    private var popupWindow: ListingDetailsMenuPopup? = null

    private var bannerInfoViaJson: PromoBanner? = null

    private var contentModerationItemBinding: ContentModerationItemBinding? = null

    private var inImageZoomMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException if the fragment was created without an arguments bundle.
        val args = requireArguments()
        session = fragmentComponent.session
        featureManager = fragmentComponent.featureManager
        gson = fragmentComponent.gson
        listingNotificationManager = fragmentComponent.listingNotificationManager

        fragmentComponent.firebasePerformanceMonitoringHelper.startTrace(savedInstanceState, "listing")

        // These flags are read once at creation, so later flag changes do not reach this instance.
        isListingVideoConsumptionEnabled = featureManager.isListingVideoConsumptionEnabled
        isListingVideoConsumptionAutoPlayEnabled = featureManager.isAppListingVideoAutoPlayEnabled

        offersToLikersOptions = featureManager.offersToLikersOptions

        moderation = args.getBoolean(MODERATION_MODE, false)
        scrollTo = args.getString("SCROLL_TO")

        // Moderation mode ignores the ID argument. Otherwise ID is mandatory and requireNotNull
        // throws IllegalArgumentException with the given message, while the referrer may be null.
        val modalListingType =
            if (moderation) {
                ListingMode.ModerationDetailsMode
            } else {
                ListingMode.ListingDetailsMode(
                    requireNotNull(args.getString("ID")) { "String for \"ID\" not found." },
                    args.getString(REFERRER)
                )
            }

        trackingManager = fragmentComponent.eventTrackingManager
        // requireNotNull makes a null homeDomain fail here with IllegalArgumentException instead
        // of inside the view model.
        val viewModelFactory =
            ListingDetailViewModelFactory(
                fragmentComponent,
                modalListingType,
                requireNotNull(homeDomain),
                localExperience
            )

        // Scoped to this fragment, so an existing view model is returned across configuration
        // changes and the factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ListingDetailsViewModel::class.java)

        val bannerJsonText = args.getString(BANNER, null)

        // Malformed JSON is logged and leaves bannerInfoViaJson null, so the screen still opens
        // without a banner.
        if (bannerJsonText != null) {
            try {
                bannerInfoViaJson = fragmentComponent.gson.fromJson(bannerJsonText, PromoBanner::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.log(
                    101,
                    "onCreate: Invalid banner json: $bannerJsonText"
                )
            }
        }

        // Registers with the instance returned by getListingNotificationManager, not through the
        // field injected above.
        ListingNotificationManager.getListingNotificationManager().registerListingMessageHandler(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container itself.
        return inflater.inflate(R.layout.listing_details, container, false)
    }

    // Argument and result keys. BANNER holds JSON parsed into PromoBanner, MODERATION_MODE and
    // REFERRER choose the ListingMode, and REPORT_REASON is read from popup data.
    companion object {
        const val BANNER = "banner_json"
        const val COMMENTS = "comments"

        const val SIZE_QUANTITY = "SIZE_QUANTITY"
        const val LISTING_DETAILS = "LISTING_DETAILS"
        const val MODERATION_MODE = "MODERATION_MODE"
        const val REFERRER = "referrer_opts"
        const val REPORT_REASON = "REPORT_REASON"
    }

    // 110 continues to checkout, 113 continues to the offer flow
    private val sizeSelectorDialogFragmentListener = SizeSelectorDialogFragmentListener { requestId, size ->
        when(requestId)
        {
            110 -> viewModel.handleCheckoutFlow(size)
            113 -> viewModel.handleOfferFlow(size)
        }
    }

    // Registered in a property initializer so it exists before the fragment is created, as the
    // Activity Result API requires registration before the STARTED state.
    private val buyNowResult: ActivityResultLauncher<CommerceMode> = registerForActivityResult(CommerceResultContract()) { result ->
        when (result) {
            is PurchaseResult -> {
                // first() throws NoSuchElementException if the purchase has no line items.
                val listingId = result.container.data.lineItems.first().productId
                // Announces the edit so other listing-message handlers can refresh the purchased
                // listing.
                listingNotificationManager.fireListingEditedMessage(listingId)
                // If result.action is null, the fragment is finished.
                result.action?.let { handleSuccessAction(it) } ?: parentActivity.finishFragment(this)
            }

            is LaunchTarget -> {
                // The target URL is handed to the activity's deeplink handling.
                parentActivity.launchDeeplink(result.target.url, false)
            }

            else -> Unit
        }
    }

    // Maps the popup's ACTION string to a ListingInteraction. Unknown or missing actions fall
    // through to the empty branch and do nothing.
    private val popupWindowListener = PMPopupWindow.Listener { data ->
        when (data.getString("ACTION")) {
            "com.dravador.intents.DELETE_LISTING_ACTION" -> {
                handleListingInteraction(ListingInteraction.DeleteListing)
            }
            "com.dravador.intents.REPORT_LISTING_ACTION" -> {
                // A report must carry REPORT_REASON in the same bundle, and requireNotNull throws
                // if it is absent.
                handleListingInteraction(ListingInteraction.ReportListing(requireNotNull(data.getString(REPORT_REASON))))
            }
            "com.dravador.intents.LIST_SIMILAR_LISTING_ACTION" -> {
                // Shares ReListListing with the relist action and differs only in the
                // ListingFlowType passed.
                handleListingInteraction(ListingInteraction.ReListListing(ListingFlowType.LIST_SIMILAR_LISTING))
            }
            "com.dravador.intents.ADD_TO_BUNDLE_ACTION" -> {
                handleListingInteraction(ListingInteraction.AddToBundle())
            }
            "com.dravador.intents.BLOCK_USER_ACTION" -> {
                handleListingInteraction(ListingInteraction.BlockUser)
            }
            "com.dravador.intents.RELIST_LISTING_ACTION" -> {
                handleListingInteraction(ListingInteraction.ReListListing(ListingFlowType.RELIST_LISTING))
            }
            else -> { }
        }
    }

}
