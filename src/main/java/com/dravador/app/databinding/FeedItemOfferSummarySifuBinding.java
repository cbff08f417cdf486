/*
 * Binds the feed_item_offer_summary_sifu layout, a RelativeLayout holding an arrow icon, an image,
 * a FrameLayout container and five text views, to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up all eight children in a fixed order. It either returns a
 * binding holding them or throws a NullPointerException naming the first ID it could not find.
 * Every field is assigned once in the constructor and never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class FeedItemOfferSummarySifuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final PMGlideImageView image;

  @NonNull
  public final FrameLayout offerItemImageContainer;

  @NonNull
  public final PMTextView overlayText;

  @NonNull
  public final PMTextView subTitle;

  @NonNull
  public final PMTextView supplementalSubTitle;

  @NonNull
  public final PMTextView supplementalTitle;

  @NonNull
  public final PMTextView title;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * has returned a non-null view.
   */
  private FeedItemOfferSummarySifuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull PMGlideImageView image,
      @NonNull FrameLayout offerItemImageContainer, @NonNull PMTextView overlayText,
      @NonNull PMTextView subTitle, @NonNull PMTextView supplementalSubTitle,
      @NonNull PMTextView supplementalTitle, @NonNull PMTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.image = image;
    this.offerItemImageContainer = offerItemImageContainer;
    this.overlayText = overlayText;
    this.subTitle = subTitle;
    this.supplementalSubTitle = supplementalSubTitle;
    this.supplementalTitle = supplementalTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemOfferSummarySifuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedItemOfferSummarySifuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without adding it; the
    // add below happens only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_item_offer_summary_sifu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedItemOfferSummarySifuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: each step writes its ID into id first, so
    // after a break id is exactly the lookup that returned null.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // Example: if both image and title are absent, the break here ends the scan, so the message
      // names image and title is never searched.
      id = R.id.image;
      PMGlideImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.offer_item_image_container;
      FrameLayout offerItemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerItemImageContainer == null) {
        break missingId;
      }

      // The R.id names mirror the layout's android:id values, which is why styles mix (overlayText
      // beside offer_item_image_container); renaming a view in the layout requires renaming its
      // reference here.
      id = R.id.overlayText;
      PMTextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.subTitle;
      PMTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.supplementalSubTitle;
      PMTextView supplementalSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplementalSubTitle == null) {
        break missingId;
      }

      id = R.id.supplementalTitle;
      PMTextView supplementalTitle = ViewBindings.findChildViewById(rootView, id);
      if (supplementalTitle == null) {
        break missingId;
      }

      id = R.id.title;
      PMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the five adjacent PMTextView
      // parameters compile in any order, so swapping two would bind the wrong text views without
      // any error.
      return new FeedItemOfferSummarySifuBinding((RelativeLayout) rootView, arrow, image,
          offerItemImageContainer, overlayText, subTitle, supplementalSubTitle,
          supplementalTitle, title);
    }
    // getResourceName returns the package:type/name form, for example "com.dravador.app:id/title"
    // when the title view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
