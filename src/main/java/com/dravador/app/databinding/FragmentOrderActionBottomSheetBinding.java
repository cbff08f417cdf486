/*
 * Holds typed references to the order action bottom sheet layout: its root, two text rows and a
 * toolbar. Either inflate overload ends in bind, which looks up the three children by id in turn
 * and only then calls the private constructor, so every field is non-null once an instance exists.
 * The first id that cannot be found is reported through a NullPointerException.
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
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentOrderActionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadShippingLabels;

  @NonNull
  public final TextView markSoldOrdersShipped;

  @NonNull
  public final PMToolbar pmToolBar;

  private FragmentOrderActionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadShippingLabels, @NonNull TextView markSoldOrdersShipped,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.downloadShippingLabels = downloadShippingLabels;
    this.markSoldOrdersShipped = markSoldOrdersShipped;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderActionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the returned root is the inflated layout itself, while
    // the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_order_action_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderActionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw below with id still holding that child's id, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.downloadShippingLabels;
      TextView downloadShippingLabels = ViewBindings.findChildViewById(rootView, id);
      if (downloadShippingLabels == null) {
        break missingId;
      }

      id = R.id.markSoldOrdersShipped;
      TextView markSoldOrdersShipped = ViewBindings.findChildViewById(rootView, id);
      if (markSoldOrdersShipped == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast fails.
      return new FragmentOrderActionBottomSheetBinding((LinearLayout) rootView,
          downloadShippingLabels, markSoldOrdersShipped, pmToolBar);
    }
    // The resource name puts a readable id in the message instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
