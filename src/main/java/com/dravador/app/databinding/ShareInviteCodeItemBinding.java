/*
 * Gives typed access to the share_invite_code_item layout: its root LinearLayout plus the
 * referralCode and referralMessage text views. Both inflate overloads build the view tree and hand
 * it to bind, and bind reaches the private constructor only after every required child is found,
 * so a binding never holds a null field.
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
import com.dravador.ui.customviews.PMTextView;

public final class ShareInviteCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView referralCode;

  @NonNull
  public final PMTextView referralMessage;

  private ShareInviteCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView referralCode, @NonNull PMTextView referralMessage) {
    this.rootView = rootView;
    this.referralCode = referralCode;
    this.referralMessage = referralMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareInviteCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareInviteCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent only as the source of layout params and returns the item
    // root itself, which bind needs; attaching is done by hand below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.share_invite_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareInviteCodeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.referralCode;
      PMTextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.referralMessage;
      PMTextView referralMessage = ViewBindings.findChildViewById(rootView, id);
      if (referralMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ShareInviteCodeItemBinding((LinearLayout) rootView, referralCode, referralMessage);
    }
    // id still holds the failed lookup; e.g. when referralCode is found but referralMessage is
    // not, id is R.id.referralMessage and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
