/*
 * Lets the user pick a college through a separate search screen and, when shown, type a graduation
 * year, then hands the choice back to the caller or moves on to another page. Clicks and text
 * edits go to MyCollegeViewModel. Its uiData state is drawn into the fields, and its one-shot
 * uiEvents become results, notifications, alerts or navigation. The search screen's answer comes
 * back through onActivityResult and is fed into the view model. Back presses check
 * resultBeingPassed and whether the data changed before they offer a discard dialog. Mode carries
 * the starting values and per-mode defaults.
 */
package com.dravador.ui.fragments.college

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.databinding.FragmentMyCollegeBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnResumeIn
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.local.data.store.adapters.common.toYearString
import com.dravador.models.college.College
import com.dravador.notifications.PMNotificationManager
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import java.time.Year
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize

class MyCollegeFragment : PMFragment() {

    /**
     * Binds to the layout inflated in onCreateView, so it is read only from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentMyCollegeBinding::bind)

    /**
     * Set in onCreate, so any use before onCreate throws.
     */
    private lateinit var viewModel: MyCollegeViewModel

    /**
     * Becomes true once a result is handed back, through ReturnData or a confirmed discard. From
     * then on handleBack goes straight to the default behaviour instead of asking again.
     */
    private var resultBeingPassed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory receives this fragment, and ViewModelProvider keys the view model to it, so
        // the same instance is returned after a configuration change.
        val factory = MyCollegeViewModel.Factory(this)
        viewModel = ViewModelProvider(this, factory)[MyCollegeViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is ignored. The layout is inflated with attachToRoot false because the
        // container attaches it itself.
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(
            com.dravador.app.R.layout.fragment_my_college,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap does not edit text. It asks the view model for LaunchCollegeSearch, which is
        // handled below. The end icon clears the selection, and the observer then empties the
        // field and hides the icon.
        binding.collegeEditText.setOnClickListener { viewModel.launchCollegeSearch() }
        binding.collegeEditText.setEndIconOnClickListener { viewModel.setSelectedCollege(null) }
        // Each edit pushes the raw string, possibly null, to the view model. The observer below
        // may call setText in return, which runs this watcher again.
        binding.gradYearEditText.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.setGradYear(s?.toString())
            }
        })

        // Collected only while the view is started, so state emitted while stopped is drawn on the
        // next start.
        viewModel.uiData.onEach {
            if (it.selectedCollege != null) {
                binding.collegeEditText.editText?.setText(it.selectedCollege.name)
                binding.collegeEditText.setEndIconVisible(true)
            } else {
                binding.collegeEditText.editText?.setText("")
                binding.collegeEditText.setEndIconVisible(false)
            }

            if (it.gradYear != null) {
                // If toYearString gives null, the field keeps whatever the user typed. Otherwise
                // the cursor moves to the end, because setText would leave it at the start.
                val text = it.gradYear.toYearString()
                if (text != null) {
                    binding.gradYearEditText.editText?.setText(text)
                    binding.gradYearEditText.editText?.setSelection(text.length)
                }
            } else {
                binding.gradYearEditText.editText?.setText("")
            }

            // GONE rather than INVISIBLE, so the hidden field takes no space.
            binding.gradYearEditText.visibility = if (it.showGradYear) View.VISIBLE else View.GONE
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach {
            when (it) {
                is MyCollegeUiEvent.ReturnData -> {
                    // Set before the result is passed, so any back handling that follows skips the
                    // discard dialog.
                    resultBeingPassed = true

                    val resultIntent = Intent()
                    resultIntent.putExtra(
                        PARAM_SELECTED_COLLEGE,
                        it.selectedCollege
                    )
                    resultIntent.putExtra(
                        PARAM_GRAD_YEAR,
                        it.gradYear
                    )

                    passBackResultsV2(Activity.RESULT_OK, resultIntent)
                }

                is MyCollegeUiEvent.FireNotification -> {
                    // Sends the switch-tab action with a fixed tab index and a pop_stack flag
                    // through the notification manager.
                    PMNotificationManager.fireNotification(
                        "com.dravador.intents.SWITCH_TAB",
                        bundleOf(
                            "TAB_INDEX" to 4,
                            "pop_stack" to true
                        )
                    )
                }

                is MyCollegeUiEvent.ShowAlertMessage -> {
                    showAlertMessage(
                        null,
                        requireContext().getString(it.message),
                        null
                    )
                }

                is MyCollegeUiEvent.LaunchNextPage -> {
                    // The next page gets channel group "college" and the selected college's id as
                    // its channel type, plus the event's model.
                    getParentActivity().launchFragment(
                        bundleOf(
                            CHANNEL_GROUP to "college",
                            CHANNEL_TYPE to it.selectedCollege.id
                        ),
                        it.nextPage,
                        it.model
                    )
                }

                is MyCollegeUiEvent.LaunchCollegeSearch -> {
                    // Opened for a result under REQ_COLLEGE_SELECTION, with the current mode under
                    // "MODE". The answer comes back in onActivityResult.
                    getParentActivity().launchFragmentForResult(
                        bundleOf(
                            "MODE" to it.mode
                        ),
                        CollegeSearchFragment::class.java,
                        null,
                        this@MyCollegeFragment,
                        REQ_COLLEGE_SELECTION
                    )
                }

                else -> handleDefaults(it)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the search is handled, so a cancelled search leaves the
        // selection as it was. Missing data or a missing college throws through requireNotNull.
        if (requestCode == REQ_COLLEGE_SELECTION && resultCode == Activity.RESULT_OK) {
            val intent = requireNotNull(data)
            // API 33 has the typed getParcelableExtra. Older versions need the deprecated untyped
            // form.
            val parcelable = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(PARAM_SELECTED_COLLEGE, College::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<College>(PARAM_SELECTED_COLLEGE)
            }
            val college = requireNotNull(parcelable) { "Parcelable for \"$PARAM_SELECTED_COLLEGE\" not found." }
            viewModel.setSelectedCollege(college)
        }
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Returns true when the back press is consumed. The dialog shows only when the view model both
     * wants a passback and reports changed data; every other case falls through to the default.
     */
    override fun handleBack(): Boolean {
        if (resultBeingPassed) {
            return super.handleBack()
        } else if (viewModel.shouldPassback() && viewModel.hasInitialDataChanged()) {
            showConfirmationMessage(
                getString(R.string.college_discard_title),
                getString(R.string.college_discard_message),
                getString(R.string.discard),
                getString(R.string.no)
            ) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        resultBeingPassed = true
                        // A discard returns RESULT_CANCELED with an empty intent, so the caller
                        // gets no college or year.
                        passBackResultsV2(Activity.RESULT_CANCELED, Intent())
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            }

            // The press is consumed as soon as the dialog appears, whatever the user then chooses.
            return true
        } else {
            return super.handleBack()
        }
    }

    override fun onDestroyView() {
        // Puts back the back icon that setupToolbar replaced with a close icon, before super tears
        // the view down.
        getToolbar().setBackIcon()
        super.onDestroyView()
    }

    override fun setupToolbar() {
        super.setupToolbar()

        getToolbar().apply {
            setCloseIcon()
            // Done only tells the view model. What follows arrives as uiEvents in onViewCreated.
            setNextActionButton(getString(R.string.done)) { viewModel.onDoneClicked() }
        }

        // pageTitle is a string resource id, and it is observed only while the fragment is
        // resumed.
        viewModel.toolbarUiData.onEach {
            getToolbar().setTitle(getString(it.pageTitle))
        }.observeOnResumeIn(viewLifecycleOwner)
    }

    override fun getTrackingScreenName() = viewModel.getTrackingScreenName()

    /**
     * Starting college and year, whether the year field shows, allowEmpty and a title resource. It
     * is Parcelable, so it can travel in a Bundle. The subclasses differ by defaults: Backward and
     * UpdateAndDone default allowEmpty to true, the two Update-and-move variants to false.
     */
    sealed class Mode : Parcelable {
        abstract val currentCollege: College?
        abstract val gradYear: Year?
        abstract val showGradYear: Boolean
        abstract val allowEmpty: Boolean
        abstract val pageTitle: Int

        // @JvmOverloads gives Java callers constructors that leave out the trailing defaulted
        // parameters. forwardToCollegeSearch exists only in this mode.
        @Parcelize
        data class Backward @JvmOverloads constructor(
            override val currentCollege: College?,
            override val gradYear: Year?,
            override val showGradYear: Boolean,
            val forwardToCollegeSearch: Boolean = false,
            override val allowEmpty: Boolean = true,
            override val pageTitle: Int = R.string.my_college
        ) : Mode()

        @Parcelize
        data class UpdateAndBackward @JvmOverloads constructor(
            override val currentCollege: College?,
            override val gradYear: Year?,
            override val showGradYear: Boolean,
            override val allowEmpty: Boolean = false,
            override val pageTitle: Int = R.string.edit_my_college
        ) : Mode()

        // nextPage comes after parameters that have defaults, so @JvmOverloads can't help. The
        // secondary constructors below supply the defaults instead. For example,
        // UpdateAndForward(c, y, true, Next::class.java) gives allowEmpty false and title
        // edit_my_college.
        @Parcelize
        data class UpdateAndForward(
            override val currentCollege: College?,
            override val gradYear: Year?,
            override val showGradYear: Boolean,
            override val allowEmpty: Boolean = false,
            override val pageTitle: Int = R.string.edit_my_college,
            val nextPage: Class<out PMFragment>
        ) : Mode() {
            constructor(
                currentCollege: College?,
                gradYear: Year?,
                showGradYear: Boolean,
                nextPage: Class<out PMFragment>
            ) : this(currentCollege, gradYear, showGradYear, false, R.string.edit_my_college, nextPage)

            constructor(
                currentCollege: College?,
                gradYear: Year?,
                showGradYear: Boolean,
                allowEmpty: Boolean,
                nextPage: Class<out PMFragment>
            ) : this(currentCollege, gradYear, showGradYear, allowEmpty, R.string.edit_my_college, nextPage)
        }

        @Parcelize
        data class UpdateAndDone @JvmOverloads constructor(
            override val currentCollege: College?,
            override val gradYear: Year?,
            override val showGradYear: Boolean,
            override val allowEmpty: Boolean = true,
            override val pageTitle: Int = R.string.edit_my_college
        ) : Mode()
    }

    companion object {
        /**
         * Intent extra keys used both for the result sent back and for reading the search screen's
         * answer.
         */
        const val PARAM_SELECTED_COLLEGE = "SELECTED_COLLEGE"
        const val PARAM_GRAD_YEAR = "GRAD_YEAR"

        /**
         * Argument keys for the page launched on LaunchNextPage.
         */
        const val CHANNEL_GROUP = "CHANNEL_GROUP"
        const val CHANNEL_TYPE = "CHANNEL_TYPE"

        /**
         * Matched in onActivityResult to tell the search screen's result apart from other results.
         */
        private const val REQ_COLLEGE_SELECTION = 124
    }
}
