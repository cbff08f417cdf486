/*
 * Holds the listing editor's shared limits, integer codes and Bundle keys, and turns an editor
 * Mode into the editor's argument Bundle. A caller puts a Mode under KEY_MODE, then calls
 * defaultArgs on that Bundle. A New mode passes through unchanged. Any mode that carries a listing
 * goes to createBundle, which flattens the DraftDetails into media, inventory, catalog and field
 * entries under the KEY_ constants.
 */
package com.dravador.listing.editor.v2.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.core.net.toUri
import androidx.core.os.bundleOf

import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.listing.Id
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.draft.details.DraftDetails
import com.dravador.models.listing.draft.details.IDraftDetails
import com.dravador.models.listing.presentation.edit.EditPriceDrop
import com.dravador.models.listing.video.VideoStatus

import kotlinx.parcelize.Parcelize

import java.time.Duration

object ListingEditor {

    const val MAX_IMAGES = 16
    const val MAX_VIDEOS = 1
    const val MEDIA_PER_ROW = 4
    val MAX_VIDEO_DURATION: Duration = Duration.ofSeconds(15)
    const val MEDIA_CAPTURE = 1614590675
    const val REPLACE_VIDEO = 1617019280
    const val COVERSHOT_PICKER = 1617015279
    const val FILTER_IMAGE = 1617008903
    const val VIDEO_PREVIEW = 1617515113
    const val VIDEO_EDIT = 1617076487
    const val IMAGE_PREVIEW = 1617609257
    const val SIZE_SELECTION = 1618973449
    const val CATALOG_SELECTION = 1618813341
    const val QUANTITY_SELECTION = 1618930208
    const val BRAND_SELECTION = 1619157337
    const val STYLE_TAGS_SELECTION = 1619171617
    const val COLOR_SELECTION = 1619159052
    const val SHOW_TAGS_SELECTION = 161917622
    const val SHARING = 1619436684
    const val SHIPPING_DISCOUNT_SELECTION = 1619533546
    const val CONDITION_SELECTION = 1619164477
    const val PRICE_DROP_SELECTION = 1620732812
    const val AVAILABILITY_SELECTION = 1619332513
    const val SAVE_DRAFT_SELECTION = 1620626355
    const val MY_DRAFT_SELECTION = 1621336711
    const val CROP_IMAGES = 1616579004
    const val COUNTRY_OF_ORIGIN = 1625145276
    const val DESCRIPTION = 1652342321

    /**
     * These strings are the real Bundle keys, and a few differ from their constant names, such as
     * KEY_COLORS and KEY_CONDITION. Always read and write entries through the constants, never
     * through literal strings.
     */
    const val KEY_MODE = "KEY_MODE"
    const val KEY_LISTING_ID = "KEY_LISTING_ID"
    const val KEY_IMAGES = "KEY_IMAGES"
    const val KEY_VIDEOS = "KEY_VIDEOS"
    const val KEY_INVENTORY = "KEY_INVENTORY"
    const val KEY_TITLE = "KEY_TITLE"
    const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
    const val KEY_CATALOG = "KEY_CATALOG"
    const val KEY_BRAND = "KEY_BRAND"
    const val KEY_COLORS = "KEY_COLOR"
    const val KEY_STYLE_TAGS = "KEY_STYLE_TAGS"
    const val KEY_CONDITION = "KEY_NWT"
    const val KEY_LISTING_PRICE = "KEY_LISTING_PRICE"
    const val KEY_ORIGINAL_PRICE = "KEY_ORIGINAL_PRICE"
    const val KEY_SHIPPING_DISCOUNT = "KEY_SHIPPING_DISCOUNT"
    const val KEY_SELLER_PRIVATE_INFO = "KEY_SELLER_PRIVATE_INFO"
    const val KEY_COUNTRY_OF_ORIGIN = "KEY_COUNTRY_OF_ORIGIN"

    /**
     * New carries no listing. Each Skeleton variant carries a DraftDetails used to prefill a new
     * listing. Edit also carries an optional price drop and a flag for scrolling to it.
     */
    @Parcelize sealed class Mode : Parcelable {
        @Parcelize object New : Mode()
        @Parcelize sealed class Skeleton : Mode() {
            abstract val listing: DraftDetails
            @Parcelize data class RePosh(override val listing: DraftDetails) : Skeleton()
            @Parcelize data class ListSimilar(override val listing: DraftDetails) : Skeleton()
            @Parcelize data class Copy(override val listing: DraftDetails) : Skeleton()
            @Parcelize data class Draft(override val listing: DraftDetails) : Skeleton()
        }

        @Parcelize data class Edit(
            val listing: DraftDetails,
            val priceDrop: EditPriceDrop?,
            val scrollToPriceDrop: Boolean = false,
        ) : Mode()
    }

    /**
     * The result replaces the Bundle it is called on only for modes that carry a listing. Those
     * modes get a fresh Bundle, so entries other than KEY_MODE in the receiver are not carried
     * over.
     */
    fun Bundle.defaultArgs(): Bundle {
        // From API level 33 the typed getParcelable overload is used. Older levels fall back to
        // the deprecated overload, which infers the type from the generic argument.
        val parcelable = if (Build.VERSION.SDK_INT >= 33) {
            getParcelable(KEY_MODE, Mode::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Mode>(KEY_MODE)
        }
        // A Bundle without a Mode under KEY_MODE throws IllegalArgumentException here instead of
        // opening an editor with no mode.
        val mode: Mode = requireNotNull(parcelable) { "Parcelable for \"$KEY_MODE\" not found." }
        return when (mode) {
            Mode.New -> this
            is Mode.Skeleton -> createBundle(mode.listing, mode)
            is Mode.Edit -> createBundle(mode.listing, mode)
        }
    }

    /**
     * Both Skeleton and Edit modes come here. The mode itself is stored back under KEY_MODE, so
     * the editor can still tell which flow it is in.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod", "NestedBlockDepth")
    private fun createBundle(details: IDraftDetails, mode: Mode): Bundle {
        // Images are only restored when a covershot exists; the covershot always comes first.
        val existingImages: List<MediaState.Image.Remote> = details.covershot?.let { covershot ->
            mutableListOf(covershot).plus(details.images ?: emptyList())
        }.orEmpty().map {
            // For example, covershot C with images [A, B] gives [C, A, B], and null images give
            // just [C]. Each image keeps its creator and default type.
            MediaState.Image.Remote(
                id = it.id,
                uri = it.uri,
                creatorUserName = it.creatorUsername,
                defaultType = it.defaultType
            )
        }
        // Null videos leave KEY_VIDEOS null, not an empty list.
        val existingVideos = details.videos?.mapNotNull {
            // UNKNOWN videos are dropped. DRAFT and SUBMITTED videos become uploading placeholders
            // that keep only their id.
            when (it.status) {
                VideoStatus.UNKNOWN -> null
                VideoStatus.DRAFT -> MediaState.Video.Uploading.Listing(videoId = it.id)
                VideoStatus.SUBMITTED -> MediaState.Video.Uploading.Listing(videoId = it.id)
                // A READY video must have media and video content, or this throws
                // IllegalArgumentException. The 720 URL is used for playback. The thumbnail falls
                // back to that same URL when no small thumbnail exists.
                VideoStatus.READY -> requireNotNull(it.media).run {
                    val content = requireNotNull(videoContent)
                    val uri = content.videoUrl720.toUri()
                    MediaState.Video.Remote(
                        videoId = it.id,
                        videoUri = uri,
                        duration = duration,
                        thumbnailUri = thumbnailContent?.uriSmall ?: uri,
                    )
                }
            }
        }
        // The availability date comes from details.makeAvailableAt, not from the inventory object.
        // A missing inventory yields null.
        val existingInventory = details.inventory?.run {
            InventoryFormModel(
                isMultiItem = multiItem,
                status = status,
                sizeQuantities = sizeQuantities,
                makeAvailableAt = details.makeAvailableAt,
                revision = sizeQuantityRevision,
            )
        }
        // A Catalog is built only when both department and category are present. Subcategories may
        // still be null, and otherwise the catalog entry is null.
        val catalog = details.catalog?.department?.let { department ->
            details.catalog?.category?.let { category ->
                Catalog(department, category, details.catalog?.subcategories)
            }
        }
        // The listing id is wrapped in Id. Every other field is copied as is, including nulls, so
        // fields absent from the draft reach the editor as null values.
        return bundleOf(
            KEY_MODE to mode,
            KEY_LISTING_ID to Id(details.id),
            KEY_IMAGES to existingImages,
            KEY_VIDEOS to existingVideos,
            KEY_TITLE to details.title,
            KEY_DESCRIPTION to details.description,
            KEY_CATALOG to catalog,
            KEY_INVENTORY to existingInventory,
            KEY_BRAND to details.brand,
            KEY_COLORS to details.colors,
            KEY_CONDITION to details.condition,
            KEY_STYLE_TAGS to details.styleTags,
            KEY_ORIGINAL_PRICE to details.originalPrice,
            KEY_LISTING_PRICE to details.price,
            KEY_SHIPPING_DISCOUNT to details.sellerShippingDiscount,
            KEY_SELLER_PRIVATE_INFO to details.sellerPrivateInfo,
            KEY_COUNTRY_OF_ORIGIN to details.countryOfOrigin,
        )
    }

}
