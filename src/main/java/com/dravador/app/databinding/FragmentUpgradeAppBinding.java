/*
 * Binds the upgrade-app layout, a LinearLayout holding a Button and a TextView, and exposes both
 * as final fields. inflate creates the tree without attaching it unless asked, then calls bind.
 * bind looks up the two ids in order and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentUpgradeAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button updateAppUpdateButton;

  @NonNull
  public final TextView updateMessage;

  private FragmentUpgradeAppBinding(@NonNull LinearLayout rootView,
      @NonNull Button updateAppUpdateButton, @NonNull TextView updateMessage) {
    this.rootView = rootView;
    this.updateAppUpdateButton = updateAppUpdateButton;
    this.updateMessage = updateMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the root layout parameters suited to that parent,
    // while returning the layout's own root to bind.
    View root = inflater.inflate(R.layout.fragment_upgrade_app, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views were missing, only update_app_update_button would be reported, because the
      // checks stop at the first failure.
      id = R.id.update_app_update_button;
      Button updateAppUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateAppUpdateButton == null) {
        break missingId;
      }

      id = R.id.update_message;
      TextView updateMessage = ViewBindings.findChildViewById(rootView, id);
      if (updateMessage == null) {
        break missingId;
      }

      return new FragmentUpgradeAppBinding((LinearLayout) rootView, updateAppUpdateButton,
          updateMessage);
    }
    // id still holds the value of the failed lookup, so its resource name identifies the missing
    // view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
