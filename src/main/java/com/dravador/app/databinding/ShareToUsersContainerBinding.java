/*
 * Binds the share_to_users_container layout, whose root LinearLayout holds a PMRecyclerView.
 * inflate creates the tree and passes it to bind, which checks for the recycler view before
 * building the binding. Only the recycler view needs a lookup, because the container field is the
 * root view itself.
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
import com.dravador.ui.customviews.PMRecyclerView;

public final class ShareToUsersContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMRecyclerView directShareUserListRecyclerView;

  /**
   * Refers to the same object as rootView, so callers can use either name for the root.
   */
  @NonNull
  public final LinearLayout shareToUsersContainer;

  private ShareToUsersContainerBinding(@NonNull LinearLayout rootView,
      @NonNull PMRecyclerView directShareUserListRecyclerView,
      @NonNull LinearLayout shareToUsersContainer) {
    this.rootView = rootView;
    this.directShareUserListRecyclerView = directShareUserListRecyclerView;
    this.shareToUsersContainer = shareToUsersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareToUsersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareToUsersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the returned view is the container root;
    // adding it to the parent below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.share_to_users_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareToUsersContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.direct_share_user_list_recycler_view;
      // The lookup searches below rootView, so the recycler view must be a descendant of the root,
      // not the root itself.
      PMRecyclerView directShareUserListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directShareUserListRecyclerView == null) {
        break missingId;
      }

      // No id search is needed here, because the root already is this container; for that reason
      // this field can never be the one reported missing.
      LinearLayout shareToUsersContainer = (LinearLayout) rootView;

      return new ShareToUsersContainerBinding((LinearLayout) rootView,
          directShareUserListRecyclerView, shareToUsersContainer);
    }
    // Only the recycler view lookup can reach this line, so the message always names
    // direct_share_user_list_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
