/*
 * Binds the action_sheet_time_window layout to typed fields for its option rows and toolbar, with
 * a LinearLayout as the top view. Inflation and binding run in one direction: inflate builds the
 * view tree and passes its root to bind. bind runs a fixed sequence of id lookups and builds the
 * instance only if every one of them finds a view. One field, linearLayout4, is not looked up at
 * all; it is the root itself. All fields are final and public, except the root, which is returned
 * by getRoot. The first missing id ends binding with a NullPointerException that carries its
 * resource name.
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
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetTimeWindowBinding implements ViewBinding {
  /**
   * Top view of the layout and the object returned by getRoot; it is the same reference as
   * linearLayout4.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The time options each pair a TextView with a LinearLayout, plus an ImageView check mark. Their
   * lookup order in bind decides which id is named when several are missing.
   */
  @NonNull
  public final TextView allTime;

  @NonNull
  public final ImageView allTimeCheckmark;

  @NonNull
  public final LinearLayout allTimeLayout;

  @NonNull
  public final TextView currentDay;

  @NonNull
  public final LinearLayout currentDayLayout;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final LinearLayout currentMonthLayout;

  @NonNull
  public final TextView currentWeek;

  @NonNull
  public final LinearLayout currentWeekLayout;

  @NonNull
  public final TextView currentYear;

  @NonNull
  public final LinearLayout currentYearLayout;

  @NonNull
  public final ImageView dayCheckmark;

  /**
   * Always the same object as rootView. bind assigns the root here instead of searching for a
   * child, so this field and getRoot can never differ.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ImageView monthCheckmark;

  @NonNull
  public final LinearLayout pastYearLayout;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView twelveMonths;

  @NonNull
  public final ImageView twelveMonthsCheckmark;

  @NonNull
  public final ImageView weekCheckmark;

  @NonNull
  public final ImageView yearCheckmark;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty lookups have
   * returned non-null views.
   */
  private ActionSheetTimeWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView allTime,
      @NonNull ImageView allTimeCheckmark, @NonNull LinearLayout allTimeLayout,
      @NonNull TextView currentDay, @NonNull LinearLayout currentDayLayout,
      @NonNull TextView currentMonth, @NonNull LinearLayout currentMonthLayout,
      @NonNull TextView currentWeek, @NonNull LinearLayout currentWeekLayout,
      @NonNull TextView currentYear, @NonNull LinearLayout currentYearLayout,
      @NonNull ImageView dayCheckmark, @NonNull LinearLayout linearLayout4,
      @NonNull ImageView monthCheckmark, @NonNull LinearLayout pastYearLayout,
      @NonNull PMToolbar pmToolBar, @NonNull TextView twelveMonths,
      @NonNull ImageView twelveMonthsCheckmark, @NonNull ImageView weekCheckmark,
      @NonNull ImageView yearCheckmark) {
    this.rootView = rootView;
    this.allTime = allTime;
    this.allTimeCheckmark = allTimeCheckmark;
    this.allTimeLayout = allTimeLayout;
    this.currentDay = currentDay;
    this.currentDayLayout = currentDayLayout;
    this.currentMonth = currentMonth;
    this.currentMonthLayout = currentMonthLayout;
    this.currentWeek = currentWeek;
    this.currentWeekLayout = currentWeekLayout;
    this.currentYear = currentYear;
    this.currentYearLayout = currentYearLayout;
    this.dayCheckmark = dayCheckmark;
    this.linearLayout4 = linearLayout4;
    this.monthCheckmark = monthCheckmark;
    this.pastYearLayout = pastYearLayout;
    this.pmToolBar = pmToolBar;
    this.twelveMonths = twelveMonths;
    this.twelveMonthsCheckmark = twelveMonthsCheckmark;
    this.weekCheckmark = weekCheckmark;
    this.yearCheckmark = yearCheckmark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetTimeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching; the root is bound as a
    // free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetTimeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses it only for layout
    // params and returns the new root. Attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.action_sheet_time_window, parent, false);
    // When true, parent must not be null; addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetTimeWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.allTime;
      // Each lookup searches the views under rootView. A view of the wrong class under this id
      // throws a ClassCastException at the assignment instead of breaking out.
      TextView allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.allTimeCheckmark;
      ImageView allTimeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (allTimeCheckmark == null) {
        break missingId;
      }

      id = R.id.allTimeLayout;
      LinearLayout allTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (allTimeLayout == null) {
        break missingId;
      }

      id = R.id.currentDay;
      TextView currentDay = ViewBindings.findChildViewById(rootView, id);
      if (currentDay == null) {
        break missingId;
      }

      id = R.id.currentDayLayout;
      LinearLayout currentDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentDayLayout == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.currentMonthLayout;
      LinearLayout currentMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthLayout == null) {
        break missingId;
      }

      id = R.id.currentWeek;
      TextView currentWeek = ViewBindings.findChildViewById(rootView, id);
      if (currentWeek == null) {
        break missingId;
      }

      id = R.id.currentWeekLayout;
      LinearLayout currentWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentWeekLayout == null) {
        break missingId;
      }

      id = R.id.currentYear;
      TextView currentYear = ViewBindings.findChildViewById(rootView, id);
      if (currentYear == null) {
        break missingId;
      }

      id = R.id.currentYearLayout;
      LinearLayout currentYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentYearLayout == null) {
        break missingId;
      }

      // dayCheckmark is the last id stored before the root cast below, so id still holds it while
      // that cast runs.
      id = R.id.dayCheckmark;
      ImageView dayCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (dayCheckmark == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. A root that is not a LinearLayout
      // therefore fails here with a ClassCastException, before monthCheckmark and the later ids
      // are searched, and id is left at dayCheckmark.
      LinearLayout linearLayout4 = (LinearLayout) rootView;

      id = R.id.monthCheckmark;
      ImageView monthCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (monthCheckmark == null) {
        break missingId;
      }

      id = R.id.pastYearLayout;
      LinearLayout pastYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastYearLayout == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.twelveMonths;
      TextView twelveMonths = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonths == null) {
        break missingId;
      }

      id = R.id.twelveMonthsCheckmark;
      ImageView twelveMonthsCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthsCheckmark == null) {
        break missingId;
      }

      id = R.id.weekCheckmark;
      ImageView weekCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (weekCheckmark == null) {
        break missingId;
      }

      id = R.id.yearCheckmark;
      ImageView yearCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (yearCheckmark == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbouring
      // parameters share a type, so a swap would still compile while binding the wrong views.
      return new ActionSheetTimeWindowBinding((LinearLayout) rootView, allTime, allTimeCheckmark,
          allTimeLayout, currentDay, currentDayLayout, currentMonth, currentMonthLayout,
          currentWeek, currentWeekLayout, currentYear, currentYearLayout, dayCheckmark,
          linearLayout4, monthCheckmark, pastYearLayout, pmToolBar, twelveMonths,
          twelveMonthsCheckmark, weekCheckmark, yearCheckmark);
    }
    // Only reachable through a break. For example, if both dayCheckmark and yearCheckmark are
    // absent, the break at dayCheckmark fires first, so the message names dayCheckmark and
    // yearCheckmark is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
