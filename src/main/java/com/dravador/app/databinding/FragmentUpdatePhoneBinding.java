/*
 * Gives typed access to the views of the phone-update layout under a LinearLayoutCompat root:
 * three FormEditText fields, two PMTextViews, a TextView title, a toolbar, and two
 * ConstraintLayout helpers, a Group and a Barrier. bind is the single place where views are found,
 * and both inflate methods feed it. It throws on the first missing id, so a returned binding has
 * every field set. The Group and Barrier are looked up and held like any other view, even though
 * they are helpers that draw nothing themselves.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormEditText;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentUpdatePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FormEditText addPhone;

  @NonNull
  public final FormEditText currentPhone;

  @NonNull
  public final FormEditText editPhone;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of the views it
   * references, so callers can toggle several views through this one field.
   */
  @NonNull
  public final Group editUiGroup;

  @NonNull
  public final PMTextView feesMayApply;

  /**
   * A Barrier positions itself from the views it references; holding it here lets callers read or
   * adjust it, though it has no content of its own.
   */
  @NonNull
  public final Barrier inputBottomGuideLine;

  @NonNull
  public final PMTextView phoneNumberHelp;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView verifyNumberTitle;

  /**
   * Private; instances come only from bind, after each argument has been checked for null.
   */
  private FragmentUpdatePhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FormEditText addPhone, @NonNull FormEditText currentPhone,
      @NonNull FormEditText editPhone, @NonNull Group editUiGroup,
      @NonNull PMTextView feesMayApply, @NonNull Barrier inputBottomGuideLine,
      @NonNull PMTextView phoneNumberHelp, @NonNull PMToolbar pmToolBar,
      @NonNull TextView verifyNumberTitle) {
    this.rootView = rootView;
    this.addPhone = addPhone;
    this.currentPhone = currentPhone;
    this.editPhone = editPhone;
    this.editUiGroup = editUiGroup;
    this.feesMayApply = feesMayApply;
    this.inputBottomGuideLine = inputBottomGuideLine;
    this.phoneNumberHelp = phoneNumberHelp;
    this.pmToolBar = pmToolBar;
    this.verifyNumberTitle = verifyNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the inflater returns this layout's root, which
    // bind expects, rather than the parent; any parent given only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_update_phone, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path can report exactly which id was not found.
    int id;
    missingId: {
      // The order of these checks decides which view is named when several are missing: add_phone
      // is checked first and verify_number_title last.
      id = R.id.add_phone;
      FormEditText addPhone = ViewBindings.findChildViewById(rootView, id);
      if (addPhone == null) {
        break missingId;
      }

      id = R.id.current_phone;
      FormEditText currentPhone = ViewBindings.findChildViewById(rootView, id);
      if (currentPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      FormEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_ui_group;
      // Helper views such as Group and Barrier are still children of the root with ids, so the
      // same lookup finds them; a view with this id but another class throws ClassCastException at
      // this assignment.
      Group editUiGroup = ViewBindings.findChildViewById(rootView, id);
      if (editUiGroup == null) {
        break missingId;
      }

      id = R.id.fees_may_apply;
      PMTextView feesMayApply = ViewBindings.findChildViewById(rootView, id);
      if (feesMayApply == null) {
        break missingId;
      }

      id = R.id.input_bottom_guide_line;
      Barrier inputBottomGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (inputBottomGuideLine == null) {
        break missingId;
      }

      id = R.id.phone_number_help;
      PMTextView phoneNumberHelp = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberHelp == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.verify_number_title;
      TextView verifyNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyNumberTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only once all nine children were found, so a
      // different root type fails here rather than through the missing-id path.
      return new FragmentUpdatePhoneBinding((LinearLayoutCompat) rootView, addPhone, currentPhone,
          editPhone, editUiGroup, feesMayApply, inputBottomGuideLine, phoneNumberHelp, pmToolBar,
          verifyNumberTitle);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
