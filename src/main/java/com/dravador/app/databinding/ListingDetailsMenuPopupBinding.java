/*
 * Binds the listing-details popup menu layout to typed fields. inflate builds the view tree from
 * R.layout.listing_details_menu_popup, optionally adds it to a parent, and passes the root to
 * bind. bind looks up five PMTextView children by id and stores them, with the RelativeLayout
 * root, in final fields. Callers can instead call bind on a tree they already hold. Either way
 * they get direct access with no further lookups, and construction throws rather than leaving a
 * field null.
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
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsMenuPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView addToBundleButton;

  @NonNull
  public final PMTextView deleteListingButton;

  @NonNull
  public final PMTextView listSimilarButton;

  @NonNull
  public final PMTextView relistButton;

  @NonNull
  public final PMTextView reportListingButton;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ListingDetailsMenuPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView addToBundleButton, @NonNull PMTextView deleteListingButton,
      @NonNull PMTextView listSimilarButton, @NonNull PMTextView relistButton,
      @NonNull PMTextView reportListingButton) {
    this.rootView = rootView;
    this.addToBundleButton = addToBundleButton;
    this.deleteListingButton = deleteListingButton;
    this.listSimilarButton = listSimilarButton;
    this.relistButton = relistButton;
    this.reportListingButton = reportListingButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the new root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand. With attach set, the inflater
    // would return the parent instead of the new root, and bind needs the root. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.listing_details_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsMenuPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view. Because the lookups run in this order, a layout missing both relistButton and
    // reportListingButton reports relistButton.
    missingId: {
      id = R.id.addToBundleButton;
      PMTextView addToBundleButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBundleButton == null) {
        break missingId;
      }

      id = R.id.deleteListingButton;
      PMTextView deleteListingButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteListingButton == null) {
        break missingId;
      }

      id = R.id.listSimilarButton;
      PMTextView listSimilarButton = ViewBindings.findChildViewById(rootView, id);
      if (listSimilarButton == null) {
        break missingId;
      }

      id = R.id.relistButton;
      PMTextView relistButton = ViewBindings.findChildViewById(rootView, id);
      if (relistButton == null) {
        break missingId;
      }

      id = R.id.reportListingButton;
      PMTextView reportListingButton = ViewBindings.findChildViewById(rootView, id);
      if (reportListingButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ListingDetailsMenuPopupBinding((RelativeLayout) rootView, addToBundleButton,
          deleteListingButton, listSimilarButton, relistButton, reportListingButton);
    }
    // Turns the numeric id into its full resource name, so the error names the view rather than
    // printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
