/*
 * Binds the pre_search_category_item layout: a ConstraintLayout root holding two ImageViews, a
 * TextView and a plain View divider found by id. The root is also exposed as
 * preSearchCategoryContainer. inflate creates the layout detached, adds it to parent only when
 * asked, and passes the root to bind. bind checks the four children in order and throws, naming
 * the first missing id, before it touches the root's type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PreSearchCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryItem;

  @NonNull
  public final ImageView forwardArrow;

  /**
   * Typed as plain View, so callers get only View methods on the divider.
   */
  @NonNull
  public final View lineDivider;

  /**
   * Aliases the root view; set from the same object in bind.
   */
  @NonNull
  public final ConstraintLayout preSearchCategoryContainer;

  private PreSearchCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryItem,
      @NonNull ImageView forwardArrow, @NonNull View lineDivider,
      @NonNull ConstraintLayout preSearchCategoryContainer) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryItem = categoryItem;
    this.forwardArrow = forwardArrow;
    this.lineDivider = lineDivider;
    this.preSearchCategoryContainer = preSearchCategoryContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView runs on it after a detached
   * inflate.
   */
  @NonNull
  public static PreSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_search_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id among the four lookups, or
   * ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static PreSearchCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; if category_item and line_divider are both missing, only
      // category_item is named.
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_item;
      TextView categoryItem = ViewBindings.findChildViewById(rootView, id);
      if (categoryItem == null) {
        break missingId;
      }

      id = R.id.forward_arrow;
      ImageView forwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (forwardArrow == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // The cast runs only after every lookup passed, so a missing child is reported before a
      // wrong root type would be.
      ConstraintLayout preSearchCategoryContainer = (ConstraintLayout) rootView;

      // The root is cast twice from the same object, so rootView and preSearchCategoryContainer
      // are identical.
      return new PreSearchCategoryItemBinding((ConstraintLayout) rootView, categoryIcon,
          categoryItem, forwardArrow, lineDivider, preSearchCategoryContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
