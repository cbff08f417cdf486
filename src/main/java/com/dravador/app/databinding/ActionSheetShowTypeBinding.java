/*
 * Binds the action_sheet_show_type layout, a LinearLayout holding a toolbar and three text entries
 * for live show, silent show and cancel. The inflate overloads delegate to bind, which resolves
 * the four children in order and throws naming the first absent ID. As a result, a returned
 * instance always has all fields set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class ActionSheetShowTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView liveShow;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TextView silentShow;

  private ActionSheetShowTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView liveShow, @NonNull PMToolbar pmToolBar, @NonNull TextView silentShow) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.liveShow = liveShow;
    this.pmToolBar = pmToolBar;
    this.silentShow = silentShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetShowTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetShowTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment, when requested, happens only through the explicit
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.action_sheet_show_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetShowTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Children are checked in the order cancel, live_show, pmToolBar, silent_show, so if cancel
    // and silent_show are both missing, the message names cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.live_show;
      TextView liveShow = ViewBindings.findChildViewById(rootView, id);
      if (liveShow == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.silent_show;
      TextView silentShow = ViewBindings.findChildViewById(rootView, id);
      if (silentShow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActionSheetShowTypeBinding((LinearLayout) rootView, cancel, liveShow, pmToolBar,
          silentShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
