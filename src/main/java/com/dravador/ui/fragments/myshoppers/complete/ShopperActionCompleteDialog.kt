/*
 * Shows a popup after a shopper action flow finishes and routes the user's next choice. onCreate
 * reads the BaseActionFlow from fragment data and the completed count from arguments, then builds
 * the view model through its factory; it dismisses instead when no flow is present. onViewCreated
 * wires four buttons that log a click and then delegate to the view model. It passes a
 * ReturnResult's shopperActionType back as an OK result, and applies each ui state to the header
 * texts and the visibility of the three bundle buttons. Tracking tags events with the flow's
 * trackingCause.
 */
package com.dravador.ui.fragments.myshoppers.complete

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravador.app.R
import com.dravador.app.databinding.DialogShopperActionCompleteBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.myshoppers.model.BaseActionFlow
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.getString
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class ShopperActionCompleteDialog : PMFragment() {

  private val binding by viewBinding(DialogShopperActionCompleteBinding::bind)
  private lateinit var viewModel: ShopperActionCompleteViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    hideActionBar(true)
    // Back presses and outside taps do not dismiss the dialog, so the buttons are the way out.
    isCancelable = false

    val actionFlow = getFragmentDataOfType(BaseActionFlow::class.java) as? BaseActionFlow
    if (actionFlow == null) {
      dismiss()
      return
    }

    // Bundle.getInt returns 0 when the key is absent, so a missing count reaches the factory as 0.
    val totalActionsCompleted = requireArguments().getInt("TOTAL_ITEMS_COMPLETED")
    val factory = ShopperActionCompleteViewModelFactory(actionFlow, totalActionsCompleted)
    // Scoping the provider to this fragment keeps one view model across configuration changes. The
    // factory is used only when no instance exists yet.
    viewModel = ViewModelProvider(this, factory)[ShopperActionCompleteViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // The viewBinding delegate binds to this inflated layout, so binding is usable from
    // onViewCreated on.
    return inflater.inflate(R.layout.dialog_shopper_action_complete, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      addLikesToBundleBtn.setOnClickListener {
        trackClick("add_likes")
        viewModel.onAddLikesToBundleClicked()
      }
      sendOfferToBundleBtn.setOnClickListener {
        trackClick("send_offer")
        viewModel.onSendOfferToBundleClicked()
      }
      sendCommentToBundleBtn.setOnClickListener {
        trackClick("send_comment")
        viewModel.onSendCommentToBundleClicked()
      }
      returnToShopperListBtn.setOnClickListener {
        trackClick("my_customers")
        viewModel.onReturnToListClicked()
      }
    }

    // Only ReturnResult events are acted on here; any other event type from uiEvents is ignored.
    viewModel.uiEvents.onEach { event ->
      if (event is ShopperActionCompleteViewModel.ReturnResult) {
        val resultData = Intent().apply {
          // The chosen action type travels back under the ACTION_VALUE key with RESULT_OK.
          putExtra("ACTION_VALUE", event.shopperActionType)
        }
        passBackResultsV2(Activity.RESULT_OK, resultData)
      }
    }.observeUiEventIn(viewLifecycleOwner)

    viewModel.uiState.observe(viewLifecycleOwner) { viewState ->
      binding.actionTotalHeader.text = getString(viewState.headerMessage)
      binding.actionCompleteMessage.text = getString(viewState.actionCompleteMessage)

      // An unavailable option's button is removed from layout entirely, so the remaining buttons
      // close the gap.
      binding.addLikesToBundleBtn.visibility = if (viewState.isAddLikesToBundleAvailable) {
        View.VISIBLE
      } else {
        View.GONE
      }

      binding.sendOfferToBundleBtn.visibility = if (viewState.isBundleOfferAvailable) {
        View.VISIBLE
      } else {
        View.GONE
      }

      binding.sendCommentToBundleBtn.visibility = if (viewState.isBundleCommentAvailable) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
  }

  override fun getTrackingProperties(): EventProperties<String, Any> {
    // Starts with only the cause. When a target fragment exists and has screen properties, their
    // merge with the cause replaces it; otherwise the cause alone is returned.
    var props = eventPropertiesOf("cause" to viewModel.actionFlow.trackingCause)
    val pmTargetFragment = pmTargetFragment
    if (pmTargetFragment != null) {
      val ownerScreenProperties = pmTargetFragment.eventScreenProperties
      val mergeProps = ownerScreenProperties?.mergeWith(props)
      if (mergeProps != null) {
        props = mergeProps
      }
    }
    return props
  }

  /**
   * Logs a click whose action object is a button named by property, together with this screen's
   * info and properties.
   */
  private fun trackClick(property: String) {
    val actionObj = Event.getActionObject("button", property)
    fragmentComponent.eventTrackingManager.track("click", actionObj, eventScreenInfo, eventScreenProperties)
  }

  override fun getTrackingScreenName(): String {
    return "my_customers_confirm"
  }

  override fun getTrackingType(): String {
    return "popup"
  }
}
