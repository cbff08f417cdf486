/*
 * Shows a two-choice sheet for picking where a profile picture comes from. A tap on the camera or
 * gallery text first logs a click event and then passes the chosen id back to the caller as an OK
 * result. The tracking manager is fetched in onCreate, before any view exists, so the click path
 * can rely on it.
 */
package com.dravador.ui.fragments.profilepicsource

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetProfilePicSourceBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding

class ProfilePicSourceActionSheet : PMFragment() {

  private val binding: ActionSheetProfilePicSourceBinding by viewBinding(
    ActionSheetProfilePicSourceBinding::bind
  )

  private var eventTrackingManager: EventTrackingManager? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideActionBar(true)
    eventTrackingManager = fragmentComponent.eventTrackingManager
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // The result of the super call is dropped and this layout is returned instead, and the binding
    // delegate reads from this layout.
    return inflater.inflate(R.layout.action_sheet_profile_pic_source, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The string passed here is used twice: as the tracked element name and as the returned
    // "SELECT_ID" value.
    binding.cameraTv.setOnClickListener { handleClick("camera") }
    binding.galleryTv.setOnClickListener { handleClick("gallery") }
  }

  /**
   * Tracking runs before passBackResultsV2, so the event is recorded before control leaves this
   * sheet.
   */
  private fun handleClick(sourceId: String) {
    trackClick(sourceId)
    returnResult(sourceId)
  }

  private fun trackClick(elementName: String) {
    // The !! relies on onCreate having set the manager, which happens before any view and click
    // listener exists.
    eventTrackingManager!!.track(
      "click",
      Event.getActionObject("button", elementName),
      eventScreenInfo, eventScreenProperties
    )
  }

  /**
   * The caller unpacks the choice in two steps: the "RETURNED_RESULTS" bundle extra, then its
   * "SELECT_ID" string, which is either "camera" or "gallery".
   */
  private fun returnResult(sourceId: String) {
    val bundle = bundleOf(
      "SELECT_ID" to sourceId
    )
    val intent = Intent()
    intent.putExtra("RETURNED_RESULTS", bundle)
    passBackResultsV2(Activity.RESULT_OK, intent)
  }

  override fun getTrackingScreenName() = "profile_pic_source_picker"

  override fun getTrackingType() = "action_sheet"
}
