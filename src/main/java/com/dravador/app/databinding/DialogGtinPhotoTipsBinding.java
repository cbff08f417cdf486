/*
 * Gives typed access to the two children of the dialog_gtin_photo_tips layout, a Button and a
 * PMToolbar inside a MaterialCardView root. Both inflate overloads end in bind. bind resolves
 * got_it and then pmToolBar, and builds the holder only when both exist; otherwise it throws with
 * the name of the first missing id.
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

public final class DialogGtinPhotoTipsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button gotIt;

  @NonNull
  public final PMToolbar pmToolBar;

  private DialogGtinPhotoTipsBinding(@NonNull MaterialCardView rootView, @NonNull Button gotIt,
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
  public static DialogGtinPhotoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGtinPhotoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the card root, so bind can cast
    // it. Attaching, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gtin_photo_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGtinPhotoTipsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its id is reported below.
    int id;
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

      // The cast is applied only after both children are found, so a root of another type holding
      // both ids fails with ClassCastException instead of the missing-view message.
      return new DialogGtinPhotoTipsBinding((MaterialCardView) rootView, gotIt, pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
