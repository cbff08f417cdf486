/*
 * Wraps the pinterest_post_connection_dialog layout: a LinearLayout root with one required
 * PMButton, gotIt_button. The inflate overloads inflate the layout and hand its root to bind. bind
 * searches the root's descendants for the button and builds the holder. If the button is absent,
 * bind throws a NullPointerException carrying the button's resource name.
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
import com.dravador.ui.customviews.PMButton;

public final class PinterestPostConnectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMButton gotItButton;

  private PinterestPostConnectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PMButton gotItButton) {
    this.rootView = rootView;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinterestPostConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinterestPostConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params. Attaching happens below,
    // and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pinterest_post_connection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinterestPostConnectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path, with id still set to
    // the ID that was being searched.
    missingId: {
      id = R.id.gotIt_button;
      PMButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      return new PinterestPostConnectionDialogBinding((LinearLayout) rootView, gotItButton);
    }
    // getResourceName turns the int ID into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
