/*
 * Holders of LivestreamsAdapter's rows. The grid card fills the show card, its host row and its
 * tag chips, and can update single fields from a change payload; taps become
 * AllLivestreamsClickInteraction values handed to the adapter's click callback.
 */
package com.dravador.shows.core

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dravador.core.string.getString
import com.dravador.design.helpers.loadImage
import com.dravador.design.helpers.loadUserImage
import com.dravador.design.image.TransformType
import com.dravador.shows.core.databinding.LivestreamEmptyBinding
import com.dravador.shows.core.databinding.LivestreamFooterLoaderBinding
import com.dravador.shows.core.databinding.LivestreamHeaderItemBinding
import com.dravador.shows.core.databinding.LivestreamLinearItemBinding
import com.dravador.shows.core.databinding.LivestreamTagSmallBinding
import com.dravador.shows.core.databinding.LivestreamViewAllShowsBinding
import com.dravador.shows.core.databinding.LivestreamsAdapterItemBinding
import com.dravador.time.TimeFormatter
import com.dravador.utils.getShortNotation
import java.time.ZonedDateTime

/**
 * Shared supertype so one adapter can keep every row kind under one holder type; it only hands the
 * binding's root view to RecyclerView.ViewHolder.
 */
abstract class BaseLivestreamViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

class LivestreamHeaderViewHolder(private val binding: LivestreamHeaderItemBinding) :
    BaseLivestreamViewHolder(binding) {
    fun onBind(header: LivestreamHeader) {
        // The header's title is turned into text by the imported getString helper, using the row's
        // own context, each time the row is bound.
        binding.title.text = binding.root.context.getString(header.title)
    }
}

class LoadingFooterViewHolder(binding: LivestreamFooterLoaderBinding) : BaseLivestreamViewHolder(binding)

class LivestreamViewAllShowsViewHolder(
    private val clickCallback: (AllLivestreamsClickInteraction) -> Unit,
    binding: LivestreamViewAllShowsBinding
) : BaseLivestreamViewHolder(binding) {
    fun onBind() {
        // The whole row is the tap target; the listener is set again on every bind, replacing the
        // previous one.
        itemView.setOnClickListener { clickCallback(AllLivestreamsClickInteraction.ViewAllShows) }
    }
}

/** The empty state's button leads to all shows, like the view-all row. */
class LivestreamEmptyViewHolder(
    private val clickCallback: (AllLivestreamsClickInteraction) -> Unit,
    private val binding: LivestreamEmptyBinding
) : BaseLivestreamViewHolder(binding) {
    fun onBind(empty: LivestreamEmpty) = with(binding) {
        val context = root.context
        // Every bind sets the message and both visibility flags again, since a recycled holder
        // keeps whatever the last empty state set.
        emptyContentMessage.text = context.getString(empty.emptyMessage)
        emptyContentImg.isVisible = empty.showEmptyImage
        ctaButton.isVisible = empty.showCtaButton
        // A null ctaText leaves the button's current text in place, which is the layout's or the
        // last bound model's.
        empty.ctaText?.let { ctaButton.text = context.getString(it) }
        ctaButton.setOnClickListener { clickCallback(AllLivestreamsClickInteraction.ViewAllShows) }
    }
}

class LinearLivestreamViewHolder(
    private val clickCallback: (AllLivestreamsClickInteraction) -> Unit,
    private val binding: LivestreamLinearItemBinding
) : BaseLivestreamViewHolder(binding) {
    fun onBind(show: LivestreamLinearUiModel) = with(binding) {
        title.text = show.title
        host.text = show.creatorUsername
        promoImage.loadImage(Uri.parse(show.promoImageUrl))
        liveIcon.isVisible = show.isLive
        viewersContainer.isVisible = show.isLive
        viewerCount.text = getShortNotation(show.viewerCount)
        // These listeners capture this bind's model, so a tap reports the ids, position and status
        // the row was last bound with; a tap on the host name reports UserSelected and does not
        // reach the row's LivestreamSelected.
        host.setOnClickListener {
            clickCallback(AllLivestreamsClickInteraction.UserSelected(show.showId, show.creatorId))
        }
        root.setOnClickListener {
            clickCallback(
                AllLivestreamsClickInteraction.LivestreamSelected(show.showId, show.position, show.status, show.creatorId)
            )
        }
    }
}

/**
 * The grid show card. A live show shows its viewer count and hides the start time; a scheduled one
 * shows when it starts. Listeners read the model bound last, so a payload update of the position
 * or bookmark state reaches later taps.
 */
class LivestreamViewHolder(
    private val clickCallback: (AllLivestreamsClickInteraction) -> Unit,
    private val binding: LivestreamsAdapterItemBinding,
    private val timeFormatter: TimeFormatter
) : BaseLivestreamViewHolder(binding) {

    /**
     * Shortcuts into the nested bindings: item holds the card and the tag row, card the show card,
     * hostInfo the host row.
     */
    private val item = binding.includeLivestreamItem
    private val card = item.includeLivestreamCardview
    private val hostInfo = item.includeLivestreamHeaderHostInfo
    /**
     * The model every listener reads at tap time; onBind sets it first, and updatePosition,
     * updateBookmarkState and updateTags replace it, so taps report the latest one stored.
     */
    private lateinit var show: LivestreamUiModel

    fun onBind(show: LivestreamUiModel) {
        this.show = show
        updateTitle(show.title)
        // updateLiveState picks which of viewer count and start time is visible, while both texts
        // are set below either way, so flipping isLive alone shows text that is already there.
        updateLiveState(show.isLive)
        updateStartTime(show.startTime)
        updateViewCount(show.viewerCount)
        updateImage(show.promoImageUrl)
        updateBookmarkState(show)
        updateTags(show)
        card.silent.isVisible = show.isSilent

        // The host row is hidden on the events screen, but its name, picture and listeners are
        // still set.
        hostInfo.root.isVisible = !show.isEventsScreen
        hostInfo.host.text = show.creatorUsername
        // Without a picture URL, null is passed rather than parsed, along with the ic_profile
        // drawable and a circle transform.
        hostInfo.userImage.loadUserImage(
            show.creatorPictureUrl?.let { Uri.parse(it) },
            R.drawable.ic_profile,
            TransformType.Circle
        )
        // One listener serves both the host name and the avatar; it reads this.show when tapped,
        // not the model of this bind.
        val userClick = View.OnClickListener {
            clickCallback(AllLivestreamsClickInteraction.UserSelected(this.show.showId, this.show.creatorId))
        }
        hostInfo.host.setOnClickListener(userClick)
        hostInfo.userImage.setOnClickListener(userClick)

        card.promoImage.setOnClickListener {
            val current = this.show
            clickCallback(
                AllLivestreamsClickInteraction.LivestreamSelected(
                    current.showId, current.position, current.status, current.creatorId
                )
            )
        }
        // A tap anywhere else on the card (its title, time) opens the show as its cover does.
        card.root.setOnClickListener { card.promoImage.performClick() }
        // Reports isBookmarked as stored at tap time, which is the state the icon shows before the
        // tap; the area is hidden for the user's own show by updateBookmarkState.
        card.bookmarkShowClickArea.setOnClickListener {
            val current = this.show
            clickCallback(
                AllLivestreamsClickInteraction.BookmarkSelected(
                    current.showId, current.position, current.isBookmarked, current.status
                )
            )
        }
    }

    fun updateTitle(title: String) {
        card.title.text = title
    }

    /**
     * True shows the live container, label and viewer count and hides the start time; false does
     * the reverse.
     */
    fun updateLiveState(isLive: Boolean) {
        card.liveContainer.isVisible = isLive
        card.liveText.isVisible = isLive
        card.viewerCount.isVisible = isLive
        card.startTime.isVisible = !isLive
    }

    fun updateStartTime(startTime: ZonedDateTime) {
        card.startTime.text = timeFormatter.getScheduledTimeDisplayString(startTime)
    }

    fun updateImage(promoImageUrl: String) {
        card.promoImage.loadImage(Uri.parse(promoImageUrl))
    }

    fun updateViewCount(viewerCount: Int) {
        card.viewerCount.text = getShortNotation(viewerCount)
    }

    /**
     * Changes no view; it only stores the model the listeners read, so later taps carry the new
     * position.
     */
    fun updatePosition(show: LivestreamUiModel) {
        this.show = show
    }

    /** The signed-in user's own show has no bookmark control. */
    fun updateBookmarkState(show: LivestreamUiModel) {
        this.show = show
        card.bookmarkShowIcon.isVisible = !show.isOwnShow
        card.bookmarkShowClickArea.isVisible = !show.isOwnShow
        card.bookmarkShowIcon.setImageResource(
            if (show.isBookmarked) R.drawable.livestream_header_swipe_icon_bookmarked
            else R.drawable.livestream_header_swipe_icon_bookmark
        )
    }

    /** One chip per tag, in order; a tap names the tag and its show. No tags hide the row. */
    fun updateTags(show: LivestreamUiModel) {
        this.show = show
        val tags = show.showTags.orEmpty()
        with(item.tagsContainer) {
            // Chips from the last bind are removed first; a recycled holder would otherwise add
            // its new chips after the old ones.
            removeAllViews()
            setSingleLine()
            // Example: tags ["new", "sale"] give two chips in that order; each captures its own
            // tag but reads the show at tap time, so a later position payload reaches it.
            tags.forEach { tag ->
                val chip = LivestreamTagSmallBinding.inflate(LayoutInflater.from(context), this, true).root
                chip.text = tag
                chip.setOnClickListener {
                    val current = this@LivestreamViewHolder.show
                    clickCallback(
                        AllLivestreamsClickInteraction.ShowTagSelected(current.showId, current.position, tag, current.status)
                    )
                }
            }
            // Null or empty showTags hide the whole row after it has been cleared.
            isVisible = tags.isNotEmpty()
        }
    }
}
