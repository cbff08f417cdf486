/*
 * Binds the actionbar_dialogs layout. inflate builds the view tree and passes it to bind, which
 * checks for the one required child, cancel_button, and either builds the binding or throws naming
 * the missing id.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ActionbarDialogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionBarDialogs;

  @NonNull
  public final ImageView cancelButton;

  private ActionbarDialogsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarDialogs, @NonNull ImageView cancelButton) {
    this.rootView = rootView;
    this.actionBarDialogs = actionBarDialogs;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarDialogsBinding bind(@NonNull View rootView) {
    // Cast first, before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even if cancel_button is present. The result is the same object as
    // rootView.
    RelativeLayout actionBarDialogs = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The only required child; if it is absent, the break leads to the NullPointerException
      // below, whose message carries this id's resource name.
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new ActionbarDialogsBinding((RelativeLayout) rootView, actionBarDialogs, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
