/*
 * Binds the set_test_id_dialog layout: a Button and an EditText inside a LinearLayout root. bind
 * checks setButton first, then testId, and throws with the resource name of the first id it cannot
 * find. The inflate overloads create the tree and pass it to bind.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SetTestIdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button setButton;

  @NonNull
  public final EditText testId;

  /**
   * Private, so every instance passes through bind with both views found.
   */
  private SetTestIdDialogBinding(@NonNull LinearLayout rootView, @NonNull Button setButton,
      @NonNull EditText testId) {
    this.rootView = rootView;
    this.setButton = setButton;
    this.testId = testId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTestIdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTestIdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below attaches, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.set_test_id_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTestIdDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // setButton is checked before testId, so when both are missing the message names setButton; id
    // holds the current lookup so the message can name whichever one failed.
    missingId: {
      id = R.id.setButton;
      Button setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      id = R.id.testId;
      EditText testId = ViewBindings.findChildViewById(rootView, id);
      if (testId == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException only when both views exist.
      return new SetTestIdDialogBinding((LinearLayout) rootView, setButton, testId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
