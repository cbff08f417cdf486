/*
 * Shows the list of report reasons for a story and returns the picked reason to the target
 * fragment. One click listener maps each row's view id to a ReportReason. It logs a click event
 * that merges the target's screen properties with a cause property, then passes RESULT_OK with the
 * reason stored under RESULT_SELECTED_REASON. The resultsPassed flag links the click path to
 * onDismiss: closing without a pick reports RESULT_CANCELED, and either path blocks the other from
 * sending a second result.
 */
package com.dravador.stories.consumption.ui.item.options

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravador.app.R
import com.dravador.stories.consumption.model.ReportReason
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith

class ReportStoryReasonsBottomSheet : PMFragment() {

    /**
     * Raised before any result is sent, so passBackResultsV2 runs at most once per sheet.
     */
    private var resultsPassed = false

    /**
     * Assigned in onCreate, so no click can be handled before that.
     */
    private lateinit var trackingManager: EventTrackingManager

    private val reportReasonClickListener = View.OnClickListener { view ->
        val reason = when (view.id) {
            R.id.offensive_content -> ReportReason.OFFENSIVE_CONTENT
            R.id.spam -> ReportReason.SPAM
            R.id.harassment -> ReportReason.HARASSMENT
            R.id.promoting_replicas -> ReportReason.PROMOTING_REPLICAS
            R.id.transaction_off_dravador -> ReportReason.TRANSACTION_OFF_DRAVADOR
            else -> null
        }

        // An unrecognised view id yields null and only dismisses the sheet, without sending a
        // result from this listener.
        reason?.let {
            // With no target fragment, the event carries only the cause property. For example, a
            // Spam tap sends the target's properties plus cause = "spam".
            val parentEventScreenProperties = pmTargetFragment?.eventScreenProperties ?: eventPropertiesOf()
            val myProperties: EventProperties<String, Any> = eventPropertiesOf("cause" to reason.getPropertyValue())

            trackingManager.track(
                "click",
                Event.getActionObject("list_item", "report_reason"),
                eventScreenInfo,
                parentEventScreenProperties.mergeWith(myProperties)
            )

            // Set before passing back, so a later onDismiss does not also send RESULT_CANCELED.
            resultsPassed = true

            val intent = Intent()
            intent.putExtra(RESULT_SELECTED_REASON, reason)
            passBackResultsV2(Activity.RESULT_OK, intent)
        } ?: dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackingManager = EventTrackingManager.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        hideActionBar(true)
        return inflater.inflate(R.layout.fragment_report_story_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.offensive_content).setOnClickListener(reportReasonClickListener)
        view.findViewById<TextView>(R.id.spam).setOnClickListener(reportReasonClickListener)
        view.findViewById<TextView>(R.id.harassment).setOnClickListener(reportReasonClickListener)
        view.findViewById<TextView>(R.id.promoting_replicas).setOnClickListener(reportReasonClickListener)
        view.findViewById<TextView>(R.id.transaction_off_dravador).setOnClickListener(reportReasonClickListener)
    }

    /**
     * Any dismissal that did not go through a reason click reports RESULT_CANCELED with an empty
     * Intent, so the caller always receives exactly one result.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!resultsPassed) {
            resultsPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
    }

    /**
     * Gives the cause value used in tracking. The when has no else branch, so adding a
     * ReportReason constant will not compile until it gets a value here.
     */
    private fun ReportReason.getPropertyValue(): String {
        return when (this) {
            ReportReason.OFFENSIVE_CONTENT -> "offensive_content"
            ReportReason.SPAM -> "spam"
            ReportReason.HARASSMENT -> "harassment"
            ReportReason.PROMOTING_REPLICAS -> "promoting_replicas"
            ReportReason.TRANSACTION_OFF_DRAVADOR -> "transaction_off_dravador"
        }
    }

    companion object {
        /**
         * Extra key under which the chosen ReportReason is placed in the RESULT_OK Intent.
         */
        const val RESULT_SELECTED_REASON = "RESULT_SELECTED_REASON"
    }

    override fun getTrackingScreenName(): String = "select_report_reason"
}
