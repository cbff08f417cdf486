/*
 * Binds the livestream_empty layout, a ConstraintLayout root holding an arrow image, texts, a CTA
 * button, a divider and a nested message layout, into typed fields. inflate always inflates
 * without attaching, optionally adds the root to the parent, then delegates to bind. bind checks
 * eight child IDs one after another and throws a NullPointerException naming the first absent one.
 * The root itself is also exposed as poshShowsNoContentContainer.
 */
package com.dravador.shows.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.shows.core.R;

public final class LivestreamEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView createBelow;

  @NonNull
  public final Button ctaButton;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView emptyContentImg;

  @NonNull
  public final TextView emptyContentMessage;

  @NonNull
  public final ConstraintLayout myShowsEmptyMessageLayout;

  /**
   * Refers to the same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout poshShowsNoContentContainer;

  @NonNull
  public final TextView whyHost;

  private LivestreamEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView createBelow, @NonNull Button ctaButton, @NonNull View divider,
      @NonNull ImageView emptyContentImg, @NonNull TextView emptyContentMessage,
      @NonNull ConstraintLayout myShowsEmptyMessageLayout,
      @NonNull ConstraintLayout poshShowsNoContentContainer, @NonNull TextView whyHost) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.createBelow = createBelow;
    this.ctaButton = ctaButton;
    this.divider = divider;
    this.emptyContentImg = emptyContentImg;
    this.emptyContentMessage = emptyContentMessage;
    this.myShowsEmptyMessageLayout = myShowsEmptyMessageLayout;
    this.poshShowsNoContentContainer = poshShowsNoContentContainer;
    this.whyHost = whyHost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout root; attaching
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.livestream_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks to the throw below; a full set of views returns from inside the
    // block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.create_below;
      TextView createBelow = ViewBindings.findChildViewById(rootView, id);
      if (createBelow == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_content_img;
      ImageView emptyContentImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentImg == null) {
        break missingId;
      }

      id = R.id.empty_content_message;
      TextView emptyContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentMessage == null) {
        break missingId;
      }

      id = R.id.my_shows_empty_message_layout;
      ConstraintLayout myShowsEmptyMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (myShowsEmptyMessageLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, cast from rootView, so it and the root
      // are one instance. id is not changed and still holds R.id.my_shows_empty_message_layout,
      // which was already found.
      ConstraintLayout poshShowsNoContentContainer = (ConstraintLayout) rootView;

      id = R.id.why_host;
      TextView whyHost = ViewBindings.findChildViewById(rootView, id);
      if (whyHost == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new LivestreamEmptyBinding((ConstraintLayout) rootView, arrow, createBelow, ctaButton,
          divider, emptyContentImg, emptyContentMessage, myShowsEmptyMessageLayout,
          poshShowsNoContentContainer, whyHost);
    }
    // Only reached through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
