/*
 * Binds the identity verification state dialog layout. Its LinearLayout root holds a toolbar, two
 * LinearLayout sections with the ids start and in_progress, and three text views with the ids
 * cancel, ok and verify. inflate builds the tree from
 * R.layout.fragment_identity_verification_state_dialog and passes it to bind, and bind can also be
 * called on a tree built elsewhere. bind checks the six ids in a fixed order and stops at the
 * first one it cannot find. A binding exists only when all six were found, so callers can use the
 * public fields without null checks.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentIdentityVerificationStateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView cancel;

  @NonNull
  public final LinearLayout inProgress;

  @NonNull
  public final PMTextView ok;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final LinearLayout start;

  @NonNull
  public final PMTextView verify;

  /**
   * Takes the checked views in the same order bind looks them up; private so unchecked views
   * cannot be passed in from outside.
   */
  private FragmentIdentityVerificationStateDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView cancel, @NonNull LinearLayout inProgress, @NonNull PMTextView ok,
      @NonNull PMToolbar pmToolBar, @NonNull LinearLayout start, @NonNull PMTextView verify) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inProgress = inProgress;
    this.ok = ok;
    this.pmToolBar = pmToolBar;
    this.start = start;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentIdentityVerificationStateDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityVerificationStateDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens by hand below, after inflation and
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_identity_verification_state_dialog, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityVerificationStateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      // The result is cast to the declared type at this assignment, so a view with this id but
      // another class fails with ClassCastException rather than a null.
      PMTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.in_progress;
      LinearLayout inProgress = ViewBindings.findChildViewById(rootView, id);
      if (inProgress == null) {
        break missingId;
      }

      id = R.id.ok;
      PMTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.start;
      LinearLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.verify;
      PMTextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      return new FragmentIdentityVerificationStateDialogBinding((LinearLayout) rootView, cancel,
          inProgress, ok, pmToolBar, start, verify);
    }
    // If, say, the ok text view is absent, id still holds R.id.ok, the message names that view,
    // and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
