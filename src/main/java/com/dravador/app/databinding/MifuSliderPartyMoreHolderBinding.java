/*
 * Binds the mifu_slider_party_more_holder layout to typed fields: the FrameLayout root, a
 * PMGlideImageView and a PMTextView. Callers either inflate through the static inflate overloads
 * or pass an already-inflated view to bind. Either way, the binding exists only if both children
 * are present, because bind throws otherwise.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMTextView;

public final class MifuSliderPartyMoreHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PMGlideImageView coverShotViewBigV2;

  @NonNull
  public final PMTextView overlayText;

  private MifuSliderPartyMoreHolderBinding(@NonNull FrameLayout rootView,
      @NonNull PMGlideImageView coverShotViewBigV2, @NonNull PMTextView overlayText) {
    this.rootView = rootView;
    this.coverShotViewBigV2 = coverShotViewBigV2;
    this.overlayText = overlayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MifuSliderPartyMoreHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MifuSliderPartyMoreHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still uses parent for layout params. The manual
    // addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mifu_slider_party_more_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MifuSliderPartyMoreHolderBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is reassigned before each search so the error path below can report exactly which view
    // broke out. For example, if the image view is found but overlay_text is not, id ends as
    // R.id.overlay_text.
    missingId: {
      id = R.id.coverShotViewBig_v2;
      PMGlideImageView coverShotViewBigV2 = ViewBindings.findChildViewById(rootView, id);
      if (coverShotViewBigV2 == null) {
        break missingId;
      }

      id = R.id.overlay_text;
      PMTextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      return new MifuSliderPartyMoreHolderBinding((FrameLayout) rootView, coverShotViewBigV2,
          overlayText);
    }
    // This point is reached only through a break, never after a successful return, so id always
    // holds a searched-for id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
