/*
 * Shows an action sheet dialog built from a JSON argument and reports the user's choice back
 * through passBackResultsV2. onCreate builds the view model from the arguments. onViewCreated
 * feeds the view model's list flow into the adapter and listens for its result event. A row click
 * goes through onItemSelected to the view model, whose ReturnSelectedItemPosition event is sent
 * back as RESULT_OK with a section and row. The isItemSelected flag is shared by onItemSelected
 * and onDismiss and keeps a dismissal from also sending RESULT_CANCELED.
 */
package com.dravador.ui.fragments.webcommandactionsheet

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.WebCommandActionSheetBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.item_decorators.SimpleDividerItemDecoration
import com.dravador.utils.view.viewBinding
import java.util.Locale
import kotlinx.coroutines.flow.onEach

class WebCommandActionSheetFragment : PMFragment() {

  private val binding by viewBinding(WebCommandActionSheetBinding::bind)
  private lateinit var viewModel: WebCommandActionSheetViewModel
  private var isItemSelected = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // requireArguments throws if the fragment has no arguments. If the key is missing, null is
    // passed on to the factory.
    val actionSheetJson = requireArguments().getString("action_sheet_json", null)
    viewModel =
      ViewModelProviders.of(
          this,
          WebCommandActionSheetViewModelFactory(actionSheetJson, fragmentComponent.gson))
        .get(WebCommandActionSheetViewModel::class.java)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    return inflater.inflate(R.layout.web_command_action_sheet, container, false)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val adapter = WebCommandActionSheetAdapter(::onItemSelected)
    with(binding.webCommandActionSheet) {
      layoutManager = LinearLayoutManager(requireContext())
      this.adapter = adapter
      addItemDecoration(SimpleDividerItemDecoration(requireContext()))
    }
    viewModel.uiEvents.onEach {
      when (it) {
        is ReturnSelectedItemPosition -> {
          // The caller reads the choice from the "RESULT" extra, a bundle holding "section" and
          // "row".
          val bundle = bundleOf("section" to it.section, "row" to it.row)
          val returnIntent = Intent()
          returnIntent.putExtra("RESULT", bundle)
          passBackResultsV2(Activity.RESULT_OK, returnIntent)
        }
      }
    }.observeUiEventIn(viewLifecycleOwner)

    viewModel.actionsListFlow.onEach {
      adapter.submitList(it)
    }.observeOnStartIn(viewLifecycleOwner)
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Reports a cancel only when no row was picked, and sets the flag so that later dismissals
    // send no second result.
    if (!isItemSelected) {
      isItemSelected = true
      passBackResultsV2(Activity.RESULT_CANCELED, Intent())
    }
  }

  override fun setupToolbar() {
    super.setupToolbar()
    // The toolbar stays hidden unless the sheet has a title.
    toolbar.hide()
    viewModel.sheetTitle?.let {
      // Locale.ROOT keeps the uppercasing independent of the device language, for example the
      // Turkish dotted i.
      toolbar.setTitle(it.uppercase(Locale.ROOT))
      toolbar.hideDialogCancelButton()
      toolbar.show()
    }
  }

  private fun onItemSelected(position: Int) {
    // The flag is set before notifying the view model, so a dismissal that follows the selection
    // does not send a cancel result.
    isItemSelected = true
    viewModel.itemClicked(position)
  }
}
