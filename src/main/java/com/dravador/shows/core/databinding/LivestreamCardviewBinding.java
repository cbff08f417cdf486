/*
 * Holds typed references to the views of the livestream_cardview layout, whose root is a CardView.
 * Both inflate overloads end in bind, and callers can also pass an already inflated root to bind
 * directly. bind looks up each of the twelve child views by ID in a fixed order. On the first
 * missing view it throws a NullPointerException naming that ID; only when all are found does it
 * call the private constructor, so every public field is non-null once an instance exists.
 * LivestreamItemBinding reuses this bind for the card it includes.
 */
package com.dravador.shows.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.shows.core.R;

public final class LivestreamCardviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a CardView rather
   * than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout bookmarkShowClickArea;

  @NonNull
  public final ImageView bookmarkShowIcon;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Barrier headerContentBottomBarrier;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references rather
   * than to a container of its own.
   */
  @NonNull
  public final Group liveContainer;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final Barrier showStatusBarrier;

  @NonNull
  public final TextView silent;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewerCount;

  /**
   * Private so that instances come only from bind, after every view has been checked to be
   * present.
   */
  private LivestreamCardviewBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bookmarkShowClickArea, @NonNull ImageView bookmarkShowIcon,
      @NonNull ConstraintLayout contentContainer, @NonNull Barrier headerContentBottomBarrier,
      @NonNull Group liveContainer, @NonNull TextView liveText, @NonNull ImageView promoImage,
      @NonNull Barrier showStatusBarrier, @NonNull TextView silent, @NonNull TextView startTime,
      @NonNull TextView title, @NonNull TextView viewerCount) {
    this.rootView = rootView;
    this.bookmarkShowClickArea = bookmarkShowClickArea;
    this.bookmarkShowIcon = bookmarkShowIcon;
    this.contentContainer = contentContainer;
    this.headerContentBottomBarrier = headerContentBottomBarrier;
    this.liveContainer = liveContainer;
    this.liveText = liveText;
    this.promoImage = promoImage;
    this.showStatusBarrier = showStatusBarrier;
    this.silent = silent;
    this.startTime = startTime;
    this.title = title;
    this.viewerCount = viewerCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and attachment is done by hand below. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.livestream_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamCardviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the exception after it, while success returns
    // from inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.bookmark_show_click_area;
      FrameLayout bookmarkShowClickArea = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkShowClickArea == null) {
        break missingId;
      }

      id = R.id.bookmark_show_icon;
      ImageView bookmarkShowIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkShowIcon == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header_content_bottom_barrier;
      Barrier headerContentBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerContentBottomBarrier == null) {
        break missingId;
      }

      id = R.id.live_container;
      Group liveContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveContainer == null) {
        break missingId;
      }

      id = R.id.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      // Uses R.id.promoImage, which is a different ID from the R.id.promo_image that
      // LivestreamLinearItemBinding looks up.
      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.show_status_barrier;
      Barrier showStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (showStatusBarrier == null) {
        break missingId;
      }

      id = R.id.silent;
      TextView silent = ViewBindings.findChildViewById(rootView, id);
      if (silent == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewer_count;
      TextView viewerCount = ViewBindings.findChildViewById(rootView, id);
      if (viewerCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LivestreamCardviewBinding((CardView) rootView, bookmarkShowClickArea,
          bookmarkShowIcon, contentContainer, headerContentBottomBarrier, liveContainer, liveText,
          promoImage, showStatusBarrier, silent, startTime, title, viewerCount);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
