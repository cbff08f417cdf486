/*
 * Binds explicit_tab_custom_view, a LinearLayout holding a badge count and a tab title, both
 * PMTextViews. The inflate overloads create the root and delegate to bind. bind looks up the badge
 * first and then the title, and throws a NullPointerException naming the first one absent.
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

public final class ExplicitTabCustomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here badge_count is a PMTextView, whereas ExplicitSearchListItemBinding expects an ImageView
   * under the same id name, so each layout must supply its own type.
   */
  @NonNull
  public final PMTextView badgeCount;

  @NonNull
  public final PMTextView tabTitleText;

  private ExplicitTabCustomViewBinding(@NonNull LinearLayout rootView,
      @NonNull PMTextView badgeCount, @NonNull PMTextView tabTitleText) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.tabTitleText = tabTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplicitTabCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplicitTabCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params unless attachToParent is true, in which case it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.explicit_tab_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplicitTabCustomViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // If the badge is missing, the title is never looked up and the message names badge_count.
      id = R.id.badge_count;
      PMTextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.tab_title_text;
      PMTextView tabTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tabTitleText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once both children are found.
      return new ExplicitTabCustomViewBinding((LinearLayout) rootView, badgeCount, tabTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
