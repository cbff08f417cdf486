/*
 * Binds a listing footer in a feed: title, current and struck-through original price, size, brand,
 * condition, description, likes, comments and like, comment and share actions. The constructor
 * looks up every view once and wires the action listeners. render reads the first content element
 * of the item at the position as a ListingSocial and fills the views. It hides the brand,
 * condition and likes rows when they have nothing to show. The listing is then stored as tag on
 * each action view, tying the fixed listeners to the current bind.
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

public class PMFeedViewHolderFooterLegacy extends PMFeedViewHolderFooter {

    TextView titleView;
    SearchFilterTextView nwtTextView;
    TextView priceView;
    TextView originalPriceView;
    SearchFilterTextView sizeView;
    SearchFilterTextView brandView;
    TextView likesText;
    ImageView likeIcon;
    TextView descriptionView;


    LinearLayout likesLayout;
    PMTextView likesView;
    LinearLayout listingActions;
    LinearLayout likeButton;
    LinearLayout commentButton;
    LinearLayout shareButton;
    LinearLayout commentLayout1;
    LinearLayout commentLayout2;
    PMAvataarGlideImageView commenterAvataar1;
    PMAvataarGlideImageView commenterAvataar2;
    PMTextView comment1;
    PMTextView comment2;
    PMTextView allCommentsView;
    View separator2;

    /**
     * All lookups run against container, so the layout must hold every id used here or a later
     * call on a missing view fails.
     */
    public PMFeedViewHolderFooterLegacy(ViewGroup container, PMFeedUnitAdapter adapter, int viewId, Domain domain) {
        super(container, adapter, viewId, domain);

        titleView    = (TextView) container.findViewById(R.id.titleView);

        nwtTextView  = (SearchFilterTextView) container.findViewById(R.id.nwtTextView);
        priceView    = (TextView) container.findViewById(R.id.priceView);
        originalPriceView    = (TextView) container.findViewById(R.id.originalPriceView);
        // Strike through the original price.
        originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() |        Paint.STRIKE_THRU_TEXT_FLAG);

        sizeView     = (SearchFilterTextView) container.findViewById(R.id.sizeView);
        brandView    = (SearchFilterTextView) container.findViewById(R.id.brandView);
        likesText    = (TextView) container.findViewById(R.id.listing_details_action_like_Label);
        likeIcon     = (ImageView) container.findViewById(R.id.listing_details_action_like_icon);
        descriptionView = (TextView) container.findViewById(R.id.descriptionView);
        // Descriptions are capped at two lines, ending in an ellipsis when longer.
        descriptionView.setMaxLines(2);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);


        likesLayout = (LinearLayout) container.findViewById(R.id.listingLikes);
        likesView   = (PMTextView) likesLayout.findViewById(R.id.likesView);
        listingActions = (LinearLayout) container.findViewById(R.id.listingActions);
        likeButton = (LinearLayout)listingActions.findViewById(R.id.listing_details_action_like);
        commentButton = (LinearLayout)listingActions.findViewById(R.id.listing_details_action_comment);
        shareButton = (LinearLayout)listingActions.findViewById(R.id.listing_details_action_share);
        commentLayout1 = (LinearLayout) container.findViewById(R.id.commentHolderLayout1);
        commentLayout2 = (LinearLayout) container.findViewById(R.id.commentHolderLayout2);
        // Both comment rows reuse the same child ids, so each avatar and comment view is searched
        // inside its own row layout.
        commenterAvataar1 = (PMAvataarGlideImageView) commentLayout1.findViewById(R.id.commenterAvataar);
        commenterAvataar2 = (PMAvataarGlideImageView) commentLayout2.findViewById(R.id.commenterAvataar);
        comment1 = (PMTextView) commentLayout1.findViewById(R.id.commentView);
        comment2 = (PMTextView) commentLayout2.findViewById(R.id.commentView);
        allCommentsView = (PMTextView) container.findViewById(R.id.allCommentsView);

        // The three filter views all take the owner fragment's local experience.
        nwtTextView.setLocalExp(adapter.ownerFragment.getLocalExperience());
        sizeView.setLocalExp(adapter.ownerFragment.getLocalExperience());
        brandView.setLocalExp(adapter.ownerFragment.getLocalExperience());

        separator2 = container.findViewById(R.id.separator2);



        // Listeners are set once here; render only swaps the listing tag they read from.
        commentButton.setOnClickListener(commentButtonListener);
        likeButton.setOnClickListener(likeButtonListener);
        shareButton.setOnClickListener(shareButtonListener);

    }

    @Override
    public void render(final int position) {
        super.render(position);
        // The item must be a FeedItem whose element 0 is a ListingSocial.
        FeedItem fi = (FeedItem) adapter.getItem(position);
        ListingSocial ls = fi.getContentFromIndex(0, ListingSocial.class);
        String title = ls.getTitle();
        titleView.setText(title);

        // Each price view shows its money value, or is cleared when the value is null.
        Money wm = ls.getPriceMoney();
        if (wm!=null) {
            // A null price clears the view so no value from a previous bind remains.
            priceView.setText(MoneyUtilsKt.getWholeNumberDisplay(wm , homeDomain));
        } else {
            priceView.setText("");
        }

        wm = ls.getOriginalPriceMoney();
        if (wm!=null) {
            originalPriceView.setText(MoneyUtilsKt.getWholeNumberDisplay(wm , homeDomain));
        } else {
            originalPriceView.setText("");
        }

        // The label is formatted from the size for homeDomain and the listing's origin domain, and
        // the view is put in size launch mode.
        sizeView.setText(getContext().getString(R.string.size_label, ls.getSizeDisplayString(homeDomain,ls.getOriginDomain())));
        sizeView.setLaunchMode(SearchFilterTextView.MODE.SIZE);
        sizeView.setDepartment(ls.getDepartment());
        sizeView.setCategory(ls.getCategoryId());
        sizeView.setParentScreenNameForAnalytics("feed");

        String brand = ls.getBrand();
        // A null or empty brand hides both the brand view and separator2; the text is still set
        // below.
        if (TextUtils.isEmpty(brand)) {
            brandView.setVisibility(View.GONE);
            separator2.setVisibility(View.GONE);
        }
        else {
            brandView.setVisibility(View.VISIBLE);
            separator2.setVisibility(View.VISIBLE);
        }

        brandView.setText(brand);
         brandView.setLaunchMode(SearchFilterTextView.MODE.BRAND);
        brandView.setParentScreenNameForAnalytics("feed");

        descriptionView.setVisibility(View.VISIBLE);
        descriptionView.setText(ls.getDescription());

        // Department and category are set again, this time with the subcategory list.
        sizeView.setDepartment(ls.getDepartment());
        sizeView.setCategory(ls.getCategoryId());
        sizeView.setSubCategoryList(ls.getSubCategoryList());

        CharSequence size = ls.getSizeDisplayString(homeDomain, ls.getOriginDomain());

        // A null size becomes "" so setSize always gets a string.
        if (size == null) {
            size = "";
        }


        // Multi-item inventory makes the size label unclickable and gray; otherwise it is
        // clickable and burgundy. getInventory must not return null.
        if (ls.getInventory().multi_item) {
            sizeView.setClickable(false);
            sizeView.setTextColor(getContext().getResources().getColor(R.color.textColorGray));
        }
        else {
            sizeView.setClickable(true);
            sizeView.setTextColor(getContext().getResources().getColor(R.color.textColorLightBurgundy));
        }

        sizeView.setSize(size.toString());



        nwtTextView.setLaunchMode(SearchFilterTextView.MODE.CONDITION);
        // The condition view appears only for NWT listings. It takes the category label, where
        // sizeView takes the category id.
        if (ls.isNWT()) {
            nwtTextView.setVisibility(View.VISIBLE);
            nwtTextView.setNWTConditionFlag(true);
            nwtTextView.setDepartment(ls.getDepartment());
            nwtTextView.setCategory(ls.getCategoryLabel());
            nwtTextView.setSubCategoryList(ls.getSubCategoryList());
        }
        else {
            nwtTextView.setVisibility(View.GONE);
        }
        int likes = ls.getTotalLikes();
        // Zero or negative likes hide the likes row.
        if (likes > 0) {
            likesLayout.setVisibility(View.VISIBLE);
            likesView.setLikesMessage(ls.getLikes(), likes, ls.getIdAsString());
        } else {
            likesLayout.setVisibility(View.GONE);
        }



        addComments(getContext(), ls);
        setLikeButtonState(likesText, likeIcon, ls.getListingLikeStatus());

        // Each action view and the all-comments view carries the listing of this bind.
        likeButton.setTag(ls);
        shareButton.setTag(ls);
        commentButton.setTag(ls);
        allCommentsView.setTag(ls);

    }
}
