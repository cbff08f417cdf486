/*
 * Gives an availability editor typed access to three TextView choices and a learn-more PMTextView
 * under a top LinearLayout. The inflate overloads build the tree and pass it to bind. bind finds
 * each child once and returns a fixed holder, or throws naming the first missing one.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMTextView;

public final class FragmentEditorAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView droppingSoon;

  @NonNull
  public final TextView forSale;

  /**
   * Typed as PMTextView, unlike the three TextView fields, so a plain TextView under learn_more
   * fails bind with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final PMTextView learnMore;

  @NonNull
  public final TextView notForSale;

  private FragmentEditorAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView droppingSoon, @NonNull TextView forSale, @NonNull PMTextView learnMore,
      @NonNull TextView notForSale) {
    this.rootView = rootView;
    this.droppingSoon = droppingSoon;
    this.forSale = forSale;
    this.learnMore = learnMore;
    this.notForSale = notForSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editor_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorAvailabilityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run alphabetically by field name; each sets id first, so a break reports the right
      // child.
      id = R.id.dropping_soon;
      TextView droppingSoon = ViewBindings.findChildViewById(rootView, id);
      if (droppingSoon == null) {
        break missingId;
      }

      id = R.id.for_sale;
      TextView forSale = ViewBindings.findChildViewById(rootView, id);
      if (forSale == null) {
        break missingId;
      }

      id = R.id.learn_more;
      PMTextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.not_for_sale;
      TextView notForSale = ViewBindings.findChildViewById(rootView, id);
      if (notForSale == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a LinearLayout.
      return new FragmentEditorAvailabilityBinding((LinearLayout) rootView, droppingSoon, forSale,
          learnMore, notForSale);
    }
    // Example: if for_sale is absent, dropping_soon is found, the second lookup breaks, and id
    // still holds R.id.for_sale.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
