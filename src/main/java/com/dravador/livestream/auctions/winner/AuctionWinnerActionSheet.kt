/*
 * Shows the action sheet that appears after an auction ends. It renders either a styled title and
 * subtitle for the winning viewer or the winner's name for everyone else. The fragment inflates
 * its layout, then in onViewCreated starts two collections tied to the view lifecycle. One
 * collection redraws the sheet from the view model's UI state, and the other reacts to one-off
 * events. PageInfo carries the winner details across a Parcel.
 */
package com.dravador.livestream.auctions.winner

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.dravador.app.databinding.ActionSheetAuctionWinnerBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.ui.fragments.PMFragment
import com.dravador.utils.view.getString
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import kotlinx.coroutines.flow.onEach

class AuctionWinnerActionSheet : PMFragment() {


    data class PageInfo(
        val isWinner: Boolean,
        val winnerUserName: String,
        val winnerAvatarUrl: String?,
        val isBundlingEnabled: Boolean,
        val listingCreatorUserName: String
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<PageInfo> {
            /**
             * Reads fields in exactly the order writeToParcel writes them. Booleans are decoded as
             * any nonzero int meaning true, and both user names are asserted non-null, so a parcel
             * holding null for either throws.
             */
            override fun createFromParcel(parcel: Parcel): PageInfo {
                return PageInfo(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PageInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Booleans are written as ints, so isWinner=true with bundling off writes 1, name,
            // url, 0, creator.
            parcel.writeInt(if (isWinner) 1 else 0)
            parcel.writeString(winnerUserName)
            parcel.writeString(winnerAvatarUrl)
            parcel.writeInt(if (isBundlingEnabled) 1 else 0)
            parcel.writeString(listingCreatorUserName)
        }
    }

    /**
     * Binds to the view inflated in onCreateView, so it is usable only while that view exists.
     */
    private val binding: ActionSheetAuctionWinnerBinding by viewBinding(ActionSheetAuctionWinnerBinding::bind)
    /**
     * The factory receives this fragment itself.
     */
    private val viewModel: AuctionWinnerViewModel by viewModels {
        AuctionWinnerViewModel.Factory(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        hideActionBar(true)
        // Passing false leaves attaching the view to the fragment machinery.
        return inflater.inflate(com.dravador.app.R.layout.action_sheet_auction_winner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Each emission rewrites the sheet's visible state.
        viewModel.uiState.onEach { pageInfo ->

            binding.winnerAvatar.loadImage(pageInfo.winnerAvatarUrl)

            // Both branches set both groups' visibility, so switching between winner and
            // non-winner never leaves the other group showing.
            if (pageInfo.isWinner) {
                //Update title and subtitle text and styling for the winner

                binding.auctionNotWinnerGroup.visibility = View.GONE
                binding.auctionWinnerGroup.visibility = View.VISIBLE

                binding.title.textSize = pageInfo.textStyle.titleTextSize
                binding.subTitle.textSize = pageInfo.textStyle.subTitleTextSize

                binding.title.setTextColor(ContextCompat.getColor(context, pageInfo.textStyle.titleColor))
                binding.subTitle.setTextColor(ContextCompat.getColor(context, pageInfo.textStyle.subTitleColor))

                binding.title.typeface = pageInfo.textStyle.titleTypeFace
                binding.subTitle.typeface = pageInfo.textStyle.subTitleTypeFace

                // The title resource is optional, and a null title clears the text to an empty
                // string.
                binding.title.text = pageInfo.title?.let { binding.title.context.getString(it) } ?: ""
                // The subtitle string is parsed as HTML in legacy mode, so markup in the resource
                // renders as styled text.
                binding.subTitle.text = HtmlCompat.fromHtml(getString(pageInfo.subTitle), HtmlCompat.FROM_HTML_MODE_LEGACY)

            } else {
                // show who won the auction
                binding.auctionWinnerGroup.visibility = View.GONE
                binding.auctionNotWinnerGroup.visibility = View.VISIBLE

                // The winner's name is shown under the auction_winner label.
                binding.loggedInUserTitle.text = pageInfo.winnerUserName
                binding.loggedInUserSubTitle.text = getString(com.dravador.resources.R.string.auction_winner)
            }
        }.observeOnStartIn(viewLifecycleOwner)

        viewModel.uiEvents.onEach { uiEvent ->
            if(uiEvent == AuctionWinnerViewModel.DismissBottomSheet) {
                dismiss()
            }
            else {
                handleDefaults(uiEvent)
            }
        }.observeUiEventIn(viewLifecycleOwner)
    }
}
