/*
 * Lets the user pick a college filter (their own college, another searched college, or all
 * colleges) and returns that pick to whatever launched this screen. Clicks go to
 * SelectCollegeViewModel. Its uiData state decides which rows show and how they are highlighted.
 * Its uiEvents either hand a result back or open MyCollegeFragment or CollegeSearchFragment. Those
 * child screens answer through onActivityResult with a College, which goes back into the view
 * model so it can emit the final result. resultBeingPassed ties the back key to this result flow.
 */
package com.dravador.ui.fragments.college

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.dravador.app.databinding.FragmentSelectCollegeBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.font.Fonts
import com.dravador.models.college.College
import com.dravador.resources.R
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class SelectCollegeFragment :
    PMFragment() {

    private val binding by viewBinding(FragmentSelectCollegeBinding::bind)
    private lateinit var fonts: Fonts

    /**
     * Set once any result, OK or cancelled, has been passed back; handleBack checks it so that a
     * later back press falls through to normal navigation instead of sending a second result.
     */
    private var resultBeingPassed = false

    private lateinit var viewModel: SelectCollegeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created in onCreate so it exists before onViewCreated subscribes to
        // its flows and before getTrackingScreenName reads from it.
        viewModel = ViewModelProvider(
            this,
            SelectCollegeViewModel.Factory(this),
        ).get()
        fonts = fragmentComponent.fonts
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_select_college, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            editMyCollegeBtn.setOnClickListener { viewModel.launchEditMyCollege() }
            myCollegeUnselectedBtn.setOnClickListener { viewModel.launchEditMyCollege() }
            allCollegeBtn.setOnClickListener {
                viewModel.setSelectedCollegeAndReturnData(null)
            }

            // Listeners are rebound on every emission so each click uses the latest data snapshot
            // rather than the one present when the view was created.
            viewModel.uiData
                .onEach { data ->
                    with(binding) {
                        otherCollegeText.setOnClickListener {
                            viewModel.setSelectedCollegeAndReturnData(data.selectedCollege)
                        }

                        myCollegeSelectedLayout.setOnClickListener {
                            viewModel.setSelectedCollegeAndReturnData(data.myCollege)
                        }

                        otherCollegesBtn.setOnClickListener {
                            viewModel.launchCollegeSearch(selectedCollege = data.selectedCollege)
                        }

                        myCollegeSelectedLayout.visibility = if (data.myCollege != null) View.VISIBLE else View.GONE
                        myCollegeUnselectedBtn.visibility = if (data.myCollege == null) View.VISIBLE else View.GONE
                        // The other-college row shows only when there is a selection and it is not
                        // the user's own college, because the own college already has its own row.
                        otherCollegeText.visibility = if (data.selectedCollege != null && !viewModel.isMyCollege(data.selectedCollege)) View.VISIBLE else View.GONE
                        allCollegeBtn.visibility = if (data.showAllOptions) View.VISIBLE else View.GONE

                        // A null selection means all colleges, so that button gets a burgundy
                        // check tint and a semibold font; otherwise its check is tinted
                        // transparent, which hides it.
                        if (data.selectedCollege == null) {
                            allCollegeBtn.compoundDrawables.first().setTint(ContextCompat.getColor(requireContext(), R.color.burgundy))
                            allCollegeBtn.typeface = fonts.quasimoda.semiBold
                            allCollegeBtn.setTextColor(requireContext().getColor(R.color.burgundy))
                        } else {
                            allCollegeBtn.compoundDrawables.first().setTint(ContextCompat.getColor(requireContext(), R.color.transparent))
                            allCollegeBtn.setTextColor(requireContext().getColor(com.raltetia.roktsdk.R.color.black))
                            allCollegeBtn.typeface = fonts.quasimoda.regular
                        }

                        if (data.myCollege != null) {
                            myCollegeSelectedName.text = data.myCollege.name

                            // isMyCollege receives the selection even when it is null; the check
                            // icon is shown by tinting it burgundy and hidden by tinting it
                            // transparent.
                            if (viewModel.isMyCollege(data.selectedCollege)) {
                                myCollegeSelectedCheck.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(myCollegeSelectedCheck.context, R.color.burgundy))
                                myCollegeSelectedName.setTextColor(requireContext().getColor(R.color.burgundy))
                            } else {
                                myCollegeSelectedCheck.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(myCollegeSelectedCheck.context, R.color.transparent))
                                myCollegeSelectedName.setTextColor(requireContext().getColor(R.color.gray600))
                            }
                        }

                        if (data.selectedCollege != null) {
                            if (!viewModel.isMyCollege(data.selectedCollege)) {
                                otherCollegeText.text = data.selectedCollege.name
                            }
                        }
                    }
                }
                .observeOnStartIn(viewLifecycleOwner)

            viewModel.uiEvents
                .onEach { event ->
                    when (event) {
                        is SelectCollegeUiEvent.ReturnData -> {
                            // Set before passing back, so a back press that follows goes straight
                            // to the base back handling.
                            resultBeingPassed = true
                            passBackResultsV2(
                                Activity.RESULT_OK,
                                Intent().apply {
                                    // This is the same key onActivityResult reads from the child
                                    // screens, so one key carries a College in both directions.
                                    putExtra("SELECTED_COLLEGE", event.selectedCollege)
                                }
                            )
                        }

                        is SelectCollegeUiEvent.LaunchEditMyCollege -> parentActivity.launchFragmentForResult(
                            bundleOf(
                                "MODE" to event.mode
                            ),
                            MyCollegeFragment::class.java,
                            null,
                            this@SelectCollegeFragment,
                            124
                        )

                        is SelectCollegeUiEvent.LaunchCollegeSearch -> parentActivity.launchFragmentForResult(
                            bundleOf(
                                "MODE" to event.mode
                            ),
                            CollegeSearchFragment::class.java,
                            null,
                            this@SelectCollegeFragment,
                            124
                        )

                        else -> handleDefaults(event)
                    }
                }
                .observeUiEventIn(viewLifecycleOwner)
        }
    }

    /**
     * Both child screens are launched with request code 124, so this one branch handles either of
     * them; a cancelled or other result is ignored and the current selection stays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            // An OK result must carry an intent with a College under "SELECTED_COLLEGE";
            // requireNotNull throws if either one is missing.
            val intent = requireNotNull(data)
            // On API 33 and later the typed getParcelableExtra overload is used; older releases
            // fall back to the untyped, deprecated one.
            val parcelableExtra: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("SELECTED_COLLEGE", College::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("SELECTED_COLLEGE")
            }
            val college = requireNotNull(parcelableExtra) {
                "Parcelable for \"SELECTED_COLLEGE\" not found."
            } as College
            // The returned college goes through the view model instead of straight back, so that
            // the view model emits ReturnData and the college is passed back as this screen's
            // result.
            viewModel.setSelectedCollegeAndReturnData(college)
        }
    }

    /**
     * Returning true consumes the press. Once resultBeingPassed is set, either by an earlier back
     * press or by ReturnData, the base class handles back.
     */
    override fun handleBack(): Boolean {
        // The first back press hands a cancelled result back instead of leaving directly
        return if (resultBeingPassed) super.handleBack()
        else {
            resultBeingPassed = true
            passBackResultsV2(Activity.RESULT_CANCELED, Intent())

            true
        }
    }

    /**
     * Reads from the view model, so this must not be called before onCreate has run.
     */
    override fun getTrackingScreenName(): String = viewModel.getTrackingScreenName()

    override fun setupToolbar() {
        super.setupToolbar()

        setTitle(getString(R.string.select_college))
    }
}
