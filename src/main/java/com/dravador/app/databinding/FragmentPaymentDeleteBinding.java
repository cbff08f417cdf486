/*
 * Binds the fragment_payment_delete layout: a LinearLayout root holding a MaterialButton, a
 * PMGlideImageView, a PMTextView and a PMToolbar. The inflate overloads build the tree from the
 * resource and pass its root to bind, which finds the four children by id and only then constructs
 * the binding.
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

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentPaymentDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final PMGlideImageView icon;

  @NonNull
  public final PMTextView info;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private FragmentPaymentDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton delete, @NonNull PMGlideImageView icon, @NonNull PMTextView info,
      @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.delete = delete;
    this.icon = icon;
    this.info = info;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself, with parent, if present, supplying
    // only layout parameters; a true attachToParent with a null parent throws on the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_payment_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child not found beneath rootView. Example: if info is missing, the lookups
   * of delete and icon succeed, the third breaks out with id equal to R.id.info, and the exception
   * names that id.
   */
  @NonNull
  public static FragmentPaymentDeleteBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      PMGlideImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      PMTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a LinearLayout.
      return new FragmentPaymentDeleteBinding((LinearLayout) rootView, delete, icon, info,
          pmToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
