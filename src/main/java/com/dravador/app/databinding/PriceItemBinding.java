/*
 * Binds a price row layout rooted in a LinearLayout: a label with an icon, a label container, a
 * value and a description. inflate produces the view and hands it to bind, which looks up the five
 * children by id in order and throws with the first missing id's resource name, so no field of a
 * returned binding is null.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView description;

  @NonNull
  public final PMTextView label;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final PMGlideImageView labelIcon;

  @NonNull
  public final PMTextView value;

  private PriceItemBinding(@NonNull LinearLayout rootView, @NonNull PMTextView description,
      @NonNull PMTextView label, @NonNull LinearLayout labelContainer,
      @NonNull PMGlideImageView labelIcon, @NonNull PMTextView value) {
    this.rootView = rootView;
    this.description = description;
    this.label = label;
    this.labelContainer = labelContainer;
    this.labelIcon = labelIcon;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the row itself; when attachToParent is true, addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      PMTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.label;
      PMTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_container;
      // Found independently of label and labelIcon; each lookup searches the whole tree under the
      // root, so whether they are nested inside labelContainer makes no difference to whether they
      // are found.
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.label_icon;
      PMGlideImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = R.id.value;
      PMTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The cast needs the row layout's root to be a LinearLayout.
      return new PriceItemBinding((LinearLayout) rootView, description, label, labelContainer,
          labelIcon, value);
    }
    // id still holds the last id tried; with label_icon missing, for example, the message names it
    // and value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
