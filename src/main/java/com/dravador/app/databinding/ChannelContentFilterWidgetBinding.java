/*
 * Binds a filter widget whose root is a RelativeLayout holding search, sort-filter, type and
 * clear-search areas plus a menu button, a count and text views, each exposed as a typed final
 * field. Unlike the header bindings, inflate creates a stand-alone root and attaches it only on
 * request, and getRoot returns it already typed as RelativeLayout. bind looks up sixteen children
 * in a fixed order, stops at the first missing one, and casts the root only after all of them are
 * found.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ChannelContentFilterWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boutiquesFilterImage;

  @NonNull
  public final LinearLayout clearSearchContainer;

  @NonNull
  public final LinearLayout experienceContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final PMTextView filterCount;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final ImageView searchClearButton;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final RelativeLayout searchNoValueContainer;

  @NonNull
  public final PMTextView searchText;

  @NonNull
  public final LinearLayout searchWithValueContainer;

  @NonNull
  public final LinearLayout sortFilterContainer;

  @NonNull
  public final TextView text;

  @NonNull
  public final PMTextView text1;

  @NonNull
  public final LinearLayout typeFilterContainer;

  @NonNull
  public final PMTextView typeText;

  /**
   * Private, so instances come only from bind, which has already checked every argument; callers
   * go through inflate or bind.
   */
  private ChannelContentFilterWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boutiquesFilterImage, @NonNull LinearLayout clearSearchContainer,
      @NonNull LinearLayout experienceContainer, @NonNull LinearLayout filterContainer,
      @NonNull PMTextView filterCount, @NonNull ImageButton menu,
      @NonNull ImageView searchClearButton, @NonNull LinearLayout searchContainer,
      @NonNull RelativeLayout searchNoValueContainer, @NonNull PMTextView searchText,
      @NonNull LinearLayout searchWithValueContainer, @NonNull LinearLayout sortFilterContainer,
      @NonNull TextView text, @NonNull PMTextView text1, @NonNull LinearLayout typeFilterContainer,
      @NonNull PMTextView typeText) {
    this.rootView = rootView;
    this.boutiquesFilterImage = boutiquesFilterImage;
    this.clearSearchContainer = clearSearchContainer;
    this.experienceContainer = experienceContainer;
    this.filterContainer = filterContainer;
    this.filterCount = filterCount;
    this.menu = menu;
    this.searchClearButton = searchClearButton;
    this.searchContainer = searchContainer;
    this.searchNoValueContainer = searchNoValueContainer;
    this.searchText = searchText;
    this.searchWithValueContainer = searchWithValueContainer;
    this.sortFilterContainer = sortFilterContainer;
    this.text = text;
    this.text1 = text1;
    this.typeFilterContainer = typeFilterContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelContentFilterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached, so no layout params are
    // built from a parent, and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelContentFilterWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that fit the
    // parent while leaving attachment to the step below; parent may be null here.
    View root = inflater.inflate(R.layout.channel_content_filter_widget, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelContentFilterWidgetBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the first child the layout
    // lacks; the lookups run in field order, so a layout missing both menu and type_text reports
    // menu.
    int id;
    missingId: {
      id = R.id.boutiques_filter_image;
      // findChildViewById returns null when no view under rootView has the id, and that null is
      // what routes control to the error path.
      ImageView boutiquesFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (boutiquesFilterImage == null) {
        break missingId;
      }

      id = R.id.clear_search_container;
      LinearLayout clearSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchContainer == null) {
        break missingId;
      }

      id = R.id.experience_container;
      LinearLayout experienceContainer = ViewBindings.findChildViewById(rootView, id);
      if (experienceContainer == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_count;
      PMTextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.search_clear_button;
      ImageView searchClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_no_value_container;
      RelativeLayout searchNoValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchNoValueContainer == null) {
        break missingId;
      }

      id = R.id.search_text;
      PMTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_with_value_container;
      LinearLayout searchWithValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchWithValueContainer == null) {
        break missingId;
      }

      id = R.id.sort_filter_container;
      LinearLayout sortFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortFilterContainer == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      PMTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.type_filter_container;
      LinearLayout typeFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterContainer == null) {
        break missingId;
      }

      id = R.id.type_text;
      PMTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a root of another type passes the
      // child checks and then fails here with ClassCastException rather than the missing-view
      // error.
      return new ChannelContentFilterWidgetBinding((RelativeLayout) rootView, boutiquesFilterImage,
          clearSearchContainer, experienceContainer, filterContainer, filterCount, menu,
          searchClearButton, searchContainer, searchNoValueContainer, searchText,
          searchWithValueContainer, sortFilterContainer, text, text1, typeFilterContainer,
          typeText);
    }
    // Resolves the numeric id to its resource entry name so the exception message identifies the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
