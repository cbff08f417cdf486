/*
 * Binds a share-flow list item: a LinearLayout root holding an action text, an icon and a main
 * text, each exposed as a non-null field. bind looks the three children up by id in the order
 * action, icon, text, and throws an exception naming the first one not found. The root is also
 * exposed under a second field name, so two fields point to the same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

/**
 * A view binding for {@link android.widget.LinearLayout} instance.
 */
@Keep
public final class ShareFlowListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView icon;

  /**
   * The root itself, cast to LinearLayout; despite its name it is not a RelativeLayout and not a
   * child view.
   */
  @NonNull
  public final LinearLayout relativeLayout2;

  @NonNull
  public final TextView text;

  private ShareFlowListingItemBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull ImageView icon, @NonNull LinearLayout relativeLayout2, @NonNull TextView text) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.relativeLayout2 = relativeLayout2;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFlowListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFlowListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; addView attaches afterward when requested and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.share_flow_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFlowListingItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress; if both icon and text were missing, R.id.icon would be
    // reported because it is searched first.
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast from the root, so it never triggers a break; a root of another type throws
      // ClassCastException.
      LinearLayout relativeLayout2 = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ShareFlowListingItemBinding((LinearLayout) rootView, action, icon,
          relativeLayout2, text);
    }
    // Only reached after a null lookup; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
