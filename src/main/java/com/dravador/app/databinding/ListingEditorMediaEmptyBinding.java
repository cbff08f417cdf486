/*
 * Binds the listing_editor_media_empty layout: a ConstraintLayout root with an empty view and a
 * spacer as children. The inflate overloads inflate the layout and hand the root to bind, which
 * finds both children by id. It throws naming the first one missing, or else builds the binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ListingEditorMediaEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup in bind accepts a child of any view class under this id.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final Space spacer;

  private ListingEditorMediaEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull View empty,
      @NonNull Space spacer) {
    this.rootView = rootView;
    this.empty = empty;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingEditorMediaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingEditorMediaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent; attaching,
    // if requested, happens after inflation via addView.
    View root = inflater.inflate(R.layout.listing_editor_media_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * empty is looked up before spacer, so when both are absent the message names empty.
   */
  @NonNull
  public static ListingEditorMediaEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only after both children are found; casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new ListingEditorMediaEmptyBinding((ConstraintLayout) rootView, empty, spacer);
    }
    // Only a break leads here, so id is the failed lookup; getResourceName converts it into a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
