/*
 * Holds the filters screen: a ScrollView root containing ten included rows. Nine are bound with
 * ListingFilterItemBinding and the colour row with ListingFilterColorItemBinding. bind finds each
 * row's root under the ScrollView in the order listed, hands it to the matching nested bind, and
 * keeps the resulting holders. The root itself is also exposed as scrollView. A missing row stops
 * bind with an exception naming the row's id; a row missing one of its own children stops it
 * inside the nested bind instead.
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

public final class ListingFiltersFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each row holder exposes that row's views, e.g. availabilityLayout.valueTextView.
   */
  @NonNull
  public final ListingFilterItemBinding availabilityLayout;

  @NonNull
  public final ListingFilterItemBinding brandLayout;

  @NonNull
  public final ListingFilterItemBinding categoryLayout;

  /**
   * The one row of a different kind: its holder has colorImageContainer, and no divider or
   * valueTextView2.
   */
  @NonNull
  public final ListingFilterColorItemBinding colorLayout;

  @NonNull
  public final ListingFilterItemBinding conditionLayout;

  @NonNull
  public final ListingFilterItemBinding priceLayout;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ListingFilterItemBinding shippingLayout;

  @NonNull
  public final ListingFilterItemBinding sizeLayout;

  @NonNull
  public final ListingFilterItemBinding sortLayout;

  @NonNull
  public final ListingFilterItemBinding typeLayout;

  /**
   * Private, so instances exist only once all ten rows have been bound.
   */
  private ListingFiltersFragmentNewBinding(@NonNull ScrollView rootView,
      @NonNull ListingFilterItemBinding availabilityLayout,
      @NonNull ListingFilterItemBinding brandLayout,
      @NonNull ListingFilterItemBinding categoryLayout,
      @NonNull ListingFilterColorItemBinding colorLayout,
      @NonNull ListingFilterItemBinding conditionLayout,
      @NonNull ListingFilterItemBinding priceLayout, @NonNull ScrollView scrollView,
      @NonNull ListingFilterItemBinding shippingLayout,
      @NonNull ListingFilterItemBinding sizeLayout, @NonNull ListingFilterItemBinding sortLayout,
      @NonNull ListingFilterItemBinding typeLayout) {
    this.rootView = rootView;
    this.availabilityLayout = availabilityLayout;
    this.brandLayout = brandLayout;
    this.categoryLayout = categoryLayout;
    this.colorLayout = colorLayout;
    this.conditionLayout = conditionLayout;
    this.priceLayout = priceLayout;
    this.scrollView = scrollView;
    this.shippingLayout = shippingLayout;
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
  public static ListingFiltersFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingFiltersFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is the explicit addView below.
    View root = inflater.inflate(R.layout.listing_filters_fragment_new, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingFiltersFragmentNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.availabilityLayout;
      // Row roots are fetched as plain View. Their type is checked by the nested bind, which casts
      // each root to LinearLayout.
      View availabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLayout == null) {
        break missingId;
      }
      // Runs before the next row is looked up, so an error inside this row is thrown ahead of a
      // later missing row. With availability's divider and the whole brandLayout both absent, the
      // message names divider.
      ListingFilterItemBinding binding_availabilityLayout = ListingFilterItemBinding.bind(availabilityLayout);

      id = R.id.brandLayout;
      View brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_brandLayout = ListingFilterItemBinding.bind(brandLayout);

      id = R.id.categoryLayout;
      View categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }
      // All nine plain rows share child ids such as titleTextView. Each nested bind searches only
      // under its own row root, so each holder gets that row's views and no other's.
      ListingFilterItemBinding binding_categoryLayout = ListingFilterItemBinding.bind(categoryLayout);

      id = R.id.colorLayout;
      View colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }
      // The colour row is bound with its own class, which looks for colorImageContainer rather
      // than a divider and valueTextView2.
      ListingFilterColorItemBinding binding_colorLayout = ListingFilterColorItemBinding.bind(colorLayout);

      id = R.id.conditionLayout;
      View conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_conditionLayout = ListingFilterItemBinding.bind(conditionLayout);

      id = R.id.priceLayout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_priceLayout = ListingFilterItemBinding.bind(priceLayout);

      // The root is cast, not searched for, since the search covers only descendants. A
      // non-ScrollView root is detected only here, after six rows have already been bound.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.shippingLayout;
      View shippingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_shippingLayout = ListingFilterItemBinding.bind(shippingLayout);

      id = R.id.sizeLayout;
      View sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_sizeLayout = ListingFilterItemBinding.bind(sizeLayout);

      id = R.id.sortLayout;
      View sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_sortLayout = ListingFilterItemBinding.bind(sortLayout);

      id = R.id.typeLayout;
      View typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }
      ListingFilterItemBinding binding_typeLayout = ListingFilterItemBinding.bind(typeLayout);

      // Reached only after all ten rows were found and bound; rootView and scrollView are passed
      // as the same object.
      return new ListingFiltersFragmentNewBinding((ScrollView) rootView, binding_availabilityLayout,
          binding_brandLayout, binding_categoryLayout, binding_colorLayout, binding_conditionLayout,
          binding_priceLayout, scrollView, binding_shippingLayout, binding_sizeLayout,
          binding_sortLayout, binding_typeLayout);
    }
    // id holds the first absent row root in lookup order. Errors from a row's own children never
    // reach here, because the nested bind throws them itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
