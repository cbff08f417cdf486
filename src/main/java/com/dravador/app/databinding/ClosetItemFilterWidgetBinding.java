/*
 * Gives typed access to the closet_item_filter_widget layout. It is a RelativeLayout holding
 * filter, sort, category and experience containers, a select-all checkbox and its frame, a filter
 * count text, a menu button, a boutiques image and two text views. inflate turns the layout into
 * views and passes the root to bind, which resolves twelve children by ID one after another. Any
 * absent child stops binding with an exception naming that ID, so a returned binding always has
 * every field set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ClosetItemFilterWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boutiquesFilterImage;

  @NonNull
  public final LinearLayout categoryFilterContainer;

  @NonNull
  public final PMTextView categoryText;

  @NonNull
  public final LinearLayout experienceContainer;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final PMTextView filterCount;

  @NonNull
  public final ImageButton menu;

  /**
   * selectAllCheckbox and selectAllView are separate lookups, so each needs its own ID in the
   * layout.
   */
  @NonNull
  public final MaterialCheckBox selectAllCheckbox;

  @NonNull
  public final FrameLayout selectAllView;

  @NonNull
  public final LinearLayout sortFilterContainer;

  /**
   * Plain TextView with ID text, distinct from text1 below, which is a PMTextView. The two are
   * separate children and are not interchangeable.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final PMTextView text1;

  private ClosetItemFilterWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boutiquesFilterImage, @NonNull LinearLayout categoryFilterContainer,
      @NonNull PMTextView categoryText, @NonNull LinearLayout experienceContainer,
      @NonNull LinearLayout filterContainer, @NonNull PMTextView filterCount,
      @NonNull ImageButton menu, @NonNull MaterialCheckBox selectAllCheckbox,
      @NonNull FrameLayout selectAllView, @NonNull LinearLayout sortFilterContainer,
      @NonNull TextView text, @NonNull PMTextView text1) {
    this.rootView = rootView;
    this.boutiquesFilterImage = boutiquesFilterImage;
    this.categoryFilterContainer = categoryFilterContainer;
    this.categoryText = categoryText;
    this.experienceContainer = experienceContainer;
    this.filterContainer = filterContainer;
    this.filterCount = filterCount;
    this.menu = menu;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllView = selectAllView;
    this.sortFilterContainer = sortFilterContainer;
    this.text = text;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetItemFilterWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetItemFilterWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, with attachToRoot false. Attaching happens
    // afterwards through addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.closet_item_filter_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetItemFilterWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before the search, so a break leaves id on the failing lookup. Order
    // decides what is reported: with both menu and text1 absent, the search stops at menu and only
    // that ID appears in the message.
    missingId: {
      id = R.id.boutiques_filter_image;
      ImageView boutiquesFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (boutiquesFilterImage == null) {
        break missingId;
      }

      id = R.id.category_filter_container;
      LinearLayout categoryFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterContainer == null) {
        break missingId;
      }

      id = R.id.category_text;
      PMTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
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

      // findChildViewById searches only the children under rootView, so views with the same ID
      // elsewhere on the screen are not picked up.
      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      MaterialCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.select_all_view;
      FrameLayout selectAllView = ViewBindings.findChildViewById(rootView, id);
      if (selectAllView == null) {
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

      // The RelativeLayout cast requires that root type. The other twelve references come from the
      // lookups above, passed in constructor parameter order.
      return new ClosetItemFilterWidgetBinding((RelativeLayout) rootView, boutiquesFilterImage,
          categoryFilterContainer, categoryText, experienceContainer, filterContainer, filterCount,
          menu, selectAllCheckbox, selectAllView, sortFilterContainer, text, text1);
    }
    // Example: if filter_count is absent, id equals R.id.filter_count and the exception text ends
    // with id/filter_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
