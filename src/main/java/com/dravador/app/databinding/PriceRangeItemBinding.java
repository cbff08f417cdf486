/*
 * Wraps the price range item layout, whose root is itself a Button with no children to look up, so
 * the binding holds just that button.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

public final class PriceRangeItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private PriceRangeItemBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when asked; in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.price_range_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceRangeItemBinding bind(@NonNull View rootView) {
    // Guards against a null root at runtime, since the annotation alone does not stop null being
    // passed. The cast below throws ClassCastException for a root that is not a Button.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PriceRangeItemBinding((Button) rootView);
  }
}
