/*
 * Binds the closet_container_fragment layout into typed fields, one of which is itself a nested
 * binding for the header. inflate builds the layout and hands its root to bind. bind resolves each
 * child by id in a fixed order, binds the header view through ClosetHeaderBinding, and builds the
 * result only when every lookup succeeds. A missing view ends the lookups and raises a
 * NullPointerException naming that view's resource.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.PoshTabLayout;

public final class ClosetContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout closetAppbarLayout;

  @NonNull
  public final RelativeLayout closetPromoBanner;

  @NonNull
  public final PMViewPager closetViewPager;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the header's own binding rather than its root View, so header children are reached
   * through this object.
   */
  @NonNull
  public final ClosetHeaderBinding headerContainer;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final PMTextView promoText;

  @NonNull
  public final PoshTabLayout tabs;

  /**
   * Private; bind supplies the arguments only after each one has been found.
   */
  private ClosetContainerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout closetAppbarLayout, @NonNull RelativeLayout closetPromoBanner,
      @NonNull PMViewPager closetViewPager, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ClosetHeaderBinding headerContainer, @NonNull ImageView promoImage,
      @NonNull PMTextView promoText, @NonNull PoshTabLayout tabs) {
    this.rootView = rootView;
    this.closetAppbarLayout = closetAppbarLayout;
    this.closetPromoBanner = closetPromoBanner;
    this.closetViewPager = closetViewPager;
    this.coordinatorLayout = coordinatorLayout;
    this.headerContainer = headerContainer;
    this.promoImage = promoImage;
    this.promoText = promoText;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosetContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and root layout parameters
    // are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosetContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.closet_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosetContainerFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, skipping every lookup
    // after it.
    missingId: {
      id = R.id.closet_appbar_layout;
      AppBarLayout closetAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (closetAppbarLayout == null) {
        break missingId;
      }

      id = R.id.closet_promo_banner;
      RelativeLayout closetPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (closetPromoBanner == null) {
        break missingId;
      }

      id = R.id.closet_view_pager;
      PMViewPager closetViewPager = ViewBindings.findChildViewById(rootView, id);
      if (closetViewPager == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      // Looked up as a plain View because its children are resolved by a separate binding class.
      View headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so promo_image, promo_text and tabs are
      // checked only after this call returns; id is local and not changed by it, so a later break
      // still reports this layout's own ids.
      ClosetHeaderBinding binding_headerContainer = ClosetHeaderBinding.bind(headerContainer);

      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_text;
      PMTextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.tabs;
      PoshTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here even though all lookups passed.
      return new ClosetContainerFragmentBinding((FrameLayout) rootView, closetAppbarLayout,
          closetPromoBanner, closetViewPager, coordinatorLayout, binding_headerContainer, promoImage,
          promoText, tabs);
    }
    // Turns the failing id into its resource name: a layout without closet_view_pager reports that
    // id, after the app bar and promo banner were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
