/*
 * Binds the actionbar_qr_code layout, a FrameLayout root with a share button and a title text
 * view. inflate hands the root to bind, which looks up the two children and throws naming the
 * first absent one. The root itself also fills the actionbarQrCodeLayout field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ActionbarQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so it needs no lookup and can never be reported
   * missing.
   */
  @NonNull
  public final FrameLayout actionbarQrCodeLayout;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final PMTextView titleTextView;

  private ActionbarQrCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionbarQrCodeLayout, @NonNull ImageView shareButton,
      @NonNull PMTextView titleTextView) {
    this.rootView = rootView;
    this.actionbarQrCodeLayout = actionbarQrCodeLayout;
    this.shareButton = shareButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.actionbar_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // findChildViewById skips the root, so this field is taken by cast instead of lookup; a root
      // that is not a FrameLayout throws ClassCastException here, before any child is checked.
      FrameLayout actionbarQrCodeLayout = (FrameLayout) rootView;

      // share_button is checked before titleTextView, so if both are missing the message names
      // share_button.
      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      PMTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ActionbarQrCodeBinding((FrameLayout) rootView, actionbarQrCodeLayout, shareButton,
          titleTextView);
    }
    // Only the two child lookups can lead here; the root cast above never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
