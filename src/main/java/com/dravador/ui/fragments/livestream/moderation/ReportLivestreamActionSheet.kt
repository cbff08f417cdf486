/*
 * Shows a sheet of reasons for reporting a livestream and returns the choice to whoever opened it.
 * All seven reason buttons go through one click handler, which turns the tapped view's id into a
 * ReportAction. The handler logs a click event and then returns RESULT_OK. The result Intent holds
 * a bundle under "RETURNED_RESULTS", and that bundle holds the lowercase action name under
 * "SELECTED_REASON". Cancel logs "cancel" and returns RESULT_CANCELED with an empty Intent.
 */
package com.dravador.ui.fragments.livestream.moderation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetReportLivestreamBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.viewBinding

class ReportLivestreamActionSheet : PMFragment() {
  /**
   * Read only from onViewCreated onward and in the click handlers, after the layout inflated in
   * onCreateView exists.
   */
  private val binding by viewBinding(ActionSheetReportLivestreamBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    hideActionBar(true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.action_sheet_report_livestream, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Every reason button shares one handler that tells them apart by view id. A new button
    // therefore needs a listener here and a matching branch in handleOnActionClicked.
    binding.nudity.setOnClickListener(this::handleOnActionClicked)
    binding.harassment.setOnClickListener(this::handleOnActionClicked)
    binding.gambling.setOnClickListener(this::handleOnActionClicked)
    binding.deceptive.setOnClickListener(this::handleOnActionClicked)
    binding.offlineTransaction.setOnClickListener(this::handleOnActionClicked)
    binding.notAllowed.setOnClickListener(this::handleOnActionClicked)
    binding.unsafeActivities.setOnClickListener(this::handleOnActionClicked)

    binding.cancel.setOnClickListener {
      trackClick("cancel")
      passBackResultsV2(Activity.RESULT_CANCELED, Intent())
    }
  }

  override fun getTrackingScreenName() = "live_show_moderation_menu"

  override fun getTrackingProperties(): EventProperties<String, Any> {
    // Reuses the target fragment's screen properties, or an empty set when there is no target.
    return pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
  }

  private fun handleOnActionClicked(view: View) {
    // An id with no branch throws IllegalStateException through error().
    val action = when (view.id) {
      R.id.nudity -> ReportAction.NUDITY
      R.id.harassment -> ReportAction.HARASSMENT
      R.id.gambling -> ReportAction.GAMBLING
      R.id.deceptive -> ReportAction.DECEPTIVE
      R.id.offline_transaction -> ReportAction.OFFLINE_TRANSACTION
      R.id.not_allowed -> ReportAction.NOT_ALLOWED
      R.id.unsafe_activities -> ReportAction.UNSAFE_ACTIVITIES
      else -> error("invalid view ${view.id}")
    }

    trackClick(action.trackingName)

    // The enum name is lowercased, so OFFLINE_TRANSACTION is sent back as "offline_transaction".
    val resultData = bundleOf(
      "SELECTED_REASON" to action.name.lowercase(),
    )

    passBackResultsV2(Activity.RESULT_OK, Intent().apply { putExtra("RETURNED_RESULTS", resultData) })
  }

  /**
   * Sends a "click" event for a button named elementName, along with this sheet's screen info and
   * properties.
   */
  private fun trackClick(elementName: String) {
    eventTrackingManager.track(
      "click",
      Event.getActionObject(
        "button",
        elementName,
      ),
      eventScreenInfo,
      eventScreenProperties,
    )
  }
}
