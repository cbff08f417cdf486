/*
 * Runs the screen where a seller sends a private offer to everyone who liked one of their
 * listings. onPMResume shows the listing from fragment data, or fetches it first and checks likes,
 * status and ownership. Typing an amount drives net-earnings requests through
 * OfferToLikersViewModel, whose LiveData and UI-event streams update the view. A feature flag
 * picks one of two shipping-discount modes: the view model's seller shipping discount, chosen on
 * ShippingDiscountFragment, or a row of toggle options from the OffersToLikers config tracked by
 * selectedShippingOptionIndex. Submit validates the amount against price bounds and the chosen
 * discount, then posts it with PMApiV2.addOfferToLikers.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.core.viewmodel.UiEventKt;
import com.dravador.data_model.models.ListingDetailMeta;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsContainer;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.NativePaymentMethods;
import com.dravador.data_model.models.OffersToLikers;
import com.dravador.data_model.models.PMCurrency;
import com.dravador.data_model.models.PMErrorType;
import com.dravador.data_model.models.SellerShippingDiscount;
import com.dravador.data_model.models.SellerShippingDiscountPresentation;
import com.dravador.data_model.models.SellerShippingDiscounts;
import com.dravador.data_model.models.ShippingDiscountPresentationDisplayInfo;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.models.inner_models.OfferDiscountPercentage;
import com.dravador.data_model.models.inner_models.ShippingDiscount;
import com.dravador.data_model.models.inner_models.ShippingDiscountOption;
import com.dravador.models.earning.Earnings;
import com.dravador.design.helpers.ViewHelpers;
import com.dravador.font.Fonts;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.OfferForLikersTooltip;
import com.dravador.ui.customviews.PMEditTextClear;
import com.dravador.ui.customviews.PMEditTextFloatingLabel;
import com.dravador.ui.customviews.PMEditTextSelect;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMPopupWindow;
import com.dravador.ui.customviews.PMProgressDialog;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.earnings.EarningsUiModel;
import com.dravador.ui.fragments.offers.calculator.OfferCalculatorDialogFragment;
import com.dravador.ui.fragments.offers.likers.OfferToLikersViewModel;
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountFragment;
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiEvent;
import com.dravador.ui.fragments.shippingdiscount.ShippingDiscountsUiModel;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.ui.watchers.PricePrefixTextWatcher;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.LabelUtil;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.PriceCalculationUtils;
import com.dravador.utils.StringUtils;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Lifecycle order matters here: onCreate resolves the listing data and view model, onCreateView
 * binds views, onViewCreated subscribes to the view model, and onPMResume fills the views, so
 * observers never fire before their views exist.
 */
public class MakePrivateOffersFragment extends PMFragment {
    PMGlideImageView listingImageView;
    TextView listingTitleView;
    TextView listingPriceView;
    TextView listingPriceViewLabel;
    PMTextView offersToLikersWarningText;
    PMTextView offersToLikersTaxRebateHelp;
    PMTextView newEarningsCalculated;
    PMTextView netEarningsIfAcceptedLabel;
    PMGlideImageView offerCalculatorButton;
    LinearLayout listingPriceContainer;
    LinearLayout newSellerofferInfo;
    PMEditTextClear offerText;

    LinearLayout sellerShippingOptionsContainer;
    private View newShippingDiscountContainer;
    PMTextView shippingDiscountLabelTextView;
    PMTextView selecteShippingOptionView;
    PMTextView newOfferWarning;
    LinearLayout newOfferMessageContainer;
    PMTextView newShippingMessage;
    LinearLayout sellerShippingLayoutsContainer;
    String listingId;
    private ProgressBar shippingDiscountsProgress;

    /**
     * Filled by loadShippingDiscountType from the chosen ShippingDiscount config and handed to the
     * offer calculator dialog; it stays null until updateView has run once.
     */
    List<OfferDiscountPercentage> offerDiscountPercentages;
    PMTextView learnMoreLabel;
    /**
     * Index into shippingDiscountOptions for the legacy toggle row, where -1 means no option
     * chosen. It is saved in onSaveInstanceState so a recreated screen reselects the same option
     * instead of the config default.
     */
    int selectedShippingOptionIndex = -1;
    private final FeatureManager featureManager = FeatureManager.getGlobalFeatureManager();
    /**
     * Offer-to-likers settings are read once when the fragment is constructed. Later reads use
     * this snapshot, not the global manager.
     */
    OffersToLikers offersToLikers = FeatureManager.getGlobalFeatureManager().getOffersToLikersOptions();

    /**
     * Used both as the prefix of the offer field and inside the min/max alert messages. It stays
     * null until a listing price is known, either from fragment data in onCreate or from the fetch
     * in getListingDetails.
     */
    private String currencySymbol;
    private OfferToLikersViewModel viewModel;
    private ProgressBar earningsProgress;
    private ImageView earningsRetry;
    /**
     * Set to true only when the user taps the shipping discount field. It is cleared when the
     * discount page launches or an error arrives, so background discount refreshes triggered by
     * typing never open the discount page on their own.
     */
    private boolean handlingUserTap = false;

    /**
     * Becomes true only after the success dialog of a submitted offer is dismissed, so the back
     * navigation that follows is not tracked as a user back click.
     */
    boolean isFlowCompelted = false;

    /**
     * Per-instance guard, because updateView runs on every resume; the tooltip is offered at most
     * once for this fragment instance.
     */
    boolean offerHelperToolTipShown = false;

    private Fonts fonts;

    private PMEditTextSelect shippingDiscountEditText;
    private String shippingDiscountLabel;
    private String shippingDiscountType;
    List<ShippingDiscountOption> shippingDiscountOptions;
    private ListingDetailsContainer listingDetailsContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fonts = PMApplication.getApplicationObject(requireContext()).getApplicationComponent().getFonts();
        // May be null when no listing data was handed to the fragment; onPMResume then fetches the
        // listing instead of rendering it directly.
        listingDetailsContainer = (ListingDetailsContainer) getFragmentDataOfType(ListingDetailsContainer.class);
        listingId = requireArguments().getString("LISTING_ID");
        if (listingDetailsContainer != null) {
            Money price = listingDetailsContainer.getData().getPriceMoney();
            if (price != null) {
                // The symbol depends on both the listing currency and homeDomain, and is needed
                // before the text watcher first formats the field.
                currencySymbol = MoneyUtilsKt.getSymbol(price, homeDomain);
            }
        }
        if (savedInstanceState != null) {
            // Restores the legacy option choice; getItemForSellerOption prefers this index over
            // the option flagged as default.
            selectedShippingOptionIndex = savedInstanceState.getInt("SELLER_SHIPPING_OPTION_INDEX", -1);
        }

        // The view model is scoped to this fragment and built for this listing id, so earnings and
        // discount state survive configuration changes along with the restored index.
        OfferToLikersViewModel.Factory factory = new OfferToLikersViewModel.Factory(getFragmentComponent(), listingId);
        viewModel = new ViewModelProvider(this, factory).get(OfferToLikersViewModel.class);
        
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the legacy option index is saved; the new-mode discount lives in the view model.
        outState.putInt("SELLER_SHIPPING_OPTION_INDEX", selectedShippingOptionIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_make_private_offer, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Renders the earnings request state. Loading shows the spinner, Success shows the
        // formatted amount, and Error shows the view model's fallback amount plus a retry icon.
        // Any other model type throws, so a new subtype must be handled here.
        viewModel.getEarningsUiModel().observe(getViewLifecycleOwner(), earningsUiModel -> {
            if (earningsUiModel instanceof EarningsUiModel.Loading) {
                earningsRetry.setVisibility(View.GONE);
                earningsProgress.setVisibility(View.VISIBLE);
            } else if (earningsUiModel instanceof EarningsUiModel.Success) {
                Earnings earnings = ((EarningsUiModel.Success) earningsUiModel).getEarnings();
                earningsRetry.setVisibility(View.GONE);
                earningsProgress.setVisibility(View.GONE);
                com.dravador.models.domains.Money earningsValue = earnings.getAmount();
                // Success earnings use the newer Money domain type, so homeDomain is converted to
                // the matching new domain type first; a null homeDomain is passed through as null.
                String localizedEarings = com.dravador.utils.NewMoneyUtilsKt.getFormattedDisplay(earningsValue, homeDomain == null ? null : com.dravador.data_model.models.DomainKt.toNew(homeDomain));
                newEarningsCalculated.setText(localizedEarings);
                // Negative earnings, for example an offer of 10 with a 12 shipping discount giving
                // roughly -2, are shown in light red; zero and positive values are gray.
                if (earningsValue.getValue().compareTo(BigDecimal.ZERO) < 0) {
                    newEarningsCalculated.setTextColor(getResources().getColor(R.color.textColorLightRed));
                } else {
                    newEarningsCalculated.setTextColor(getResources().getColor(R.color.textColorGray));
                }
            } else if (earningsUiModel instanceof EarningsUiModel.Error) {
                Money earningsValue = ((EarningsUiModel.Error) earningsUiModel).getDefault();
                earningsRetry.setVisibility(View.VISIBLE);
                earningsProgress.setVisibility(View.GONE);
                String localizedEarings = MoneyUtilsKt.getFormattedDisplay(earningsValue, homeDomain);
                newEarningsCalculated.setText(localizedEarings);
            } else {
                throw new IllegalStateException("Unknown ui model for earnings");
            }
        });
        
        // Collects one-shot UI events for as long as the view lifecycle lasts. The lambda returns
        // Unit because it is a Kotlin suspend callback invoked from Java.
        UiEventKt.observeUiEventIn(FlowKt.onEach(viewModel.getUiEvents(), (event, continuation) -> {
            if (event instanceof ShippingDiscountsUiEvent.Loading) {
                ShippingDiscountsUiEvent.Loading loading = (ShippingDiscountsUiEvent.Loading) event;
                if (loading.getShow()) {
                    shippingDiscountsProgress.setVisibility(View.VISIBLE);
                    // A blocking load also shows the full-screen spinner; the hide branch always
                    // clears both indicators, whichever was shown.
                    if (loading.getAsBlocker()) {
                        showLoadingSpinner();
                    }
                } else {
                    shippingDiscountsProgress.setVisibility(View.GONE);
                    hideLoadingSpinner();
                }
            } else if (event instanceof ShippingDiscountsUiEvent.LaunchDiscountPage) {
                ShippingDiscountsUiEvent.LaunchDiscountPage launchDiscountPage = 
                        (ShippingDiscountsUiEvent.LaunchDiscountPage) event;
                // The view model can emit this after a background refresh too; only a pending user
                // tap opens the discount page.
                if (handlingUserTap) {
                    launchSellerShippingDiscountFragment(launchDiscountPage.getDiscounts());
                }
            } else if (event instanceof ShippingDiscountsUiEvent.Error) {
                // On failure the field is cleared and the tap flag reset, so a later successful
                // load will not unexpectedly launch the page.
                shippingDiscountEditText.setText(null);
                ShippingDiscountsUiEvent.Error errorEvent = (ShippingDiscountsUiEvent.Error) event;
                handlingUserTap = false;
                if (errorEvent.getShowDialog()) {
                    String errorString = getString(R.string.error_shipping_discounts);
                    showAutoHideProgressDialogWithMessage(errorString);
                }
            }
            return Unit.INSTANCE;
        }), getViewLifecycleOwner());
        
        // A Success model either carries server presentation text or names a default discount id.
        // A presentation label takes precedence and the footer is hidden. Otherwise the default
        // discount becomes the current one and its label and footer are shown. Earnings are
        // recomputed in both of those cases.
        viewModel.getShippingDiscountsUiModel().observe(getViewLifecycleOwner(), shippingDiscountsUiModel -> {
            if (shippingDiscountsUiModel instanceof ShippingDiscountsUiModel.Success) {
                ShippingDiscountsUiModel.Success success = 
                        (ShippingDiscountsUiModel.Success) shippingDiscountsUiModel;
                SellerShippingDiscounts sellerShippingDiscounts = success.getShippingDiscounts();
                SellerShippingDiscountPresentation presentation = sellerShippingDiscounts.getPresentation();
                ShippingDiscountPresentationDisplayInfo presentationDisplayInfo = 
                        presentation.getDisplayInfo();
                if (presentationDisplayInfo != null) {
                    shippingDiscountEditText.setText(presentationDisplayInfo.getLabel());
                    setFooterMessage(null);
                    String offerAmount = PriceCalculationUtils.sanitizePriceString(
                            offerText.getText().toString());
                    updateEarnings(offerAmount);
                } else {
                    String discountId = presentation.getDefaultDiscountId();
                    if (discountId != null) {
                        // If no discount in the list has the default id, the current discount
                        // becomes null and the field keeps its previous text.
                        SellerShippingDiscount shippingDiscount = sellerShippingDiscounts.getData().stream()
                                .filter(data -> data.getId().equals(discountId))
                                .findAny()
                                .orElse(null);
                        viewModel.setCurrentSellerShippingDiscount(shippingDiscount);
                        if (shippingDiscount != null) {
                            shippingDiscountEditText.setText(shippingDiscount.getLabel());
                            setFooterMessage(shippingDiscount.getFooterMessage());
                        }
                        String offerAmount = PriceCalculationUtils.sanitizePriceString(
                                offerText.getText().toString());
                        updateEarnings(offerAmount);
                    } else {
                        setFooterMessage(null);
                    }
                }
                // Both this model and the LaunchDiscountPage event can request the page.
                // launchSellerShippingDiscountFragment clears handlingUserTap first, so whichever
                // arrives first opens the page and the other is ignored.
                if (handlingUserTap && success.getUserSelected()) {
                    launchSellerShippingDiscountFragment(success.getShippingDiscounts());
                }
            }
        });
    }

    private void setupView(View v) {
        offerText = v.findViewById(R.id.offerAmount);
        newOfferWarning = v.findViewById(R.id.new_offer_warning);
        offersToLikersWarningText = v.findViewById(R.id.new_offers_to_likers_warning);
        offersToLikersTaxRebateHelp = v.findViewById(R.id.new_offers_to_likers_tax_rebate_help);
        // intValue truncates the configured percent, so a setting of 10.5 is displayed as 10 in
        // the warning.
        int max_percent = offersToLikers.getMinimumSellerOfferDiscountPercentOrDefault().intValue();
        offersToLikersWarningText.setText(String.format(getString(R.string.offer_to_likers_warning_text), max_percent));
        listingImageView = v.findViewById(R.id.listingImageView);
        listingTitleView = v.findViewById(R.id.listingTitleView);
        listingPriceView = v.findViewById(R.id.listingPriceView);
        listingPriceViewLabel = v.findViewById(R.id.listingPriceViewLabel);
        netEarningsIfAcceptedLabel = v.findViewById(R.id.net_earnings_if_accepted);
        offerCalculatorButton = v.findViewById(R.id.offer_calculator_button);
        listingPriceContainer = v.findViewById(R.id.listing_price_container);
        newOfferMessageContainer = v.findViewById(R.id.new_offer_message_container);
        shippingDiscountLabelTextView = v.findViewById(R.id.shipping_discount_label);
        newShippingMessage = newOfferMessageContainer.findViewById(R.id.new_shipping_message);
        learnMoreLabel =  (PMTextView) v.findViewById(R.id.lear_more_label);

        List<String> placeholders = Arrays.asList(getString(R.string.learn_more_link_template));
        // Only the placeholder text inside the help message becomes a link. Tapping it opens the
        // web offers-help page inside the app, built from the environment's web base URL.
        learnMoreLabel.setLinkString(LabelUtil.getOfferHelpMessage(requireContext(), homeDomain), placeholders, new TextClickListener() {
            @Override
            public void onClick(View view, String data) {
                Bundle args = new Bundle();
                args.putString("URL", getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + "/mapp/offers_help");
                args.putString("ANALYTICS_PAGE_NAME", "offers_help_screen");
                ((PMActivity)getActivity()).launchFragment(args, MappPageFragment.class, null);
            }
        });

        offerText.addTextChangedListener(new PricePrefixTextWatcher(offerText) {
            @Override
            public void textVal(String val) {
                // Reacting only while the field has focus keeps programmatic text changes from
                // triggering earnings or discount requests. onActivityResult requests focus before
                // setting the calculator result for exactly this reason.
                if (offerText.hasFocus()) {
                    handleOnOfferAmountChanged(val);
                }
            }

            @Override
            public String getPrefix() {
                // May still be null while the listing is being fetched.
                return currencySymbol;
            }
        });

        newSellerofferInfo = v.findViewById(R.id.new_seller_offer_info);
        newEarningsCalculated = v.findViewById(R.id.new_earnings_value);
        sellerShippingLayoutsContainer = v.findViewById(R.id.seller_shipping_layout_container);
        sellerShippingOptionsContainer = v.findViewById(R.id.shipping_options_container);
        newShippingDiscountContainer = v.findViewById(R.id.bundle_shipping_discount_container);
        shippingDiscountEditText = v.findViewById(R.id.bundle_shipping_discount_edit_text);
        shippingDiscountsProgress = v.findViewById(R.id.bundle_shipping_discounts_progress);

        // The flag decides which shipping-discount UI is live. The new mode hides the legacy
        // toggle row and footer text and wires the selectable field; the legacy mode does the
        // opposite. The same flag is checked again in every earnings, validation and submit path.
        if (featureManager.isAppOfferToLikersSellerShippingDiscountsEnabled()) {
            sellerShippingLayoutsContainer.setVisibility(View.GONE);
            newShippingMessage.setVisibility(View.GONE);
            newShippingDiscountContainer.setVisibility(View.VISIBLE);
            shippingDiscountEditText.setOnSelectListener(onShippingDiscountSelected);
            setDefaultShippingDiscountLabel();
        } else {
            newShippingDiscountContainer.setVisibility(View.GONE);
            newShippingMessage.setVisibility(View.VISIBLE);
            sellerShippingLayoutsContainer.setVisibility(View.VISIBLE);
        }

        offerCalculatorButton.setVisibility(View.VISIBLE);
        offersToLikersWarningText.setVisibility(View.VISIBLE);
        offersToLikersTaxRebateHelp.setVisibility(View.VISIBLE);
        // The calculator opens only once listing data exists. It receives the configured discount
        // percentages and the listing price, and answers through onActivityResult under request
        // code 152.
        offerCalculatorButton.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View view) {
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "price_calculator"), getEventScreenInfo(), null);
                if (listingDetailsContainer != null) {
                    ListingDetails listingDetails = listingDetailsContainer.getData();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList(
                            "OFFER_PERCENTAGES",
                            new ArrayList<>(offerDiscountPercentages)
                    );
                    args.putParcelable("LISTING_PRICE", listingDetails.getPriceMoney());
                    getParentActivity().launchAsDialog(args, OfferCalculatorDialogFragment.class, null, MakePrivateOffersFragment.this, 152);
                }

            }
        });

        earningsProgress = v.findViewById(R.id.earnings_progress);
        earningsRetry = v.findViewById(R.id.earnings_retry);
        // Retry re-sends the earnings request for the current field text and swaps the retry icon
        // for the spinner straight away, before the view model reports Loading.
        earningsRetry.setOnClickListener(view -> {
            earningsProgress.setVisibility(View.VISIBLE);
            earningsRetry.setVisibility(View.GONE);
            String offerAmount = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
            updateEarnings(offerAmount);
        });
    }

    private void updateView(ListingDetails listing) {
        // Runs on every resume, so each step here must be safe to repeat.
        listingImageView.loadImage(listing.getSmallCovershot());
        listingTitleView.setText(listing.getTitle());
        netEarningsIfAcceptedLabel.setText(LabelUtil.getEarningsLabel(requireContext(), homeDomain));
        offersToLikersTaxRebateHelp.setText(LabelUtil.getEarningsHelp(requireContext(), this.homeDomain));
        Money listingPriceMoney = listing.getPriceMoney();
        if (listingPriceMoney != null) {
            String localizedPrice = MoneyUtilsKt.getFormattedDisplay(listingPriceMoney, homeDomain);
            listingPriceView.setText(localizedPrice);
        }
        listingPriceViewLabel.setText(getString(R.string.listing_price) + ": ");

        newOfferWarning.setText(LabelUtil.getSellerOfferWarning(requireContext(), this.homeDomain));

        // The helper tooltip is shown until the user has dismissed it a few times
        PMApplicationSession session = PMApplicationSession.GetPMSession();
        // A session counter persists across screens; each "got it" tap on the tooltip increments
        // it, so after three acknowledgements only the keyboard is shown.
        boolean showOfferHelperToolTip = session.getOfferAmountInfoTextCount() < 3;

        if (showOfferHelperToolTip && !offerHelperToolTipShown) {
            // Posting to the field's queue defers the popup until the field is laid out, which it
            // needs as an anchor. The visibility check skips it if the fragment went away
            // meanwhile.
            offerText.post(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentVisible()) {
                        OfferForLikersTooltip offerForLikersTooltip = new OfferForLikersTooltip(MakePrivateOffersFragment.this, new PMPopupWindow.Listener() {
                            @Override
                            public void onOptionSelected(Bundle data) {
                                if (data.getBoolean("CLICKED_GOT_IT")) {
                                    PMApplicationSession session = PMApplicationSession.GetPMSession();
                                    session.updateOfferAmountInfoCount();
                                }
                            }
                        });
                        offerForLikersTooltip.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        offerForLikersTooltip.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        offerForLikersTooltip.showPopup(offerText.getEditText(), Gravity.CENTER_VERTICAL | Gravity.LEFT);
                        offerHelperToolTipShown = true;
                    }
                }
            });
        } else {
            // When no tooltip is due, the keyboard opens on the offer field instead, also deferred
            // and only while the fragment is visible.
            offerText.post(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentVisible()) {
                        showKeyboard(offerText);
                    }
                }
            });
        }

        // loadShippingDiscountType must run before the loop below, because it fills
        // shippingDiscountOptions and offerDiscountPercentages.
        ListingDetailMeta listingDetailMeta = listingDetailsContainer.getMeta();
        loadShippingDiscountType(listingDetailMeta);

        if (!featureManager.isAppOfferToLikersSellerShippingDiscountsEnabled()) {
            // Existing option views are removed first because updateView runs on each resume;
            // without this the row would grow a duplicate set every time.
            sellerShippingOptionsContainer.removeAllViews();
            for (int i = 0; i < shippingDiscountOptions.size(); i++) {
                View item = getItemForSellerOption(shippingDiscountOptions.get(i), i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (i > 0) {
                    // Options get a 10dp gap between them, but none before the first one.
                    params.leftMargin = (int) ViewUtils.dipToPixels(getContext(), 10);
                }
                // Each option is labelled with its position, for example shipping_discount_0 for
                // the first, which gives it a stable identifier for tests.
                String testId = "shipping_discount_" + i;
                item.setContentDescription(testId);
                sellerShippingOptionsContainer.addView(item, params);
            }
            if (shippingDiscountLabel != null) {
                shippingDiscountLabelTextView.setText(shippingDiscountLabel);
            }
        }
    }

    /**
     * Chooses one of three discount configs by the listing meta's type string:
     * "posh_pass_discount" and "default_discount_v2" map to their own entries, and any other type,
     * or missing meta, uses the default entry. The chosen config supplies the label, the legacy
     * options and the calculator percentages.
     */
    private void loadShippingDiscountType(ListingDetailMeta listingDetailMeta) {
        ShippingDiscount shippingDiscount;
        if (listingDetailMeta != null) {
            // The raw type is also kept in a field, because makeOffer sends it with legacy-mode
            // offers.
            shippingDiscountType = listingDetailMeta.getOfferShippingDiscountType();
            if (shippingDiscountType.equals("posh_pass_discount")) {
                shippingDiscount = offersToLikers.getShippingDiscountTypes().getPoshPassDiscount();
            } else if (shippingDiscountType.equals("default_discount_v2")) {
                shippingDiscount = offersToLikers.getShippingDiscountTypes().getDefaultDiscountV2();
            } else {
                shippingDiscount = offersToLikers.getShippingDiscountTypes().getDefaultDiscount();
            }
        } else {
            shippingDiscount = offersToLikers.getShippingDiscountTypes().getDefaultDiscount();
        }
        shippingDiscountLabel = shippingDiscount.getShippingDiscountLabel();
        shippingDiscountOptions = shippingDiscount.getShippingDiscountOptions();
        offerDiscountPercentages = shippingDiscount.getOfferDiscountPercentages();
    }

    /**
     * Called for each focused edit of the amount. In the new mode an empty amount restores the
     * listing's own discount and default label, while any other amount clears the selection and
     * asks the view model for discounts matching it; earnings then follow from the Success model.
     * In the legacy mode earnings are requested directly.
     */
    private void handleOnOfferAmountChanged(String val) {
        newEarningsCalculated.setText(null);
        if (featureManager.isAppOfferToLikersSellerShippingDiscountsEnabled()) {
            if (val.isEmpty()) {
                if (listingDetailsContainer != null) {
                    SellerShippingDiscount shippingDiscount = listingDetailsContainer.getData().getSellerShippingDiscount();
                    viewModel.setCurrentSellerShippingDiscount(shippingDiscount);
                    setDefaultShippingDiscountLabel();
                }
            } else {
                // Clearing the chosen discount and the cached discounts model means a discount
                // picked for an old amount is never reused for a new one.
                shippingDiscountEditText.setText(null);
                viewModel.setCurrentSellerShippingDiscount(null);
                viewModel.resetShippingDiscountsUiModel();
                if (offerText.hasFocus()) {
                    updateSellerShippingDiscounts(val);
                }
            }
        } else {
            updateEarnings(val);
        }
    }

    /**
     * Works out the shipping discount amount for the current mode and asks the view model for
     * earnings; the result arrives through the earnings observer.
     */
    private void updateEarnings(String offerAmount) {
        newEarningsCalculated.setText(null);
        if (listingDetailsContainer != null) {
            ListingDetails listingDetails = listingDetailsContainer.getData();
            Money price = listingDetails.getPriceMoney();
            Money shippingDiscountAmount = null;
            if (featureManager.isAppOfferToLikersSellerShippingDiscountsEnabled()) {
                SellerShippingDiscount shippingDiscount = viewModel.getCurrentSellerShippingDiscount();
                if (shippingDiscount != null) {
                    shippingDiscountAmount = shippingDiscount.getDiscountAmount();
                }
            } else {
                // In legacy mode the option's bare value is wrapped in the listing price currency;
                // with no option selected (-1) the amount stays null.
                if (selectedShippingOptionIndex >= 0 && price != null) {
                    ShippingDiscountOption selectedShippingDiscountOption = shippingDiscountOptions.get(selectedShippingOptionIndex);
                    shippingDiscountAmount = new Money(selectedShippingDiscountOption.getValue(), price.getCurrency());
                }
            }
            // A request is sent only when the listing price is known and either a discount exists
            // or the item is a PoshAuthenticate one. Otherwise the earnings text stays empty,
            // having been cleared above.
            if (price != null && (shippingDiscountAmount != null || viewModel.isPoshAuthenticateItem())) {
                earningsProgress.setVisibility(View.VISIBLE);
                earningsRetry.setVisibility(View.GONE);
                viewModel.getOfferToLikersEarnings(offerAmount, price.getCurrency(), shippingDiscountAmount);
            }
        }
    }

    @Override
    public void onPMResume() {
        super.onPMResume();
        // With data already at hand the view is refreshed directly. Otherwise it is fetched, and
        // getListingDetails calls updateView only after its likes, status and ownership checks
        // pass.
        if (listingDetailsContainer != null) {
            updateView(listingDetailsContainer.getData());
        } else {
            getListingDetails();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the screen stops, so it is not left open over the next screen.
        hideKeyboard(offerText);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setTitle(getString(R.string.make_offer_to_likers));
        String nextText = getString(R.string.submit);
        // Submit does nothing until listing data exists; the field text is sanitized into a plain
        // number string before parsing.
        getToolbar().setNextActionButton(nextText, new PMClickListener() {
            @Override
            public void onPMClick(View view) {
                if (listingDetailsContainer != null) {
                    ListingDetails listingDetails = listingDetailsContainer.getData();
                    String offerPriceString = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
                    handleNextClick(view, offerPriceString, listingDetails);
                }
            }
        });
    }

    /**
     * Parses, validates and submits the offer. Nothing happens when the listing has no original
     * price, because that price supplies the offer's currency. An empty amount or one BigDecimal
     * cannot parse, such as "12.3.4", shows the invalid-price alert.
     */
    private void handleNextClick(View view, String offerPriceString, ListingDetails listingDetails) {
        Money originalPrice = listingDetails.getOriginalPriceMoney();
        if (originalPrice != null) {
            PMCurrency currency = originalPrice.getCurrency();
            if (!TextUtils.isEmpty(offerPriceString)) {
                Money offerMoney;
                try {
                    offerMoney = new Money(new BigDecimal(offerPriceString), currency);
                } catch (NumberFormatException nfe) {
                    showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price));
                    return;
                }
                // The next click is tracked only after the amount parses, so rejected empty or
                // malformed input is not counted.
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "next"), getEventScreenInfo(), null);

                boolean valid;
                // Each validator shows its own alert before returning false, so no message is
                // needed here.
                if (featureManager.isAppOfferToLikersSellerShippingDiscountsEnabled()) {
                    valid = offerValidV2(offerMoney, listingDetails);
                } else {
                    valid = offerValid(offerMoney, listingDetails);
                }
                if (valid) {
                    // Focus is cleared before sending, so the text watcher ignores any field
                    // updates while the request is running.
                    view.clearFocus();
                    makeOffer(offerMoney);
                }
            } else {
                showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price));
            }
        }
    }

    /**
     * Legacy validation, run in order: positive amount, maximum, minimum, option chosen, percent
     * cap, and non-negative earnings. The first failing check shows its alert and stops. Example
     * with listing price 100 and a 50 percent domain minimum and no option: minOffer is ceil(50) =
     * 50 and maxOffer is floor(99) = 99.
     */
    private boolean offerValid(Money offerPrice, ListingDetails listingDetails) {
        BigDecimal listingPriceBD = listingDetails.getPriceValue();

        if (listingPriceBD == null) {
            return false;
        }
        float listingPrice = listingPriceBD.floatValue();
        String originDomainName = listingDetails.getOriginDomain().getName();
        // Minimum offer percentage depends on the listing's origin domain, while minimumPrice is a
        // global listing floor; the stricter of the two is enforced below.
        float percentage = featureManager.getMakeAnOffer().getMinimumOfferPercentage(originDomainName);
        int minimumPrice = featureManager.getListingFeature().getMinimumSellingPrice().intValue();
        int minOffer;
        int maxOffer;
        if (selectedShippingOptionIndex != -1) {
            ShippingDiscountOption selectedShippingDiscountOption = shippingDiscountOptions.get(selectedShippingOptionIndex);
            BigDecimal minimumSellerOfferAmount = selectedShippingDiscountOption.getMinOfferAmount();
            // A per-option minimum amount, when configured, replaces the percentage-based minimum;
            // intValue drops any fraction, so 12.90 becomes 12.
            int minimumSellerOfferAmountInt = minimumSellerOfferAmount != null ? minimumSellerOfferAmount.intValue() : (int) Math.ceil(percentage * listingPrice / 100.0f);
            minOffer = minimumSellerOfferAmountInt;
            BigDecimal shippingDiscountAmount = selectedShippingDiscountOption.getValue();
            // A negative option value caps the offer one below the listing price, otherwise at the
            // listing price itself: for price 100, a value of -1 gives 99 and a value of 5 gives
            // 100.
            int maxOfferInt = shippingDiscountAmount.compareTo(BigDecimal.ZERO) < 0 ? (int) Math.floor(listingPrice - 1) : (int) Math.floor(listingPrice);
            maxOffer = maxOfferInt;
        } else {
            maxOffer = (int) Math.floor(listingPrice - 1);
            minOffer = (int) Math.ceil(percentage * listingPrice / 100.0f);
        }
        if (offerPrice.getValue().compareTo(BigDecimal.ZERO) <= 0) {
            showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price));
            return false;
        }
        try {
            // Whole units are compared, so an offer of 99.75 counts as 99 and passes a maximum of
            // 99.
            int offerPriceInt = offerPrice.getValue().intValue();
            if (offerPriceInt > maxOffer) {
                showAlertMessage(getString(R.string.make_an_offer), String.format(getString(R.string.max_offer_message), currencySymbol, maxOffer));
                return false;
            }
            // For example a percent minimum of 50 and a global minimum price of 3 give a limit of
            // 50; for a listing of 4 at 50 percent the limit becomes 3.
            int minOfferLimit = Math.max(minOffer, minimumPrice);
            if (offerPriceInt < minOfferLimit) {
                showAlertMessage(getString(R.string.make_an_offer), String.format(getString(R.string.min_offer_message), currencySymbol, minOfferLimit));
                return false;
            }

        } catch (NumberFormatException nfe) {
            showAlertMessage(getString(R.string.make_an_offer), getString(R.string.invalid_offer_price));
            return false;
        }

        // This check runs after the bounds checks, so an out-of-range amount is reported before a
        // missing shipping option.
        if (selectedShippingOptionIndex == -1) {
                showAlertMessage(getString(R.string.make_an_offer), getString(R.string.include_shipping_discount_info));
            return false;
        }

        BigDecimal offerAmount = offerPrice.getValue();
        BigDecimal percentValue = offersToLikers.getMinimumSellerOfferDiscountPercentOrDefault();
        // The offer may not exceed the price getPriceByPercent derives from the listing price and
        // the configured offers-to-likers percent; the alert shows that percent truncated to a
        // whole number.
        if (PriceCalculationUtils.getPriceByPercent(new BigDecimal(listingPrice), percentValue).compareTo(offerAmount) < 0) {
            int value = offersToLikers.getMinimumSellerOfferDiscountPercentOrDefault().intValue();
            String message = String.format(getString(R.string.offer_to_likers_percent_include_text), value);
            showAlertMessage(getString(R.string.make_an_offer), message);
             return false;
        }

        if  (selectedShippingOptionIndex != -1 ) {
            ShippingDiscountOption shippingDiscountOption = shippingDiscountOptions.get(selectedShippingOptionIndex);
            // Earnings from the offer, which may be negative, minus the option's shipping discount
            // value must not drop below zero; this is checked locally, independently of the
            // earnings shown on screen.
            BigDecimal sellerEarningsAmount = PriceCalculationUtils.getSellerEarningsWithNegative(offerPrice.getValue());
            BigDecimal shippingDiscount = shippingDiscountOption.getValue();
            BigDecimal sellerEarnings = sellerEarningsAmount.subtract(shippingDiscount);
            if (sellerEarnings.compareTo(BigDecimal.ZERO) < 0) {
                showAlertMessage(getString(R.string.make_an_offer), getString(R.string.earnings_error_message));
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one toggle view per legacy option, carrying the option and its position as tags for
     * the click listener. Selection rule: with no saved choice, the option flagged default becomes
     * selected and sets the index; with a saved index, only that position is selected.
     */
    private View getItemForSellerOption(ShippingDiscountOption option, int position) {
        // Padding is 20dp on the sides and 8dp top and bottom, converted to pixels for this
        // device.
        int padding = (int) ViewUtils.dipToPixels(getContext(), 20);
        int tbPadding = (int) ViewUtils.dipToPixels(getContext(), 8);
        PMTextView shippingOptionView = new PMTextView(getContext());
        shippingOptionView.setBackgroundResource(R.drawable.bg_state_rounded_burgundy_gray_toggle);
        shippingOptionView.setText(option.getLabel());
        shippingOptionView.setTag(R.id.DATA, option);
        shippingOptionView.setTag(R.id.ITEM_POSITION, position);
        shippingOptionView.setPadding(padding, tbPadding, padding, tbPadding);
        shippingOptionView.setClickable(true);
        if (selectedShippingOptionIndex == -1) {
            if (option.isDefault()) {
                selectedShippingOptionIndex = position;
                selecteShippingOptionView = shippingOptionView;
                selectShippingOption(shippingOptionView);
            } else {
                unselectShippingOption(shippingOptionView);
            }
        } else if (selectedShippingOptionIndex == position) {
            selecteShippingOptionView = shippingOptionView;
            selectShippingOption(shippingOptionView);
        } else {
            unselectShippingOption(shippingOptionView);
        }
        // Text color comes from a selected-state color list, so the setSelected calls drive both
        // the background and the text color.
        shippingOptionView.setTextColor(getResources().getColorStateList(R.color.text_burgundy_gray_toggle));
        shippingOptionView.setOnClickListener(shippingOptionsClickListener);
        return shippingOptionView;
    }

    /**
     * Selection is shown by the view's selected state plus a semi-bold typeface;
     * unselectShippingOption reverses both.
     */
    private void selectShippingOption(PMTextView shippingOptionView) {
        shippingOptionView.setSelected(true);
        shippingOptionView.setTypeface(fonts.getQuasimoda().getSemiBold());
    }

    private void unselectShippingOption(PMTextView shippingOptionView) {
        shippingOptionView.setSelected(false);
        shippingOptionView.setTypeface(fonts.getQuasimoda().getRegular());
    }

    /**
     * Handles taps on legacy options. It unselects the previous view, stores the new index from
     * the position tag, shows the option's message and recomputes earnings. The message is
     * URL-decoded and then rendered as HTML, so it may carry formatting.
     */
    private View.OnClickListener shippingOptionsClickListener = view -> {
        PMTextView shippingOptionView = (PMTextView) view;
        if (selecteShippingOptionView != null) {
            unselectShippingOption(selecteShippingOptionView);
        }
        selecteShippingOptionView = shippingOptionView;
        // The position tag is the one set in getItemForSellerOption, so the index always matches
        // the option list the row was built from.
        selectedShippingOptionIndex = (int) view.getTag(R.id.ITEM_POSITION);
        ShippingDiscountOption option = shippingDiscountOptions.get(selectedShippingOptionIndex);
        String encodedMessage = option.getMessage();
        String message = StringUtils.urlDecode(encodedMessage);
        newShippingMessage.setText(Html.fromHtml(message));
        selectShippingOption(shippingOptionView);

        String offerPriceString = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
        updateEarnings(offerPriceString);
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results by request code: 152 is the offer calculator opened in setupView, and
        // 209 is the shipping discount page opened by launchSellerShippingDiscountFragment.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == 152) {
                    Bundle resultBundle = data.getBundleExtra("RETURNED_RESULTS");
                    BigDecimal calculatedOfferPrice = (BigDecimal) resultBundle.getSerializable("CALCULATED_OFFER_PRICE");
                    String currentlyEnteredOfferPriceString = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
                    BigDecimal currentlyEnteredOfferPrice = null;
                    if (!currentlyEnteredOfferPriceString.isEmpty()) {
                        currentlyEnteredOfferPrice = new BigDecimal(currentlyEnteredOfferPriceString);
                    }
                    // The calculator value replaces the field only if the field is empty or holds
                    // a different value. BigDecimal.equals also compares scale, so 10 and 10.00
                    // count as different and the field is rewritten.
                    if (currentlyEnteredOfferPriceString.isEmpty() || !calculatedOfferPrice.equals(currentlyEnteredOfferPrice)) {
                        if (featureManager.isAppOfferToLikersSellerShippingDiscountsEnabled()) {
                            // A new amount invalidates any discount picked for the old amount,
                            // matching what handleOnOfferAmountChanged does.
                            shippingDiscountEditText.setText(null);
                            viewModel.setCurrentSellerShippingDiscount(null);
                        }
                        // Focus is requested before setText so the text watcher's focus check
                        // passes and the usual amount-changed handling runs for the calculated
                        // value.
                        offerText.requestFocus();
                        offerText.setText(calculatedOfferPrice.toPlainString());
                    }
                } else if (requestCode == 209) {
                    handleSellerShippingDiscountResult(data.getBundleExtra("RETURNED_RESULTS"));
                }
            }
        }
    }

    @Override
    public boolean handleBack() {
        if (!isFlowCompelted){
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "back"), getEventScreenInfo(), null);
        }
        return false;
    }

    @Override
    public String getTrackingScreenName() {
        return "make_offer_to_likers";
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.HIDE;
    }

    /**
     * Sends the offer as form parameters holding JSON: the amount as serialized Money and the
     * native payment methods as client info. The new mode adds the current SellerShippingDiscount
     * if any. The legacy mode adds the chosen option value as Money in the original price
     * currency, plus the listing's discount type string.
     */
    private void makeOffer(Money offerPrice) {
        Gson gson = getFragmentComponent().getGson();
        HashMap<String, String> params = new HashMap<>();
        params.put("offer_amount", gson.toJson(offerPrice));
        params.put("client_info", NativePaymentMethods.getNativePaymentMethodsJson());

        if (featureManager.isAppOfferToLikersSellerShippingDiscountsEnabled()) {
            SellerShippingDiscount shippingDiscount = viewModel.getCurrentSellerShippingDiscount();
            if (shippingDiscount != null) {
                params.put("seller_shipping_discount", gson.toJson(shippingDiscount));
            }
        } else {
            Money price = listingDetailsContainer.getData().getOriginalPriceMoney();
            if (price != null && selectedShippingOptionIndex != -1) {
                ShippingDiscountOption option = shippingDiscountOptions.get(selectedShippingOptionIndex);
                PMCurrency currency = price.getCurrency();
                Money sellerShippingDiscount = new Money(option.getValue(), currency);
                params.put("seller_shipping_discount", gson.toJson(sellerShippingDiscount));
            }
            if (shippingDiscountType != null) {
                params.put("offer_shipping_discount_type", shippingDiscountType);
            }
        }
        showProgressDialogWithMessage(getString(R.string.loading));

        // The progress dialog is hidden before the visibility check, so it never stays up when the
        // user has already left.
        PMApiV2.addOfferToLikers(params, listingId, response -> {
            hideProgressDialog();
            if (!isFragmentVisible()) {
                return;
            }
            if (!response.hasError()) {
                EventTrackingManager.getInstance().track("view", Event.getScreenObject("popup", "offer_broadcast_confirmation ", null), getEventScreenInfo(), getTrackingProperties());
                // The confirmation text shows the configured minimum percent truncated to a whole
                // number, together with the threshold days setting.
                int percent = offersToLikers.getMinimumSellerOfferDiscountPercentOrDefault().intValue();
                String message = String.format(getString(R.string.offers_for_likers_confirmation_message), percent, offersToLikers.getOfferAmountThresholdDaysorDefault());
                showAlertMessage("", message, (dialog) -> {
                    if (isFragmentVisible()) {
                        // Only after the confirmation is dismissed: the flow is marked complete so
                        // the following back press is not tracked, other listeners are told the
                        // listing changed, and the screen closes.
                        isFlowCompelted = true;
                        ListingNotificationManager.getListingNotificationManager().fireListingEditedMessage(listingId);
                        getParentActivity().onBackPressed();
                    }
                });
            } else {
                showError(new ActionErrorContext(response.apiError, null, getString(R.string.error_process_offer), ActionErrorContext.Severity.HIGH));
            }
        });

    }

    /**
     * Fetches the listing when none was passed in. The response is ignored once the fragment is no
     * longer visible. On success it refreshes the currency symbol, then rejects listings with no
     * likes, listings that are not AVAILABLE, and listings owned by someone else, in that order.
     * Each rejection shows an alert whose dismissal navigates back; a listing that passes is
     * rendered by updateView.
     */
    public void getListingDetails() {
        showProgressDialogWithMessage(getString(R.string.loading));
        PMApiV2.getListingDetails(listingId, null, (response) -> {
            if (isFragmentVisible()) {
                hideProgressDialog();
                if (!response.hasError()) {
                    listingDetailsContainer = (ListingDetailsContainer) response.data;
                    ListingDetails listingDetails = listingDetailsContainer.getData();
                    Money price = listingDetails.getPriceMoney();
                    if (price != null) {
                        currencySymbol = MoneyUtilsKt.getSymbol(price, homeDomain);
                    }

                    if (listingDetails.getTotalLikes() <= 0) {
                        showAlertMessage("", getString(R.string.no_likers_error_message), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getParentActivity().onBackPressed();
                            }
                        });
                    } else if (listingDetails.getListingStatus() != Inventory.ListingStatus.AVAILABLE) {
                        showAlertMessage("", getString(R.string.sold_error_message), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getParentActivity().onBackPressed();
                            }
                        });
                    } else if (!isMyListing(listingDetails)) {
                        showAlertMessage("", getString(R.string.not_my_listing_error_message), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getParentActivity().onBackPressed();
                            }
                        });
                    } else {
                        updateView(listingDetails);
                    }
                    // The screen view is tracked here after a successful load, because
                    // fireOnResumeViewTracking returns false while no listing data exists.
                    trackScreenViewEvent();
                } else {
                    ActionErrorContext.ActionContext actionContext = ActionErrorContext.ActionContext.LOAD_LISTING;
                    String errorMessage = getResources().getString(R.string.error_load_listing);

                    // Not-found and gone HTTP errors get a listing-not-found message; any other
                    // error keeps the generic load error. Either way, closing the error navigates
                    // back.
                    if(response.apiError.pmErrorType == PMErrorType.HTTP_NOT_FOUND
                    || response.apiError.pmErrorType == PMErrorType.HTTP_GONE) {
                        errorMessage = getResources().getString(R.string.error_listing_not_found);
                    }

                    ActionErrorContext errorContext = new ActionErrorContext(
                            response.apiError,
                            actionContext,
                            errorMessage
                    );
                    showError(errorContext, () -> getParentActivity().onBackPressed());
                }
            }
        });
    }

    private boolean isMyListing(ListingDetails listingDetails) {
        // Objects.equals treats two nulls as equal, so a missing session user id matches only a
        // listing whose user id is also missing.
        return Objects.equals(PMApplicationSession.GetPMSession().getUserId(), listingDetails.getUserId());
    }

    @Override
    protected EventProperties<String, Object> getTrackingProperties() {
        // Only ids that are present and non-empty are added, so events sent before the listing
        // loads carry no listing properties.
        EventProperties<String, Object> props = new EventProperties<>();
        if (listingDetailsContainer != null) {
            ListingDetails listingDetails = listingDetailsContainer.getData();
            if (!TextUtils.isEmpty(listingDetails.getUserId())) {
                props.put("lister_id", listingDetails.getUserId());
            }
            if (!TextUtils.isEmpty(listingDetails.getIdAsString())) {
                props.put("listing_id", listingDetails.getIdAsString());
            }
        }
        return props;
    }

    @Override
    protected boolean fireOnResumeViewTracking() {
        // Resume tracking is allowed only once listing data exists; otherwise getListingDetails
        // tracks the view after loading, so the screen view is counted once either way.
        return listingDetailsContainer != null;
    }

    /**
     * Handles a tap on the discount field. An amount is required first, since discounts depend on
     * it. Otherwise the tap flag is set and the view model is asked for discounts as a user
     * selection; the page opens later from the resulting event or model. With no listing price the
     * flag is reset at once, because no response will follow.
     */
    private final PMEditTextFloatingLabel.OnSelectListener onShippingDiscountSelected = (label) -> {
        EventTrackingManager.getInstance().track(
                "click",
                Event.getActionObject("button", "shipping_discount"),
                getEventScreenInfo(),
                null
        );
        if (listingDetailsContainer != null) {
            ListingDetails listingDetails = listingDetailsContainer.getData();
            String offerAmount = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
            if (offerAmount.isEmpty()) {
                showAlertMessage(getString(R.string.oops), getString(R.string.listing_select_offer_price_first));
            } else {
                handlingUserTap = true;
                Money price = listingDetails.getPriceMoney();
                if (price != null) {
                    viewModel.handleOnShippingDiscountSelected(offerAmount, price.getCurrency(), true);
                } else {
                    handlingUserTap = false;
                }
            }
        }
    };

    /**
     * Refreshes discounts for a typed amount as a background request (userSelected false), so the
     * result can update the label but will not open the discount page. Nothing is sent without
     * listing data or an amount.
     */
    private void updateSellerShippingDiscounts(String offerAmount) {
        if (listingDetailsContainer == null || offerAmount.isEmpty()) {
            return;
        }
        ListingDetails listingDetails = listingDetailsContainer.getData();
        Money price = listingDetails.getPriceMoney();
        if (price != null) {
            viewModel.handleOnShippingDiscountSelected(offerAmount, price.getCurrency(), false);
        }
    }

    /**
     * The tap flag is cleared before launching, so a second trigger for the same tap is ignored.
     * The current discount id is passed so the page can mark it; the choice comes back under
     * request code 209.
     */
    private void launchSellerShippingDiscountFragment(SellerShippingDiscounts sellerShippingDiscounts) {
        handlingUserTap = false;
        Bundle bundle = new Bundle();
        bundle.putParcelable("SHIPPING_OPTIONS", sellerShippingDiscounts);
        SellerShippingDiscount shippingDiscount = viewModel.getCurrentSellerShippingDiscount();
        if (shippingDiscount != null) {
            bundle.putString("SHIPPING_DISCOUNT_ID", shippingDiscount.getId());
        }
        PMActivity activity = (PMActivity) requireActivity();
        activity.launchFragmentForResult(bundle, ShippingDiscountFragment.class, null, this, 209);
    }

    /**
     * Applies the discount chosen on the discount page. A null result, or the same id as the
     * current discount, changes nothing. A new choice updates the view model, label and footer,
     * then requests earnings directly with the new discount amount.
     */
    private void handleSellerShippingDiscountResult(Bundle resultBundle) {
        SellerShippingDiscount shippingDiscount = resultBundle.getParcelable("SHIPPING_DISCOUNT");
        if (shippingDiscount != null) {
            SellerShippingDiscount oldShippingDiscount = viewModel.getCurrentSellerShippingDiscount();
            if (oldShippingDiscount == null || !shippingDiscount.getId().equals(oldShippingDiscount.getId())) {
                if (listingDetailsContainer != null) {
                    viewModel.setCurrentSellerShippingDiscount(shippingDiscount);
                    shippingDiscountEditText.setText(shippingDiscount.getLabel());
                    setFooterMessage(shippingDiscount.getFooterMessage());
                    Money price = listingDetailsContainer.getData().getPriceMoney();
                    if (price != null) {
                        String offerAmount = PriceCalculationUtils.sanitizePriceString(offerText.getText().toString());
                        PMCurrency currency = price.getCurrency();
                        Money shippingDiscountAmount = shippingDiscount.getDiscountAmount();
                        viewModel.getOfferToLikersEarnings(offerAmount, currency, shippingDiscountAmount);
                    }
                }
            }
        }
    }

    /**
     * Shows the listing's own discount when its amount is above zero and makes it the current one.
     * Otherwise it falls back to the presentation label with no footer, or clears the field when
     * neither exists. The fallback branches leave the view model's current discount as it was.
     */
    private void setDefaultShippingDiscountLabel() {
        if (listingDetailsContainer != null) {
            ListingDetails listingDetails = listingDetailsContainer.getData();
            ListingDetailsPresentation listingDetailsPresentation = listingDetailsContainer.getPresentation();
            SellerShippingDiscount shippingDiscount = listingDetails.getSellerShippingDiscount();
            ShippingDiscountPresentationDisplayInfo displayInfo;
            if (listingDetailsPresentation != null) {
                displayInfo = listingDetailsPresentation.getShippingDiscountPresentationDisplayInfo();
            } else {
                displayInfo = null;
            }
            if (shippingDiscount != null && shippingDiscount.getDiscountAmount().getValue().compareTo(BigDecimal.ZERO) > 0) {
                viewModel.setCurrentSellerShippingDiscount(shippingDiscount);
                shippingDiscountEditText.setText(shippingDiscount.getLabel());
                setFooterMessage(shippingDiscount.getFooterMessage());
            } else if (displayInfo != null) {
                shippingDiscountEditText.setText(displayInfo.getLabel());
                setFooterMessage(null);
            } else {
                shippingDiscountEditText.setText(null);
                setFooterMessage(null);
            }
        }
    }

    /**
     * A null message hides the footer view; any other message shows it, so callers pass null to
     * hide it.
     */
    private void setFooterMessage(String message) {
        ViewHelpers.makeVisibleIf(newShippingMessage, () -> message != null);
        newShippingMessage.setText(message);
    }

    /**
     * Validation for the new discount mode, using the view model's current discount in place of a
     * legacy option. Unlike offerValid, there is no per-option minimum, and a missing discount is
     * only an error for items that are not PoshAuthenticate. Example with listing price 100: a
     * discount amount of 0 allows offers up to 100, while a negative amount allows up to 99.
     */
    private boolean offerValidV2(Money offerPrice, ListingDetails listingDetails) {
        BigDecimal listingPriceBD = listingDetails.getPriceValue();

        if (listingPriceBD == null) {
            return false;
        }
        float listingPrice = listingPriceBD.floatValue();
        String originDomainName = listingDetails.getOriginDomain().getName();
        float percentage = featureManager.getMakeAnOffer().getMinimumOfferPercentage(originDomainName);
        int minimumPrice = featureManager.getListingFeature().getMinimumSellingPrice().intValue();
        int minOffer;
        int maxOffer;
        SellerShippingDiscount shippingDiscount = viewModel.getCurrentSellerShippingDiscount();
        if (shippingDiscount != null) {
            minOffer = (int) Math.ceil(percentage * listingPrice / 100.0f);
            BigDecimal shippingDiscountAmount = shippingDiscount.getDiscountAmount().getValue();
            maxOffer = shippingDiscountAmount.compareTo(BigDecimal.ZERO) < 0 ? (int) Math.floor(listingPrice - 1) : (int) Math.floor(listingPrice);
        } else {
            minOffer = (int) Math.ceil(percentage * listingPrice / 100.0f);
            maxOffer = (int) Math.floor(listingPrice - 1);
        }
        String tag = getString(R.string.make_an_offer);
        if (offerPrice.getValue().compareTo(BigDecimal.ZERO) <= 0) {
            showAlertMessage(tag, getString(R.string.invalid_offer_price));
            return false;
        }
        try {
            int offerPriceInt = offerPrice.getValue().intValue();
            if (offerPriceInt > maxOffer) {
                showAlertMessage(tag, getString(R.string.max_offer_message, currencySymbol, maxOffer));
                return false;
            }
            // The stricter of the domain percentage minimum and the global minimum selling price
            // applies, compared in whole units.
            int minOfferLimit = Math.max(minOffer, minimumPrice);
            if (offerPriceInt < minOfferLimit) {
                showAlertMessage(tag, getString(R.string.min_offer_message, currencySymbol, minOfferLimit));
                return false;
            }
        } catch (NumberFormatException nfe) {
            showAlertMessage(tag, getString(R.string.invalid_offer_price));
            return false;
        }
        // PoshAuthenticate items may be offered without a shipping discount; every other item
        // needs one chosen before the remaining checks run.
        if (!viewModel.isPoshAuthenticateItem() && shippingDiscount == null) {
                showAlertMessage(tag, getString(R.string.include_shipping_discount_info));
            return false;
        }

        BigDecimal offerAmount = offerPrice.getValue();
        BigDecimal percentValue = offersToLikers.getMinimumSellerOfferDiscountPercentOrDefault();
        // Same cap as the legacy check: the offer may not exceed the price derived from the
        // listing price and the configured percent.
        if (PriceCalculationUtils.getPriceByPercent(new BigDecimal(listingPrice), percentValue).compareTo(offerAmount) < 0) {
            int percent = offersToLikers.getMinimumSellerOfferDiscountPercentOrDefault().intValue();
            String message = getString(R.string.offer_to_likers_percent_include_text, percent);
            showAlertMessage(tag, message);
            return false;
        }
        if  (shippingDiscount != null) {
            // When a discount is chosen, the offer's earnings, which may be negative, minus the
            // discount amount must stay at or above zero.
            BigDecimal sellerEarningsAmount = PriceCalculationUtils.getSellerEarningsWithNegative(offerPrice.getValue());
            BigDecimal shippingDiscountAmount = shippingDiscount.getDiscountAmount().getValue();
            BigDecimal sellerEarnings = sellerEarningsAmount.subtract(shippingDiscountAmount);
            if (sellerEarnings.compareTo(BigDecimal.ZERO) < 0) {
                showAlertMessage(tag, getString(R.string.earnings_error_message));
                return false;
            }
        }
        return true;
    }


}
