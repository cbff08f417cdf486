/*
 * Binds the user_settings_update_button layout, a LinearLayout root whose only child is an
 * included row. bind does not keep that row as a raw view. It finds it by id and passes it to
 * InAppTableRowBottomBinding.bind, then stores the resulting nested binding. The inflate overloads
 * create the hierarchy and pass it to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravador.app.R;

public final class UserSettingsUpdateButtonBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * A nested binding for the included row, not a view. Its root and children are reached through
   * this object.
   */
  @androidx.annotation.NonNull
  public final InAppTableRowBottomBinding inAppUpdateContainer;

  private UserSettingsUpdateButtonBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull InAppTableRowBottomBinding inAppUpdateContainer) {
    this.rootView = rootView;
    this.inAppUpdateContainer = inAppUpdateContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserSettingsUpdateButtonBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserSettingsUpdateButtonBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes the parent only for layout params. A true attachToParent needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.user_settings_update_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserSettingsUpdateButtonBinding bind(@androidx.annotation.NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.inAppUpdateContainer;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View inAppUpdateContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inAppUpdateContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method without reaching the
      // message below.
      InAppTableRowBottomBinding inAppUpdateContainerBinding = InAppTableRowBottomBinding.bind(inAppUpdateContainer);

      // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
      return new UserSettingsUpdateButtonBinding((android.widget.LinearLayout) rootView,
          inAppUpdateContainerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
