/*
 * Drives the listing details RecyclerView, where every row is an ArrayList whose slot 0 holds a
 * layout id and whose later slots hold that row's data. getItemViewType returns the layout id
 * itself, so onCreateViewHolder inflates it directly and onBindViewHolder uses it to cast the
 * slots and call the matching populate method on ListingDetailsViewHolder. The fill methods add
 * rows and record each block's start and count in the sections map, which the index helpers then
 * read. Payload binds refresh video and sound without a full rebind, and attach/detach events load
 * and release media players. fillSimilarListing must run before any grid row is bound, because it
 * sets the action lambdas that those rows use.
 */
package com.dravador.listing.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.upstream.DataSource
import com.dravador.app.R as AppR
import com.dravador.data_model.adapters.PMRecyclerAdapter
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.ListingSummaryCollection
import com.dravador.data_model.models.inner_models.Comment
import com.dravador.data_model.models.inner_models.FindSimilarOption
import com.dravador.data_model.models.inner_models.FindSimilarOptions
import com.dravador.listing.details.usecases.ListingVideoUiModel
import com.dravador.resources.R
import com.dravador.time.TimeFormatter
import com.dravador.ui.customviews.PinchZoomImageView
import com.dravador.utils.AudioState
import com.dravador.utils.BundleActionHelper
import com.dravador.utils.ItemPair
import com.dravador.utils.LikeActionHelper
import com.dravador.utils.event_tracking.Event
import com.dravador.video.player.PlayerState

class ListingDetailsStickyAdapter(
    private val context: Context,
    private val homeDomain: Domain,
    private val lifecycleOwner: LifecycleOwner,
    private val viewingDomain: Domain,
    private val timeFormatter: TimeFormatter,
    private val dataSourceFactory: DataSource.Factory,
    private val playerCallback: (playListingVideo: ListingVideoUiModel.PlayListingVideoUiModel, playerState: PlayerState) -> Unit,
    private val listingInteraction: (ListingInteraction) -> Unit,
    private val autoPlayVideo: Boolean,
    private val isImageGalleryEnabled: Boolean,
    private val isFullScreenImageGalleryEnabled: Boolean,
    private val onPageChange: (Int) -> Unit,
    private val getCurrentMediaPosition: () -> Int,
    private val audioState: AudioState,
) : PMRecyclerAdapter<ListingDetailsViewHolder>(context, null) {
    /**
     * Maps a section type to its starting adapter index and row count, filled by fillComments,
     * fillSimilarListing or addSection and read by the index helpers below.
     */
    private val sections: HashMap<SECTIONS, Section> = HashMap()
    /**
     * One list shared by every holder that binds an image row, so cleanUp can destroy all the zoom
     * views created on this screen at once.
     */
    private var listingImages: ArrayList<PinchZoomImageView> = ArrayList<PinchZoomImageView>()

    init {
        // Assigns the inflater inherited from PMRecyclerAdapter, which onCreateViewHolder uses for
        // every row.
        inflater = LayoutInflater.from(context)
    }

    /**
     * Both heights are recomputed on every onCreateViewHolder call, so they reflect the parent's
     * most recent height.
     */
    var videoHeight = 0
    var parentHeight = 0
    /**
     * These stay unset until fillSimilarListing stores them; binding a listing_summary_grid row
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var likeAction: (ImageView, Int, ListingSummary, LikeActionHelper.Listener) -> Unit
    private lateinit var bundleAction: (ImageView, ListingSummary, BundleActionHelper.Listener) -> Unit
    private lateinit var shareAction: (ImageView, ListingSummary) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingDetailsViewHolder {
        // viewType is already a layout resource id (see getItemViewType), so it can be inflated
        // without a lookup table.
        val itemView: View = inflater.inflate(viewType, parent, false)
        parentHeight = parent.height
        // Multiplying before dividing keeps integer precision: a 1999 px parent gives 179910 / 100
        // = 1799 px of video height.
        videoHeight = (parentHeight * 90) / 100
        val holder = ListingDetailsViewHolder(
            itemView,
            lifecycleOwner,
            homeDomain,
            viewingDomain,
            timeFormatter,
            videoHeight,
            dataSourceFactory,
            playerCallback,
            listingInteraction,
            autoPlayVideo,
            onPageChange,
            audioState,
            isFullScreenImageGalleryEnabled
        )
        // Stores the holder on its root view so code that only has the view can reach the holder.
        itemView.setTag(R.id.view_holder, holder)
        return holder
    }

    override fun onBindViewHolder(
        holder: ListingDetailsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list means a partial update, and each payload updates only the video
        // or sound state; a payload of any other type throws.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                when (payload) {
                    is RefreshVideo -> holder.refreshVideo(payload.position)
                    is UpdatePlayerState -> holder.updatePlayerState(
                        position = payload.position,
                        play = payload.play
                    )

                    is UpdateSound -> {
                        // The gallery layout and the single-player layout keep their mute state in
                        // different places, so the flag picks which holder method receives it.
                        if (isImageGalleryEnabled) {
                            holder.updateImageGalleryMuteState(
                                mute = payload.mute,
                                position = payload.position
                            )
                        } else {
                            holder.updateMuteState(payload.mute)
                        }
                    }

                    else -> throw IllegalStateException("Unknown Payload type $payload")
                }
            }
        } else {
            // No payloads means a full bind, which the base adapter performs.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int {

        return when (getItemType(position)) {
            // content item: its layout id is stored in the first slot of the item list
            1 -> {
                // Content rows keep their layout id in slot 0; for example, [comment_item_v2,
                // CommentListingData] yields comment_item_v2 as the view type.
                val itemPair = getItem(position) as ArrayList<*>
                itemPair[0] as Int
            }

            // footer item
            2 -> {
                AppR.layout.listing_details_loading_footer
            }

            else -> {
                // Only content (1) and footer (2) item types have a layout, so any other type
                // fails at once.
                throw RuntimeException("Invalid ItemType, should be either header, content or footer")
            }
        }
    }

    override fun onBindViewHolder(holder: ListingDetailsViewHolder, position: Int) {
        // Each branch casts slot 1 (and slot 2 where used) to the type its fill code stored;
        // layouts with no branch here, such as comment_item_footer and the loading footer, are
        // inflated but get no data.
        when (getItemViewType(position)) {
            AppR.layout.listing_details_info -> {
                val listingDetailsInfoData =
                    getItem(position) as ArrayList<*>?
                listingDetailsInfoData?.let {
                    holder.populateListingDetailsInfo(it[1] as ListingDetailsFragment.ListingDetailsInfoData)
                }
            }

            AppR.layout.listing_details_header -> {
                val listingDetailsHeaderData =
                    getItem(position) as ArrayList<*>?
                listingDetailsHeaderData?.let {
                    holder.populateListingDetailsHeader(it[1] as ListingDetailsFragment.ListingDetailsHeaderData)
                }
            }

            AppR.layout.listing_details_image_container -> {
                val listingImageData =
                    getItem(position) as ArrayList<*>?
                listingImageData?.let {
                    // Image rows carry their image data in slot 1 and the gallery data in slot 2;
                    // the shared listingImages list is the same one cleanUp later destroys.
                    holder.populateListingImage(
                        it[1] as ListingDetailsFragment.ListingDetailsImageData,
                        listingImages,
                        it[2] as ListingDetailsFragment.MediaGalleryData
                    )
                }
            }

            // Both video layouts bind the same way; only the inflated layout differs.
            AppR.layout.listing_details_video_container, AppR.layout.listing_details_video_container_auto_play -> {
                val listingVideoData = getItem(position) as ArrayList<*>?
                listingVideoData?.let {
                    holder.populateListingVideo(
                        model = it[1] as ListingVideoUiModel,
                        mediaGalleryData = it[2] as ListingDetailsFragment.MediaGalleryData,
                    )
                }
            }

            AppR.layout.listing_details_media_viewpager_container -> {
                val mediaItemData = getItem(position) as ArrayList<*>?
                mediaItemData?.get(1)?.let {
                    holder.populateMediaScroll(it as ListingDetailsFragment.MediaGalleryData, getCurrentMediaPosition())
                }
            }

            AppR.layout.listing_details_actions -> {
                val actionsData =
                    getItem(position) as ArrayList<*>?
                actionsData?.let {
                    holder.populateListingDetailsActions(it[1] as ListingDetails)
                }
            }

            AppR.layout.listing_details_likes_view -> {
                val likesViewData =
                    getItem(position) as ArrayList<*>?
                likesViewData?.let {
                    holder.populateListingDetailsLikesView(it[1] as ListingDetails)
                }
            }

            AppR.layout.listing_details_add_to_bundle_button -> {
                // This row needs no data, so only slot 0 matters.
                holder.populateListingDetailsAddToBundle()
            }

            AppR.layout.sticky_header_label -> {
                val headerData =
                    getItem(position) as ArrayList<*>?
                headerData?.let {
                    // Slot 1 is a string resource id, resolved here through the adapter's context.
                    holder.populateStickyHeader(context.getString(it[1] as Int))
                }
            }

            // The adapter position goes along with each comment and each grid row to the holder.
            AppR.layout.comment_item_v2 -> {
                val commentData =
                    getItem(position) as ArrayList<*>?
                commentData?.let { data ->
                    holder.populateComments(
                        commentListingData = data[1] as CommentListingData,
                        position = position
                    )
                }
            }

            // Depends on the lambdas stored by fillSimilarListing.
            AppR.layout.listing_summary_grid -> {
                val similarListingData =
                    getItem(position) as ArrayList<*>?
                similarListingData?.let {
                    holder.populateSimilarListings(
                        data = it[1] as SimilarListingData,
                        likeAction = likeAction,
                        bundleAction = bundleAction,
                        shareAction = shareAction,
                        position = position
                    )
                }
            }

            AppR.layout.listing_details_about_the_seller -> {
                val aboutTheSellerData =
                    getItem(position) as ArrayList<*>?
                aboutTheSellerData?.let {
                    holder.populateListingAboutTheSeller(it[1] as ListingDetailsViewModel.SellerData)
                }
            }

            AppR.layout.listing_details_sell_similar -> {
                val sellSimilarData =
                    getItem(position) as ArrayList<*>?
                sellSimilarData?.let {
                    holder.populateListingSellSimilar(it[1] as ListingDetailsViewModel.SellSimilarData)
                }
            }

            AppR.layout.listing_details_posh_protect_container -> {
                val poshProtectData =
                    getItem(position) as ArrayList<*>?
                poshProtectData?.let {
                    holder.populateListingPoshProtect(it[1] as ListingDetailsFragment.ListingDetailsPoshProtect)
                }
            }

            AppR.layout.find_similar_listing -> {
                val findSimilarData =
                    getItem(position) as ArrayList<*>?
                findSimilarData?.let {
                    holder.populateFindSimilarOption(option = it[1] as FindSimilarOption)
                }
            }

        }
    }

    /**
     * Destroys every zoom view collected during image binding and empties the list, so later binds
     * start with a fresh list.
     */
    fun cleanUp() {
        listingImages.forEach { it.destroy() }
        listingImages.clear()
    }


    /**
     * Adds one row per comment plus a comment_item_footer row when there is at least one comment,
     * then records the COMMENTS section.
     */
    fun fillComments(
        listingDetails: ListingDetails,
        userId: String,
        displayHandle: String,
        isUserAdmin: Boolean,
    ) {
        // The trailing footer rows are left out of the start index. With 10 items of which 1 is a
        // footer, the section starts at 9.
        val startPosition = itemCount - footerCount()
        var count = 0
        listingDetails.comments?.let { comments ->
            count = comments.size
            // Holds the comments list's own lock while iterating, so code that changes the list
            // under the same lock cannot alter it mid-loop.
            synchronized(comments) {
                comments.forEach { comment ->
                    addContentItem(
                        arrayListOf(
                            AppR.layout.comment_item_v2,
                            CommentListingData(
                                commentDisplayHandle = displayHandle,
                                isUserAdmin = isUserAdmin,
                                userId = userId,
                                comment = comment,
                                listingDetails = listingDetails
                            )
                        )
                    )

                }
            }
            if (count > 0) {
                addContentItem(arrayListOf(AppR.layout.comment_item_footer, null))
            }
        }

        // Count covers only the comment rows, not the comment footer; with 3 comments the section
        // becomes Section(9, 3), and null comments still record a section with count 0.
        addSection(SECTIONS.COMMENTS, Section(startPosition, count))
    }

    /**
     * Needs a COMMENTS section from fillComments, otherwise requireNotNull throws
     * IllegalArgumentException. The count shrinks, and sections starting after the removed row
     * shift their start index up by one.
     */
    fun deleteComment(adapterIndex: Int) {
        val section = getSection(SECTIONS.COMMENTS)
        requireNotNull(section)
        removeItem(adapterIndex)
        section.count = section.count - 1
        sections.values.filter { it.start > adapterIndex }.forEach { it.start = it.start - 1 }
    }

    /**
     * Returns the number of grid rows added, not the number of listings, and adds no rows or
     * section when data is null.
     */
    fun fillSimilarListing(
        similarListings: ListingSummaryCollection,
        screenInfo: Event.EventDetails,
        likeAction: (ImageView, Int, ListingSummary, LikeActionHelper.Listener) -> Unit,
        bundleAction: (ImageView, ListingSummary, BundleActionHelper.Listener) -> Unit,
        shareAction: (ImageView, ListingSummary) -> Unit,
        showGridViewShippingHighlights: Boolean,
        showGridViewVideoHighlights: Boolean,
    ): Int {
        if (similarListings.data != null) {
            val startPosition = itemCount
            val cols = 2
            this.likeAction = likeAction
            this.bundleAction = bundleAction
            this.shareAction = shareAction

            // Splits the listings into rows of two. Five listings give 3 rows, and the last one
            // becomes ItemPair(fifth, null).
            val list = similarListings.listingSummaryMap.values.toList().chunked(cols)
            list.forEach {
                val pair = if (it.size == cols) ItemPair(it[0], it[1]) else ItemPair(it[0], null)
                addContentItem(
                    arrayListOf(AppR.layout.listing_summary_grid, SimilarListingData(pair, screenInfo,showGridViewShippingHighlights,showGridViewVideoHighlights))
                )
            }
            val listSize = list.size

            addSection(SECTIONS.SIMILAR_LISTING, Section(startPosition, listSize))
            return listSize
        } else {
            return 0
        }
    }

    /**
     * Adds a find-similar header label followed by one row per enabled option key, without
     * recording a section.
     */
    fun fillFindSimilarOptions(options: FindSimilarOptions, listingDetails: ListingDetails) {
        addContentItem(
            arrayListOf(AppR.layout.sticky_header_label, R.string.find_similar_header),
        )
        options.enabledOptions.forEach { key ->
            addContentItem(
                arrayListOf(AppR.layout.find_similar_listing,
                    FindSimilarOption(key, options.getLabel(key), listingDetails = listingDetails)
                )
            )
        }
    }

    /**
     * A second call with the same type replaces the earlier Section.
     */
    fun addSection(type: SECTIONS, section: Section) {
        sections[type] = section
    }

    /**
     * Slot 1 of the row decides the work on attach: a playable video loads its player, and a media
     * gallery rebinds at the current media position.
     */
    override fun onViewAttachedToWindow(holder: ListingDetailsViewHolder) {
        // A row attached while removed or before a pending change is laid out has position -1.
        if (holder.adapterPosition < 0) return
        val data = getItem<Any?>(holder.adapterPosition)
        if (data is ArrayList<*>) {
            when (val mediaData = data[1]) {
                is ListingVideoUiModel.PlayListingVideoUiModel -> {
                    holder.loadMediaPlayer(mediaData)
                }

                is ListingDetailsFragment.MediaGalleryData -> {
                    holder.rebind(getCurrentMediaPosition())
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Runs for every holder type, releasing the player and gallery adapter whenever a row leaves
     * the screen.
     */
    override fun onViewDetachedFromWindow(holder: ListingDetailsViewHolder) {
        holder.unloadMediaPlayer()
        holder.tryUnbindMediaAdapter()
    }

    private fun getSection(id: SECTIONS) = sections[id]

    /**
     * Returns -1 when the section has never been recorded.
     */
    fun getSectionStartIndex(type: SECTIONS): Int = sections[type]?.start ?: -1

    /**
     * Converts an adapter index to an offset inside the section; with start 9, index 11 gives 2.
     * It throws if the section is missing or the index lies before its start.
     */
    fun getSectionIndex(type: SECTIONS, adapterIndex: Int): Int {
        val section = sections[type]
        if (section == null || adapterIndex < section.start) {
            throw IllegalStateException("Section Not Populated or Out of Range")
        } else {
            return adapterIndex - section.start
        }
    }

    /**
     * Returns the index just past the section, so start 9 with count 3 gives 12; a missing section
     * gives 0.
     */
    fun getSectionLastIndex(type: SECTIONS): Int {
        val section = sections[type]
        return if (section == null) {
            0
        } else {
            section.start + section.count
        }
    }

    /**
     * Everything populateComments needs to draw one comment row, stored in slot 1 of that row.
     */
    data class CommentListingData(
        val comment: Comment,
        val userId: String,
        val isUserAdmin: Boolean,
        val commentDisplayHandle: String,
        val listingDetails: ListingDetails,
    )

    /**
     * One grid row of up to two similar listings, together with the event details and grid
     * highlight flags passed on to the holder.
     */
    data class SimilarListingData(
        val listingPair: ItemPair<ListingSummary>,
        val screenInfo: Event.EventDetails,
        val showGridViewShippingHighlights: Boolean,
        val showGridViewVideoHighlights: Boolean,
    )

    /**
     * Fields are mutable so deleteComment can shrink count in place.
     */
    class Section(var start: Int, var count: Int)

    companion object {
        /**
         * These values match the slot positions in each row list: slot 0 holds the layout and slot
         * 1 the content.
         */
        const val LAYOUT_TYPE = 0
        const val LAYOUT_CONTENT = 1
    }

    /**
     * Keys for the sections map; within this adapter only COMMENTS and SIMILAR_LISTING are filled,
     * while other types get an entry only through addSection.
     */
    enum class SECTIONS {
        HEADER, INFO, ACTIONS, LIKES_VIEW, COMMENTS, SIMILAR_LISTING, ABOUT_THE_SELLER, POSH_PROTECT, SELL_SIMILAR
    }

    enum class STATE {
        NONE, LOADING, SUCCESS, FAILURE
    }

}
