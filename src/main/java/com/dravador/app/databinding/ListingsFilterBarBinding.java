/*
 * Turns the listings_filter_bar layout into one object holding typed references to its views. The
 * inflate overloads build the view tree and hand its root to bind. Bind looks up each child view
 * by resource id in a fixed order and, only when every lookup succeeds, passes them all to the
 * private constructor. A single missing view stops binding and raises a NullPointerException
 * naming that view's id, so a returned binding has every field set. The fields fall into button,
 * buttonLayout and text views sharing the suffixes 1 to 10 and 71, plus separator views, a menu
 * button, a plain text view and experienceContainer.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * views for its whole life. A fresh set of views needs a new inflate or bind call.
 */
public final class ListingsFilterBarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View brandSeparatorView;

  @NonNull
  public final PMTextView button1;

  @NonNull
  public final PMTextView button10;

  @NonNull
  public final PMTextView button2;

  @NonNull
  public final PMTextView button3;

  @NonNull
  public final PMTextView button4;

  @NonNull
  public final PMTextView button5;

  @NonNull
  public final PMTextView button6;

  @NonNull
  public final PMTextView button7;

  /**
   * The layout id is button7_1; the underscore is dropped in the field name. The same holds for
   * buttonLayout71 (button_layout_7_1) and text71 (text7_1), so search the layout for the
   * underscored form.
   */
  @NonNull
  public final PMTextView button71;

  @NonNull
  public final PMTextView button8;

  @NonNull
  public final PMTextView button9;

  /**
   * These fields come from ids of the form button_layout_N, with underscores dropped and the
   * following letter capitalised.
   */
  @NonNull
  public final LinearLayout buttonLayout1;

  @NonNull
  public final LinearLayout buttonLayout10;

  @NonNull
  public final LinearLayout buttonLayout2;

  @NonNull
  public final LinearLayout buttonLayout3;

  @NonNull
  public final LinearLayout buttonLayout4;

  @NonNull
  public final LinearLayout buttonLayout5;

  @NonNull
  public final LinearLayout buttonLayout6;

  @NonNull
  public final LinearLayout buttonLayout7;

  @NonNull
  public final LinearLayout buttonLayout71;

  @NonNull
  public final LinearLayout buttonLayout8;

  @NonNull
  public final LinearLayout buttonLayout9;

  @NonNull
  public final View categorySeparatorView;

  @NonNull
  public final View colorSeparatorView;

  @NonNull
  public final View conditionSeparatorView;

  /**
   * Bound from the id experience_container.
   */
  @NonNull
  public final LinearLayout experienceContainer;

  @NonNull
  public final View experienceSeparatorView;

  @NonNull
  public final View filterSeparatorView;

  /**
   * The only ImageButton in the binding; the layout must declare a view of this type under the id
   * menu.
   */
  @NonNull
  public final ImageButton menu;

  @NonNull
  public final View priceSeparatorView;

  @NonNull
  public final View shippingSeparatorView;

  @NonNull
  public final View sizeSeparatorView;

  @NonNull
  public final View sortSeparatorView;

  /**
   * Unlike text1 to text71, this one is typed as a plain TextView. Bind assigns the generic lookup
   * result straight to each typed local, so a layout view whose class does not fit the field type
   * fails with a ClassCastException there.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final PMTextView text1;

  @NonNull
  public final PMTextView text10;

  @NonNull
  public final PMTextView text2;

  @NonNull
  public final PMTextView text3;

  @NonNull
  public final PMTextView text4;

  @NonNull
  public final PMTextView text5;

  @NonNull
  public final PMTextView text6;

  @NonNull
  public final PMTextView text7;

  @NonNull
  public final PMTextView text71;

  @NonNull
  public final PMTextView text8;

  @NonNull
  public final PMTextView text9;

  @NonNull
  public final View typeSeparatorView;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup returned non-null. Adding a view means adding a field, a parameter here, an
   * assignment below and a lookup in bind, all in matching positions.
   */
  private ListingsFilterBarBinding(@NonNull LinearLayout rootView,
      @NonNull View brandSeparatorView, @NonNull PMTextView button1, @NonNull PMTextView button10,
      @NonNull PMTextView button2, @NonNull PMTextView button3, @NonNull PMTextView button4,
      @NonNull PMTextView button5, @NonNull PMTextView button6, @NonNull PMTextView button7,
      @NonNull PMTextView button71, @NonNull PMTextView button8, @NonNull PMTextView button9,
      @NonNull LinearLayout buttonLayout1, @NonNull LinearLayout buttonLayout10,
      @NonNull LinearLayout buttonLayout2, @NonNull LinearLayout buttonLayout3,
      @NonNull LinearLayout buttonLayout4, @NonNull LinearLayout buttonLayout5,
      @NonNull LinearLayout buttonLayout6, @NonNull LinearLayout buttonLayout7,
      @NonNull LinearLayout buttonLayout71, @NonNull LinearLayout buttonLayout8,
      @NonNull LinearLayout buttonLayout9, @NonNull View categorySeparatorView,
      @NonNull View colorSeparatorView, @NonNull View conditionSeparatorView,
      @NonNull LinearLayout experienceContainer, @NonNull View experienceSeparatorView,
      @NonNull View filterSeparatorView, @NonNull ImageButton menu,
      @NonNull View priceSeparatorView, @NonNull View shippingSeparatorView,
      @NonNull View sizeSeparatorView, @NonNull View sortSeparatorView, @NonNull TextView text,
      @NonNull PMTextView text1, @NonNull PMTextView text10, @NonNull PMTextView text2,
      @NonNull PMTextView text3, @NonNull PMTextView text4, @NonNull PMTextView text5,
      @NonNull PMTextView text6, @NonNull PMTextView text7, @NonNull PMTextView text71,
      @NonNull PMTextView text8, @NonNull PMTextView text9, @NonNull View typeSeparatorView) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.brandSeparatorView = brandSeparatorView;
    this.button1 = button1;
    this.button10 = button10;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button71 = button71;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonLayout1 = buttonLayout1;
    this.buttonLayout10 = buttonLayout10;
    this.buttonLayout2 = buttonLayout2;
    this.buttonLayout3 = buttonLayout3;
    this.buttonLayout4 = buttonLayout4;
    this.buttonLayout5 = buttonLayout5;
    this.buttonLayout6 = buttonLayout6;
    this.buttonLayout7 = buttonLayout7;
    this.buttonLayout71 = buttonLayout71;
    this.buttonLayout8 = buttonLayout8;
    this.buttonLayout9 = buttonLayout9;
    this.categorySeparatorView = categorySeparatorView;
    this.colorSeparatorView = colorSeparatorView;
    this.conditionSeparatorView = conditionSeparatorView;
    this.experienceContainer = experienceContainer;
    this.experienceSeparatorView = experienceSeparatorView;
    this.filterSeparatorView = filterSeparatorView;
    this.menu = menu;
    this.priceSeparatorView = priceSeparatorView;
    this.shippingSeparatorView = shippingSeparatorView;
    this.sizeSeparatorView = sizeSeparatorView;
    this.sortSeparatorView = sortSeparatorView;
    this.text = text;
    this.text1 = text1;
    this.text10 = text10;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text71 = text71;
    this.text8 = text8;
    this.text9 = text9;
    this.typeSeparatorView = typeSeparatorView;
  }

  /**
   * Returns the same object that was passed to bind, so callers can attach it or hand it to a host
   * as the content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root. The root's layout_*
   * attributes are therefore ignored until the caller adds it somewhere.
   */
  @NonNull
  public static ListingsFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. Whether the root is actually
   * added depends only on attachToParent.
   */
  @NonNull
  public static ListingsFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here on purpose, so the inflater only uses parent for layout params and
    // always returns the layout's own root. Passing true would make it return parent instead, and
    // bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.listings_filter_bar, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so the returned object refers to the same views now in
    // the hierarchy.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, not rootView itself, through
   * ViewBindings.findChildViewById. That call returns null when rootView is not a ViewGroup, so
   * passing a plain View fails at the first lookup and the exception names brandSeparatorView.
   */
  @NonNull
  public static ListingsFilterBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a miss reports the view that was not found.
    int id;
    // Any break jumps past the return to the lines after this block. Only a run in which all
    // lookups succeed reaches the constructor.
    missingId: {
      // Lookups run in field order and stop at the first miss, so later views are never checked.
      // For example, if both button3 and text3 were missing, the message would name button3 only.
      id = R.id.brandSeparatorView;
      View brandSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (brandSeparatorView == null) {
        break missingId;
      }

      id = R.id.button1;
      PMTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button10;
      PMTextView button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }

      id = R.id.button2;
      PMTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      PMTextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      PMTextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      PMTextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      PMTextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      PMTextView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      // The underscored id button7_1 fills the field button71.
      id = R.id.button7_1;
      PMTextView button71 = ViewBindings.findChildViewById(rootView, id);
      if (button71 == null) {
        break missingId;
      }

      id = R.id.button8;
      PMTextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      PMTextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      // Each button_layout_N id is looked up as a LinearLayout; a different container class there
      // fails the assignment with a ClassCastException.
      id = R.id.button_layout_1;
      LinearLayout buttonLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout1 == null) {
        break missingId;
      }

      id = R.id.button_layout_10;
      LinearLayout buttonLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout10 == null) {
        break missingId;
      }

      id = R.id.button_layout_2;
      LinearLayout buttonLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout2 == null) {
        break missingId;
      }

      id = R.id.button_layout_3;
      LinearLayout buttonLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout3 == null) {
        break missingId;
      }

      id = R.id.button_layout_4;
      LinearLayout buttonLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout4 == null) {
        break missingId;
      }

      id = R.id.button_layout_5;
      LinearLayout buttonLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout5 == null) {
        break missingId;
      }

      id = R.id.button_layout_6;
      LinearLayout buttonLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout6 == null) {
        break missingId;
      }

      id = R.id.button_layout_7;
      LinearLayout buttonLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout7 == null) {
        break missingId;
      }

      id = R.id.button_layout_7_1;
      LinearLayout buttonLayout71 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout71 == null) {
        break missingId;
      }

      id = R.id.button_layout_8;
      LinearLayout buttonLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout8 == null) {
        break missingId;
      }

      id = R.id.button_layout_9;
      LinearLayout buttonLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout9 == null) {
        break missingId;
      }

      id = R.id.categorySeparatorView;
      View categorySeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (categorySeparatorView == null) {
        break missingId;
      }

      id = R.id.colorSeparatorView;
      View colorSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (colorSeparatorView == null) {
        break missingId;
      }

      id = R.id.conditionSeparatorView;
      View conditionSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (conditionSeparatorView == null) {
        break missingId;
      }

      id = R.id.experience_container;
      LinearLayout experienceContainer = ViewBindings.findChildViewById(rootView, id);
      if (experienceContainer == null) {
        break missingId;
      }

      id = R.id.experienceSeparatorView;
      View experienceSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (experienceSeparatorView == null) {
        break missingId;
      }

      id = R.id.filterSeparatorView;
      View filterSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (filterSeparatorView == null) {
        break missingId;
      }

      // Typed as ImageButton, so the layout's menu view must be an ImageButton or a subclass of
      // it.
      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.priceSeparatorView;
      View priceSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (priceSeparatorView == null) {
        break missingId;
      }

      id = R.id.shippingSeparatorView;
      View shippingSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (shippingSeparatorView == null) {
        break missingId;
      }

      id = R.id.sizeSeparatorView;
      View sizeSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (sizeSeparatorView == null) {
        break missingId;
      }

      id = R.id.sortSeparatorView;
      View sortSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (sortSeparatorView == null) {
        break missingId;
      }

      // Looked up as a plain TextView, while the numbered text ids below are looked up as
      // PMTextView.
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

      id = R.id.text10;
      PMTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text2;
      PMTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      PMTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      PMTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      PMTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      PMTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      PMTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text7_1;
      PMTextView text71 = ViewBindings.findChildViewById(rootView, id);
      if (text71 == null) {
        break missingId;
      }

      id = R.id.text8;
      PMTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      PMTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = R.id.typeSeparatorView;
      View typeSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (typeSeparatorView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that holds every view but is not a
      // LinearLayout fails with a ClassCastException rather than the missing-view message.
      return new ListingsFilterBarBinding((LinearLayout) rootView, brandSeparatorView, button1,
          button10, button2, button3, button4, button5, button6, button7, button71, button8,
          button9, buttonLayout1, buttonLayout10, buttonLayout2, buttonLayout3, buttonLayout4,
          buttonLayout5, buttonLayout6, buttonLayout7, buttonLayout71, buttonLayout8,
          buttonLayout9, categorySeparatorView, colorSeparatorView, conditionSeparatorView,
          experienceContainer, experienceSeparatorView, filterSeparatorView, menu,
          priceSeparatorView, shippingSeparatorView, sizeSeparatorView, sortSeparatorView, text,
          text1, text10, text2, text3, text4, text5, text6, text7, text71, text8, text9,
          typeSeparatorView);
    }
    // Resolves the numeric id of the failed lookup to its full name of the form package:id/name. A
    // missing menu view, for instance, yields a message ending in :id/menu.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
