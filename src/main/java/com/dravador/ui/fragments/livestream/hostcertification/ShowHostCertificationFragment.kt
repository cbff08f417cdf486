/*
 * Runs a three-step host certification flow: an intro, a step with two requirement checkboxes, and
 * a step with five checkboxes and a submit button. The view model owns the current step, which
 * buttons are enabled and what happens next. The fragment only forwards clicks, checkbox changes
 * and link taps to it, then renders what it emits. A success dialog is launched for a result, and
 * the NextAction returned from that dialog is handed back to the view model. Passing back a cancel
 * or next-action result sets resultPassed, after which back presses fall through to the default
 * handling.
 */
package com.dravador.ui.fragments.livestream.hostcertification

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.dravador.app.databinding.FragmentShowHostCertificationBinding
import com.dravador.core.error.BaseErrorData
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.UiEvent
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.livestream.hostcertification.ShowHostCertificationViewModel.ShowHostCertificationUiEvent
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.showError
import com.dravador.utils.view.viewBinding

import java.io.Serializable

import kotlinx.coroutines.flow.onEach

class ShowHostCertificationFragment : PMFragment() {

  companion object {
    /**
     * Links the success dialog launch to its result; onActivityResult ignores any other request
     * code.
     */
    private const val REQUEST_CODE = 1672348204
  }

  private val viewModel by viewModels<ShowHostCertificationViewModel> {
    ShowHostCertificationViewModel.Factory(this)
  }
  private val binding by viewBinding(FragmentShowHostCertificationBinding::bind)
  /**
   * Never reset once true. While false, handleBack sends every back press to the view model.
   */
  private var resultPassed = false

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The base view is discarded. This layout is inflated directly and bound lazily through
    // binding.
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(com.dravador.app.R.layout.fragment_show_host_certification, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // These buttons only ask the view model to move or verify. The visible step changes only when
    // state emits into updateState.
    binding.step0.getStarted.setOnClickListener {
      viewModel.moveTo(ShowHostCertificationViewModel.State.Step1)
    }
    binding.step1.next.setOnClickListener {
      viewModel.moveTo(ShowHostCertificationViewModel.State.Step2)
    }
    binding.step2.submit.setOnClickListener {
      viewModel.verifyHost()
    }

    // Each checkbox passes its view id, so the view model can tell which requirement changed. The
    // results come back through isStep1Enabled and isStep2Enabled.
    binding.step1.step1CheckboxRequirement1.setOnCheckedChangeListener(::onStep1CheckChanged)
    binding.step1.step1CheckboxRequirement2.setOnCheckedChangeListener(::onStep1CheckChanged)

    binding.step2.step2CheckboxRequirement1.setOnCheckedChangeListener(::onStep2CheckChanged)
    binding.step2.step2CheckboxRequirement2.setOnCheckedChangeListener(::onStep2CheckChanged)
    binding.step2.step2CheckboxRequirement3.setOnCheckedChangeListener(::onStep2CheckChanged)
    binding.step2.step2CheckboxRequirement4.setOnCheckedChangeListener(::onStep2CheckChanged)
    binding.step2.step2CheckboxRequirement5.setOnCheckedChangeListener(::onStep2CheckChanged)

    // Link taps inside the confirmation text go to the view model rather than being opened here.
    // The step 2 text also gets the bold font.
    binding.step1.step1ConfirmMessage1.setLinkString(
      com.dravador.resources.R.string.host_certification_step_1_confirm_1,
      viewModel.step1Links,
    ) { _, url -> viewModel.onLinkClicked(url) }

    binding.step2.step2ConfirmMessage4.setLinkString(
      com.dravador.resources.R.string.host_certification_step_2_confirm_4,
      viewModel.step2Links,
      fragmentComponent.fonts.quasimoda.bold,
    ) { _, url -> viewModel.onLinkClicked(url) }

    // Flow-specific events are matched first, and UiEvent.Error shows the tracked error popup. Any
    // other event goes to handleDefaults.
    viewModel.uiEvents
      .onEach { event ->
        when (event) {
          is ShowHostCertificationUiEvent -> when (event) {
            is ShowHostCertificationUiEvent.Cancel -> cancel()
            is ShowHostCertificationUiEvent.ReturnNextActionResult -> returnNextActionResult(event.nextAction)
            is ShowHostCertificationUiEvent.Launch.Screen.MappPage -> launchMappPage(event.url)
            is ShowHostCertificationUiEvent.Launch.Dialog.CertificationSuccess -> showCertificationSuccess()
          }
          is UiEvent.Error -> showCertificationError(event.errorData)
          else -> handleDefaults(event)
        }
      }
      .observeUiEventIn(viewLifecycleOwner)

    viewModel.isStep1Enabled
      .onEach { enabled -> binding.step1.next.isEnabled = enabled }
      .observeOnStartIn(viewLifecycleOwner)
    viewModel.isStep2Enabled
      .onEach { enabled -> binding.step2.submit.isEnabled = enabled }
      .observeOnStartIn(viewLifecycleOwner)
    viewModel.state
      .onEach(::updateState)
      .observeOnStartIn(viewLifecycleOwner)
  }

  override fun onDestroyView() {
    // setupToolbar swapped in a close icon, so the back icon is restored when this view goes away.
    toolbar?.setBackIcon()
    super.onDestroyView()
  }

  override fun setupToolbar() {
    super.setupToolbar()
    toolbar?.setCloseIcon()
    // The close button finishes the fragment directly and skips handleBack and the view model.
    toolbar?.setLeftButtonOnClickListener {
      this.parentActivity.finishFragment(this)
    }
  }

  override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
    return PMFragment.TAB_BAR_VISIBILITY.HIDE
  }

  override fun handleBack(): Boolean {
    // Returning true consumes the press, so the fragment stays open unless the view model itself
    // acts.
    return if (!resultPassed) {
      viewModel.handleBack()
      true
    } else {
      super.handleBack()
    }
  }

  override fun getTrackingScreenName(): String {
    return viewModel.getTrackingScreenName()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // All three checks must pass, so canceled results or results without data are dropped. A
    // matching result missing the NEXT_ACTION extra makes requireNotNull throw
    // IllegalArgumentException.
    if (resultCode == Activity.RESULT_OK && data != null && requestCode == REQUEST_CODE) {
      val nextActionResult = requireNotNull(
        if (Build.VERSION.SDK_INT >= 33) {
          data.getSerializableExtra("NEXT_ACTION", NextAction::class.java)
        } else {
          @Suppress("DEPRECATION")
          data.getSerializableExtra("NEXT_ACTION") as NextAction?
        }
      ) { "Serializable for \"NEXT_ACTION\" not found." }
      viewModel.onCompletion(nextActionResult)
    }
  }

  private fun updateState(state: ShowHostCertificationViewModel.State) = with(binding) {
    // Runs on every state emission, so each step change records a screen view. Resume tracking is
    // turned off in fireOnResumeViewTracking.
    trackScreenViewEvent()
    setTitle(this@ShowHostCertificationFragment.getString(state.screenTitle))

    // At most one step layout is visible. A state equal to none of the three hides all of them.
    step0.root.isVisible = state == ShowHostCertificationViewModel.State.Step0
    step1.root.isVisible = state == ShowHostCertificationViewModel.State.Step1
    step2.root.isVisible = state == ShowHostCertificationViewModel.State.Step2
  }

  private fun onStep1CheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
    viewModel.onStep1CheckChanged(buttonView.id, isChecked)
  }

  private fun onStep2CheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
    viewModel.onStep2CheckChanged(buttonView.id, isChecked)
  }

  private fun cancel() {
    // Set before the result is passed, so any later back press uses the default handling.
    resultPassed = true
    passBackResultsV2(Activity.RESULT_CANCELED, Intent())
  }

  private fun returnNextActionResult(nextAction: NextAction?) {
    resultPassed = true
    val intent = Intent()
    // The cast selects the Serializable overload of putExtra. The key matches the one read in
    // onActivityResult.
    intent.putExtra("NEXT_ACTION", nextAction as Serializable?)
    passBackResultsV2(Activity.RESULT_OK, intent)
  }

  private fun showCertificationError(errorData: BaseErrorData) {
    // The same screen object is passed to both the view and the click tracking, so both events
    // name the same popup.
    val screenObject = Event.getScreenObject("popup", "error_shows_cert_flow")
    trackDialogView(screenObject)
    showError(errorData) {
      trackDialogClick(screenObject, DialogInterface.BUTTON_POSITIVE, "ok")
    }
  }

  private fun showCertificationSuccess() {
    // Passing this fragment and REQUEST_CODE sends the dialog's result to onActivityResult here.
    parentActivity.launchAsDialog(
      null,
      HostCertificationCompleteDialog::class.java,
      null,
      this,
      REQUEST_CODE,
      PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_FULLSCREEN,
    )
  }

  private fun launchMappPage(url: String) {
    // The page URL is passed under the "URL" key.
    parentActivity?.launchFragment(
      bundleOf("URL" to url),
      MappPageFragment::class.java,
      null,
    )
  }

  private fun trackDialogView(screenObject: Event.EventDetails) {
    eventTrackingManager.track("view", screenObject, eventScreenInfo, eventScreenProperties)
  }

  private fun trackDialogClick(
    screenObject: Event.EventDetails,
    button: Int,
    @Suppress("SameParameterValue") positive: String = "yes",
    negative: String = "no",
  ) {
    // Only the positive and negative buttons map to action objects, and any other button throws.
    // For example, the error popup passes BUTTON_POSITIVE with "ok", which yields a button action
    // named "ok".
    val actionObject = when (button) {
      DialogInterface.BUTTON_POSITIVE -> Event.getActionObject("button", positive)
      DialogInterface.BUTTON_NEGATIVE -> Event.getActionObject("button", negative)
      else -> throw IllegalStateException("Unknown click: $button")
    }
    eventTrackingManager.track("click", actionObject, screenObject, null)
  }

  /**
   * Returning false keeps the base class from firing its resume view tracking, since updateState
   * already tracks each screen.
   */
  override fun fireOnResumeViewTracking(): Boolean {
    return false
  }
}
