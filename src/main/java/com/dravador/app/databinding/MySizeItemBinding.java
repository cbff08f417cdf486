/*
 * Holds typed references to the views of the my_size_item layout, so callers need no findViewById
 * calls of their own. Either inflate builds the view tree from the layout and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind resolves the four child
 * views by id in field order and only then calls the private constructor, so every public field is
 * non-null once an instance exists.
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

public final class MySizeItemBinding implements ViewBinding {
  /**
   * The root as passed to bind and returned by getRoot; bind casts it to RelativeLayout, so a root
   * of any other class ends in ClassCastException instead of a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView mySizeDetailsTextView;

  @NonNull
  public final PMTextView mySizeTitleTextView;

  @NonNull
  public final ImageView shareOptionConnectIconView;

  @NonNull
  public final LinearLayout shareOptionExtraActionLayout;

  private MySizeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView mySizeDetailsTextView, @NonNull PMTextView mySizeTitleTextView,
      @NonNull ImageView shareOptionConnectIconView,
      @NonNull LinearLayout shareOptionExtraActionLayout) {
    this.rootView = rootView;
    this.mySizeDetailsTextView = mySizeDetailsTextView;
    this.mySizeTitleTextView = mySizeTitleTextView;
    this.shareOptionConnectIconView = shareOptionConnectIconView;
    this.shareOptionExtraActionLayout = shareOptionExtraActionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build the root's layout params from it. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySizeItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.mySizeDetailsTextView;
      PMTextView mySizeDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (mySizeDetailsTextView == null) {
        break missingId;
      }

      id = R.id.mySizeTitleTextView;
      PMTextView mySizeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      // Example: if only the title view is absent, the details lookup has already passed, id now
      // holds R.id.mySizeTitleTextView, and the exception message names that resource.
      if (mySizeTitleTextView == null) {
        break missingId;
      }

      id = R.id.shareOptionConnectIconView;
      ImageView shareOptionConnectIconView = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionConnectIconView == null) {
        break missingId;
      }

      id = R.id.shareOptionExtraActionLayout;
      LinearLayout shareOptionExtraActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionExtraActionLayout == null) {
        break missingId;
      }

      return new MySizeItemBinding((RelativeLayout) rootView, mySizeDetailsTextView,
          mySizeTitleTextView, shareOptionConnectIconView, shareOptionExtraActionLayout);
    }
    // getResourceName turns the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
