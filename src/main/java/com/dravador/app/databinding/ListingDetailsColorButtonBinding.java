/*
 * Binds one color choice item. inflate creates the listing_details_color_button layout, and bind
 * looks up its image and label, then casts the root to the ListingDetailsColorItem custom view.
 * The root is stored both as rootView and as colorPickerRowItem, so both names reach the same
 * object. A missing child stops bind with a NullPointerException naming that id, so a returned
 * binding always holds all three views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.ListingDetailsColorItem;
import com.dravador.ui.customviews.PMTextView;

public final class ListingDetailsColorButtonBinding implements ViewBinding {
  @NonNull
  private final ListingDetailsColorItem rootView;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final PMTextView colorLabel;

  @NonNull
  public final ListingDetailsColorItem colorPickerRowItem;

  private ListingDetailsColorButtonBinding(@NonNull ListingDetailsColorItem rootView,
      @NonNull ImageView colorImage, @NonNull PMTextView colorLabel,
      @NonNull ListingDetailsColorItem colorPickerRowItem) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.colorLabel = colorLabel;
    this.colorPickerRowItem = colorPickerRowItem;
  }

  @Override
  @NonNull
  public ListingDetailsColorItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsColorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsColorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.listing_details_color_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsColorButtonBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the missing view.
    int id;
    missingId: {
      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.color_label;
      PMTextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another class throws ClassCastException here, after both
      // child lookups have passed.
      ListingDetailsColorItem colorPickerRowItem = (ListingDetailsColorItem) rootView;

      return new ListingDetailsColorButtonBinding((ListingDetailsColorItem) rootView, colorImage,
          colorLabel, colorPickerRowItem);
    }
    // For a missing label this reads as com.dravador.app:id/color_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
