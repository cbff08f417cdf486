/*
 * Binds a listing footer: title, price and struck-through original price, size, brand and
 * condition filter chips, like and comment counts, like/comment/share buttons and a
 * pass-eligibility icon. The constructor finds the views, sets the strike-through once, gives each
 * chip the owner fragment's local experience and attaches the shared click listeners from the base
 * class. render reads the item's first content entry as a ListingSocial and sets text and
 * visibility on the views each bind. The button and count listeners find their listing through the
 * ListingSocial stored as each view's tag.
 */
package com.dravador.data_model.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.ListingSocial;
import com.dravador.data_model.models.Money;
import com.dravador.ui.customviews.PMAvataarGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.SearchFilterTextView;
import com.dravador.utils.MoneyUtilsKt;

public class PMFeedViewHolderFooterWithSocialActions extends PMFeedViewHolderFooter {
    TextView titleView, priceView, originalPriceView;
    SearchFilterTextView nwtTextView, sizeView, brandView;

    TextView likesCount , likesText, commentsCount;
    LinearLayout likesLayout, likeButton,  commentButton,  shareButton;
    LinearLayout commentLayout1, commentLayout2, listingActions;

    PMAvataarGlideImageView commenterAvataar1, commenterAvataar2;
    PMTextView comment1, comment2;
    PMTextView allCommentsView;
    ImageView likeIcon;
    ImageView poshPassImageView;
    View separator2;

    public PMFeedViewHolderFooterWithSocialActions(ViewGroup view, PMFeedUnitAdapter adapter, int viewtype, Domain homeDomain) {
        super(view, adapter, viewtype, homeDomain);

        titleView  = view.findViewById(R.id.titleView);
        nwtTextView = view.findViewById(R.id.nwtTextView);
        poshPassImageView = view.findViewById(R.id.posh_pass_icon);
        priceView = view.findViewById(R.id.priceView);
        originalPriceView = view.findViewById(R.id.originalPriceView);
        // The strike-through bit is ORed into the existing paint flags once here and persists
        // across rebinds, so the original price always appears struck through.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        sizeView = view.findViewById(R.id.sizeView);
        separator2 = view.findViewById(R.id.separator2);
        brandView = view.findViewById(R.id.brandView);
        likesText = view.findViewById(R.id.listing_details_action_like_Label);
        likeIcon = view.findViewById(R.id.listing_details_action_like_icon);

        likesLayout = view.findViewById(R.id.listingLikes);
        // The counts are looked up inside likesLayout and the buttons inside listingActions, so
        // each lookup is scoped to its container.
        likesCount = likesLayout.findViewById(R.id.likesCount);
        commentsCount = likesLayout.findViewById(R.id.commentsCount);
        listingActions = view.findViewById(R.id.listingActions);

        likeButton = listingActions.findViewById(R.id.listing_details_action_like);
        commentButton = listingActions.findViewById(R.id.listing_details_action_comment);
        shareButton = listingActions.findViewById(R.id.listing_details_action_share);

        commentLayout1 = view.findViewById(R.id.commentHolderLayout1);
        commentLayout2 = view.findViewById(R.id.commentHolderLayout2);
        // Both comment holders reuse the same child ids, so each lookup has to be scoped to its
        // own holder to get the right view.
        commenterAvataar1 = commentLayout1.findViewById(R.id.commenterAvataar);
        commenterAvataar2 = commentLayout2.findViewById(R.id.commenterAvataar);
        comment1 = commentLayout1.findViewById(R.id.commentView);
        comment2 = commentLayout2.findViewById(R.id.commentView);
        allCommentsView = view.findViewById(R.id.allCommentsView);

        // The chips receive the owner fragment's local experience only at construction; render
        // does not set it again.
        nwtTextView.setLocalExp(adapter.ownerFragment.getLocalExperience());
        sizeView.setLocalExp(adapter.ownerFragment.getLocalExperience());
        brandView.setLocalExp(adapter.ownerFragment.getLocalExperience());

        // The listeners are attached once; which listing they act on comes from the tag render
        // sets on each button.
        commentButton.setOnClickListener(commentButtonListener);
        likeButton.setOnClickListener(likeButtonListener);
        shareButton.setOnClickListener(shareButtonListener);
    }


    public void render(final int position) {
        super.render(position);
        final FeedItem feedItem = (FeedItem) adapter.getItem(position);
        // The first content entry is taken as the listing and dereferenced immediately, so render
        // requires it to be present and of type ListingSocial.
        final ListingSocial listingSocial = feedItem.getContentFromIndex(0, ListingSocial.class);

        titleView.setText(listingSocial.getTitle());
        Money priceMoney = listingSocial.getPriceMoney();
        // A missing price clears the view to an empty string, so a recycled holder does not keep
        // the previous listing's price.
        if (priceMoney != null)
            priceView.setText(MoneyUtilsKt.getWholeNumberDisplay(priceMoney, homeDomain));
        else
            priceView.setText("");

        Money origPriceMoney = listingSocial.getOriginalPriceMoney();
        if (origPriceMoney != null)
            originalPriceView.setText(MoneyUtilsKt.getWholeNumberDisplay(origPriceMoney, homeDomain));
        else
            originalPriceView.setText("");
        // The chip shows the size inside the size_label string; the bare size string is fetched
        // again below and passed to setSize separately.
        sizeView.setText(getContext().getString(R.string.size_label, listingSocial.getSizeDisplayString(homeDomain, listingSocial.getOriginDomain())));
        sizeView.setLaunchMode(SearchFilterTextView.MODE.SIZE);

        String brand = listingSocial.getBrand();

        // A null or empty brand hides both the brand chip and separator2; setText still runs with
        // that value.
        if(TextUtils.isEmpty(brand)){
            brandView.setVisibility(View.GONE);
            separator2.setVisibility(View.GONE);
        }else{
            brandView.setVisibility(View.VISIBLE);
            separator2.setVisibility(View.VISIBLE);
        }
        brandView.setText(brand);
        sizeView.setDepartment(listingSocial.getDepartment());
        sizeView.setCategory(listingSocial.getCategoryId());
        sizeView.setSubCategoryList(listingSocial.getSubCategoryList());
        String size = "";
        // A null size display string leaves size as "", which is what setSize then receives.
        CharSequence sizeCs = listingSocial.getSizeDisplayString(homeDomain, listingSocial.getOriginDomain());
        if(sizeCs != null)
            size = sizeCs.toString();

        /**
         * For multi item listings the size box is not clickable and is shown in gray
         * instead of burgundy.
         **/

        if(listingSocial.getInventory().multi_item) {
            sizeView.setClickable(false);
            sizeView.setTextColor(getContext().getResources().getColor(R.color.textColorGray));
        } else {
            sizeView.setClickable(true);
            sizeView.setTextColor(getContext().getResources().getColor(R.color.textColorLightBurgundy));
        }

        sizeView.setSize(size);
        sizeView.setParentScreenNameForAnalytics("feed");

        brandView.setBrand(listingSocial.getBrand());
        brandView.setLaunchMode(SearchFilterTextView.MODE.BRAND);
        brandView.setParentScreenNameForAnalytics("feed");

        // The launch mode is set before the branches. Retail is checked first, so a listing that
        // is both retail and NWT shows the uppercase boutique label instead of NWT. The retail
        // branch sets no department.
        nwtTextView.setLaunchMode(SearchFilterTextView.MODE.CONDITION);
        if(listingSocial.isRetail()) {
            nwtTextView.setVisibility(View.VISIBLE);
            nwtTextView.setRetailConditionFlag(true);
            nwtTextView.setCategory(listingSocial.getCategoryId());
            nwtTextView.setSubCategoryList(listingSocial.getSubCategoryList());
            String boutiqueString = getContext().getString(R.string.boutique);
            // toUpperCase uses the default locale of the device.
            nwtTextView.setText(boutiqueString.toUpperCase());
        } else if(listingSocial.isNWT()) {
            nwtTextView.setVisibility(View.VISIBLE);
            nwtTextView.setNWTConditionFlag(true);
            nwtTextView.setDepartment(listingSocial.getDepartment());
            nwtTextView.setCategory(listingSocial.getCategoryId());
            nwtTextView.setSubCategoryList(listingSocial.getSubCategoryList());
            nwtTextView.setText(R.string.nwt);
        } else {
            nwtTextView.setVisibility(View.GONE);
        }

        likesLayout.setVisibility(View.VISIBLE);

        // The singular word is used only for exactly 1. For example, 0 gives "0 likes", 1 gives "1
        // like" and 5 gives "5 likes"; the zero branch produces the same text as the plural
        // branch.
        int totalLikes = listingSocial.getTotalLikes();
        if (totalLikes > 0) {
            if (totalLikes == 1) {
                likesCount.setText(Integer.toString(totalLikes) + " " + getContext().getString(R.string.like));
            } else {
                likesCount.setText(Integer.toString(totalLikes) + " " + getContext().getString(R.string.likes));
            }
        } else {
            likesCount.setText(Integer.toString(totalLikes) + " " + getContext().getString(R.string.likes));
        }

        // The listing is stored as the tag so viewLikesListener can tell which listing was tapped.
        likesCount.setTag(listingSocial);
        likesCount.setOnClickListener(viewLikesListener);

        // Comment count wording follows the same rule as likes: 1 gives "1 comment", while 0 or
        // more than 1 uses the plural.
        int totalComments = listingSocial.getTotalComments();
        if (totalComments > 0) {
            if (totalComments == 1) {
                commentsCount.setText(Integer.toString(totalComments) + " " + getContext().getString(R.string.comment));
            } else {
                commentsCount.setText(Integer.toString(totalComments) + " " + getContext().getString(R.string.comments));
            }
        } else {
            commentsCount.setText(Integer.toString(totalComments) + " " + getContext().getString(R.string.comments));
        }
        commentsCount.setTag(listingSocial);
        // Tapping the comment count goes through viewDetailsListener, which also reads the listing
        // from the tag.
        commentsCount.setOnClickListener(viewDetailsListener);
        // The like label and icon are set from the listing's current like status on each bind.
        setLikeButtonState(likesText, likeIcon, listingSocial.getListingLikeStatus());

        // Both comment preview holders are hidden on every bind; nothing in this render fills
        // them.
        commentLayout1.setVisibility(View.GONE);
        commentLayout2.setVisibility(View.GONE);

        // Each button carries the listing as its plain tag for the click listener, plus tracking
        // tags from setTag with position 0, the feed item and no action.
        likeButton.setTag(listingSocial);
        setTag(likeButton, 0, feedItem, null);
        shareButton.setTag(listingSocial);
        setTag(shareButton, 0, feedItem, null);
        commentButton.setTag(listingSocial);
        setTag(commentButton, 0, feedItem, null);
        // The pass icon is shown only for eligible listings and hidden otherwise, so a recycled
        // holder does not keep the previous state.
        if(listingSocial.isPoshPassEligible()) {
            poshPassImageView.setVisibility(View.VISIBLE);
        } else {
            poshPassImageView.setVisibility(View.GONE);
        }

    }
}
