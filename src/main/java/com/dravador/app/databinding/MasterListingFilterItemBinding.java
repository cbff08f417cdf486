/*
 * Binds one filter row. Its LinearLayout root doubles as filterItem and holds a divider, a title
 * text and two value texts. bind looks up the four children in a fixed order. The first one not
 * found aborts construction with a NullPointerException naming its resource. The two inflate
 * overloads only differ in whether a parent is given, and both end in bind.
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

public final class MasterListingFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so callers get only View methods here, such as visibility, without a
   * cast.
   */
  @NonNull
  public final View divider;

  /**
   * The root itself, taken by cast, so it adds no lookup that can fail.
   */
  @NonNull
  public final LinearLayout filterItem;

  @NonNull
  public final PMTextView titleTextView;

  @NonNull
  public final PMTextView valueTextView;

  /**
   * A second value text, separate from valueTextView. Both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final PMTextView valueTextView2;

  private MasterListingFilterItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout filterItem, @NonNull PMTextView titleTextView,
      @NonNull PMTextView valueTextView, @NonNull PMTextView valueTextView2) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterItem = filterItem;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
    this.valueTextView2 = valueTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterListingFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterListingFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching is done explicitly below, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.master_listing_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterListingFilterItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run divider, titleTextView, valueTextView, valueTextView2. With the divider absent,
    // nothing else is checked and the divider is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Runs between lookups, so id still names divider. No break follows before the next
      // assignment, so this cannot cause a wrong name in the message.
      LinearLayout filterItem = (LinearLayout) rootView;

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      PMTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView2;
      PMTextView valueTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView2 == null) {
        break missingId;
      }

      // divider, filterItem and the text views must be passed in constructor order. rootView and
      // filterItem are the same object.
      return new MasterListingFilterItemBinding((LinearLayout) rootView, divider, filterItem,
          titleTextView, valueTextView, valueTextView2);
    }
    // id holds the lookup that returned null, because every lookup assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
