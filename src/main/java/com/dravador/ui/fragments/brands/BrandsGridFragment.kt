/*
 * All the brands a user follows, opened from the see-all button of the about tab's brand slider:
 * a header with the user's cover shot, avatar and handle (a tap opens their closet) over a grid of
 * brand logos (a tap opens the brand's channel). The page shows BrandsGridViewModel's state and
 * the header and grid sit in the same layout as the user-shares page.
 */
package com.dravador.ui.fragments.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravador.app.R
import com.dravador.app.databinding.BrandsGridItemBinding
import com.dravador.app.databinding.UserSharesFragmentHeaderBinding
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.customviews.PMRecyclerView
import com.dravador.ui.fragments.ChannelContainerFragment
import com.dravador.ui.fragments.ClosetContainerFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.brands.BrandsGridViewModel.BrandsGridItem
import com.dravador.ui.fragments.brands.BrandsGridViewModel.BrandsGridUiEvent
import com.dravador.ui.fragments.usershares.LaunchUserCloset
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class BrandsGridFragment : PMFragment() {

    /**
     * The view model is built by its factory from this fragment and is kept by the fragment, so a
     * view rebuilt after a configuration change reads the same state.
     */
    private val viewModel by viewModels<BrandsGridViewModel> { BrandsGridViewModel.BrandsGridViewModelFactory(this) }

    /**
     * The base class's view is discarded; this page reuses the user-shares layout, so every id
     * looked up in onViewCreated comes from that layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_user_shares, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = UserSharesFragmentHeaderBinding.bind(view.findViewById(R.id.user_shares_header))
        val list = view.findViewById<PMRecyclerView>(R.id.user_shares_list)
        val empty = view.findViewById<TextView>(R.id.user_shares_empty)
        // A tap only reports the item to the view model; the page navigates when the view model
        // answers with a LaunchBrand event, handled below.
        val adapter = BrandsAdapter { viewModel.onBrandClicked(it) }
        // The grid has SPAN_COUNT columns; for example, seven brands fill rows of 3, 3 and 1.
        list.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        list.adapter = adapter
        // The follow button belongs to the user-shares page; here the header only leads to the closet.
        header.followFollowingButtonWrapper.isVisible = false
        header.followFollowingButtonLayout.root.isVisible = false
        // The avatar and the handle both ask the view model, which answers with a closet event, so
        // both taps take the same path as any other closet launch.
        header.closetOwnerAvataar.setOnClickListener { viewModel.launchUserCloset() }
        header.title.setOnClickListener { viewModel.launchUserCloset() }

        // Null states are skipped, so the header and grid keep their layout defaults until the
        // view model has a state.
        viewModel.uiState.filterNotNull().onEach { state ->
            header.title.text = getString(state.userHandleFormat)
            // The handle is set on every state, but the header images only when share data is
            // present; a cover shot without a url leaves the background as it was.
            state.userShareData?.let { user ->
                user.coverShot.url?.let { header.bgCovershotImageView.loadImage(it) }
                header.closetOwnerAvataar.loadImage(user.coverShot.uriSmall.toString())
            }
            // Exactly one of the grid and the empty text shows. An empty list still goes to
            // submitList, so cells left from an earlier state are cleared.
            list.isVisible = state.brandList.isNotEmpty()
            empty.isVisible = state.brandList.isEmpty()
            adapter.submitList(state.brandList)
        }.observeOnStartIn(viewLifecycleOwner)

        // Two closet event types are accepted, the view model's own and the user-shares one, and
        // both open the same closet page; any other event goes to handleDefaults.
        viewModel.uiEvents.onEach { event ->
            when (event) {
                is BrandsGridUiEvent.LaunchBrand -> parentActivity.launchFragment(
                    bundleOf("CHANNEL_TYPE" to event.brandName, "CHANNEL_GROUP" to "brand"),
                    ChannelContainerFragment::class.java,
                    null
                )
                is BrandsGridUiEvent.LaunchUserCloset -> launchCloset(event.userId)
                is LaunchUserCloset -> launchCloset(event.closetId)
                else -> handleDefaults(event)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }

    override fun getTrackingScreenName(): String = "brands_i_follow"

    private fun launchCloset(userId: String) {
        parentActivity.launchFragment(bundleOf("USER_ID" to userId), ClosetContainerFragment::class.java, null)
    }

    private class BrandsAdapter(private val onClick: (BrandsGridItem) -> Unit) :
        ListAdapter<BrandsGridItem, BrandViewHolder>(DIFF) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BrandViewHolder(BrandsGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
            val item = getItem(position)
            val logo = holder.binding.brandLogo
            // A brand without a url gets the default image, so a recycled cell never keeps another
            // brand's logo.
            item.url?.let { logo.loadImage(it) } ?: logo.loadDefaultImage()
            logo.contentDescription = item.name
            // The listener is set again on each bind with the item at that position, so a recycled
            // holder reports the brand it now shows.
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    private class BrandViewHolder(val binding: BrandsGridItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val SPAN_COUNT = 3
        val DIFF = object : DiffUtil.ItemCallback<BrandsGridItem>() {
            // Rows match by brand name, so two items with the same name count as one row; their
            // contents are compared with equals.
            override fun areItemsTheSame(oldItem: BrandsGridItem, newItem: BrandsGridItem) = oldItem.name == newItem.name
            override fun areContentsTheSame(oldItem: BrandsGridItem, newItem: BrandsGridItem) = oldItem == newItem
        }
    }
}
