/*
 * Drives the listing editor screen for new listings, edits and prefilled skeleton modes. It reads
 * the editor mode from the SavedStateHandle and builds one state holder per form section from the
 * injected use cases. Every click or returned screen result then becomes a write to the shared
 * ListingFormModel or a UI event offered through BaseViewModel. Most sections are built in two
 * layers: a data use case bound to viewModelScope, then a UI use case that maps it for display.
 * Media capture is a chain of screens whose in-progress result lives in resultState, mirrored into
 * the handle, and each step's callback expects the state left by the previous one. Uploads, drafts
 * and submission run through the action manager, whose events reach the UI only while showUi is
 * true.
 */
package com.dravador.listing.editor.v2.ui

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.Uri
import android.util.Size
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dravador.application.PMApplicationSession
import com.dravador.core.error.AlertType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResArgs
import com.dravador.core.string.StringResFormat
import com.dravador.core.string.StringResOnly
import com.dravador.core.string.Strings
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.ImagePickerInfo
import com.dravador.data_model.models.PoshColor
import com.dravador.data_model.models.inner_models.ListingFeature
import com.dravador.data.models.toDraftDetails
import com.dravador.data_model.models.video.Overlay
import com.dravador.environment.Environment
import com.dravador.listing.editor.availability.Availability
import com.dravador.listing.editor.share.ListingEditorShareUseCase
import com.dravador.listing.editor.v2.action.ActionManagerFactory
import com.dravador.listing.editor.v2.models.Action
import com.dravador.listing.editor.v2.ui.capture.CaptureMode
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.form.InventoryFormModel
import com.dravador.listing.editor.v2.ui.form.ListingFormModel
import com.dravador.listing.editor.v2.ui.form.UpdateInfo
import com.dravador.listing.editor.v2.ui.form.isAvailable
import com.dravador.listing.editor.v2.ui.media.AddType
import com.dravador.listing.editor.v2.ui.media.MediaInteraction
import com.dravador.listing.editor.v2.ui.media.MediaResultState
import com.dravador.listing.editor.v2.ui.media.MediaState
import com.dravador.listing.editor.v2.ui.media.MediaUi
import com.dravador.listing.editor.v2.ui.media.captureMode
import com.dravador.listing.editor.v2.ui.preview.ImagePreviewResult
import com.dravador.listing.editor.v2.ui.preview.VideoPreviewResult
import com.dravador.listing.editor.v2.ui.result.CaptureResultDelegate
import com.dravador.listing.editor.v2.ui.result.CropResultDelegate
import com.dravador.listing.editor.v2.ui.result.FilterResultDelegate
import com.dravador.listing.editor.v2.ui.result.Outcome
import com.dravador.listing.editor.v2.ui.result.PickCovershotResultDelegate
import com.dravador.listing.editor.v2.ui.result.ReplaceVideoResultDelegate
import com.dravador.listing.editor.v2.ui.result.VideoEditResultDelegate
import com.dravador.listing.editor.v2.ui.usecase.ActionEventMapper
import com.dravador.listing.editor.v2.ui.usecase.DescriptionUseCase
import com.dravador.listing.editor.v2.ui.usecase.TitleUseCase
import com.dravador.listing.editor.v2.ui.usecase.autofill.AutofillUseCase
import com.dravador.listing.editor.v2.ui.usecase.brand.BrandUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.brand.BrandUseCase
import com.dravador.listing.editor.v2.ui.usecase.catalog.CatalogUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.catalog.CatalogUseCase
import com.dravador.listing.editor.v2.ui.usecase.colors.ColorsUseCase
import com.dravador.listing.editor.v2.ui.usecase.condition.ConditionUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.condition.ConditionUseCase
import com.dravador.listing.editor.v2.ui.usecase.country.CountryOfOriginUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountStates
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountUseCase
import com.dravador.listing.editor.v2.ui.usecase.earnings.EarningsUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.CostPriceUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.ListingSkuUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.OtherInfoUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.PrivateInfoUseCase
import com.dravador.listing.editor.v2.ui.usecase.info.PrivateInfoVisibilityUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.inventory.AvailabilityUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.inventory.InventoryUseCase
import com.dravador.listing.editor.v2.ui.usecase.inventory.QuantityUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.inventory.SizeUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.media.AddMoreUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.media.MediaUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.media.RePoshFinePrintUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.drop.PriceDropUi
import com.dravador.listing.editor.v2.ui.usecase.price.drop.PriceDropUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.listing.ListingPriceUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.listing.ListingPriceUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.original.OriginalPriceUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.original.OriginalPriceUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.suggester.PriceSuggesterUiUseCase
import com.dravador.listing.editor.v2.ui.usecase.price.suggester.PriceSuggestionUi
import com.dravador.listing.editor.v2.ui.usecase.tags.style.StyleTagsUseCase
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Domain
import com.dravador.models.domains.Money
import com.dravador.models.i18n.Currency
import com.dravador.models.listing.Id
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Catalog
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.ListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.models.listing.inventory.sold
import com.dravador.models.listing.seller.SellerPrivateInfo
import com.dravador.models.listing.share.ShareBanner
import com.dravador.models.listing.size.SizeQuantity
import com.dravador.network.payload.listing.autofill.AutofillListingCatalogPayload
import com.dravador.network.payload.listing.autofill.AutofillListingPayload
import com.dravador.network.payload.share.ShareBannerPayload
import com.dravador.notifications.ListingNotificationManager
import com.dravador.repository.catalog.CatalogRepository
import com.dravador.repository.v2.listing.ListingRepository
import com.dravador.repository.v2.user.UserRepository
import com.dravador.resources.R
import com.dravador.ui.fragments.imagefilters.Adjustment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.ui.fragments.picker.VideoDatum
import com.dravador.utils.FeatureManager
import com.dravador.utils.asDecimal
import com.dravador.utils.blankToNull
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.tracking.eventPropertiesOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber
import java.math.BigDecimal
import java.time.Duration
import java.time.ZonedDateTime

/**
 * Implements UpdateInfo by forwarding every setter straight to formModel, so the use cases and
 * this class write to the same form. isEditListing is a public var that init also sets for
 * price-drop edits.
 */
class ListingEditorViewModel(
    private val handle: SavedStateHandle,
    private val formModel: ListingFormModel,
    private val catalogRepository: CatalogRepository,
    mediaUiUseCase: MediaUiUseCase,
    reposhFinePrintUseCase: RePoshFinePrintUseCase,
    addMoreUiUseCase: AddMoreUiUseCase,
    titleUseCase: TitleUseCase,
    autofillUseCase: AutofillUseCase,
    descriptionUseCase: DescriptionUseCase,
    catalogUseCase: CatalogUseCase,
    catalogUiUseCase: CatalogUiUseCase,
    inventoryUseCase: InventoryUseCase,
    quantityUiUseCase: QuantityUiUseCase,
    sizeUiUseCase: SizeUiUseCase,
    brandUseCase: BrandUseCase,
    brandUiUseCase: BrandUiUseCase,
    colorsUseCase: ColorsUseCase,
    conditionUseCase: ConditionUseCase,
    conditionUiUseCase: ConditionUiUseCase,
    styleTagsUseCase: StyleTagsUseCase,
    originalPriceUseCase: OriginalPriceUseCase,
    originalPriceUiUseCase: OriginalPriceUiUseCase,
    listingPriceUseCase: ListingPriceUseCase,
    listingPriceUiUseCase: ListingPriceUiUseCase,
    priceDropUiUseCase: PriceDropUiUseCase,
    priceSuggesterUiUseCase: PriceSuggesterUiUseCase,
    shippingDiscountUseCase: ShippingDiscountUseCase,
    shippingDiscountUiUseCase: ShippingDiscountUiUseCase,
    earningsUiUseCase: EarningsUiUseCase,
    availabilityUiUseCase: AvailabilityUiUseCase,
    countryOfOriginUiUseCase: CountryOfOriginUiUseCase,
    private val privateInfoVisibilityUiUseCase: PrivateInfoVisibilityUiUseCase,
    privateInfoUseCase: PrivateInfoUseCase,
    listingSkuUiUseCase: ListingSkuUiUseCase,
    costPriceUiUseCase: CostPriceUiUseCase,
    otherInfoUiUseCase: OtherInfoUiUseCase,
    val actionEventMapper: ActionEventMapper,
    private val environment: Environment,
    private val homeDomain: Domain,
    val homeCurrency: Currency,
    private val shareBannerPayload: ShareBannerPayload,
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val session: PMApplicationSession,
    private val listingEditorShareUseCase: ListingEditorShareUseCase,
    actionManagerFactory: ActionManagerFactory,
    private val notificationManager: ListingNotificationManager,
    private val listingFeature: ListingFeature,
    val isVideoEnabled: Boolean,
    ioDispatcher: CoroutineDispatcher,
    private val applicationScope: CoroutineScope,
    var isEditListing: Boolean
) : BaseViewModel(), UpdateInfo {

    // Number of media slots in the list. It is one more than the 16-image cap when video is
    // enabled, matching the single video allowed by the cover-shot capture mode below. It feeds
    // mediaUi, addMoreUi and every capture-mode calculation, for example 17 - (1 video + 3 images)
    // = 13 free slots.
    private val total = if (isVideoEnabled) 17 else 16
    // Every later branch switches on this value, so constructing the view model without "KEY_MODE"
    // in the handle fails immediately with IllegalArgumentException.
    private val mode = handle.get<ListingEditor.Mode>("KEY_MODE")
        ?: throw IllegalArgumentException("Value for \"KEY_MODE\" not present!!")
    // Computed once from the mode and home domain. Only the read-only view is kept, so the value
    // never changes for the life of this view model. The catalog and quantity UIs both read it.
    val visibility = MutableStateFlow(mode.visibilities(homeDomain)).asStateFlow()

    // The camera offers the user's drafts only while a new listing is being started.
    private val showDrafts = mode == ListingEditor.Mode.New

    /**
     * Whether the action events are forwarded to the ui.
     */
    private val showUi = MutableStateFlow(false)

    /**
     * The action manager.
     */
    private val actionManager = actionManagerFactory.create(viewModelScope + ioDispatcher)

    /**
     * We need to persist the previous result when navigating.
     * And that is why we need this to be saved in the handle.
     */
    private var resultState: MediaResultState? = handle.get<MediaResultState>(MEDIA_RESULT_STATE)

    /**
     * The media ui state for the total number of media.
     */
    private val mediaUi = mediaUiUseCase(total, viewModelScope)

    /**
     * The reposh fine print text.
     */
    private val reposhFinePrint = reposhFinePrintUseCase()

    /**
     * The add more ui.
     */
    private val addMoreUi = addMoreUiUseCase(mediaUi, total)

    /**
     * The title.
     */
    private val title = titleUseCase(viewModelScope)

    /**
     * The autofill state.
     */
    private val autofill = autofillUseCase(title, mode)

    /**
     * The description stream
     */
    private val _description = descriptionUseCase(viewModelScope)
    // The description has no UI mapping layer, so the holder handed to the screen is the use
    // case's own flow.
    private val description = _description

    /**
     * The catalog, its side effects are either shown on the ui or update the inventory.
     */
    private val _catalog = catalogUseCase(viewModelScope) {
        // Routes each catalog side effect. Launch requests join the same UI event stream as
        // everything else, and inventory updates go through setInventory into the shared form
        // model.
        when (it) {
            is CatalogUseCase.SideEffect.UiEvent -> offerUiEvent(it.launch)
            is CatalogUseCase.SideEffect.UpdateInventory -> setInventory(it.inventory)
        }
    }
    // The displayed catalog combines the catalog state with the mode-based visibility computed
    // above.
    private val catalog = catalogUiUseCase(_catalog, visibility)

    /**
     * The inventory, updates from the use case are written back to the form.
     */
    private val _inventory = inventoryUseCase(viewModelScope) {
        // A change that would drop the chosen sizes asks first; the answer comes back through
        // onInventoryClearDecision, which writes the chosen inventory to the form.
        offerUiEvent(it)
    }
    // Quantity, size and availability are three views over one inventory flow. Only quantity also
    // depends on visibility.
    private val quantity = quantityUiUseCase(_inventory, visibility)
    private val size = sizeUiUseCase(_inventory)
    private val availability = availabilityUiUseCase(_inventory)

    /**
     * The brand flow.
     */
    private val _brand = brandUseCase(viewModelScope)
    // Brand, condition and both prices below follow the same pattern: a data flow bound to
    // viewModelScope, wrapped by a UI use case for display.
    private val brand = brandUiUseCase(_brand)

    /**
     * All the colors that are selected by the user.
     */
    private val _colors = colorsUseCase(viewModelScope)
    // Colors and style tags are exposed to the screen unchanged, with no UI mapping layer.
    private val colors = _colors

    /**
     * The condition flow.
     */
    private val _condition = conditionUseCase(viewModelScope)
    private val condition = conditionUiUseCase(_condition)

    /**
     * All the style tags selected by the user.
     */
    private val _styleTags = styleTagsUseCase(viewModelScope)
    private val styleTags = _styleTags

    /**
     * The original price.
     */
    private val _originalPrice = originalPriceUseCase(viewModelScope)
    private val originalPrice = originalPriceUiUseCase(_originalPrice)

    /**
     * The listing price.
     */
    private val _listingPrice = listingPriceUseCase(viewModelScope)
    // _listingPrice is shared. priceDropUi below also reads it, so listing price changes reach
    // both holders.
    private val listingPrice = listingPriceUiUseCase(_listingPrice)

    /**
     * The country of origin.
     */
    private val countryOfOriginUi = countryOfOriginUiUseCase()

    /**
     * The price drop ui.
     */
    private val priceDropUi = priceDropUiUseCase(_listingPrice, viewModelScope, mode as? ListingEditor.Mode.Edit)

    /**
     * The range of prices we suggest for that listing.
     */
    private val priceSuggestion = priceSuggesterUiUseCase(viewModelScope)

    /**
     * The trigger to decide whether to show the shipping discount or not.
     */
    private val discountClick = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Used to trigger the discount use case again on retry.
     */
    private val discountExternalTrigger = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The shipping discount state.
     */
    private val _shippingDiscountUi = shippingDiscountUseCase(
        discountExternalTrigger.onStart { emit(Unit) }, // Initiate the data load here.
        viewModelScope
    )
    // Built from the scope only. The data state in _shippingDiscountUi is joined with the click
    // trigger in init through uiEvents, where its UI events are forwarded.
    private val shippingDiscount = shippingDiscountUiUseCase(viewModelScope)

    /**
     * Used to trigger the earnings use case again on retry.
     */
    private val earningsExternalTrigger = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The earnings state
     */
    private val earnings = earningsUiUseCase(viewModelScope, earningsExternalTrigger.onStart { emit(Unit) }) // Initiate data load.

    /**
     * Private info visibility management.
     */
    private val privateInfoVisibility = privateInfoVisibilityUiUseCase()

    /**
     * The private info.
     */
    private val _privateInfo = privateInfoUseCase(viewModelScope)
    // SKU, cost price and other notes all read the one private-info flow. onSkuChange and its
    // siblings always write back a whole SellerPrivateInfo.
    private val listingSku = listingSkuUiUseCase(_privateInfo)
    private val costPrice = costPriceUiUseCase(_privateInfo)
    private val otherInfo = otherInfoUiUseCase(_privateInfo)

    /**
     * The share banner info.
     */
    private val _bannerInfo = MutableStateFlow<ShareBanner?>(null)

    /**
     * Get the appropriate screen name.
     */
    val screenName = when (mode) {
        is ListingEditor.Mode.Edit -> "edit_listing"
        // Every Skeleton subtype shares the create screen name with New; only Edit reports
        // "edit_listing".
        ListingEditor.Mode.New, is ListingEditor.Mode.Skeleton -> "create_listing"
    }

    // The order matters. The event mapper is bound before any action is performed, and both
    // forwarding chains start before the initial ListingIdAction and upload actions are sent. Only
    // after that is the banner request launched.
    init {

        // Binds the mapper to the action manager's event channel, so events from the
        // onEditorAction calls later in init have a consumer.
        actionEventMapper.init(actionManager.eventChannel, mode, viewModelScope)

        // Forward the shipping discount ui events.
        shippingDiscountUiUseCase.uiEvents(_shippingDiscountUi, discountClick.onStart { emit(false) })
            .onEach { offerUiEvent(it) }
            .launchIn(viewModelScope)

        // Forward the action events while the ui is shown, an error stops the forwarding.
        val actionEvents = listOf(actionEventMapper.uiEvents, actionEventMapper.uiState).merge()
        // showUi starts false and is set true only in onSaveDraftResult. flatMapLatest cancels the
        // previous inner collection whenever showUi changes, so setting it to false stops
        // forwarding at once.
        showUi
            .flatMapLatest {
                // While hidden this chain collects nothing from the mapper, so action events
                // produced in that time are not forwarded by it.
                if (it) actionEvents else emptyFlow()
            }.onEach {
                // The error is offered before forwarding is switched off. The UI still receives
                // it, but later action events are dropped until the next draft save turns showUi
                // back on.
                offerUiEvent(it)
                if (it is UiEvent.Error) {
                    showUi.value = false
                }
            }
            .launchIn(viewModelScope)

        // The editor needs to launch the camera if we don't have any pictures to proceed with.

        val images = formModel.images.value
        // Chooses the one ListingIdAction sent for this mode; New may also queue the camera launch
        // first.
        val action = when (mode) {
            ListingEditor.Mode.New -> {

                // Only launch if we don't have any pictures in place and such.
                if (images.isEmpty() && !handle.contains(MEDIA_RESULT_STATE)) {
                    // Cover-shot capture with every slot free: 16 images, one video only when
                    // video is enabled, and a 15-second length. onDraftSelection builds the same
                    // mode again.
                    val captureMode = CaptureMode.CoverShot(
                        showDrafts = showDrafts,
                        totalMediaCount = total,
                        maxAllowedImages = 16,
                        maxAllowedVideos = if (isVideoEnabled) 1 else 0,
                        maxDuration = Duration.ofSeconds(15)
                    )
                    handle.set<MediaResultState>(MEDIA_RESULT_STATE, null)
                    // The camera launch is offered before the ListingIdAction, so it is queued
                    // ahead of any events that action produces.
                    offerUiEvent(Launch.Screen.Camera(captureMode))
                }

                // New mode passes whatever listing id the form currently holds.
                Action.ListingIdAction(formModel.listingId.value)
            }
            is ListingEditor.Mode.Edit -> {
                // An edit opened to drop the price marks the editor as an edit listing and asks
                // the screen to scroll to the price field.
                if ((mode as ListingEditor.Mode.Edit).scrollToPriceDrop) {
                    isEditListing = true
                    offerUiEvent(
                        ListingEditorUiEvent.ScrollToListingPrice
                    )
                }
                // Edit and every Skeleton mode take the id from the listing carried in the mode
                // rather than from the form.
                Action.ListingIdAction(Id((mode as ListingEditor.Mode.Edit).listing.id))
            }
            is ListingEditor.Mode.Skeleton -> Action.ListingIdAction(Id((mode as ListingEditor.Mode.Skeleton).listing.id))
        }
        onEditorAction(action)

        // Upload any images we have.
        images.forEach {
            // Each image already in the form at start gets its own UploadImage action, in list
            // order, after the ListingIdAction.
            onEditorAction(Action.UploadImage(it))
        }
        // Runs on ioDispatcher. Any failure, including a missing user id from requireUserId,
        // leaves the banner null. listingEditorShareUseCase() reads _bannerInfo, so the share UI
        // sees null until this completes.
        viewModelScope.launch(ioDispatcher) {
            try {
                _bannerInfo.value = userRepository.bannerInfo(
                    userId = session.requireUserId(),
                    payload = shareBannerPayload
                )
            } catch (t: Throwable) {
                _bannerInfo.value = null
            }
        }
    }

    /**
     * Update the previous result here.
     */
    private fun setResultState(newState: MediaResultState?) {
        // The handle and the field are always written together, so resultState matches what a
        // recreated instance reads back. Passing null clears both and marks the end of a media
        // flow.
        handle[MEDIA_RESULT_STATE] = newState
        resultState = newState
    }

    // region UI Holders

    /**
     * Return the media ui holder.
     */
    fun getMediaUi() = mediaUi

    /**
     * Return the fine print flow.
     */
    fun getReposhFinePrint() = reposhFinePrint

    /**
     * Return the add more ui state.
     */
    fun getAddMoreUi() = addMoreUi

    /**
     * Return the title state.
     */
    fun getTitle() = title

    /**
     * Return the autofill state.
     */
    fun getAutofill() = autofill

    /**
     * Return the description state.
     */
    fun getDescription() = description

    /**
     * Return the catalog state.
     */
    fun getCatalog() = catalog

    /**
     * Return the quantity state.
     */
    fun getQuantity() = quantity

    /**
     * Return the size state.
     */
    fun getSize() = size

    /**
     * Return the availability state.
     */
    fun getAvailability() = availability

    /**
     * Return the brand state.
     */
    fun getBrand() = brand

    /**
     * Return the colors state.
     */
    fun getColors() = colors

    /**
     * Return the condition state.
     */
    fun getCondition() = condition

    /**
     * Return the style tags state.
     */
    fun getStyleTags() = styleTags

    /**
     * Return the original price state.
     */
    fun getOriginalPrice() = originalPrice

    /**
     * Return the listing price state.
     */
    fun getListingPrice() = listingPrice

    /**
     * Return the country of origin.
     */
    fun getCountryOfOriginUi() = countryOfOriginUi

    /**
     * Return the price drop ui.
     */
    fun getPriceDropUi() = priceDropUi

    /**
     * Return the range of prices that we suggest for the listing.
     */
    fun getPriceSuggestion() = priceSuggestion

    /**
     * Return the shipping discount state.
     */
    fun getShippingDiscount() = shippingDiscount

    /**
     * Return the earnings state.
     */
    fun getEarnings() = earnings

    /**
     * The private info visibility setting.
     */
    fun getPrivateInfoVisibility() = privateInfoVisibility

    /**
     * The listing sku info state.
     */
    fun getListingSku() = listingSku

    /**
     * The listing cost price info.
     */
    fun getCostPrice() = costPrice

    /**
     * Return other info state.
     */
    fun getOtherInfo() = otherInfo

    // endregion

    // region Tracking

    /**
     * Get the listing id if present.
     */
    private fun getListingId(): String? {
        // Null until the form holds a listing id.
        return formModel.listingId.value?.id
    }

    /**
     * Return the screen name tracking properties.
     */
    fun getScreenProperties(): EventProperties<String, Any> {
        // The error key list is always sent. listing_id is added only once the form holds an id,
        // so a new listing before its id arrives reports only error_key.
        val errorKey = formModel.getErrorKeyList()
        val listingId = getListingId()
        return if (listingId != null) {
            eventPropertiesOf("listing_id" to listingId, "error_key" to errorKey)
        } else {
            eventPropertiesOf("error_key" to errorKey)
        }
    }

    // endregion

    // region User Interaction Handlers

    /**
     * Handle any interaction from the media list.
     */
    fun handleMediaInteraction(interaction: MediaInteraction) {
        // The media list holds the images first, then the videos. Image positions equal image
        // indexes, and video indexes are shifted by the image count.
        when (interaction) {
            is MediaInteraction.AddMore -> {
                // The add-more cell is expected at that position. Any other MediaUi type there
                // throws IllegalStateException.
                val ui = mediaUi.value[interaction.position]
                check(ui is MediaUi.AddMore) { "Cannot be in any other type here." }
                onAddMoreClick(ui.addType)
            }
            is MediaInteraction.ImageClick -> {
                val index = interaction.position
                val image = formModel.images.value[index]
                // The image preview gets the same index back in its result, which
                // onImagePreviewResult uses to replace or delete.
                offerUiEvent(Launch.Screen.ImagePreview(editPosition = index, image = image))
            }
            is MediaInteraction.VideoClick -> {
                // For example, with 3 images a tap at position 4 opens video index 1.
                val videoIndex = interaction.position - formModel.images.value.size
                val video = formModel.videos.value[videoIndex]
                // A video still uploading cannot be opened; a click on one throws.
                check(video !is MediaState.Video.Uploading) { "We cannot click on an uploading video." }
                offerUiEvent(Launch.Screen.VideoPreview(editPosition = videoIndex, previewVideo = video))
            }
            else -> Unit
        }
    }

    /**
     * Handle any move of items in the media list.
     */
    fun onMove(from: Int, to: Int) {
        // Works on a copy of the images, then writes the whole list back. Positions index the
        // image list only.
        val images = formModel.images.value.toMutableList()
        // The item is removed, then inserted at the target index. For example, [A, B, C] moving 0
        // to 2 becomes [B, C] and then [B, C, A].
        images.add(to, images.removeAt(from))

        // Only the images can be moved, so we should update them here.
        setImages(images)
    }

    /**
     * Handle any click on the add more in the media list.
     */
    fun onAddMoreClick(addType: AddType) {

        // Let's launch the camera here.
        check(resultState == null) { "New addition means state has to be null." }

        // The counts come from the form, not from the media UI, so in-flight uploads already in
        // the form count toward the limits.
        val imageCount = formModel.images.value.size
        val videoCount = formModel.videos.value.size

        // We cannot add more media than the total allowed.
        val potentialMedia = total - (videoCount + imageCount)
        // Remaining image slots against the fixed 16-image cap. For example, 5 images and no video
        // with video enabled give 12 potential media and 11 potential images.
        val potentialImages = 16 - imageCount
        // The capture mode receives this flag so it can account for a video that is still
        // uploading.
        val isVideoUploading = formModel.videos.value.any { it is MediaState.Video.Uploading }

        // captureMode maps the add type and the remaining capacity to a CaptureMode. The current
        // listing id is passed when one exists.
        val cameraMode = addType.captureMode(
            potentialMedia,
            potentialImages,
            isVideoUploading,
            isVideoEnabled,
            false,
            getListingId()
        )
        offerUiEvent(Launch.Screen.Camera(cameraMode))
    }

    /**
     * Handle any suggestion click.
     */
    fun onAutofillSuggestionClick(title: String, department: Department) {
        // The loading indicator is hidden before the form is touched on success, and also in the
        // catch block. A failed request leaves the form unchanged.
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading())
            try {

                // Get the suggestions
                val autofillListing = userRepository.getAutoFillListing(
                    AutofillListingPayload(
                        title, AutofillListingCatalogPayload(department.id)
                    )
                ).data
                offerUiEvent(UiEvent.Loading(false))

                // Inventory and the current category are read before any setter runs, so the
                // comparison uses the pre-autofill state.
                val inventoryForm = formModel.inventory.value
                val originalCategory = formModel.catalog.value?.category
                val catalog = autofillListing.catalog
                // If both categories are null this is true, but the null catalog still triggers
                // the reset below.
                val isOriginalCategory = originalCategory == catalog?.category

                // Reset the multi item and sizes if there is no catalog or its category differs from ours.
                if (catalog == null || !isOriginalCategory) {
                    // Sizes and the multi-item choice belong to a category, so they are cleared
                    // whenever the suggested category is missing or differs. For example, a
                    // current category A and a suggested category B resets both; a matching
                    // category keeps them.
                    setInventory(
                        inventory = inventoryForm.copy(
                            isMultiItem = null,
                            sizeQuantities = null
                        )
                    )
                }
                // Catalog, brand and colors are applied exactly as returned, null values included.
                setCatalog(catalog)
                setBrand(autofillListing.brand)
                setColors(autofillListing.colors)
            } catch (t: Exception) {
                offerUiEvent(UiEvent.Loading(false))
            }
        }
    }

    /**
     * Click on the description.
     */
    fun onDescriptionClick() {
        // A null description is sent to the editor as an empty string.
        offerUiEvent(Launch.Screen.EditDescription(formModel.description.value ?: ""))
    }

    /**
     * Click the catalog ui. The category cannot be changed once an item of the listing has been sold.
     */
    fun onCatalogClick() {
        // Sold counts exist only for an Edit listing. New and Skeleton modes count 0, so the
        // category picker always opens for them.
        val sold = (mode as? ListingEditor.Mode.Edit)?.listing?.inventory?.sold ?: 0

        // We cannot clear the category once we have sold an item.
        if (sold > 0) {
            offerUiEvent(
                Launch.Dialog.AlertDialog(
                    title = null,
                    message = StringResFormat(
                        R.string.sold_listing_warning,
                        StringResOnly(R.string.category_lowercase)
                    )
                )
            )
        } else {
            // The picker starts from the form's current catalog, which may be null.
            offerUiEvent(
                Launch.Screen.CatalogSelection(catalog = formModel.catalog.value)
            )
        }
    }

    // Wraps the picker's selection into a Catalog; subcategories may be null.
    fun onCatalogResult(department: Department, category: Category, subcategories: ArrayList<Category>?) {
        setCatalog(Catalog(department = department, category = category, subcategories = subcategories))
    }

    // Result of the dialog asking whether to clear sizes on a category change; any button other
    // than positive or negative throws IllegalStateException.
    fun onCategoryClearDecision(which: Int, launch: Launch.Dialog.CategoryClearSizes) {
        when (which) {
            BUTTON_POSITIVE -> {
                // Accepting applies the updated inventory first, so the new catalog arrives with
                // the sizes already replaced. The catalog is set to null before the selected one.
                setInventory(launch.updatedInventory)
                setCatalog(null)
                setCatalog(launch.selectedCatalog)
            }
            BUTTON_NEGATIVE -> {
                // Declining puts back the catalog that was current when the dialog opened.
                setCatalog(launch.currentCatalog)
            }
            else -> throw IllegalStateException("Unknown $which")
        }
    }

    /**
     * Show a warning if the listing already sold items, otherwise open the quantity selection.
     */
    fun onQuantityClick() {
        // Same sold-item rule as onCatalogClick, with the quantity wording in the warning.
        val soldCount = (mode as? ListingEditor.Mode.Edit)?.listing?.inventory?.sold ?: 0

        if (soldCount > 0) {
            offerUiEvent(
                Launch.Dialog.AlertDialog(
                    title = null,
                    message = StringResFormat(
                        R.string.sold_listing_warning,
                        StringResOnly(R.string.quantity_type)
                    )
                )
            )
        } else {
            // An undecided multi-item value (null) opens the picker as single quantity.
            val isMultiQuantity = formModel.inventory.value.isMultiItem ?: false
            offerUiEvent(Launch.Screen.Quantity(isMultiQuantity))
        }
    }

    fun onQuantityResult(isMultiItem: Boolean) {
        // Only the multi-item flag changes; the sizes already chosen stay in the inventory.
        setInventory(formModel.inventory.value.copy(isMultiItem = isMultiItem))
    }

    // Positive applies the inventory prepared for the dialog, negative restores the one from
    // before it; other buttons throw.
    fun onInventoryClearDecision(which: Int, launch: Launch.Dialog.InventoryClearSizes) {
        when (which) {
            BUTTON_POSITIVE -> {
                setInventory(launch.updatedInventory)
            }
            BUTTON_NEGATIVE -> {
                setInventory(launch.currentInventory)
            }
            else -> throw IllegalStateException("Unknown $which")
        }
    }

    /**
     * On size click.
     */
    fun onSizeClick() {
        // Sizes depend on the category, so with no catalog only an alert is shown.
        val uiEvent = when (val catalog = formModel.catalog.value) {
            null -> Launch.Dialog.AlertDialog(
                title = null,
                message = StringResOnly(R.string.listing_select_category_first)
            )
            else -> {
                val inventory = formModel.inventory.value
                val firstSizeQuantity = inventory.sizeQuantities?.firstOrNull()
                // The size system of the first entry is reused for the whole picker. With no sizes
                // chosen yet, the home domain's default is used.
                val sizeSystem = firstSizeQuantity?.sizeItem?.sizeSystem ?: homeDomain.defaultSizeSystem

                Launch.Screen.Size(
                    categoryId = catalog.category.id,
                    sizeSystem = sizeSystem,
                    isMultiItem = inventory.isMultiItem,
                    sizeQuantities = inventory.sizeQuantities
                )
            }
        }
        offerUiEvent(uiEvent)
    }

    // If the multi-item choice is still null, it is fixed to false together with the sizes. After
    // a size result the quantity type is therefore never undecided.
    fun onSizeResult(sizeQuantities: List<SizeQuantity>?) {
        with(formModel.inventory.value) {
            when (isMultiItem) {
                null -> setInventory(copy(isMultiItem = false, sizeQuantities = sizeQuantities))
                else -> setInventory(copy(sizeQuantities = sizeQuantities))
            }
        }
    }

    fun onBrandClick() {
        offerUiEvent(Launch.Screen.Brand)
    }

    // Loads the full color list in a coroutine before opening the picker, so the screen opens only
    // after the repository call returns.
    fun onColorClick() {
        viewModelScope.launch {
            // Each catalog color keeps its name and rgb.
            val allColors = catalogRepository.getAllColors().map {
                PoshColor(
                    name = it.name,
                    rgb = it.rgb
                )
            }
            // Each selected color keeps its name and rgb. A null color list yields an empty
            // selection.
            val selectedColors: MutableList<PoshColor> = ArrayList()
            formModel.colors.value?.forEach { lc ->
                selectedColors.add(PoshColor(name = lc.name, rgb = lc.rgb))
            }
            offerUiEvent(Launch.Screen.Color(allColors, selectedColors))
        }
    }

    fun onConditionClick() {
        offerUiEvent(Launch.Screen.Condition(formModel.condition.value))
    }

    // The condition is saved first, so it is kept even when the photo limit stops the camera
    // below.
    fun onConditionResult(condition: ListingCondition?, takePhoto: Boolean) {
        setCondition(condition)

        if (takePhoto) {
            // Offers a camera only while fewer than 16 images exist. For example, with video
            // enabled, 10 images and 1 video give total 17 - 11 = 6 and potential 16 - 10 = 6.
            val captureMode = if (formModel.images.value.size < 16) {
                val potentialTotal = total - (formModel.videos.value.size + formModel.images.value.size)
                CaptureMode.Image(
                    imageSize = Size(1024, 1024),
                    totalMediaCount = potentialTotal,
                    maxAllowedImages = 16 - formModel.images.value.size
                )
            } else {
                // At the image cap an alert is shown and the method returns without a camera
                // launch.
                offerUiEvent(
                    Launch.Dialog.AlertDialog(
                        StringResOnly(R.string.oops),
                        StringResOnly(R.string.listing_photo_limit_reached_error)
                    )
                )
                return
            }
            offerUiEvent(Launch.Screen.Camera(captureMode))
        }
    }

    fun onStyleTagsClick() {
        offerUiEvent(Launch.Screen.StyleTags(formModel.styleTags.value))
    }

    fun onOriginalPriceChange(originalPrice: String?) {
        // Expects numeric text, since BigDecimal(String) throws on anything else. Null clears the
        // original price.
        setOriginalPrice(originalPrice?.let { Money(BigDecimal(it), homeCurrency) })
    }

    fun onListingPriceChange(listingPrice: String?) {
        val oldListingPrice = formModel.listingPrice.value
        val newListingPrice = listingPrice?.let { Money(BigDecimal(listingPrice), homeCurrency) }
        // An unchanged price returns early, so the shipping discount survives a no-op edit.
        if (oldListingPrice == newListingPrice) return
        setListingPrice(newListingPrice)
        // Any real price change clears the shipping discount, so the seller must pick it again for
        // the new price.
        setShippingDiscount(null)
    }

    fun onPriceDropClick() {
        // Applied and UnApplied open the same dialog with the current price and drop. Hide throws,
        // since the row is not shown then.
        val uiEvent = when (val ui = priceDropUi.value) {
            is PriceDropUi.Applied -> Launch.Dialog.PriceDrop(ui.currentPrice, ui.priceDrop)
            is PriceDropUi.UnApplied -> Launch.Dialog.PriceDrop(ui.currentPrice, ui.priceDrop)
            PriceDropUi.Hide -> error("We cannot click in this state.")
        }
        offerUiEvent(uiEvent)
    }

    fun onPriceSuggestionClick() {
        val ui = priceSuggestion.value
        // Tracking fires on every click, whatever the suggestion state.
        trackSuggestionClick(ui, "similar_sold_listings")
        when (ui) {
            is PriceSuggestionUi.Success -> {
                // A Success without a range is tracked but opens nothing.
                if (ui.range != null) {
                    offerUiEvent(Launch.Screen.PriceSuggestion(ui.response))
                }
            }
            else -> Unit
        }
    }

    fun onShippingDiscountClick() {
        // For the retry let's just fire the request here.
        if (_shippingDiscountUi.value is ShippingDiscountStates.Error) {
            discountExternalTrigger.tryEmit(Unit)
        }
        // Both triggers hold one buffered value and drop the oldest, so tryEmit never suspends and
        // rapid taps collapse into the latest value.
        discountClick.tryEmit(true)
    }

    /**
     * Handle any result from the shipping discount.
     */
    fun onShippingDiscountResult(isSuccess: Boolean, discount: SellerShippingDiscount?) {
        // false is emitted whatever the outcome, resetting the click trigger. The discount, which
        // may be null, is written only on success.
        discountClick.tryEmit(false)
        if (isSuccess) {
            setShippingDiscount(discount)
        }
    }

    /**
     * Trigger the earnings again.
     */
    fun onEarningsRetryClick() {
        // Re-runs the earnings load through the trigger that was primed with one emission at
        // construction.
        earningsExternalTrigger.tryEmit(Unit)
    }

    fun onAvailabilityClick() {
        val enteredPrice = formModel.listingPrice.value
        val inventoryFormModel = formModel.inventory.value

        // Only null counts as empty here; isValid adds the feature's selling-price rule.
        val priceNullOrEmpty = enteredPrice == null
        val isValid = enteredPrice != null && listingFeature.isValidSellingPrice(enteredPrice.value)

        val uiEvent = when {
            // The picker opens when the inventory is already available or the entered price is
            // valid. Otherwise the alert below quotes the minimum price.
            inventoryFormModel.isAvailable || (!priceNullOrEmpty && isValid) -> {
                val availability = when (inventoryFormModel.status) {
                    // Sold-out and in-auction listings are shown to the picker as for sale.
                    InventoryStatus.AVAILABLE, InventoryStatus.SOLD_OUT, InventoryStatus.IN_AUCTION -> {
                        Availability.ForSale()
                    }
                    InventoryStatus.NOT_FOR_SALE -> {
                        Availability.NotForSale()
                    }
                    InventoryStatus.DROPPING_SOON -> {
                        // A dropping-soon status must carry its drop time; without one this
                        // throws.
                        val selected = inventoryFormModel.makeAvailableAt ?: error("Required value was null.")
                        Availability.DroppingSoon(selectedDropTime = selected)
                    }
                    else -> error("Unknown status: ${inventoryFormModel.status} in editor.")
                }
                // Null for every mode except Edit.
                val originalInventoryStatus = (mode as? ListingEditor.Mode.Edit)?.listing?.inventory?.status
                Launch.Screen.AvailabilitySelection(availability, originalInventoryStatus)
            }
            else -> Launch.Dialog.AlertDialog(
                title = null,
                message = StringResArgs(
                    R.string.listing_unable_to_mark_listing_as_available,
                    *arrayOf("${homeCurrency.symbol}${listingFeature.minimumSellingPrice.toPlainString()}")
                )
            )
        }
        offerUiEvent(uiEvent)
    }

    /**
     * The country of origin should always be set by default.
     */
    fun onCountryOfOriginClick() {
        // The form must already hold a country; with none the click throws
        // IllegalArgumentException.
        val originalCountry = formModel.countryOfOrigin.value
            ?: throw IllegalArgumentException("Default country of origin should be set.")
        offerUiEvent(Launch.Screen.CountryOfOriginSelection(originalCountry))
    }

    fun onAvailabilityResult(availability: Availability) {
        // Maps the picker result back to a status. For sale always becomes AVAILABLE, and a drop
        // time is kept only for dropping soon.
        val (newStatus, dropTime) = when (availability) {
            is Availability.DroppingSoon -> {
                InventoryStatus.DROPPING_SOON to availability.selectedDropTime
            }
            is Availability.NotForSale -> {
                InventoryStatus.NOT_FOR_SALE to null
            }
            is Availability.ForSale -> {
                InventoryStatus.AVAILABLE to null
            }
        }
        setInventoryStatus(newStatus, dropTime)
    }

    fun onPrivateInfoClick() {
        offerUiEvent(Launch.Dialog.PrivateInfoDialog)
    }

    fun onPrivateVisibilityToggle() {
        // The toggle lives in the visibility use case, not in the form model.
        privateInfoVisibilityUiUseCase.toggle()
    }

    fun onSkuChange(sku: String?) {
        // Edits one field of the existing private info, or starts a new record holding only that
        // field when none exists. The cost and notes handlers below follow the same rule.
        setSellerPrivateInfo(formModel.privateInfo.value?.copy(sku = sku) ?: SellerPrivateInfo(sku = sku))
    }

    fun onCostPriceChange(price: String?) {
        // Expects numeric text, as BigDecimal(String) throws otherwise; null clears the cost.
        val cost = price?.let { Money(BigDecimal(it), homeCurrency) }
        setSellerPrivateInfo(formModel.privateInfo.value?.copy(costPrice = cost) ?: SellerPrivateInfo(costPrice = cost))
    }

    fun onOtherInfoChange(otherInfo: String?) {
        setSellerPrivateInfo(formModel.privateInfo.value?.copy(otherInfo = otherInfo) ?: SellerPrivateInfo(otherInfo = otherInfo))
    }

    fun onCopyClick() {
        // The check also lets the compiler treat mode as Edit below, which allows mode.listing.
        check(mode is ListingEditor.Mode.Edit) { "We can only copy when we are editing a listing." }

        val listing = mode.listing

        // Unsaved changes against the original listing block the copy and show an alert. A clean
        // form asks for confirmation, using the listing title or an empty string.
        val uiEvent = if (formModel.isDirty(listing)) {
            val title = StringResOnly(R.string.oops)
            val message = StringResOnly(R.string.copy_listing_alert)

            Launch.Dialog.CannotCopy(title, message)
        } else {
            val title = StringResOnly(R.string.copy_listing)
            val message = StringResArgs(R.string.copy_listing_confirmation_template, *arrayOf(listing.title ?: ""))
            Launch.Dialog.CopyListing(title, message)
        }
        offerUiEvent(uiEvent)
    }

    fun onCopyConfirmation() {
        check(mode is ListingEditor.Mode.Edit) { "We can only copy when we are editing a listing." }
        // On success the editor restarts as a Copy skeleton holding the returned listing details.
        // Failures show a non-cancellable error and keep the current editor.
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(message = StringResOnly(R.string.loading_listing_copy)))
            try {
                val listingDetails = listingRepository.copyListing(
                    userId = session.requireUserId(),
                    listingId = mode.listing.id
                )
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(Launch.Reincarnate(ListingEditor.Mode.Skeleton.Copy(listingDetails)))
            } catch (t: Exception) {
                val errorData = t.toDravadorException().toUiErrorData(AlertType.NON_CANCELLABLE)
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(UiEvent.Error(errorData))
            }
        }
    }

    fun onDeleteClick() {
        // Only Edit and Draft can be deleted; each gets its own title, message and type string,
        // and any other mode throws.
        val (title, message, type) = when (mode) {
            is ListingEditor.Mode.Edit -> {
                Triple(R.string.delete_listing, R.string.delete_listing_confirmation, "delete_listing")
            }
            is ListingEditor.Mode.Skeleton.Draft -> {
                Triple(R.string.delete_draft_title, R.string.delete_draft_message, "delete_draft")
            }
            else -> error("We cannot delete have a delete click in ${mode::class.java}")
        }
        offerUiEvent(
            Launch.Dialog.DeleteListing(
                title = StringResOnly(title),
                message = StringResOnly(message),
                tracking = type
            )
        )
    }

    fun onDeleteConfirmation() {
        // Delete targets the listing carried in the mode, not the form's listing id.
        val listingId = when (mode) {
            is ListingEditor.Mode.Edit -> mode.listing.id
            is ListingEditor.Mode.Skeleton.Draft -> mode.listing.id
            else -> error("Cannot delete in ${mode::class.java}")
        }
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading(message = StringResOnly(R.string.deleting)))
            try {
                // The deletion notice and the draft counter update run only after the delete call
                // returns. A thrown error skips them and the self-destruct.
                listingRepository.deleteListing(listingId)
                notificationManager.fireListingDeletedMessage(listingId)
                if (mode is ListingEditor.Mode.Skeleton.Draft) {
                    session.decrementDraftsCount()
                }
                offerUiEvent(Launch.SelfDestruct)
            } catch (t: Exception) {
                val errorData = t
                    .toDravadorException()
                    .toUiErrorData(AlertType.NON_CANCELLABLE, alternateErrorFormat = StringResOnly(R.string.error_listing_delete))
                offerUiEvent(UiEvent.Error(errorData))
            }
            // Runs after both the success and failure paths, so the loading indicator is always
            // cleared.
            offerUiEvent(UiEvent.Loading(false))
        }
    }

    /**
     * Launch the seller fee policy page.
     */
    fun onSellerPolicyClick() {
        // The fee policy page is built from the environment's web base URL.
        val url = "${environment.baseUrls.web}/mapp/fee_policy"
        offerUiEvent(Launch.Screen.MappPage(url))
    }

    fun onCancelEditDecision(which: Int) {
        // Positive closes the editor; negative and any other value leave it open.
        when (which) {
            BUTTON_POSITIVE -> {
                offerUiEvent(Launch.SelfDestruct)
            }
            BUTTON_NEGATIVE -> {}
        }
    }

    // endregion

    // region Result Handlers

    /**
     * Callback for any capture result.
     */
    fun onCaptureResult(result: MediaResult) {
        // A new capture result must start a fresh media flow. A result state left from an
        // unfinished flow throws here.
        check(resultState == null) { "We should have cleared this value before trying to use it again." }
        when (result) {
            is MediaResult.Media -> {
                // The delegate decides whether the capture needs another step (an Outcome.Event)
                // or can go straight into the form (an Outcome.State).
                val outcome = CaptureResultDelegate.success(
                    imageStates = formModel.images.value,
                    videoStates = formModel.videos.value,
                    result = result
                )
                handleOutcome(outcome)
            }
            MediaResult.ShowDrafts -> offerUiEvent(Launch.Screen.MyDrafts)
        }
    }

    /**
     * Callback fired when a draft is selected.
     */
    fun onDraftSelection(draftId: String?) {

        // Without a draft the camera is launched again.
        if (draftId == null) {
            // With no draft chosen, the same cover-shot camera as at start is launched again.
            val mode = CaptureMode.CoverShot(
                showDrafts = showDrafts,
                totalMediaCount = total,
                maxAllowedImages = 16,
                maxAllowedVideos = if (isVideoEnabled) 1 else 0,
                maxDuration = Duration.ofSeconds(15)
            )
            offerUiEvent(Launch.Screen.Camera(mode))
        } else {
            loadDraft(draftId)
        }
    }

    /**
     * Load the draft and throw the deletion of listing to the background so that we don't end up waiting
     * while the draft is being loaded.
     */
    private fun loadDraft(draftId: String) {
        viewModelScope.launch {
            // In New mode the listing already created is deleted in the application scope without
            // waiting. The draft load is therefore not delayed.
            if (mode is ListingEditor.Mode.New) asyncDeleteListing()

            offerUiEvent(UiEvent.Loading(message = StringResOnly(R.string.loading_draft)))
            try {
                // A successful load restarts the editor as a Draft skeleton. A failure is logged,
                // fires the edited-listing notice for the draft id and closes the editor.
                val draft = listingRepository.getDraft(draftId)
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(Launch.Reincarnate(ListingEditor.Mode.Skeleton.Draft(draft)))
            } catch (t: Exception) {
                Timber.e(t, "Loading draft failed.")
                notificationManager.fireListingEditedMessage(draftId)
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(Launch.SelfDestruct)
            }
        }
    }

    /**
     * If we receive an event where we cancel the camera we should see the current state of the media.
     */
    fun onCaptureCanceled() {
        // A null outcome from the delegate means there is nothing to restore, so the form is left
        // as is.
        val outcome = CaptureResultDelegate.cancel(mode, formModel.images.value, FeatureManager.getGlobalFeatureManager().isNoCameraListingEnabled) ?: return
        handleOutcome(outcome)
    }

    /**
     * Callback for any crop result.
     */
    fun onCropResult(imageInfo: ArrayList<ImagePickerInfo>) {
        // Crop is an intermediate step, so the state stored by the previous Outcome.Event must be
        // present; otherwise this throws.
        val previousState = resultState ?: error(
            "We cannot handle the result of the crop without actually having images before launching it."
        )
        val outcome = CropResultDelegate.success(
            imageStates = formModel.images.value,
            videoStates = formModel.videos.value,
            imageInfo = imageInfo,
            previousState = previousState
        )
        handleOutcome(outcome)
    }

    /**
     * Handle the crop being canceled.
     */
    fun onCropCanceled() {
        // Unlike the crop result, cancelling does not read resultState. The delegate rebuilds from
        // the current media, offering drafts as at the start.
        val outcome = CropResultDelegate.cancel(
            images = formModel.images.value,
            videos = formModel.videos.value,
            total = total,
            isVideoEnabled = isVideoEnabled,
            showDrafts = showDrafts,
            listingId = getListingId()
        )
        handleOutcome(outcome)
    }

    /**
     * Handle the filtered image result.
     */
    fun onFilterResult(filteredUri: Uri, type: ImageFilterType, adjustments: List<Adjustment>?) {
        // Filtering continues the flow stored in resultState, which must be present.
        val previousState = resultState ?: error("We should be having the previous result as this is a intermediate step.")
        val outcome = FilterResultDelegate.success(
            videoStates = formModel.videos.value,
            previousState = previousState,
            filteredUri = filteredUri,
            type = type,
            adjustments = adjustments
        )
        handleOutcome(outcome)
    }

    /**
     * Handle the filter being canceled.
     */
    fun onFilterCanceled() {
        val previousState = resultState ?: error("We should be having the previous result as this is a intermediate step.")
        // Cancelling the filter passes both the previous state and the current media, so the
        // delegate can decide what to restore or relaunch.
        val outcome = FilterResultDelegate.cancel(
            imageStates = formModel.images.value,
            videoStates = formModel.videos.value,
            previousState = previousState,
            total = total,
            isVideoEnabled = isVideoEnabled,
            showDrafts = showDrafts,
            listingId = getListingId()
        )
        handleOutcome(outcome)
    }

    /**
     * Callback for the result of the cover shot picker. We should have all the pictures ready with us by this time.
     */
    fun pickCovershotResult(covershotIndex: Int) {
        // Cover-shot picking continues the flow stored in resultState, which must be present.
        val previousState = resultState ?: error("We should be having the previous result as this is a intermediate step.")

        // The images that we have should be empty so check that.
        check(formModel.images.value.isEmpty()) { "We cannot have cover shot picker result when there are images." }

        val outcome = PickCovershotResultDelegate.success(
            covershotIndex = covershotIndex,
            previousState = previousState
        )
        handleOutcome(outcome)
    }

    /**
     * Handle the cover shot canceling.
     */
    fun pickCovershotCanceled() {
        val previousState = resultState ?: error("We should be having the previous result as this is a intermediate step.")

        // The cancel outcome depends only on the stored state, not on the current media.
        val outcome = PickCovershotResultDelegate.cancel(previousState)
        handleOutcome(outcome)
    }

    /**
     * Handle the video pick result.
     */
    fun replaceVideoResult(video: VideoDatum) {
        val previousState = resultState ?: error("We should be having the previous result as this is a intermediate step.")

        // The replacement video is merged with the current images and videos and the stored state.
        val outcome = ReplaceVideoResultDelegate.success(
            imageStates = formModel.images.value,
            videoStates = formModel.videos.value,
            selectedVideoDatum = video,
            previousState = previousState
        )
        handleOutcome(outcome)
    }

    /**
     * Handle the video replacement canceling.
     */
    fun replaceVideoCanceled() {
        val previousState = resultState ?: error("We should be having the previous result as this is a intermediate step.")

        // Cancelling passes the same capacity inputs as the other cancel delegates, so it can
        // reopen capture with the right limits.
        val outcome = ReplaceVideoResultDelegate.cancel(
            imageStates = formModel.images.value,
            videoStates = formModel.videos.value,
            previousState = previousState,
            total = total,
            isVideoEnabled = isVideoEnabled,
            showDrafts = showDrafts,
            listingId = getListingId()
        )
        handleOutcome(outcome)
    }

    /**
     * Handle the video edit result.
     */
    fun videoEditResult(videoUri: Uri, overlayUri: Uri?, overlays: ArrayList<Overlay>) {
        val previousState = resultState ?: error("We should be having the previous result as this is a intermediate step.")

        // The edited video, its overlay thumbnail and the overlays are combined with the current
        // images and the stored state.
        val outcome = VideoEditResultDelegate.success(
            imageStates = formModel.images.value,
            videoUri = videoUri,
            overlayUri = overlayUri,
            overlays = overlays,
            previousState = previousState
        )
        handleOutcome(outcome)
    }

    /**
     * Handle the video edit canceling.
     */
    fun videoEditCanceled() {
        val previousState = resultState ?: error("We should be having the previous result as this is a intermediate step.")

        // Same cancel contract as the other delegates: current media, stored state and capacity,
        // offering drafts as at the start.
        val outcome = VideoEditResultDelegate.cancel(
            imageStates = formModel.images.value,
            videoStates = formModel.videos.value,
            previousState = previousState,
            total = total,
            isVideoEnabled = isVideoEnabled,
            showDrafts = showDrafts,
            listingId = getListingId()
        )
        handleOutcome(outcome)
    }

    /**
     * Handle any result from the image preview screen.
     */
    fun onImagePreviewResult(result: ImagePreviewResult) {
        val position = result.position
        val images = formModel.images.value.toMutableList()
        when (result) {
            is ImagePreviewResult.Replace -> {
                // A replaced image is swapped in at the same index and queued for upload.
                images[position] = result.image
                onEditorAction(Action.UploadImage(result.image))
            }
            is ImagePreviewResult.Delete -> {
                // A deletion shifts later images down one index.
                images.removeAt(position)
            }
        }
        setImages(images)
    }

    /**
     * Handle any result from the video preview screen.
     */
    fun onVideoPreviewResult(result: VideoPreviewResult) {
        val position = result.position
        val videos = formModel.videos.value.toMutableList()
        when (result) {
            is VideoPreviewResult.Replace -> {
                // Replacing a video only swaps it in the list; no upload action is sent here.
                videos[position] = result.video
            }
            is VideoPreviewResult.Delete -> { videos.removeAt(position) }
        }
        setVideos(videos)
    }

    /**
     * Get the result for the save draft.
     */
    fun onSaveDraftResult(saveDraft: Boolean) {
        if (saveDraft) {
            // Turns forwarding back on, so the action events produced by the draft save reach the
            // screen.
            showUi.value = true // Forward the action events to the ui again.
            when (val errors = formModel.getSaveDraftErrors()) {
                null -> {
                    val message = StringResOnly(R.string.draft_saved_success_msg)
                    // Saving from a Draft skeleton passes false here; every other mode counts as
                    // saving from the editor.
                    val isFromEditor = mode !is ListingEditor.Mode.Skeleton.Draft
                    onEditorAction(Action.TransientAction.CreateDraft(formModel, isFromEditor, message))
                }
                else -> {
                    // Error keys become a newline-separated list with each line prefixed by "- ",
                    // and the error values joined by commas form the button label.
                    offerUiEvent(
                        Launch.Dialog.AlertDialog(
                            title = StringResOnly(R.string.error),
                            message = Strings(errors.keys.toList(), StringOnly("\n"), StringOnly("- ")),
                            tracking = Strings(errors.values.toList(), StringOnly(","))
                        )
                    )
                }
            }
        } else {
            // Discarding is only offered outside Edit, so reaching this branch in Edit mode
            // throws.
            check(mode !is ListingEditor.Mode.Edit) {
                "We should not be in save draft when editing."
            }
            when (mode) {
                // Modes that created a fresh listing have it deleted in the background. A Draft
                // keeps its saved listing.
                ListingEditor.Mode.New, is ListingEditor.Mode.Skeleton.Copy,
                is ListingEditor.Mode.Skeleton.ListSimilar, is ListingEditor.Mode.Skeleton.RePosh -> asyncDeleteListing()
                else -> Unit
            }

            offerUiEvent(Launch.SelfDestruct)
        }
    }

    /**
     * Handle the country of origin result, this is always selected from the list of countries that we have.
     */
    fun onCountryOfOriginResult(selectedCountryOfOrigin: CountryOfOrigin) {
        // Writes straight to the form model without the override below; both paths reach the same
        // form setter.
        formModel.setCountryOfOrigin(selectedCountryOfOrigin)
    }

    // endregion

    /**
     * If we need to fire tracking on screen resume.
     */
    fun fireViewTrackingOnResume(): Boolean {
        // A new listing with no images opens on the camera, so view tracking on resume is skipped
        // until images exist.
        return mode != ListingEditor.Mode.New || formModel.images.value.isNotEmpty()
    }

    // region Nav

    fun onBackClick() {
        // Editing asks to confirm cancelling; every other mode offers to save a draft.
        when (mode) {
            is ListingEditor.Mode.Edit -> offerUiEvent(Launch.Dialog.CancelEdit)
            ListingEditor.Mode.New, is ListingEditor.Mode.Skeleton.Copy, is ListingEditor.Mode.Skeleton.Draft,
            is ListingEditor.Mode.Skeleton.ListSimilar, is ListingEditor.Mode.Skeleton.RePosh -> {
                offerUiEvent(Launch.Dialog.Draft)
            }
        }
    }

    fun onNextClick() {
        trackSuggestionClick(priceSuggestion.value, "next")
        var listingPriceValid = true
        // Form errors take priority over the price check below.
        val errors = formModel.getErrors(listingFeature, homeDomain)
        val isAvailable = formModel.inventory.value.isAvailable
        val price = formModel.listingPrice.value
        // The price must pass the feature's selling-price rule only when the inventory is
        // available. For example, a null price on a not-for-sale listing passes.
        if (!(price != null && listingFeature.isValidSellingPrice(price.value)) && isAvailable) {
            listingPriceValid = false
        }

        val uiEvent = when {

            // Try to show the errors we may have.
            errors != null -> Launch.Dialog.AlertDialog(
                title = StringResOnly(R.string.error),
                message = Strings(errors.keys.toList(), StringOnly("\n"), StringOnly("- ")),
                tracking = Strings(errors.values.toList(), StringOnly(","))
            )
            // The minimum price is formatted as home-currency Money for the home domain.
            !listingPriceValid -> Launch.Dialog.InvalidSellingPrice(
                StringResArgs(
                    R.string.listing_invalid_selling_price,
                    *arrayOf(Money(listingFeature.minimumSellingPrice, homeCurrency).asDecimal(homeDomain))
                )
            )
            else -> Launch.Screen.Share(mode)
        }
        offerUiEvent(uiEvent)
    }

    fun onSubmit(implicitShareIds: List<String>, partyIds: List<String>, isListingCertified: Boolean) {
        // Edit sends an EditListing action. Every other mode creates a listing, flagged when it
        // comes from a Draft.
        val action = when (mode) {
            is ListingEditor.Mode.Edit -> Action.TransientAction.EditListing(
                partyIds, implicitShareIds, formModel, isListingCertified
            )
            ListingEditor.Mode.New, is ListingEditor.Mode.Skeleton -> Action.TransientAction.CreateListing(
                partyIds, implicitShareIds, formModel, mode is ListingEditor.Mode.Skeleton.Draft, isListingCertified
            )
        }
        onEditorAction(action)
    }

    /**
     * Perform the given action.
     */
    fun onEditorAction(action: Action) {
        // The manager was created with viewModelScope plus ioDispatcher, so its work stops when
        // this view model is cleared.
        actionManager.perform(action)
    }

    /**
     * Return the extra share info ui model based on the banner info.
     */
    fun listingEditorShareUseCase() = listingEditorShareUseCase.invoke(_bannerInfo)

    // endregion

    /**
     * Reload the listing details after an inventory error and restart the editor in edit mode.
     * If that fails the editor is closed.
     */
    fun onInventoryError(listingId: String) {
        viewModelScope.launch {
            offerUiEvent(UiEvent.Loading())
            try {
                // Reloads the listing and restarts the editor in Edit mode with the fetched
                // details and price drop, which may be null. A failure is logged, fires the
                // edited-listing notice and closes the editor.
                val details = listingRepository.getListingDetails(listingId)
                offerUiEvent(UiEvent.Loading(false))

                val priceDrop = details.presentation?.editListingInfo?.priceDrop
                val draft = details.data.toDraftDetails()
                val mode = ListingEditor.Mode.Edit(draft, priceDrop)
                offerUiEvent(Launch.Reincarnate(mode))
            } catch (t: Exception) {
                Timber.e(t, "Inventory error")
                notificationManager.fireListingEditedMessage(listingId)
                offerUiEvent(UiEvent.Loading(false))
                offerUiEvent(Launch.SelfDestruct)
            }
        }
    }

    /**
     * Handle the given outcome which is sort of a save state to this view model.
     */
    private fun handleOutcome(outcome: Outcome) {
        // An Event stores the intermediate state and launches the next screen. A State ends the
        // flow: it uploads the picked images, clears the stored state, then writes the final
        // images and videos.
        when (outcome) {
            is Outcome.Event -> {
                setResultState(outcome.resultState)
                offerUiEvent(outcome.launch)
            }
            is Outcome.State -> {

                // Upload any images that we picked.
                outcome.pickedImages.forEach {
                    val action = Action.UploadImage(it)
                    onEditorAction(action)
                }
                setResultState(null)
                setImages(outcome.images)
                setVideos(outcome.videos)
            }
        }
    }

    /**
     * Delete the current listing, if we have any, in the application scope without waiting for the result.
     */
    private fun asyncDeleteListing() {
        // Runs in the application scope so the delete can finish after this view model is cleared,
        // for example right after a self-destruct. Failures are swallowed by runCatching, and
        // without a listing id nothing is launched.
        getListingId()?.let { listingId ->
            applicationScope.launch {
                runCatching {
                    listingRepository.deleteListing(listingId)
                }
            }
        }
    }

    /**
     * Track a click related to the price suggestion.
     */
    private fun trackSuggestionClick(uiModel: PriceSuggestionUi?, elementName: String) {
        // An Error reports a fixed error string and no content. A Success reports its range, or a
        // "no similar" string when the range is null, and the listing data joined into one string;
        // a blank join becomes null. Any other state reports neither.
        val (errorMessage, content) = when (uiModel) {
            is PriceSuggestionUi.Error -> StringOnly("error_fetching_similar_listing") to null
            is PriceSuggestionUi.Success -> {
                // joinToString uses its default ", " separator, so two listings yield one line
                // with two bracketed entries.
                val content = uiModel.response.data.joinToString {
                    "Listing id [${it.id}], Price [${it.price}], Time [${it.firstPublishedAt}], URL [${it.shortUrl}]"
                }.blankToNull()
                (uiModel.range ?: StringOnly("no_similar_sold_listing_found")) to content
            }
            else -> null to null
        }

        offerUiEvent(ListingEditorUiEvent.TrackSuggestedPrice(elementName, errorMessage, content))
    }

    // Each UpdateInfo override is a direct pass-through to formModel; the use cases and this class
    // write through the same setters.
    override fun setBrand(brand: ListingBrand?) {
        formModel.setBrand(brand)
    }

    override fun setCatalog(catalog: Catalog?) {
        formModel.setCatalog(catalog)
    }

    override fun setColors(colors: List<ListingColor>?) {
        formModel.setColors(colors)
    }

    override fun setCondition(condition: ListingCondition?) {
        formModel.setCondition(condition)
    }

    override fun setCountryOfOrigin(countryOfOrigin: CountryOfOrigin?) {
        formModel.setCountryOfOrigin(countryOfOrigin)
    }

    override fun setDescription(description: String?) {
        formModel.setDescription(description)
    }

    override fun setImages(images: List<MediaState.Image>) {
        formModel.setImages(images)
    }

    // Every inventory write in this class goes through here, including the use-case callbacks and
    // the dialog decisions.
    override fun setInventory(inventory: InventoryFormModel) {
        formModel.setInventory(inventory)
    }

    override fun setInventoryStatus(status: InventoryStatus, time: ZonedDateTime?) {
        formModel.setInventoryStatus(status, time)
    }

    override fun setListingId(listingId: Id) {
        formModel.setListingId(listingId)
    }

    override fun setListingPrice(listingPrice: Money?) {
        formModel.setListingPrice(listingPrice)
    }

    override fun setOriginalPrice(originalPrice: Money?) {
        formModel.setOriginalPrice(originalPrice)
    }

    override fun setSellerPrivateInfo(privateInfo: SellerPrivateInfo?) {
        formModel.setSellerPrivateInfo(privateInfo)
    }

    override fun setShippingDiscount(discount: SellerShippingDiscount?) {
        formModel.setShippingDiscount(discount)
    }

    override fun setStyleTags(styleTags: List<String>?) {
        formModel.setStyleTags(styleTags)
    }

    override fun setTitle(title: String?) {
        formModel.setTitle(title)
    }

    override fun setVideos(videos: List<MediaState.Video>) {
        formModel.setVideos(videos)
    }

    companion object {
        /**
         * The single key under which the in-progress media result is saved and restored across
         * recreation.
         */
        private const val MEDIA_RESULT_STATE = "MEDIA_RESULT_STATE"
    }
}
