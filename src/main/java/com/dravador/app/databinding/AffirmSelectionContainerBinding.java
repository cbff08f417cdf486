/*
 * Binds the affirm_selection_container layout, a ConstraintLayout root with three PMTextView
 * children, to typed fields. The inflate overloads build the tree and call bind. bind resolves
 * on_selected_message, promo and switch_to_affirm in that order and throws on the first one
 * missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class AffirmSelectionContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final ConstraintLayout affirmSelectionContainer;

  @NonNull
  public final PMTextView onSelectedMessage;

  @NonNull
  public final PMTextView promo;

  @NonNull
  public final PMTextView switchToAffirm;

  private AffirmSelectionContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout affirmSelectionContainer, @NonNull PMTextView onSelectedMessage,
      @NonNull PMTextView promo, @NonNull PMTextView switchToAffirm) {
    this.rootView = rootView;
    this.affirmSelectionContainer = affirmSelectionContainer;
    this.onSelectedMessage = onSelectedMessage;
    this.promo = promo;
    this.switchToAffirm = switchToAffirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffirmSelectionContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AffirmSelectionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.affirm_selection_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AffirmSelectionContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is searched.
      ConstraintLayout affirmSelectionContainer = (ConstraintLayout) rootView;

      id = R.id.on_selected_message;
      PMTextView onSelectedMessage = ViewBindings.findChildViewById(rootView, id);
      if (onSelectedMessage == null) {
        break missingId;
      }

      id = R.id.promo;
      PMTextView promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      // Example: if promo is found but switch_to_affirm is not, id still holds switch_to_affirm at
      // the break, and the message names it.
      id = R.id.switch_to_affirm;
      PMTextView switchToAffirm = ViewBindings.findChildViewById(rootView, id);
      if (switchToAffirm == null) {
        break missingId;
      }

      return new AffirmSelectionContainerBinding((ConstraintLayout) rootView,
          affirmSelectionContainer, onSelectedMessage, promo, switchToAffirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
