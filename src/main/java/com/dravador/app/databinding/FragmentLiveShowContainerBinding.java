/*
 * Binds the live-show container layout to typed fields. The inflate methods load the layout
 * resource and pass its root to bind. bind looks up the error panel, its message, the retry
 * button, the pager and the close icon beneath that root, and only when all five are found does it
 * call the private constructor. The fields are final and are set only through bind, so a binding
 * object always holds every child view.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravador.app.R;

public final class FragmentLiveShowContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ViewPager2 liveShowContainerViewPager;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ImageView showClose;

  private FragmentLiveShowContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorContainer, @NonNull TextView errorMessage,
      @NonNull ViewPager2 liveShowContainerViewPager, @NonNull Button retryButton,
      @NonNull ImageView showClose) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorMessage = errorMessage;
    this.liveShowContainerViewPager = liveShowContainerViewPager;
    this.retryButton = retryButton;
    this.showClose = showClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveShowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveShowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that inflate returns the layout's own root rather than
    // the parent, which is the view bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_live_show_container, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveShowContainerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was absent.
    // The lookups run in a fixed order, so if retry_button and show_close are both missing, the
    // message names retry_button.
    missingId: {
      id = R.id.error_container;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.live_show_container_view_pager;
      ViewPager2 liveShowContainerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (liveShowContainerViewPager == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.show_close;
      ImageView showClose = ViewBindings.findChildViewById(rootView, id);
      if (showClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentLiveShowContainerBinding((ConstraintLayout) rootView, errorContainer,
          errorMessage, liveShowContainerViewPager, retryButton, showClose);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
