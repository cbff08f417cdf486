/*
 * Shows the splash layout, hides the toolbar, paints a burgundy status bar, and turns
 * SplashViewModel events into navigation or analytics. onCreate builds the ViewModel through its
 * Factory and takes the tracking manager from fragmentComponent. onViewCreated then subscribes to
 * uiEvents, so LaunchSigningScreen and TrackFeatureFailure reach handleSplashEvent. The ViewModel
 * picks the landing screen, and this fragment only launches it through the host PMActivity.
 */
package com.dravador.splash

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.bar.status.StatusBarColorHandler
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.onEach

class SplashFragment : PMFragment() {

    override fun getTrackingScreenName(): String = "splash"
    /**
     * Both lateinit fields are assigned in onCreate, and reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SplashViewModel
    private lateinit var trackingManager: EventTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingManager = fragmentComponent.eventTrackingManager
        viewModel = ViewModelProvider(
            this,
            SplashViewModel.Factory(this),
        )[SplashViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is bound to viewLifecycleOwner rather than to the fragment itself, and
        // events that are not SplashEvent fall through to handleDefaults.
        viewModel.uiEvents
            .onEach { uiEvent ->
                when (uiEvent) {
                    is SplashEvent -> handleSplashEvent(uiEvent)
                    else -> handleDefaults(uiEvent)
                }
            }
            .observeOnResumeIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.isVisible = false
    }

    override fun getStatusBarColorHandler(activity: FragmentActivity): StatusBarColorHandler {
        return object : StatusBarColorHandler {
            @ColorRes val color: Int = com.dravador.resources.R.color.burgundy

            @RequiresApi(Build.VERSION_CODES.M)
            @SuppressLint("NewApi")
            override fun setStatusBarColor() {
                val window = activity.window
                val decor = window.decorView

                // Without this flag the window does not draw its own status bar background, so the
                // statusBarColor set below would not show.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(activity, color)
                // Masking out only the light-status-bar bit with and/inv keeps every other
                // visibility flag and gives light icons on the dark burgundy bar.
                decor.systemUiVisibility =
                    decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    private fun handleSplashEvent(uiEvent: SplashEvent) {
        when (uiEvent) {
            is SplashEvent.LaunchSigningScreen -> {
                // The cast expects the host to be a PMActivity. The screen class is passed as a
                // Java class, and the domain goes under the key "domain", which is null if the
                // event carried none.
                val activity = requireActivity() as PMActivity
                val bundle = bundleOf("domain" to uiEvent.domain)
                activity.launchFragment(bundle, uiEvent.screen.java, null)
            }

            is SplashEvent.TrackFeatureFailure ->
                trackingManager.track(
                    "view",
                    Event.getScreenObject("system_error", "visitor_feature_settings"),
                    eventScreenInfo,
                    eventScreenProperties
                )
        }
    }

}
