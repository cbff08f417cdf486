/*
 * Wraps the posh_bundle_system_message layout, whose root LinearLayout is the only view exposed,
 * as listingSystemMsgContainer. inflate builds the root detached, adds it to parent only when
 * asked, and passes it to bind, which does no child lookups.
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

public final class PoshBundleSystemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listingSystemMsgContainer;

  private PoshBundleSystemMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listingSystemMsgContainer) {
    this.rootView = rootView;
    this.listingSystemMsgContainer = listingSystemMsgContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshBundleSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; with false, parent only supplies
   * layout params.
   */
  @NonNull
  public static PoshBundleSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.posh_bundle_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshBundleSystemMessageBinding bind(@NonNull View rootView) {
    // Null check with message rootView runs before the cast, so a null root never reaches the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field aliases the root; a root of any other view type throws
    // ClassCastException.
    LinearLayout listingSystemMsgContainer = (LinearLayout) rootView;

    return new PoshBundleSystemMessageBinding((LinearLayout) rootView, listingSystemMsgContainer);
  }
}
