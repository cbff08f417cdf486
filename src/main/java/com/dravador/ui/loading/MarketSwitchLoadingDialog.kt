/*
 * Shows a non-cancelable loading screen with no toolbar while the app switches to another market,
 * then either reports an error or applies the new market and refreshes the hosting activity.
 * onCreate reads the market id and an optional deferred deep link from the arguments, resolves the
 * Market from the cached list and builds the ViewModel through its factory with the current
 * session. onViewCreated sets the message text and marks the animation as ended, which makes the
 * ViewModel emit its result, then observes that one-shot event. On success the session experience
 * is reset, and the activity refresh and any deep link run in a posted Handler callback.
 */
package com.dravador.ui.loading

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.core.EventObserver
import com.dravador.utils.meta_data.Market
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.model.ActionErrorContext
import com.dravador.utils.cache.MarketListCacheHelper
import com.dravador.app.R as AppR

class MarketSwitchLoadingDialog : PMFragment() {

    private lateinit var market : Market

    private lateinit var switchLoadingViewModel: MarketSwitchLoadingViewModel
    private lateinit var session : PMApplicationSession
    private lateinit var handler : Handler
    private var deepLink : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handler() with no looper binds to the current thread's looper, and onCreate runs on the
        // main thread, so posted work runs there too.
        handler = Handler()
        isCancelable = false
        this.fragmentType = PMFragment.FRAGMENT_TYPE.REGULAR
        // A missing market id makes requireNotNull throw IllegalArgumentException, so callers must
        // always pass ARGS_MARKET. The deep link is optional and stays null when it is absent.
        val marketId = requireNotNull(arguments?.getString(ARGS_MARKET))
        deepLink = arguments?.getString(ARGS_DEFERRED_DEEP_LINK)
        market = MarketListCacheHelper.getMarket(marketId)
        session  = PMApplicationSession.GetPMSession()
        val factory = MarketSwitchLoadingViewModelFactory(
            session = session,
            market = market,
            deepLink = deepLink
        )
        switchLoadingViewModel = ViewModelProvider(
            this,
            factory
        )[MarketSwitchLoadingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            AppR.layout.fragment_market_switch_loading,
            container,
            false
        )
    }

    override fun onViewCreated(view: View , savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val loadingText: TextView = view.findViewById(AppR.id.market_loading_text)
        val marketName = market.getDisplayName()
        view.setBackgroundResource(R.color.transparent)

        loadingText.text = context.getString(R.string.switch_to_market , marketName)
        // Setting this runs the ViewModel's loadFinished, which sets the Success event. LiveData
        // then delivers that latest value once the observer below becomes active.
        switchLoadingViewModel.animationEnded = true

        switchLoadingViewModel.switchExperienceLiveData.observe(
            viewLifecycleOwner,
            EventObserver{ result ->
                when (result) {
                    is UiModel.Error -> {
                        val apiError = result.apiError
                        showError(
                            ActionErrorContext(
                                apiError,
                                null,
                                getString(R.string.error),
                                ActionErrorContext.Severity.LOW
                            )
                        ) {
                            dismiss()
                        }
                    }
                    is UiModel.Success ->{
                        session.resetAppExperience(result.marketId, result.domain)
                        // The work is posted rather than run inline, so the refresh happens after
                        // the current observer callback returns. If the fragment is no longer
                        // attached to a PMActivity, both the refresh and the deep link are
                        // skipped.
                        handler.post {
                            val activity: PMActivity? = this.activity as? PMActivity
                            activity?.let {
                                activity.refeshAppContent()
                                val deepLink = result.deepLink
                                // Null or blank deep links are skipped, so only a real link is
                                // launched, and only after the refresh.
                                if (!deepLink.isNullOrBlank()) {
                                    it.launchDeeplink(deepLink, true)
                                }
                            }
                        }

                    }
                }
            }
        )
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Hides the toolbar that the base class sets up, so only the loading layout shows.
        getToolbar()?.visibility = View.GONE
    }

    companion object {
        const val ARGS_MARKET = "ARGS_MARKET"
        const val ARGS_DEFERRED_DEEP_LINK = "ARGS_DEFERRED_DEEP_LINK"
    }
}
