/*
 * Binds the reposh_confirm_dialog layout: a LinearLayout root with a PMToolbar, an inner
 * LinearLayout named popup and three PMTextViews named title, cancel and yes. Instances come only
 * from bind, reached directly or through either inflate overload. bind returns only after all five
 * children are found, so every field is set on any instance a caller receives.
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

public final class ReposhConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView cancel;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * popup is a LinearLayout separate from the root, so when the inner container is meant, use this
   * field and not getRoot.
   */
  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final PMTextView title;

  @NonNull
  public final PMTextView yes;

  private ReposhConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull PMTextView cancel,
      @NonNull PMToolbar pmToolBar, @NonNull LinearLayout popup, @NonNull PMTextView title,
      @NonNull PMTextView yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.pmToolBar = pmToolBar;
    this.popup = popup;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReposhConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout parameters are not generated; use the three-argument
    // overload when the view goes into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReposhConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one attach path; a true flag with
    // a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.reposh_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReposhConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to that view's ID. If only title is missing, cancel,
    // pmToolBar and popup are found first, yes is never looked up, and the exception names the
    // title ID.
    missingId: {
      id = R.id.cancel;
      PMTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.popup;
      LinearLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      PMTextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new ReposhConfirmDialogBinding((LinearLayout) rootView, cancel, pmToolBar, popup,
          title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
