/*
 * Binds the quick-listing form layout, a ConstraintLayout whose descendants include three
 * FormEditText fields (catalog, size, title), a seller policy text, two LinearLayout containers
 * and a list button. Both inflate overloads go through bind, which makes seven lookups in a fixed
 * order. It builds the holder only when every lookup succeeds. Callers reach the form through the
 * public fields; the holder keeps no other state.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;

public final class FragmentQuickListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final FormEditText catalog;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final MaterialButton listButton;

  @NonNull
  public final TextView sellerPolicy;

  @NonNull
  public final FormEditText size;

  @NonNull
  public final FormEditText title;

  private FragmentQuickListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonContainer, @NonNull FormEditText catalog,
      @NonNull LinearLayout formContainer, @NonNull MaterialButton listButton,
      @NonNull TextView sellerPolicy, @NonNull FormEditText size, @NonNull FormEditText title) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.catalog = catalog;
    this.formContainer = formContainer;
    this.listButton = listButton;
    this.sellerPolicy = sellerPolicy;
    this.size = size;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_quick_list, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // Lookups run in the order action_button_container, catalog, form_container, list_button,
    // seller_policy, size, title; for example, with both size and title absent, the message names
    // size because the block is left at the first null.
    missingId: {
      id = R.id.action_button_container;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.catalog;
      // findChildViewById searches below the root, so these views can sit inside nested containers
      // such as form_container; only the first view found with a given ID is used.
      FormEditText catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.list_button;
      MaterialButton listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.seller_policy;
      TextView sellerPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sellerPolicy == null) {
        break missingId;
      }

      id = R.id.size;
      FormEditText size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      FormEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven references are final and non-null once this constructor runs, so callers need no
      // null checks on the fields.
      return new FragmentQuickListBinding((ConstraintLayout) rootView, actionButtonContainer,
          catalog, formContainer, listButton, sellerPolicy, size, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
