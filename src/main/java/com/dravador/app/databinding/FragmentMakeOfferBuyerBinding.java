/*
 * Wraps an inflated layout whose root is a ScrollView and gives typed access to its required child
 * views. Both inflate overloads end in bind, which looks up every child by ID in a fixed order.
 * Included sub-layouts are wrapped in their own BundleContainerBinding or
 * SelectOfferButtonBinding. If any child is absent, bind throws a NullPointerException naming the
 * first missing ID, so a binding is never built half-filled. After construction all fields are
 * final and refer to views inside the one hierarchy returned by getRoot.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Instances are created only through bind, either directly or via inflate, because the constructor
 * is private. Every public field therefore holds a view that bind found, or a binding built around
 * such a view.
 */
public final class FragmentMakeOfferBuyerBinding implements ViewBinding {
    /**
     * The top of the bound hierarchy, returned by getRoot. bind fills it from the same cast object
     * as offerScroll, so both fields refer to one view.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * A nested binding built by BundleContainerBinding.bind on the included view found under
     * R.id.bundle_image. It is not the raw view itself.
     */
    @NonNull
    public final BundleContainerBinding bundleImage;

    @NonNull
    public final androidx.constraintlayout.widget.Group bundleInfoGroup;

    @NonNull
    public final TextView bundlePrice;

    /**
     * A ConstraintLayout Barrier. It positions against the outer edge of the views it references
     * and has no content of its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier bundlePriceBarrier;

    @NonNull
    public final TextView bundlePriceTitle;

    @NonNull
    public final View buyNowBottomLine;

    @NonNull
    public final TextView buyNowPrice;

    @NonNull
    public final TextView buyNowTitle;

    @NonNull
    public final View buyNowTopLine;

    @NonNull
    public final TextView buyNowUnavailable;

    @NonNull
    public final PMTextView buyerOfferWarning;

    @NonNull
    public final TextView currentPrice;

    @NonNull
    public final FormEditText customOfferAmount;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier imageBottomBarrier;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier imageEndBarrier;

    @NonNull
    public final com.dravador.ui.customviews.PMGlideImageView listingImage;

    /**
     * offerButtonEnd, offerButtonMiddle and offerButtonStart are three separate bindings of the
     * same SelectOfferButtonBinding type, each over a different included view.
     */
    @NonNull
    public final SelectOfferButtonBinding offerButtonEnd;

    @NonNull
    public final SelectOfferButtonBinding offerButtonMiddle;

    @NonNull
    public final SelectOfferButtonBinding offerButtonStart;

    @NonNull
    public final View offerEndLine;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier offerHeaderBarrier;

    @NonNull
    public final View offerHeaderBorder;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout offerInfo;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier offerInfoBarrier;

    @NonNull
    public final TextView offerOr;

    /**
     * Holds the root view itself rather than a looked-up child: bind casts rootView to ScrollView
     * for this field.
     */
    @NonNull
    public final ScrollView offerScroll;

    @NonNull
    public final View offerStartLine;

    @NonNull
    public final TextView offerTitle;

    @NonNull
    public final androidx.constraintlayout.widget.Group quickSelectOfferGroup;

    @NonNull
    public final TextView selectYourOffer;

    @NonNull
    public final TextView sellerDiscountHeader;

    @NonNull
    public final TextView sellerDiscountPrice;

    @NonNull
    public final TextView size;

    /**
     * Stores each argument as given, with no checks. Callers must pass views already confirmed
     * non-null, which bind does before calling.
     */
    private FragmentMakeOfferBuyerBinding(@NonNull ScrollView rootView,
            @NonNull BundleContainerBinding bundleImage,
            @NonNull androidx.constraintlayout.widget.Group bundleInfoGroup,
            @NonNull TextView bundlePrice,
            @NonNull androidx.constraintlayout.widget.Barrier bundlePriceBarrier,
            @NonNull TextView bundlePriceTitle, @NonNull View buyNowBottomLine,
            @NonNull TextView buyNowPrice, @NonNull TextView buyNowTitle,
            @NonNull View buyNowTopLine, @NonNull TextView buyNowUnavailable,
            @NonNull PMTextView buyerOfferWarning, @NonNull TextView currentPrice,
            @NonNull FormEditText customOfferAmount,
            @NonNull androidx.constraintlayout.widget.Barrier imageBottomBarrier,
            @NonNull androidx.constraintlayout.widget.Barrier imageEndBarrier,
            @NonNull com.dravador.ui.customviews.PMGlideImageView listingImage,
            @NonNull SelectOfferButtonBinding offerButtonEnd,
            @NonNull SelectOfferButtonBinding offerButtonMiddle,
            @NonNull SelectOfferButtonBinding offerButtonStart, @NonNull View offerEndLine,
            @NonNull androidx.constraintlayout.widget.Barrier offerHeaderBarrier,
            @NonNull View offerHeaderBorder,
            @NonNull com.google.android.flexbox.FlexboxLayout offerInfo,
            @NonNull androidx.constraintlayout.widget.Barrier offerInfoBarrier,
            @NonNull TextView offerOr, @NonNull ScrollView offerScroll,
            @NonNull View offerStartLine, @NonNull TextView offerTitle,
            @NonNull androidx.constraintlayout.widget.Group quickSelectOfferGroup,
            @NonNull TextView selectYourOffer, @NonNull TextView sellerDiscountHeader,
            @NonNull TextView sellerDiscountPrice, @NonNull TextView size) {
        this.rootView = rootView;
        this.bundleImage = bundleImage;
        this.bundleInfoGroup = bundleInfoGroup;
        this.bundlePrice = bundlePrice;
        this.bundlePriceBarrier = bundlePriceBarrier;
        this.bundlePriceTitle = bundlePriceTitle;
        this.buyNowBottomLine = buyNowBottomLine;
        this.buyNowPrice = buyNowPrice;
        this.buyNowTitle = buyNowTitle;
        this.buyNowTopLine = buyNowTopLine;
        this.buyNowUnavailable = buyNowUnavailable;
        this.buyerOfferWarning = buyerOfferWarning;
        this.currentPrice = currentPrice;
        this.customOfferAmount = customOfferAmount;
        this.imageBottomBarrier = imageBottomBarrier;
        this.imageEndBarrier = imageEndBarrier;
        this.listingImage = listingImage;
        this.offerButtonEnd = offerButtonEnd;
        this.offerButtonMiddle = offerButtonMiddle;
        this.offerButtonStart = offerButtonStart;
        this.offerEndLine = offerEndLine;
        this.offerHeaderBarrier = offerHeaderBarrier;
        this.offerHeaderBorder = offerHeaderBorder;
        this.offerInfo = offerInfo;
        this.offerInfoBarrier = offerInfoBarrier;
        this.offerOr = offerOr;
        this.offerScroll = offerScroll;
        this.offerStartLine = offerStartLine;
        this.offerTitle = offerTitle;
        this.quickSelectOfferGroup = quickSelectOfferGroup;
        this.selectYourOffer = selectYourOffer;
        this.sellerDiscountHeader = sellerDiscountHeader;
        this.sellerDiscountPrice = sellerDiscountPrice;
        this.size = size;
    }

    /**
     * Returns the ScrollView root that bind received, which is the same object as offerScroll.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root gets no layout parameters from
     * any container. The caller must add the root to a parent itself.
     */
    @NonNull
    public static FragmentMakeOfferBuyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it with
     * parent.addView.
     */
    @NonNull
    public static FragmentMakeOfferBuyerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching, even when a parent is given, so the parent only
        // supplies layout parameters during inflation. Attaching happens just below with addView,
        // and bind then runs on the detached-or-attached root the same way.
        View root = inflater.inflate(R.layout.fragment_make_offer_buyer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding are one path: any missing view in the inflated layout surfaces
        // here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Accepts any view, but the root must be a ScrollView or the casts below fail with
     * ClassCastException. Lookups run in a fixed order and stop at the first absent ID. For
     * example, if every view up to R.id.listing_image is present but that one is missing, the
     * block exits with id still set to R.id.listing_image and the later views are never searched.
     */
    @NonNull
    public static FragmentMakeOfferBuyerBinding bind(@NonNull View rootView) {
        // Always holds the ID being searched at the moment a lookup fails, which is why it is
        // assigned before each findChildViewById call. The message after the block relies on that.
        int id;
        // Every failed lookup breaks out of this labeled block to the exception code below it. The
        // only normal exit is the return that builds the binding.
        missingId: {
            id = R.id.bundle_image;
            // Searches below rootView by ID and returns null when nothing matches. That null is
            // the signal used for the required-view check.
            View bundleImage = ViewBindings.findChildViewById(rootView, id);
            if (bundleImage == null) {
                break missingId;
            }
            // The inner binding's own bind runs immediately, so a view missing inside the included
            // layout raises that binding's exception before the outer lookups continue.
            BundleContainerBinding bindingBundleImage = BundleContainerBinding.bind(bundleImage);

            id = R.id.bundle_info_group;
            androidx.constraintlayout.widget.Group bundleInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (bundleInfoGroup == null) {
                break missingId;
            }

            id = R.id.bundle_price;
            TextView bundlePrice = ViewBindings.findChildViewById(rootView, id);
            if (bundlePrice == null) {
                break missingId;
            }

            id = R.id.bundle_price_barrier;
            androidx.constraintlayout.widget.Barrier bundlePriceBarrier = ViewBindings.findChildViewById(rootView, id);
            if (bundlePriceBarrier == null) {
                break missingId;
            }

            id = R.id.bundle_price_title;
            TextView bundlePriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (bundlePriceTitle == null) {
                break missingId;
            }

            id = R.id.buy_now_bottom_line;
            View buyNowBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (buyNowBottomLine == null) {
                break missingId;
            }

            id = R.id.buy_now_price;
            TextView buyNowPrice = ViewBindings.findChildViewById(rootView, id);
            if (buyNowPrice == null) {
                break missingId;
            }

            id = R.id.buy_now_title;
            TextView buyNowTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyNowTitle == null) {
                break missingId;
            }

            id = R.id.buy_now_top_line;
            View buyNowTopLine = ViewBindings.findChildViewById(rootView, id);
            if (buyNowTopLine == null) {
                break missingId;
            }

            id = R.id.buy_now_unavailable;
            TextView buyNowUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (buyNowUnavailable == null) {
                break missingId;
            }

            id = R.id.buyer_offer_warning;
            PMTextView buyerOfferWarning = ViewBindings.findChildViewById(rootView, id);
            if (buyerOfferWarning == null) {
                break missingId;
            }

            id = R.id.current_price;
            TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
            if (currentPrice == null) {
                break missingId;
            }

            id = R.id.custom_offer_amount;
            FormEditText customOfferAmount = ViewBindings.findChildViewById(rootView, id);
            if (customOfferAmount == null) {
                break missingId;
            }

            id = R.id.image_bottom_barrier;
            androidx.constraintlayout.widget.Barrier imageBottomBarrier = ViewBindings.findChildViewById(rootView, id);
            if (imageBottomBarrier == null) {
                break missingId;
            }

            id = R.id.image_end_barrier;
            androidx.constraintlayout.widget.Barrier imageEndBarrier = ViewBindings.findChildViewById(rootView, id);
            if (imageEndBarrier == null) {
                break missingId;
            }

            id = R.id.listing_image;
            com.dravador.ui.customviews.PMGlideImageView listingImage = ViewBindings.findChildViewById(rootView, id);
            if (listingImage == null) {
                break missingId;
            }

            id = R.id.offer_button_end;
            // Found as a plain View because only the nested binding is kept. Its type is fixed by
            // SelectOfferButtonBinding.bind, not here.
            View offerButtonEnd = ViewBindings.findChildViewById(rootView, id);
            if (offerButtonEnd == null) {
                break missingId;
            }
            // Each offer button gets a separate bind call on its own included view. The three
            // lookups use distinct IDs, so the bindings never share a view.
            SelectOfferButtonBinding bindingOfferButtonEnd = SelectOfferButtonBinding.bind(offerButtonEnd);

            id = R.id.offer_button_middle;
            View offerButtonMiddle = ViewBindings.findChildViewById(rootView, id);
            if (offerButtonMiddle == null) {
                break missingId;
            }
            SelectOfferButtonBinding bindingOfferButtonMiddle = SelectOfferButtonBinding.bind(offerButtonMiddle);

            id = R.id.offer_button_start;
            View offerButtonStart = ViewBindings.findChildViewById(rootView, id);
            if (offerButtonStart == null) {
                break missingId;
            }
            SelectOfferButtonBinding bindingOfferButtonStart = SelectOfferButtonBinding.bind(offerButtonStart);

            id = R.id.offer_end_line;
            View offerEndLine = ViewBindings.findChildViewById(rootView, id);
            if (offerEndLine == null) {
                break missingId;
            }

            id = R.id.offer_header_barrier;
            androidx.constraintlayout.widget.Barrier offerHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
            if (offerHeaderBarrier == null) {
                break missingId;
            }

            id = R.id.offer_header_border;
            View offerHeaderBorder = ViewBindings.findChildViewById(rootView, id);
            if (offerHeaderBorder == null) {
                break missingId;
            }

            id = R.id.offer_info;
            com.google.android.flexbox.FlexboxLayout offerInfo = ViewBindings.findChildViewById(rootView, id);
            if (offerInfo == null) {
                break missingId;
            }

            id = R.id.offer_info_barrier;
            androidx.constraintlayout.widget.Barrier offerInfoBarrier = ViewBindings.findChildViewById(rootView, id);
            if (offerInfoBarrier == null) {
                break missingId;
            }

            id = R.id.offer_or;
            TextView offerOr = ViewBindings.findChildViewById(rootView, id);
            if (offerOr == null) {
                break missingId;
            }

            // Uses the root itself without a lookup, so this step can never break to the
            // missing-ID path. It fails only through the cast if the root is not a ScrollView.
            ScrollView offerScroll = (ScrollView) rootView;

            id = R.id.offer_start_line;
            View offerStartLine = ViewBindings.findChildViewById(rootView, id);
            if (offerStartLine == null) {
                break missingId;
            }

            id = R.id.offer_title;
            TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
            if (offerTitle == null) {
                break missingId;
            }

            id = R.id.quick_select_offer_group;
            androidx.constraintlayout.widget.Group quickSelectOfferGroup = ViewBindings.findChildViewById(rootView, id);
            if (quickSelectOfferGroup == null) {
                break missingId;
            }

            id = R.id.select_your_offer;
            TextView selectYourOffer = ViewBindings.findChildViewById(rootView, id);
            if (selectYourOffer == null) {
                break missingId;
            }

            id = R.id.seller_discount_header;
            TextView sellerDiscountHeader = ViewBindings.findChildViewById(rootView, id);
            if (sellerDiscountHeader == null) {
                break missingId;
            }

            id = R.id.seller_discount_price;
            TextView sellerDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (sellerDiscountPrice == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a non-null view. The constructor can
            // therefore take all arguments as non-null without checking again.
            return new FragmentMakeOfferBuyerBinding((ScrollView) rootView, bindingBundleImage,
                    bundleInfoGroup, bundlePrice, bundlePriceBarrier, bundlePriceTitle,
                    buyNowBottomLine, buyNowPrice, buyNowTitle, buyNowTopLine, buyNowUnavailable,
                    buyerOfferWarning, currentPrice, customOfferAmount, imageBottomBarrier,
                    imageEndBarrier, listingImage, bindingOfferButtonEnd, bindingOfferButtonMiddle,
                    bindingOfferButtonStart, offerEndLine, offerHeaderBarrier, offerHeaderBorder,
                    offerInfo, offerInfoBarrier, offerOr, offerScroll, offerStartLine, offerTitle,
                    quickSelectOfferGroup, selectYourOffer, sellerDiscountHeader,
                    sellerDiscountPrice, size);
        }
        // Resources.getResourceName turns the failing numeric ID into its readable
        // package:type/entry form. If offer_title were the first missing view, the message would
        // end with the package name followed by :id/offer_title.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view in lookup order. If several views are missing,
        // fixing this one may reveal the next on a later call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
