/*
 * Binds the unsupported_items_layout views, with a LinearLayout root, to typed fields: two text
 * views and a nested LinearLayout. The inflate overloads produce the tree and hand it to bind.
 * bind resolves non_fashion, prohibited and prohibited_illegal in that order and throws on the
 * first one absent.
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

public final class UnsupportedItemsLayoutBinding implements ViewBinding {
  /**
   * The view this binding represents.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * non_fashion
   */
  @NonNull
  public final PMTextView nonFashion;

  /**
   * prohibited
   */
  @NonNull
  public final LinearLayout prohibited;

  /**
   * prohibited_illegal
   */
  @NonNull
  public final PMTextView prohibitedIllegal;

  private UnsupportedItemsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView nonFashion, @NonNull LinearLayout prohibited,
      @NonNull PMTextView prohibitedIllegal) {
    this.rootView = rootView;
    this.nonFashion = nonFashion;
    this.prohibited = prohibited;
    this.prohibitedIllegal = prohibitedIllegal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnsupportedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnsupportedItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the explicit addView call
    // below.
    View root = inflater.inflate(R.layout.unsupported_items_layout, parent, false);
    // An attachToParent of true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnsupportedItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so after a break the message reports exactly the
    // view that failed.
    missingId: {
      id = R.id.non_fashion;
      PMTextView nonFashion = ViewBindings.findChildViewById(rootView, id);
      if (nonFashion == null) {
        break missingId;
      }

      id = R.id.prohibited;
      LinearLayout prohibited = ViewBindings.findChildViewById(rootView, id);
      if (prohibited == null) {
        break missingId;
      }

      id = R.id.prohibited_illegal;
      PMTextView prohibitedIllegal = ViewBindings.findChildViewById(rootView, id);
      if (prohibitedIllegal == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException even though
      // all three children were found.
      return new UnsupportedItemsLayoutBinding((LinearLayout) rootView, nonFashion, prohibited,
          prohibitedIllegal);
    }
    // The failing ID is converted to its resource name, so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
