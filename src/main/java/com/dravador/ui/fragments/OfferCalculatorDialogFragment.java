/*
 * Lets the user pick one offer discount percentage from a row of toggle options and shows the
 * resulting offer price next to the listing price. onCreate parses the percentage list and the
 * listing price from JSON arguments. setupView builds one text option per percentage, and clicking
 * an option moves the single selection and recomputes the offer. selecteOfferPercentageIndex and
 * selecteOfferPercentageView are set together and form the shared selection state; getOfferValue
 * reads the percentage stored in the selected view's tag. The apply button returns the computed
 * value and closes the dialog, or shows an error if nothing is selected.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.inner_models.OfferDiscountPercentage;
import com.dravador.font.Fonts;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.PriceCalculationUtils;
import com.dravador.utils.StringUtils;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.serializers.MoneySerializer;

import java.math.BigDecimal;
import java.util.List;

public class OfferCalculatorDialogFragment extends PMDialogFragment {

    LinearLayout percentsContainer;
    PMTextView listingPriceTextView;
    PMTextView calculatedOfferTextView;

    PMButton applyOfferButton;

    List<OfferDiscountPercentage> offerDiscountPercentages;

    /**
     * -1 means no percentage is selected. Any other value is the position of the selected option
     * in offerDiscountPercentages.
     */
    int selecteOfferPercentageIndex = -1;
    /**
     * The option view that is currently selected. Its DATA tag holds the percentage that
     * getOfferValue uses.
     */
    PMTextView selecteOfferPercentageView;
    Money listingPrice;

    private Fonts fonts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fonts = PMApplication.getApplicationObject(requireContext()).getApplicationComponent().getFonts();

        Bundle args = getArguments();
        if (args != null) {
            TypeToken<List<OfferDiscountPercentage>> listType = new TypeToken<List<OfferDiscountPercentage>>() { };
            // A TypeToken subclass keeps the generic List<OfferDiscountPercentage> element type,
            // which a plain class literal would lose.
            offerDiscountPercentages = (List<OfferDiscountPercentage>) StringUtils.fromJson(args.getString("OFFER_PERCENTAGES"), listType);
            // Money is parsed with MoneySerializer registered as its type adapter, not with
            // default Gson field mapping.
            Gson gson = new GsonBuilder().registerTypeAdapter(Money.class, MoneySerializer.INSTANCE).create();
            listingPrice = gson.fromJson(args.getString("LISTING_PRICE"), Money.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_calculator_dialog_fragment, container, false);
        ColorDrawable cd = new ColorDrawable(0x00000000);
        getDialog().getWindow().setBackgroundDrawable(cd);
        setupView(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void setupView(View view) {

        percentsContainer = view.findViewById(R.id.percent_options_container);
        listingPriceTextView = view.findViewById(R.id.listing_price);
        calculatedOfferTextView = view.findViewById(R.id.calculated_offer);
        applyOfferButton = view.findViewById(R.id.apply_offer);


        // This loop needs offerDiscountPercentages to have been set from the arguments in
        // onCreate. Options are added in list order, so a view's position tag matches its list
        // index.
        for (int i = 0 ; i < offerDiscountPercentages.size() ; i++) {
            OfferDiscountPercentage discountPercent = offerDiscountPercentages.get(i);
            PMTextView option = (PMTextView) getItemForPercentOption(discountPercent, i);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Only options after the first get a left margin, so three options get margins of 0,
            // 10 and 10 dp.
            if (i > 0) {
                params.leftMargin = (int) ViewUtils.dipToPixels(getContext(), 10.0f);
            }

            percentsContainer.addView(option, params);
        }

        listingPriceTextView.setText(MoneyUtilsKt.getFormattedDisplay(listingPrice, homeDomain));
        // A new dialog starts at -1 and shows "-". A view that is rebuilt after a selection was
        // made recomputes the offer instead.
        if (selecteOfferPercentageIndex != -1) {
            updateCalculatedOffer();
        } else {
            calculatedOfferTextView.setText("-");
        }

        applyOfferButton.setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View v) {
                if (selecteOfferPercentageIndex != -1) {
                    Bundle results = new Bundle();
                    // The offer is a BigDecimal, which is Serializable, so it can be put into the
                    // result Bundle directly.
                    results.putSerializable("CALCULATED_OFFER_PRICE", getOfferValue());
                    passBackDialogResults(results, Activity.RESULT_OK);
                    dismiss();
                } else {
                    // The error is shown through the target fragment, and the dialog stays open so
                    // the user can still choose a percentage.
                    getPMTargetFragment().showAlertMessage("", getString(R.string.no_discount_selected_error));
                }
            }
        });

    }

    private View getItemForPercentOption(OfferDiscountPercentage data, int position) {

        int hPadding = (int) ViewUtils.dipToPixels(getContext(), 20.0f);
        int vPadding = (int) ViewUtils.dipToPixels(getContext(), 10.0f);

        PMTextView percentOptionView = new PMTextView(getContext());
        percentOptionView.setBackgroundResource(R.drawable.bg_state_rounded_burgundy_gray_toggle);
        percentOptionView.setText(String.format("%s %s", data.getLabel(), getString(R.string.off)));
        // The DATA tag carries the percentage for getOfferValue, and the ITEM_POSITION tag carries
        // the index that the click listener copies into selecteOfferPercentageIndex.
        percentOptionView.setTag(R.id.DATA, data);
        percentOptionView.setTag(R.id.ITEM_POSITION, position);
        percentOptionView.setPadding(hPadding, vPadding, hPadding, vPadding);
        percentOptionView.setClickable(true);

        // This only matches when an index is already stored, for example when the view is rebuilt.
        // The matching option is then re-marked as selected and its view becomes the tracked
        // selection.
        if (selecteOfferPercentageIndex == position) {
            selecteOfferPercentageIndex = position;
            selecteOfferPercentageView = percentOptionView;
            selectShippingOption(percentOptionView);
        } else {
            unselectShippingOption(percentOptionView);
        }

        // The text color comes from a color state list, so it follows the selected flag that the
        // select and unselect helpers toggle.
        percentOptionView.setTextColor(getResources().getColorStateList(R.color.text_burgundy_gray_toggle));
        percentOptionView.setOnClickListener(percentClickListener);

        return percentOptionView;
    }

    private View.OnClickListener percentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A click event is recorded on every percent option tap, before the selection changes.
            EventTrackingManager
                .getInstance()
                .track("click",
                    Event.getActionObject("button", "apply_offer"),
                    getEventScreenInfo(),
                    null
                );

            PMTextView clickedPercentView = (PMTextView) view;

            // If there is already a selected view we need to unselect it
            if (selecteOfferPercentageView != null) {
                unselectShippingOption(selecteOfferPercentageView);
            }

            selecteOfferPercentageView = clickedPercentView;
            // Clicking the second of three options reads a position tag of 1, so the index becomes
            // 1.
            selecteOfferPercentageIndex = (int) view.getTag(R.id.ITEM_POSITION);
            // The offer is recomputed after the selected view is updated, because getOfferValue
            // reads its percentage from that view's tag.
            updateCalculatedOffer();
            selectShippingOption(clickedPercentView);
        }
    };


    private void selectShippingOption(PMTextView view) {
        view.setSelected(true);
        view.setTypeface(fonts.getQuasimoda().getSemiBold());
    }

    private void unselectShippingOption(PMTextView view) {
        view.setSelected(false);
        view.setTypeface(fonts.getQuasimoda().getRegular());
    }

    private void updateCalculatedOffer() {
        BigDecimal offerValue = getOfferValue();
        // The computed amount keeps the listing price's currency.
        Money calculatedPrice = new Money(offerValue, listingPrice.getCurrency());
        calculatedOfferTextView.setText(MoneyUtilsKt.getWholeNumberDisplay(calculatedPrice, homeDomain));
    }

    private BigDecimal getOfferValue() {
        // Requires a selected view. Both callers only reach this method when
        // selecteOfferPercentageIndex is not -1.
        OfferDiscountPercentage offerDiscountPercentage = (OfferDiscountPercentage) selecteOfferPercentageView.getTag(R.id.DATA);
        // PriceCalculationUtils.getPriceByPercent derives the offer from the listing price value
        // and the selected option's percentage value.
        return PriceCalculationUtils.getPriceByPercent(listingPrice.getValue(), offerDiscountPercentage.getValue());
    }

    @Override
    public String getTrackingScreenName() {
        return "calculate_offer";
    }
}
