/*
 * Binds the progress_dialog_white layout, whose root is a MaterialCardView, exposing an image, a
 * progress bar, a text view and an inner LinearLayout named layoutRoot. bind finds the four
 * children in order and stops at the first one absent, throwing with its name; otherwise it casts
 * the root and constructs the holder.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravador.app.R;

public final class ProgressDialogWhiteBinding implements ViewBinding {
    /**
     * The card itself, distinct from layoutRoot, which is a child found by id beneath it.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    private ProgressDialogWhiteBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView imageView, @NonNull LinearLayout layoutRoot,
            @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.layoutRoot = layoutRoot;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the returned root is in no hierarchy until the caller adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then uses addView if asked; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.progress_dialog_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogWhiteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // findChildViewById searches the root's children and their descendants, so this lookup
            // never returns the card itself.
            id = R.id.layout_root;
            LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ProgressDialogWhiteBinding((MaterialCardView) rootView, imageView,
                    layoutRoot, progressBar, textView);
        }
        // With all four present the block returns early, so this line runs only when one lookup
        // failed and id names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
