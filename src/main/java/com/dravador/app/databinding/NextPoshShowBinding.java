/*
 * Gives typed access to the next_posh_show layout: an included livestream card, a text line, a
 * play icon, a progress indicator and a LinearLayout, all under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind finds each child in order and wraps the card subtree in the
 * LivestreamCardviewBinding type, which comes from a separate package. The binding is returned
 * only when all five lookups succeed; otherwise bind throws with the first missing view's name.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravador.app.R;
import com.dravador.shows.core.databinding.LivestreamCardviewBinding;

public final class NextPoshShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included card subtree, built by LivestreamCardviewBinding.bind from
   * the view with the include_livestream_cardview id.
   */
  @NonNull
  public final LivestreamCardviewBinding includeLivestreamCardview;

  /**
   * A child with its own id, unlike the single-view layouts where a field aliases the root.
   */
  @NonNull
  public final LinearLayout nextPoshShow;

  @NonNull
  public final TextView nextShowText;

  @NonNull
  public final ImageView playOutlineIcon;

  /**
   * Material LinearProgressIndicator; bind requires it to be present even when it is not shown.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  private NextPoshShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LivestreamCardviewBinding includeLivestreamCardview,
      @NonNull LinearLayout nextPoshShow, @NonNull TextView nextShowText,
      @NonNull ImageView playOutlineIcon, @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.includeLivestreamCardview = includeLivestreamCardview;
    this.nextPoshShow = nextPoshShow;
    this.nextShowText = nextShowText;
    this.playOutlineIcon = playOutlineIcon;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextPoshShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextPoshShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.next_posh_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextPoshShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order include_livestream_cardview, next_posh_show, next_show_text,
    // play_outline_icon, progress_bar, and the first null is the one reported.
    missingId: {
      id = R.id.include_livestream_cardview;
      View includeLivestreamCardview = ViewBindings.findChildViewById(rootView, id);
      if (includeLivestreamCardview == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so if a later view is missing, this
      // nested object is dropped along with the failed bind.
      LivestreamCardviewBinding binding_includeLivestreamCardview = LivestreamCardviewBinding.bind(includeLivestreamCardview);

      id = R.id.next_posh_show;
      LinearLayout nextPoshShow = ViewBindings.findChildViewById(rootView, id);
      if (nextPoshShow == null) {
        break missingId;
      }

      id = R.id.next_show_text;
      TextView nextShowText = ViewBindings.findChildViewById(rootView, id);
      if (nextShowText == null) {
        break missingId;
      }

      id = R.id.play_outline_icon;
      ImageView playOutlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (playOutlineIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, so a wrongly typed root gives
      // ClassCastException after all lookups pass.
      return new NextPoshShowBinding((ConstraintLayout) rootView,
          binding_includeLivestreamCardview, nextPoshShow, nextShowText, playOutlineIcon,
          progressBar);
    }
    // id still holds the lookup that came back null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
