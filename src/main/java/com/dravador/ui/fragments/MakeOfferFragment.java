/*
 * Shows the make-an-offer screen for a single listing, a bundle, or a seller's offer to likers,
 * checks the entered amount and passes it to a flow handler that the surrounding offer flow shares
 * with this screen. onCreate restores the offer and the handler, from fragment data or from saved
 * state. setupView binds views and builds the shipping-option chips, and updateView picks a
 * listing or bundle layout, each in a buyer or seller form. As the amount changes, earnings and
 * seller shipping discounts are requested from MakeOfferViewModel, whose observed models and UI
 * events drive the spinners, the retry icon, the labels and the discount picker. The toolbar
 * action checks the amount with offerValid and then calls the handler's addProductToOffer with
 * whichever shipping discount applies.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.core.viewmodel.UiEventKt;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.OffersToLikers;
import com.dravador.data_model.models.PMCurrency;
import com.dravador.data_model.models.PMOffer;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.data_model.models.SellerShippingDiscount;
import com.dravador.data_model.models.SellerShippingDiscountPresentation;
import com.dravador.data_model.models.SellerShippingDiscounts;
import com.dravador.data_model.models.ShippingDiscountPresentationDisplayInfo;
import com.dravador.data_model.models.inner_models.ShippingDiscountOption;
import com.dravador.models.earning.Earnings;
import com.dravador.design.helpers.ViewHelpers;
import com.dravador.font.Fonts;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.OfferForLikersTooltip;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMEditTextSelect;
import com.dravador.ui.customviews.PMFlowLayout;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMPopupWindow;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.earnings.EarningsUiModel;
import com.dravador.ui.fragments.offers.MakeOfferViewModel;
import com.dravador.ui.fragments.offers.calculator.OfferCalculatorDialogFragment;
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountFragment;
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiEvent;
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiModel;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.watchers.PricePrefixTextWatcher;
import com.dravador.utils.BaseOfferFlowHandler;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.LabelUtil;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.PriceCalculationUtils;
import com.dravador.utils.PrivateOfferForLikersFlowHandler;
import com.dravador.utils.StringUtils;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

public class MakeOfferFragment extends PMFragment {

    PMGlideImageView listingImageView;
    private FrameLayout listingImageContainer;
    TextView listingTitleView;
    TextView sizeView;
    TextView listingPriceView;
    TextView listingPriceViewLabel;
    private FeatureManager featureManager;

    /**
     * Minimum seller discount percent for offers to likers. It starts at 10 and is replaced by the
     * feature options' value when those exist. It is formatted into the likers warning text and
     * into the rejection message in offerValid.
     */
    int discount;

    PMEditTextClear offerText;
    PMTextView oldOfferWarning;
    PMTextView newOfferWarning;
    PMTextView offersToLikersWarningText;
    PMTextView offersToLikersTaxRebateHelp;
    PMTextView learnMoreLabel;

    RelativeLayout oldOfferMessageContainer;
    LinearLayout newOfferMessageContainer;

    private TableLayout bundleDiscountPriceContainer;
    private PMFlowLayout listingPriceContainer;
    PMTextView bundlePrice;
    PMTextView sellerDiscountPriceLabel;
    PMTextView sellerDiscountPrice;
    PMTextView buyNowPrice;

    TableLayout oldSellerOfferInfo;
    LinearLayout newSellerofferInfo;
    PMTextView newEarningsCalculated;
    PMTextView newShippingMessage;

    LinearLayout sellerShippingLayoutsContainer;

    PMTextView bundleItemCount;

    /**
     * The offer being built. It comes from the handler on a fresh start and from JSON after
     * recreation, and resetOfferData writes it back into the handler before each submit.
     */
    PMOffer offer;

    PMGlideImageView offerCalculatorButton;
    PMTextView netEarningsIfAcceptedLabel;
    private Fonts fonts;

    /**
     * Position in shippingDiscountOptions of the selected chip, where -1 means none is selected.
     * It is saved and restored with the instance state, and getItemForSellerOption uses it to
     * reselect the same chip; without a saved value the first option flagged as default becomes
     * selected.
     */
    int selectedShippingOptionIndex = -1;
    private BaseOfferFlowHandler flowhandler;
    private String currencySymbol;
    private MakeOfferViewModel viewModel;
    private ProgressBar shippingDiscountsProgress;
    private ProgressBar earningsProgress;
    private ImageView earningsRetry;
    private View shippingDiscountContainer;
    private PMEditTextSelect shippingDiscountEditText;
    /**
     * True only from a user tap on the shipping discount field until that request ends. It gates
     * opening the discount picker, so refreshes triggered by typing never open it. It is cleared
     * on a load error, when no price has been entered yet, and on any result for request code 209.
     */
    private boolean handlingUserTap = false;

    /**
     * Filled only when the handler reports seller shipping options. Every path that indexes it
     * with selectedShippingOptionIndex first checks hasSellerShippingOptions or a non-negative
     * index.
     */
    List<ShippingDiscountOption> shippingDiscountOptions;
    String shippingDiscountLabel;
    PMTextView shippingDiscountLabelTextView;
    /**
     * The chip currently drawn as selected, kept so that the next tap can unselect it before
     * selecting the new one.
     */
    PMTextView selecteShippingOptionView;


    /**
     * A chip tap moves the selection to the tapped chip and reads its position from the
     * ITEM_POSITION tag set in getItemForSellerOption. It then shows that option's URL-decoded
     * message as HTML. Earnings are recomputed for the current offer text, because updateEarnings
     * sends the selected option's value as the discount amount.
     */
    private final View.OnClickListener shippingOptionsClickListener = (view) -> {
        PMTextView selectedView = (PMTextView)view;
        // Unselect the previously selected option
        if (selecteShippingOptionView != null){
            unselectShippingOption(selecteShippingOptionView);
        }
        selecteShippingOptionView = selectedView;
        selectedShippingOptionIndex =(Integer)view.getTag(R.id.ITEM_POSITION);
        ShippingDiscountOption option = shippingDiscountOptions.get(selectedShippingOptionIndex);
        String message = StringUtils.urlDecode(option.getMessage());
        newShippingMessage.setVisibility(View.VISIBLE);
        newShippingMessage.setText(Html.fromHtml(message));
        selectShippingOption(selectedView);
        String price = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
        updateEarnings(price);
    };
    /**
     * Opens the offers help page in MappPageFragment, building the URL from the environment's web
     * base URL. Both seller layouts build the same URL and analytics name again for their
     * learn-more links.
     */
    private View.OnClickListener learnMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle b = new Bundle();
            String url = getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/offers_help";
            b.putString("URL", url);
            b.putString("ANALYTICS_PAGE_NAME", "offers_help_screen");
            ((PMActivity)getActivity()).launchFragment(b, MappPageFragment.class, null);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        featureManager = FeatureManager.getGlobalFeatureManager();
        // BigDecimal.TEN.intValue() gives 10. An options value is truncated by intValue, so 12.5
        // would become 12.
        discount = BigDecimal.TEN.intValue();
        if (featureManager.getOffersToLikersOptions() != null) {
            discount = featureManager.getOffersToLikersOptions().
                    getMinimumSellerOfferDiscountPercentOrDefault().
                    intValue();
        }

        fonts = PMApplication.getApplicationObject(requireContext()).getApplicationComponent().getFonts();

        // On a fresh start the handler comes from fragment data and the offer from the handler. On
        // recreation the offer, the selected chip index and the handler are read back from the
        // keys written in onSaveInstanceState; the handler stays null if its stored string is
        // missing or empty.
        if (savedInstanceState == null) {
            flowhandler = (BaseOfferFlowHandler) getFragmentDataOfType(BaseOfferFlowHandler.class);
            offer = flowhandler.getDravadorOffer();
        } else {
            offer = StringUtils.fromJson(savedInstanceState.getString("OFFER_OBJECT"), PMOffer.class);
            selectedShippingOptionIndex = savedInstanceState.getInt("SELLER_SHIPPING_OPTION_INDEX", -1);
            String handlerStr = savedInstanceState.getString("FLOW_HANDLER_OBJECT");
            if (!TextUtils.isEmpty(handlerStr)){
                flowhandler = (BaseOfferFlowHandler)StringUtils.getObject(handlerStr);
            }
        }
        // Options and label are copied only when the handler has seller shipping options. The
        // currency symbol comes from the total price amount and homeDomain; it is the amount
        // field's prefix, it is stripped before parsing, and it appears in the min and max
        // messages.
        if (flowhandler != null) {
            if (flowhandler.hasSellerShippingOptions()) {
                shippingDiscountOptions = flowhandler.getShippingDiscountOptions();
                shippingDiscountLabel = flowhandler.getShippingDiscountLabel();
            }
            currencySymbol = MoneyUtilsKt.getSymbol(flowhandler.getTotalPriceAmount(), homeDomain);
        }

        // The ViewModel is scoped to this fragment through ViewModelProvider(this, factory), so
        // the same instance is returned while the fragment's store lives.
        MakeOfferViewModel.Factory factory = new MakeOfferViewModel.Factory(getFragmentComponent());
        ViewModelProvider provider = new ViewModelProvider(this, factory);
        viewModel = provider.get(MakeOfferViewModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads. The handler is stored as its JSON string,
        // and only when one exists.
        outState.putString("OFFER_OBJECT", StringUtils.toJson(offer));
        outState.putInt("SELLER_SHIPPING_OPTION_INDEX", selectedShippingOptionIndex);
        if (flowhandler != null) {
            outState.putString("FLOW_HANDLER_OBJECT", flowhandler.getJSONString());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_make_offer, container, false);
        // setupView binds every view field before onViewCreated calls updateView, which reads
        // those fields.
        setupView(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // updateView fills in the content. For seller layouts it also sends the first earnings
        // request for whatever amount the field already holds.
        updateView();

        // Earnings states: Loading shows the spinner. Success hides the spinner and retry and
        // shows the formatted amount, red when below zero (for example -1.50) and gray for zero or
        // more. Error shows the model's default amount together with the retry icon. Any other
        // model type throws IllegalStateException.
        viewModel.getEarningsUiModel().observe(getViewLifecycleOwner(), (uiModel) -> {
            if (uiModel instanceof EarningsUiModel.Loading) {
                earningsRetry.setVisibility(View.GONE);
                earningsProgress.setVisibility(View.VISIBLE);
            } else if (uiModel instanceof EarningsUiModel.Success) {
                Earnings earnings = ((EarningsUiModel.Success)uiModel).getEarnings();
                earningsRetry.setVisibility(View.GONE);
                earningsProgress.setVisibility(View.GONE);
                // The earnings amount is converted with toOld into the Money type that
                // getFormattedDisplay and getValue are called on here.
                Money amount = com.dravador.data_model.models.MoneyKt.toOld(earnings.getAmount());
                String amountString = MoneyUtilsKt.getFormattedDisplay(amount, homeDomain);
                newEarningsCalculated.setText(amountString);
                if (amount.getValue().compareTo(BigDecimal.ZERO) < 0) {
                    newEarningsCalculated.setTextColor(getResources().getColor(R.color.textColorLightRed));
                } else {
                    newEarningsCalculated.setTextColor(getResources().getColor(R.color.textColorGray));
                }
            } else if (uiModel instanceof EarningsUiModel.Error) {
                Money defaultEarnings = ((EarningsUiModel.Error)uiModel).getDefault();
                earningsRetry.setVisibility(View.VISIBLE);
                earningsProgress.setVisibility(View.GONE);
                String amountString = MoneyUtilsKt.getFormattedDisplay(defaultEarnings, homeDomain);
                newEarningsCalculated.setText(amountString);
            } else {
                throw new IllegalStateException("Unknown ui model for earnings");
            }
        });

        // One-off shipping discount events, collected for the view's lifecycle. Loading with show
        // set displays the small progress bar, plus the blocking spinner only when asBlocker is
        // set; a hide always hides both. LaunchDiscountPage opens the picker only during a user
        // tap. Error clears the field, ends tap handling, shows the auto-hiding dialog only when
        // asked, and refreshes earnings.
        UiEventKt.observeUiEventIn(FlowKt.onEach(viewModel.getUiEvents(), (uiEvent, continuation) -> {
            if (uiEvent instanceof ShippingDiscountsUiEvent.Loading) {
                ShippingDiscountsUiEvent.Loading loading = (ShippingDiscountsUiEvent.Loading)uiEvent;
                if (loading.getShow()) {
                    shippingDiscountsProgress.setVisibility(View.VISIBLE);
                    if (loading.getAsBlocker()) {
                        showLoadingSpinner();
                    }
                } else {
                    shippingDiscountsProgress.setVisibility(View.GONE);
                    hideLoadingSpinner();
                }
            } else if (uiEvent instanceof ShippingDiscountsUiEvent.LaunchDiscountPage) {
                ShippingDiscountsUiEvent.LaunchDiscountPage launchDiscountPage = (ShippingDiscountsUiEvent.LaunchDiscountPage)uiEvent;
                if (handlingUserTap) {
                    launchSellerShippingDiscountFragment(launchDiscountPage.getDiscounts());
                }
            } else if (uiEvent instanceof ShippingDiscountsUiEvent.Error) {
                shippingDiscountEditText.setText(null);

                ShippingDiscountsUiEvent.Error error = (ShippingDiscountsUiEvent.Error)uiEvent;
                handlingUserTap = false;
                if (error.getShowDialog()) {
                    showAutoHideProgressDialogWithMessage(getString(R.string.error_shipping_discounts));
                }
                String price = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
                updateEarnings(price);
            }
            return Unit.INSTANCE;
        }), getViewLifecycleOwner());

        // When discounts load, the field label is chosen in this order: the presentation's display
        // info label; otherwise the enabled discount matching defaultDiscountId, which is stored
        // on the handler; otherwise no footer. Earnings are then refreshed, and the picker opens
        // only when this load came from a user tap and is flagged as user selected.
        viewModel.getShippingDiscountsUiModel().observe(getViewLifecycleOwner(), (uiModel) -> {
            if (uiModel instanceof ShippingDiscountsUiModel.Success) {
                ShippingDiscountsUiModel.Success success = (ShippingDiscountsUiModel.Success)uiModel;
                final SellerShippingDiscounts shippingDiscounts = success.getShippingDiscounts();
                SellerShippingDiscountPresentation presentation = shippingDiscounts.getPresentation();
                ShippingDiscountPresentationDisplayInfo displayInfo = presentation.getDisplayInfo();
                if (displayInfo != null) {
                    shippingDiscountEditText.setText(displayInfo.getLabel());
                    setFooterMessage(null);
                } else {
                    String defaultDiscountId = presentation.getDefaultDiscountId();
                    if (defaultDiscountId != null) {
                        // If no enabled discount has the default id, null is stored on the
                        // handler, clearing any earlier choice, while the field label stays as it
                        // was.
                        SellerShippingDiscount discount = shippingDiscounts.getData().stream()
                                .filter((option) -> option.getId().equals(defaultDiscountId) && option.getEnabled())
                                .findAny()
                                .orElse(null);

                        flowhandler.setSellerShippingDiscount(discount);
                        if (discount != null) {
                            shippingDiscountEditText.setText(discount.getLabel());
                            setFooterMessage(discount.getFooterMessage());
                        }
                    } else {
                        setFooterMessage(null);
                    }
                }
                // Always refresh the earnings for the current offer amount
                String price = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
                updateEarnings(price);

                if (handlingUserTap) {
                    if (success.getUserSelected()) {
                        launchSellerShippingDiscountFragment(success.getShippingDiscounts());
                    }
                }
            }
        });
    }

    /**
     * Pushes this fragment's offer, which may have been restored from saved state, back into the
     * handler before a submit.
     */
    private void resetOfferData() {
        if (flowhandler != null) {
            flowhandler.setDravadorOffer(offer);
        }
    }

    private void setupView(View v) {
        offerText = (PMEditTextClear) v.findViewById(R.id.offerAmount);

        // Focus goes to the amount field only when there are no chips to pick first. onPMResume
        // applies the same rule to the keyboard.
        if (!flowhandler.hasSellerShippingOptions()) {
            offerText.requestFocusOnEditText();
        }
        oldOfferWarning = (PMTextView) v.findViewById(R.id.old_offer_warning);
        newOfferWarning = (PMTextView) v.findViewById(R.id.new_offer_warning);
        offersToLikersWarningText = v.findViewById(R.id.new_offers_to_likers_warning);
        offersToLikersTaxRebateHelp = v.findViewById(R.id.new_offers_to_likers_tax_rebate_help);

        // The warning text is formatted with the discount percent, for example 10.
        offersToLikersWarningText.setText(String.format(getString(R.string.offer_to_likers_warning_text), discount));

        if (flowhandler != null) {
            listingImageView = (PMGlideImageView) v.findViewById(R.id.order_image);
            listingTitleView = (TextView) v.findViewById(R.id.listingTitleView);
            learnMoreLabel = (PMTextView) v.findViewById(R.id.lear_more_label);
            sizeView = (TextView) v.findViewById(R.id.size_textview);
            bundleItemCount = (PMTextView) v.findViewById(R.id.order_item_count);
            bundleDiscountPriceContainer = (TableLayout) v.findViewById(R.id.bundle_discount_price_container);
            listingPriceContainer = (PMFlowLayout)v.findViewById(R.id.listing_price_container);
            oldOfferMessageContainer = (RelativeLayout) v.findViewById(R.id.old_offer_message_container);
            newOfferMessageContainer = (LinearLayout) v.findViewById(R.id.new_offer_message_container);
            listingPriceView = (TextView) v.findViewById(R.id.listingPriceView);
            listingPriceViewLabel = (TextView) v.findViewById(R.id.listingPriceViewLabel);
            netEarningsIfAcceptedLabel = (PMTextView) v.findViewById(R.id.net_earnings_if_accepted);

            listingImageContainer = (FrameLayout) v.findViewById(R.id.order_image_container);

            bundlePrice = (PMTextView) bundleDiscountPriceContainer.findViewById(R.id.bundle_price);
            sellerDiscountPriceLabel = (PMTextView) bundleDiscountPriceContainer.findViewById(R.id.seller_discount_price_label);
            sellerDiscountPrice = (PMTextView) bundleDiscountPriceContainer.findViewById(R.id.seller_discount_price);
            buyNowPrice = (PMTextView) bundleDiscountPriceContainer.findViewById(R.id.buy_now_price);

            newShippingMessage = (PMTextView) newOfferMessageContainer.findViewById(R.id.new_shipping_message);

            offerCalculatorButton = (PMGlideImageView) v.findViewById(R.id.offer_calculator_button);
            ImageButton moreInfo = (ImageButton) v.findViewById(R.id.moreIcon);
            moreInfo.setOnClickListener(learnMoreListener);
            learnMoreLabel.setOnClickListener(learnMoreListener);
            // The watcher keeps the currency symbol as the field's prefix and reports each edit
            // through textVal. getPrefix reads currencySymbol when it is called, so it uses the
            // value set in onCreate.
            offerText.addTextChangedListener(new PricePrefixTextWatcher(offerText) {
                @Override
                public void textVal(String str) {
                    handleOnOfferAmountChanged(str);
                }

                @Override
                public String getPrefix() {
                    return currencySymbol;
                }
            });

            oldSellerOfferInfo = (TableLayout) v.findViewById(R.id.old_seller_offer_info);
            newSellerofferInfo = (LinearLayout) v.findViewById(R.id.new_seller_offer_info);
            newEarningsCalculated = (PMTextView) v.findViewById(R.id.new_earnings_value);
            sellerShippingLayoutsContainer = (LinearLayout) v.findViewById(R.id.seller_shipping_layout_container);
            shippingDiscountContainer = v.findViewById(R.id.bundle_shipping_discount_container);
            shippingDiscountEditText = v.findViewById(R.id.bundle_shipping_discount_edit_text);
            shippingDiscountsProgress = v.findViewById(R.id.bundle_shipping_discounts_progress);
            shippingDiscountLabelTextView = v.findViewById(R.id.shipping_discount_label);

            LinearLayout shippingOptionsContainer = v.findViewById(R.id.shipping_options_container);

            earningsProgress = v.findViewById(R.id.earnings_progress);
            earningsRetry = v.findViewById(R.id.earnings_retry);
            // Retry shows the progress bar at once and asks again for the current amount.
            // updateEarnings sends nothing for an empty amount or for any type other than
            // POSHBOX_SELLER.
            earningsRetry.setOnClickListener((view) -> {
                earningsProgress.setVisibility(View.VISIBLE);
                earningsRetry.setVisibility(View.GONE);
                String price = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
                updateEarnings(price);

            });
            if (shippingDiscountLabel != null) {
                shippingDiscountLabelTextView.setText(shippingDiscountLabel);
            }
            // One chip is built per option, with a 10dp left margin on every chip after the first.
            // The content description carries the chip's index, and getItemForSellerOption decides
            // which chip starts out selected.
            if (flowhandler.hasSellerShippingOptions()) {
                for (int i = 0; i < shippingDiscountOptions.size(); i++) {
                    View optionView = getItemForSellerOption(shippingDiscountOptions.get(i), i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    if (i > 0) {
                        params.leftMargin = (int)ViewUtils.dipToPixels(getContext(), 10f);
                    }
                    optionView.setContentDescription("shipping_discount_" + i);

                    shippingOptionsContainer.addView(optionView, params);
                }
            }

            // Offers to likers only: the calculator button and the minimum discount warning are
            // shown, and the cast is valid because the type is checked first.
            if (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.OFFERS_FOR_LIKERS)) {
                PrivateOfferForLikersFlowHandler privateOfferForLikersFlowHandler = (PrivateOfferForLikersFlowHandler)flowhandler;
                offerCalculatorButton.setVisibility(View.VISIBLE);
                offersToLikersWarningText.setVisibility(View.VISIBLE);

                // The calculator dialog receives the seller's discount percentages and the listing
                // price as JSON. Its result comes back in onActivityResult with request code 152
                // and fills in the amount field.
                offerCalculatorButton.setOnClickListener(new PMClickListener() {
                    @Override
                    public void onPMClick(View v) {
                        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "price_calculator"), getEventScreenInfo(), getEventScreenProperties());
                        OffersToLikers offersToLikers = privateOfferForLikersFlowHandler.getOfferToLikersOptions();
                        Bundle bundle = new Bundle();
                        // A list of the discount percentages a seller is willing to offer
                        bundle.putString("OFFER_PERCENTAGES", StringUtils.toJson(offersToLikers.getOfferDiscountPercentages()));

                        // Listing price
                        bundle.putString("LISTING_PRICE", StringUtils.toJson(flowhandler.getListingDetails().getPriceMoney()));

                        getParentActivity().launchDialogFragmentForResult(bundle, OfferCalculatorDialogFragment.class, null,
                                MakeOfferFragment.this, 152);
                    }
                });
                // The tooltip appears only while the session count is below 3, and the count grows
                // only when the user presses got it, so it stops after three acknowledgements.
                // post defers it to a later pass on the main thread, after the view built here has
                // been returned.
                if (PMApplicationSession.GetPMSession().getOfferAmountInfoTextCount() < 3) {
                    offerText.post(new Runnable() {
                        @Override
                        public void run() {
                            OfferForLikersTooltip tip = new OfferForLikersTooltip(MakeOfferFragment.this, new PMPopupWindow.Listener() {
                                @Override
                                public void onOptionSelected(Bundle result) {
                                    if (result.getBoolean("CLICKED_GOT_IT")) {
                                        PMApplicationSession.GetPMSession().updateOfferAmountInfoCount();
                                    }
                                }
                            });
                            tip.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                            tip.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            tip.showPopup(offerText.getEditText(), Gravity.LEFT|Gravity.CENTER_VERTICAL);
                        }
                    });
                }
            }
        }
    }

    /**
     * Header image and title, then earnings labels for homeDomain, then a branch: the two box
     * types use the bundle layout and every other type uses the listing layout.
     */
    private void updateView() {
        if (flowhandler != null) {
            listingImageView.loadImage(flowhandler.getImageUrl());
            listingTitleView.setText(flowhandler.getDisplayTitle());

            netEarningsIfAcceptedLabel.setText(LabelUtil.getEarningsLabel(requireContext(), homeDomain));
            offersToLikersTaxRebateHelp.setText(LabelUtil.getEarningsHelp(requireContext(), homeDomain));

            if (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.POSHBOX) ||
                    (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.POSHBOX_SELLER))) {
                updateAsBox();
            } else {
                updateAsListing();
            }
        }
    }

    /**
     * Single listing: hides the bundle and seller sections, shows the size and the listing price,
     * and then goes down the seller path for OFFERS_FOR_LIKERS (hiding the size) or the buyer path
     * for everything else.
     */
    private void updateAsListing() {
        bundleDiscountPriceContainer.setVisibility(View.GONE);
        oldSellerOfferInfo.setVisibility(View.GONE);
        newSellerofferInfo.setVisibility(View.GONE);
        newOfferMessageContainer.setVisibility(View.GONE);
        sellerShippingLayoutsContainer.setVisibility(View.GONE);
        listingPriceContainer.setVisibility(View.VISIBLE);
        sizeView.setVisibility(View.VISIBLE);
        bundleItemCount.setVisibility(View.GONE);
        bundleDiscountPriceContainer.setVisibility(View.GONE);
        listingPriceContainer.setVisibility(View.VISIBLE);
        sizeView.setText(getString(R.string.size) + ": " + flowhandler.getSelectedSizeDisplay(homeDomain, getViewingDomain()));
        listingPriceViewLabel.setText(getString(R.string.listing_price) + ": ");
        listingPriceView.setText(MoneyUtilsKt.getFormattedDisplay(flowhandler.getTotalPriceAmount(), homeDomain));

        if (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.OFFERS_FOR_LIKERS)) {
            sizeView.setVisibility(View.GONE);
            updateAsSeller();
        } else {
            updateAsBuyer();
        }
    }

    /**
     * The bundle price breakdown is shown only when the discount percent is above 0. For example,
     * 15 shows the original total, the seller discount prefixed with "-" and the buy-now total; 0
     * shows a plain buy-now price. POSHBOX_SELLER takes the seller path and POSHBOX the buyer
     * path.
     */
    private void updateAsBox() {
        PoshBundle bundle = flowhandler.getPoshBundle();
        if (bundle.getDiscountPercent() > 0) {
            bundleDiscountPriceContainer.setVisibility(View.VISIBLE);
            listingPriceContainer.setVisibility(View.GONE);
            bundlePrice.setText(MoneyUtilsKt.getFormattedDisplay(bundle.getTotalOriginalPriceAmount(), homeDomain));
            String discount = String.format(getString(R.string.seller_discount_plus_percent), "" + bundle.getDiscountPercent());
            sellerDiscountPriceLabel.setText(discount);
            sellerDiscountPrice.setText("-" + MoneyUtilsKt.getFormattedDisplay(bundle.getTotalSellerDiscountAmount(), homeDomain));
            buyNowPrice.setText(MoneyUtilsKt.getFormattedDisplay(bundle.getTotalPriceAmount(), homeDomain));
        } else {
            bundleDiscountPriceContainer.setVisibility(View.GONE);
            listingPriceContainer.setVisibility(View.VISIBLE);
            listingPriceViewLabel.setText(getString(R.string.buy_now) + ": ");
            listingPriceView.setText(MoneyUtilsKt.getFormattedDisplay(flowhandler.getTotalPriceAmount(), homeDomain));
        }
        if (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.POSHBOX_SELLER)) {
            updateAsSeller();
        } else {
            updateAsBuyer();
        }
        // With one item the header switches back to listing style, replacing any breakdown shown
        // above with size and listing price. With more than one, the item count and the bundle
        // background are shown.
        int noOfItems = flowhandler.getNoOfItems();
        bundleItemCount.setText("" + noOfItems);
        if (noOfItems > 1) {
            sizeView.setVisibility(View.GONE);
            bundleItemCount.setVisibility(View.VISIBLE);
            listingImageContainer.setBackgroundResource(R.drawable.bg_bundle);
        } else {
            sizeView.setVisibility(View.VISIBLE);
            bundleItemCount.setVisibility(View.GONE);
            sizeView.setText(getString(R.string.size) + ": " + flowhandler.getSelectedSizeDisplay(homeDomain, getViewingDomain()));
            listingPriceViewLabel.setText(getString(R.string.listing_price) + ": ");
            listingPriceView.setText(MoneyUtilsKt.getFormattedDisplay(flowhandler.getTotalPriceAmount(), homeDomain));
            bundleDiscountPriceContainer.setVisibility(View.GONE);
            listingPriceContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Buyer form: all seller sections are hidden and only the buyer warning text is set.
     */
    private void updateAsBuyer() {
        oldSellerOfferInfo.setVisibility(View.GONE);
        newSellerofferInfo.setVisibility(View.GONE);
        sellerShippingLayoutsContainer.setVisibility(View.GONE);
        newOfferMessageContainer.setVisibility(View.GONE);
        oldOfferWarning.setText(R.string.buyer_offer_warning);
    }

    /**
     * Three seller forms. POSHBOX_SELLER with the bundle shipping discount feature uses the
     * discount picker. A handler with seller shipping options uses the chips, message and new
     * earnings row. Anything else uses the old table and warning. Every form ends with an earnings
     * request for the current amount.
     */
    private void updateAsSeller() {
        if (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.POSHBOX_SELLER) &&
                featureManager.isAppBundleOfferSellerShippingDiscountsEnabled()) {
            updateAsSellerWithSellerShippingDiscounts();
        } else {
            shippingDiscountContainer.setVisibility(View.GONE);
            if (flowhandler.hasSellerShippingOptions()) {
                oldSellerOfferInfo.setVisibility(View.GONE);
                sellerShippingLayoutsContainer.setVisibility(View.VISIBLE);
                oldOfferMessageContainer.setVisibility(View.GONE);
                newOfferMessageContainer.setVisibility(View.VISIBLE);
                newSellerofferInfo.setVisibility(View.VISIBLE);
                newOfferWarning.setText(LabelUtil.getSellerOfferWarning(requireContext(), homeDomain));
                learnMoreLabel.setLinkString(LabelUtil.getOfferHelpMessage(requireContext(), homeDomain), Arrays.asList(getString(R.string.learn_more_link_template)), new TextClickListener() {
                    @Override
                    public void onClick(View v, String label) {
                        Bundle b = new Bundle();
                        String url = getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/offers_help";
                        b.putString("URL", url);
                        b.putString("ANALYTICS_PAGE_NAME", "offers_help_screen");
                        ((PMActivity)getActivity()).launchFragment(b, MappPageFragment.class, null);
                    }
                });
            } else {
                oldSellerOfferInfo.setVisibility(View.VISIBLE);
                sellerShippingLayoutsContainer.setVisibility(View.GONE);
                oldOfferMessageContainer.setVisibility(View.VISIBLE);
                newOfferMessageContainer.setVisibility(View.GONE);
                newSellerofferInfo.setVisibility(View.GONE);
                oldOfferWarning.setText(R.string.seller_offer_warning);
            }
        }
        String price = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
        updateEarnings(price);
    }

    /**
     * Requests earnings only for POSHBOX_SELLER with a non-empty amount. With the feature on, the
     * discount amount is taken from the handler's chosen discount, or null when there is none.
     * Otherwise, with chips, it is the selected chip's value in the total price currency, or null
     * when no chip is selected, and the request is sent only when the handler has a bundle. In all
     * other cases no request is made and the field is left as it is.
     */
    private void updateEarnings(String price) {
        if (!price.isEmpty() && flowhandler.getType() == BaseOfferFlowHandler.TYPE.POSHBOX_SELLER) {
            // Have to give shipping discount into consideration here
            boolean shipDiscEnabled = featureManager.isAppBundleOfferSellerShippingDiscountsEnabled();
            if (shipDiscEnabled) {
                earningsProgress.setVisibility(View.VISIBLE);
                earningsRetry.setVisibility(View.GONE);
                PMCurrency currency = flowhandler.getTotalPriceAmount().getCurrency();
                SellerShippingDiscount discount = flowhandler.getSellerShippingDiscount();
                Money amount = null;
                if (discount != null) {
                    amount = discount.getDiscountAmount();
                }
                viewModel.getBundleEarnings(flowhandler.getPoshBundle().getId(), price, currency, amount);
            } else if (flowhandler.hasSellerShippingOptions()) {
                PMCurrency currency = flowhandler.getTotalPriceAmount().getCurrency();
                Money amount = null;
                if (selectedShippingOptionIndex >= 0) {
                    ShippingDiscountOption option = shippingDiscountOptions.get(selectedShippingOptionIndex);
                    amount = new Money(option.getValue(), currency);
                }
                PoshBundle shippingDiscountBundle = flowhandler.getPoshBundle();
                if (shippingDiscountBundle != null) {
                    String bundleId = shippingDiscountBundle.getId();
                    earningsProgress.setVisibility(View.VISIBLE);
                    earningsRetry.setVisibility(View.GONE);
                    viewModel.getBundleEarnings(bundleId, price, currency, amount);
                }
            }
        }
    }


    @Override
    public void onPMResume() {
        super.onPMResume();
        // The handler is given this fragment as its calling fragment again on every resume, and
        // the keyboard opens only when there are no chips.
        flowhandler.setCallingFragment(this);
        if (!flowhandler.hasSellerShippingOptions()) {
            showKeyboard(offerText);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is hidden whenever the screen stops.
        hideKeyboard(offerText);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // The title and the action button text depend on the flow type. OFFERS_FOR_LIKERS and
        // POSHBOX_SELLER get Submit, and the other types get Next.
        if (flowhandler.getType() == BaseOfferFlowHandler.TYPE.OFFERS_FOR_LIKERS) {
            setTitle(getString(R.string.make_offer_to_likers));
        } else {
            setTitle(R.string.make_an_offer);
        }

        String btnTitle;
        if (flowhandler.getType() == BaseOfferFlowHandler.TYPE.OFFERS_FOR_LIKERS || (flowhandler.getType() == BaseOfferFlowHandler.TYPE.POSHBOX_SELLER)) {
            btnTitle = getString(R.string.submit);
        } else {
            btnTitle = getString(R.string.next);
        }
        getToolbar().setNextActionButton(btnTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Syncs the offer, registers this fragment, strips the currency symbol and parses
                // the rest as a BigDecimal, so "$25.50" becomes 25.50. Text that does not parse,
                // such as "25.5.0", and an empty field both show the invalid price alert.
                if (flowhandler != null) {
                    resetOfferData();
                    flowhandler.setCallingFragment(MakeOfferFragment.this);
                    String str = offerText.getText().toString();
                    str = str.replace(currencySymbol, "");
                    if (!TextUtils.isEmpty(str)) {
                        Money offerPrice;
                        try {
                            offerPrice = new Money(new BigDecimal(str), flowhandler.getTotalPriceAmount().getCurrency());
                        } catch (NumberFormatException e) {
                            showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price));
                            return;
                        }
                        // Tracking happens once parsing has succeeded and before offerValid runs,
                        // so amounts that parse but fail the checks are still tracked.
                        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "next"), getEventScreenInfo(), getEventScreenProperties());
                        if (offerValid(offerPrice)) {
                            PMContainerActivity activity = (PMContainerActivity) getActivity();
                            v.clearFocus();
                            // The discount passed depends on the form. With the feature on, a
                            // bundle seller passes the handler's chosen SellerShippingDiscount,
                            // which may be null. With chips, the selected chip's value is passed
                            // along with the handler's discount type, or only the amount when no
                            // chip is selected. Every other case passes only the amount.
                            if (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.POSHBOX_SELLER) &&
                                    featureManager.isAppBundleOfferSellerShippingDiscountsEnabled()) {
                                SellerShippingDiscount discount = flowhandler.getSellerShippingDiscount();
                                flowhandler.addProductToOffer(offerPrice, discount);
                            } else if (flowhandler.hasSellerShippingOptions()) {
                                if (selectedShippingOptionIndex == -1) {
                                    flowhandler.addProductToOffer(offerPrice);
                                } else {
                                    ShippingDiscountOption option = shippingDiscountOptions.get(selectedShippingOptionIndex);
                                    Money optionValue = new Money(option.getValue(), flowhandler.getTotalPriceAmount().getCurrency());
                                    flowhandler.addProductToOffer(offerPrice, optionValue, flowhandler.getShippingDiscountType());
                                }
                            } else {
                                flowhandler.addProductToOffer(offerPrice);
                            }
                        }
                    } else {
                        showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price));
                    }
                }
            }
        });
    }

    /**
     * Runs on every edit through the watcher, and clears the earnings text first so a value for
     * the old amount never stays shown. With the feature on, an empty amount restores the bundle's
     * original discount and its label. A non-empty amount clears the chosen discount and the
     * label, and reloads discounts only while the amount field has focus. Other forms just refresh
     * earnings.
     */
    private void handleOnOfferAmountChanged(String amount) {
        newEarningsCalculated.setText(null);
        if (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.POSHBOX_SELLER) &&
                featureManager.isAppBundleOfferSellerShippingDiscountsEnabled()) {
            if (amount.isEmpty()) {
                PoshBundle bundle = flowhandler.getPoshBundle();
                if (bundle != null) {
                    SellerShippingDiscount origDiscount = bundle.getSellerShippingDiscount();
                    flowhandler.setSellerShippingDiscount(origDiscount);
                    setDefaultShippingDiscountLabel();
                }
            } else {
                flowhandler.setSellerShippingDiscount(null);
                shippingDiscountEditText.setText(null);
                if (offerText.hasFocus()) {
                    updateSellerShippingDiscounts(amount);
                }
            }
        } else {
            updateEarnings(amount);
        }
    }

    /**
     * Worked bounds: with a buy-now price of 50, a domain minimum of 20 percent and a minimum
     * selling price of 3, minOffer is ceil(20*50/100)=10 and maxOffer is floor(50-1)=49. The
     * effective minimum is then max(3, 10)=10. With a chip selected, the option's minimum offer
     * amount replaces minOffer when it is set, and maxOffer is the full 50 unless the option's
     * value is negative.
     */
    private boolean offerValid(Money offerPrice) {
        String name = flowhandler.getListingDetails().getOriginDomain().getName();
        float offerPercent = featureManager.getMakeAnOffer().getMinimumOfferPercentage(name);
        float buyNowPrice = flowhandler.getTotalPrice();
        int minListingPrice = featureManager.getListingFeature().getMinimumSellingPrice().intValue();

        int minOffer;
        int maxOffer;
        if (flowhandler.hasSellerShippingOptions() && selectedShippingOptionIndex != -1) {
            ShippingDiscountOption option = shippingDiscountOptions.get(selectedShippingOptionIndex);
            BigDecimal optionMin = option.getMinOfferAmount();
            if (optionMin != null) {
                minOffer = optionMin.intValue();
            } else {
                minOffer = (int)Math.ceil((offerPercent * buyNowPrice) / 100.0f);
            }
            if (option.getValue().compareTo(BigDecimal.ZERO) < 0) {
                maxOffer = (int)Math.floor(buyNowPrice - 1.0f);
            } else {
                maxOffer = (int)Math.floor(buyNowPrice);
            }
        } else {
            maxOffer = (int)Math.floor(buyNowPrice - 1.0f);
            minOffer = (int)Math.ceil((offerPercent * buyNowPrice) / 100.0f);
        }

        // An amount of zero or less is rejected before any bound is checked.
        if (offerPrice.getValue().compareTo(BigDecimal.ZERO) <= 0) {
            showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price));
            return false;
        }

        try {
            // intValue truncates, so 49.99 becomes 49 and passes a maximum of 49, while 9.99
            // becomes 9 and fails a minimum of 10.
            int offerPriceInt = offerPrice.getValue().intValue();
            if (offerPriceInt > maxOffer) {
                showAlertMessage(getString(R.string.make_an_offer), String.format(getString(R.string.max_offer_message), currencySymbol, maxOffer));
                return false;
            } else {
                int min = Math.max(minListingPrice, minOffer);

                if (offerPriceInt < min) {
                    showAlertMessage(getString(R.string.make_an_offer), String.format(getString(R.string.min_offer_message), currencySymbol, min));
                    return false;
                }
            }
        } catch (NumberFormatException e) {
            showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price));
            return false;
        }

        // Offers to likers require a selected chip. The offer must also not exceed the price that
        // PriceCalculationUtils derives from the buy-now price and the options' minimum discount
        // percent; otherwise the message names the discount field's percent.
        if (flowhandler.getType().equals(BaseOfferFlowHandler.TYPE.OFFERS_FOR_LIKERS)) {
            // Shipping discount options are required
            if (selectedShippingOptionIndex == -1) {
                showAlertMessage(getString(R.string.make_an_offer), getString(R.string.include_shipping_discount_info));
                return false;
            }
            BigDecimal offer = offerPrice.getValue();
            PrivateOfferForLikersFlowHandler privateHandler = (PrivateOfferForLikersFlowHandler) flowhandler;
            OffersToLikers offersToLikers = privateHandler.getOfferToLikersOptions();
            BigDecimal sellerDiscountPercentage = offersToLikers.getMinimumSellerOfferDiscountPercentOrDefault();

            BigDecimal sellerOfferPrice = PriceCalculationUtils.getPriceByPercent(new BigDecimal(buyNowPrice), sellerDiscountPercentage);
            if (sellerOfferPrice.compareTo(offer) < 0) {
                String message = String.format(getString(R.string.offer_to_likers_percent_include_text), discount);
                showAlertMessage(getString(R.string.make_an_offer), message);
                return false;
            }
        }

        // With a selected chip, the seller's earnings for the offer, which may be negative, minus
        // the option value must not drop below zero. For example, earnings of 4.00 with an option
        // of 4.99 leave -0.99 and are rejected.
        if (flowhandler.hasSellerShippingOptions() && selectedShippingOptionIndex != -1) {
            ShippingDiscountOption option = shippingDiscountOptions.get(selectedShippingOptionIndex);
            BigDecimal offerVal = offerPrice.getValue();
            BigDecimal shippingOptionVal = option.getValue();
            BigDecimal earnings = PriceCalculationUtils.getSellerEarningsWithNegative(offerVal);
            earnings = earnings.subtract(shippingOptionVal);

            // Earnings after subtracting the shipping discount must not be negative
            if (earnings.compareTo(BigDecimal.ZERO) < 0) {
                showAlertMessage(getString(R.string.make_an_offer), getString(R.string.earnings_error_message));
                return false;
            }
        }
        return  true;
    }

    /**
     * Builds one chip with 20dp horizontal and 8dp vertical padding and tags it with the option
     * and its index, which the click listener reads. With no earlier selection, the first option
     * flagged default is selected, and every later chip sees a set index and is drawn unselected.
     * When restoring, only the chip at the saved index is selected.
     */
    private View getItemForSellerOption(ShippingDiscountOption option, int index) {
        int hPad = (int)ViewUtils.dipToPixels(getContext(), 20f);
        int vPad = (int)ViewUtils.dipToPixels(getContext(), 8f);
        PMTextView optionView = new PMTextView(getContext());
        optionView.setBackgroundResource(R.drawable.bg_state_rounded_burgundy_gray_toggle);
        optionView.setText(option.getLabel());
        optionView.setTag(R.id.DATA, option);
        optionView.setTag(R.id.ITEM_POSITION, index);
        optionView.setPadding(hPad, vPad, hPad, vPad);
        optionView.setClickable(true);

        if (selectedShippingOptionIndex == -1) {
            if (option.isDefault()) {
                selectedShippingOptionIndex = index;
                selecteShippingOptionView = optionView;
                selectShippingOption(optionView);
            } else {
                unselectShippingOption(optionView);
            }
        } else {
            // Restore the previously selected item
            if (selectedShippingOptionIndex == index) {
                selectedShippingOptionIndex = index;
                selecteShippingOptionView = optionView;
                selectShippingOption(optionView);
            } else {
                unselectShippingOption(optionView);
            }
        }

        // The text colour state list follows the selected state set above, as the background
        // drawable does.
        optionView.setTextColor(getResources().getColorStateList(R.color.text_burgundy_gray_toggle));
        optionView.setOnClickListener(shippingOptionsClickListener);
        return optionView;
    }

    /**
     * Selection is shown through the view's selected state, which the background and text colour
     * state lists use, plus a semi-bold typeface.
     */
    private void selectShippingOption(PMTextView textView) {
        textView.setSelected(true);
        textView.setTypeface(fonts.getQuasimoda().getSemiBold());
    }

    /**
     * The unselected chip returns to the regular typeface and a cleared selected state.
     */
    private void unselectShippingOption(PMTextView textView) {
        textView.setSelected(false);
        textView.setTypeface(fonts.getQuasimoda().getRegular());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 126 and 227 with RESULT_OK end this screen through done. Code 152 writes
        // the calculator's price into the field with toPlainString, so 45 never appears as 4.5E+1,
        // and setting the text fires the amount watcher. Code 209 always ends tap handling, and
        // only RESULT_OK applies the returned discount.
        if (requestCode == 126 || requestCode == 227) {
            if (resultCode == Activity.RESULT_OK) {
                done(resultCode);
            }
        } else if (requestCode == 152) {
            Bundle bundle = data.getBundleExtra("RETURNED_RESULTS");
            BigDecimal calculatedOfferPrice = (BigDecimal) bundle.getSerializable("CALCULATED_OFFER_PRICE");
            offerText.setText(calculatedOfferPrice.toPlainString());
        } else if (requestCode == 209) {
            handlingUserTap = false;
            if (resultCode == Activity.RESULT_OK) {
                handleSellerShippingDiscountResult(data.getBundleExtra("RETURNED_RESULTS"));
            }
        }
    }

    /**
     * A tap on the shipping discount field tracks the tap, marks tap handling and asks the
     * ViewModel for discounts with the flag set to true; the observers in onViewCreated then open
     * the picker. With no amount entered, tap handling is reset and the user is asked to enter a
     * price first.
     */
    private final PMEditTextFloatingLabel.OnSelectListener onShippingDiscountSelected = (v) -> {
        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "shipping_discount"),
                        getEventScreenInfo(), null);
        handlingUserTap = true;
        PMCurrency currency = flowhandler.getTotalPriceAmount().getCurrency();
        String price = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
        if (!price.isEmpty()) {
            viewModel.handleOnShippingDiscountSelected(flowhandler.getPoshBundle().getId(), price, currency, true);
        } else {
            handlingUserTap = false;
            showAlertMessage(getString(R.string.oops), getString(R.string.listing_select_offer_price_first));
        }
    };

    /**
     * Discount picker form: hides the chips, the old table and the footer message, shows the
     * picker field with its select listener, sets the warning and the learn-more link, and then
     * sets the starting label.
     */
    private void updateAsSellerWithSellerShippingDiscounts() {
        newShippingMessage.setVisibility(View.GONE);
        oldSellerOfferInfo.setVisibility(View.GONE);
        sellerShippingLayoutsContainer.setVisibility(View.GONE);
        oldOfferMessageContainer.setVisibility(View.GONE);
        shippingDiscountLabelTextView.setVisibility(View.GONE);
        newOfferMessageContainer.setVisibility(View.VISIBLE);
        newSellerofferInfo.setVisibility(View.VISIBLE);
        shippingDiscountContainer.setVisibility(View.VISIBLE);
        shippingDiscountEditText.setVisibility(View.VISIBLE);
        shippingDiscountEditText.setOnSelectListener(onShippingDiscountSelected);
        newOfferWarning.setText(LabelUtil.getSellerOfferWarning(requireContext(), homeDomain));
        learnMoreLabel.setLinkString(LabelUtil.getOfferHelpMessage(requireContext(), homeDomain),
                Arrays.asList(getString(R.string.learn_more_link_template)), (v, label) -> {
                    Bundle b = new Bundle();
                    String url = getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/offers_help";
                    b.putString("URL", url);
                    b.putString("ANALYTICS_PAGE_NAME", "offers_help_screen");
                    ((PMActivity)getActivity()).launchFragment(b, MappPageFragment.class, null);
                });
        setDefaultShippingDiscountLabel();
    }

    /**
     * A picked discount is applied only when there is no current one or its id differs. It then
     * sets the label and the footer and asks directly for earnings with its amount. Picking the
     * same id again changes nothing and sends no request.
     */
    private void handleSellerShippingDiscountResult(Bundle data) {
        SellerShippingDiscount discount = data.getParcelable("SHIPPING_DISCOUNT");
        if (discount != null) {
            SellerShippingDiscount existing = flowhandler.getSellerShippingDiscount();
            if (existing == null || ! discount.getId().equals(existing.getId())) {
                flowhandler.setSellerShippingDiscount(discount);
                shippingDiscountEditText.setText(discount.getLabel());
                setFooterMessage(discount.getFooterMessage());

                String bundleId = flowhandler.getPoshBundle().getId();
                String price = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
                PMCurrency currency = flowhandler.getTotalPriceAmount().getCurrency();
                Money value = discount.getDiscountAmount();
                viewModel.getBundleEarnings(bundleId, price, currency, value);
            }
        }
    }

    /**
     * Passes the current discount id, when there is one, together with the loaded discounts. The
     * picker's answer comes back through onActivityResult with request code 209.
     */
    private void launchSellerShippingDiscountFragment(SellerShippingDiscounts shippingDiscounts) {
        Bundle bundle = new Bundle();
        SellerShippingDiscount selectedDiscount = flowhandler.getSellerShippingDiscount();
        if (selectedDiscount != null) {
            bundle.putString("SHIPPING_DISCOUNT_ID", selectedDiscount.getId());
        }
        bundle.putParcelable("SHIPPING_OPTIONS", shippingDiscounts);
        ((PMActivity)requireActivity()).launchFragmentInNewActivityForResult(bundle, ShippingDiscountFragment.class, null, this, 209);
    }

    /**
     * Reloads discounts for a typed amount with the flag set to false, the opposite of the
     * user-tap call, so the picker opens only if a tap is already being handled.
     */
    private void updateSellerShippingDiscounts(String amount) {
        if (!amount.isEmpty()) {
            PMCurrency currency = flowhandler.getTotalPriceAmount().getCurrency();
            viewModel.handleOnShippingDiscountSelected(flowhandler.getPoshBundle().getId(), amount, currency, false);
        }
    }
    /**
     * Label order: the bundle's own discount when its amount is above zero, which is also stored
     * on the handler; otherwise the display info label; otherwise an empty field. Only the first
     * case sets a footer, so a bundle discount of 0 falls through to the display info.
     */
    private void setDefaultShippingDiscountLabel() {
        PoshBundle bundle = flowhandler.getPoshBundle();
        SellerShippingDiscount selected = null;
        if (bundle != null) {
            selected = bundle.getSellerShippingDiscount();
        }
        ShippingDiscountPresentationDisplayInfo displayInfo = flowhandler.getShippingDiscountPresentationDisplayInfo();
        if (selected != null && selected.getDiscountAmount().getValue().compareTo(BigDecimal.ZERO) > 0) {
            flowhandler.setSellerShippingDiscount(selected);
            shippingDiscountEditText.setText(selected.getLabel());
            setFooterMessage(selected.getFooterMessage());
        } else if (displayInfo != null) {
            shippingDiscountEditText.setText(displayInfo.getLabel());
            setFooterMessage(null);
        } else {
            shippingDiscountEditText.setText(null);
            setFooterMessage(null);
        }
    }

    /**
     * The footer is visible for any non-null text, including an empty string, and hidden for null.
     */
    private void setFooterMessage(String str) {
        ViewHelpers.makeVisibleIf(newShippingMessage, () -> (str != null));
        newShippingMessage.setText(str);
    }

    /**
     * Tracks a back tap only in an offers-to-likers flow that is not completed. It always returns
     * false, so it adds tracking and nothing more.
     */
    @Override
    public boolean handleBack() {
        if (flowhandler.getType() == BaseOfferFlowHandler.TYPE.OFFERS_FOR_LIKERS &&
                ! ((PrivateOfferForLikersFlowHandler)flowhandler).isFlowCompelted()) {
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "back"),
                    getEventScreenInfo(), getTrackingProperties());
        }

        return false;
    }

    @Override
    public String getTrackingScreenName() {
        // Offers to likers report their own screen name, and every other flow type reports the
        // generic one.
        if (flowhandler.getType() == BaseOfferFlowHandler.TYPE.OFFERS_FOR_LIKERS) {
            return "make_offer_to_likers";
        }
        return "make_an_offer";
    }

    /**
     * Wraps the result code in a Bundle under RETURNED_RESULTS, the same key onActivityResult
     * reads, and passes it back with the same code.
     */
    public void done(int resultCode) {
        Bundle b = new Bundle();
        b.putInt("RESULT_CODE", resultCode);
        Intent i = new Intent();
        i.putExtra("RETURNED_RESULTS", b);
        passBackResults(resultCode, i);
    }

    /**
     * Each id is added only when it is not empty, and the listing price only when present,
     * formatted for homeDomain.
     */
    @Override
    protected EventProperties getTrackingProperties() {
        EventProperties eventProperties = new EventProperties<>();
        if (!TextUtils.isEmpty(flowhandler.getSellerId())) {
            eventProperties.put("lister_id", flowhandler.getSellerId());
        }
        if (!TextUtils.isEmpty(flowhandler.getBuyerId())) {
            eventProperties.put("buyer_id", flowhandler.getBuyerId());
        }
        if (!TextUtils.isEmpty(flowhandler.getListingDetails().getIdAsString())) {
            eventProperties.put("listing_id", flowhandler.getListingDetails().getIdAsString());
        }
        if (flowhandler.getListingDetails().getPriceMoney() != null) {
            eventProperties.put("listing_price", MoneyUtilsKt.getFormattedDisplay(flowhandler.getListingDetails().getPriceMoney(), homeDomain));
        }
        return eventProperties;
    }
}
