/*
 * Binds the peoples_master_filter_fragment layout, a ScrollView root containing seven included
 * filter rows. bind locates each included row's top view by ID under the root and wraps it with
 * ListingFilterItemBinding.bind. Callers therefore reach each row's inner views through a nested
 * binding rather than a plain View. The root appears twice, as rootView behind getRoot and as the
 * public scrollView field, both the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class PeoplesMasterFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListingFilterItemBinding brandLayout;

  @NonNull
  public final ListingFilterItemBinding categoryLayout;

  @NonNull
  public final ListingFilterItemBinding cityLayout;

  @NonNull
  public final ListingFilterItemBinding collegeLayout;

  /**
   * Holds the same ScrollView instance that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ListingFilterItemBinding sizeLayout;

  @NonNull
  public final ListingFilterItemBinding sortLayout;

  @NonNull
  public final ListingFilterItemBinding typeLayout;

  /**
   * Private, called only from bind with every argument already found and wrapped.
   */
  private PeoplesMasterFilterFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ListingFilterItemBinding brandLayout,
      @NonNull ListingFilterItemBinding categoryLayout, @NonNull ListingFilterItemBinding cityLayout,
      @NonNull ListingFilterItemBinding collegeLayout, @NonNull ScrollView scrollView,
      @NonNull ListingFilterItemBinding sizeLayout, @NonNull ListingFilterItemBinding sortLayout,
      @NonNull ListingFilterItemBinding typeLayout) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.categoryLayout = categoryLayout;
    this.cityLayout = cityLayout;
    this.collegeLayout = collegeLayout;
    this.scrollView = scrollView;
    this.sizeLayout = sizeLayout;
    this.sortLayout = sortLayout;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PeoplesMasterFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeoplesMasterFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ScrollView root itself is returned and bound; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.peoples_master_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeoplesMasterFilterFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.brand_layout;
      // Looked up as a plain View; only the wrapping binding built from it is kept.
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its row is found, so an exception from that row's binding
      // propagates out before any later row is looked up.
      ListingFilterItemBinding binding_brandLayout = ListingFilterItemBinding.bind(brandLayout);

      id = R.id.category_layout;
      View categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_categoryLayout = ListingFilterItemBinding.bind(categoryLayout);

      id = R.id.city_layout;
      View cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_cityLayout = ListingFilterItemBinding.bind(cityLayout);

      id = R.id.college_layout;
      View collegeLayout = ViewBindings.findChildViewById(rootView, id);
      if (collegeLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_collegeLayout = ListingFilterItemBinding.bind(collegeLayout);

      // Taken by cast, not lookup, since the scroll view is the root itself; this cast throws
      // ClassCastException for another root type before size_layout is checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.size_layout;
      View sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_sizeLayout = ListingFilterItemBinding.bind(sizeLayout);

      id = R.id.sort_layout;
      View sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_sortLayout = ListingFilterItemBinding.bind(sortLayout);

      id = R.id.type_layout;
      View typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_typeLayout = ListingFilterItemBinding.bind(typeLayout);

      // Example: if both city_layout and type_layout are absent, brand and category bind, then the
      // city lookup breaks out and the message names city_layout; type_layout is never checked.
      return new PeoplesMasterFilterFragmentBinding((ScrollView) rootView, binding_brandLayout,
          binding_categoryLayout, binding_cityLayout, binding_collegeLayout, scrollView,
          binding_sizeLayout, binding_sortLayout, binding_typeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
