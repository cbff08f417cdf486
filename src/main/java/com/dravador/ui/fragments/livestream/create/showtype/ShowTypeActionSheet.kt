/*
 * Shows a choice between a live show and a silent show and hands the pick back to the fragment
 * that opened it. Both option rows share one click handler. It maps the tapped view's id to a
 * ShowType, records a click event, then returns RESULT_OK with the type stored under
 * PMSelectedShowTypeKey. Cancel returns RESULT_CANCELED with an empty Intent. Screen tracking
 * reuses the opener's screen properties.
 */
package com.dravador.ui.fragments.livestream.create.showtype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravador.app.R
import com.dravador.app.databinding.ActionSheetShowTypeBinding
import com.dravador.models.livestream.ShowType
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.view.viewBinding

class ShowTypeActionSheet : PMFragment() {

    private val binding: ActionSheetShowTypeBinding by viewBinding(ActionSheetShowTypeBinding::bind)

    /**
     * Falls back to an empty property set when there is no target fragment, so tracking never gets
     * null.
     */
    override fun getTrackingProperties(): EventProperties<String, Any> {
        return this.getPMTargetFragment()?.eventScreenProperties ?: eventPropertiesOf()
    }

    override fun getTrackingScreenName(): String = "show_type"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideActionBar(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.action_sheet_show_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.liveShow.setOnClickListener(::handleOnTypeClicked)
        binding.silentShow.setOnClickListener(::handleOnTypeClicked)

        binding.cancel.setOnClickListener {
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())
        }
    }

    private fun handleOnTypeClicked(view: View) {
        // Any view other than the two option rows throws; onViewCreated wires only those two rows
        // to this handler.
        val showType = when (view.id) {
            R.id.live_show -> ShowType.LIVE
            R.id.silent_show -> ShowType.SILENT
            else -> throw IllegalStateException("invalid view ${view.id}")
        }

        trackClick(showType.toTrackingTitle())

        passBackResultsV2(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(PMSelectedShowTypeKey, showType)
            }
        )
    }

    private fun ShowType.toTrackingTitle(): String {
        // There is no else branch, so this covers every ShowType value; for example, SILENT is
        // tracked as silent_show.
        return when (this) {
            ShowType.LIVE -> "live_show"
            ShowType.SILENT -> "silent_show"
        }
    }

    private fun trackClick(elementName: String) {
        eventTrackingManager.track("click", Event.getActionObject("button", elementName), eventScreenInfo,eventScreenProperties)
    }

}

/**
 * The opener reads the chosen ShowType from the result Intent under this key.
 */
const val PMSelectedShowTypeKey = "SHOW_TYPE"
