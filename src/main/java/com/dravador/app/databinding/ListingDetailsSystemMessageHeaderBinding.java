/*
 * Binds the system message header: a LinearLayout root holding a border View and a title TextView.
 * inflate builds the tree from R.layout.listing_details_system_message_header and passes it to
 * bind. bind finds the two children by id, border first and then label, and returns a binding only
 * when both are present.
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

public final class ListingDetailsSystemMessageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View listingDetailsMessageHeaderTitleBorder;

  @NonNull
  public final TextView listingDetailsMessageHeaderTitleLabel;

  private ListingDetailsSystemMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View listingDetailsMessageHeaderTitleBorder,
      @NonNull TextView listingDetailsMessageHeaderTitleLabel) {
    this.rootView = rootView;
    this.listingDetailsMessageHeaderTitleBorder = listingDetailsMessageHeaderTitleBorder;
    this.listingDetailsMessageHeaderTitleLabel = listingDetailsMessageHeaderTitleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsSystemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsSystemMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new LinearLayout, not the parent.
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.listing_details_system_message_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsSystemMessageHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so if the border is missing it is reported even when the label
    // is missing too.
    missingId: {
      id = R.id.listing_details_message_header_title_border;
      // Typed as View, so only the border's presence is checked, not its class.
      View listingDetailsMessageHeaderTitleBorder = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsMessageHeaderTitleBorder == null) {
        break missingId;
      }

      id = R.id.listing_details_message_header_title_label;
      // A view with this id that is not a TextView throws ClassCastException at this assignment.
      TextView listingDetailsMessageHeaderTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsMessageHeaderTitleLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListingDetailsSystemMessageHeaderBinding((LinearLayout) rootView,
          listingDetailsMessageHeaderTitleBorder, listingDetailsMessageHeaderTitleLabel);
    }
    // Looks up the resource name of the id left by the break, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
