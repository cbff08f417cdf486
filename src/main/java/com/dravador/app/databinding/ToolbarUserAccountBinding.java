/*
 * Binds the toolbar_user_account layout, whose root must be a RelativeLayout, to typed fields for
 * its settings image and title text. inflate creates the view tree and passes it to bind, which
 * looks up both children and builds the binding only when both exist.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ToolbarUserAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarUserAccount;

  private ToolbarUserAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settings, @NonNull TextView title,
      @NonNull RelativeLayout toolbarUserAccount) {
    this.rootView = rootView;
    this.settings = settings;
    this.title = title;
    this.toolbarUserAccount = toolbarUserAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_user_account, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarUserAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // toolbarUserAccount is the root cast again rather than a looked-up child, so it is the same
      // object that getRoot() returns.
      RelativeLayout toolbarUserAccount = (RelativeLayout) rootView;

      return new ToolbarUserAccountBinding((RelativeLayout) rootView, settings, title,
          toolbarUserAccount);
    }
    // Reached only by a break, with id still holding R.id.settings or R.id.title. getResourceName
    // turns it into the resource's name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
