/*
 * Wraps the price_range_item_new layout so callers reach its label and selected indicator as typed
 * fields instead of repeated lookups. Each inflate overload ends in bind, which finds both
 * children under the root, casts the root to LinearLayout and builds the holder. If either child
 * is absent, bind throws rather than returning a partial object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PriceRangeItemNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final ImageView priceSelectedIndicator;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private PriceRangeItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView priceLabel,
            @NonNull ImageView priceSelectedIndicator) {
        this.rootView = rootView;
        this.priceLabel = priceLabel;
        this.priceSelectedIndicator = priceSelectedIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceRangeItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to turn them into
        // LayoutParams, so the caller sets them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PriceRangeItemNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, passing parent only so its
        // LayoutParams are applied; addView then attaches. A true attachToParent with a null
        // parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.price_range_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceRangeItemNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.price_label;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.price_selected_indicator;
            ImageView priceSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (priceSelectedIndicator == null) {
                break missingId;
            }

            return new PriceRangeItemNewBinding((LinearLayout) rootView, priceLabel,
                    priceSelectedIndicator);
        }
        // This gives a full name such as "com.dravador.app:id/price_label", which makes the
        // missing view identifiable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
