/*
 * Gives typed access to the my_interactions_fragment layout: a LinearLayout root holding one
 * required PMListView. inflate builds the tree and passes it to bind. bind throws, naming
 * shop_feed, if that view is absent, so a constructed binding never holds null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMListView;

public final class MyInteractionsFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the shop_feed id. The binding only stores the reference and configures nothing on
     * it.
     */
    @NonNull
    public final PMListView shopFeed;

    private MyInteractionsFragmentBinding(@NonNull LinearLayout rootView,
        @NonNull PMListView shopFeed) {
        this.rootView = rootView;
        this.shopFeed = shopFeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyInteractionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyInteractionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. Attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.my_interactions_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyInteractionsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends a failed lookup to the throw after it, while success returns
        // from inside the block.
        missingId: {
            id = R.id.shop_feed;
            PMListView shopFeed = ViewBindings.findChildViewById(rootView, id);
            if (shopFeed == null) {
                break missingId;
            }

            return new MyInteractionsFragmentBinding((LinearLayout) rootView, shopFeed);
        }
        // getResourceName converts the missing int id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
