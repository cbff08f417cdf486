/*
 * Shows the seller's screen for making an offer on a listing or bundle, and sends every user
 * action to MakeOfferSellerViewModel as a SellerOfferInput.UserInput. It renders two streams from
 * the view model. The first is a UI model (loading, error or full data) that redraws the whole
 * screen on each emission. The second is one-shot UI events that open the shipping-discount
 * picker, open the offer calculator, show a tooltip or leave the screen. Results from the picker
 * and the calculator come back through onActivityResult and are passed to the view model as more
 * input, so the fragment itself keeps almost no offer state.
 */
package com.dravador.offer.seller

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravador.app.databinding.FragmentMakeOfferSellerBinding
import com.dravador.core.string.getString
import com.dravador.core.util.flow.observeOnStartIn
import com.dravador.core.viewmodel.observeUiEventIn
import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.data_model.models.toOld
import com.dravador.design.helpers.clearEndIcon
import com.dravador.design.helpers.setEndIconLoading
import com.dravador.font.CustomTypefaceSpan
import com.dravador.font.Fonts
import com.dravador.ui.PMActivity
import com.dravador.ui.customviews.OfferForLikersTooltip
import com.dravador.ui.customviews.PMPopupWindow
import com.dravador.ui.fragments.MappPageFragment
import com.dravador.ui.fragments.PMFragment
import com.dravador.ui.fragments.base.PoshStatelessDialog
import com.dravador.ui.fragments.base.PoshStatelessHud
import com.dravador.ui.fragments.base.show
import com.dravador.ui.fragments.offers.calculator.OfferCalculatorDialogFragment
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountFragment
import com.dravador.ui.listener.PMClickListener
import com.dravador.utils.LabelUtil
import com.dravador.utils.blankToNull
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.event_tracking.EventProperties
import com.dravador.utils.view.handleDefaults
import com.dravador.utils.view.viewBinding
import java.math.BigDecimal
import kotlinx.coroutines.flow.onEach

class MakeOfferSellerFragment: PMFragment() {
    companion object {
        /**
         * Request codes tell onActivityResult which screen returned; each must match the code used
         * when that screen is launched in the uiEvents handler.
         */
        private const val RC_CALCULATOR: Int = 152
        private const val RC_DISCOUNTS: Int = 209
    }

    private val binding by viewBinding(FragmentMakeOfferSellerBinding::bind)
    /**
     * The factory receives the fragment itself, so the view model is scoped to this fragment.
     */
    private val viewModel by viewModels<MakeOfferSellerViewModel> {
        MakeOfferSellerViewModel.Factory(this)
    }

    /**
     * Cleared only by the Exit event, so handleBack does not log a back click when the screen
     * closes itself.
     */
    private var trackBack: Boolean = true
    private lateinit var fonts: Fonts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fonts are read here, before any view exists, because the span-building code in
        // onViewCreated needs them.
        fonts = fragmentComponent.fonts
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(com.dravador.app.R.layout.fragment_make_offer_seller, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.offerAmount.requireEditText().addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit, including the setText calls made later by the ui observer, is forwarded
            // to the view model, which owns the offer value.
            override fun afterTextChanged(s: Editable?) = viewModel.userInput(SellerOfferInput.UserInput.OfferAmountChange(s.blankToNull()))
        })
        binding.offerCalculator.setOnClickListener { viewModel.userInput(SellerOfferInput.UserInput.OnCalculatorClick)  }
        binding.shippingDiscount.setOnClickListener { viewModel.userInput(SellerOfferInput.UserInput.OnDiscountClick) }
        binding.reloadEarnings.setOnClickListener { viewModel.userInput(SellerOfferInput.UserInput.ReloadEarnings) }

        val context = requireContext()
        binding.newOfferWarning.setText(LabelUtil.getSellerOfferWarning(context, homeDomain))
        binding.newOffersToLikerTaxRebateHelp.setText(LabelUtil.getEarningsHelp(context, homeDomain))
        // The "learn more" part of the label opens the offers help page from the web base URL in
        // an in-app MappPageFragment.
        binding.learMoreLabel.setLinkString(
                LabelUtil.getOfferHelpMessage(context, homeDomain),
                listOf(getString(com.dravador.resources.R.string.learn_more_link_template))
        ) { _, _ ->
            val args = bundleOf(
                    "URL" to fragmentComponent.environment.baseUrls.web + "/mapp/offers_help"
            )
            (requireActivity() as PMActivity).launchFragment(args, MappPageFragment::class.java, null)
        }

        // One-shot events are collected with observeUiEventIn on the view lifecycle, separately
        // from the ui state stream below.
        viewModel.uiEvents
                .onEach { evt ->
                    val pm = requireActivity() as PMActivity
                    when(evt) {
                        is OfferSellerUiEvent.LaunchDiscount -> {
                            // The picker opens preselected with the current discount id and the
                            // list of options. Its choice returns through onActivityResult under
                            // RC_DISCOUNTS.
                            pm.launchFragmentForResult(
                                    bundleOf(
                                            "SHIPPING_DISCOUNT_ID" to evt.selectedId,
                                            "SHIPPING_OPTIONS" to evt.discounts.toOld()
                                    ),
                                    ShippingDiscountFragment::class.java,
                                    null,
                                    this,
                                    RC_DISCOUNTS
                            )
                        }
                        is OfferSellerUiEvent.LaunchCalculator -> {
                            // The calculator gets the offer percentages and the listing price. Its
                            // computed price returns through onActivityResult under RC_CALCULATOR.
                            pm.launchAsDialog(
                                    bundleOf(
                                            "OFFER_PERCENTAGES" to ArrayList(evt.percentages),
                                            "LISTING_PRICE" to evt.offerPrice.toOld()
                                    ),
                                    OfferCalculatorDialogFragment::class.java,
                                    null,
                                    this,
                                    RC_CALCULATOR
                            )
                        }
                        OfferSellerUiEvent.LaunchOfferToolTip -> {
                            // Tapping "got it" on the tooltip is reported back so the view model
                            // can record that it was shown.
                            val listener = PMPopupWindow.Listener { viewModel.userInput(SellerOfferInput.UserInput.ToolTipGotIt) }
                            OfferForLikersTooltip(this, listener).apply {
                                width = -2
                                height = -2
                                showPopup(binding.offerAmount, 8388627)
                            }
                        }
                        // The flag is cleared before back is pressed so that handleBack, which
                        // this call reaches, skips the back-click event.
                        OfferSellerUiEvent.Exit -> {
                            trackBack = false
                            requireActivity().onBackPressed()
                        }
                        else -> handleDefaults(evt)
                    }
                }
                .observeUiEventIn(viewLifecycleOwner)

        val boldColor = ContextCompat.getColor(context, com.dravador.resources.R.color.black500)
        val hud = PoshStatelessHud(this)
        val dialog = PoshStatelessDialog(this)
        // The content stays hidden until the first UiData emission, so empty fields never show
        // while loading or on error.
        binding.root.visibility = View.INVISIBLE
        viewModel.ui
                .onEach { args ->
                    when(args) {
                        is OfferSellerUiModel.ErrorUi -> {
                            binding.root.visibility = View.INVISIBLE
                            hud.hide()
                            val type = args.dialogType
                            // In the error state the HUD is hidden and the dialog is driven: it is
                            // shown when the model has a dialog type and hidden otherwise. The
                            // dialog's button result goes back as OnDialogClick.
                            if(type != null) dialog.show(this, type) { viewModel.userInput(SellerOfferInput.UserInput.OnDialogClick(it)) } else dialog.hide()
                        }
                        is OfferSellerUiModel.UiData -> {
                            binding.root.visibility = View.VISIBLE
                            // The title change waits until the view lifecycle is resumed. The safe
                            // call skips it when there is no toolbar.
                            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                                toolbar?.title = getString(args.toolbarTitleRes)
                            }
                            val bndlUi = args.bundleUi
                            val imgUrl = args.imageUrl
                            // A non-null bundle UI swaps the single listing image for the bundle
                            // image with an item count. The price table is shown only when the
                            // bundle also carries table info.
                            if(bndlUi != null) {
                                binding.listingImage.isVisible = false
                                binding.bundleImage.root.isVisible = true
                                // The image is reloaded only when the URL changes, because this
                                // block runs on every UI emission.
                                if(binding.bundleImage.orderImage.imageURL != imgUrl) binding.bundleImage.orderImage.loadImage(imgUrl)
                                binding.bundleImage.orderItemCount.text = bndlUi.itemCount
                                val bndlTbl = bndlUi.tableInfo
                                if(bndlTbl != null) {
                                    binding.bundleInfoGroup.isVisible = true
                                    binding.bundlePrice.text = bndlTbl.bundlePrice
                                    // A null title resource gives an empty label rather than a
                                    // missing view.
                                    binding.sellerDiscountTitle.text = bndlTbl.sellerDiscountTitle?.let { binding.sellerDiscountTitle.context.getString(it) } ?: ""
                                    binding.sellerDiscountPrice.text = bndlTbl.sellerDiscount
                                    binding.buyNowPrice.text = bndlTbl.buyNowPrice
                                } else {
                                    binding.bundleInfoGroup.isVisible = false
                                }
                            } else {
                                binding.bundleInfoGroup.isVisible = false
                                binding.bundleImage.root.isVisible = false
                                binding.listingImage.isVisible = true
                                if(binding.listingImage.imageURL != imgUrl) binding.listingImage.loadImage(imgUrl)
                            }
                            binding.offerTitle.text = args.title
                            val cp = args.price
                            val curPriceString =
                                    if(cp != null) {
                                        // The subtitle and a space come first. boldStart and
                                        // fntStart both equal the length before the price is
                                        // appended, so both spans cover exactly the price. For
                                        // example, "Price" plus " " gives length 6, and appending
                                        // "$40" gives spans over 6 to 9.
                                        SpannedString(SpannableStringBuilder().apply {
                                            append(getString(args.subTitleRes))
                                            append(" ")
                                            val cl = ForegroundColorSpan(boldColor)
                                            val boldStart = length
                                            // TypefaceSpan with a Typeface argument exists only
                                            // from Android P, so older versions fall back to
                                            // CustomTypefaceSpan.
                                            val spanFont = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(fonts.quasimoda.semiBold) else CustomTypefaceSpan(fonts.quasimoda.semiBold)
                                            val fntStart = length
                                            append(cp)
                                            setSpan(spanFont, fntStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                            setSpan(cl, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                        })
                                    } else null
                            // A null price hides the current-price line entirely.
                            if(curPriceString != null) {
                                binding.currentPrice.isVisible = true
                                binding.currentPrice.setText(curPriceString, TextView.BufferType.SPANNABLE)
                            } else {
                                binding.currentPrice.isVisible = false
                            }
                            binding.offerAmount.prefixText = args.offerCurrencySymbol
                            val offer: String = args.offer ?: ""
                            // The text is set only when it differs from the model's offer. The
                            // TextWatcher echoes each setText back to the view model, and an
                            // unconditional setText would reset the cursor on every keystroke.
                            if(binding.offerAmount.text != offer) {
                                binding.offerAmount.text = offer
                                binding.offerAmount.moveCursorToEnd()
                            }
                            binding.offerCalculator.isVisible = args.showOfferCalculator
                            binding.shippingDiscount.suffixedHint = getString(args.discountExpandedHintRes)
                            binding.shippingDiscount.text = args.discount
                            if(args.discountLoading) binding.shippingDiscount.setEndIconLoading() else binding.shippingDiscount.clearEndIcon()
                            // The footer is hidden when it is null or blank, but its text is still
                            // assigned.
                            args.discountFooter.let {
                                binding.shippingFooterMessage.isVisible = !it.isNullOrBlank()
                                binding.shippingFooterMessage.text = it
                            }
                            // The earnings label is always shown. When earnings is null only the
                            // label and a trailing space appear, with no bold value.
                            binding.netEarnings.setText(
                                    SpannedString(SpannableStringBuilder()
                                            .apply {
                                                append(LabelUtil.getEarningsLabel(context, homeDomain))
                                                append(" ")
                                                args.earnings?.let { earnings ->
                                                    val cl = ForegroundColorSpan(boldColor)
                                                    val boldStart = length
                                                    val spanFont = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) TypefaceSpan(fonts.quasimoda.semiBold) else CustomTypefaceSpan(fonts.quasimoda.semiBold)
                                                    val fntStart = length
                                                    append(earnings)
                                                    setSpan(spanFont, fntStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                                    setSpan(cl, boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                                }
                                            }),
                                    TextView.BufferType.SPANNABLE
                            )
                            // isInvisible keeps the space of the spinner and reload button, so the
                            // earnings line does not shift when they toggle.
                            binding.earningsLoading.isInvisible = !args.earningsLoading
                            binding.reloadEarnings.isInvisible = !args.showEarningsReload

                            // The HUD is shown while loading text is present and hidden otherwise,
                            // so each emission fully decides its state.
                            args.loadingText?.let {
                                hud.show(it)
                            } ?: hud.hide()

                            // The dialog follows the model in the same way: shown for a non-null
                            // dialog type, hidden for null.
                            args.dialogType?.let { dialog.show(this, it) { out -> viewModel.userInput(SellerOfferInput.UserInput.OnDialogClick(out)) } } ?: dialog.hide()
                        }
                        is OfferSellerUiModel.Loading -> {
                            // The Loading state hides the content and shows only the HUD. The next
                            // UiData emission decides whether the HUD is hidden.
                            binding.root.visibility = View.INVISIBLE
                            hud.show(args.text)
                        }
                    }
                }
                .observeOnStartIn(viewLifecycleOwner)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both result screens put their values inside a "RETURNED_RESULTS" bundle. A null intent
        // or a missing bundle leaves results null, and the input is ignored.
        val results = data?.getBundleExtra("RETURNED_RESULTS")
        when(requestCode) {
            RC_CALCULATOR -> {
                (results?.getSerializable("CALCULATED_OFFER_PRICE") as? BigDecimal)?.let {
                    // toInt drops the fractional part of the calculated price, so 45.80 becomes
                    // "45". The value takes the same path as typed input.
                    viewModel.userInput(SellerOfferInput.UserInput.OfferAmountChange(it.toInt().toString()))
                }
            }
            RC_DISCOUNTS -> {
                // Only the id of the chosen discount is sent. A missing parcelable sends nothing.
                val discount: SellerShippingDiscount? = results?.getParcelable("SHIPPING_DISCOUNT")
                if(discount != null) viewModel.userInput(SellerOfferInput.UserInput.OnDiscountSelected(discount.id))
            }
            else -> Unit
        }
    }

    override fun handleBack(): Boolean {
        // Not tracked when the screen exits on its own
        if(trackBack) eventTrackingManager.track("click", Event.getActionObject("button", "back"), eventScreenInfo,eventScreenProperties)
        return super.handleBack()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // The toolbar's next-action button is the only submit path, and it sends SubmitOffer to
        // the view model.
        toolbar.setNextActionButton(getString(com.dravador.resources.R.string.submit), object: PMClickListener() {
            override fun onPMClick(v: View?) {
                viewModel.userInput(SellerOfferInput.UserInput.SubmitOffer)
            }
        })
    }

    /**
     * The screen name and event properties come from the view model, so tracking reflects its
     * current state.
     */
    override fun getTrackingScreenName(): String = viewModel.screenName

    override fun getTrackingProperties(): EventProperties<String, Any> = viewModel.eventProperties
}
