/*
 * Fills one row of a bundle's item list, either a listing card or an empty-bundle message,
 * choosing the branch by the layout id that is both the constructor's type and the item view type.
 * The listing card shows cover image, price, size and title. The mode set through setCurrentMode
 * then decides its bottom area: purchased items get a view button, and removed items get a status
 * message or an action button chosen by the bundle mode. The empty row's text also depends on the
 * bundle mode. Modes and listeners are stored by setters and read only at bind time, so they must
 * be set before update.
 */
package com.dravador.utils.view_holders;

import android.content.Context;
import android.view.View;

import com.dravador.app.R;
import com.dravador.data_model.adapters.PoshbundleListingItemAdapter;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PoshBundleDataContainer;
import com.dravador.data_model.models.SizeQuantity;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.fragments.PoshBundleFragment;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.views.ListingStatusView;

public class PoshbundleListingItemViewHolder extends PMRecyclerViewHolder {


    private PMTextView emptyTextView;
    private PMCovershotGlideImageView covershot;
    private PMTextView price;
    private PMTextView originalPrice;
    private PMTextView size;
    private PMTextView listingTitleView;
    private PMButton bottomButton;
    private PMButton messageText;
    private ListingStatusView statusView;
    /**
     * Only PURCHASED and REMOVED change the bottom button, message and status views; any other
     * mode leaves them as last bound.
     */
    private PoshbundleListingItemAdapter.Mode currentMode;
    /**
     * BUYER picks the buyer's empty message, and BUYER and PUBLIC also pick the add-to-bundle
     * labels for removed items.
     */
    private PoshBundleFragment.Mode poshboxMode;
    private PMFragment containerFragment;
    private View.OnClickListener addItemListener;
    private View.OnClickListener likesListener;
    private View.OnLongClickListener listingLongPressListener;
    private Context context;

    private final Domain homeDomain;
    private final Domain viewingDomain;

    /**
     * The type is a layout resource id; views belonging to the other layout stay null.
     */
    public PoshbundleListingItemViewHolder(PMFragment parentFragment, View inflated, int type, Domain inHomeDomain, Domain inViewingDomain) {
        super(inflated);
        context = inflated.getContext();
        containerFragment = parentFragment;
        homeDomain = inHomeDomain;
        viewingDomain = inViewingDomain;

        switch (type){
            case R.layout._poshbundle_listing_item:
                covershot = inflated.findViewById(R.id.covershotView);
                price = inflated.findViewById(R.id.priceView);
                originalPrice = inflated.findViewById(R.id.originalPriceView);
                size = inflated.findViewById(R.id.sizeView);
                listingTitleView = inflated.findViewById(R.id.listingTitleView);
                bottomButton = inflated.findViewById(R.id.bottom_button);
                messageText = inflated.findViewById(R.id.message_text_button);
                statusView = inflated.findViewById(R.id.listingStatusView);
                break;
            case R.layout.poshbundle_empty_item:
                emptyTextView = inflated.findViewById(R.id.posh_box_empty_text);
                break;
            default:break;
        }

    }


    public void update(Object contents, int position) {
        super.update(contents, position);
        int type = getItemViewType();

        switch (type){
            case R.layout._poshbundle_listing_item:
                ListingSummary ls = (ListingSummary)contents;
                covershot.loadImage(ls.getRegularCovershot());
                // Position and listing are stored on the covershot so its click and long-press
                // handlers can recover them.
                covershot.setTag(R.id.ITEM_POSITION, position);
                covershot.setTag(R.id.DATA,ls);
                covershot.setListingId(ls.getIdAsString());
                // The listing id is merged into the fragment's screen properties for the
                // covershot's tracking.
                EventProperties properties = new EventProperties();
                properties.put("listing_id",ls.getIdAsString());
                covershot.setTrackingProperties(Event.merge(containerFragment.getEventScreenProperties(),properties));
                covershot.setTrackingScreenInfo(containerFragment.getEventScreenInfo());
                covershot.setTrackingLabel("listing");
                covershot.setOnLongClickListener(listingLongPressListener);
                final Inventory.ListingStatus listingStatus =
                        ls.getListingStatus();
                // Sold and sold-out items are drawn at half opacity. The else branch resets to
                // full opacity because a recycled view keeps the alpha of its previous item.
                if(listingStatus == Inventory.ListingStatus.SOLD || listingStatus ==
                        Inventory.ListingStatus.SOLD_OUT) {
                    covershot.setAlpha(0.5f);
                }else {
                    covershot.setAlpha(1.0f);
                }
                listingTitleView.setText(ls.getTitle());
                Money priceAmount = ls.getPriceMoney();
                // A null price leaves whatever text the view already held, while a null original
                // price clears its view.
                if(priceAmount != null){
                    price.setText(MoneyUtilsKt.getWholeNumberDisplay(priceAmount, homeDomain));
                }

                Money originalPriceAmount = ls.getOriginalPriceMoney();
                if(originalPriceAmount != null){
                    originalPrice.setText(MoneyUtilsKt.getWholeNumberDisplay(originalPriceAmount, homeDomain));
                }else {
                    originalPrice.setText("");
                }
                // The inventory's selected size wins; without one, the listing's general size
                // string is shown. The inventory itself is read without a null check.
                SizeQuantity qty = ls.getInventory().getSelectedSize();
                if(qty != null) {
                    size.setText(context.getString(R.string.size_label, qty.getSizeDisplay(homeDomain, viewingDomain)));
                }else {
                    size.setText(context.getString(R.string.size_label,ls.getSizeDisplayString(homeDomain, viewingDomain)));;
                }

                // With neither mode, the bottom views keep their state from an earlier bind.
                if(currentMode == PoshbundleListingItemAdapter.Mode.PURCHASED)
                    updateAsPurchasedItem(ls);
                else if(currentMode == PoshbundleListingItemAdapter.Mode.REMOVED)
                    updateAsRemovedItem(ls);
                break;
            case R.layout.poshbundle_empty_item:
                // The empty row receives the bundle container instead of a listing. Its buyer is
                // read only outside BUYER mode, to name the buyer in the seller's message.
                PoshBundleDataContainer poshBundleDataContainer = (PoshBundleDataContainer) contents;
                if(poshboxMode == PoshBundleFragment.Mode.BUYER){
                    emptyTextView.setText(R.string.posh_box_buyer_empty_message);
                }else {
                    UserReference buyer = poshBundleDataContainer.getBuyer();
                    String message = String.format(containerFragment.getString(R.string.posh_box_seller_empty_message),buyer.getDisplayHandle());
                    emptyTextView.setText(message);
                }
            default:break;
        }

    }


    /**
     * Hides the status and message views and shows the bottom button labelled to view the item;
     * its click listener is not changed here.
     */
    private void updateAsPurchasedItem(final ListingSummary inventory) {
        statusView.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        bottomButton.setVisibility(View.VISIBLE);
        bottomButton.setText(context.getString(R.string.view_item));

    }

    /**
     * Unavailable statuses are checked first, in the order not-for-sale, reserved, sold, sold out,
     * and each shows only a message. An available item gets the bottom button instead: BUYER mode
     * labels it add-to-bundle, PUBLIC labels it add-to-my-bundle, and any other mode labels it
     * share-to-bundle. For example, a reserved item in BUYER mode shows the reserved message and
     * no button.
     */
    private void updateAsRemovedItem(final ListingSummary inventory){
        statusView.setVisibility(View.GONE);
        bottomButton.setVisibility(View.GONE);
        messageText.setVisibility(View.VISIBLE);
        if (inventory.getInventory().getListingStatus() == Inventory.ListingStatus.NOT_FOR_SALE) {
            messageText.setText(context.getString(R.string.not_for_sale));
        } else if (inventory.getInventory().getListingStatus() == Inventory.ListingStatus.RESERVED) {
            messageText.setText(context.getString(R.string.reserved));
        } else if (inventory.getInventory().getListingStatus() == Inventory.ListingStatus.SOLD) {
            messageText.setText(context.getString(R.string.sold));
        } else if (inventory.getInventory().getListingStatus() == Inventory.ListingStatus.SOLD_OUT) {
            messageText.setText(context.getString(R.string.sold_out));
        } else if(poshboxMode == PoshBundleFragment.Mode.BUYER || poshboxMode == PoshBundleFragment.Mode.PUBLIC) {
            bottomButton.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            if(poshboxMode == PoshBundleFragment.Mode.BUYER)
                bottomButton.setText(context.getString(R.string.add_to_bundle));
            else
                bottomButton.setText(context.getString(R.string.add_to_my_bundle));
            // The listing is tagged on the button so the shared add-item listener can tell which
            // item was tapped.
            bottomButton.setTag(R.id.DATA, inventory);
            bottomButton.setOnClickListener(addItemListener);
        } else {
            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.setText(R.string.share_to_bundle);
            bottomButton.setTag(R.id.DATA, inventory);
            bottomButton.setOnClickListener(addItemListener);
            messageText.setVisibility(View.GONE);
        }

    }

    /**
     * Read in update, so it must be set before binding.
     */
    public void setCurrentMode(PoshbundleListingItemAdapter.Mode currentMode) {
        this.currentMode = currentMode;
    }

    public void setPoshboxMode(PoshBundleFragment.Mode poshboxMode) {
        this.poshboxMode = poshboxMode;
    }

    public void setAddItemListener(View.OnClickListener addItemListener) {
        this.addItemListener = addItemListener;
    }

    public void setLikesListener(View.OnClickListener likesListener) {
        this.likesListener = likesListener;
    }

    public void setListingLongPressListener(View.OnLongClickListener listener) {
        this.listingLongPressListener = listener;
    }
}
