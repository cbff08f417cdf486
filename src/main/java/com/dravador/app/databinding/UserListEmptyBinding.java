/*
 * Binds a layout whose root is itself a single PMTextView, so the binding's one child field and
 * its root refer to the same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class UserListEmptyBinding implements ViewBinding {
  @NonNull
  private final PMTextView rootView;

  @NonNull
  public final PMTextView userListEmpty;

  private UserListEmptyBinding(@NonNull PMTextView rootView, @NonNull PMTextView userListEmpty) {
    this.rootView = rootView;
    this.userListEmpty = userListEmpty;
  }

  @Override
  @NonNull
  public PMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListEmptyBinding bind(@NonNull View rootView) {
    // With no child to look up, the null check and the cast are all the work bind does. A root of
    // another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. No search is needed because the layout has only this view.
    PMTextView userListEmpty = (PMTextView) rootView;

    return new UserListEmptyBinding((PMTextView) rootView, userListEmpty);
  }
}
