/*
 * Binds the trend_guidelines_fragment layout, a ScrollView whose content includes a title, a
 * guidelines container, an error container with a refresh PMTextView, and five value views each
 * paired with its LinearLayout container: brands, categories, colors, condition and keywords. The
 * colors value is a PMFlowLayout, while the other four values are plain TextViews. inflate builds
 * the tree and passes it to bind. bind checks all fourteen children before the private constructor
 * copies them into final fields, so a returned binding never holds a null view, and its fields
 * never change afterwards.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.layout.PMFlowLayout;
import com.dravador.ui.customviews.PMTextView;

public final class TrendGuidelinesFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView brandsAllowed;

  @NonNull
  public final LinearLayout brandsAllowedContainer;

  @NonNull
  public final TextView categoriesAllowed;

  @NonNull
  public final LinearLayout categoriesAllowedContainer;

  @NonNull
  public final PMFlowLayout colorsAllowed;

  @NonNull
  public final LinearLayout colorsAllowedContainer;

  @NonNull
  public final TextView conditionAllowed;

  @NonNull
  public final LinearLayout conditionAllowedContainer;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView keywordsAllowed;

  @NonNull
  public final LinearLayout keywordsAllowedContainer;

  @NonNull
  public final PMTextView refreshButton;

  @NonNull
  public final LinearLayout trendGuidelinesContainer;

  @NonNull
  public final TextView trendGuidelinesTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * found in the layout.
   */
  private TrendGuidelinesFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView brandsAllowed, @NonNull LinearLayout brandsAllowedContainer,
      @NonNull TextView categoriesAllowed, @NonNull LinearLayout categoriesAllowedContainer,
      @NonNull PMFlowLayout colorsAllowed, @NonNull LinearLayout colorsAllowedContainer,
      @NonNull TextView conditionAllowed, @NonNull LinearLayout conditionAllowedContainer,
      @NonNull LinearLayout errorContainer, @NonNull TextView keywordsAllowed,
      @NonNull LinearLayout keywordsAllowedContainer, @NonNull PMTextView refreshButton,
      @NonNull LinearLayout trendGuidelinesContainer, @NonNull TextView trendGuidelinesTitle) {
    this.rootView = rootView;
    this.brandsAllowed = brandsAllowed;
    this.brandsAllowedContainer = brandsAllowedContainer;
    this.categoriesAllowed = categoriesAllowed;
    this.categoriesAllowedContainer = categoriesAllowedContainer;
    this.colorsAllowed = colorsAllowed;
    this.colorsAllowedContainer = colorsAllowedContainer;
    this.conditionAllowed = conditionAllowed;
    this.conditionAllowedContainer = conditionAllowedContainer;
    this.errorContainer = errorContainer;
    this.keywordsAllowed = keywordsAllowed;
    this.keywordsAllowedContainer = keywordsAllowedContainer;
    this.refreshButton = refreshButton;
    this.trendGuidelinesContainer = trendGuidelinesContainer;
    this.trendGuidelinesTitle = trendGuidelinesTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendGuidelinesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The caller adds getRoot() to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendGuidelinesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the ScrollView itself. When
    // attachToParent is true, the ScrollView is added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.trend_guidelines_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendGuidelinesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fourteen lookups run one after another, and the first miss breaks out. For example,
      // with keywords_allowed_container absent but the ten IDs before it present, id ends as
      // R.id.keywords_allowed_container, and refresh_button and the two trend_guidelines IDs are
      // never searched.
      id = R.id.brands_allowed;
      TextView brandsAllowed = ViewBindings.findChildViewById(rootView, id);
      if (brandsAllowed == null) {
        break missingId;
      }

      id = R.id.brands_allowed_container;
      LinearLayout brandsAllowedContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandsAllowedContainer == null) {
        break missingId;
      }

      id = R.id.categories_allowed;
      TextView categoriesAllowed = ViewBindings.findChildViewById(rootView, id);
      if (categoriesAllowed == null) {
        break missingId;
      }

      id = R.id.categories_allowed_container;
      LinearLayout categoriesAllowedContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesAllowedContainer == null) {
        break missingId;
      }

      id = R.id.colors_allowed;
      // findChildViewById is generic, so assigning its result to PMFlowLayout casts it. A view
      // with this ID but of another class raises ClassCastException here instead of taking the
      // missing-view path.
      PMFlowLayout colorsAllowed = ViewBindings.findChildViewById(rootView, id);
      if (colorsAllowed == null) {
        break missingId;
      }

      id = R.id.colors_allowed_container;
      LinearLayout colorsAllowedContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorsAllowedContainer == null) {
        break missingId;
      }

      id = R.id.condition_allowed;
      TextView conditionAllowed = ViewBindings.findChildViewById(rootView, id);
      if (conditionAllowed == null) {
        break missingId;
      }

      id = R.id.condition_allowed_container;
      LinearLayout conditionAllowedContainer = ViewBindings.findChildViewById(rootView, id);
      if (conditionAllowedContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.keywords_allowed;
      TextView keywordsAllowed = ViewBindings.findChildViewById(rootView, id);
      if (keywordsAllowed == null) {
        break missingId;
      }

      id = R.id.keywords_allowed_container;
      LinearLayout keywordsAllowedContainer = ViewBindings.findChildViewById(rootView, id);
      if (keywordsAllowedContainer == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      // The same typed assignment applies here: the view found for refresh_button must be a
      // PMTextView.
      PMTextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.trend_guidelines_container;
      LinearLayout trendGuidelinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (trendGuidelinesContainer == null) {
        break missingId;
      }

      id = R.id.trend_guidelines_title;
      TextView trendGuidelinesTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendGuidelinesTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child lookup succeeded, so a root of
      // another type fails with ClassCastException rather than a missing-view error.
      return new TrendGuidelinesFragmentBinding((ScrollView) rootView, brandsAllowed,
          brandsAllowedContainer, categoriesAllowed, categoriesAllowedContainer, colorsAllowed,
          colorsAllowedContainer, conditionAllowed, conditionAllowedContainer, errorContainer,
          keywordsAllowed, keywordsAllowedContainer, refreshButton, trendGuidelinesContainer,
          trendGuidelinesTitle);
    }
    // The message is built from the resource name of the last ID stored before the break, such as
    // the name for R.id.error_container when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
