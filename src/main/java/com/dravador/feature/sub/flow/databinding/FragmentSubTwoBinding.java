/*
 * Binds a LinearLayout root to five child views: a counter TextView and the cancel, minus,
 * open_one and success Buttons. inflate creates the hierarchy and delegates to bind. bind searches
 * for each child in turn and either returns a fully populated binding or throws for the first one
 * not found. Every field is final and non-null once constructed, so holders can use them without
 * checks.
 */
package com.dravador.feature.sub.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.feature.sub.flow.R;

public final class FragmentSubTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView counter;

  @NonNull
  public final Button minus;

  @NonNull
  public final Button openOne;

  @NonNull
  public final Button success;

  private FragmentSubTwoBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull TextView counter, @NonNull Button minus, @NonNull Button openOne,
      @NonNull Button success) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.counter = counter;
    this.minus = minus;
    this.openOne = openOne;
    this.success = success;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; attaching with true would make
    // inflate return parent.
    View root = inflater.inflate(R.layout.fragment_sub_two, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run cancel, counter, minus, open_one, success. If cancel and counter exist but
      // minus does not, id holds minus at the break and that name is reported.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.minus;
      Button minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.open_one;
      Button openOne = ViewBindings.findChildViewById(rootView, id);
      if (openOne == null) {
        break missingId;
      }

      id = R.id.success;
      Button success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSubTwoBinding((LinearLayout) rootView, cancel, counter, minus, openOne,
          success);
    }
    // Reached only through a break, so id is always the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
