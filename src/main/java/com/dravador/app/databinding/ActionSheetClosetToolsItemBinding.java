/*
 * Binds the action_sheet_closet_tools_item layout, a LinearLayout row holding an icon, a
 * RelativeLayout, an image view and a text. The inflate overloads pass the root to bind. bind
 * takes the root itself as closetActionItem and then looks up the four children in order, throwing
 * if any one is absent. rootView and closetActionItem end up as the same object, so either can be
 * used to change the row.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ActionSheetClosetToolsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, taken from the root rather than found by id, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final LinearLayout closetActionItem;

  @NonNull
  public final ImageView closetActionItemIcon;

  @NonNull
  public final RelativeLayout closetActionItemMyBundle;

  @NonNull
  public final PMGlideImageView closetActionItemSellerImage;

  @NonNull
  public final TextView closetActionItemText;

  private ActionSheetClosetToolsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closetActionItem, @NonNull ImageView closetActionItemIcon,
      @NonNull RelativeLayout closetActionItemMyBundle,
      @NonNull PMGlideImageView closetActionItemSellerImage, @NonNull TextView closetActionItemText) {
    this.rootView = rootView;
    this.closetActionItem = closetActionItem;
    this.closetActionItemIcon = closetActionItemIcon;
    this.closetActionItemMyBundle = closetActionItemMyBundle;
    this.closetActionItemSellerImage = closetActionItemSellerImage;
    this.closetActionItemText = closetActionItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetClosetToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetClosetToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the LinearLayout root it casts. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.action_sheet_closet_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetClosetToolsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with a missing-id message.
      LinearLayout closetActionItem = (LinearLayout) rootView;

      // The first null among these four lookups ends the block; for example, if both the icon and
      // the text are missing, the icon's id is reported.
      id = R.id.closet_action_item_icon;
      ImageView closetActionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (closetActionItemIcon == null) {
        break missingId;
      }

      id = R.id.closet_action_item_my_bundle;
      RelativeLayout closetActionItemMyBundle = ViewBindings.findChildViewById(rootView, id);
      if (closetActionItemMyBundle == null) {
        break missingId;
      }

      id = R.id.closet_action_item_seller_image;
      PMGlideImageView closetActionItemSellerImage = ViewBindings.findChildViewById(rootView, id);
      if (closetActionItemSellerImage == null) {
        break missingId;
      }

      id = R.id.closet_action_item_text;
      TextView closetActionItemText = ViewBindings.findChildViewById(rootView, id);
      if (closetActionItemText == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as closetActionItem.
      return new ActionSheetClosetToolsItemBinding((LinearLayout) rootView, closetActionItem,
          closetActionItemIcon, closetActionItemMyBundle, closetActionItemSellerImage,
          closetActionItemText);
    }
    // id holds the last id tried, rendered as package:type/entry; a missing text view gives a
    // message ending in :id/closet_action_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
