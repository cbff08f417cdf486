/*
 * Wraps the pinterest_pre_connection_dialog layout: a LinearLayout root holding a PMButton
 * connect_now, a PMTextView proceedListing_button and a TextView title. bind searches for the
 * three in that fixed order, storing each ID in id before its search, so the first absent view
 * decides the error. For example, if both connect_now and title are missing, the
 * NullPointerException names connect_now and title is never searched.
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
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMTextView;

public final class PinterestPreConnectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton connectNow;

  @NonNull
  public final PMTextView proceedListingButton;

  @NonNull
  public final TextView title;

  private PinterestPreConnectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton connectNow, @NonNull PMTextView proceedListingButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.connectNow = connectNow;
    this.proceedListingButton = proceedListingButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinterestPreConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinterestPreConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching happens only through the addView below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.pinterest_pre_connection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinterestPreConnectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Any break leaves this block with id holding the ID that just failed, which the lines after
    // the block turn into the message.
    missingId: {
      id = R.id.connect_now;
      PMButton connectNow = ViewBindings.findChildViewById(rootView, id);
      if (connectNow == null) {
        break missingId;
      }

      id = R.id.proceedListing_button;
      // The generic lookup returns whatever view carries the ID. Assigning it to PMTextView
      // inserts a cast, so a view of another type throws ClassCastException instead of breaking
      // out.
      PMTextView proceedListingButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedListingButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root type throws ClassCastException
      // after all three lookups have succeeded.
      return new PinterestPreConnectionDialogBinding((LinearLayout) rootView, connectNow,
          proceedListingButton, title);
    }
    // Reached only through a break, so id is always one of the three searched IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
