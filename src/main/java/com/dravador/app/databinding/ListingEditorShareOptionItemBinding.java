/*
 * Holds one share option row: a RelativeLayout root with an action LinearLayout, an icon
 * ImageView, two TextViews and a SwitchCompat. bind finds the five children in a fixed order and
 * throws on the first missing one, naming it. The share screen's holder calls bind once per
 * included row, giving one instance per row. inflate builds a standalone row and also ends in
 * bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ListingEditorShareOptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout shareOptionActionLayout;

  @NonNull
  public final ImageView shareOptionConnectIconView;

  @NonNull
  public final TextView shareOptionConnectTextView;

  @NonNull
  public final SwitchCompat shareOptionSwitch;

  @NonNull
  public final TextView shareOptionTextView;

  /**
   * Private, so each instance comes from bind with all five children already found.
   */
  private ListingEditorShareOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout shareOptionActionLayout,
      @NonNull ImageView shareOptionConnectIconView,
      @NonNull TextView shareOptionConnectTextView, @NonNull SwitchCompat shareOptionSwitch,
      @NonNull TextView shareOptionTextView) {
    this.rootView = rootView;
    this.shareOptionActionLayout = shareOptionActionLayout;
    this.shareOptionConnectIconView = shareOptionConnectIconView;
    this.shareOptionConnectTextView = shareOptionConnectTextView;
    this.shareOptionSwitch = shareOptionSwitch;
    this.shareOptionTextView = shareOptionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingEditorShareOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingEditorShareOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.listing_editor_share_option_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingEditorShareOptionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups search only beneath rootView. When several rows sit in one screen, each bind
      // therefore sees only its own row's children, even though the ids repeat.
      id = R.id.shareOptionActionLayout;
      LinearLayout shareOptionActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionActionLayout == null) {
        break missingId;
      }

      id = R.id.shareOptionConnectIconView;
      ImageView shareOptionConnectIconView = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionConnectIconView == null) {
        break missingId;
      }

      id = R.id.shareOptionConnectTextView;
      TextView shareOptionConnectTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionConnectTextView == null) {
        break missingId;
      }

      id = R.id.shareOptionSwitch;
      // Assigning to a SwitchCompat local means a view of another class under this id throws
      // ClassCastException here rather than being treated as missing.
      SwitchCompat shareOptionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionSwitch == null) {
        break missingId;
      }

      id = R.id.shareOptionTextView;
      TextView shareOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareOptionTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws after all five lookups have passed.
      return new ListingEditorShareOptionItemBinding((RelativeLayout) rootView,
          shareOptionActionLayout, shareOptionConnectIconView, shareOptionConnectTextView,
          shareOptionSwitch, shareOptionTextView);
    }
    // id holds the first absent child in lookup order. With shareOptionSwitch and
    // shareOptionTextView both missing, only shareOptionSwitch is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
