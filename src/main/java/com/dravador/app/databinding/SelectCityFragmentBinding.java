/*
 * Binds the select-city screen, a LinearLayout root holding an auto-complete search widget, a
 * selected-city container and three included row layouts. bind searches the root for each id in a
 * fixed order, wraps each include in its binding class (MetaListItemBinding or
 * SharingSettingItemBinding) as soon as it is found, and throws naming the first id that is
 * missing. Two fields share the SharingSettingItemBinding type but wrap different included views,
 * so each refers to its own copy of that row layout.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAutoCompleteSearchWidget;

/**
 * A view binding for {@link android.widget.LinearLayout} instance.
 */
@Keep
public final class SelectCityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the all_city_layout include, built with MetaListItemBinding.bind.
   */
  @NonNull
  public final MetaListItemBinding allCityLayout;

  /**
   * Wraps the edit_my_city_layout include; it is a separate object from selectMyCityLayout even
   * though both use the same binding class.
   */
  @NonNull
  public final SharingSettingItemBinding editMyCityLayout;

  @NonNull
  public final PMAutoCompleteSearchWidget searchWidget;

  /**
   * Wraps the select_my_city_layout include, found by its own id and independent of
   * editMyCityLayout.
   */
  @NonNull
  public final SharingSettingItemBinding selectMyCityLayout;

  @NonNull
  public final LinearLayout selectedCityContainer;

  private SelectCityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MetaListItemBinding allCityLayout,
      @NonNull SharingSettingItemBinding editMyCityLayout,
      @NonNull PMAutoCompleteSearchWidget searchWidget,
      @NonNull SharingSettingItemBinding selectMyCityLayout,
      @NonNull LinearLayout selectedCityContainer) {
    this.rootView = rootView;
    this.allCityLayout = allCityLayout;
    this.editMyCityLayout = editMyCityLayout;
    this.searchWidget = searchWidget;
    this.selectMyCityLayout = selectMyCityLayout;
    this.selectedCityContainer = selectedCityContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_city_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the exception after the block names the exact view
    // that was missing.
    int id;
    missingId: {
      id = R.id.all_city_layout;
      // Found as a plain View because it is the root of an include; the typed binding is created
      // right after the null check.
      View allCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCityLayout == null) {
        break missingId;
      }
      MetaListItemBinding binding_allCityLayout = MetaListItemBinding.bind(allCityLayout);

      id = R.id.edit_my_city_layout;
      View editMyCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMyCityLayout == null) {
        break missingId;
      }
      SharingSettingItemBinding binding_editMyCityLayout = SharingSettingItemBinding.bind(editMyCityLayout);

      id = R.id.searchWidget;
      // The search is limited to this root's descendants, so a view with the same id elsewhere in
      // the window is not picked up.
      PMAutoCompleteSearchWidget searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      id = R.id.select_my_city_layout;
      View selectMyCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectMyCityLayout == null) {
        break missingId;
      }
      SharingSettingItemBinding binding_selectMyCityLayout = SharingSettingItemBinding.bind(selectMyCityLayout);

      id = R.id.selected_city_container;
      LinearLayout selectedCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedCityContainer == null) {
        break missingId;
      }

      return new SelectCityFragmentBinding((LinearLayout) rootView, binding_allCityLayout,
          binding_editMyCityLayout, searchWidget, binding_selectMyCityLayout,
          selectedCityContainer);
    }
    // Reached only when a lookup returned null; the resource name of the last assigned id goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
