/*
 * Binds the trends_color_button layout, whose root is a ListingDetailsColorItem holding a color
 * ImageView and a PMTextView label. inflate creates the tree and forwards it to bind. bind looks
 * up both children and takes colorPickerRowItem from the root itself, and if a child is missing it
 * throws naming the first missing ID.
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

public final class TrendsColorButtonBinding implements ViewBinding {
  @NonNull
  private final ListingDetailsColorItem rootView;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final PMTextView colorLabel;

  @NonNull
  public final ListingDetailsColorItem colorPickerRowItem;

  private TrendsColorButtonBinding(@NonNull ListingDetailsColorItem rootView,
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
  public static TrendsColorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendsColorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater. The actual attach happens through
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.trends_color_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendsColorButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // colorImage is checked before color_label, so when both are absent the exception names
      // colorImage.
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

      // Same object as the root that getRoot() returns. The cast requires the layout's root to be
      // a ListingDetailsColorItem.
      ListingDetailsColorItem colorPickerRowItem = (ListingDetailsColorItem) rootView;

      return new TrendsColorButtonBinding((ListingDetailsColorItem) rootView, colorImage,
          colorLabel, colorPickerRowItem);
    }
    // Only reached via a break, so id is one of the two looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
