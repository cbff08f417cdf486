/*
 * Binds an action sheet layout rooted in a LinearLayout with a toolbar, a content container and
 * two line items. Each line item is found as a plain view and wrapped in its own
 * ItemRightArrowTwoTextBinding, so both fields share one row type and callers reach the row's
 * inner views through those bindings. bind checks the ids in order and throws naming the first one
 * it cannot find.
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
import com.dravador.ui.customviews.PMToolbar;

public final class PriceDropActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemRightArrowTwoTextBinding bottomLineItem;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final ItemRightArrowTwoTextBinding topLineItem;

  private PriceDropActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ItemRightArrowTwoTextBinding bottomLineItem, @NonNull LinearLayout content,
      @NonNull PMToolbar pmToolBar, @NonNull ItemRightArrowTwoTextBinding topLineItem) {
    this.rootView = rootView;
    this.bottomLineItem = bottomLineItem;
    this.content = content;
    this.pmToolBar = pmToolBar;
    this.topLineItem = topLineItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDropActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDropActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done by addView below so that root stays the sheet itself; a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.price_drop_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDropActionSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_line_item;
      View bottomLineItem = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineItem == null) {
        break missingId;
      }
      // The nested bind runs as soon as the bottom row is found, before content, pmToolBar and the
      // top row are checked, so any failure inside it surfaces first.
      ItemRightArrowTwoTextBinding binding_bottomLineItem = ItemRightArrowTwoTextBinding.bind(bottomLineItem);

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.top_line_item;
      View topLineItem = ViewBindings.findChildViewById(rootView, id);
      if (topLineItem == null) {
        break missingId;
      }
      ItemRightArrowTwoTextBinding binding_topLineItem = ItemRightArrowTwoTextBinding.bind(topLineItem);

      // The cast needs the layout's root to be a LinearLayout.
      return new PriceDropActionSheetBinding((LinearLayout) rootView, binding_bottomLineItem,
          content, pmToolBar, binding_topLineItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
