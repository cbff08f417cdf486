/*
 * Binds an action sheet layout rooted in a LinearLayout whose only required child is a toolbar;
 * bind throws naming that id if the toolbar is absent.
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

public final class PriceDropInfoActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMToolbar pmToolBar;

  private PriceDropInfoActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDropInfoActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDropInfoActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so root stays the sheet; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.price_drop_info_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDropInfoActionSheetBinding bind(@NonNull View rootView) {
    // With one lookup, id can only hold R.id.pmToolBar when the break is taken.
    int id;
    missingId: {
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new PriceDropInfoActionSheetBinding((LinearLayout) rootView, pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
