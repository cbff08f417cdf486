/*
 * Binds one row of a draft-listings list, which is either an empty-drafts placeholder or a draft
 * summary, chosen by the layout id passed as the view type. The constructor looks up only the
 * views of that layout. update later checks getItemViewType and binds data only for the summary
 * layout. For a listing, setupListingView fills the cover image, a badge, the title, creator,
 * price, original price and size. Each missing value switches its field to a gray rounded
 * background, so blank draft fields still show as placeholders. The listener given to
 * setDraftClickListener is read on every bind, so it must be set before update runs.
 */
package com.dravador.utils.view_holders;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.views.ListingStatusView;

public class DraftListingsViewHolder extends PMRecyclerViewHolder {

    private TextView emptyDraftsTextView;
    private ListingStatusView statusViewLeft;
    private TextView titleView;
    private TextView creatorTextView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView sizeView;
    private TextView nwtTextView;
    PMGlideImageView draftCoverShotView;
    private PMFragment ownerFragment;
    /**
     * Domain used to format prices and sizes.
     */
    private final Domain homeDomain;
    /**
     * Domain of the seller being viewed; used only for the size text, together with homeDomain.
     */
    private final Domain viewingDomain;
    private PMGlideImageViewOnClickListener draftsClickListener;
    private Context context;

    private PMGlideImageViewOnClickListener draftImageViewClickListener = new PMGlideImageViewOnClickListener()  {

        @Override
        public void onClick(PMGlideImageView view, Bundle b, Class contextClass) {
            PMActivity activity = (PMActivity) itemView.getContext();
            ListingSummary listing = (ListingSummary) view.getTag(R.id.DATA);

            if(listing != null) {
                String message = "Clicked " + listing.getIdAsString();
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }


        }
    };

    /**
     * type is a layout resource id. Views belonging to the other layout stay null, so only the
     * matching bind path may touch them.
     */
    public DraftListingsViewHolder(View itemView, int type, PMFragment fragment, Domain myDomain, Domain sellerDomain) {
        super(itemView);
        ownerFragment = fragment;
        context = ownerFragment.getContext();
        homeDomain = myDomain;
        viewingDomain = sellerDomain;

        if (type == R.layout._draft_listings_empty) {
            emptyDraftsTextView = (TextView) itemView.findViewById(R.id.empty_draft_listings_textview);
        } else if (type == R.layout.draft_listing_summary_item) {
            //Left view items
            draftCoverShotView = (PMGlideImageView) itemView.findViewById(R.id.covershotView);
            statusViewLeft = (ListingStatusView) itemView.findViewById(R.id.listingStatusView);
            titleView = (TextView) itemView.findViewById(R.id.listingTitleView);
            creatorTextView = (TextView) itemView.findViewById(R.id.listingCreatorView);
            priceView = (TextView) itemView.findViewById(R.id.priceView);
            originalPriceView = (TextView) itemView.findViewById(R.id.originalPriceView);
            // ORs the strike-through flag into the existing paint flags so that flags already set
            // are kept, and the original price is drawn crossed out.
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            sizeView = (TextView) itemView.findViewById(R.id.sizeView);
            nwtTextView = (TextView) itemView.findViewById(R.id.nwtTextView);
        }

    }

    @Override
    public void update(Object data, int itemCount) {
        super.update(data, itemCount);
        // The bind path follows the adapter's view type, which must match the type given to the
        // constructor so the needed views are non-null.
        int viewType = getItemViewType();

        if (viewType == R.layout.draft_listing_summary_item) {
            // For this view type, data must be a ListingSummary. A null item leaves the recycled
            // views showing whatever they were last bound to.
            ListingSummary listing = (ListingSummary) data;
            if (listing != null) {
                setupListingView(listing);
            }
        }
    }

    private void setupListingView(ListingSummary listing) {
        // Left listing view binding
        loadCovershot(listing, draftCoverShotView);
        // Reassigned on every bind because holders are reused. It takes whatever listener
        // setDraftClickListener stored at that moment.
        draftCoverShotView.setCustomOnClickListener(draftsClickListener);

        // Only one badge is shown, with precedence NWT, then retail, then wholesale. A listing
        // flagged both NWT and retail shows only the NWT text. The retail and wholesale labels are
        // upper-cased; the NWT string is used as is.
        if (listing.isNWT()) {
            nwtTextView.setVisibility(View.VISIBLE);
            nwtTextView.setText(context.getString(R.string.nwt));

        } else if (listing.isRetail()) {
            nwtTextView.setVisibility(View.VISIBLE);
            nwtTextView.setText(context.getString(R.string.boutique).toUpperCase());
        } else if (listing.isWholeSale()) {
            nwtTextView.setVisibility(View.VISIBLE);
            nwtTextView.setText(context.getString(R.string.wholesale).toUpperCase());
        }  else {
            nwtTextView.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty covers both null and "". The text is cleared so a recycled row does
        // not keep the previous listing's title under the placeholder background.
        if (TextUtils.isEmpty(listing.getTitle())) {
            titleView.setBackground(context.getResources().getDrawable(R.drawable.bg_darkgray_rounded_draft_title));
            titleView.setText(null);
        } else {
            titleView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_rounded));
            titleView.setText(listing.getTitle());
        }

        if (TextUtils.isEmpty(listing.getUserName())) {
            creatorTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rounded_draft_field));
            creatorTextView.setText(null);
        } else {
            creatorTextView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_rounded));
            // Builds the by_label string, a space, then the user name.
            String byText = context.getString(R.string.by_label) + " " + listing.getUserName();
            creatorTextView.setText(byText);
        }

        Money money = listing.getPriceMoney();
        if (money != null) {
            // The price is formatted by getWholeNumberDisplay for the viewer's homeDomain, not for
            // viewingDomain.
            String price = MoneyUtilsKt.getWholeNumberDisplay(money, homeDomain);
            priceView.setText(price);
            priceView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_rounded));
        } else {
            priceView.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rounded_draft_field));
            priceView.setText(null);
        }

        Money originalPriceMoney = listing.getOriginalPriceMoney();
        if(originalPriceMoney != null) {
            String originalPrice = MoneyUtilsKt.getWholeNumberDisplay(originalPriceMoney, homeDomain);
            originalPriceView.setText(originalPrice);
            originalPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_rounded));
        } else {
            originalPriceView.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rounded_draft_field));
            originalPriceView.setText(null);
        }

        // The size string is computed from both domains. An empty result turns the field into a
        // gray placeholder.
        if (!TextUtils.isEmpty(listing.getSizeDisplayString(homeDomain, viewingDomain))) {
            // size_label is a format string that takes the size text as its argument.
            String byText = context.getString(R.string.size_label, listing.getSizeDisplayString(homeDomain, viewingDomain));
            sizeView.setText(byText);
            sizeView.setBackground(context.getResources().getDrawable(R.drawable.bg_white_rounded));
        } else {
            sizeView.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_rounded_draft_field));
            sizeView.setText(null);
        }
        // The status badge is hidden for every draft row.
        statusViewLeft.setVisibility(View.GONE);

    }

    /**
     * Tags the image with its listing and copies tracking info from the owning fragment. A new
     * image is loaded only when the image's current URL matches neither covershot, so rebinding
     * the same listing does not reload it. The small covershot is preferred, and the regular one
     * is used only when the small one is null. For example, if the view already shows the regular
     * covershot, nothing is reloaded even though a small one exists.
     */
    private void loadCovershot(ListingSummary listing, PMGlideImageView imageView) {

        imageView.setTag(R.id.DATA, listing);

        imageView.setTrackingScreenInfo(ownerFragment.getEventScreenInfo());
        imageView.setTrackingProperties(ownerFragment.getEventScreenProperties());
        imageView.setTrackingLabel("listing");

        String tinyImage = listing.getSmallCovershot();
        String largeImage = listing.getRegularCovershot();
        String loadImage = tinyImage;
        String currentUrl = imageView.getImageURL();
        if (!currentUrl.equals(tinyImage) && !currentUrl.equals(largeImage)) {
            if (loadImage == null)
                loadImage = largeImage;

            imageView.loadImage(loadImage);
        }
    }

    /**
     * Must be called before update, because setupListingView attaches this listener during each
     * bind.
     */
    public void setDraftClickListener(PMGlideImageViewOnClickListener listener) {
        this.draftsClickListener = listener;
    }


}
