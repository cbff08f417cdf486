/*
 * Gives typed access to the views of the dialog_progress layout. Both inflate overloads create the
 * view tree and hand it to bind. bind looks up the message TextView, the inner LinearLayout and
 * the ProgressBar by id, and treats the root as a MaterialCardView. If any required child is
 * absent, bind throws and names the first missing id, so a layout edit that drops or renames one
 * fails at bind time.
 */
package com.dravador.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravador.core.R;

public final class DialogProgressBinding implements ViewBinding {
    private final MaterialCardView rootView;

    @NonNull
    public final TextView customMessage;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ProgressBar progressBar;

    private DialogProgressBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView customMessage,
            @NonNull LinearLayout layoutRoot,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.customMessage = customMessage;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and only added by hand afterwards, while the
        // parent still supplies layout params. attachToParent true therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the id that was not found.
        // For example, if layout_root is absent, id stays R.id.layout_root and the exception
        // message names it.
        int id = R.id.custom_message;
        TextView customMessage = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (customMessage != null) {
            id = R.id.layout_root;
            LinearLayout layoutRoot = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // The cast requires the passed root itself to be a MaterialCardView, otherwise
                    // it throws ClassCastException.
                    return new DialogProgressBinding((MaterialCardView)rootView, customMessage, layoutRoot, progressBar);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
