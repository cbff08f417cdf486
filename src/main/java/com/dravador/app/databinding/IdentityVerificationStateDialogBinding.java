/*
 * Binds the identity_verification_state_dialog layout. The inflate overloads build the tree, and
 * bind looks up six required children in a fixed order, building the binding only when all of them
 * are found. A missing child stops the lookups and raises a NullPointerException naming that
 * child's resource. The root must be a LinearLayout for the final cast to succeed.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class IdentityVerificationStateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView cancel;

  /**
   * inProgress and start are LinearLayout containers found under in_progress and start. For
   * inProgress the ID differs from the field name, so search the layout for in_progress.
   */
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

  private IdentityVerificationStateDialogBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static IdentityVerificationStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdentityVerificationStateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here as well. The explicit addView below attaches only when asked, and
    // then it needs a non-null parent.
    View root = inflater.inflate(R.layout.identity_verification_state_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityVerificationStateDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup. If cancel is found but in_progress is not, the exception names
    // in_progress, and ok, pmToolBar, start and verify are never looked up.
    missingId: {
      id = R.id.cancel;
      PMTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.in_progress;
      LinearLayout inProgress = rootView.findViewById(id);
      if (inProgress == null) {
        break missingId;
      }

      id = R.id.ok;
      PMTextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = rootView.findViewById(id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.start;
      LinearLayout start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.verify;
      PMTextView verify = rootView.findViewById(id);
      if (verify == null) {
        break missingId;
      }

      // The root cast runs after all six checks pass, so a wrong root type shows up only when
      // every child exists.
      return new IdentityVerificationStateDialogBinding((LinearLayout) rootView, cancel, inProgress,
          ok, pmToolBar, start, verify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
