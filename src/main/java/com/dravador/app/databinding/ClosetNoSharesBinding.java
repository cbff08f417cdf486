/*
 * Binds the closet_no_shares layout, a LinearLayout root holding two PMTextViews: listingsButton
 * and no_shares_text. inflate creates the tree and delegates to bind. bind finds listingsButton
 * first and no_shares_text second, and returns the binding only when both are found.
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
import com.dravador.ui.customviews.PMTextView;

public final class ClosetNoSharesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView listingsButton;

  @NonNull
  public final PMTextView noSharesText;

  private ClosetNoSharesBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView listingsButton, @NonNull PMTextView noSharesText) {
    this.rootView = rootView;
    this.listingsButton = listingsButton;
    this.noSharesText = noSharesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetNoSharesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetNoSharesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params. addView below attaches
    // it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.closet_no_shares, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetNoSharesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are missing, the search stops at listingsButton, so the message names
    // R.id.listingsButton rather than no_shares_text.
    missingId: {
      id = R.id.listingsButton;
      PMTextView listingsButton = ViewBindings.findChildViewById(rootView, id);
      if (listingsButton == null) {
        break missingId;
      }

      id = R.id.no_shares_text;
      PMTextView noSharesText = ViewBindings.findChildViewById(rootView, id);
      if (noSharesText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ClosetNoSharesBinding((LinearLayout) rootView, listingsButton, noSharesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
