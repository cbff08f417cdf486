/*
 * Gives typed access to the listing-grid footer's views, a footer text and a progress bar. inflate
 * builds the views from the layout resource and passes the root to bind, which looks up both
 * children by id and wraps them with the root, which must be a FrameLayout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ListingGridFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMTextView footerText;

  @NonNull
  public final ProgressBar progressBar;

  private ListingGridFooterBinding(@NonNull FrameLayout rootView, @NonNull PMTextView footerText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingGridFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingGridFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the call returns
    // the footer root, and the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.listing_grid_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingGridFooterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message when it is missing.
    int id;
    // A failed lookup breaks out of the labelled block with id still naming the missing view,
    // which the message below uses; the footer text is checked before the progress bar, so if both
    // are missing only footer_text is reported.
    missingId: {
      id = R.id.footer_text;
      PMTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ListingGridFooterBinding((FrameLayout) rootView, footerText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
