/*
 * Binds the set_ip_dialog layout: four EditTexts named octet1 to octet4 and a Button inside a
 * LinearLayout root. The inflate overloads funnel into bind, which checks octet1 through octet4
 * and then setButton, in that order, and throws naming the first one it cannot find. The binding
 * only holds view references; it neither reads nor checks any text in the fields.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class SetIpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each octet field is a separate EditText; the binding combines none of their values.
   */
  @NonNull
  public final EditText octet1;

  @NonNull
  public final EditText octet2;

  @NonNull
  public final EditText octet3;

  @NonNull
  public final EditText octet4;

  @NonNull
  public final Button setButton;

  /**
   * Private, so every instance comes from bind after all five views were found.
   */
  private SetIpDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText octet1,
      @NonNull EditText octet2, @NonNull EditText octet3, @NonNull EditText octet4,
      @NonNull Button setButton) {
    this.rootView = rootView;
    this.octet1 = octet1;
    this.octet2 = octet2;
    this.octet3 = octet3;
    this.octet4 = octet4;
    this.setButton = setButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetIpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetIpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.set_ip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetIpDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that it names the missing view after a break.
    // Example: if octet3 and setButton are both absent, the lookup stops at octet3 and only that
    // name reaches the message.
    missingId: {
      id = R.id.octet1;
      EditText octet1 = ViewBindings.findChildViewById(rootView, id);
      if (octet1 == null) {
        break missingId;
      }

      id = R.id.octet2;
      EditText octet2 = ViewBindings.findChildViewById(rootView, id);
      if (octet2 == null) {
        break missingId;
      }

      id = R.id.octet3;
      EditText octet3 = ViewBindings.findChildViewById(rootView, id);
      if (octet3 == null) {
        break missingId;
      }

      id = R.id.octet4;
      EditText octet4 = ViewBindings.findChildViewById(rootView, id);
      if (octet4 == null) {
        break missingId;
      }

      id = R.id.setButton;
      Button setButton = ViewBindings.findChildViewById(rootView, id);
      if (setButton == null) {
        break missingId;
      }

      // The root is cast after all five lookups; a root of another type throws ClassCastException
      // only once every child was found.
      return new SetIpDialogBinding((LinearLayout) rootView, octet1, octet2, octet3, octet4,
          setButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
