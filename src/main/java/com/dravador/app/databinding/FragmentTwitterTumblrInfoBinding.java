/*
 * Provides typed fields for the nine child views of the fragment_twitter_tumblr_info layout: three
 * HTML text views, three plain text views, a button, an auto-scaling image and a toolbar, all
 * under a ConstraintLayout root. An instance comes from inflate, which delegates to bind, or from
 * bind called directly on an already inflated root. The constructor is private, so an instance
 * exists only after every lookup has succeeded. A missing id ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMAutoScaleImageView;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMHTMLTextView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentTwitterTumblrInfoBinding implements ViewBinding {
  /**
   * This field is filled from the view passed to bind, cast to ConstraintLayout after all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PMHTMLTextView comment1;

  @NonNull
  public final PMHTMLTextView comment2;

  @NonNull
  public final PMHTMLTextView comment3;

  @NonNull
  public final PMTextView congratsText;

  @NonNull
  public final PMTextView disclaimer;

  @NonNull
  public final PMButton gotItBtn;

  @NonNull
  public final PMAutoScaleImageView imageView;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final PMTextView text1;

  private FragmentTwitterTumblrInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PMHTMLTextView comment1, @NonNull PMHTMLTextView comment2,
      @NonNull PMHTMLTextView comment3, @NonNull PMTextView congratsText,
      @NonNull PMTextView disclaimer, @NonNull PMButton gotItBtn,
      @NonNull PMAutoScaleImageView imageView, @NonNull PMToolbar pmToolBar,
      @NonNull PMTextView text1) {
    this.rootView = rootView;
    this.comment1 = comment1;
    this.comment2 = comment2;
    this.comment3 = comment3;
    this.congratsText = congratsText;
    this.disclaimer = disclaimer;
    this.gotItBtn = gotItBtn;
    this.imageView = imageView;
    this.pmToolBar = pmToolBar;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwitterTumblrInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwitterTumblrInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets layout params come from parent. It also keeps
    // this layout's root as the returned view that bind searches.
    View root = inflater.inflate(R.layout.fragment_twitter_tumblr_info, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwitterTumblrInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // This labeled block ends in a return. A failed lookup breaks out with id still holding that
    // view's id, so if comment2 alone is missing, the message names comment2.
    missingId: {
      id = R.id.comment1;
      // The search covers only the root's descendants and returns null for a root that is not a
      // ViewGroup, so binding then fails at comment1.
      PMHTMLTextView comment1 = ViewBindings.findChildViewById(rootView, id);
      if (comment1 == null) {
        break missingId;
      }

      id = R.id.comment2;
      PMHTMLTextView comment2 = ViewBindings.findChildViewById(rootView, id);
      if (comment2 == null) {
        break missingId;
      }

      id = R.id.comment3;
      PMHTMLTextView comment3 = ViewBindings.findChildViewById(rootView, id);
      if (comment3 == null) {
        break missingId;
      }

      id = R.id.congratsText;
      PMTextView congratsText = ViewBindings.findChildViewById(rootView, id);
      if (congratsText == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      PMTextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      PMButton gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      PMAutoScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.text1;
      PMTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The ClassCastException from this cast can only occur once all nine children were found.
      return new FragmentTwitterTumblrInfoBinding((ConstraintLayout) rootView, comment1, comment2,
          comment3, congratsText, disclaimer, gotItBtn, imageView, pmToolBar, text1);
    }
    // The name reads package:type/entry, for example com.dravador.app:id/gotItBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
