/*
 * Binds a meta list row. Its LinearLayout root doubles as metaItemLayout and holds a text, a check
 * mark image and a follow-button container. Inside that container, an included layout is wrapped
 * in a BrandFollowButtonLayoutSmallBinding. bind resolves the children in a fixed order. The
 * included view is found here first and then bound by its own class, so a failure inside it is
 * raised from that call. A returned instance always has all five fields set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class MetaListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkMarkImage;

  @NonNull
  public final LinearLayout followButtonContainer;

  /**
   * Holds the nested binding built from the included view, not the View found by ID.
   */
  @NonNull
  public final BrandFollowButtonLayoutSmallBinding followFollowingButtonLayout;

  /**
   * The root itself, filled by casting in bind.
   */
  @NonNull
  public final LinearLayout metaItemLayout;

  @NonNull
  public final PMTextView metaItemTextView;

  private MetaListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkMarkImage,
      @NonNull LinearLayout followButtonContainer,
      @NonNull BrandFollowButtonLayoutSmallBinding followFollowingButtonLayout,
      @NonNull LinearLayout metaItemLayout, @NonNull PMTextView metaItemTextView) {
    this.rootView = rootView;
    this.checkMarkImage = checkMarkImage;
    this.followButtonContainer = followButtonContainer;
    this.followFollowingButtonLayout = followFollowingButtonLayout;
    this.metaItemLayout = metaItemLayout;
    this.metaItemTextView = metaItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.meta_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Order is checkMarkImage, followButtonContainer, followFollowingButtonLayout,
    // metaItemTextView. Only the first absent one is reported.
    missingId: {
      id = R.id.checkMarkImage;
      ImageView checkMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImage == null) {
        break missingId;
      }

      id = R.id.followButtonContainer;
      LinearLayout followButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (followButtonContainer == null) {
        break missingId;
      }

      id = R.id.followFollowingButtonLayout;
      // Found as a plain View so that its absence is reported under followFollowingButtonLayout
      // before the nested bind runs.
      View followFollowingButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (followFollowingButtonLayout == null) {
        break missingId;
      }
      // If the included layout lacks something its binding requires, the exception comes from this
      // call and metaItemTextView is never looked up.
      BrandFollowButtonLayoutSmallBinding binding_followFollowingButtonLayout = BrandFollowButtonLayoutSmallBinding.bind(followFollowingButtonLayout);

      // Cast between lookups. id still names followFollowingButtonLayout here, but the next lookup
      // reassigns it before any break.
      LinearLayout metaItemLayout = (LinearLayout) rootView;

      id = R.id.metaItemTextView;
      PMTextView metaItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (metaItemTextView == null) {
        break missingId;
      }

      // The root is cast again, so the first and fifth arguments are the same LinearLayout.
      return new MetaListItemBinding((LinearLayout) rootView, checkMarkImage, followButtonContainer,
          binding_followFollowingButtonLayout, metaItemLayout, metaItemTextView);
    }
    // Reached only by a break. The resource name in the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
