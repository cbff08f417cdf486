package com.dravador.listing.editor.v2.ui.form

import androidx.lifecycle.SavedStateHandle

import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResOnly
import com.dravador.data_model.models.inner_models.ListingFeature
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.condition.toServerString
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.draft.details.DraftDetails
import com.dravador.models.listing.inventory.Inventory
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.inventory.toServerString
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.network.payload.catalog.CatalogPayload
import com.dravador.network.payload.listing.InventoryPayload
import com.dravador.network.payload.listing.ListingCreationPayload
import com.dravador.utils.asDecimal

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ListingFormModel(
    private val handle: SavedStateHandle,
    defaultCountryOfOrigin: CountryOfOrigin?,
) : UpdateInfo {
    private val _listingId = MutableStateFlow(handle.get<Id>("KEY_LISTING_ID"))
    val listingId = _listingId.asStateFlow()

    private val _images = MutableStateFlow(handle.get<List<MediaState.Image>>("KEY_IMAGES") ?: listOf())
    val images = _images.asStateFlow()

    private val _videos = MutableStateFlow(handle.get<List<MediaState.Video>>("KEY_VIDEOS") ?: listOf())
    val videos = _videos.asStateFlow()

    private val _title = MutableStateFlow(handle.get<String>("KEY_TITLE"))
    val title = _title.asStateFlow()

    private val _description = MutableStateFlow(handle.get<String>("KEY_DESCRIPTION"))
    val description = _description.asStateFlow()

    private val _catalog = MutableStateFlow(handle.get<Catalog>("KEY_CATALOG"))
    val catalog = _catalog.asStateFlow()

    private val _inventory = MutableStateFlow(handle.get<InventoryFormModel>("KEY_INVENTORY") ?: InventoryFormModel())
    val inventory = _inventory.asStateFlow()

    private val _brand = MutableStateFlow(handle.get<ListingBrand>("KEY_BRAND"))
    val brand = _brand.asStateFlow()

    private val _colors = MutableStateFlow(handle.get<List<ListingColor>>("KEY_COLOR"))
    val colors = _colors.asStateFlow()

    private val _condition = MutableStateFlow(handle.get<ListingCondition>("KEY_NWT"))
    val condition = _condition.asStateFlow()

    private val _styleTags = MutableStateFlow(handle.get<List<String>>("KEY_STYLE_TAGS"))
    val styleTags = _styleTags.asStateFlow()

    private val _originalPrice = MutableStateFlow(handle.get<Money>("KEY_ORIGINAL_PRICE"))
    val originalPrice = _originalPrice.asStateFlow()

    private val _listingPrice = MutableStateFlow(handle.get<Money>("KEY_LISTING_PRICE"))
    val listingPrice = _listingPrice.asStateFlow()

    private val _shippingDiscount = MutableStateFlow(handle.get<SellerShippingDiscount>("KEY_SHIPPING_DISCOUNT"))
    val shippingDiscount = _shippingDiscount.asStateFlow()

    private val _countryOfOrigin =
        MutableStateFlow(handle.get<CountryOfOrigin>("KEY_COUNTRY_OF_ORIGIN") ?: defaultCountryOfOrigin)
    val countryOfOrigin = _countryOfOrigin.asStateFlow()

    private val _privateInfo = MutableStateFlow(handle.get<SellerPrivateInfo>("KEY_SELLER_PRIVATE_INFO"))
    val privateInfo = _privateInfo.asStateFlow()

    override fun setListingId(listingId: Id) {
        handle["KEY_LISTING_ID"] = listingId
        _listingId.value = listingId
    }

    override fun setImages(images: List<MediaState.Image>) {
        _images.value = images
    }

    override fun setVideos(videos: List<MediaState.Video>) {
        _videos.value = videos
    }

    override fun setTitle(title: String?) {
        _title.value = title
    }

    override fun setDescription(description: String?) {
        _description.value = description
    }

    override fun setCatalog(catalog: Catalog?) {
        _catalog.value = catalog
    }

    override fun setInventory(inventory: InventoryFormModel) {
        _inventory.value = inventory
    }

    // A brand with a blank name clears the brand.
    override fun setBrand(brand: ListingBrand?) {
        _brand.value = brand?.takeUnless { it.canonicalName?.isBlank() == true }
    }

    override fun setColors(colors: List<ListingColor>?) {
        _colors.value = colors?.ifEmpty { null }
    }

    override fun setCondition(condition: ListingCondition?) {
        _condition.value = condition
    }

    override fun setStyleTags(styleTags: List<String>?) {
        _styleTags.value = styleTags?.ifEmpty { null }
    }

    override fun setOriginalPrice(originalPrice: Money?) {
        _originalPrice.value = originalPrice
    }

    override fun setListingPrice(listingPrice: Money?) {
        _listingPrice.value = listingPrice
    }

    override fun setShippingDiscount(discount: SellerShippingDiscount?) {
        _shippingDiscount.value = discount
    }

    override fun setCountryOfOrigin(countryOfOrigin: CountryOfOrigin?) {
        _countryOfOrigin.value = countryOfOrigin
    }

    override fun setInventoryStatus(status: InventoryStatus, makeAvailableAt: ZonedDateTime?) {
        _inventory.value = inventory.value.copy(status = status, makeAvailableAt = makeAvailableAt)
    }

    override fun setSellerPrivateInfo(privateInfo: SellerPrivateInfo?) {
        _privateInfo.value = privateInfo
    }

    // Returns null when the form has no errors.
    fun getErrors(listingFeature: ListingFeature, homeDomain: Domain, now: ZonedDateTime = ZonedDateTime.now()):
            Map<Format, Format>? {
        val errors = mutableMapOf<Format, Format>()

        if (images.value.isEmpty()) {
            errors[StringResOnly(R.string.listing_no_photo_error)] =
                StringResOnly(R.string.listing_no_covershot_error_tracking)
        }
        if (title.value.isNullOrBlank()) {
            errors[StringResOnly(R.string.listing_no_title_error)] =
                StringResOnly(R.string.listing_no_title_error_tracking)
        }
        if (description.value.isNullOrBlank()) {
            errors[StringResOnly(R.string.listing_no_description_error)] =
                StringResOnly(R.string.listing_no_description_error_tracking)
        }
        if (catalog.value == null) {
            errors[StringResOnly(R.string.listing_no_category_error)] =
                StringResOnly(R.string.listing_no_category_error_tracking)
        }
        if (!inventory.value.sizeQuantities.orEmpty()
                .any { it.quantityAvailable > 0 || it.quantitySold > 0 }
        ) {
            errors[StringResOnly(R.string.listing_no_size_error)] =
                StringResOnly(R.string.listing_no_size_error_tracking)
        }
        if (originalPrice.value == null) {
            errors[StringResOnly(R.string.listing_no_original_price_error)] =
                StringResOnly(R.string.listing_no_original_price_error_tracking)
        }
        val listingPriceValue = listingPrice.value
        when {
            listingPriceValue == null -> {
                errors[StringResOnly(R.string.listing_no_price_error)] =
                    StringResOnly(R.string.listing_no_price_error_tracking)
            }
            !listingFeature.isValidListingPrice(listingPriceValue.value) -> {
                val minimumPriceDescription = listingFeature.minimumListingPrice
                    .let { listingPriceValue.copy(it) }
                    .asDecimal(homeDomain)
                val error = StringResArgs(R.string.listing_invalid_listing_price, *arrayOf(minimumPriceDescription))
                errors[error] = StringResOnly(R.string.listing_invalid_price_error_tracking)
            }
            listingPriceValue.value.compareTo(homeDomain.maxListingPriceAmount.value) > 0 -> {
                errors[StringResOnly(R.string.invalid_price)] =
                    StringResOnly(R.string.listing_invalid_price_error_tracking)
            }
        }

        val inventoryFormModel = inventory.value
        if (inventoryFormModel.status == InventoryStatus.DROPPING_SOON &&
            inventoryFormModel.makeAvailableAt?.isBefore(now) == true
        ) {
            errors[StringResOnly(R.string.listing_invalid_availability)] =
                StringResOnly(R.string.listing_invalid_availability_tracking)
        }


        return errors.takeIf { errors.isNotEmpty() }
    }

    /** The required fields the form still lacks, by name, as the screen's "error_key" reports them. */
    fun getErrorKeyList(): List<String> = buildList {
        if (images.value.isEmpty()) add("covershot")
        if (title.value.isNullOrBlank()) add("title")
        if (description.value.isNullOrBlank()) add("description")
        if (catalog.value == null) add("category")
        if (originalPrice.value == null) add("original_price")
        if (listingPrice.value == null) add("listing_price")
    }

    fun getSaveDraftErrors(): Map<Format, Format>? {
        val errors = mutableMapOf<Format, Format>()
        if (images.value.isEmpty()) {
            errors[StringResOnly(R.string.listing_no_photo_error)] =
                StringResOnly(R.string.listing_no_covershot_error_tracking)
        }

        return errors.takeIf { errors.isNotEmpty() }
    }

    fun isDirty(details: DraftDetails): Boolean {
        return details.title != this.title.value || details.description != this.description.value ||
                details.catalog?.category != catalog.value?.category || details.catalog?.department != catalog.value?.department ||
                isDirty(details.inventory, inventory.value, details.makeAvailableAt) ||
                details.brand != this.brand.value ||
                details.colors != this.colors.value ||
                details.condition !== this.condition.value ||
                details.styleTags != this.styleTags.value ||
                details.originalPrice != this.originalPrice.value ||
                details.price != this.listingPrice.value ||
                details.countryOfOrigin?.id != countryOfOrigin.value?.id ||
                details.sellerPrivateInfo != this.privateInfo.value
    }

    fun listingCreationPayload(): ListingCreationPayload {
        val inventory = inventory.value
        val inventoryPayload = InventoryPayload(
            status = inventory.status.toServerString(),
            isMultiItem = inventory.isMultiItem ?: false,
            sizeQuantities = inventory.sizeQuantities,
            revision = inventory.revision
        )

        val catalog = catalog.value
        val catalogPayload = CatalogPayload(
            categoryId = catalog?.category?.id, departmentId = catalog?.department?.id,
            subcategoryIds = catalog?.subcategories?.map { it.id } ?: emptyList()
        )

        val images = images.value

        return ListingCreationPayload(
            title = title.value,
            description = description.value,
            covershotId = images.first().let { it as? MediaState.Image.Remote }?.id?.let { Id(it) }
                ?: error("Check failed."),
            pictureIds = images.subList(1, images.size)
                .map { it as? MediaState.Image.Remote ?: error("Check failed.") }
                .map { Id(it.id) },
            videoIds = videos.value.map {
                when (it) {
                    is MediaState.Video.Local -> error("When we are creating the payload it cannot be local")
                    is MediaState.Video.Remote -> Id(it.videoId)
                    is MediaState.Video.Uploading -> Id(it.videoId)
                }
            },
            catalog = catalogPayload,
            brand = brand.value?.canonicalName, inventory = inventoryPayload,
            makeAvailableAt = inventory.makeAvailableAt,
            colors = colors.value?.map { it.name },
            privateInfo = privateInfo.value,
            condition = condition.value?.toServerString(), styleTags = styleTags.value,
            originalPrice = originalPrice.value, listingPrice = listingPrice.value,
            discountId = shippingDiscount.value?.id?.let { Id(it) },
            countryOfOrigin = countryOfOrigin.value?.id
        )
    }

    // A missing draft inventory or a changed size quantity revision always counts as dirty.
    private fun isDirty(draftInventory: Inventory?, inventoryFormModel: InventoryFormModel, makeAvailableAt: ZonedDateTime?) =
        draftInventory?.multiItem != inventoryFormModel.isMultiItem ||
                draftInventory?.status != inventoryFormModel.status ||
                draftInventory?.sizeQuantities != inventoryFormModel.sizeQuantities ||
                makeAvailableAt != inventoryFormModel.makeAvailableAt
                || draftInventory == null || draftInventory.sizeQuantityRevision != inventoryFormModel.revision

    fun isEmpty(): Boolean {
        val image = images.value.isEmpty()
        val title = title.value.isNullOrEmpty()
        val description = description.value.isNullOrEmpty()
        val catalog = catalog.value == null
        val inventory = inventory.value == InventoryFormModel()
        val brand = brand.value == null
        val colors = colors.value.isNullOrEmpty()
        val condition = condition.value == null
        val styleTags = styleTags.value.isNullOrEmpty()
        val originalPrice = originalPrice.value == null
        val listingPrice = listingPrice.value == null
        val shippingDiscount = shippingDiscount.value == null
        val privateInfo = privateInfo.value == null
                || privateInfo.value?.sku == null && privateInfo.value?.costPrice == null &&
                privateInfo.value?.otherInfo == null

        return image && title && description && catalog && inventory && brand && colors && condition &&
                styleTags && originalPrice && listingPrice && shippingDiscount && privateInfo && videos.value.isEmpty()

    }
}
