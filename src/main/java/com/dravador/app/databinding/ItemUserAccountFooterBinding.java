/*
 * Binds the item_user_account_footer layout, a LinearLayout root containing a PMTextView with ID
 * posh_support. The inflate overloads inflate the layout and call bind, which finds that child by
 * ID and throws with its resource name if it is absent. The root is exposed twice, through getRoot
 * and as poshSupportContainer, because both refer to the same LinearLayout.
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
import com.dravador.ui.customviews.PMTextView;

public final class ItemUserAccountFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMTextView poshSupport;

  @NonNull
  public final LinearLayout poshSupportContainer;

  private ItemUserAccountFooterBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView poshSupport, @NonNull LinearLayout poshSupportContainer) {
    this.rootView = rootView;
    this.poshSupport = poshSupport;
    this.poshSupportContainer = poshSupportContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAccountFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAccountFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_account_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAccountFooterBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the missing view.
    int id;
    missingId: {
      id = R.id.posh_support;
      PMTextView poshSupport = ViewBindings.findChildViewById(rootView, id);
      if (poshSupport == null) {
        break missingId;
      }

      // No lookup is needed here because the container is the root view itself, so this cast and
      // the one below yield the same object. A root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout poshSupportContainer = (LinearLayout) rootView;

      return new ItemUserAccountFooterBinding((LinearLayout) rootView, poshSupport,
          poshSupportContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
