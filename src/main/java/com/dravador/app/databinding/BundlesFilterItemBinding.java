/*
 * Binds bundles_filter_item: a ConstraintLayout root, exposed again as bundlesFilterRoot, with an
 * ImageView and a PMTextView under it. inflate builds the tree and hands it to bind. bind casts
 * the root, then looks up the check mark and the text by id. A missing child stops bind with a
 * NullPointerException that names the id, so no binding is returned with an absent view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class BundlesFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot(). bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout bundlesFilterRoot;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final PMTextView textview;

  private BundlesFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bundlesFilterRoot, @NonNull ImageView checkMarkImage,
      @NonNull PMTextView textview) {
    this.rootView = rootView;
    this.bundlesFilterRoot = bundlesFilterRoot;
    this.checkMarkImage = checkMarkImage;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundlesFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundlesFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.bundles_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundlesFilterItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in 'id' and breaks out to the error below.
    int id;
    missingId: {
      // The cast comes first, so a root of another class fails with ClassCastException before any
      // child lookup.
      ConstraintLayout bundlesFilterRoot = (ConstraintLayout) rootView;

      // With both children missing, the message names checkMarkImage because it is checked before
      // textview.
      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      id = R.id.textview;
      PMTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new BundlesFilterItemBinding((ConstraintLayout) rootView, bundlesFilterRoot,
          checkMarkImage, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
