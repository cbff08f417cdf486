/*
 * Exposes the eight child views of the market_drawer_sub_menu layout as final fields on a
 * LinearLayout root. These are a back image, a header and its title, a progress bar, the sub list,
 * and an error layout with its text and tryAgainSub button. Either inflate overload builds the
 * root and delegates to bind, which can also wrap a root inflated elsewhere. bind finds each child
 * by id and constructs an instance only once all are present.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMTextView;

public final class MarketDrawerSubMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButtonSub;

  @NonNull
  public final LinearLayout errorLayoutSub;

  @NonNull
  public final PMTextView errorTextSub;

  @NonNull
  public final ProgressBar loadingSub;

  @NonNull
  public final PMRecyclerView marketListSub;

  @NonNull
  public final RelativeLayout subHeader;

  @NonNull
  public final PMTextView subMenuHeaderTitle;

  @NonNull
  public final PMButton tryAgainSub;

  /**
   * Private so that no instance exists with a missing view. Every argument comes from a successful
   * lookup in bind.
   */
  private MarketDrawerSubMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButtonSub, @NonNull LinearLayout errorLayoutSub,
      @NonNull PMTextView errorTextSub, @NonNull ProgressBar loadingSub,
      @NonNull PMRecyclerView marketListSub, @NonNull RelativeLayout subHeader,
      @NonNull PMTextView subMenuHeaderTitle, @NonNull PMButton tryAgainSub) {
    this.rootView = rootView;
    this.backButtonSub = backButtonSub;
    this.errorLayoutSub = errorLayoutSub;
    this.errorTextSub = errorTextSub;
    this.loadingSub = loadingSub;
    this.marketListSub = marketListSub;
    this.subHeader = subHeader;
    this.subMenuHeaderTitle = subMenuHeaderTitle;
    this.tryAgainSub = tryAgainSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDrawerSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, so the root is neither attached nor
    // given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDrawerSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.market_drawer_sub_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The root is added with the layout
      // parameters built during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDrawerSubMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error. With back_button_sub and try_again_sub both missing, the
    // exception names back_button_sub and the remaining lookups are skipped.
    missingId: {
      id = R.id.back_button_sub;
      ImageView backButtonSub = ViewBindings.findChildViewById(rootView, id);
      if (backButtonSub == null) {
        break missingId;
      }

      id = R.id.error_layout_sub;
      LinearLayout errorLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutSub == null) {
        break missingId;
      }

      id = R.id.error_text_sub;
      PMTextView errorTextSub = ViewBindings.findChildViewById(rootView, id);
      if (errorTextSub == null) {
        break missingId;
      }

      id = R.id.loading_sub;
      ProgressBar loadingSub = ViewBindings.findChildViewById(rootView, id);
      if (loadingSub == null) {
        break missingId;
      }

      id = R.id.market_list_sub;
      PMRecyclerView marketListSub = ViewBindings.findChildViewById(rootView, id);
      if (marketListSub == null) {
        break missingId;
      }

      id = R.id.sub_header;
      RelativeLayout subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.sub_menu_header_title;
      PMTextView subMenuHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (subMenuHeaderTitle == null) {
        break missingId;
      }

      id = R.id.try_again_sub;
      PMButton tryAgainSub = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainSub == null) {
        break missingId;
      }

      // All eight views were found by this point, but the root must still be a LinearLayout for
      // the cast to succeed.
      return new MarketDrawerSubMenuBinding((LinearLayout) rootView, backButtonSub, errorLayoutSub,
          errorTextSub, loadingSub, marketListSub, subHeader, subMenuHeaderTitle, tryAgainSub);
    }
    // id holds the id of the view that was not found, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
