/*
 * Wraps one inflated party_list_item row and exposes its five required child views as typed
 * fields. inflate creates the row, optionally adds it to a parent, and passes its root to bind.
 * bind checks each child by id and either returns a binding or throws a NullPointerException
 * naming the first id it could not find.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

/**
 * Fields are fixed at construction and point into the tree under the LinearLayout root.
 */
public final class PartyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMGlideImageView partyCovershot;

  @NonNull
  public final PMTextView partyDetail;

  @NonNull
  public final LinearLayout partyDetailsContainer;

  @NonNull
  public final PMTextView partyHosts;

  @NonNull
  public final PMTextView partyTitle;

  /**
   * Only bind calls this, so no argument can be null.
   */
  private PartyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull PMGlideImageView partyCovershot, @NonNull PMTextView partyDetail,
      @NonNull LinearLayout partyDetailsContainer, @NonNull PMTextView partyHosts,
      @NonNull PMTextView partyTitle) {
    this.rootView = rootView;
    this.partyCovershot = partyCovershot;
    this.partyDetail = partyDetail;
    this.partyDetailsContainer = partyDetailsContainer;
    this.partyHosts = partyHosts;
    this.partyTitle = partyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached to by the inflater; when
    // attachToParent is true, the row is added explicitly afterwards.
    View root = inflater.inflate(R.layout.party_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id,
    // skipping the return below.
    missingId: {
      id = R.id.partyCovershot;
      PMGlideImageView partyCovershot = ViewBindings.findChildViewById(rootView, id);
      if (partyCovershot == null) {
        break missingId;
      }

      id = R.id.partyDetail;
      PMTextView partyDetail = ViewBindings.findChildViewById(rootView, id);
      if (partyDetail == null) {
        break missingId;
      }

      id = R.id.partyDetailsContainer;
      LinearLayout partyDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (partyDetailsContainer == null) {
        break missingId;
      }

      id = R.id.partyHosts;
      PMTextView partyHosts = ViewBindings.findChildViewById(rootView, id);
      if (partyHosts == null) {
        break missingId;
      }

      id = R.id.partyTitle;
      PMTextView partyTitle = ViewBindings.findChildViewById(rootView, id);
      if (partyTitle == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new PartyListItemBinding((LinearLayout) rootView, partyCovershot, partyDetail,
          partyDetailsContainer, partyHosts, partyTitle);
    }
    // If, for example, partyHosts is absent, the name resolves to the app package followed by
    // :id/partyHosts and appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
