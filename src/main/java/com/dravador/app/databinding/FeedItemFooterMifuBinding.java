/*
 * Binds the feed_item_footer_mifu layout, whose root is a RelativeLayout rather than the
 * LinearLayout roots of the other bindings here. It exposes one required text child, footerText,
 * and the root again as parentView. bind looks up the child, casts the root, and throws a
 * NullPointerException naming footerText if that child is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

/** A view binding object from an XML layout. */
public final class FeedItemFooterMifuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PMTextView footerText;

  @NonNull
  public final RelativeLayout parentView;

  private FeedItemFooterMifuBinding(@NonNull RelativeLayout rootView,
      @NonNull PMTextView footerText, @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.footerText = footerText;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemFooterMifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemFooterMifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand next and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.feed_item_footer_mifu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemFooterMifuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footerText;
      PMTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast comes after the child lookup, so a missing footerText is reported before a wrong
      // root type could throw a ClassCastException.
      RelativeLayout parentView = (RelativeLayout) rootView;

      return new FeedItemFooterMifuBinding((RelativeLayout) rootView, footerText, parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
