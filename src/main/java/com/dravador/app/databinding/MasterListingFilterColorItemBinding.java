/*
 * Binds a color filter row. Its LinearLayout root also serves as colorFilterItem and contains a
 * title, a default text and an image container. bind checks the three children in a fixed order
 * and reports the first absent one by resource name. The root is taken by cast, so a wrong root
 * type surfaces as ClassCastException rather than as the missing-view exception.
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

public final class MasterListingFilterColorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView colorDefaultText;

  /**
   * The same object as the root, filled by casting in bind rather than by lookup.
   */
  @NonNull
  public final LinearLayout colorFilterItem;

  @NonNull
  public final LinearLayout colorImageContainer;

  @NonNull
  public final PMTextView colorTitle;

  private MasterListingFilterColorItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView colorDefaultText, @NonNull LinearLayout colorFilterItem,
      @NonNull LinearLayout colorImageContainer, @NonNull PMTextView colorTitle) {
    this.rootView = rootView;
    this.colorDefaultText = colorDefaultText;
    this.colorFilterItem = colorFilterItem;
    this.colorImageContainer = colorImageContainer;
    this.colorTitle = colorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterListingFilterColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes false for attaching and adds the view below only when asked, so a true flag
   * needs a non-null parent.
   */
  @NonNull
  public static MasterListingFilterColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_listing_filter_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterListingFilterColorItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order is color_default_text, color_image_container, color_title. When several are
    // missing, the first of these is the one named.
    missingId: {
      id = R.id.color_default_text;
      PMTextView colorDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (colorDefaultText == null) {
        break missingId;
      }

      // This step sits between lookups. id still holds color_default_text here, which is harmless
      // because the next lookup reassigns it before any further break.
      LinearLayout colorFilterItem = (LinearLayout) rootView;

      id = R.id.color_image_container;
      LinearLayout colorImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorImageContainer == null) {
        break missingId;
      }

      id = R.id.color_title;
      PMTextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      // rootView and colorFilterItem are passed as separate arguments but refer to the same
      // LinearLayout.
      return new MasterListingFilterColorItemBinding((LinearLayout) rootView, colorDefaultText,
          colorFilterItem, colorImageContainer, colorTitle);
    }
    // Only a break reaches here. getResourceName maps the ID to its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
