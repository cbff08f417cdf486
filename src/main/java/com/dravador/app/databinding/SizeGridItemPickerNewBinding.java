/*
 * Exposes the view tree inflated from the size_grid_item_picker_new layout as a ScrollView root
 * plus eleven descendant views in typed final fields. The inflate overloads build the tree and
 * delegate to bind, which looks up each id in a fixed order and calls the private constructor only
 * after all eleven are found. The first id that cannot be found ends binding with a
 * NullPointerException naming it, so no field of a returned binding is null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class SizeGridItemPickerNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView allSizeCheckmark;

  @NonNull
  public final LinearLayout allSizeContainer;

  @NonNull
  public final PMTextView allSizeText;

  @NonNull
  public final LinearLayout gridContainer;

  @NonNull
  public final LinearLayout mySizeContainer;

  @NonNull
  public final PMTextView mySizeText;

  /**
   * Bound from mysize_checkmark while its neighbours use my_size_*; the field name mirrors that
   * spelling, so it reads mysize rather than mySize.
   */
  @NonNull
  public final ImageView mysizeCheckmark;

  @NonNull
  public final RelativeLayout selectCategoryLayout;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View selectCategoryLayoutTopMargin;

  @NonNull
  public final PMTextView setMySizeButton;

  @NonNull
  public final RelativeLayout setMySizeLayout;

  /**
   * Private, so instances come only from bind; the argument order must match the call in bind,
   * where several parameters share a type and a swap would still compile.
   */
  private SizeGridItemPickerNewBinding(@NonNull ScrollView rootView,
      @NonNull ImageView allSizeCheckmark, @NonNull LinearLayout allSizeContainer,
      @NonNull PMTextView allSizeText, @NonNull LinearLayout gridContainer,
      @NonNull LinearLayout mySizeContainer, @NonNull PMTextView mySizeText,
      @NonNull ImageView mysizeCheckmark, @NonNull RelativeLayout selectCategoryLayout,
      @NonNull View selectCategoryLayoutTopMargin, @NonNull PMTextView setMySizeButton,
      @NonNull RelativeLayout setMySizeLayout) {
    this.rootView = rootView;
    this.allSizeCheckmark = allSizeCheckmark;
    this.allSizeContainer = allSizeContainer;
    this.allSizeText = allSizeText;
    this.gridContainer = gridContainer;
    this.mySizeContainer = mySizeContainer;
    this.mySizeText = mySizeText;
    this.mysizeCheckmark = mysizeCheckmark;
    this.selectCategoryLayout = selectCategoryLayout;
    this.selectCategoryLayoutTopMargin = selectCategoryLayoutTopMargin;
    this.setMySizeButton = setMySizeButton;
    this.setMySizeLayout = setMySizeLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeGridItemPickerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeGridItemPickerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets LayoutInflater derive the root's layout params from it while
    // attachment waits for the check below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.size_grid_item_picker_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeGridItemPickerNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed; for
    // example, if gridContainer is absent, the three lookups before it succeed and the message
    // names gridContainer.
    missingId: {
      id = R.id.all_size_checkmark;
      // findChildViewById only searches beneath rootView, not rootView itself.
      ImageView allSizeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (allSizeCheckmark == null) {
        break missingId;
      }

      id = R.id.all_size_container;
      LinearLayout allSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (allSizeContainer == null) {
        break missingId;
      }

      id = R.id.all_size_text;
      PMTextView allSizeText = ViewBindings.findChildViewById(rootView, id);
      if (allSizeText == null) {
        break missingId;
      }

      id = R.id.gridContainer;
      LinearLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.my_size_container;
      LinearLayout mySizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mySizeContainer == null) {
        break missingId;
      }

      id = R.id.my_size_text;
      PMTextView mySizeText = ViewBindings.findChildViewById(rootView, id);
      if (mySizeText == null) {
        break missingId;
      }

      id = R.id.mysize_checkmark;
      ImageView mysizeCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (mysizeCheckmark == null) {
        break missingId;
      }

      id = R.id.selectCategoryLayout;
      RelativeLayout selectCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryLayout == null) {
        break missingId;
      }

      id = R.id.select_category_layout_top_margin;
      View selectCategoryLayoutTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryLayoutTopMargin == null) {
        break missingId;
      }

      id = R.id.setMySizeButton;
      PMTextView setMySizeButton = ViewBindings.findChildViewById(rootView, id);
      if (setMySizeButton == null) {
        break missingId;
      }

      id = R.id.setMySizeLayout;
      RelativeLayout setMySizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setMySizeLayout == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeed; the cast fails with ClassCastException if the
      // root is not a ScrollView.
      return new SizeGridItemPickerNewBinding((ScrollView) rootView, allSizeCheckmark,
          allSizeContainer, allSizeText, gridContainer, mySizeContainer, mySizeText, mysizeCheckmark,
          selectCategoryLayout, selectCategoryLayoutTopMargin, setMySizeButton, setMySizeLayout);
    }
    // getResourceName gives the readable package:type/entry name used in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
