/*
 * Binds the livestream_item layout: a LinearLayout that includes a card layout and a host-info
 * header, plus a PMFlowLayout of tags. bind finds each included root by its include ID and hands
 * it to the nested binding's own bind, which runs its own checks. A missing view inside an include
 * therefore throws from the nested bind, naming that view's ID rather than one from here. Only
 * when all three pieces resolve is the instance built.
 */
package com.dravador.shows.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.design.view.layout.PMFlowLayout;
import com.dravador.shows.core.R;

public final class LivestreamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: reach the card's views through its fields and its root through
   * getRoot.
   */
  @NonNull
  public final LivestreamCardviewBinding includeLivestreamCardview;

  @NonNull
  public final LivestreamHeaderHostInfoBinding includeLivestreamHeaderHostInfo;

  /**
   * Typed as PMFlowLayout, so the generic lookup result is cast to that type and a view of another
   * type throws ClassCastException.
   */
  @NonNull
  public final PMFlowLayout tagsContainer;

  private LivestreamItemBinding(@NonNull LinearLayout rootView,
      @NonNull LivestreamCardviewBinding includeLivestreamCardview,
      @NonNull LivestreamHeaderHostInfoBinding includeLivestreamHeaderHostInfo,
      @NonNull PMFlowLayout tagsContainer) {
    this.rootView = rootView;
    this.includeLivestreamCardview = includeLivestreamCardview;
    this.includeLivestreamHeaderHostInfo = includeLivestreamHeaderHostInfo;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.livestream_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A missing include root or tags view breaks out here to the throw below.
    missingId: {
      id = R.id.include_livestream_cardview;
      View includeLivestreamCardview = ViewBindings.findChildViewById(rootView, id);
      if (includeLivestreamCardview == null) {
        break missingId;
      }
      // Runs before the next lookup, so a broken card include fails before the host-info header is
      // checked at all.
      LivestreamCardviewBinding binding_includeLivestreamCardview = LivestreamCardviewBinding.bind(includeLivestreamCardview);

      id = R.id.include_livestream_header_host_info;
      View includeLivestreamHeaderHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeLivestreamHeaderHostInfo == null) {
        break missingId;
      }
      // The found view becomes the root of LivestreamHeaderHostInfoBinding, which casts it to
      // LinearLayout and stores it as both its root and hostInfoLayout.
      LivestreamHeaderHostInfoBinding binding_includeLivestreamHeaderHostInfo = LivestreamHeaderHostInfoBinding.bind(includeLivestreamHeaderHostInfo);

      id = R.id.tags_container;
      PMFlowLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LivestreamItemBinding((LinearLayout) rootView, binding_includeLivestreamCardview,
          binding_includeLivestreamHeaderHostInfo, tagsContainer);
    }
    // Only include roots and the tags container reach this message; failures inside an include
    // throw from its own bind with its own ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
