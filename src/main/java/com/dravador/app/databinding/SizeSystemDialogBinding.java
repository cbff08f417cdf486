/*
 * Binds the size system dialog layout, a LinearLayout root holding a toolbar. bind looks up only
 * the pmToolBar child. sizingSystemParent is not looked up: it is the root cast to LinearLayout,
 * so it and getRoot() refer to the same view.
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
import com.dravador.ui.customviews.PMToolbar;

public final class SizeSystemDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final LinearLayout sizingSystemParent;

  private SizeSystemDialogBinding(@NonNull LinearLayout rootView, @NonNull PMToolbar pmToolBar,
      @NonNull LinearLayout sizingSystemParent) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
    this.sizingSystemParent = sizingSystemParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeSystemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated dialog view is returned detached, and its root layout params are
    // not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeSystemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.size_system_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeSystemDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    missingId: {
      // pmToolBar is the only id checked, so any missing-id failure from this method names that
      // toolbar.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The root serves as this field directly, so no id lookup can fail for it.
      LinearLayout sizingSystemParent = (LinearLayout) rootView;

      return new SizeSystemDialogBinding((LinearLayout) rootView, pmToolBar, sizingSystemParent);
    }
    // Reached only when the toolbar lookup breaks out; getResourceName gives its
    // package:id/pmToolBar form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
