/*
 * Binds the item_right_arrow_two_text layout, a RelativeLayout row with two PMTextView texts and a
 * right-arrow ImageView, to typed fields. Both inflate overloads go through bind, which checks
 * description, the arrow icon and title in that order. It builds the holder only when all three
 * exist and otherwise throws with the first missing resource name.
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

public final class ItemRightArrowTwoTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView description;

  @NonNull
  public final ImageView rightArrowIcon;

  @NonNull
  public final PMTextView title;

  private ItemRightArrowTwoTextBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView description, @NonNull ImageView rightArrowIcon, @NonNull PMTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.rightArrowIcon = rightArrowIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRightArrowTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The row comes back detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRightArrowTwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call yields the row; adding to parent happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_right_arrow_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRightArrowTwoTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      PMTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.right_arrow_icon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      // The title ID is also used by item_order_status; the lookup is limited to this row's
      // descendants, so it cannot pick up another row's title.
      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new ItemRightArrowTwoTextBinding((RelativeLayout) rootView, description, rightArrowIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
