/*
 * Binds the user_list_header layout: a LinearLayout root holding a cover image, a sort widget, a
 * people filter widget and a header container. Besides its own inflate overloads, bind is also
 * called from UserListFragmentV2Binding on the included header view. Any failure here therefore
 * aborts that outer bind too. bind checks the four children in a fixed order and throws on the
 * first one it cannot find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravador.app.R;

public final class UserListHeaderBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView bgCovershotImageView;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.CollectionSortWidget sortWidget;

  @androidx.annotation.NonNull
  public final com.dravador.ui.customviews.PeoplesFilterWidget userListFilterWidget;

  @androidx.annotation.NonNull
  public final android.widget.FrameLayout userListHeaderContainer;

  private UserListHeaderBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView bgCovershotImageView,
      @androidx.annotation.NonNull com.dravador.ui.customviews.CollectionSortWidget sortWidget,
      @androidx.annotation.NonNull com.dravador.ui.customviews.PeoplesFilterWidget userListFilterWidget,
      @androidx.annotation.NonNull android.widget.FrameLayout userListHeaderContainer) {
    this.rootView = rootView;
    this.bgCovershotImageView = bgCovershotImageView;
    this.sortWidget = sortWidget;
    this.userListFilterWidget = userListFilterWidget;
    this.userListHeaderContainer = userListHeaderContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserListHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserListHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params. A true attachToParent with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.user_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserListHeaderBinding bind(@androidx.annotation.NonNull View rootView) {

    int id;
    // Order of checks is cover image, sort widget, filter widget, container. With the sort widget
    // and container both missing, id is left at sortWidget, and only that name appears in the
    // message.
    missingId: {
      id = R.id.bgCovershotImageView;
      ImageView bgCovershotImageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bgCovershotImageView == null) {
        break missingId;
      }

      id = R.id.sortWidget;
      com.dravador.ui.customviews.CollectionSortWidget sortWidget = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sortWidget == null) {
        break missingId;
      }

      id = R.id.user_list_filter_widget;
      // The id here is user_list_filter_widget, which differs from the user_list_filterWidget id
      // the outer fragment binding uses for the included header.
      com.dravador.ui.customviews.PeoplesFilterWidget userListFilterWidget = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userListFilterWidget == null) {
        break missingId;
      }

      id = R.id.user_list_header_container;
      FrameLayout userListHeaderContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userListHeaderContainer == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; when reached through the fragment binding, the
      // included header view itself must have that type.
      return new UserListHeaderBinding((LinearLayout) rootView, bgCovershotImageView, sortWidget,
              userListFilterWidget, userListHeaderContainer);
    }
    // id still holds the resource that failed the lookup, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
