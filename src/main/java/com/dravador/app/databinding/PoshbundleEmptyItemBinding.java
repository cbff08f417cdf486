/*
 * Binds the poshbundle_empty_item layout, a LinearLayout root with two text views and one button,
 * to typed fields. inflate builds the tree and delegates to bind, which checks each child in turn.
 * bind builds the instance only when all three are present, so callers never see a null field.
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
import com.dravador.ui.customviews.PMTextView;

public final class PoshbundleEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView poshBoxEmptyText;

  @NonNull
  public final PMButton poshBundleEmptyActionButton;

  @NonNull
  public final PMTextView poshBundleEmptyNeedHelpText;

  /**
   * Reached only from bind once all three views are known to exist.
   */
  private PoshbundleEmptyItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView poshBoxEmptyText, @NonNull PMButton poshBundleEmptyActionButton,
      @NonNull PMTextView poshBundleEmptyNeedHelpText) {
    this.rootView = rootView;
    this.poshBoxEmptyText = poshBoxEmptyText;
    this.poshBundleEmptyActionButton = poshBundleEmptyActionButton;
    this.poshBundleEmptyNeedHelpText = poshBundleEmptyNeedHelpText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshbundleEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshbundleEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps its layout params for the root while returning
    // the root itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.poshbundle_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshbundleEmptyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.posh_box_empty_text;
      PMTextView poshBoxEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (poshBoxEmptyText == null) {
        break missingId;
      }

      id = R.id.posh_bundle_empty_action_button;
      PMButton poshBundleEmptyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (poshBundleEmptyActionButton == null) {
        break missingId;
      }

      id = R.id.posh_bundle_empty_need_help_text;
      PMTextView poshBundleEmptyNeedHelpText = ViewBindings.findChildViewById(rootView, id);
      if (poshBundleEmptyNeedHelpText == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new PoshbundleEmptyItemBinding((LinearLayout) rootView, poshBoxEmptyText,
          poshBundleEmptyActionButton, poshBundleEmptyNeedHelpText);
    }
    // id still holds the last ID tried, so if posh_bundle_empty_action_button is absent the
    // message names it even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
