/*
 * Binds the dialog_boutique_tips layout, a MaterialCardView holding a Button and a PMToolbar, to a
 * holder with one field per child. inflate creates the tree without attaching it unless asked,
 * then hands it to bind. bind looks up got_it and then pmToolBar, and throws on the first one that
 * is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class DialogBoutiqueTipsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button gotIt;

  @NonNull
  public final PMToolbar pmToolBar;

  private DialogBoutiqueTipsBinding(@NonNull MaterialCardView rootView, @NonNull Button gotIt,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoutiqueTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoutiqueTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the card itself. When attachToParent is
    // true, the parent must be non-null because it is used directly to add the view.
    View root = inflater.inflate(R.layout.dialog_boutique_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoutiqueTipsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
    // got_it is looked up first, so if the card lacks both children the exception names got_it
    // rather than pmToolBar.
    missingId: {
      id = R.id.got_it;
      Button gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      return new DialogBoutiqueTipsBinding((MaterialCardView) rootView, gotIt, pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
