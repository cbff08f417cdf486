/*
 * Shows a screen asking the user to update the app, with a button that logs a click event and
 * opens the app's Play Store page. Both the message text and the tracking screen name depend on a
 * Mode read from the fragment arguments in onCreate. That value must therefore be set before the
 * view is built or the screen name is requested.
 */
package com.dravador.ui.fragments.upgrade

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.FragmentUpgradeAppBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.ExternalAppUtils
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.viewBinding

class UpgradeAppFragment : PMFragment() {

  private val binding by viewBinding(FragmentUpgradeAppBinding::bind)
  private lateinit var mode: Mode

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The log-in pages open it with no arguments; no arguments or no MODE entry fall back to OTHER.
    val bundle = arguments ?: Bundle.EMPTY
    // The class-typed getSerializable exists only from API 33 (TIRAMISU), so older versions use
    // the untyped call with a nullable cast.
    mode = (
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getSerializable("MODE", Mode::class.java)
        else bundle.getSerializable("MODE") as Mode?
        ) ?: Mode.OTHER
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(R.layout.fragment_upgrade_app, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.updateAppUpdateButton.setOnClickListener {
      eventTrackingManager.track("click", Event.getActionObject("button", "update_now"), eventScreenInfo, null)
      ExternalAppUtils.launchDravadorPlayStore(view.context)
    }

    binding.updateMessage.text = when (mode) {
      Mode.POSH_SHOWS -> getString(com.dravador.resources.R.string.update_required_posh_shows)
      Mode.OTHER -> getString(com.dravador.resources.R.string.update_app_text)
    }
  }

  override fun setupToolbar() {
    super.setupToolbar()
    toolbar?.setTitle(getString(com.dravador.resources.R.string.update_app_title))
  }

  /**
   * POSH_SHOWS reports a fixed screen name, while OTHER keeps whatever the base fragment reports.
   */
  override fun getTrackingScreenName(): String = when (mode) {
    Mode.POSH_SHOWS -> "force_app_upgrade"
    Mode.OTHER -> super.getTrackingScreenName()
  }

  enum class Mode {
    POSH_SHOWS, OTHER
  }
}
