/*
 * Holds the four children of the dialog_info layout, a Button, two TextViews and a PMToolbar,
 * under a MaterialCardView root. A caller either inflates the layout through one of the inflate
 * overloads or passes an existing root to bind. bind checks done, message, pmToolBar and title in
 * that order, stops at the first one absent, and throws with its resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView message;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView title;

  /**
   * message and title share the TextView type, so swapping them in the call from bind would
   * compile but leave each field pointing at the other view.
   */
  private DialogInfoBinding(@NonNull MaterialCardView rootView, @NonNull Button done,
      @NonNull TextView message, @NonNull PMToolbar pmToolBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.done = done;
    this.message = message;
    this.pmToolBar = pmToolBar;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // For example, a layout that has done and message but lacks pmToolBar breaks out after the
    // third lookup. The error then reports pmToolBar even if title is also missing.
    missingId: {
      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogInfoBinding((MaterialCardView) rootView, done, message, pmToolBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
