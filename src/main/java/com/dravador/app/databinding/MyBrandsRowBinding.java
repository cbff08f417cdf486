/*
 * Gives typed access to the my_brands_row layout: a LinearLayout root holding one required
 * TextView. inflate builds the tree and delegates to bind. bind throws, naming my_brands_label,
 * when that child is absent, so a constructed binding never holds null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class MyBrandsRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView myBrandsLabel;

    private MyBrandsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView myBrandsLabel) {
        this.rootView = rootView;
        this.myBrandsLabel = myBrandsLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyBrandsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyBrandsRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. When attachment is requested, addView below does
        // it, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.my_brands_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup, the labeled block exists only to route a null result to the shared
     * throw below; success returns from inside the block.
     */
    @NonNull
    public static MyBrandsRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.my_brands_label;
            TextView myBrandsLabel = ViewBindings.findChildViewById(rootView, id);
            if (myBrandsLabel == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown
            // here.
            return new MyBrandsRowBinding((LinearLayout) rootView, myBrandsLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
