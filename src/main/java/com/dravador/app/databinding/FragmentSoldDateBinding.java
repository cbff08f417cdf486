/*
 * Binds the eleven required views of the fragment_sold_date layout to public final fields: two
 * ImageViews, four TextViews and five LinearLayouts under a LinearLayout root. inflate inflates
 * the layout unattached, adds it to the parent when asked, and calls bind. bind looks the views up
 * in a fixed order and stops at the first one it cannot find, throwing with that view's resource
 * name. Only when all eleven are present does it build the binding.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class FragmentSoldDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allCheckMark;

  @NonNull
  public final LinearLayout allDatesContainer;

  @NonNull
  public final TextView allSoldDateText;

  @NonNull
  public final ImageView customRangeCheckMark;

  @NonNull
  public final LinearLayout customRangeContainer;

  @NonNull
  public final LinearLayout customRangeOptionsContainer;

  @NonNull
  public final TextView customSoldDateText;

  @NonNull
  public final LinearLayout fromContainer;

  @NonNull
  public final TextView selectedEndDate;

  @NonNull
  public final TextView selectedStartDate;

  @NonNull
  public final LinearLayout toContainer;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument only
   * after checking it is non-null.
   */
  private FragmentSoldDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView allCheckMark,
      @NonNull LinearLayout allDatesContainer, @NonNull TextView allSoldDateText,
      @NonNull ImageView customRangeCheckMark, @NonNull LinearLayout customRangeContainer,
      @NonNull LinearLayout customRangeOptionsContainer, @NonNull TextView customSoldDateText,
      @NonNull LinearLayout fromContainer, @NonNull TextView selectedEndDate,
      @NonNull TextView selectedStartDate, @NonNull LinearLayout toContainer) {
    this.rootView = rootView;
    this.allCheckMark = allCheckMark;
    this.allDatesContainer = allDatesContainer;
    this.allSoldDateText = allSoldDateText;
    this.customRangeCheckMark = customRangeCheckMark;
    this.customRangeContainer = customRangeContainer;
    this.customRangeOptionsContainer = customRangeOptionsContainer;
    this.customSoldDateText = customSoldDateText;
    this.fromContainer = fromContainer;
    this.selectedEndDate = selectedEndDate;
    this.selectedStartDate = selectedStartDate;
    this.toContainer = toContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoldDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the full tree exists before addView or bind
    // touch it.
    View root = inflater.inflate(R.layout.fragment_sold_date, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent being true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoldDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id is set before each one, so a break
      // leaves it naming the missing view.
      id = R.id.all_check_mark;
      ImageView allCheckMark = ViewBindings.findChildViewById(rootView, R.id.all_check_mark);
      if (allCheckMark == null) {
        break missingId;
      }

      id = R.id.all_dates_container;
      // The generic lookup result is cast by this assignment, so a view with this id but of
      // another type throws a ClassCastException instead of breaking.
      LinearLayout allDatesContainer = ViewBindings.findChildViewById(rootView, R.id.all_dates_container);
      if (allDatesContainer == null) {
        break missingId;
      }

      id = R.id.all_sold_date_text;
      TextView allSoldDateText = ViewBindings.findChildViewById(rootView, R.id.all_sold_date_text);
      if (allSoldDateText == null) {
        break missingId;
      }

      id = R.id.custom_range_check_mark;
      ImageView customRangeCheckMark = ViewBindings.findChildViewById(rootView, R.id.custom_range_check_mark);
      if (customRangeCheckMark == null) {
        break missingId;
      }

      id = R.id.custom_range_container;
      LinearLayout customRangeContainer = ViewBindings.findChildViewById(rootView, R.id.custom_range_container);
      if (customRangeContainer == null) {
        break missingId;
      }

      id = R.id.custom_range_options_container;
      LinearLayout customRangeOptionsContainer = ViewBindings.findChildViewById(rootView, R.id.custom_range_options_container);
      if (customRangeOptionsContainer == null) {
        break missingId;
      }

      id = R.id.custom_sold_date_text;
      TextView customSoldDateText = ViewBindings.findChildViewById(rootView, R.id.custom_sold_date_text);
      if (customSoldDateText == null) {
        break missingId;
      }

      id = R.id.from_container;
      LinearLayout fromContainer = ViewBindings.findChildViewById(rootView, R.id.from_container);
      if (fromContainer == null) {
        break missingId;
      }

      // The end date is looked up before the start date, so if both are missing the error names
      // selected_end_date.
      id = R.id.selected_end_date;
      TextView selectedEndDate = ViewBindings.findChildViewById(rootView, R.id.selected_end_date);
      if (selectedEndDate == null) {
        break missingId;
      }

      id = R.id.selected_start_date;
      TextView selectedStartDate = ViewBindings.findChildViewById(rootView, R.id.selected_start_date);
      if (selectedStartDate == null) {
        break missingId;
      }

      id = R.id.to_container;
      LinearLayout toContainer = ViewBindings.findChildViewById(rootView, R.id.to_container);
      if (toContainer == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast needs rootView to be a LinearLayout, matching the
      // layout root.
      return new FragmentSoldDateBinding((LinearLayout) rootView, allCheckMark, allDatesContainer,
          allSoldDateText, customRangeCheckMark, customRangeContainer, customRangeOptionsContainer,
          customSoldDateText, fromContainer, selectedEndDate, selectedStartDate, toContainer);
    }
    // Example message: "Missing required view with ID: com.dravador.app:id/to_container".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any view is missing; the caller gets this exception instead of a
    // partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
