/*
 * Binds a popup layout: a FrameLayout root holding a cancel button, a container, a toolbar, a
 * title, a subtitle and a PMFlowLayout for suggested users. inflate builds the tree from the
 * layout resource and passes it to bind, which checks six children in a fixed order. bind returns
 * a binding only when all six exist. The popupContainer field is the root itself, so getRoot and
 * popupContainer return the same view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.layout.PMFlowLayout;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class UserSuggestionPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final FrameLayout popupContainer;

  @NonNull
  public final PMTextView subTitle;

  @NonNull
  public final PMFlowLayout suggestedUsers;

  @NonNull
  public final PMTextView title;

  private UserSuggestionPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelButton, @NonNull LinearLayout container,
      @NonNull PMToolbar pmToolBar, @NonNull FrameLayout popupContainer,
      @NonNull PMTextView subTitle, @NonNull PMFlowLayout suggestedUsers, @NonNull PMTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.container = container;
    this.pmToolBar = pmToolBar;
    this.popupContainer = popupContainer;
    this.subTitle = subTitle;
    this.suggestedUsers = suggestedUsers;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSuggestionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSuggestionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view to it happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_suggestion_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSuggestionPopupBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID an exception names: cancel_button, container,
    // pmToolBar, sub_title, suggested_users, title. If only sub_title and title were missing, id
    // would hold R.id.sub_title at the break, and the message would name it.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // Casting here, before the remaining lookups, means a root that is not a FrameLayout throws
      // ClassCastException even when later children are missing.
      FrameLayout popupContainer = (FrameLayout) rootView;

      id = R.id.sub_title;
      PMTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.suggested_users;
      PMFlowLayout suggestedUsers = ViewBindings.findChildViewById(rootView, id);
      if (suggestedUsers == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UserSuggestionPopupBinding((FrameLayout) rootView, cancelButton, container,
          pmToolBar, popupContainer, subTitle, suggestedUsers, title);
    }
    // getResourceName turns the integer ID into its full resource name so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
