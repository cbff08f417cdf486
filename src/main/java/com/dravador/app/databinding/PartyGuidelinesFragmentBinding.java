/*
 * Exposes the views of the party guidelines screen: a ScrollView root holding a theme name and
 * five sections for brands, categories, colors, conditions and sizes. Each section is a
 * LinearLayout paired with a PMTextView for its value, so a caller can work with the section
 * container and its text separately. inflate builds the tree from
 * R.layout.party_guidelines_fragment and hands it to bind. bind resolves all eleven children by ID
 * and returns a binding only when every one of them is present.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class PartyGuidelinesFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout brandsLayout;

  @NonNull
  public final PMTextView brandsValueTextView;

  @NonNull
  public final LinearLayout categoriesLayout;

  @NonNull
  public final PMTextView categoriesValueTextView;

  @NonNull
  public final LinearLayout colorsLayout;

  @NonNull
  public final PMTextView colorsValueTextView;

  /**
   * The value view is named in the singular while its section layout is conditionsLayout. Both
   * names mirror the resource IDs looked up in bind, so renaming a field here means the matching
   * ID must change with it.
   */
  @NonNull
  public final PMTextView conditionValueTextView;

  @NonNull
  public final LinearLayout conditionsLayout;

  @NonNull
  public final LinearLayout sizesLayout;

  @NonNull
  public final PMTextView sizesValueTextView;

  @NonNull
  public final PMTextView themeNameTextView;

  /**
   * The constructor is private, so instances come only from bind after every reference has been
   * checked. The arguments are sorted by field name, which is why conditionValueTextView comes
   * before conditionsLayout while every other section lists its layout first.
   */
  private PartyGuidelinesFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout brandsLayout, @NonNull PMTextView brandsValueTextView,
      @NonNull LinearLayout categoriesLayout, @NonNull PMTextView categoriesValueTextView,
      @NonNull LinearLayout colorsLayout, @NonNull PMTextView colorsValueTextView,
      @NonNull PMTextView conditionValueTextView, @NonNull LinearLayout conditionsLayout,
      @NonNull LinearLayout sizesLayout, @NonNull PMTextView sizesValueTextView,
      @NonNull PMTextView themeNameTextView) {
    this.rootView = rootView;
    this.brandsLayout = brandsLayout;
    this.brandsValueTextView = brandsValueTextView;
    this.categoriesLayout = categoriesLayout;
    this.categoriesValueTextView = categoriesValueTextView;
    this.colorsLayout = colorsLayout;
    this.colorsValueTextView = colorsValueTextView;
    this.conditionValueTextView = conditionValueTextView;
    this.conditionsLayout = conditionsLayout;
    this.sizesLayout = sizesLayout;
    this.sizesValueTextView = sizesValueTextView;
    this.themeNameTextView = themeNameTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyGuidelinesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyGuidelinesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the explicit addView below, so the parent contributes
    // only layout parameters. A true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.party_guidelines_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyGuidelinesFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after a break it holds
    // the first absent ID. For example, if only colorsValueTextView is absent, the brands,
    // categories and colorsLayout lookups pass and the message names colorsValueTextView.
    missingId: {
      id = R.id.brandsLayout;
      LinearLayout brandsLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandsLayout == null) {
        break missingId;
      }

      id = R.id.brandsValueTextView;
      PMTextView brandsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandsValueTextView == null) {
        break missingId;
      }

      id = R.id.categoriesLayout;
      LinearLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.categoriesValueTextView;
      PMTextView categoriesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesValueTextView == null) {
        break missingId;
      }

      id = R.id.colorsLayout;
      LinearLayout colorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorsLayout == null) {
        break missingId;
      }

      id = R.id.colorsValueTextView;
      PMTextView colorsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (colorsValueTextView == null) {
        break missingId;
      }

      id = R.id.conditionValueTextView;
      PMTextView conditionValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionValueTextView == null) {
        break missingId;
      }

      id = R.id.conditionsLayout;
      LinearLayout conditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLayout == null) {
        break missingId;
      }

      id = R.id.sizesLayout;
      LinearLayout sizesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizesLayout == null) {
        break missingId;
      }

      id = R.id.sizesValueTextView;
      PMTextView sizesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizesValueTextView == null) {
        break missingId;
      }

      id = R.id.themeNameTextView;
      PMTextView themeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (themeNameTextView == null) {
        break missingId;
      }

      // The cast means the layout root must be a ScrollView. Any other root type fails here with a
      // ClassCastException after all children were found.
      return new PartyGuidelinesFragmentBinding((ScrollView) rootView, brandsLayout,
          brandsValueTextView, categoriesLayout, categoriesValueTextView, colorsLayout,
          colorsValueTextView, conditionValueTextView, conditionsLayout, sizesLayout,
          sizesValueTextView, themeNameTextView);
    }
    // This is reached only via a break. getResourceName turns the numeric ID into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
