/*
 * Gives typed access to the fragment_shipping_options layout under a ConstraintLayout root.
 * Besides a toolbar, a list, text views and a button, it holds two ConstraintLayout Group helpers,
 * errorStateGroup and loadedStateGroup. Setting a Group's visibility applies to every view it
 * references, so each group can switch a whole set of views in one call. inflate delegates to
 * bind, which resolves all eight ids in order and either returns a complete binding or throws on
 * the first one that is missing.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentShippingOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView banner;

  /**
   * A Group draws nothing itself. It is a helper whose visibility and elevation are copied onto
   * the views it references.
   */
  @NonNull
  public final Group errorStateGroup;

  @NonNull
  public final TextView footer;

  /**
   * Also a Group, so its visibility controls its referenced views. Whether it overlaps
   * errorStateGroup is set in the layout, not here.
   */
  @NonNull
  public final Group loadedStateGroup;

  @NonNull
  public final TextView pageLoadError;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final RecyclerView shippingOptions;

  @NonNull
  public final Button tryAgain;

  private FragmentShippingOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView banner, @NonNull Group errorStateGroup, @NonNull TextView footer,
      @NonNull Group loadedStateGroup, @NonNull TextView pageLoadError,
      @NonNull PMToolbar pmToolBar, @NonNull RecyclerView shippingOptions,
      @NonNull Button tryAgain) {
    this.rootView = rootView;
    this.banner = banner;
    this.errorStateGroup = errorStateGroup;
    this.footer = footer;
    this.loadedStateGroup = loadedStateGroup;
    this.pageLoadError = pageLoadError;
    this.pmToolBar = pmToolBar;
    this.shippingOptions = shippingOptions;
    this.tryAgain = tryAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The root is inflated detached, with parent used only for layout params. bind therefore
    // always receives the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_shipping_options, parent, false);
    if (attachToRoot) {
      // parent must be non-null whenever attachToRoot is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShippingOptionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // findChildViewById returns the Group helper view itself, not the views it references. Those
      // views are found separately under their own ids.
      id = R.id.error_state_group;
      Group errorStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorStateGroup == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.loaded_state_group;
      Group loadedStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadedStateGroup == null) {
        break missingId;
      }

      id = R.id.page_load_error;
      TextView pageLoadError = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadError == null) {
        break missingId;
      }

      // pmToolBar uses the same id name as the toolbar in fragment_select_bank. Ids are looked up
      // only inside this root, so sharing the name causes no clash.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.shipping_options;
      RecyclerView shippingOptions = ViewBindings.findChildViewById(rootView, id);
      if (shippingOptions == null) {
        break missingId;
      }

      id = R.id.try_again;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, which the Group helpers also need to
      // work. The argument order must match the constructor's parameter order.
      return new FragmentShippingOptionsBinding((ConstraintLayout) rootView, banner,
          errorStateGroup, footer, loadedStateGroup, pageLoadError, pmToolBar, shippingOptions,
          tryAgain);
    }
    // Reached only after a break, with id set to the first missing view, for example id/try_again
    // if only the button was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
