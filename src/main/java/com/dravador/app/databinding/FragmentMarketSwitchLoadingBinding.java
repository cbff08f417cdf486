/*
 * Binds the market-switch loading layout, a ConstraintLayout root holding a progress bar, a text
 * label, a linear container and a toolbar, each exposed as a final field. inflate creates the root
 * and passes it to bind. bind resolves the four ids in order and throws on the first one it cannot
 * find, so a returned binding has every field set.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

public final class FragmentMarketSwitchLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar marketDrawerLoadingV1;

  @NonNull
  public final TextView marketLoadingText;

  @NonNull
  public final LinearLayout marketLoadingV1;

  @NonNull
  public final PMToolbar pmToolBar;

  /**
   * The constructor is private and only stores references; the null checks happen in bind before
   * it is called.
   */
  private FragmentMarketSwitchLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar marketDrawerLoadingV1, @NonNull TextView marketLoadingText,
      @NonNull LinearLayout marketLoadingV1, @NonNull PMToolbar pmToolBar) {
    this.rootView = rootView;
    this.marketDrawerLoadingV1 = marketDrawerLoadingV1;
    this.marketLoadingText = marketLoadingText;
    this.marketLoadingV1 = marketLoadingV1;
    this.pmToolBar = pmToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketSwitchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketSwitchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, so the returned binding wraps the inflated
    // ConstraintLayout. The addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_switch_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketSwitchLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.market_drawer_loading_v1;
      ProgressBar marketDrawerLoadingV1 = ViewBindings.findChildViewById(rootView, id);
      if (marketDrawerLoadingV1 == null) {
        break missingId;
      }

      id = R.id.market_loading_text;
      TextView marketLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (marketLoadingText == null) {
        break missingId;
      }

      id = R.id.market_loading_v1;
      LinearLayout marketLoadingV1 = ViewBindings.findChildViewById(rootView, id);
      if (marketLoadingV1 == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so its id is reported only when the three views before it
      // are all present.
      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentMarketSwitchLoadingBinding((ConstraintLayout) rootView,
          marketDrawerLoadingV1, marketLoadingText, marketLoadingV1, pmToolBar);
    }
    // getResourceName yields the full package:type/entry name of the failed id for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
