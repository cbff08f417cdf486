/*
 * Shows a sheet of reasons for reporting or muting one live show comment, based on the
 * ChatMode.Comment passed in under "MODE". onCreate must read that mode first, because the title,
 * the tracking properties and the returned result all depend on it. Hosts and co-hosts see a
 * muting title, and viewers see a reporting title. Each of the four reason buttons shares one
 * handler, which returns RESULT_OK with the mode and the lowercase reason. Cancel returns
 * RESULT_CANCELED.
 */
package com.dravador.ui.fragments.livestream.moderation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetReportPoshShowCommentBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.viewBinding

class ReportPoshShowCommentActionSheet : PMFragment() {

  private val binding by viewBinding(ActionSheetReportPoshShowCommentBinding::bind)
  /**
   * Set once in onCreate. Reading it earlier throws UninitializedPropertyAccessException, but
   * every read here happens later, in onViewCreated, tracking or click handling.
   */
  private lateinit var mode: ChatMode.Comment

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    hideActionBar(true)

    // Throws IllegalStateException if the fragment was created without arguments.
    val arguments = requireArguments()
    // The type-safe getParcelable overload exists only from API 33 on
    val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
      arguments.getParcelable("MODE", ChatMode.Comment::class.java)
    } else {
      @Suppress("DEPRECATION")
      arguments.getParcelable("MODE")
    }
    // A missing "MODE" throws IllegalArgumentException with the given message. The cast narrows
    // the untyped result from the pre-33 call to ChatMode.Comment.
    mode = requireNotNull(parcelable) { "Parcelable for \"MODE\" not found." } as ChatMode.Comment
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    return inflater.inflate(R.layout.action_sheet_report_posh_show_comment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This when has no else branch, so it compiles only while Host, CoHost and Viewer cover every
    // subtype. A new subtype needs a title branch here.
    binding.title.text = when (mode) {
      is ChatMode.Comment.Host,
      is ChatMode.Comment.CoHost -> getString(com.dravador.resources.R.string.please_select_reason_for_muting)
      is ChatMode.Comment.Viewer -> getString(com.dravador.resources.R.string.please_select_reason_for_reporting)
    }

    // The four reason buttons share one handler that tells them apart by view id.
    binding.spam.setOnClickListener(this::handleOnActionClicked)
    binding.offlineTransaction.setOnClickListener(this::handleOnActionClicked)
    binding.offensiveComment.setOnClickListener(this::handleOnActionClicked)
    binding.harassment.setOnClickListener(this::handleOnActionClicked)

    binding.cancel.setOnClickListener {
      trackClick("cancel")
      passBackResultsV2(Activity.RESULT_CANCELED, Intent())
    }
  }

  override fun getTrackingScreenName() = "live_show_moderation_menu_for_viewer"

  override fun getTrackingProperties(): EventProperties<String, Any> {
    // Starts from the target fragment's properties, or an empty set when there is no target. For
    // example, when mode.userId is non-null the merged result also carries "user_id" with that id.
    // When it is null, the properties pass through unchanged.
    return (pmTargetFragment?.getEventScreenProperties() ?: eventPropertiesOf()).let { props ->
      when (val userId = mode.userId) {
        null -> props
        // Add the reported user's id when it is known
        else -> props.mergeWith(eventPropertiesOf("user_id" to userId))
      }
    }
  }

  private fun handleOnActionClicked(view: View) {
    // Any id not listed here throws IllegalStateException.
    val action = when (view.id) {
      R.id.spam -> ReportAction.SPAM
      R.id.harassment -> ReportAction.HARASSMENT
      R.id.offensive_comment -> ReportAction.OFFENSIVE_COMMENT
      R.id.offline_transaction -> ReportAction.OFFLINE_TRANSACTION
      else -> error("invalid view ${view.id}")
    }

    trackClick(action.trackingName)

    // Returns the same mode object it received, next to the reason name. For example, HARASSMENT
    // becomes "harassment".
    val resultData = bundleOf(
      "MODE" to mode,
      "SELECTED_REASON" to action.name.lowercase(),
    )

    passBackResultsV2(Activity.RESULT_OK, Intent().apply { putExtra("RETURNED_RESULTS", resultData) })
  }

  /**
   * Logs a "click" on a button named elementName, along with this sheet's screen info and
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
