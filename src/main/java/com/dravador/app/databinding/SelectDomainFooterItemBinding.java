/*
 * Binds a layout that is just a TextView root with no named child views. Both inflate overloads
 * end in bind, which rejects a null root and casts it to TextView, and getRoot is the only access
 * to the view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;

/**
 * A view binding for {@link android.widget.TextView} instance.
 */
@Keep
public final class SelectDomainFooterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Only the root is kept because the layout declares no child views with ids.
   */
  private SelectDomainFooterItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDomainFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from the layout resource are not applied when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDomainFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the view afterward when asked
    // and fails on a null parent.
    View root = inflater.inflate(R.layout.select_domain_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDomainFooterItemBinding bind(@NonNull View rootView) {
    // Explicit null check so a null argument gives an exception naming rootView instead of failing
    // later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a TextView.
    return new SelectDomainFooterItemBinding((TextView) rootView);
  }
}
