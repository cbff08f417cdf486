/*
 * Binds the promo_banner_item layout, a RelativeLayout root holding a promo image and a promo
 * text. One public field, promoBanner, is the root view itself, so bind takes it by cast and looks
 * up only the image and text by id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PromoBannerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; set in bind from the cast root, not from an id lookup.
     */
    @NonNull
    public final RelativeLayout promoBanner;

    @NonNull
    public final PMGlideImageView promoImage;

    @NonNull
    public final PMTextView promoText;

    private PromoBannerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout promoBanner, @NonNull PMGlideImageView promoImage,
            @NonNull PMTextView promoText) {
        this.rootView = rootView;
        this.promoBanner = promoBanner;
        this.promoImage = promoImage;
        this.promoText = promoText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies LayoutParams only; attaching happens through addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.promo_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoBannerItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even if both children exist.
        RelativeLayout promoBanner = (RelativeLayout) rootView;

        int id;
        missingId: {
            id = R.id.promo_image;
            PMGlideImageView promoImage = ViewBindings.findChildViewById(rootView, id);
            if (promoImage == null) {
                break missingId;
            }

            id = R.id.promo_text;
            PMTextView promoText = ViewBindings.findChildViewById(rootView, id);
            if (promoText == null) {
                break missingId;
            }

            return new PromoBannerItemBinding((RelativeLayout) rootView, promoBanner, promoImage,
                    promoText);
        }
        // Reached when promo_image or promo_text is absent; since the image is checked first, it
        // is the one named if both are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
