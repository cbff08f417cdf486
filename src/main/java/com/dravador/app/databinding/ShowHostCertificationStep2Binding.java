/*
 * Binds the show_host_certification_step_2 layout, with five requirement checkboxes, five confirm
 * messages, a title, a step image and a submit button, to typed final fields under a
 * ConstraintLayout root. inflate builds the tree from R.layout.show_host_certification_step_2 and
 * passes its root to bind, and bind can also take an existing tree. bind checks thirteen ids in a
 * fixed order and reaches the private constructor only when all of them resolve. The result is a
 * binding whose public fields are all non-null.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class ShowHostCertificationStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSteps2;

  /**
   * The five requirement checkboxes are looked up in ascending number order in bind, which is also
   * the order in which a missing one is reported.
   */
  @NonNull
  public final CheckBox step2CheckboxRequirement1;

  @NonNull
  public final CheckBox step2CheckboxRequirement2;

  @NonNull
  public final CheckBox step2CheckboxRequirement3;

  @NonNull
  public final CheckBox step2CheckboxRequirement4;

  @NonNull
  public final CheckBox step2CheckboxRequirement5;

  @NonNull
  public final TextView step2ConfirmMessage1;

  @NonNull
  public final TextView step2ConfirmMessage2;

  @NonNull
  public final TextView step2ConfirmMessage3;

  /**
   * Typed as PMTextView, unlike the other four messages, so the view under
   * step_2_confirm_message_4 must be that class for bind to succeed.
   */
  @NonNull
  public final PMTextView step2ConfirmMessage4;

  @NonNull
  public final TextView step2ConfirmMessage5;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView title2;

  private ShowHostCertificationStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSteps2, @NonNull CheckBox step2CheckboxRequirement1,
      @NonNull CheckBox step2CheckboxRequirement2, @NonNull CheckBox step2CheckboxRequirement3,
      @NonNull CheckBox step2CheckboxRequirement4, @NonNull CheckBox step2CheckboxRequirement5,
      @NonNull TextView step2ConfirmMessage1, @NonNull TextView step2ConfirmMessage2,
      @NonNull TextView step2ConfirmMessage3, @NonNull PMTextView step2ConfirmMessage4,
      @NonNull TextView step2ConfirmMessage5, @NonNull MaterialButton submit,
      @NonNull TextView title2) {
    this.rootView = rootView;
    this.imgSteps2 = imgSteps2;
    this.step2CheckboxRequirement1 = step2CheckboxRequirement1;
    this.step2CheckboxRequirement2 = step2CheckboxRequirement2;
    this.step2CheckboxRequirement3 = step2CheckboxRequirement3;
    this.step2CheckboxRequirement4 = step2CheckboxRequirement4;
    this.step2CheckboxRequirement5 = step2CheckboxRequirement5;
    this.step2ConfirmMessage1 = step2ConfirmMessage1;
    this.step2ConfirmMessage2 = step2ConfirmMessage2;
    this.step2ConfirmMessage3 = step2ConfirmMessage3;
    this.step2ConfirmMessage4 = step2ConfirmMessage4;
    this.step2ConfirmMessage5 = step2ConfirmMessage5;
    this.submit = submit;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHostCertificationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHostCertificationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the inflater uses parent only to produce
    // layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.show_host_certification_step_2, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHostCertificationStep2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.img_steps_2;
      // Searches the root's descendants for this id, with the root itself excluded; a null result
      // ends the block through the break.
      ImageView imgSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSteps2 == null) {
        break missingId;
      }

      id = R.id.step_2_checkbox_requirement_1;
      CheckBox step2CheckboxRequirement1 = ViewBindings.findChildViewById(rootView, id);
      if (step2CheckboxRequirement1 == null) {
        break missingId;
      }

      id = R.id.step_2_checkbox_requirement_2;
      CheckBox step2CheckboxRequirement2 = ViewBindings.findChildViewById(rootView, id);
      if (step2CheckboxRequirement2 == null) {
        break missingId;
      }

      id = R.id.step_2_checkbox_requirement_3;
      CheckBox step2CheckboxRequirement3 = ViewBindings.findChildViewById(rootView, id);
      if (step2CheckboxRequirement3 == null) {
        break missingId;
      }

      id = R.id.step_2_checkbox_requirement_4;
      CheckBox step2CheckboxRequirement4 = ViewBindings.findChildViewById(rootView, id);
      if (step2CheckboxRequirement4 == null) {
        break missingId;
      }

      id = R.id.step_2_checkbox_requirement_5;
      CheckBox step2CheckboxRequirement5 = ViewBindings.findChildViewById(rootView, id);
      if (step2CheckboxRequirement5 == null) {
        break missingId;
      }

      id = R.id.step_2_confirm_message_1;
      TextView step2ConfirmMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (step2ConfirmMessage1 == null) {
        break missingId;
      }

      id = R.id.step_2_confirm_message_2;
      TextView step2ConfirmMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (step2ConfirmMessage2 == null) {
        break missingId;
      }

      id = R.id.step_2_confirm_message_3;
      TextView step2ConfirmMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (step2ConfirmMessage3 == null) {
        break missingId;
      }

      id = R.id.step_2_confirm_message_4;
      // The generic lookup casts to the declared type on assignment, so a view of a different
      // class under this id throws ClassCastException rather than returning null.
      PMTextView step2ConfirmMessage4 = ViewBindings.findChildViewById(rootView, id);
      if (step2ConfirmMessage4 == null) {
        break missingId;
      }

      id = R.id.step_2_confirm_message_5;
      TextView step2ConfirmMessage5 = ViewBindings.findChildViewById(rootView, id);
      if (step2ConfirmMessage5 == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast of rootView throws
      // ClassCastException when bind is given a tree whose root is not a ConstraintLayout.
      return new ShowHostCertificationStep2Binding((ConstraintLayout) rootView, imgSteps2,
          step2CheckboxRequirement1, step2CheckboxRequirement2, step2CheckboxRequirement3,
          step2CheckboxRequirement4, step2CheckboxRequirement5, step2ConfirmMessage1,
          step2ConfirmMessage2, step2ConfirmMessage3, step2ConfirmMessage4, step2ConfirmMessage5,
          submit, title2);
    }
    // Reached only by a break; id is the first id that failed. If, say, both
    // step_2_checkbox_requirement_3 and submit are absent, the message names only
    // step_2_checkbox_requirement_3, because the lookup for it runs first and no later lookup
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
