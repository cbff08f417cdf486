/*
 * Binds a layout whose only view is a PMButton root, which also carries the item's id. Both
 * inflate overloads end in bind, which rejects a null root and casts it once, so the root and the
 * public field are the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;

/**
 * A view binding for {@link com.dravador.ui.customviews.PMButton} instance.
 */
@Keep
public final class ShareFlowViewItemBinding implements ViewBinding {
  @NonNull
  private final PMButton rootView;

  /**
   * Points to the same PMButton that getRoot returns, not to a child of it.
   */
  @NonNull
  public final PMButton shareFlowViewItem;

  private ShareFlowViewItemBinding(@NonNull PMButton rootView,
      @NonNull PMButton shareFlowViewItem) {
    this.rootView = rootView;
    this.shareFlowViewItem = shareFlowViewItem;
  }

  @Override
  @NonNull
  public PMButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFlowViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout resource are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFlowViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below does that and throws when attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.share_flow_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFlowViewItemBinding bind(@NonNull View rootView) {
    // Guards the cast below so a null root fails with an exception naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button itself, so it is cast rather than looked up; any other view type
    // throws ClassCastException.
    PMButton shareFlowViewItem = (PMButton) rootView;

    return new ShareFlowViewItemBinding((PMButton) rootView, shareFlowViewItem);
  }
}
