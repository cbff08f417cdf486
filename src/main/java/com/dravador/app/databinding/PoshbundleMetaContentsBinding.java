/*
 * Binds a LinearLayout-rooted layout holding a comment row (container, icon and label) and a promo
 * message text view. inflate creates the view and hands it to bind, which resolves the four
 * children by id in order and throws naming the first id it cannot find, so every field of a
 * returned binding is set.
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
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class PoshbundleMetaContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final PMGlideImageView commentIcon;

  @NonNull
  public final PMTextView commentLabel;

  @NonNull
  public final PMTextView listingAffirmPromoMessage;

  private PoshbundleMetaContentsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentContainer, @NonNull PMGlideImageView commentIcon,
      @NonNull PMTextView commentLabel, @NonNull PMTextView listingAffirmPromoMessage) {
    this.rootView = rootView;
    this.commentContainer = commentContainer;
    this.commentIcon = commentIcon;
    this.commentLabel = commentLabel;
    this.listingAffirmPromoMessage = listingAffirmPromoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoshbundleMetaContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoshbundleMetaContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than by the inflater, so root is always the
    // inflated layout, never the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout._poshbundle_meta_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoshbundleMetaContentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.comment_container;
      // Looked up before commentIcon and commentLabel; each lookup searches the whole tree under
      // the root, so whether those two sit inside this container does not change whether they are
      // found.
      LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      PMGlideImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_label;
      PMTextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.listing_affirm_promo_message;
      PMTextView listingAffirmPromoMessage = ViewBindings.findChildViewById(rootView, id);
      if (listingAffirmPromoMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout's root to be a
      // LinearLayout.
      return new PoshbundleMetaContentsBinding((LinearLayout) rootView, commentContainer,
          commentIcon, commentLabel, listingAffirmPromoMessage);
    }
    // id holds whichever lookup failed, for example comment_icon when the icon is missing even
    // though the container was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
