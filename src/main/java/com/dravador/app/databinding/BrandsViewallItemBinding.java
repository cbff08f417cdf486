/*
 * Wraps the brands_viewall_item layout, a RelativeLayout root holding one required TextView.
 * inflate creates the tree and always passes it to bind. bind checks that the child exists before
 * it builds the binding, and throws if the child is absent.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class BrandsViewallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandsViewAll;

  private BrandsViewallItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brandsViewAll) {
    this.rootView = rootView;
    this.brandsViewAll = brandsViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandsViewallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandsViewallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brands_viewall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandsViewallItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If the lookup finds the view, the block returns. A break skips the return and falls through
    // to the throw below, where id still holds the identifier that was searched last.
    missingId: {
      id = R.id.brands_view_all;
      // The search runs inside rootView for the child with this id. It returns null when no child
      // is found, and does not throw.
      TextView brandsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (brandsViewAll == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child has been found, so a missing child
      // is reported before any ClassCastException.
      return new BrandsViewallItemBinding((RelativeLayout) rootView, brandsViewAll);
    }
    // Turns the numeric id into its full resource name for the message, for example a name ending
    // in id/brands_view_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
