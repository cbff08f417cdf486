/*
 * Binds the server_search_list_item layout: two TextViews inside a LinearLayout root that is also
 * exposed as container. bind looks up brand_label, casts the root, then looks up title, and throws
 * naming the first missing id. The inflate overloads create the tree and pass it to bind.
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

public final class ServerSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandLabel;

  /**
   * Same object as the root returned by getRoot; it comes from a cast of the root view, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private ServerSearchListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView brandLabel,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandLabel = brandLabel;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.server_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerSearchListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so after a break it names the missing view for the exception
    // message.
    missingId: {
      id = R.id.brand_label;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      // The cast runs before title is looked up, so a root that is not a LinearLayout throws
      // ClassCastException even when title is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container and the rootView cast are the same LinearLayout, passed in twice.
      return new ServerSearchListItemBinding((LinearLayout) rootView, brandLabel, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
