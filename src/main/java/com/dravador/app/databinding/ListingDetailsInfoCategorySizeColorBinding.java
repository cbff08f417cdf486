/*
 * Gives typed access to the listing_details_info_category_size_color layout, which has a
 * LinearLayout root and eight required descendants. bind looks them up in a fixed order and throws
 * at the first one that is missing. Besides the standalone inflate path,
 * ListingDetailsInfoBinding.bind calls this bind on its listing_details_info_section child. In
 * that case a failure here also aborts the outer binding, and the error names an id from this
 * layout, not the outer one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMFlowLayout;
import com.dravador.ui.customviews.SearchFilterTextView;

/**
 * Unlike ListingDetailsInfoBinding, no field here aliases the root; the root is reachable only
 * through getRoot().
 */
public final class ListingDetailsInfoCategorySizeColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchFilterTextView listingDetailsInfoCategoryButton;

  @NonNull
  public final PMFlowLayout listingDetailsInfoColorContainer;

  @NonNull
  public final LinearLayout listingDetailsInfoColorSectionContainer;

  @NonNull
  public final SearchFilterTextView listingDetailsInfoDepartmentButton;

  @NonNull
  public final PMFlowLayout listingDetailsInfoSizeContainer;

  @NonNull
  public final PMFlowLayout listingDetailsInfoStyleTagsContainer;

  @NonNull
  public final LinearLayout listingDetailsInfoStyleTagsSectionContainer;

  @NonNull
  public final SearchFilterTextView listingDetailsInfoSubCategoryButton;

  /**
   * Private; instances exist only after bind has found all eight children.
   */
  private ListingDetailsInfoCategorySizeColorBinding(@NonNull LinearLayout rootView,
      @NonNull SearchFilterTextView listingDetailsInfoCategoryButton,
      @NonNull PMFlowLayout listingDetailsInfoColorContainer,
      @NonNull LinearLayout listingDetailsInfoColorSectionContainer,
      @NonNull SearchFilterTextView listingDetailsInfoDepartmentButton,
      @NonNull PMFlowLayout listingDetailsInfoSizeContainer,
      @NonNull PMFlowLayout listingDetailsInfoStyleTagsContainer,
      @NonNull LinearLayout listingDetailsInfoStyleTagsSectionContainer,
      @NonNull SearchFilterTextView listingDetailsInfoSubCategoryButton) {
    this.rootView = rootView;
    this.listingDetailsInfoCategoryButton = listingDetailsInfoCategoryButton;
    this.listingDetailsInfoColorContainer = listingDetailsInfoColorContainer;
    this.listingDetailsInfoColorSectionContainer = listingDetailsInfoColorSectionContainer;
    this.listingDetailsInfoDepartmentButton = listingDetailsInfoDepartmentButton;
    this.listingDetailsInfoSizeContainer = listingDetailsInfoSizeContainer;
    this.listingDetailsInfoStyleTagsContainer = listingDetailsInfoStyleTagsContainer;
    this.listingDetailsInfoStyleTagsSectionContainer = listingDetailsInfoStyleTagsSectionContainer;
    this.listingDetailsInfoSubCategoryButton = listingDetailsInfoSubCategoryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingDetailsInfoCategorySizeColorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingDetailsInfoCategorySizeColorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params to the new root;
    // adding to the parent happens next, if requested.
    View root = inflater.inflate(R.layout.listing_details_info_category_size_color, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingDetailsInfoCategorySizeColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss, so with several views absent, the
      // message names the earliest one here.
      id = R.id.listing_details_info_category_button;
      // The search covers the views below rootView, not rootView itself, so an id placed on the
      // root would not satisfy this lookup.
      SearchFilterTextView listingDetailsInfoCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoCategoryButton == null) {
        break missingId;
      }

      id = R.id.listing_details_info_color_container;
      PMFlowLayout listingDetailsInfoColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoColorContainer == null) {
        break missingId;
      }

      // The section container and the color container are looked up separately from the same root;
      // the code does not check that one sits inside the other.
      id = R.id.listing_details_info_color_section_container;
      LinearLayout listingDetailsInfoColorSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoColorSectionContainer == null) {
        break missingId;
      }

      id = R.id.listing_details_info_department_button;
      SearchFilterTextView listingDetailsInfoDepartmentButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoDepartmentButton == null) {
        break missingId;
      }

      id = R.id.listing_details_info_size_container;
      PMFlowLayout listingDetailsInfoSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoSizeContainer == null) {
        break missingId;
      }

      id = R.id.listing_details_info_style_tags_container;
      PMFlowLayout listingDetailsInfoStyleTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoStyleTagsContainer == null) {
        break missingId;
      }

      // Like the color pair above, this section container is required even though its tags
      // container was found on its own.
      id = R.id.listing_details_info_style_tags_section_container;
      LinearLayout listingDetailsInfoStyleTagsSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoStyleTagsSectionContainer == null) {
        break missingId;
      }

      id = R.id.listing_details_info_sub_category_button;
      SearchFilterTextView listingDetailsInfoSubCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (listingDetailsInfoSubCategoryButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have already succeeded.
      return new ListingDetailsInfoCategorySizeColorBinding((LinearLayout) rootView,
          listingDetailsInfoCategoryButton, listingDetailsInfoColorContainer,
          listingDetailsInfoColorSectionContainer, listingDetailsInfoDepartmentButton,
          listingDetailsInfoSizeContainer, listingDetailsInfoStyleTagsContainer,
          listingDetailsInfoStyleTagsSectionContainer, listingDetailsInfoSubCategoryButton);
    }
    // id is the value of the lookup that broke out of the block, turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
