/*
 * Shows the choices for leaving a live show. End and support-another-show each log a click event
 * and pass an ExitOption back in a result intent, while cancel only dismisses. Tracking uses the
 * target fragment's screen properties when there are any.
 */
package com.dravador.ui.fragments.livestream.exit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dravador.app.R
import com.dravador.app.databinding.BottomSheetShowExitBinding
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.viewBinding

class ShowExitBottomSheet : PMFragment() {
    /**
     * The binding is bound to the view inflated in onCreateView, so it is used only from
     * onViewCreated onward.
     */
    private val binding: BottomSheetShowExitBinding by viewBinding(BottomSheetShowExitBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.bottom_sheet_show_exit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.endShow.setOnClickListener {
            trackClick("end_show")
            returnResult(ExitOption.END)
        }

        binding.supportShow.setOnClickListener {
            trackClick("support_another_show")
            returnResult(ExitOption.SUPPORT_SHOW)
        }

        binding.cancel.setOnClickListener {
            // Dismissing here sends no result and logs no click event.
            this@ShowExitBottomSheet.dismiss()
        }
    }

    override fun getTrackingProperties(): EventProperties<String, Any> {
        // Uses an empty property set when there is no target fragment or when it has no screen
        // properties.
        return (this.getPMTargetFragment()?.eventScreenProperties ?: eventPropertiesOf())
    }

    private fun returnResult(option: ExitOption) {
        // The caller reads the option as a Serializable enum under "SELECTION", inside the bundle
        // stored under the "RETURNED_RESULTS" extra. Both keys have to match on the receiving
        // side.
        val returnedResults = bundleOf(
            "SELECTION" to option
        )
        val i = Intent()
        i.putExtra("RETURNED_RESULTS", returnedResults)
        passBackResultsV2(Activity.RESULT_OK, i)
    }

    private fun trackClick(elementName: String) {
        eventTrackingManager.track(
            "click",
            Event.getActionObject("button", elementName),
            getEventScreenInfo(),
            getTrackingProperties()
        )
    }

    override fun getTrackingScreenName() = "end_live_show_options"

    enum class ExitOption {
        /**
         * The order and names of the constants are part of the result contract, because the enum
         * is sent by serialization.
         */
        END, SUPPORT_SHOW
    }
}
