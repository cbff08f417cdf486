/*
 * Binds the show-exit bottom sheet's toolbar, end-show and support-show entries, cancel text and
 * two dividers to typed fields. inflate builds the ConstraintLayout-rooted layout and passes its
 * root to bind. bind looks up the six children in order and throws on the first one missing, so
 * every returned binding is complete.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class BottomSheetShowExitBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the root to ConstraintLayout, so the layout must use one at
   * the top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * Both dividers are plain View, so any view type with these IDs passes bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView endShow;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView supportShow;

  private BottomSheetShowExitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView endShow,
      @NonNull PMToolbar pmToolBar, @NonNull TextView supportShow) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.divider = divider;
    this.divider2 = divider2;
    this.endShow = endShow;
    this.pmToolBar = pmToolBar;
    this.supportShow = supportShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShowExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShowExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, while a given parent still
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_show_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShowExitBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so on a break id identifies the missing
    // view. If divider is found but divider2 is not, id is R.id.divider2 at the throw.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.end_show;
      TextView endShow = ViewBindings.findChildViewById(rootView, id);
      if (endShow == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.support_show;
      TextView supportShow = ViewBindings.findChildViewById(rootView, id);
      if (supportShow == null) {
        break missingId;
      }

      return new BottomSheetShowExitBinding((ConstraintLayout) rootView, cancel, divider, divider2,
          endShow, pmToolBar, supportShow);
    }
    // The recorded ID is turned into its resource name so the exception message shows which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
