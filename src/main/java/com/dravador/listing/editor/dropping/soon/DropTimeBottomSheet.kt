/*
 * Shows a bottom sheet with a date-and-time picker, used for either a drop time or a livestream
 * start time. Picker changes go to DropTimeViewModel. Its LiveData set up the picker and the apply
 * button. When it emits a result, the chosen time is returned in an intent with RESULT_OK.
 */
package com.dravador.listing.editor.dropping.soon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider

import com.dravador.app.databinding.BottomSheetDropTimeBinding
import com.dravador.core.EventObserver
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.FeatureManager
import com.dravador.utils.view.viewBinding

class DropTimeBottomSheet: PMFragment() {

    private val binding: BottomSheetDropTimeBinding by viewBinding(BottomSheetDropTimeBinding::bind)
    private lateinit var viewModel: DropTimeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so it exists before onViewCreated wires listeners to it. Because
        // this fragment owns it, the same instance survives view recreation. The fragment and its
        // arguments are handed to the factory.
        viewModel = ViewModelProvider(
            this,
            DropTimeViewModel.Factory(
                FeatureManager.getGlobalFeatureManager().getDroppingSoonFeature(),
                fragmentComponent.hourFormatProvider,
                this,
                arguments
            )
        )[DropTimeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is ignored, and the sheet always inflates its own layout, which the
        // viewBinding delegate binds.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.bottom_sheet_drop_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dropTimePicker.dateTimeListener = { year, month, dayOfMonth, clockOfDay ->
            viewModel.onChange(year, month, dayOfMonth, clockOfDay)
        }

        binding.applyDropTime.setOnClickListener {
            viewModel.apply()
        }

        // Read once, not observed, and destructured into a string resource id and a View
        // visibility constant.
        viewModel.getUiValues().let { (title, footerVisibility) ->
            binding.dropTimeTitle.text = getString(title)
            binding.dropTimeFooterContainer.visibility = footerVisibility
        }

        // The picker is set up again each time a config is emitted.
        viewModel.dateTimeConfig.observe(viewLifecycleOwner) {
            binding.dropTimePicker.init(it, fragmentComponent.timeFormatter)
        }

        viewModel.selectedDateTime.observe(viewLifecycleOwner) {
            // With no selection, the button is disabled and shows the mode's prompt in place of
            // the apply label. For example, in LIVESTREAM_START_TIME it shows the start-time
            // prompt.
            binding.applyDropTime.isEnabled = it != null

            val notSelectedText = when (viewModel.mode) {
                Mode.DROPPING_SOON -> com.dravador.resources.R.string.select_valid_drop_time
                Mode.LIVESTREAM_START_TIME -> com.dravador.resources.R.string.select_valid_start_time
            }

            binding.applyDropTime.setText(
                if (it != null) com.dravador.resources.R.string.apply
                else notSelectedText
            )
        }

        viewModel.result.observe(viewLifecycleOwner, EventObserver {
            val intent = Intent().apply {
                putExtra(RESULT_SELECTED_TIME, it)
            }
            passBackResultsV2(Activity.RESULT_OK, intent)
        })
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Hides the shared toolbar only after the base setup has run.
        toolbar?.isGone = true
    }

    /**
     * minuteInterval is the mode's step in minutes: 30 for drops and 1 for livestream starts. It
     * is not read in this class.
     */
    enum class Mode(val minuteInterval: Int) {
        DROPPING_SOON(30),
        LIVESTREAM_START_TIME(1)
    }

    companion object {
        /**
         * The extra key under which the chosen time is put in the result intent.
         */
        const val RESULT_SELECTED_TIME = "RESULT_SELECTED_TIME"
    }
}
