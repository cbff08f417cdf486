/*
 * Binds the listing_editor_media_add_more layout: a ConstraintLayout root holding an addMore text
 * view and a spacer. The inflate overloads inflate the layout and call bind, which finds both
 * children by id. It either throws for the first one missing or builds the binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class ListingEditorMediaAddMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMore;

  @NonNull
  public final Space spacer;

  private ListingEditorMediaAddMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMore, @NonNull Space spacer) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingEditorMediaAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingEditorMediaAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, reaches bind; the parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.listing_editor_media_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up add_more before spacer, so if both are absent the error names add_more.
   */
  @NonNull
  public static ListingEditorMediaAddMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.add_more;
      TextView addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ListingEditorMediaAddMoreBinding((ConstraintLayout) rootView, addMore, spacer);
    }
    // id holds the lookup that failed, and getResourceName gives its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
