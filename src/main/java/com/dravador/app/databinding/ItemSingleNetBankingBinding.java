/*
 * Binds the item_single_net_banking layout: a LinearLayout root with a TextView label and a
 * PMGlideImageView logo. inflate creates the view tree, optionally adds it to a parent, then hands
 * it to bind. bind returns a binding only when both children exist and throws otherwise, so
 * callers can use the fields without null checks.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;

public final class ItemSingleNetBankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final PMGlideImageView logo;

  private ItemSingleNetBankingBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull PMGlideImageView logo) {
    this.rootView = rootView;
    this.label = label;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleNetBankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleNetBankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is not attached here. Attaching is done
    // by addView so that every call still goes through bind.
    View root = inflater.inflate(R.layout.item_single_net_banking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleNetBankingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run label first, then logo. The first one that returns null leaves the block with id
    // pointing at that view's ID.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      PMGlideImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ItemSingleNetBankingBinding((LinearLayout) rootView, label, logo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name such as one ending in id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
