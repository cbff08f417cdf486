/*
 * Binds the select-college screen, a LinearLayout root with an auto-complete search widget, a
 * selected-college container and three included rows. bind finds each view by id under the root in
 * a fixed order and wraps each include in MetaListItemBinding or SharingSettingItemBinding as soon
 * as it is found. The first missing id stops the process with an exception naming it, so no partly
 * filled binding is ever returned.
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
public final class SelectCollegeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the all_college_layout include, produced by MetaListItemBinding.bind on
   * the found view.
   */
  @NonNull
  public final MetaListItemBinding allCollegeLayout;

  /**
   * One of two SharingSettingItemBinding fields; this one wraps the edit_my_college_layout
   * include, not the select one.
   */
  @NonNull
  public final SharingSettingItemBinding editMyCollegeLayout;

  @NonNull
  public final PMAutoCompleteSearchWidget searchWidget;

  /**
   * Wraps the select_my_college_layout include; it is distinct from editMyCollegeLayout even
   * though both use the same row binding class.
   */
  @NonNull
  public final SharingSettingItemBinding selectMyCollegeLayout;

  /**
   * Found by lookup, unlike the root, so a layout without this id fails in bind.
   */
  @NonNull
  public final LinearLayout selectedCollegeContainer;

  private SelectCollegeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MetaListItemBinding allCollegeLayout,
      @NonNull SharingSettingItemBinding editMyCollegeLayout,
      @NonNull PMAutoCompleteSearchWidget searchWidget,
      @NonNull SharingSettingItemBinding selectMyCollegeLayout,
      @NonNull LinearLayout selectedCollegeContainer) {
    this.rootView = rootView;
    this.allCollegeLayout = allCollegeLayout;
    this.editMyCollegeLayout = editMyCollegeLayout;
    this.searchWidget = searchWidget;
    this.selectMyCollegeLayout = selectMyCollegeLayout;
    this.selectedCollegeContainer = selectedCollegeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCollegeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCollegeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the parent only provides layout params here; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_college_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCollegeFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the view; if both edit and select
    // rows were absent, edit_my_college_layout is reported because it is searched first.
    int id;
    missingId: {
      id = R.id.all_college_layout;
      // Fetched as a plain View since it is the root of an included layout; the nested bind
      // supplies its typed views.
      View allCollegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (allCollegeLayout == null) {
        break missingId;
      }
      MetaListItemBinding binding_allCollegeLayout = MetaListItemBinding.bind(allCollegeLayout);

      id = R.id.edit_my_college_layout;
      View editMyCollegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMyCollegeLayout == null) {
        break missingId;
      }
      SharingSettingItemBinding binding_editMyCollegeLayout = SharingSettingItemBinding.bind(editMyCollegeLayout);

      id = R.id.searchWidget;
      PMAutoCompleteSearchWidget searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }

      id = R.id.select_my_college_layout;
      View selectMyCollegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectMyCollegeLayout == null) {
        break missingId;
      }
      // Wrapped before selected_college_container is searched, so a missing container is detected
      // only after all three includes have been bound.
      SharingSettingItemBinding binding_selectMyCollegeLayout = SharingSettingItemBinding.bind(selectMyCollegeLayout);

      id = R.id.selected_college_container;
      LinearLayout selectedCollegeContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedCollegeContainer == null) {
        break missingId;
      }

      return new SelectCollegeFragmentBinding((LinearLayout) rootView, binding_allCollegeLayout,
          binding_editMyCollegeLayout, searchWidget, binding_selectMyCollegeLayout,
          selectedCollegeContainer);
    }
    // Taken only after a break; getResourceName gives the readable id used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
