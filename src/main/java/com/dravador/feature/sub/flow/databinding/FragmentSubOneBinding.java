/*
 * Binds a LinearLayout root to a counter TextView and two Buttons found among its descendants.
 * Both inflate overloads end in bind, which looks up counter, open_two and plus in that order. It
 * constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id. The binding keeps no state besides these final
 * references.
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

public final class FragmentSubOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final Button openTwo;

  @NonNull
  public final Button plus;

  private FragmentSubOneBinding(@NonNull LinearLayout rootView, @NonNull TextView counter,
      @NonNull Button openTwo, @NonNull Button plus) {
    this.rootView = rootView;
    this.counter = counter;
    this.openTwo = openTwo;
    this.plus = plus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubOneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_one, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // counter is the first id tried, so if both counter and plus are missing, the message names
      // counter.
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.open_two;
      Button openTwo = ViewBindings.findChildViewById(rootView, id);
      if (openTwo == null) {
        break missingId;
      }

      id = R.id.plus;
      Button plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSubOneBinding((LinearLayout) rootView, counter, openTwo, plus);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
