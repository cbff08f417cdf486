/*
 * Holds typed references to the eight child views of the pricing_summary_item layout: title,
 * description and price text, the price label icon and its container, a content layout and two
 * plain divider views. Every inflate path goes through bind, which looks the children up in a
 * fixed order and keeps the current id in a local, so the failure message can name the first one
 * not found. Only when every lookup succeeds does it cast the root to LinearLayout and build the
 * object, so every public field is non-null once constructed.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PricingSummaryItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the root
     * to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottomBorder;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PMTextView descriptionView;

    @NonNull
    public final RelativeLayout priceLabelContainer;

    @NonNull
    public final PMGlideImageView priceLabelIcon;

    @NonNull
    public final PMTextView priceTextView;

    @NonNull
    public final PMTextView pricingTitleView;

    @NonNull
    public final View separatorView;

    private PricingSummaryItemBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomBorder, @NonNull LinearLayout contentLayout,
            @NonNull PMTextView descriptionView, @NonNull RelativeLayout priceLabelContainer,
            @NonNull PMGlideImageView priceLabelIcon, @NonNull PMTextView priceTextView,
            @NonNull PMTextView pricingTitleView, @NonNull View separatorView) {
        this.rootView = rootView;
        this.bottomBorder = bottomBorder;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.priceLabelContainer = priceLabelContainer;
        this.priceLabelIcon = priceLabelIcon;
        this.priceTextView = priceTextView;
        this.pricingTitleView = pricingTitleView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PricingSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PricingSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching LayoutParams; attaching is
        // done separately below, and bind runs on the root in either case.
        View root = inflater.inflate(R.layout.pricing_summary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PricingSummaryItemBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id whose view was
        // not found; e.g. with both descriptionView and separatorView absent, the checks stop at
        // descriptionView and only that one is reported.
        int id;
        missingId: {
            id = R.id.bottomBorder;
            // bottomBorder and separatorView are kept as plain View, so any widget type under
            // those ids is accepted.
            View bottomBorder = ViewBindings.findChildViewById(rootView, id);
            if (bottomBorder == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            PMTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.price_label_container;
            RelativeLayout priceLabelContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceLabelContainer == null) {
                break missingId;
            }

            id = R.id.price_label_icon;
            PMGlideImageView priceLabelIcon = ViewBindings.findChildViewById(rootView, id);
            if (priceLabelIcon == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            PMTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.pricingTitleView;
            PMTextView pricingTitleView = ViewBindings.findChildViewById(rootView, id);
            if (pricingTitleView == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout; it is
            // reached only after all eight lookups succeed.
            return new PricingSummaryItemBinding((LinearLayout) rootView, bottomBorder,
                    contentLayout, descriptionView, priceLabelContainer, priceLabelIcon,
                    priceTextView, pricingTitleView, separatorView);
        }
        // Reached only through a break; the message carries the full resource name of the first id
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
