/*
 * Fills one row of a likes grid, which is either an empty-state message with an optional link to a
 * seller's closet or a listing summary card with price, size, condition badge, status badge and
 * like, bundle and share buttons. The constructor looks up only the views of the layout whose id
 * is passed as the type. Later, update picks the same branch from getItemViewType, so the two must
 * agree or the other branch's views are null. The setters hold listeners and flags that update
 * reads, so they must be called before the row is bound to take effect.
 */
package com.dravador.utils.view_holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.inner_models.Inventory;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.LikeActionHelper;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareActionHelper;
import com.dravador.views.ListingStatusView;

import java.util.Map;

public class PoshBundleLikesViewHolder extends PMRecyclerViewHolder {

    /**
     * Taken from the owning fragment at construction and used for every string lookup during
     * binding.
     */
    private Context context;
    private PMFragment ownerFragment;
    /**
     * Buyer whose bundle the add-to-bundle button targets; when null or empty, the signed-in
     * session user is used instead.
     */
    private String buyerId;
    private BundleActionHelper.Listener addToBoxListener;
    private View.OnLongClickListener longClickListener;
    /**
     * Read only while binding the empty-state row, so a change shows on the next update.
     */
    private boolean showClosetLink;
    private View.OnClickListener closetLinkClickListener;
    private LikeActionHelper.Listener likeListener;

    /**
     * The type is a layout resource id; views of the other layout stay null for the life of this
     * holder.
     */
    public PoshBundleLikesViewHolder(View v, int type, PMFragment parentFragment,
                                     Domain inHomeDomain, Domain inCurrentDomain) {
        super(v);
        ownerFragment = parentFragment;
        context = parentFragment.getContext();
        homeDomain = inHomeDomain;
        viewingDomain = inCurrentDomain;

        switch (type) {
            case R.layout._dressing_room_my_likes_empty:
                messageText = v.findViewById(R.id.empty_content_text);
                closetLink = v.findViewById(R.id.closet_link);
                break;
            case R.layout.listing_summary_item:
                coverShot = v.findViewById(R.id.covershotView);
                statusViewLeft = v.findViewById(R.id.listingStatusView);
                titleView = v.findViewById(R.id.listingTitleView);
                creatorTextViewt = v.findViewById(R.id.listingCreatorView);
                priceView = v.findViewById(R.id.priceView);
                originalPriceView = v.findViewById(R.id.originalPriceView);
                // The strike-through flag is added once here rather than on each bind, since it
                // stays on the view across rebinds; OR-ing keeps any flags already set.
                originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                sizeView = v.findViewById(R.id.sizeView);
                nwtTextView = v.findViewById(R.id.nwtTextView);
                likeButton = v.findViewById(R.id.likeButton);
                addToBundleButton = v.findViewById(R.id.addToBundleButton);
                shareButton = v.findViewById(R.id.shareButton);
                actionContainer = v.findViewById(R.id.actionsContainer);
                poshPassIcon = v.findViewById(R.id.posh_pass_icon);
                listingHighlightsOverlay = v.findViewById(R.id.listing_highlights_overlay);
                listingVideoIcon = v.findViewById(R.id.listing_video_icon);
                break;
            default:
                break;
        }
    }

    /**
     * Each view below is assigned only when the constructor's type matches its layout.
     */
    private PMTextView messageText;
    private PMTextView closetLink;
    private PMCovershotGlideImageView coverShot;
    private ListingStatusView statusViewLeft;
    private TextView titleView;
    private TextView creatorTextViewt;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView sizeView;
    private TextView nwtTextView;
    private ImageView likeButton;
    private ImageView addToBundleButton;
    private ImageView shareButton;
    private View actionContainer;
    private ImageView poshPassIcon;

    private View listingHighlightsOverlay;
    private ImageView listingVideoIcon;
    /**
     * The home domain formats money, and both domains feed the size display.
     */
    private final Domain homeDomain;
    private final Domain viewingDomain;

    public void update(Object contents, int pos) {
        super.update(contents, pos);
        int type = getItemViewType();
        ListingSummary ls;
        switch (type) {
            case R.layout._dressing_room_my_likes_empty:
                // Unchecked cast: the empty row expects a string map carrying MESSAGE and
                // USER_NAME entries, and a missing key reads as null.
                Map<String, String> hash = (Map<String, String>) contents;
                String message = hash.get("MESSAGE");
                String seller = hash.get("USER_NAME");
                messageText.setText(message);
                if (showClosetLink) { // Show option to shop the seller's closet
                    closetLink.setText(String.format(context.getString(R.string.shop_sellers_closet), seller));
                    closetLink.setPaintFlags(closetLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    closetLink.setVisibility(View.VISIBLE);
                    closetLink.setOnClickListener(closetLinkClickListener);
                } else {
                    // Clearing the listener keeps a recycled row from firing the closet link it
                    // had for an earlier bind.
                    closetLink.setVisibility(View.GONE);
                    closetLink.setOnClickListener(null);
                }

                break;
            case R.layout.listing_summary_item:
                ls =(ListingSummary)contents;
                // A null summary returns before touching any view, so the row keeps whatever it
                // showed last.
                if(ls == null) return;

                // The video icon needs both the global feature flag and a listing video, and the
                // highlights overlay is shown exactly when the icon is.
                boolean shouldShowVideoIcon = false;
                FeatureManager featureManager = FeatureManager.getGlobalFeatureManager();
                if (featureManager.isAppHighlightListingVideoGridEnabled() && ls.hasVideo()) {
                    listingVideoIcon.setVisibility(View.VISIBLE);
                    shouldShowVideoIcon = true;
                } else {
                    listingVideoIcon.setVisibility(View.GONE);
                }

                if (shouldShowVideoIcon) {
                    listingHighlightsOverlay.setVisibility(View.VISIBLE);
                } else {
                    listingHighlightsOverlay.setVisibility(View.GONE);
                }

                creatorTextViewt.setText(context.getString(R.string.by_label) + " " + ls.getUserName());
                loadCovershot(ls, coverShot, statusViewLeft);
                titleView.setText(ls.getTitle());
                Money price = ls.getPriceMoney();
                // The current price is set only when present. A null price leaves the text already
                // in the view. A missing original price clears its view.
                if (price != null) {
                    priceView.setText(MoneyUtilsKt.getWholeNumberDisplay(price, homeDomain));
                }
                Money originalPrice = ls.getOriginalPriceMoney();
                if (originalPrice != null) {
                    originalPriceView.setText(MoneyUtilsKt.getWholeNumberDisplay(originalPrice, homeDomain));
                } else {
                    originalPriceView.setText("");
                }
                ls.getInventory();
                sizeView.setText(context.getString(R.string.size_label, ls.getSizeDisplayString(homeDomain,
                        viewingDomain)));
                Resources res = context.getResources();
                // Only one badge shows, checked in order: a listing flagged both NWT and retail
                // shows the NWT text, and one with none of the three flags hides the badge.
                if (ls.isNWT()) {
                    nwtTextView.setVisibility(View.VISIBLE);
                    nwtTextView.setText(res.getString(R.string.nwt));
                } else if (ls.isRetail()) {
                    nwtTextView.setVisibility(View.VISIBLE);
                    // The boutique and wholesale labels are upper-cased with the default locale.
                    nwtTextView.setText(res.getString(R.string.boutique).toUpperCase());
                } else if (ls.isWholeSale()) {
                    nwtTextView.setVisibility(View.VISIBLE);
                    nwtTextView.setText(res.getString(R.string.wholesale).toUpperCase());
                } else {
                    nwtTextView.setVisibility(View.GONE);
                }

                actionContainer.setVisibility(View.VISIBLE);
                LikeActionHelper.setLikeButton(likeButton, ownerFragment, pos, ls, likeListener);
                // With no buyer set, the bundle button targets the session user's id: a null or
                // empty buyerId falls back, while any non-empty id is passed through unchanged.
                if (TextUtils.isEmpty(buyerId)) {
                    BundleActionHelper.setAddToBundleButton(addToBundleButton, ownerFragment, pos, ls,
                            PMApplicationSession.GetPMSession().getUserId(), addToBoxListener);
                } else {
                    BundleActionHelper.setAddToBundleButton(addToBundleButton, ownerFragment, pos, ls, buyerId,
                            addToBoxListener);
                }
                ShareActionHelper.setShareButton(shareButton, ownerFragment, pos, ls);
                if (ls.isPoshPassEligible()) {
                    poshPassIcon.setVisibility(View.VISIBLE);
                } else {
                    poshPassIcon.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tags the covershot with the listing for its click and tracking handlers, loads its image
     * only when the URL changed, attaches the shared long-press listener and shows the status
     * badge for unavailable listings.
     */
    private void loadCovershot(ListingSummary listingDataObject, PMCovershotGlideImageView covershot, ListingStatusView statusView) {
		/*
		 * Tag the covershot with the listing and the listing id
		 */
        covershot.setTag(listingDataObject);
        // The keyed tag repeats the listing under DATA, so code that reads keyed tags finds it as
        // well as code reading the plain tag.
        covershot.setTag(R.id.DATA, listingDataObject);
        covershot.setTrackingScreenInfo(ownerFragment.getEventScreenInfo());
        covershot.setTrackingProperties(ownerFragment.getEventScreenProperties());
        covershot.setTrackingLabel("listing");
        covershot.setListingId(listingDataObject.getIdAsString());
        String coverUrl = listingDataObject.getSmallCovershot();
        String largeCoverUrl = listingDataObject.getRegularCovershot();
        // Skips the load when the view already shows either the small or the regular URL, so
        // rebinding the same listing does not reload it. Otherwise the small URL is used, falling
        // back to the regular one when the small is null. For example, a view already showing this
        // listing's regular image stays as is even though a small URL exists.
        if (!covershot.getImageURL().equals(coverUrl)
                && !covershot.getImageURL().equals(largeCoverUrl)) {
            if (coverUrl == null) {
                coverUrl = largeCoverUrl;
            }
            covershot.loadImage(coverUrl);
        }
        covershot.setLongClickable(true);
        covershot.setOnLongClickListener(longClickListener);
        final Inventory.ListingStatus listingStatus =
                listingDataObject.getListingStatus();
        // Only sold, sold-out and reserved listings get the badge, which is also passed the
        // make-available time, and bringToFront keeps it drawn above the covershot. Every other
        // status hides it, so a recycled row drops an old badge.
        if (listingStatus == Inventory.ListingStatus.SOLD
                || listingStatus == Inventory.ListingStatus.SOLD_OUT
                || listingStatus == Inventory.ListingStatus.RESERVED) {
            statusView.setVisibility(View.VISIBLE);
            statusView.updateForListing(listingStatus, listingDataObject.getMakeAvailableAt());
            statusView.bringToFront();
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null id means the session user is used during update.
     */
    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setAddToBoxListener(BundleActionHelper.Listener listener) {
        this.addToBoxListener = listener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setShowClosetLink(boolean showClosetLink) {
        this.showClosetLink = showClosetLink;
    }

    public void setClosetLinkClickListener(View.OnClickListener closetLinkClickListener) {
        this.closetLinkClickListener = closetLinkClickListener;
    }

    public void setLikeListener(LikeActionHelper.Listener listener) {
        this.likeListener = listener;
    }
}
