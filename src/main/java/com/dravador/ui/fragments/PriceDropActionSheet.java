/*
 * Shows a two-row action sheet for promoting one listing. The top row opens a seller offer flow
 * aimed at the listing's likers, and the bottom row opens the listing editor in edit mode with any
 * pending price-drop target. The listing container comes from fragment data on first creation.
 * Across recreation it is parked in ObjectPickupDropOff under a fresh UUID stored in the state
 * bundle, then picked up again in onCreate. Both click listeners read that container without
 * checks, so it must be set in onCreate before setupView wires the rows in onCreateView.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.os.ParcelUuid;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.data_model.models.DomainKt;
import com.dravador.data_model.models.ListingDetailMeta;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsContainer;
import com.dravador.data.models.ListingDetailsConverterKt;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.MoneyKt;
import com.dravador.data_model.models.SellerShippingDiscountsKt;
import com.dravador.listing.editor.v2.ui.ListingEditor;
import com.dravador.listing.editor.v2.ui.ListingEditorFragment;
import com.dravador.models.listing.draft.details.DraftDetails;
import com.dravador.models.listing.presentation.edit.EditPriceDrop;
import com.dravador.offer.seller.MakeOfferSellerFragment;
import com.dravador.offer.seller.SellerOfferMode;
import com.dravador.resources.R;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.Objects;
import java.util.UUID;

public class PriceDropActionSheet extends PMFragment {


    /**
     * Shared by both click listeners and by onSaveInstanceState; it is filled in onCreate and read
     * without null checks afterwards.
     */
    ListingDetailsContainer listingDetailsContainer = null;
    private FeatureManager featureManager;

    /**
     * Builds an offer mode from the listing and opens the seller offer screen, but only when the
     * listing has at least one like; otherwise it shows an alert and the sheet stays open.
     */
    private View.OnClickListener makePrivateOffersListener = new PMClickListener() {
        @Override
        public void onPMClick(View view) {
            // With zero likes there is nobody to offer to, so the else branch shows the no-likers
            // message instead.
            if(listingDetailsContainer.getData().getTotalLikes() > 0) {
                PMActivity activity = getParentActivity();
                // The sheet finishes itself first. The activity is held in a local so it can still
                // launch the next screen after this fragment is gone.
                activity.finishFragment(PriceDropActionSheet.this);
                EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "make_offer_to_likers"), getEventScreenInfo(), null);
                ListingDetails listing = listingDetailsContainer.getData();
                featureManager.getOffersToLikersOptions();
                String shippingDiscountType = null;
                // Meta is optional; when it is absent, the shipping discount type stays null and
                // is passed on as null.
                ListingDetailMeta meta = listingDetailsContainer.getMeta();
                if (meta != null)
                    shippingDiscountType = meta.getOfferShippingDiscountType();
                // Price, title and origin domain are required, and requireNonNull throws
                // NullPointerException if any is missing. The covershot and seller shipping
                // discount may be null.
                SellerOfferMode.WithInfo.Listing sellerOfferMode = new SellerOfferMode.WithInfo.Listing(
                        listing.getIdAsString(),
                        MoneyKt.toNew(Objects.requireNonNull(listing.getPriceMoney())),
                        listing.getSmallCovershot(),
                        Objects.requireNonNull(listing.getTitle()),
                        DomainKt.toNew(Objects.requireNonNull(listing.getOriginDomain())),
                        shippingDiscountType,
                        listing.getSellerShippingDiscount() == null ?
                                null :
                                SellerShippingDiscountsKt.toNew(listing.getSellerShippingDiscount()));
                Bundle bundle = new Bundle();
                // The mode object travels to the offer screen under the "MODE" key.
                bundle.putParcelable("MODE", sellerOfferMode);
                activity.launchFragmentDelayed(bundle, MakeOfferSellerFragment.class, null);
            } else {
                showAlertMessage("", getString(R.string.no_likers_error_message));
            }
        }
    };

    /**
     * Converts the old listing model to a draft and opens the editor in a new activity for a
     * result, carrying the presentation's price-drop target when one exists.
     */
    private View.OnClickListener editListingListener =  new PMClickListener() {
        @Override
        public void onPMClick(View view) {
            dismiss();
            PMActivity activity = (PMActivity) requireActivity();
            ListingDetails           listingDetails           = listingDetailsContainer.getData();
            ListingDetailsPresentation listingDetailsPresentation = listingDetailsContainer.getPresentation();
            listingDetailsContainer.getMeta();

            Bundle bundle = new Bundle();
            com.dravador.models.listing.details.ListingDetails fascistListingDetails = ListingDetailsConverterKt.toNew(listingDetails);

            // The price-drop info is reached through the presentation and its getEl(); a null at
            // either level yields null instead of throwing.
            ListingDetailsPresentation.ListingPricedropInfo il = (listingDetailsPresentation == null || listingDetailsPresentation.getEl() == null) ? null : listingDetailsPresentation.getEl().getListingPriceDrop();
            // With no price-drop info, priceDrop is null and the editor mode receives false as its
            // third argument. With info, the target amount is converted to the new money type and
            // paired with the footer text, and the flag becomes true.
            EditPriceDrop priceDrop =  il ==null ? null :new EditPriceDrop(MoneyKt.toNew(il.getTargetPriceAmount()),il.getFooterText());
            // The draft is derived from the converted new-model listing, not from the original
            // ListingDetails.
            DraftDetails draftDetails = ListingDetailsConverterKt.toDraftDetails(fascistListingDetails);
            bundle.putParcelable("KEY_MODE", new ListingEditor.Mode.Edit(draftDetails,priceDrop,priceDrop!=null));
            // Request code 162 tags the editor's result when it comes back to this fragment.
            activity.launchFragmentInNewActivityForResult(bundle, ListingEditorFragment.class, null, PriceDropActionSheet.this, 162);

            EventTrackingManager.getInstance().
                    track("click", Event.getActionObject("button", "edit_listing_price"), getEventScreenInfo(), null);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        featureManager = getFragmentComponent().getFeatureManager();
        // A fresh start takes the container from fragment data. A restore looks it up under the
        // UUID that onSaveInstanceState stored at "DATAKEY", and falls back to fragment data when
        // the store no longer holds it.
        if(savedInstanceState == null) {
            listingDetailsContainer = (ListingDetailsContainer) getFragmentDataOfType(ListingDetailsContainer.class);
        } else {
            ParcelUuid uuid = savedInstanceState.getParcelable("DATAKEY");
            listingDetailsContainer = (ListingDetailsContainer) ObjectPickupDropOff.pickupDataObject(uuid.getUuid());
            if (listingDetailsContainer == null) {
                listingDetailsContainer = (ListingDetailsContainer) getFragmentDataOfType(ListingDetailsContainer.class);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater,container,savedInstanceState);
        View fragmentView = inflater.inflate(com.dravador.app.R.layout.price_drop_action_sheet, container, false);
        setupView(fragmentView);
        return fragmentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each save uses a new key. The container is dropped off under that key so onCreate can
        // retrieve the same object after recreation instead of parceling it.
        UUID key = ObjectPickupDropOff.getUniqueKey();
        outState.putParcelable("DATAKEY", new ParcelUuid(key));
        ObjectPickupDropOff.dropOffDataObject(key, listingDetailsContainer);
    }

    @Override
    public void setupToolbar() {
        // The title and info button are configured, and then the last line hides the whole
        // toolbar.
        super.setupToolbar(com.dravador.app.R.layout.toolbar_price_drop);
        setTitle(getString(R.string.promote_your_listing));
        getToolbar().hideDialogCancelButton();
        getToolbar().getCustomView().findViewById(com.dravador.app.R.id.info_button).setOnClickListener(new PMClickListener() {
            @Override
            public void onPMClick(View view) {
                EventTrackingManager.getInstance().
                        track("click", Event.getActionObject("button", "info"), getEventScreenInfo(), null);
                // Info opens as an action-sheet dialog with this fragment as the target and
                // request code 0.
                getParentActivity().launchAsDialog(null,
                        PriceDropInfoActionSheet.class,
                        null,PriceDropActionSheet.this, 0,
                        PMFragment.FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
            }
        });
        getToolbar().setVisibility(View.GONE);
    }

    private void setupView(View v) {

        View topLineItem =  v.findViewById(com.dravador.app.R.id.top_line_item);
        View bottomLineItem = v.findViewById(com.dravador.app.R.id.bottom_line_item);
        // The top row is the private offer to likers and the bottom row is the public price edit;
        // each helper attaches its listener and texts.
        setOfferView(topLineItem);
        setPriceDropView(bottomLineItem);

    }

    private void setOfferView(View view) {
        view.setOnClickListener(makePrivateOffersListener);
        // The title id comes from com.facebook.R, while the description id comes from the app's R;
        // both rows share this layout shape.
        PMTextView title = (PMTextView) view.findViewById(com.facebook.R.id.title);
        PMTextView description = (PMTextView) view.findViewById(com.dravador.app.R.id.description);
        title.setText(R.string.offer_to_likers_private);
        description.setText(R.string.price_drop_make_offer_description);
    }

    private void setPriceDropView(View view) {
        view.setOnClickListener(editListingListener);
        PMTextView title = (PMTextView) view.findViewById(com.facebook.R.id.title);
        PMTextView description = (PMTextView) view.findViewById(com.dravador.app.R.id.description);
        title.setText(R.string.edit_listing_price_public);
        description.setText(R.string.price_drop_edit_listing_description);
    }


    @Override
    public String getTrackingScreenName() {
        return "promote_your_listing";
    }
}
