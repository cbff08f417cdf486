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

/**
 * A view binding class for the layout/channel_actionbar_layout.xml
 * Inflate this with {@link #inflate(LayoutInflater)} or bind it to an
 * existing view with {@link #bind(View)}.
 **/
public final class ChannelActionbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view of the layout, typed as @android:widget/LinearLayout.
   **/
  @NonNull
  public final LinearLayout actionBarContainer;

  /**
   * A view bound to @id/channelTitle, typed as @android:widget/TextView.
   **/
  @NonNull
  public final TextView channelTitle;

  private ChannelActionbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBarContainer, @NonNull TextView channelTitle) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.channelTitle = channelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.channel_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelActionbarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root is cast rather than looked up.
      // actionBarContainer and the private root are therefore the same view.
      LinearLayout actionBarContainer = (LinearLayout) rootView;

      id = R.id.channelTitle;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout has already thrown ClassCastException at the earlier
      // cast, before channelTitle was looked up.
      return new ChannelActionbarLayoutBinding((LinearLayout) rootView, actionBarContainer,
          channelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
