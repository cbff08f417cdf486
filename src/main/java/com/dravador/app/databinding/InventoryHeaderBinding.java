/*
 * Wraps the inventory_header layout in a binding that holds its ConstraintLayout root and the one
 * required child, the TextView with id inventory. inflate creates the view tree and passes it to
 * bind, which finds that child or throws.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class InventoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inventory;

  private InventoryHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inventory) {
    this.rootView = rootView;
    this.inventory = inventory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; attaching is done
    // afterwards by addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.inventory_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inventory;
      TextView inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      return new InventoryHeaderBinding((ConstraintLayout) rootView, inventory);
    }
    // Reached only when inventory is absent; the message then ends with the full name, for example
    // com.dravador.app:id/inventory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
