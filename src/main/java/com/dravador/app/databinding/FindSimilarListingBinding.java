/*
 * Binds the find_similar_listing layout, whose RelativeLayout root also acts as the option view.
 * An arrow image and a text view are found beneath that root. inflate creates the tree and calls
 * bind, which throws a NullPointerException naming the first of the two child ids that is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class FindSimilarListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The same object as the root, so option and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout option;

  @NonNull
  public final PMTextView txtOption;

  private FindSimilarListingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout option, @NonNull PMTextView txtOption) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.option = option;
    this.txtOption = txtOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindSimilarListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindSimilarListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.find_similar_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindSimilarListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // No lookup is done, so id still holds the arrow id; this cast runs before the txtOption
      // search, so a non-RelativeLayout root throws ClassCastException even if txtOption is
      // absent.
      RelativeLayout option = (RelativeLayout) rootView;

      id = R.id.txtOption;
      PMTextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      // The root appears twice on purpose: once as the stored root and once as option.
      return new FindSimilarListingBinding((RelativeLayout) rootView, arrow, option, txtOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
