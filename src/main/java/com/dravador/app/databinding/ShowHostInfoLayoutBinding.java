/*
 * Binds the show_host_info_layout views to typed final fields: an action container, a divider, a
 * follow button, an avatar image, the host name and tag texts, and a remove text, all under a
 * ConstraintLayout root. inflate builds the tree from R.layout.show_host_info_layout and passes it
 * to bind. bind resolves all seven ids before building the binding, so each field is non-null once
 * construction succeeds.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ShowHostInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id; it is a separate object from rootView, which is the
   * layout's own root.
   */
  @NonNull
  public final ConstraintLayout actionContainer;

  /**
   * Declared as plain View, so any view class under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PMButton followButton;

  @NonNull
  public final PMGlideImageView hostAvatar;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView hostTag;

  @NonNull
  public final TextView remove;

  private ShowHostInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull View divider,
      @NonNull PMButton followButton, @NonNull PMGlideImageView hostAvatar,
      @NonNull TextView hostName, @NonNull TextView hostTag, @NonNull TextView remove) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.divider = divider;
    this.followButton = followButton;
    this.hostAvatar = hostAvatar;
    this.hostName = hostName;
    this.hostTag = hostTag;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHostInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHostInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the check below does any attaching, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.show_host_info_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHostInfoLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.action_container;
      // The lookup covers the root's descendants only; a view of another class under
      // action_container throws ClassCastException at this assignment instead of yielding null.
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow_button;
      PMButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.host_avatar;
      PMGlideImageView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.host_tag;
      TextView hostTag = ViewBindings.findChildViewById(rootView, id);
      if (hostTag == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root cast throws ClassCastException if bind is handed a
      // tree whose root is not a ConstraintLayout.
      return new ShowHostInfoLayoutBinding((ConstraintLayout) rootView, actionContainer, divider,
          followButton, hostAvatar, hostName, hostTag, remove);
    }
    // id holds the first lookup that failed; if host_avatar is absent, the first three views are
    // found and the message ends in id/host_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
