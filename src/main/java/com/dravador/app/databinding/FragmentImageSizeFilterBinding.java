/*
 * Holds typed references to the views of the size filter layout: an all-sizes row and a my-size
 * row, each with text and a checkmark, plus a set-my-size button inside its own layout. inflate
 * builds the tree from R.layout.fragment_image_size_filter and passes the root to bind. bind finds
 * each child by id and constructs the binding, or throws with the first id that is missing. Fields
 * are final and fixed at construction.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentImageSizeFilterBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so binding a tree whose root is another type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allSizeCheckmark;

  @NonNull
  public final LinearLayout allSizeContainer;

  @NonNull
  public final PMTextView allSizeText;

  @NonNull
  public final LinearLayout mySizeContainer;

  @NonNull
  public final PMTextView mySizeText;

  /**
   * Comes from the id mysize_checkmark, so its casing differs from mySizeText and mySizeContainer.
   */
  @NonNull
  public final ImageView mysizeCheckmark;

  @NonNull
  public final PMTextView setMySizeButton;

  @NonNull
  public final RelativeLayout setMySizeLayout;

  /**
   * Called only from bind after all eight lookups returned non-null views.
   */
  private FragmentImageSizeFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allSizeCheckmark, @NonNull LinearLayout allSizeContainer,
      @NonNull PMTextView allSizeText, @NonNull LinearLayout mySizeContainer,
      @NonNull PMTextView mySizeText, @NonNull ImageView mysizeCheckmark,
      @NonNull PMTextView setMySizeButton, @NonNull RelativeLayout setMySizeLayout) {
    this.rootView = rootView;
    this.allSizeCheckmark = allSizeCheckmark;
    this.allSizeContainer = allSizeContainer;
    this.allSizeText = allSizeText;
    this.mySizeContainer = mySizeContainer;
    this.mySizeText = mySizeText;
    this.mysizeCheckmark = mysizeCheckmark;
    this.setMySizeButton = setMySizeButton;
    this.setMySizeLayout = setMySizeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSizeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSizeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind expects;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_image_size_filter, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first null breaks out with id still set. For example, a
   * missing all_size_text is reported even if setMySizeLayout is also absent.
   */
  @NonNull
  public static FragmentImageSizeFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.all_size_checkmark;
      ImageView allSizeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (allSizeCheckmark == null) {
        break missingId;
      }

      id = R.id.all_size_container;
      LinearLayout allSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (allSizeContainer == null) {
        break missingId;
      }

      id = R.id.all_size_text;
      PMTextView allSizeText = ViewBindings.findChildViewById(rootView, id);
      if (allSizeText == null) {
        break missingId;
      }

      id = R.id.my_size_container;
      LinearLayout mySizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mySizeContainer == null) {
        break missingId;
      }

      id = R.id.my_size_text;
      PMTextView mySizeText = ViewBindings.findChildViewById(rootView, id);
      if (mySizeText == null) {
        break missingId;
      }

      id = R.id.mysize_checkmark;
      ImageView mysizeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (mysizeCheckmark == null) {
        break missingId;
      }

      id = R.id.setMySizeButton;
      PMTextView setMySizeButton = ViewBindings.findChildViewById(rootView, id);
      if (setMySizeButton == null) {
        break missingId;
      }

      id = R.id.setMySizeLayout;
      RelativeLayout setMySizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMySizeLayout == null) {
        break missingId;
      }

      return new FragmentImageSizeFilterBinding((LinearLayout) rootView, allSizeCheckmark,
          allSizeContainer, allSizeText, mySizeContainer, mySizeText, mysizeCheckmark,
          setMySizeButton, setMySizeLayout);
    }
    // Converts the failing id to its resource name so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
