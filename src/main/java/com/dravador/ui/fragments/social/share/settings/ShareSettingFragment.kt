/*
 * Shows whether each of five external sharing services is linked, plus a search visibility switch,
 * and routes taps on them to a ShareSettingsViewModel. In onCreate the view model is built from
 * the optional service id argument. onViewCreated then binds every row's views and starts
 * collecting the view model's connections, settings and UI event flows. A connections emission
 * redraws the rows and rebinds their click handlers. A tap logs a tracking event and calls a view
 * model handler, which answers through UI events that open unlink screens or info dialogs, report
 * errors or pass a result back. A successful return from an unlink screen (request code 196)
 * reloads the connections.
 */
package com.dravador.ui.fragments.social.share.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dravador.app.R as AppR
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.models.external.FacebookInfo
import com.dravador.models.external.InstagramInfo
import com.dravador.models.external.PinterestInfo
import com.dravador.models.external.TumblrInfo
import com.dravador.models.external.TwitterInfo
import com.dravador.models.external.isConnected
import com.dravador.resources.R
import com.dravador.ui.customviews.PMTextView
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.social.connections.manager.ExternalServiceId
import com.dravador.ui.fragments.social.networks.pinterest.PinterestBoardSettingsFragment
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent.Error
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent.FinishAutoLaunch
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent.HideUi
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent.LaunchShareUnLink
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent.LaunchSuccessInfoDialog
import com.dravador.ui.fragments.social.share.settings.ShareSettingsUiEvent.ShowUi
import com.dravador.ui.fragments.social.share.unlink.ShareSettingsUnlinkFragment
import com.dravador.ui.fragments.social.share.unlink.ShareSettingsUnlinkMode
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialog
import com.dravador.ui.fragments.twittertumblrinfo.TwitterTumblrInfoDialogViewModel
import com.dravador.utils.FeatureManager
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.handleShareConnectionErrors
import com.dravador.utils.view.holders.PinterestDialog
import kotlinx.coroutines.flow.onEach

/**
 * The view model must be created in onCreate before onViewCreated runs, because onViewCreated
 * reads its flows straight away.
 */
class ShareSettingFragment : PMFragment() {


    private val trackingManager = EventTrackingManager.getInstance()
    private val featureManager = FeatureManager.getGlobalFeatureManager()
    private lateinit var viewModel: ShareSettingsViewModel
    /**
     * Each service row has the same five views (name, connect-now text, connected text and the two
     * icons), looked up by shared child ids inside that service's container. All are lateinit and
     * assigned only in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pinterestLayout: LinearLayout
    private lateinit var twitterLayout: LinearLayout
    private lateinit var tumblrLayout: LinearLayout
    private lateinit var facebookLayout: LinearLayout
    private lateinit var instagramLayout: LinearLayout
    private lateinit var pinterestName: PMTextView
    private lateinit var twitterName: PMTextView
    private lateinit var tumblrName: PMTextView
    private lateinit var facebookName: PMTextView
    private lateinit var instagramName: PMTextView
    private lateinit var pinterestConnectNow: PMTextView
    private lateinit var twitterConnectNow: PMTextView
    private lateinit var tumblrConnectNow: PMTextView
    private lateinit var facebookConnectNow: PMTextView
    private lateinit var instagramConnectNow: PMTextView
    private lateinit var pinterestConnected: PMTextView
    private lateinit var twitterConnected: PMTextView
    private lateinit var tumblrConnected: PMTextView
    private lateinit var facebookConnected: PMTextView
    private lateinit var instagramConnected: PMTextView
    private lateinit var pinterestImageConnect: ImageView
    private lateinit var twitterImageConnect: ImageView
    private lateinit var tumblrImageConnect: ImageView
    private lateinit var facebookImageConnect: ImageView
    private lateinit var instagramImageConnect: ImageView
    private lateinit var pinterestImageConnected: ImageView
    private lateinit var twitterImageConnected: ImageView
    private lateinit var tumblrImageConnected: ImageView
    private lateinit var facebookImageConnected: ImageView
    private lateinit var instagramImageConnected: ImageView
    /**
     * Its checked state is written by the settings flow and read by its own click listener.
     */
    private lateinit var searchIndexSwitch: SwitchMaterial

    /**
     * Builds the view model from the optional "ext_service_id" argument and a fixed argument
     * bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when there are no arguments or the key is absent.
        val serviceId = arguments?.getString("ext_service_id")
        // The string is matched against each ExternalServiceId's id. A missing or unmatched value
        // gives null, which the factory receives as "no selected service".
        val selectedService = ExternalServiceId.values().firstOrNull { it.id == serviceId }
        // AUTO_LAUNCH_SUBMIT is always false here, whatever arguments the fragment was given.
        val args = Bundle().apply {
            putBoolean("AUTO_LAUNCH_SUBMIT", false)
        }
        val factory: ViewModelProvider.Factory =
            ShareSettingsViewModelFactory(selectedService, fragmentComponent, this, args)
        // Because the provider is scoped to this fragment, a recreated view reuses the same view
        // model instance and does not rerun the factory.
        viewModel = ViewModelProvider(this, factory).get(ShareSettingsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass's returned view is ignored; only the inflated share_settings_fragment
        // layout is used.
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(AppR.layout.share_settings_fragment, container, false)
        return view
    }

    /**
     * The order is: bind the views, attach the switch listener, then start the flows. Emissions
     * read the lateinit fields, so the views must be bound first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pinterestOption = view.findViewById<View>(AppR.id.share_option_pinterest)
        // Every option includes the same row layout, so the child ids repeat. Searching inside
        // each option container keeps the lookups apart; a search from the root view would only
        // find the first match.
        pinterestLayout = pinterestOption.findViewById(AppR.id.app_layout)
        pinterestName = pinterestLayout.findViewById(AppR.id.app_name)
        pinterestConnectNow = pinterestLayout.findViewById(AppR.id.app_connect_now)
        pinterestConnected = pinterestLayout.findViewById(AppR.id.app_connected)
        pinterestImageConnect = pinterestLayout.findViewById(AppR.id.app_img_connect_now)
        pinterestImageConnected = pinterestLayout.findViewById(AppR.id.app_img_connected)
        pinterestName.setText(R.string.pinterest)
        val twitterOption = view.findViewById<View>(AppR.id.share_option_twitter)
        twitterLayout = twitterOption.findViewById(AppR.id.app_layout)
        twitterName = twitterLayout.findViewById(AppR.id.app_name)
        twitterConnectNow = twitterLayout.findViewById(AppR.id.app_connect_now)
        twitterConnected = twitterLayout.findViewById(AppR.id.app_connected)
        twitterImageConnect = twitterLayout.findViewById(AppR.id.app_img_connect_now)
        twitterImageConnected = twitterLayout.findViewById(AppR.id.app_img_connected)
        twitterName.setText(R.string.twitter)
        // Unlike the other rows, the Tumblr children are found by searching the option container
        // rather than the app_layout inside it.
        val tumblrOption = view.findViewById<ViewGroup>(AppR.id.share_option_tubmlr)
        tumblrLayout = tumblrOption.findViewById(AppR.id.app_layout)
        tumblrName = tumblrOption.findViewById(AppR.id.app_name)
        tumblrConnectNow = tumblrOption.findViewById(AppR.id.app_connect_now)
        tumblrConnected = tumblrOption.findViewById(AppR.id.app_connected)
        tumblrImageConnect = tumblrOption.findViewById(AppR.id.app_img_connect_now)
        tumblrImageConnected = tumblrOption.findViewById(AppR.id.app_img_connected)
        tumblrName.setText(R.string.tumblr)
        val facebookOption = view.findViewById<View>(AppR.id.share_option_facebook)
        facebookLayout = facebookOption.findViewById(AppR.id.app_layout)
        facebookName = facebookLayout.findViewById(AppR.id.app_name)
        facebookConnectNow = facebookLayout.findViewById(AppR.id.app_connect_now)
        facebookConnected = facebookLayout.findViewById(AppR.id.app_connected)
        facebookImageConnect = facebookLayout.findViewById(AppR.id.app_img_connect_now)
        facebookImageConnected = facebookLayout.findViewById(AppR.id.app_img_connected)
        facebookName.setText(R.string.facebook)
        val instagramOption = view.findViewById<View>(AppR.id.share_option_instagram)
        instagramLayout = instagramOption.findViewById(AppR.id.app_layout)
        instagramName = instagramLayout.findViewById(AppR.id.app_name)
        instagramConnectNow = instagramLayout.findViewById(AppR.id.app_connect_now)
        instagramConnected = instagramLayout.findViewById(AppR.id.app_connected)
        instagramImageConnect = instagramLayout.findViewById(AppR.id.app_img_connect_now)
        instagramImageConnected = instagramLayout.findViewById(AppR.id.app_img_connected)
        instagramName.setText(R.string.instagram)
        searchIndexSwitch = view.findViewById(AppR.id.index_option_switch)
        // Uses a click listener rather than a checked-change listener, so only user taps reach
        // here. The programmatic isChecked assignment in the settings collector does not fire it,
        // which avoids a loop back into the view model.
        searchIndexSwitch.setOnClickListener {
            // By the time the listener runs, the click has already toggled the switch, so
            // isChecked is the new value. For example, turning it on logs search_visibility_on and
            // then passes true.
            if (searchIndexSwitch.isChecked) {
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "search_visibility_on"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            } else {
                trackingManager.track(
                    "click",
                    Event.getActionObject("button", "search_visibility_off"),
                    eventScreenInfo,
                    eventScreenProperties
                )
            }
            viewModel.onSearchIndexSwitched(searchIndexSwitch.isChecked)
        }
        // Collected with no onEach handler, so nothing here reads its values; whatever work the
        // flow does when collected runs while this observation is active.
        viewModel.connectionManagerStatus.observeOnResumeIn(viewLifecycleOwner)
        // Each emission carries all five services' info at once.
        viewModel.connections
            .onEach { conns ->
                updateTwitterInfo(conns.twitterInfo)
                updateTumblrInfo(conns.tumblrInfo)
                updateFacebookInfo(conns.facebookInfo)
                updatePinterestInfo(conns.pinterestInfo)
                updateInstaInfo(conns.instagramInfo)
                // Listeners are replaced on every emission so each lambda captures the latest
                // info. A tap therefore acts on the current connection state, not on a stale
                // snapshot.
                facebookLayout.setOnClickListener { onFacebookClick(conns.facebookInfo) }
                twitterLayout.setOnClickListener { onTwitterClick(conns.twitterInfo) }
                tumblrLayout.setOnClickListener { onTumblrClick(conns.tumblrInfo) }
                pinterestLayout.setOnClickListener { onPinterestClick(conns.pinterestInfo) }
                instagramLayout.setOnClickListener { onInstaClick(conns.instagramInfo) }
            }
            .observeOnStartIn(viewLifecycleOwner)
        viewModel.settings
            .onEach { settings -> searchIndexSwitch.isChecked = settings.searchVisibility }
            .observeOnStartIn(viewLifecycleOwner)
        // These are one-off events from the view model. Any event not matched below goes to
        // handleDefaults.
        viewModel.uiEvents.onEach {
            when (it) {
                HideUi -> {
                    // Hides or shows the whole fragment view, not a single row.
                    view.visibility = View.GONE
                }
                ShowUi -> {
                    view.visibility = View.VISIBLE
                }
                is Error -> {
                    // The false argument is forwarded unchanged to the shared error handler.
                    handleShareConnectionErrors(it.error, false)
                }
                is LaunchShareUnLink -> {
                    // Chooses the screen and arguments for an already linked service. Twitter,
                    // Tumblr, Facebook and Instagram open ShareSettingsUnlinkFragment with a
                    // matching MODE parcelable; Pinterest opens its board settings with an empty
                    // bundle. Any other id throws IllegalStateException.
                    val (fragment: Class<out PMFragment>, args: Bundle) = when (it.serviceId) {
                        ExternalServiceId.TWITTER -> ShareSettingsUnlinkFragment::class.java to Bundle().apply {
                            putParcelable(
                                "MODE",
                                ShareSettingsUnlinkMode.Twitter
                            )
                        }
                        ExternalServiceId.TUMBLR -> ShareSettingsUnlinkFragment::class.java to Bundle().apply {
                            putParcelable(
                                "MODE",
                                ShareSettingsUnlinkMode.Tumblr
                            )
                        }
                        ExternalServiceId.FACEBOOK -> ShareSettingsUnlinkFragment::class.java to Bundle().apply {
                            putParcelable(
                                "MODE",
                                ShareSettingsUnlinkMode.Facebook
                            )
                        }
                        ExternalServiceId.PINTEREST -> PinterestBoardSettingsFragment::class.java to Bundle()
                        ExternalServiceId.INSTAGRAM -> ShareSettingsUnlinkFragment::class.java to Bundle().apply {
                            putParcelable(
                                "MODE",
                                ShareSettingsUnlinkMode.Instagram
                            )
                        }
                        else -> throw IllegalStateException("Flow should not end up in this state as we don't have any other links")
                    }
                    // Request code 196 is the one onActivityResult checks, so a RESULT_OK return
                    // from either screen reloads the connections.
                    parentActivity.launchFragmentForResult(args, fragment, null, this, 196)
                }
                is LaunchSuccessInfoDialog -> {
                    // Shown after a successful connect. Twitter and Tumblr share one dialog class
                    // and differ only in DIALOG_MODE, Pinterest uses its own dialog, and other
                    // services show nothing.
                    when (it.serviceId) {
                        ExternalServiceId.TWITTER -> {
                            val args = bundleOf(
                                "DIALOG_MODE" to TwitterTumblrInfoDialogViewModel.DialogMode.TWITTER,
                                "SHOW_SHORT_DESC" to false
                            )
                            // SHOW_SHORT_DESC is false for both Twitter and Tumblr. The 244 passed
                            // here is not handled in onActivityResult, so closing the dialog
                            // triggers no reload.
                            parentActivity.launchAsDialog(
                                args,
                                TwitterTumblrInfoDialog::class.java,
                                null,
                                this,
                                244
                            )
                        }
                        ExternalServiceId.TUMBLR -> {
                            val args = bundleOf(
                                "DIALOG_MODE" to TwitterTumblrInfoDialogViewModel.DialogMode.TUMBLR,
                                "SHOW_SHORT_DESC" to false
                            )
                            parentActivity.launchAsDialog(
                                args,
                                TwitterTumblrInfoDialog::class.java,
                                null,
                                this,
                                244
                            )
                        }
                        ExternalServiceId.PINTEREST -> {
                            val dialog = PinterestDialog()
                            // POST_CONN mode is set before show so the dialog opens in that mode;
                            // its click listener only dismisses it.
                            dialog.current_mode = PinterestDialog.PINTEREST_DIALOG_MODE.POST_CONN
                            dialog.setClickListener {
                                dialog.dismiss()
                            }
                            // The service id string is used as the fragment tag.
                            dialog.show(parentFragmentManager, it.serviceId.id)
                        }
                        else -> {}
                    }
                }
                is FinishAutoLaunch -> {
                    // Returns the outcome to the caller with RESULT_OK every time. Success or
                    // failure travels in the "success" extra, next to the service id under the
                    // same "ext_service_id" key this fragment reads in onCreate.
                    val result = Intent()
                    val extras = Bundle().apply {
                        putString("ext_service_id", it.autoConnectService.id)
                        putBoolean("success", it.result)
                    }
                    result.putExtras(extras)
                    passBackResultsV2(Activity.RESULT_OK, result)
                }
                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)

    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.sharing_settings)
    }

    /**
     * Only RESULT_OK with request code 196 is acted on. Any other code, or a cancelled result,
     * leaves the rows unchanged until the connections flow emits again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                196 -> viewModel.loadConnections()
            }
        }
    }

    /**
     * A row counts as connected only when isConnected is true and the info is non-null. The null
     * check also lets externalUserName be read without a null-safe call. When connected, the
     * connect-now pair is hidden, the connected pair is shown and the handle appears. Otherwise
     * the reverse applies, and the old connected text stays in the now hidden view.
     */
    private fun updateTwitterInfo(twitterInfo: TwitterInfo?) {
        val isConnected = twitterInfo.isConnected
        if (isConnected && twitterInfo != null) {
            twitterConnectNow.visibility = View.GONE
            twitterConnected.visibility = View.VISIBLE
            twitterImageConnect.visibility = View.GONE
            twitterImageConnected.visibility = View.VISIBLE
            twitterConnected.text = twitterInfo.externalUserName
        } else {
            twitterConnectNow.visibility = View.VISIBLE
            twitterConnected.visibility = View.GONE
            twitterImageConnect.visibility = View.VISIBLE
            twitterImageConnected.visibility = View.GONE
        }
    }

    /**
     * Facebook shows the fixed "connected" string instead of a user name; the visibility rules
     * match the other rows.
     */
    private fun updateFacebookInfo(facebookInfo: FacebookInfo?) {
        val isConnected = facebookInfo.isConnected
        if (isConnected && facebookInfo != null) {
            facebookConnectNow.visibility = View.GONE
            facebookConnected.visibility = View.VISIBLE
            facebookImageConnect.visibility = View.GONE
            facebookImageConnected.visibility = View.VISIBLE
            facebookConnected.setText(R.string.connected)
        } else {
            facebookConnectNow.visibility = View.VISIBLE
            facebookConnected.visibility = View.GONE
            facebookImageConnect.visibility = View.VISIBLE
            facebookImageConnected.visibility = View.GONE
        }
    }

    /**
     * Same rules as the Twitter row: a connected account shows externalUserName.
     */
    private fun updateTumblrInfo(tumblrInfo: TumblrInfo?) {
        val isConnected = tumblrInfo.isConnected
        if (isConnected && tumblrInfo != null) {
            tumblrConnectNow.visibility = View.GONE
            tumblrConnected.visibility = View.VISIBLE
            tumblrImageConnect.visibility = View.GONE
            tumblrImageConnected.visibility = View.VISIBLE
            tumblrConnected.text = tumblrInfo.externalUserName
        } else {
            tumblrConnectNow.visibility = View.VISIBLE
            tumblrConnected.visibility = View.GONE
            tumblrImageConnect.visibility = View.VISIBLE
            tumblrImageConnected.visibility = View.GONE
        }
    }

    /**
     * Same rules as the Twitter row: a connected account shows externalUserName.
     */
    private fun updatePinterestInfo(pinterestInfo: PinterestInfo?) {
        val isConnected = pinterestInfo.isConnected
        if (isConnected && pinterestInfo != null) {
            pinterestConnectNow.visibility = View.GONE
            pinterestConnected.visibility = View.VISIBLE
            pinterestImageConnect.visibility = View.GONE
            pinterestImageConnected.visibility = View.VISIBLE
            pinterestConnected.text = pinterestInfo.externalUserName
        } else {
            pinterestConnectNow.visibility = View.VISIBLE
            pinterestConnected.visibility = View.GONE
            pinterestImageConnect.visibility = View.VISIBLE
            pinterestImageConnected.visibility = View.GONE
        }
    }

    /**
     * Same rules as the Twitter row: a connected account shows externalUserName.
     */
    private fun updateInstaInfo(instaInfo: InstagramInfo?) {
        val isConnected = instaInfo.isConnected
        if (isConnected && instaInfo != null) {
            instagramConnectNow.visibility = View.GONE
            instagramConnected.visibility = View.VISIBLE
            instagramImageConnect.visibility = View.GONE
            instagramImageConnected.visibility = View.VISIBLE
            instagramConnected.text = instaInfo.externalUserName
        } else {
            instagramConnectNow.visibility = View.VISIBLE
            instagramConnected.visibility = View.GONE
            instagramImageConnect.visibility = View.VISIBLE
            instagramImageConnected.visibility = View.GONE
        }
    }

    /**
     * A "connect" click is tracked only when the service is not connected; a tap on a linked row
     * is not tracked. Either way the possibly null info goes to the view model, which decides
     * between connecting and emitting an event such as LaunchShareUnLink.
     */
    private fun onPinterestClick(pinterestInfo: PinterestInfo?) {
        val isConnected = pinterestInfo.isConnected
        if (!isConnected) {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "pn_connect"),
                eventScreenInfo,
                eventScreenProperties
            )
        }
        viewModel.handlePinterestClick(pinterestInfo)
    }

    /**
     * Tracks tw_connect only when not connected, then always forwards the info to the view model.
     */
    private fun onTwitterClick(twitterInfo: TwitterInfo?) {
        val isConnected = twitterInfo.isConnected
        if (!isConnected) {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "tw_connect"),
                eventScreenInfo,
                eventScreenProperties
            )
        }
        viewModel.handleTwitterClick(twitterInfo)
    }

    /**
     * Tracks tm_connect only when not connected, then always forwards the info to the view model.
     */
    private fun onTumblrClick(tumblrInfo: TumblrInfo?) {
        val isConnected = tumblrInfo.isConnected
        if (!isConnected) {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "tm_connect"),
                eventScreenInfo,
                eventScreenProperties
            )
        }
        viewModel.handleTumblrClick(tumblrInfo)
    }

    /**
     * Forwards the Instagram info straight to the view model with no tracking call.
     */
    private fun onInstaClick(instaInfo: InstagramInfo?) {
        viewModel.handleInstagramClick(instaInfo)
    }

    /**
     * Tracks fb_connect only when not connected. The view model call also takes the fixed integer
     * 7 along with the info.
     */
    private fun onFacebookClick(facebookInfo: FacebookInfo?) {
        val isConnected = facebookInfo.isConnected
        if (!isConnected) {
            trackingManager.track(
                "click",
                Event.getActionObject("button", "fb_connect"),
                eventScreenInfo,
                eventScreenProperties
            )
        }
        viewModel.handleFacebookClick(facebookInfo, 7)
    }

    /**
     * This screen name is returned for tracking; the click events above are sent with
     * eventScreenInfo and eventScreenProperties.
     */
    override fun getTrackingScreenName(): String {
        return "sharing_settings"
    }
}
