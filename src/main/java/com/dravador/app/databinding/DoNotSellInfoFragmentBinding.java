/*
 * Binds the do_not_sell_info_fragment layout, whose LinearLayout root holds a RelativeLayout, a
 * ScrollView, a Switch and a TextView. The inflate overloads parse the layout and delegate to
 * bind. bind finds the four required children by ID and builds the holder, or throws an exception
 * naming the first ID it could not find.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;

public final class DoNotSellInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout doNotSellSwitchLayout;

  @NonNull
  public final ScrollView scrollViewDoNotSellInfo;

  @NonNull
  public final Switch switchOptOutCcpa;

  @NonNull
  public final TextView textDoNotSellInstructions;

  private DoNotSellInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout doNotSellSwitchLayout,
      @NonNull ScrollView scrollViewDoNotSellInfo, @NonNull Switch switchOptOutCcpa,
      @NonNull TextView textDoNotSellInstructions) {
    this.rootView = rootView;
    this.doNotSellSwitchLayout = doNotSellSwitchLayout;
    this.scrollViewDoNotSellInfo = scrollViewDoNotSellInfo;
    this.switchOptOutCcpa = switchOptOutCcpa;
    this.textDoNotSellInstructions = textDoNotSellInstructions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoNotSellInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoNotSellInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.do_not_sell_info_fragment, parent, false);
    // With attachToParent true, parent must be non-null. inflate above never attaches, so this
    // addView is the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoNotSellInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are checked in the order below, and a null result breaks out with id still set to
    // the view just searched for.
    missingId: {
      id = R.id.doNotSellSwitchLayout;
      RelativeLayout doNotSellSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (doNotSellSwitchLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_do_not_sell_info;
      ScrollView scrollViewDoNotSellInfo = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDoNotSellInfo == null) {
        break missingId;
      }

      id = R.id.switch_opt_out_ccpa;
      Switch switchOptOutCcpa = ViewBindings.findChildViewById(rootView, id);
      if (switchOptOutCcpa == null) {
        break missingId;
      }

      id = R.id.text_do_not_sell_instructions;
      TextView textDoNotSellInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textDoNotSellInstructions == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout, matching
      // the type getRoot declares.
      return new DoNotSellInfoFragmentBinding((LinearLayout) rootView, doNotSellSwitchLayout,
          scrollViewDoNotSellInfo, switchOptOutCcpa, textDoNotSellInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the last assigned id; for
    // example, the switch's ID is reported if only the switch is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
