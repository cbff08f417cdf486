/*
 * Lets the user choose a sold-date filter, either all dates or a custom range, and sends that
 * choice back to the caller as an activity-style result. onCreate reads the "sold_date" payload
 * from the arguments and builds SoldDateSelectViewModel through its factory. onViewCreated
 * connects two Material date pickers and the option rows to view-model calls. The view model
 * replies in two ways: uiModel states, which switch check marks, text colors and the range panel,
 * and one-off uiEvents, which either return the result or show a message. The toolbar Apply button
 * calls onApplyClicked, and that call is what leads to the PassBackResults event.
 */
package com.dravador.my.orders.filters.solddate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.dravador.app.databinding.FragmentSoldDateBinding
import com.dravador.core.string.getString
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.my.orders.models.SoldDate
import com.dravador.resources.R
import com.dravador.ui.PMActivity
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.viewBinding

import kotlinx.coroutines.flow.onEach

class SoldDateSelectorFragment : PMFragment() {

    /**
     * The binding is valid only while the fragment's view exists, so it is used only from
     * onViewCreated and the listeners set up there.
     */
    private val binding by viewBinding(FragmentSoldDateBinding::bind)

    private lateinit var viewModel: SoldDateSelectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the key is missing, the payload is null and is passed to the factory as is, so the
        // view model decides what no prior selection means.
        val payload = requireArguments().getParcelable<SoldDate>("sold_date")
        // The view model is scoped to this fragment, so it survives configuration changes and
        // keeps the current selection.
        viewModel = ViewModelProvider(
            this,
            SoldDateSelectViewModelFactory(
                fragmentComponent,
                payload
            )
        ).get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated by its id here, and the viewBinding delegate binds to this root
        // when binding is first used.
        return inflater.inflate(com.dravador.app.R.layout.fragment_sold_date, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentActivity = requireActivity() as PMActivity

        // DateValidatorPointBackward.now() disables every day after today, so neither end of the
        // range can be a future date.
        val fromDatePickerConstraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .build()

        val fromDatePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.select_start_date)
            .setCalendarConstraints(fromDatePickerConstraints)
            .build()
            .apply {
                // A positive click passes the picker's selection, a Long in UTC milliseconds, to
                // the view model as the start of the range.
                addOnPositiveButtonClickListener {
                    // Every way of closing the dialog re-enables the row, because the row's click
                    // handler disabled it while the dialog was open.
                    binding.fromContainer.isEnabled = true
                    viewModel.onStartDateSelected(it)
                }
                addOnCancelListener {
                    binding.fromContainer.isEnabled = true
                }
                addOnDismissListener {
                    binding.fromContainer.isEnabled = true
                }
                addOnNegativeButtonClickListener {
                    binding.fromContainer.isEnabled = true
                }
            }

        val toDatePickerConstraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .build()

        val toDatePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.select_end_date)
            .setCalendarConstraints(toDatePickerConstraints)
            .build()
            .apply {
                // This works the same way as the start picker, but the selection goes to
                // onEndDateSelected as the end of the range.
                addOnPositiveButtonClickListener {
                    binding.toContainer.isEnabled = true
                    viewModel.onEndDateSelected(it)
                }
                addOnCancelListener {
                    binding.toContainer.isEnabled = true
                }
                addOnDismissListener {
                    binding.toContainer.isEnabled = true
                }
                addOnNegativeButtonClickListener {
                    binding.toContainer.isEnabled = true
                }
            }

        binding.fromContainer.setOnClickListener {
            // The row is disabled before show so a quick double tap cannot show the same picker
            // instance twice, since one fragment instance can be added only once.
            binding.fromContainer.isEnabled = false
            fromDatePicker.show(currentActivity.supportFragmentManager, tag)
        }

        binding.toContainer.setOnClickListener {
            binding.toContainer.isEnabled = false
            toDatePicker.show(currentActivity.supportFragmentManager, toDatePicker.toString())
        }

        // These two rows only change the mode; nothing is returned to the caller until Apply is
        // pressed.
        binding.allDatesContainer.setOnClickListener { viewModel.onAllDateSelected() }
        binding.customRangeContainer.setOnClickListener { viewModel.onCustomRangeSelected() }

        // Events are collected only while the view lifecycle is active, because observeUiEventIn
        // ties collection to viewLifecycleOwner.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is SoldDateSelectViewModel.SoldDateUiEvent.PassBackResults -> {
                    val bundle = Intent()
                    // The result uses the same "sold_date" key that onCreate reads, so the caller
                    // can reopen this screen with the payload it received.
                    bundle.putExtra("sold_date", event.soldDate)
                    passBackResultsV2(Activity.RESULT_OK, bundle)
                }
                is SoldDateSelectViewModel.SoldDateUiEvent.Error -> {
                    showAutoHideSuccessMessage(
                        getString(
                            currentActivity,
                            event.errorMessage,
                        )
                    )
                }
            }
        }.observeUiEventIn(viewLifecycleOwner)

        // uiModel drives all visual state: AllRange is a single object matched by equality, while
        // CustomRange is a class that carries both dates.
        viewModel.uiModel.observe(viewLifecycleOwner) {
            when (it) {
                SoldDateSelectViewModel.SolDateUiModel.AllRange -> {
                    binding.customRangeOptionsContainer.visibility = View.GONE
                    // INVISIBLE, not GONE, keeps the hidden check mark's space so the rows do not
                    // shift when the mode changes.
                    binding.customRangeCheckMark.visibility = View.INVISIBLE
                    binding.allCheckMark.visibility = View.VISIBLE
                    binding.allSoldDateText.setTextColor(
                        ContextCompat.getColor(
                            currentActivity,
                            R.color.burgundy,
                        )
                    )

                    binding.customSoldDateText.setTextColor(
                        ContextCompat.getColor(
                            currentActivity,
                            R.color.black500,
                        )
                    )
                }
                is SoldDateSelectViewModel.SolDateUiModel.CustomRange -> {
                    binding.customRangeOptionsContainer.visibility = View.VISIBLE
                    binding.customRangeCheckMark.visibility = View.VISIBLE
                    binding.allCheckMark.visibility = View.INVISIBLE

                    binding.allSoldDateText.setTextColor(
                        ContextCompat.getColor(
                            currentActivity,
                            R.color.black500,
                        )
                    )
                    binding.customSoldDateText.setTextColor(
                        ContextCompat.getColor(
                            currentActivity,
                            R.color.burgundy,
                        )
                    )

                    // Each date is shown through its displayString, which the core getString
                    // helper resolves with the activity context.
                    binding.selectedStartDate.text =
                        getString(currentActivity, it.fromDate.displayString)
                    binding.selectedEndDate.text =
                        getString(currentActivity, it.toDate.displayString)
                }
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(R.string.select_sold_dates)

        // Set up next action
        requireNotNull(toolbar.nextActionButton).apply {
            visibility = View.VISIBLE
            setText(getString(R.string.apply).uppercase())
            // Apply asks the view model to commit the selection; the result returns as a
            // PassBackResults event to the collector above.
            setOnClickListener { viewModel.onApplyClicked() }
        }
    }
}
