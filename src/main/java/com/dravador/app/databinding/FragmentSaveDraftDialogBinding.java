/*
 * Binds the save-draft dialog layout: a toolbar and two text views inside a ConstraintLayout root.
 * inflate produces the root and passes it to bind, which also accepts a view inflated elsewhere.
 * bind is the only caller of the private constructor and checks the three child views in a fixed
 * order. Unlike the other fields, container is not found by id: it is the root itself.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentSaveDraftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root cast instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PMTextView discardChangesText;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMTextView saveDraftText;

  private FragmentSaveDraftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull PMTextView discardChangesText,
      @NonNull PMToolbar pmToolBar, @NonNull PMTextView saveDraftText) {
    this.rootView = rootView;
    this.container = container;
    this.discardChangesText = discardChangesText;
    this.pmToolBar = pmToolBar;
    this.saveDraftText = saveDraftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveDraftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveDraftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root; the parent only sets its layout
    // params, and attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_save_draft_dialog, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveDraftDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root with no id lookup, so it can never trigger the missing-view error; a
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // discard_changes_text is checked before pmToolBar and save_draft_text, so it is the one
      // reported if several are absent.
      id = R.id.discard_changes_text;
      PMTextView discardChangesText = ViewBindings.findChildViewById(rootView, id);
      if (discardChangesText == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.save_draft_text;
      PMTextView saveDraftText = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftText == null) {
        break missingId;
      }

      // rootView and container receive the same instance, so getRoot() and container return one
      // and the same view.
      return new FragmentSaveDraftDialogBinding((ConstraintLayout) rootView, container,
          discardChangesText, pmToolBar, saveDraftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
