/*
 * Changes a listing's price by fetching its current details, rebuilding a full NewListing from
 * them with the new price, and posting that as an update. postBulkAction accepts only price info
 * and hands the fetched details to getPostHash. getPostHash copies the covershot, the pictures
 * and, when video creation is enabled, the first video into image entries marked as already
 * uploaded. The update therefore resends the listing's existing media instead of uploading
 * anything new.
 */
package com.dravador.ui.fragments.bulkactions

import android.net.Uri

import com.dravador.data_model.models.ListingDetails
import com.dravador.data_model.models.ListingEditorImageInfo
import com.dravador.data_model.models.Money
import com.dravador.data_model.models.NewListing
import com.dravador.data_model.models.video.Overlay
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.repository.listing.ListingRepository
import com.dravador.ui.fragments.picker.VideoDatum

class EditPriceDataSource(
    private val listingRepository: ListingRepository,
    private val isListingVideoCreationEnabled: Boolean,
    private val countryOfOrigins: List<CountryOfOrigin>?
) : BulkActionDataSource {

    override suspend fun postBulkAction(
        actionInfo: PostBulkActionInfo
    ) {
        // Any other kind of action info, such as an offer, throws IllegalStateException here
        // before any request is made.
        check(actionInfo is PostBulkActionInfo.PostPriceInfo)
        val listingId = actionInfo.listingId
        val listingDetails = listingRepository.getListingDetails(listingId).data
        val postHash = getPostHash(
            listingDetails, actionInfo.priceAmount, countryOfOrigins
        )
        listingRepository.postUpdateListing(listingId, postHash, true)
    }

    private fun getPostHash(
        listingDetails: ListingDetails,
        priceAmount: Money,
        countryOfOrigins: List<CountryOfOrigin>?
    ): Map<String, Any?> {
        val newListing = NewListing()
        // All fields are copied from the details first, so the posted listing keeps its current
        // values except the price set on the next line.
        newListing.updateFromListingDetails(listingDetails, countryOfOrigins)
        newListing.priceAmount = priceAmount
        val images: MutableList<ListingEditorImageInfo> = mutableListOf()
        // The covershot, when present, is added first and so comes ahead of every picture in the
        // list.
        if (listingDetails.hasCovershot()) {
            val imageInfo = ListingEditorImageInfo()
            imageInfo.isCovershot = true
            imageInfo.imageId = listingDetails.cover_shot.id
            imageInfo.url = listingDetails.largeCovershot
            imageInfo.state = ListingEditorImageInfo.UPLOAD_STATE.UPLOAD_COMPLETE
            imageInfo.creatorUsername = listingDetails.covershotCreatorName
            images.add(imageInfo)
        }
        for (picture in listingDetails.pictures) {
            val pictureImageInfo = ListingEditorImageInfo()
            pictureImageInfo.state = ListingEditorImageInfo.UPLOAD_STATE.UPLOAD_COMPLETE
            pictureImageInfo.imageId = picture.id
            pictureImageInfo.url = picture.pictureUrl
            pictureImageInfo.creatorUsername = picture.creatorUserName
            images.add(pictureImageInfo)
        }
        // With video creation disabled, the video ids are left as updateFromListingDetails set
        // them and no video entry is added.
        if (isListingVideoCreationEnabled) {
            val videos = listingDetails.videos
            if (!videos.isNullOrEmpty()) {
                // Only the first video is carried over; requireNotNull below throws if its media,
                // video content or thumbnail is missing.
                val video = videos[0]
                val videoId = video.id
                val media = requireNotNull(video.media)
                val content = requireNotNull(media.videoMediaContent)
                val thumbnailPicture = requireNotNull(media.thumbnailContent)
                val thumbnailUri = Uri.parse(thumbnailPicture.urlSmall)
                val videoDatum = VideoDatum(
                    false,
                    Uri.parse(content.videoUrl720p),
                    media.duration,
                    thumbnailUri,
                    null,
                    ArrayList<Overlay>()
                )
                newListing.addVideoId(videoId)
                val imageInfo = ListingEditorImageInfo()
                imageInfo.setVideoDatum(videoDatum)
                images.add(imageInfo)
            } else {
                // A listing with no videos has its video ids cleared on the new listing.
                newListing.clearVideoIds()
            }
        }
        // The collected images supply the media entries of the returned request map.
        return newListing.getListingInfoHashWith(images)
    }
}
