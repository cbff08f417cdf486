/*
 * Binds the new_user_prompt_overlay layout, a ConstraintLayout whose children include a highlight
 * view, a Guideline, an arrow image, a text view and an overlay view. bind resolves those five
 * children in field order, stops at the first missing one, and exposes the root twice: through
 * getRoot and as newUserPromptRootView. inflate builds the tree and then runs bind, so both entry
 * points go through the same checks.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class NewUserPromptOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without the lookup's
   * cast failing.
   */
  @NonNull
  public final View actionbarMenuHighlight;

  /**
   * A Guideline is itself a View, which is why findChildViewById can return it like any visible
   * child.
   */
  @NonNull
  public final Guideline actionbarStart;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView listingShopText;

  @NonNull
  public final View newUserOverlay;

  @NonNull
  public final ConstraintLayout newUserPromptRootView;

  private NewUserPromptOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionbarMenuHighlight, @NonNull Guideline actionbarStart,
      @NonNull ImageView arrow, @NonNull TextView listingShopText, @NonNull View newUserOverlay,
      @NonNull ConstraintLayout newUserPromptRootView) {
    this.rootView = rootView;
    this.actionbarMenuHighlight = actionbarMenuHighlight;
    this.actionbarStart = actionbarStart;
    this.arrow = arrow;
    this.listingShopText = listingShopText;
    this.newUserOverlay = newUserOverlay;
    this.newUserPromptRootView = newUserPromptRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserPromptOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserPromptOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes null and false, so it never reaches addView; a caller
    // passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.new_user_prompt_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserPromptOverlayBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.actionbar_menu_highlight;
      View actionbarMenuHighlight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarMenuHighlight == null) {
        break missingId;
      }

      id = R.id.actionbarStart;
      Guideline actionbarStart = ViewBindings.findChildViewById(rootView, id);
      if (actionbarStart == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.listing_shop_text;
      TextView listingShopText = ViewBindings.findChildViewById(rootView, id);
      if (listingShopText == null) {
        // Example: if listing_shop_text is absent, the three earlier lookups succeed, id is set to
        // R.id.listing_shop_text, and new_user_overlay is never searched.
        break missingId;
      }

      id = R.id.new_user_overlay;
      View newUserOverlay = ViewBindings.findChildViewById(rootView, id);
      if (newUserOverlay == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only below
      // the root; it is the same object as rootView.
      ConstraintLayout newUserPromptRootView = (ConstraintLayout) rootView;

      return new NewUserPromptOverlayBinding((ConstraintLayout) rootView, actionbarMenuHighlight,
          actionbarStart, arrow, listingShopText, newUserOverlay, newUserPromptRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
