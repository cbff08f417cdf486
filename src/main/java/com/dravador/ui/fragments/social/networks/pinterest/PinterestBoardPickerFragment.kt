/*
 * Lets the user pick the Pinterest board that their own listings (MODE SELF) or the community's
 * listings they share (MODE OTHER) are pinned to, or choose not to pin them. The current board
 * comes from the "pinterest_settings" argument; once the server has the choice the screen closes
 * with RESULT_OK, and the settings screen reloads.
 */
package com.dravador.ui.fragments.social.networks.pinterest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravador.app.R
import com.dravador.app.databinding.PinterestBoardPickerFragmentBinding
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.adapters.PinterestBoardListAdapter
import com.dravador.data_model.models.toOld
import com.dravador.models.user.session.PinterestSettings
import com.dravador.utils.meta_data.PinterestBoard
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.showError
import kotlinx.coroutines.flow.onEach

class PinterestBoardPickerFragment : PMFragment() {

    private lateinit var viewModel: PinterestBoardPickerViewModel
    /**
     * The board from the arguments; it is shown as selected until the view model's data names one
     * itself.
     */
    private var currentBoard: PinterestBoard? = null

    /**
     * Board rows first, then the do-not-pin row as the footer.
     */
    private val adapterHelper = object : PMRecyclerAdapter.PMRecyclerAdapterHelper {
        // Every board row uses the same layout.
        override fun getContentViewType(contentPosition: Int): Int = R.layout.pinterest_board_list_item

        // The one footer row is the do-not-pin choice.
        override fun getFooterViewType(footerPosition: Int): Int = R.layout.pinterest_board_picker_do_not_pin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // MODE is required: without it, requireNotNull throws IllegalArgumentException with this
        // message, and the screen never builds.
        val mode = requireNotNull(args.getSerializable("MODE") as PinterestBoardMode?) {
            "Serializable for \"MODE\" not found."
        }
        // Settings may be missing, and then currentBoard stays null, so no row starts out
        // selected.
        val settings = args.getParcelable<PinterestSettings>("pinterest_settings")
        // The settings hold the session's boards; the picker works with the older board model.
        currentBoard = (if (mode == PinterestBoardMode.SELF) settings?.selfBoard else settings?.othersBoard)?.toOld()
        // The view model gets the signed-in user's id, the current board and the mode, and fetches
        // the boards with them.
        viewModel = ViewModelProvider(
            this,
            PinterestBoardPickerViewModelFactory(
                fragmentComponent,
                fragmentComponent.session.requireUserId(),
                currentBoard,
                mode
            )
        )[PinterestBoardPickerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.pinterest_board_picker_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is local: only the observers below use it, so no reference outlives the
        // view.
        val binding = PinterestBoardPickerFragmentBinding.bind(view)
        binding.pinterestBoardRv.layoutManager = LinearLayoutManager(requireContext())

        // Each new UI model builds a new adapter with the full list. Empty gives no board rows,
        // only the do-not-pin footer.
        viewModel.uiModelLiveData.observe(viewLifecycleOwner) { uiModel ->
            val boards = when (uiModel) {
                is UiModel.FreshData -> uiModel.boardList
                is UiModel.Empty -> emptyList()
            }
            val adapter = PinterestBoardListAdapter(
                requireContext(),
                fragmentComponent.fonts,
                adapterHelper,
                (uiModel as? UiModel.FreshData)?.currentBoard ?: currentBoard,
                viewModel::onDoNotPin
            ) { board, _ -> viewModel.onBoardSelected(board) }
            adapter.setContent(boards)
            // The do-not-pin row goes after the content on every rebuild, so it is always the last
            // row.
            adapter.addFooterItem(PinterestBoard.DO_NOT_PIN)
            binding.pinterestBoardRv.adapter = adapter
        }

        // Finish comes only once the server has the choice; RESULT_OK then lets the settings
        // screen reload.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is Event.Loading -> if (event.show) showLoadingSpinner() else hideLoadingSpinner()
                is Event.Error -> showError(event.errorData)
                is Event.Finish -> passBackResultsV2(Activity.RESULT_OK, Intent())
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        setTitle(com.dravador.resources.R.string.select_board)
    }

    /**
     * The name this screen is tracked under.
     */
    override fun getTrackingScreenName(): String = "pinterest_board_picker"
}
