/*
 * Drives the listing details editing screen by wiring every form field, the media grid and the
 * toolbar action to ListingEditorViewModel, then rendering the view model's flows back into the
 * bound views. Input moves one way, from text watchers, click listeners and onActivityResult into
 * view-model calls. Display moves the other way, from flows collected from start against the view
 * lifecycle into the binding. The view model is scoped to the activity, and the injected helpers
 * are set in onCreate, so both exist before onViewCreated builds listeners and observers. One-off
 * UI events pass through ListingEditorEventHandler, and handleEditorUiEvent renders the
 * editor-specific ones on screen.
 */
package com.dravador.listing.editor.v2.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.material.chip.ChipDrawable
import com.google.android.material.resources.TextAppearanceConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dravador.app.R
import com.dravador.app.databinding.FragmentListingEditorV2Binding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.MetaItem
import com.dravador.data_model.models.PoshColor
import com.dravador.data_model.models.SizeQuantity
import com.dravador.data_model.models.toNew
import com.dravador.design.helpers.clearEndIcon
import com.dravador.design.helpers.setEndIcon
import com.dravador.design.helpers.setEndIconLoading
import com.dravador.design.view.text.edit.FormEditText
import com.dravador.font.Fonts
import com.dravador.listing.editor.availability.Availability
import com.dravador.listing.editor.v2.ui.capture.MediaResult
import com.dravador.listing.editor.v2.ui.media.MediaAdapter
import com.dravador.listing.editor.v2.ui.media.MediaDragDropCallback
import com.dravador.listing.editor.v2.ui.media.MediaInteraction
import com.dravador.listing.editor.v2.ui.preview.ImagePreviewResult
import com.dravador.listing.editor.v2.ui.preview.VideoPreviewResult
import com.dravador.listing.editor.v2.ui.usecase.autofill.AutofillAdapter
import com.dravador.listing.editor.v2.ui.usecase.autofill.AutofillSuggestion
import com.dravador.listing.editor.v2.ui.usecase.earnings.EarningsUi
import com.dravador.listing.editor.v2.ui.usecase.price.drop.PriceDropUi
import com.dravador.listing.editor.v2.ui.usecase.price.suggester.PriceSuggestionUi
import com.dravador.models.discount.seller.SellerShippingDiscount
import com.dravador.models.domains.Money
import com.dravador.models.listing.brand.ListingBrand
import com.dravador.models.listing.catalog.Category
import com.dravador.models.listing.catalog.Department
import com.dravador.models.listing.color.ListingColor
import com.dravador.models.listing.condition.toListingCondition
import com.dravador.models.listing.creation.CountryOfOrigin
import com.dravador.models.listing.inventory.InventoryStatus
import com.dravador.time.TimeFormatter
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.imagefilters.ImageFilterType
import com.dravador.ui.fragments.picker.VideoDatum
import com.dravador.utils.blankToNull
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.event_tracking.EventTrackingManager
import com.dravador.utils.exhaustive
import com.dravador.utils.tracking.eventPropertiesOf
import com.dravador.utils.tracking.mergeWith
import com.dravador.utils.view.getString
import com.dravador.utils.view.updateText
import com.dravador.utils.view.viewBinding

import java.time.ZonedDateTime

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ListingEditorFragment : PMFragment() {

    /**
     * Set in onCreate from fragmentComponent, as are the three fields below it; reading any of
     * them before onCreate runs throws UninitializedPropertyAccessException.
     */
    private lateinit var timeFormatter: TimeFormatter
    private lateinit var gson: Gson
    private lateinit var fonts: Fonts
    private lateinit var trackingManager: EventTrackingManager

    /**
     * Obtained in onCreate with the activity as the ViewModelProvider owner, so every fragment in
     * the same activity gets the same instance and its state outlives a recreated view.
     */
    private lateinit var viewModel: ListingEditorViewModel

    /**
     * Bound lazily to the fragment's inflated view, so it may only be read between onViewCreated
     * and onDestroyView.
     */
    internal val binding by viewBinding(FragmentListingEditorV2Binding::bind)

    /**
     * A single bold span object, attached to the department name of every autofill suggestion that
     * onAutofillChange builds.
     */
    private val boldStyle = StyleSpan(Typeface.BOLD)
    /**
     * Created in onViewCreated from the burgundy color and cleared in onDestroyView, so it only
     * lives as long as a view does.
     */
    private var autoHintColorSpan: ForegroundColorSpan? = null

    /**
     * The format text placed between the typed title and a department name in each autofill
     * suggestion; a null value makes onAutofillChange skip rebuilding suggestions.
     */
    private var autofillFormat: String? = null

    /**
     * One listener instance shared by the Applied and UnApplied price-drop states, so both end
     * icons record the same click event and call the same view-model method.
     */
    private val priceDropClickListener = View.OnClickListener {
        trackClick("button", "listing_price_drop_suggestion")
        viewModel.onPriceDropClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These dependencies must be assigned before onViewCreated, because fonts and
        // trackingManager are used while listeners are being built.
        gson = fragmentComponent.gson
        timeFormatter = fragmentComponent.timeFormatter
        fonts = fragmentComponent.fonts
        trackingManager = fragmentComponent.eventTrackingManager

        val activity = requireActivity()

        // The factory receives both the activity and this fragment; because the owner is the
        // activity, an instance that already exists is reused and the factory is not called again.
        viewModel = ViewModelProvider(
            activity,
            ListingEditorViewModelFactory(activity, this)
        ).get(ListingEditorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated layout must be fragment_listing_editor_v2, because the binding delegate
        // binds that exact layout to the returned view.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_listing_editor_v2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // Media thumbnails are laid out four per row; the drag-and-drop callback reports each move
        // to viewModel.onMove, so the view model owns the ordering and sends the updated list back
        // through getMediaUi.
        binding.mediaItems.layoutManager = GridLayoutManager(context, 4)
        val touchHelper = ItemTouchHelper(
            MediaDragDropCallback(viewModel::onMove)
        )
        touchHelper.attachToRecyclerView(binding.mediaItems)
        // Every tap on a thumbnail or the add button goes through handleInteraction, which records
        // tracking before it forwards the interaction to the view model.
        val adapter = MediaAdapter(interactionCallback = ::handleInteraction)
        binding.mediaItems.adapter = adapter

        // The color span and the format string are created before setupUiObservers, so autofill
        // emissions collected there find both values already set.
        val burgundy = ContextCompat.getColor(context, R.color.burgundy)
        autoHintColorSpan = ForegroundColorSpan(burgundy)

        val autofillAdapter = AutofillAdapter(context = context)
        autofillFormat = context.getString(R.string.auto_fill_drop_down_format)

        setupUiObservers(adapter, autofillAdapter)

        val titleEditText = binding.title.requireEditText()

        titleEditText.apply {
            // A threshold of 1 lets the autofill dropdown open as soon as one character is typed.
            threshold = 1

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Do nothing
                }

                // The title is pushed on every change through onTextChanged, unlike the other text
                // fields, which report in afterTextChanged; blank text is sent as null.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setTitle(text.blankToNull())
                }

                override fun afterTextChanged(s: Editable?) {
                    // Do nothing
                }
            })

            setAdapter(autofillAdapter)
            // getItem can return null for a stale position, in which case the click is ignored and
            // nothing is tracked.
            setOnItemClickListener { _, _, position, _ ->
                autofillAdapter.getItem(position)?.let {
                    // Picking a suggestion sends both the plain title and the chosen department,
                    // not the styled display string shown in the list.
                    trackClick("list_item", "title_suggestion")
                    viewModel.onAutofillSuggestionClick(title = it.title, department = it.department)
                }
            }
        }

        binding.descriptionBody.setOnClickListener {
            viewModel.onDescriptionClick()
        }

        // Sets up all text edits that have click events
        binding.catalog.setOnClickListener {
            viewModel.onCatalogClick()
        }

        binding.catalogDisabled.setOnClickListener {
            viewModel.onCatalogClick()
        }

        binding.quantity.setOnClickListener {
            viewModel.onQuantityClick()
        }

        binding.quantityDisabled.setOnClickListener {
            viewModel.onQuantityClick()
        }

        binding.size.setOnClickListener {
            viewModel.onSizeClick()
        }

        binding.brand.setOnClickListener {
            trackClick("button", "brand")
            viewModel.onBrandClick()
        }

        binding.color.setOnClickListener {
            viewModel.onColorClick()
        }

        binding.condition.setOnClickListener {
            viewModel.onConditionClick()
        }

        binding.styleTags.setOnClickListener {
            viewModel.onStyleTagsClick()
        }

        // Currency setups
        val currencySymbol = viewModel.homeCurrency.symbol
        // The home currency symbol is shown as a prefix on the original, listing and cost price
        // fields; the watchers then receive only the typed digits, without the prefix.
        binding.originalPrice.prefixText = currencySymbol

        binding.originalPrice.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // Blank input is reported as null, so clearing the field tells the view model that no
            // original price is set.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onOriginalPriceChange(s.blankToNull())
            }
        })


        binding.listingPrice.prefixText = currencySymbol

        binding.listingPrice.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onListingPriceChange(s.blankToNull())
            }
        })


        // The sample range is formatted once with the currency symbol; onPriceSuggestionUiChange
        // later only shows or hides it.
        val sampleRange =
            getString(R.string.price_suggester_sample_range_format, currencySymbol)
        binding.priceSuggesterSampleRange.text = sampleRange

        binding.priceSuggester.setOnClickListener {
            viewModel.onPriceSuggestionClick()
        }
        // the arrow's word (See more) taps the arrow, which opens price help as the row does
        binding.priceSuggesterArrow.setOnClickListener { binding.priceSuggester.performClick() }

        binding.shippingDiscount.setOnClickListener {
            trackClick("button", "shipping_discount")
            viewModel.onShippingDiscountClick()
        }

        // The earnings end icon is not checkable, so tapping it does not toggle a checked state;
        // onEarningsUiChange sets its icon and its click action.
        binding.earnings.isEndIconCheckable = false
        val earningsEditText = binding.earnings.requireEditText()
        // Earnings text uses the semi-bold weight of the injected font family, so fonts has to be
        // initialized in onCreate before this runs.
        earningsEditText.typeface = fonts.quasimoda.semiBold

        binding.availability.setOnClickListener {
            trackClick("button", "availability")
            viewModel.onAvailabilityClick()
        }

        binding.countryOfOrigin.setOnClickListener {
            trackClick("button", "country_of_origin")
            viewModel.onCountryOfOriginClick()
        }

        // Tapping the additional details row only toggles visibility in the view model; the
        // container, divider and toggle text change when getPrivateInfoVisibility emits.
        binding.additionDetails.setOnClickListener {
            viewModel.onPrivateVisibilityToggle()
        }

        binding.privateInfoInfo.setOnClickListener {
            viewModel.onPrivateInfoClick()
        }

        // Like the price fields, blank SKU text is reported as null.
        binding.sku.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onSkuChange(s.blankToNull())
            }
        })

        binding.costPrice.prefixText = currencySymbol
        binding.costPrice.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onCostPriceChange(s.blankToNull())
            }
        })


        binding.otherInfo.requireEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onOtherInfoChange(s.blankToNull())
            }
        })

        binding.copy.setOnClickListener {
            trackClick("button", "copy_listing")
            viewModel.onCopyClick()
        }

        binding.delete.setOnClickListener {
            viewModel.onDeleteClick()
        }

        with(binding.sellerPolicy) {
            // LinkMovementMethod is what routes touches to ClickableSpan; without it the policy
            // text would not react to taps.
            movementMethod = LinkMovementMethod.getInstance()

            val clickSpannable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.onSellerPolicyClick()
                }
            }

            // Only the appended fee-policy text carries the click span, so tapping the leading
            // text does nothing.
            val spannableString = SpannableStringBuilder(getString(R.string.view_poshmarks))
            spannableString.append(
                getString(R.string.seller_fee_policy),
                clickSpannable,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        // Launches go through LaunchHandler, the editor's own events (a saved draft) to the
        // fragment and the rest (loading, errors) to the defaults. They are collected only for
        // the view lifecycle.
        val handler = ListingEditorEventHandler(LaunchHandler(
            fragment = this,
            viewModel = viewModel,
            trackingManager = trackingManager,
            gson = gson
        ), this)

        // Events are collected against viewLifecycleOwner, so none are handled while the view is
        // destroyed.
        viewModel.run {
            uiEvents
                .onEach(handler::handle)
                .observeUiEventIn(viewLifecycleOwner)
        }
    }


    /**
     * Clears the view-bound span and format; an autofill emission arriving afterwards then hits
     * the early return in onAutofillChange.
     */
    override fun onDestroyView() {
        autoHintColorSpan = null
        autofillFormat = null

        super.onDestroyView()
    }

    /**
     * Each branch matches one request code and turns the returned Intent into a view-model call.
     * Most branches act only on RESULT_OK and fail with IllegalArgumentException when data or a
     * required extra is missing. Some branches also forward RESULT_CANCELED as an explicit cancel
     * call. Request codes that match no branch fall through to the superclass.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        when (requestCode) {
            // On success the MESSAGE extra must be present; a null Intent or a missing string
            // throws before setDescription is called.
            1652342321 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val message = requireNotNull(data) {
                        "We should have text for the description"
                    }.getStringExtra("MESSAGE")
                    val checkedMessage = requireNotNull(message)

                    viewModel.setDescription(checkedMessage)
                }
            }

            // SAVE_DRAFT is read from the returned bundle; Bundle.getBoolean gives false when the
            // key is absent, which counts as not saving a draft.
            1620626355 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val conditionResult = requireNotNull(data) {
                        "We should have a result for draft selection"
                    }.getBundleExtra("RETURNED_RESULTS")

                    val isDraft = requireNotNull(conditionResult).getBoolean("SAVE_DRAFT")
                    viewModel.onSaveDraftResult(saveDraft = isDraft)
                }
            }

            1619171617 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val styleTags = requireNotNull(data) {
                        "We should have a result for style tag selection"
                    }.getStringArrayListExtra("TAGS")

                    // The TAGS list may be null when the extra is missing; it is passed to
                    // setStyleTags without a check.
                    viewModel.setStyleTags(styleTags)
                }
            }

            1618813341 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = requireNotNull(data) {
                        "We should have a result for catalog selection"
                    }.getBundleExtra("RETURNED_RESULTS")
                    requireNotNull(results)

                    // The department and the category are both required, while the subcategory
                    // list is optional and may reach onCatalogResult as null.
                    val selectedDepartment = results.getParcelable<Department>("SELECTED_DEPARTMENT_OBJ")
                        ?: throw IllegalArgumentException("Parcelable for \"SELECTED_DEPARTMENT_OBJ\" not found.")

                    val selectedCategory = results.getParcelable<Category>("SELECTED_CATEGORY")
                        ?: throw IllegalArgumentException("Parcelable for \"SELECTED_CATEGORY\" not found.")

                    viewModel.onCatalogResult(
                        department = selectedDepartment,
                        category = selectedCategory,
                        subcategories = results.getParcelableArrayList("SELECTED_SUBCATEGORIES")
                    )
                }
            }

            1618930208 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = requireNotNull(data) {
                        "We should have a result for quantity selection"
                    }.getBundleExtra("RETURNED_RESULTS")

                    val quantity =
                        requireNotNull(results).getParcelable<MetaItem>("RETURNED_RESULTS")
                            ?: throw IllegalArgumentException("Parcelable for \"RETURNED_RESULTS\" not found.")

                    // The result counts as multi-item only when the returned item's id equals the
                    // localized R.string.multiple text; any other id means a single item.
                    viewModel.onQuantityResult(isMultiItem = quantity.id == getString(R.string.multiple))
                }
            }

            1618973449 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = requireNotNull(data) {
                        "We should have a result for size selection"
                    }.getBundleExtra("RETURNED_RESULTS")

                    // The sizes arrive as a JSON string in DATA_SELECTED. Gson returns null for a
                    // null string, so a missing extra reaches onSizeResult as null rather than as
                    // an empty list.
                    val sizeString = requireNotNull(results).getString("DATA_SELECTED")
                    val size: List<SizeQuantity>? = gson.fromJson(
                        sizeString,
                        object : TypeToken<List<SizeQuantity>>() {}.type
                    )
                    // Each legacy SizeQuantity is converted with toNew before it reaches the view
                    // model.
                    val mappedSize = size?.map { old -> old.toNew() }

                    viewModel.onSizeResult(
                        sizeQuantities = mappedSize
                    )
                }
            }

            1619157337 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = requireNotNull(data) {
                        "We should have a result for brand selection"
                    }.getBundleExtra("RETURNED_RESULTS")

                    val brand = requireNotNull(results).getParcelable<MetaItem>("RETURNED_RESULTS")
                        ?: throw IllegalArgumentException("Parcelable for \"RETURNED_RESULTS\" not found.")
                    // The picker returns a MetaItem; its id and its display text become the
                    // brand's id and name.
                    val brandObj = ListingBrand(
                        id = brand.id,
                        name = brand.display,
                    )

                    viewModel.setBrand(brandObj)
                }
            }

            1619159052 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = requireNotNull(data) {
                        "We should have a result for color selection"
                    }.getBundleExtra("RETURNED_RESULTS")

                    val accuColors = requireNotNull(results).getParcelableArrayList<PoshColor>("DATA_SELECTED")
                        ?: throw IllegalArgumentException("ParcelableArrayList for \"DATA_SELECTED\" not found.")

                    // Every selected PoshColor keeps only its name and rgb string;
                    // convertColorsToSpannable later parses that rgb string with Color.parseColor.
                    viewModel.setColors(accuColors.map { ListingColor(name = it.name, rgb = it.rgb) })
                }
            }

            1619164477 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val results = requireNotNull(data) {
                        "We should have a result for condition selection"
                    }.getBundleExtra("RETURNED_RESULTS")

                    val condition =
                        requireNotNull(results).getParcelable<MetaItem>("RETURNED_RESULTS")
                            ?: throw IllegalArgumentException("Parcelable for \"RETURNED_RESULTS\" not found.")

                    // TAKE_GTIN_PHOTO defaults to false, so a result without the flag never asks
                    // the view model to take a photo.
                    val launchForGTIN = results.getBoolean("TAKE_GTIN_PHOTO", false)

                    viewModel.onConditionResult(
                        condition = condition.id.toListingCondition(),
                        takePhoto = launchForGTIN
                    )
                }
            }

            // This branch reacts only to RESULT_CANCELED, and shows the alert only when both
            // MESSAGE and LISTING_ID are present; onInventoryError runs from the alert's callback,
            // not right away.
            1619436684 -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    val message = data?.getStringExtra("MESSAGE")
                    val listingId = data?.getStringExtra("LISTING_ID")

                    if (message != null && listingId != null) {
                        showAlertMessage(
                            "",
                            message,
                            {
                                viewModel.onInventoryError(listingId = listingId)
                            }
                        )
                    }
                }
            }

            // Image and video preview results are parcelables under RESULT and are passed through
            // unchanged.
            1617609257 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = requireNotNull(data) {
                        "We should have a result for image preview"
                    }.getParcelableExtra<ImagePreviewResult>("RESULT") ?: throw IllegalArgumentException(
                        "Parcelable for \"RESULT\" not found."
                    )

                    viewModel.onImagePreviewResult(result)
                }
            }

            1617515113 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = requireNotNull(data) {
                        "We should have a result for video preview"
                    }.getParcelableExtra<VideoPreviewResult>("RESULT") ?: throw IllegalArgumentException(
                        "Parcelable for \"RESULT\" not found."
                    )

                    viewModel.onVideoPreviewResult(result)
                }
            }

            // This branch and the ones after it use a when on resultCode, so a result code other
            // than OK or CANCELED is silently ignored.
            1614590675 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val mediaResult =
                            requireNotNull(data) {
                                "We should have a result for media capture"
                            }.getParcelableExtra<MediaResult>("RESULT") ?: throw IllegalArgumentException(
                                "Parcelable for \"RESULT\" not found."
                            )

                        viewModel.onCaptureResult(mediaResult)
                    }
                    // A cancel is reported explicitly, so the view model can react to a dismissed
                    // capture screen.
                    Activity.RESULT_CANCELED -> viewModel.onCaptureCanceled()
                }
            }

            1617019280 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val video = requireNotNull(data) {
                            "We should have a result for replace video"
                        }.getParcelableExtra<VideoDatum>("selected_video") ?: throw IllegalArgumentException(
                            "Parcelable for \"selected_video\" not found."
                        )

                        viewModel.replaceVideoResult(video)
                    }
                    Activity.RESULT_CANCELED -> viewModel.replaceVideoCanceled()
                }
            }

            1617076487 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val newVideo = requireNotNull(data) {
                            "We should have a result for video edit"
                        }.getParcelableExtra<Uri>("VIDEO_URI") ?: throw IllegalArgumentException(
                            "Parcelable for \"VIDEO_URI\" not found."
                        )

                        // VIDEO_URI is required, while OVERLAY_URL may be null and a missing
                        // OVERLAYS list becomes an empty list.
                        val imageUrl = data.getParcelableExtra<Uri>("OVERLAY_URL")

                        viewModel.videoEditResult(
                            videoUri = newVideo,
                            overlayUri = imageUrl,
                            overlays = data.getParcelableArrayListExtra("OVERLAYS") ?: arrayListOf()
                        )
                    }
                    Activity.RESULT_CANCELED -> viewModel.videoEditCanceled()
                }
            }

            1617008903 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val data = requireNotNull(data) {
                            "We should have a result for filter image"
                        }

                        val id = data.getParcelableExtra<Uri>(
                            "FILTERED_URI"
                        ) ?: throw IllegalArgumentException(
                            "Parcelable for \"FILTERED_URI\" not found."
                        )
                        // A missing FILTER_TYPE extra makes this cast fail with an exception
                        // rather than fall back to a default; ADJUSTMENTS, by contrast, may be
                        // null.
                        val filterType =
                            data.getSerializableExtra(
                                "FILTER_TYPE"
                            ) as ImageFilterType
                        viewModel.onFilterResult(
                            filteredUri = id,
                            type = filterType,
                            adjustments = data.getParcelableArrayListExtra("ADJUSTMENTS"),
                        )
                    }

                    Activity.RESULT_CANCELED -> viewModel.onFilterCanceled()
                }
            }

            1617015279 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing COVER_SHOT_INDEX extra reads as 0.
                        val covershot = requireNotNull(data) {
                            "We should have a result for covershot picker"
                        }.getIntExtra("COVER_SHOT_INDEX", 0)

                        viewModel.pickCovershotResult(covershot)
                    }

                    Activity.RESULT_CANCELED -> viewModel.pickCovershotCanceled()
                }
            }

            1616579004 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {

                        val data = requireNotNull(data) {
                            "We should have a result for crop images"
                        }

                        // A successful crop must return IMAGE_LIST; an OK result without it is
                        // treated as an error.
                        viewModel.onCropResult(
                            data.getParcelableArrayListExtra("IMAGE_LIST")
                                ?: throw IllegalArgumentException("We need to have a result from crop on success.")
                        )
                    }

                    Activity.RESULT_CANCELED -> viewModel.onCropCanceled()
                }
            }

            1619533546 -> {
                // The discount stays null unless the result is OK and carries SHIPPING_DISCOUNT,
                // which is converted with toNew.
                var discount: SellerShippingDiscount? = null
                if (resultCode == Activity.RESULT_OK) {
                    val results = requireNotNull(data) {
                        "We should have a result for style tag selection"
                    }.getBundleExtra("RETURNED_RESULTS")

                    discount =
                        requireNotNull(results).getParcelable<com.dravador.data_model.models.SellerShippingDiscount>(
                            "SHIPPING_DISCOUNT"
                        )?.toNew()
                }

                // Called for every result code, so a cancel is reported as isSuccess false with a
                // null discount.
                viewModel.onShippingDiscountResult(
                    isSuccess = resultCode == Activity.RESULT_OK,
                    discount = discount
                )
            }

            // A confirmed price comes back as Money under RESULT and replaces the listing price
            // through setListingPrice.
            1620732812 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val price = requireNotNull(data) {
                        "We should have a result for style tag selection"
                    }.getParcelableExtra<Money>("RESULT") ?: throw IllegalArgumentException(
                        "Parcelable for \"RESULT\" not found."
                    )

                    viewModel.setListingPrice(price)
                }
            }

            // The result code is not checked; when the Intent, the bundle or LISTING_ID is
            // missing, onDraftSelection receives null.
            1621336711 -> {
                val chosenDraftId = data
                    ?.getBundleExtra("RETURNED_RESULTS")
                    ?.getString("LISTING_ID")
                viewModel.onDraftSelection(draftId = chosenDraftId)
            }

            // The availability and country-of-origin results are required parcelables and are
            // forwarded unchanged.
            1619332513 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val availability = requireNotNull(data) {
                        "We should have a result for new availability selection"
                    }.getParcelableExtra<Availability>("AVAILABILITY_RESULT") ?: throw IllegalArgumentException(
                        "Parcelable for \"AVAILABILITY_RESULT\" not found."
                    )

                    viewModel.onAvailabilityResult(availability)
                }
            }

            1625145276 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val country = requireNotNull(data)
                        .getParcelableExtra<CountryOfOrigin>("selected_country_of_origin")
                        ?: throw IllegalArgumentException(
                            "Parcelable for \"selected_country_of_origin\" not found."
                        )

                    viewModel.onCountryOfOriginResult(selectedCountryOfOrigin = country)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun handleBack(): Boolean {
        viewModel.onBackClick()
        // Returning true consumes the back press, so whether the screen closes is decided entirely
        // by viewModel.onBackClick.
        return true
    }

    override fun setupToolbar() {
        super.setupToolbar()

        setTitle(R.string.listing_details)

        toolbar.setBackIcon()

        // The next button hides the keyboard for a focused EditText before calling onNextClick, so
        // the keyboard does not stay over whatever the view model shows next.
        toolbar?.nextActionButton?.apply {
            setOnClickListener {
                val focusView = requireView().findFocus()
                if (focusView is EditText) {
                    hideKeyboard(focusView)
                }

                viewModel.onNextClick()
            }

            visibility = View.VISIBLE
            setText(R.string.next_caps)
        }
    }

    /**
     * The tab bar is hidden for as long as this screen is shown.
     */
    override fun getTabBarVisibilityMode(): PMFragment.TAB_BAR_VISIBILITY {
        return PMFragment.TAB_BAR_VISIBILITY.HIDE
    }

    /**
     * Whether view tracking fires on resume, the screen name and the screen properties all come
     * from the view model, so tracking follows its state.
     */
    override fun fireOnResumeViewTracking(): Boolean {
        return viewModel.fireViewTrackingOnResume()
    }

    override fun getTrackingScreenName(): String {
        return viewModel.screenName
    }

    override fun getEventScreenProperties(): EventProperties<String, Any> {
        return viewModel.getScreenProperties()
    }


    /**
     * Renders the editor's own UI events; an event type without a branch here ends in error, which
     * throws IllegalStateException.
     */
    internal fun handleEditorUiEvent(
        uiEvent: ListingEditorUiEvent
    ) {
        val activity = requireActivity()

        when (uiEvent) {
            is ListingEditorUiEvent.ScrollToListingPrice -> {
                binding.listingPrice.requestFocus()
            }

            is ListingEditorUiEvent.ShippingLoading -> {
                // While loading, the shipping discount row shows a spinner as its end icon;
                // otherwise it goes back to the gray forward arrow.
                val element = binding.shippingDiscount
                if (uiEvent.isLoading) element.setEndIconLoading()
                else element.setEndIcon(
                    resId = R.drawable.icon_arrow_forward_small,
                    tintColor = R.color.gray400
                )
            }

            is ListingEditorUiEvent.ErrorConfirmation -> {
                // Only the positive button retries, by sending the event's retryAction back to
                // onEditorAction; cancel just closes the dialog.
                showConfirmationMessage(
                    activity.getString(uiEvent.title),
                    activity.getString(uiEvent.message),
                    getString(R.string.retry),
                    getString(R.string.cancel)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.onEditorAction(uiEvent.retryAction)
                    }
                }
            }

            is ListingEditorUiEvent.TrackSuggestedPrice -> {
                // Only the values present are added, so a null suggestedPrice or null content
                // leaves its key out of the tracked properties.
                val trackingProps = EventProperties<String, Any>()

                // suggestedPrice is resolved through activity.getString before tracking, so the
                // tracked value is the formatted text and not the raw value.
                uiEvent.suggestedPrice?.run {
                    trackingProps["suggested_price"] = activity.getString(this)
                }

                uiEvent.content?.run {
                    trackingProps["content"] = this
                }

                trackClick(
                    elementName = uiEvent.elementName,
                    elementType = "button",
                    customProperties = trackingProps
                )
            }

            is ListingEditorUiEvent.DraftSaved -> {
                // The icon is tinted black700 before it is shown next to the message; when the
                // auto-hidden message closes, the activity finishes with RESULT_OK.
                val message = getText(uiEvent.savedMessage.res)
                val spannable = SpannableString(message)

                val selectedIcon = ContextCompat.getDrawable(
                    activity,
                    R.drawable.icon_selected
                )?.apply {
                    DrawableCompat.setTint(
                        this,
                        ContextCompat.getColor(
                            activity,
                            R.color.black700
                        )
                    )
                }

                showAutoHideSuccessSpannableMessageWithDrawableAndListener(
                    spannable,
                    selectedIcon
                ) {
                    activity.run {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }

            is ListingEditorUiEvent.MissingListingIdRequirementNotMet -> {
                // Reported the same way as a canceled shipping discount result: not successful and
                // with no discount.
                viewModel.onShippingDiscountResult(
                    isSuccess = false,
                    discount = null
                )
            }

            else -> error("Unknown Event $uiEvent")
        }
    }

    /**
     * Every observer is collected with observeOnStartIn against viewLifecycleOwner, so it starts
     * again each time the view reaches started and never outlives the view.
     */
    private fun setupUiObservers(
        mediaAdapter: MediaAdapter,
        autofillAdapter: AutofillAdapter
    ) {
        viewModel.visibility
            .onEach {
                val disableCatalog = it.disableCatalogEdit

                // Exactly one of each enabled and disabled pair is visible, chosen by the same
                // flag; getCatalogView and getQuantityView pick the view from that same flag.
                binding.catalog.isVisible = !disableCatalog
                binding.catalogDisabled.isVisible = disableCatalog

                val disableQuantity = it.disableQuantityEdit
                binding.quantity.isVisible = !disableQuantity
                binding.quantityDisabled.isVisible = disableQuantity

                binding.metaActions.isVisible = it.metaAction
                binding.copy.isVisible = it.showCopy
                binding.delete.isVisible = it.showDelete

                binding.countryOfOrigin.isVisible = it.showCountryOfOrigin
            }.observeOnStartIn(viewLifecycleOwner)

        // The media list is handed to the adapter through submitList, which replaces what is shown
        // in the grid.
        viewModel.getMediaUi()
            .onEach { mediaAdapter.submitList(it) }
            .observeOnStartIn(viewLifecycleOwner)

        // A null fine-print resource hides the text and clears it; otherwise the resource string
        // is shown.
        viewModel.getReposhFinePrint()
            .onEach {
                binding.reposhInfo.isVisible = it != null

                binding.reposhInfo.text = when (it) {
                    null -> ""
                    else -> binding.reposhInfo.context.getString(it)
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        // The click listener is set again on every emission, so it always captures the addType
        // from the latest UI state.
        viewModel.getAddMoreUi()
            .onEach { ui ->
                binding.addMore.run {
                    isVisible = ui.addMoreText != null

                    text = when (val text = ui.addMoreText) {
                        null -> ""
                        else -> context.getString(text)
                    }
                    // The keyboard is closed before the add action runs.
                    setOnClickListener {
                        closeKeyboard()
                        viewModel.onAddMoreClick(ui.addType)
                    }
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getTitle()
            .updateText(binding.title)
            .observeOnStartIn(viewLifecycleOwner)

        // Each emission is a pair of the current title and the departments to suggest, and
        // onAutofillChange rebuilds the dropdown from it.
        viewModel.getAutofill()
            .onEach { (title, departments) ->
                onAutofillChange(title, departments, autofillAdapter)
            }
            .observeOnStartIn(viewLifecycleOwner)

        // The description heading is shown only when the body text is neither null nor empty.
        viewModel.getDescription()
            .onEach {
                with(binding.descriptionBody) {
                    binding.descriptionTitle.isVisible = !it.isNullOrEmpty()
                    text = it
                }
            }
            .observeOnStartIn(viewLifecycleOwner)

        // The catalog and quantity fields switch between an enabled and a disabled view
        ListingEditorCatalogFlow(viewModel.getCatalog(), this)
            .filter { (view, display) -> view.requireEditText().text?.toString() != display }
            .onEach { (view, display) -> view.text = display }
            .observeOnStartIn(viewLifecycleOwner)

        // The filter skips text that already matches, so an unchanged display value does not
        // overwrite the field again.
        ListingEditorQuantityFlow(viewModel.getQuantity(), this)
            .filter { (view, display) -> view.requireEditText().text?.toString() != display }
            .onEach { (view, display) -> view.text = display }
            .observeOnStartIn(viewLifecycleOwner)

        // The size hints are updated as a side effect on every emission before SizeStringFlow
        // turns the value into the field text.
        SizeStringFlow(viewModel.getSize()
            .onEach { sizeUi ->
                binding.size.setHint(getString(sizeUi.hint))
                binding.size.suffixedHint = getString(sizeUi.suffixedHint)
            }, this)
            .updateText(binding.size)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getBrand()
            .updateText(binding.brand)
            .observeOnStartIn(viewLifecycleOwner)

        // Colors are drawn as circle images inside the text, so setText is used with a spannable
        // buffer instead of updateText.
        viewModel.getColors()
            .map { convertColorsToSpannable(it) }
            .onEach {
                binding.color.requireEditText().setText(it, TextView.BufferType.SPANNABLE)
            }
            .observeOnStartIn(viewLifecycleOwner)

        // The condition arrives as a string resource and is resolved here before it reaches the
        // field.
        viewModel.getCondition()
            .map { getString(it) }
            .updateText(binding.condition)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getStyleTags()
            .map { convertStyleTagsToSpannable(it) }
            .onEach {
                binding.styleTags.requireEditText().setText(it, TextView.BufferType.SPANNABLE)
            }
            .observeOnStartIn(viewLifecycleOwner)

        // Each emission is a status paired with an optional availability date;
        // convertStatusToString requires the date only for DROPPING_SOON.
        viewModel.getAvailability()
            .map { (status, availableAt) -> convertStatusToString(status, availableAt) }
            .updateText(binding.availability)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getOriginalPrice()
            .updateText(binding.originalPrice)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getListingPrice()
            .updateText(binding.listingPrice)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getCountryOfOriginUi()
            .onEach {
                binding.countryOfOrigin.text = it.displayName
            }
            .observeOnStartIn(viewLifecycleOwner)

        // The price-drop icon, the price suggestion row and the earnings field are each drawn by
        // their own handler below.
        viewModel.getPriceDropUi()
            .onEach(::onPriceDropUiChange)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getPriceSuggestion()
            .onEach(::onPriceSuggestionUiChange)
            .observeOnStartIn(viewLifecycleOwner)

        // The shipping discount label is built by ShippingDiscountLabelFlow from the view model's
        // discount and then written into the field.
        ShippingDiscountLabelFlow(viewModel.getShippingDiscount(), this)
            .updateText(binding.shippingDiscount)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getEarnings()
            .onEach(::onEarningsUiChange)
            .observeOnStartIn(viewLifecycleOwner)

        // Private Info
        viewModel.getPrivateInfoVisibility()
            .onEach {
                // The private info container and the divider are shown in opposite states, and the
                // toggle reads hide_details while the container is open and see_details while it
                // is closed.
                binding.privateInfoContainer.isVisible = it
                binding.privateInfoDivider.isVisible = !it

                binding.privateInfoToggle.setText(
                    if (it) {
                        R.string.hide_details
                    } else {
                        R.string.see_details
                    }
                )

            }.observeOnStartIn(viewLifecycleOwner)

        // SKU, cost price and other info are written back from the view model, the same fields
        // whose watchers report edits.
        viewModel.getListingSku()
            .updateText(binding.sku)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getCostPrice()
            .updateText(binding.costPrice)
            .observeOnStartIn(viewLifecycleOwner)

        viewModel.getOtherInfo()
            .updateText(binding.otherInfo)
            .observeOnStartIn(viewLifecycleOwner)
    }

    /**
     * Closes the keyboard, records the click, then forwards the interaction. For example, an
     * ImageClick at position 2 is tracked as element type image, name thumbnail, with
     * unit_position 2 and action_name photo.
     */
    private fun handleInteraction(interaction: MediaInteraction) {
        closeKeyboard()

        val additionalProps = eventPropertiesOf("unit_position" to interaction.position)

        // AddMore is tracked as the camera button with no action_name; images and videos share
        // thumbnail tracking and differ only in action_name.
        val (elementType, elementName) = when (interaction) {
            is MediaInteraction.AddMore -> "button" to "camera"
            is MediaInteraction.ImageClick -> {
                additionalProps["action_name"] = "photo"
                "image" to "thumbnail"
            }
            is MediaInteraction.VideoClick -> {
                additionalProps["action_name"] = "video"
                "image" to "thumbnail"
            }
        }

        trackClick(
            elementName = elementName,
            elementType = elementType,
            customProperties = additionalProps
        )

        // The view model is called after tracking, so the click is recorded even if the
        // interaction opens another screen.
        viewModel.handleMediaInteraction(interaction)
    }

    /**
     * Rebuilds the title suggestions: a null or blank title empties the dropdown, otherwise there
     * is one suggestion per department.
     */
    private fun onAutofillChange(
        title: String?,
        departments: List<Department>,
        autofillAdapter: AutofillAdapter
    ) {
        if (title.isNullOrBlank()) {
            autofillAdapter.clear()
        } else {
            // The format is null only after onDestroyView; the return then leaves the adapter's
            // old items in place.
            val format = autofillFormat ?: return

            // Each display string is the typed title, then the format text in the hint color, then
            // the department name in bold; for the title "Nike shoes" and two departments, two
            // suggestions are built that differ only in the bold part.
            val suggestions = departments.map {
                val builder = SpannableStringBuilder(title)
                // The inclusive end flag on the color span makes text inserted right after the
                // format take the hint color, until the bold name is appended with exclusive
                // bounds.
                builder.append(format, autoHintColorSpan, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                builder.append(it.display, boldStyle, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                AutofillSuggestion(
                    title = title,
                    department = it,
                    displayString = builder
                )
            }

            autofillAdapter.run {
                // Notifications are switched off while clearing and adding, so the dropdown
                // refreshes once through notifyDataSetChanged instead of after each change.
                setNotifyOnChange(false)
                clear()
                addAll(suggestions)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Turns each tag into a chip image placed over the tag's own text, each followed by a space. A
     * null list gives null, while an empty list gives an empty builder.
     */
    internal fun convertStyleTagsToSpannable(styleTags: List<String>?): SpannableStringBuilder? {
        // SpannableStringBuilder.append returns the same builder, so the fold carries one builder
        // through every tag.
        return styleTags?.fold(SpannableStringBuilder()) { acc, styleTag ->
            TextAppearanceConfig.setShouldLoadFontSynchronously(true)
            // Synchronous font loading is switched on only while the chip is created and off again
            // right after, so the chip measures with its real font before its intrinsic size is
            // read.
            val chip = ChipDrawable.createFromResource(requireContext(), R.xml.style_tag)
            TextAppearanceConfig.setShouldLoadFontSynchronously(false)
            chip.text = styleTag
            // The bounds must be set to the intrinsic size, because ImageSpan draws its drawable
            // within the drawable's bounds.
            chip.setBounds(0, 0, chip.intrinsicWidth, chip.intrinsicHeight)
            acc.append(styleTag, ImageSpan(chip), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            acc.append(" ")
        }
    }

    /**
     * Turns each color into a 20dp filled circle image placed over the color name, each followed
     * by two spaces. A null or empty list gives null.
     */
    internal fun convertColorsToSpannable(colors: List<ListingColor>?): SpannableStringBuilder? {
        return if (colors.isNullOrEmpty()) {
            null
        } else {
            val builder = SpannableStringBuilder()
            val context = requireContext()
            // 20dp in pixels; for example, on a screen with a density of 2.0 this is 40.
            val boxSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
            ).toInt()

            colors.forEach {
                // mutate gives each circle its own drawable state, so setting one circle's color
                // does not change the others loaded from the same resource.
                val drawable = ContextCompat.getDrawable(context, R.drawable.color_circle)!!.mutate() as GradientDrawable
                // The rgb string must be a format Color.parseColor accepts; any other string
                // throws IllegalArgumentException.
                drawable.setColor(Color.parseColor(it.rgb))
                drawable.setBounds(0, 0, boxSize, boxSize)
                builder.append(it.name, ImageSpan(drawable), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append("  ")
            }
            builder
        }
    }

    /**
     * Maps inventory status to display text. AVAILABLE and SOLD_OUT both read as for sale, and
     * DROPPING_SOON needs a non-null availableAt or throws. Any other status throws
     * IllegalStateException.
     */
    internal fun convertStatusToString(status: InventoryStatus, availableAt: ZonedDateTime?): String {
        return when (status) {
            InventoryStatus.AVAILABLE, InventoryStatus.SOLD_OUT -> {
                requireContext().getString(R.string.for_sale)
            }

            InventoryStatus.NOT_FOR_SALE -> {
                requireContext().getString(R.string.not_for_sale)
            }

            InventoryStatus.DROPPING_SOON -> requireNotNull(availableAt).toDroppingSoonString()

            else -> error("Unknown status: $status in listing editor")
        }
    }

    /**
     * Chooses the listing price end icon: the applied and unapplied states show the calculator
     * icon variants and open the price drop on tap.
     */
    private fun onPriceDropUiChange(priceDropUi: PriceDropUi) {
        val element = binding.listingPrice

        when (priceDropUi) {
            is PriceDropUi.Applied -> {
                element.setEndIcon(
                    resId = R.drawable.icon_calculate_price_drop_applied,
                    tintColor = R.color.black
                )
                element.setEndIconOnClickListener(priceDropClickListener)
            }

            is PriceDropUi.UnApplied -> {
                element.setEndIcon(
                    resId = R.drawable.icon_calculate_price_drop,
                    tintColor = R.color.black
                )
                element.setEndIconOnClickListener(priceDropClickListener)
            }

            // The hidden state shows the gray close icon; no click listener is set in this branch.
            PriceDropUi.Hide -> {
                element.setEndIcon(
                    resId = R.drawable.icon_close,
                    tintColor = R.color.gray400,
                    tintMode = 2
                )
            }
        }
    }

    /**
     * Configures the price suggester row for each state; in every state except NotEnabled the row
     * is visible, and the inner views are switched one by one.
     */
    private fun onPriceSuggestionUiChange(suggestionUi: PriceSuggestionUi) {
        when (suggestionUi) {
            PriceSuggestionUi.NotEnabled -> {
                binding.priceSuggester.isVisible = false
            }

            // With requirements not met, the subtitle explains the requirement and the sample
            // range is shown, while the arrow and the real range stay hidden.
            PriceSuggestionUi.RequirementsNotMet -> {
                binding.priceSuggester.isVisible = true
                binding.priceSuggesterLoading.isVisible = false

                with(binding) {
                    priceSuggesterTitle.isVisible = true
                    priceSuggesterSubTitle.isVisible = true
                    priceSuggesterSubTitle.setText(R.string.price_suggester_sub_title)
                    priceSuggesterArrow.isVisible = false
                    priceSuggesterPriceRange.isVisible = false
                    priceSuggesterSampleRange.isVisible = true
                }
            }

            // While loading, only the spinner is shown among the row's inner views; the row itself
            // stays visible so the layout does not jump.
            PriceSuggestionUi.Loading -> {
                binding.priceSuggester.isVisible = true

                with(binding) {
                    priceSuggesterTitle.isVisible = false
                    priceSuggesterSubTitle.isVisible = false
                    priceSuggesterArrow.isVisible = false
                    priceSuggesterPriceRange.isVisible = false
                    priceSuggesterSampleRange.isVisible = false
                    priceSuggesterLoading.isVisible = true
                }
            }

            is PriceSuggestionUi.Error -> {
                binding.priceSuggester.isVisible = true
                binding.priceSuggesterLoading.isVisible = false

                with(binding) {
                    priceSuggesterTitle.isVisible = true
                    priceSuggesterSubTitle.isVisible = true
                    priceSuggesterSubTitle.setText(R.string.not_available)
                    priceSuggesterArrow.isVisible = false
                    priceSuggesterPriceRange.isVisible = false
                    priceSuggesterSampleRange.isVisible = true
                }
            }

            is PriceSuggestionUi.Success -> {
                // With a range, the arrow and the range are shown; without one, the not-available
                // subtitle and the sample range are shown instead. The two groups are always
                // opposite.
                binding.priceSuggester.isVisible = true
                binding.priceSuggesterLoading.isVisible = false

                with(binding) {
                    priceSuggesterTitle.isVisible = true
                    priceSuggesterSubTitle.isVisible = suggestionUi.range == null
                    priceSuggesterSubTitle.setText(R.string.not_available)

                    priceSuggesterArrow.isVisible = suggestionUi.range != null

                    priceSuggesterPriceRange.isVisible = suggestionUi.range != null
                    priceSuggesterPriceRange.text = when (val range = suggestionUi.range) {
                        null -> ""
                        else -> priceSuggesterPriceRange.context.getString(range)
                    }

                    priceSuggesterSampleRange.isVisible = suggestionUi.range == null
                }
            }
        }.exhaustive
    }

    /**
     * Configures the earnings field per state; exhaustive makes the when an expression, so a new
     * EarningsUi subtype must be handled here.
     */
    private fun onEarningsUiChange(earningsUi: EarningsUi) {
        when (earningsUi) {
            EarningsUi.Loading -> {
                binding.earnings.setEndIconLoading()
            }

            is EarningsUi.Error -> {
                binding.earnings.setEndIcon(
                    resId = R.drawable.icon_reload,
                    tintColor = R.color.black700
                )
                // On error the fallback text replaces the earnings value, and the reload end icon
                // calls onEarningsRetryClick when tapped.
                binding.earnings.requireEditText().setText(earningsUi.fallback)

                binding.earnings.setEndIconOnClickListener {
                    viewModel.onEarningsRetryClick()
                }
            }

            is EarningsUi.Success -> {
                // Success removes the spinner or reload icon and shows the computed earnings.
                binding.earnings.clearEndIcon()
                binding.earnings.requireEditText().setText(earningsUi.earnings)
            }
        }.exhaustive
    }

    /**
     * Hides the keyboard only when the focused view is an EditText; with no focus, or focus on any
     * other view, nothing happens.
     */
    private fun closeKeyboard() {
        val focusView = requireView().findFocus()
        if (focusView is EditText) {
            hideKeyboard(focusView)
        }
    }

    /**
     * Formats a drop time with the drops_long_format text; minutes are included only when they are
     * non-zero, so 15:00 is passed with withMinutes false and 15:30 with true.
     */
    private fun ZonedDateTime.toDroppingSoonString(): String {
        val date = timeFormatter.date(dateTime = this)
        val time = timeFormatter.time(time = this, withMinutes = minute > 0)
        return getString(R.string.drops_long_format, date, time)
    }

    /**
     * Returns the disabled or the enabled catalog view for the given flag, the same pair that the
     * visibility observer toggles; getQuantityView works the same way for quantity.
     */
    internal fun getCatalogView(isDisabled: Boolean): FormEditText {
        return when {
            isDisabled -> binding.catalogDisabled
            else -> binding.catalog
        }
    }

    internal fun getQuantityView(isDisabled: Boolean): FormEditText {
        return when {
            isDisabled -> binding.quantityDisabled
            else -> binding.quantity
        }
    }

    /**
     * Sends a click event with the screen info; custom properties are merged into the screen
     * properties through mergeWith, and without them the screen properties alone are sent.
     */
    private fun trackClick(
        elementType: String,
        elementName: String,
        customProperties: EventProperties<String, Any>? = null
    ) {
        trackingManager.track(
            "click",
            Event.getActionObject(elementType, elementName),
            eventScreenInfo,
            customProperties?.let { getEventScreenProperties().mergeWith(it) }
                ?: getEventScreenProperties()
        )
    }
}
