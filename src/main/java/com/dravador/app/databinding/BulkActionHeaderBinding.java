/*
 * Binds the bulk_action_header layout, a ConstraintLayout with five required children: an
 * empty-state image, two text views, a select-all frame and its checkbox. inflate creates the tree
 * and always passes it to bind. bind finds each child in a fixed order and builds the binding only
 * when all five are present. Otherwise it throws, naming the first one it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dravador.app.R;

public final class BulkActionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView noListingsText;

  @NonNull
  public final TextView poshPartyText;

  /**
   * selectAll and selectAllCheckbox are looked up separately, so the binding needs both ids to be
   * present in the layout.
   */
  @NonNull
  public final FrameLayout selectAll;

  @NonNull
  public final MaterialCheckBox selectAllCheckbox;

  private BulkActionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImg,
      @NonNull TextView noListingsText, @NonNull TextView poshPartyText,
      @NonNull FrameLayout selectAll, @NonNull MaterialCheckBox selectAllCheckbox) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.noListingsText = noListingsText;
    this.poshPartyText = poshPartyText;
    this.selectAll = selectAll;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BulkActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BulkActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bulk_action_header, parent, false);
    // A null parent with attachToParent true fails at addView, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BulkActionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The lookups stop at the first null. For example, if empty_img and no_listings_text are found
    // but posh_party_text is missing, the break leaves id at R.id.posh_party_text, and select_all
    // is never searched.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.no_listings_text;
      TextView noListingsText = ViewBindings.findChildViewById(rootView, id);
      if (noListingsText == null) {
        break missingId;
      }

      id = R.id.posh_party_text;
      TextView poshPartyText = ViewBindings.findChildViewById(rootView, id);
      if (poshPartyText == null) {
        break missingId;
      }

      id = R.id.select_all;
      FrameLayout selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      MaterialCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once every child is found, so a missing child is
      // reported before a wrong root type.
      return new BulkActionHeaderBinding((ConstraintLayout) rootView, emptyImg, noListingsText,
          poshPartyText, selectAll, selectAllCheckbox);
    }
    // id always holds the lookup that failed, so the message names that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
