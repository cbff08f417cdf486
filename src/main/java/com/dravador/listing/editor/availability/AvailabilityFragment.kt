/*
 * Shows the three availability options of the listing editor and lets the user pick one. Taps are
 * tracked and then passed to AvailabilityViewModel. The fragment draws what comes back through
 * three LiveData streams: which rows are visible, which one is selected, and one-off actions. A
 * "dropping soon" tap opens DropTimeBottomSheet. Its chosen time comes back through
 * onActivityResult into viewModel.onSelectedTime. Each final choice is handed back to the caller
 * as an Intent under AVAILABILITY_RESULT with RESULT_OK. The view model is created in onCreate, so
 * it exists before onViewCreated observes it.
 */
package com.dravador.listing.editor.availability

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.FragmentEditorAvailabilityBinding
import com.dravador.core.EventObserver
import com.dravador.listing.editor.dropping.soon.DropTimeBottomSheet
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.view.viewBinding
import java.time.ZonedDateTime

class AvailabilityFragment : PMFragment() {
    private val binding by viewBinding(FragmentEditorAvailabilityBinding::bind)
    /**
     * Set in onCreate, before any view callback reads it.
     */
    private lateinit var viewModel: AvailabilityViewModel
    private lateinit var trackingManager: EventTrackingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingManager = EventTrackingManager.getInstance()
        // The fragment arguments become the factory's default args, so the view model's
        // SavedStateHandle can read ARGS_SELECTED_AVAILABILITY and ARGS_INITIAL_STATUS from them.
        val factory = AvailabilityViewModel.Factory(this, requireArguments())
        viewModel = ViewModelProvider(this, factory).get(AvailabilityViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated without attaching it to the container. The lazy binding later binds
        // to this returned view.
        return inflater.inflate(R.layout.fragment_editor_availability, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The info page address is built on the environment's web base URL, so it follows
        // whichever environment is configured.
        val learnMoreSubscriptTagUrl =
            fragmentComponent.environment.baseUrls.web +
                "/mapp/availability_info"
        val timeFormatter = fragmentComponent.timeFormatter

        // A tap on the embedded link opens the URL in an in-app page, passing it under the "URL"
        // argument.
        binding.learnMore.setLinkString(
            R.string.availability_learn_more_link, listOf(learnMoreSubscriptTagUrl)
        ) { _, url ->
            val args = bundleOf("URL" to url)
            (requireActivity() as PMActivity).launchFragment(
                args, MappPageFragment::class.java, null
            )
        }

        val forSale = binding.forSale
        val notForSale = binding.notForSale
        val droppingSoon = binding.droppingSoon

        // For sale and not for sale end the screen at once through a ReturnData action. Dropping
        // soon only opens the picker first.
        forSale.setOnClickListener {
            trackingManager.track(
                "click", Event.getActionObject("list_item", "for_sale"),
                getEventScreenInfo(), eventScreenProperties
            )
            viewModel.forSale()
        }
        notForSale.setOnClickListener {
            trackingManager.track(
                "click", Event.getActionObject("list_item", "not_for_sale"),
                getEventScreenInfo(), eventScreenProperties
            )
            viewModel.notForSale()
        }
        droppingSoon.setOnClickListener {
            trackingManager.track(
                "click", Event.getActionObject("list_item", "coming_soon"),
                getEventScreenInfo(), eventScreenProperties
            )
            viewModel.dropTime()
        }

        // Hidden rows use GONE, so they take no space in the layout.
        viewModel.visibility.observe(viewLifecycleOwner) {
            forSale.visibility = if (it.forSale) View.VISIBLE else View.GONE
            notForSale.visibility = if (it.notForSale) View.VISIBLE else View.GONE
            droppingSoon.visibility = if (it.droppingSoon) View.VISIBLE else View.GONE
        }

        // For ForSale or NotForSale, the dropping-soon row goes back to its prompt text so that no
        // stale drop time is left on it. For DroppingSoon, that row shows the chosen date and
        // time.
        viewModel.availability.observe(viewLifecycleOwner) { availability ->
            when (availability) {
                is Availability.ForSale -> {
                    toggleSelection(forSale, notForSale, droppingSoon)
                    droppingSoon.setText(R.string.drops_select_drop_time)
                }
                is Availability.NotForSale -> {
                    toggleSelection(notForSale, forSale, droppingSoon)
                    droppingSoon.setText(R.string.drops_select_drop_time)
                }
                is Availability.DroppingSoon -> {
                    toggleSelection(droppingSoon, forSale, notForSale)
                    val dropTime = availability.selectedDropTime
                    // Minutes are shown only when they are non-zero. For example, 14:00 has minute
                    // 0 and is shown without minutes, while 14:30 shows them.
                    val showMinutes = dropTime.minute > 0
                    droppingSoon.text = getString(
                        R.string.drops_long_format,
                        timeFormatter.date(dropTime),
                        timeFormatter.time(dropTime, showMinutes),
                    )
                }
            }
        }

        // Actions arrive wrapped in Event and are unwrapped through EventObserver.
        viewModel.action.observe(viewLifecycleOwner, EventObserver { action ->
            val activity = requireActivity() as PMActivity
            when (action) {
                is Action.LaunchDropTimePicker -> {
                    // The current drop time is passed to the picker. It is null unless the
                    // availability is already DroppingSoon.
                    val args = bundleOf(
                        "ARGS_SELECTED_TIME" to action.selectedDropTime
                    )
                    // The dialog targets this fragment with DROP_TIME_REQUEST_CODE, so the picked
                    // time comes back to onActivityResult below.
                    activity.launchAsDialog(
                        args, DropTimeBottomSheet::class.java, null,
                        this@AvailabilityFragment, DROP_TIME_REQUEST_CODE,
                        PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET
                    )
                }
                is Action.ReturnData -> {
                    val intent = Intent().apply {
                        putExtra(AVAILABILITY_RESULT, action.availability)
                    }
                    // The chosen availability is sent back to the caller with RESULT_OK.
                    passBackResultsV2(Activity.RESULT_OK, intent)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled result or one without data leaves the availability unchanged. Other request
        // codes are left to the superclass.
        if (requestCode == DROP_TIME_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedTime = data.getSerializableExtra("RESULT_SELECTED_TIME") as ZonedDateTime
                viewModel.onSelectedTime(selectedTime)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        toolbar?.title = getString(R.string.availability)
    }

    /**
     * The selected row gets burgundy text, a burgundy-tinted icon on its right and a semi-bold
     * face. Every unselected row is reset to black text, no drawables and a regular face.
     */
    private fun toggleSelection(selected: TextView, vararg unselected: TextView) {
        val fonts = fragmentComponent.fonts
        val context = requireContext()
        val burgundyColor = ContextCompat.getColor(context, R.color.textColorBurgundy)
        val blackColor = ContextCompat.getColor(context, R.color.textColorBlack)

        // Calling mutate() before tinting keeps the tint off other users of the same drawable
        // resource.
        val icon = ContextCompat.getDrawable(context, R.drawable.icon_selected)?.mutate()?.also {
            DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.textColorBurgundy))
        }

        selected.setTextColor(burgundyColor)
        selected.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        selected.typeface = fonts.quasimoda.semiBold

        unselected.forEach {
            it.setTextColor(blackColor)
            // Zero resource IDs clear all four compound drawables.
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            it.typeface = fonts.quasimoda.regular
        }
    }

    override fun getTrackingScreenName(): String {
        return "availability"
    }

    companion object {
        /**
         * Argument keys that the view model reads from its SavedStateHandle, plus the result extra
         * key.
         */
        const val ARGS_SELECTED_AVAILABILITY = "ARGS_SELECTED_AVAILABILITY"
        const val ARGS_INITIAL_STATUS = "ARGS_INITIAL_STATUS"
        const val AVAILABILITY_RESULT = "AVAILABILITY_RESULT"
        /**
         * Matched in onActivityResult to pick out the drop-time picker's result.
         */
        private const val DROP_TIME_REQUEST_CODE = 1595321872
    }
}
