/*
 * Shows a bottom sheet for one size of a listing, with the listing's cover image, its title, the
 * chosen size and buy and offer buttons. onCreate turns the JSON arguments into the listing and
 * size models, checks whether the signed-in user owns the listing and looks up the listener.
 * updateView runs on every resume and hides the action buttons, and shows a warning in their
 * place, for the owner's own listing, a dropping-soon listing or a size that can't be bought. Buy
 * and offer clicks hand the size item to the listener with different action codes and then
 * dismiss. The "see more sizes" text instead sends a result back to the caller with the size as
 * JSON.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.PMSizeItem;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.customviews.SizeSelectorDialogFragmentListener;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class CheckoutFlowSelectionDialogFragment extends PMFragment {
    PMAvataarGlideImageView avataarView;
    PMTextView titleText;
    PMTextView sizeText;
    PMTextView sizeTextContent;

    PMButton offerButton;
    PMButton buyButton;
    LinearLayout warningLayout;
    PMTextView warningtextView;

    ListingDetails listingDetails;
    SizeQuantity sizeQuantity;
    SizeSelectorDialogFragmentListener listener;
    /**
     * True when the session user id equals the listing's user id; updateView then hides both
     * action buttons.
     */
    boolean isMyListing = false;
    /**
     * Read from the arguments and used only in the tracking properties; it never changes which
     * buttons are visible.
     */
    boolean isBuyNowDisabled = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs a PMActivity host, and requireActivity throws if the fragment is not
        // attached.
        Gson gson = ((PMActivity)requireActivity()).getActivityComponent().getGson();

        Bundle bundle = getArguments();
        // updateView reads listingDetails and sizeQuantity with no null checks, so in practice
        // these arguments are required.
        if(bundle != null){
            sizeQuantity = gson.fromJson(bundle.getString("SIZE_QUANTITY"), SizeQuantity.class );
            listingDetails = gson.fromJson(bundle.getString("LISTING_DETAILS"), ListingDetails.class);
            isMyListing =  PMApplicationSession.GetPMSession().getUserId().equals (listingDetails.getUserId());
            // May be null; both button handlers return early in that case.
            listener = (SizeSelectorDialogFragmentListener) getFragmentDataOfType(SizeSelectorDialogFragmentListener.class);
            isBuyNowDisabled = bundle.getBoolean("is_bna_disabled");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet gets an empty full-size RelativeLayout as its content, and its window is
        // stretched to fill the screen.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        RelativeLayout vg = new RelativeLayout(getActivity());
        vg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(vg);
        dialog.getWindow().setGravity(Gravity.FILL);
        // ColorDrawable(0) is fully transparent, so only the fragment's own layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // This flag is needed for setStatusBarColor to take effect, so the transparent status bar
        // shows the content behind it.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.checkout_flow_selection_dialog_fragment, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, but updateView only ever hides views and never makes them
        // visible again, so a hidden button stays hidden for the life of the view.
        updateView();
    }

    private void setupView(View v){
        avataarView = v.findViewById(R.id.avataar_view);
        titleText = v.findViewById(R.id.title_textview);
        sizeText = v.findViewById(R.id.size_textview);
        sizeTextContent = v.findViewById(R.id.size_text_content);
        offerButton = v.findViewById(R.id.offer_button);
        buyButton = v.findViewById(R.id.buy_button);
        warningLayout = v.findViewById(R.id.warning_layout);
        warningtextView = v.findViewById(R.id.warning_textview);

        sizeTextContent.setOnClickListener(sizeTextClickListener);
        offerButton.setOnClickListener(offerClickListener);
        buyButton.setOnClickListener(buyClickListener);
    }

    private void updateView(){
        avataarView.loadImage(listingDetails.getRegularCovershot());
        titleText.setText(listingDetails.getTitle());
        // homeDomain and viewingDomain come from the base fragment and decide how the size label
        // is shown.
        sizeText.setText(getString(com.dravador.resources.R.string.size) + ": " + sizeQuantity.getSizeDisplayWithSizeSet(homeDomain, viewingDomain));
        sizeTextContent.setText(String.format(getString(com.dravador.resources.R.string.see_more_sizes_format), listingDetails.getCategoryLabel()));

        int availQuantity = sizeQuantity.getQuantityAvailable();
        // The owner loses only the buttons; the title and size stay unless one of the checks below
        // also applies.
        if(isMyListing){
            buyButton.setVisibility(View.GONE);
            offerButton.setVisibility(View.GONE);
        }

        // The three checks are independent and run in order, so the last match wins. A
        // dropping-soon listing whose quantity is 0 ends up showing the stock warning, because the
        // block below overwrites the warning text.
        if (listingDetails.getInventory().getListingStatus().equals(Inventory.ListingStatus.DROPPING_SOON) && !isMyListing)
        {
            buyButton.setVisibility(View.GONE);
            offerButton.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            sizeText.setVisibility(View.GONE);
            warningLayout.setVisibility(View.VISIBLE);

            warningtextView.setText(getString(com.dravador.resources.R.string.dropping_soon_listing_label));
        }

        // This also applies to the owner and to dropping-soon listings, so an unavailable listing
        // or a quantity of 0 always shows a size warning.
        if(!listingDetails.isAvailableForPurchase()|| availQuantity == 0){
            buyButton.setVisibility(View.GONE);
            offerButton.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            sizeText.setVisibility(View.GONE);
            warningLayout.setVisibility(View.VISIBLE);

            // Only NOT_FOR_SALE gets the "no longer available" text. Every other case, including
            // an available listing with a quantity of 0, gets the out-of-stock text.
            if(listingDetails.getListingStatus() == Inventory.ListingStatus.NOT_FOR_SALE){
                // The size label is put into the format string and the result is parsed as HTML,
                // so markup in the resource is rendered.
                Spanned warningString = Html.fromHtml(String.format(getString(com.dravador.resources.R.string.size_no_longer_available), sizeQuantity.
                        getSizeDisplayWithSizeSet(homeDomain, viewingDomain)));
                warningtextView.setText(warningString);
            }
            else {

                Spanned warningString = Html.fromHtml(String.format(getString(com.dravador.resources.R.string.size_is_out_of_stock), sizeQuantity.
                        getSizeDisplayWithSizeSet(homeDomain, viewingDomain)));
                warningtextView.setText(warningString);
            }
        }

    }

    View.OnClickListener sizeTextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The size item goes back as JSON under MODEL with ACTION 111, wrapped in the
            // RETURNED_RESULTS bundle, instead of through the listener.
            PMSizeItem size = sizeQuantity.getSizeItem();
            Bundle bundle = new Bundle();
            Intent i = new Intent();
            bundle.putString("MODEL", StringUtils.toJson(size));
            bundle.putInt("ACTION", 111);
            passBackResultsV2(Activity.RESULT_OK, i.putExtra("RETURNED_RESULTS", bundle));
        }
    };

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        PMToolbar toolbar = getToolbar();
        // The toolbar is hidden so the sheet shows only its own content.
        toolbar.hide();
    }

    View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is tracked before the listener check, so it is logged even when there is
            // no listener and the sheet stays open.
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "buy_now"), getEventScreenInfo(), getEventScreenProperties());
            if(listener == null){
                return;
            }
            // The receiver tells buy (110) from offer (113) only by this code, since both send the
            // same size item.
            listener.sizeSelected(110, sizeQuantity.getSizeItem());
            dismiss();
        }
    };

    View.OnClickListener offerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike buy, an offer click is not tracked.
            if(listener == null){
                return;
            }
            listener.sizeSelected(113, sizeQuantity.getSizeItem());
            dismiss();
        }
    };

    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    @Override
    public String getTrackingScreenName() {
        return "listing_details_size_selector";
    }

    @Override
    public EventProperties getTrackingProperties() {
        // The properties stay empty while listingDetails is null, for example when the fragment
        // had no arguments.
        EventProperties properties = new EventProperties<>();
        if (listingDetails != null) {
            properties.put("listing_id", listingDetails.getIdAsString());
            properties.put("lister_id", listingDetails.getUserId());
            properties.put("buyer_id", PMApplicationSession.GetPMSession().getUserId());
            properties.put("buy_now_disabled", isBuyNowDisabled);
        }
        return properties;
    }
}
