/*
 * Gives typed access to the views of the my_brand_picker_fragment layout, whose root is a
 * ScrollView. inflate builds the tree and hands it to bind. bind looks up four children by id and
 * takes the scroll view reference from the root itself. A missing child makes bind throw with the
 * name of the first id not found, so a constructed binding has every reference set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class MyBrandPickerFragmentBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final PMTextView brandInfoText;

    @NonNull
    public final LinearLayout noBrandsContainer;

    @NonNull
    public final ScrollView suggestedBrandPickerScrollView;

    @NonNull
    public final LinearLayout suggestedBrandsContainer;

    @NonNull
    public final PMTextView viewAllBrands;

    /**
     * bind passes the same object as rootView and as suggestedBrandPickerScrollView, so both
     * fields point at one ScrollView.
     */
    private MyBrandPickerFragmentBinding(@NonNull ScrollView rootView,
        @NonNull PMTextView brandInfoText, @NonNull LinearLayout noBrandsContainer,
        @NonNull ScrollView suggestedBrandPickerScrollView,
        @NonNull LinearLayout suggestedBrandsContainer, @NonNull PMTextView viewAllBrands) {
        this.rootView = rootView;
        this.brandInfoText = brandInfoText;
        this.noBrandsContainer = noBrandsContainer;
        this.suggestedBrandPickerScrollView = suggestedBrandPickerScrollView;
        this.suggestedBrandsContainer = suggestedBrandsContainer;
        this.viewAllBrands = viewAllBrands;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBrandPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBrandPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is done separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_brand_picker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ScrollView: it is cast twice below, and any other type fails with
     * ClassCastException instead of the missing-id exception.
     */
    @NonNull
    public static MyBrandPickerFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.brand_info_text;
            PMTextView brandInfoText = ViewBindings.findChildViewById(rootView, id);
            if (brandInfoText == null) {
                break missingId;
            }

            id = R.id.noBrandsContainer;
            LinearLayout noBrandsContainer = ViewBindings.findChildViewById(rootView, id);
            if (noBrandsContainer == null) {
                break missingId;
            }

            // The root itself is the suggested brand picker scroll view.
            ScrollView suggestedBrandPickerScrollView = (ScrollView) rootView;

            // The scroll view step has no id check, so no failure can name it. Until this
            // assignment, id still holds the noBrandsContainer id from the lookup before.
            id = R.id.suggestedBrandsContainer;
            LinearLayout suggestedBrandsContainer = ViewBindings.findChildViewById(rootView, id);
            if (suggestedBrandsContainer == null) {
                break missingId;
            }

            id = R.id.view_all_brands;
            PMTextView viewAllBrands = ViewBindings.findChildViewById(rootView, id);
            if (viewAllBrands == null) {
                break missingId;
            }

            return new MyBrandPickerFragmentBinding((ScrollView) rootView, brandInfoText,
                noBrandsContainer, suggestedBrandPickerScrollView, suggestedBrandsContainer,
                viewAllBrands);
        }
        // Reports the first missing id in lookup order. For example, if brand_info_text is absent,
        // the name ends in id/brand_info_text and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
