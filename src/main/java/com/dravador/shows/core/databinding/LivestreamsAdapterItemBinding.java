/*
 * Turns an inflated livestreams_adapter_item view into typed fields. inflate reads the layout
 * without attaching it, adds the root to the parent only when asked, and hands the root to bind.
 * bind finds the included card by id and wraps it in LivestreamItemBinding, so the card's own
 * views are reached through includeLivestreamItem.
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
import com.dravador.shows.core.R;

/**
 * Binding for livestreams_adapter_item: a LinearLayout root that includes one show card
 * (livestream_item), bound through its own binding.
 */
public final class LivestreamsAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LivestreamItemBinding includeLivestreamItem;

  private LivestreamsAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull LivestreamItemBinding includeLivestreamItem) {
    this.rootView = rootView;
    this.includeLivestreamItem = includeLivestreamItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivestreamsAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent while it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivestreamsAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against the parent for its layout params but never attaches here; with
    // attachToParent true the root is added below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.livestreams_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivestreamsAdapterItemBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a failure reports the one that is missing.
    int id;
    // The labelled block returns from inside when the view is found; break leaves it and falls
    // through to the throw.
    missingId: {
      id = R.id.include_livestream_item;
      View includeLivestreamItem = ViewBindings.findChildViewById(rootView, id);
      if (includeLivestreamItem == null) {
        break missingId;
      }
      LivestreamItemBinding binding_includeLivestreamItem = LivestreamItemBinding.bind(includeLivestreamItem);

      // The cast expects the layout's root to be a LinearLayout.
      return new LivestreamsAdapterItemBinding((LinearLayout) rootView, binding_includeLivestreamItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
