/*
 * Wraps the webview layout, a LinearLayout root with a PMSwipeRefreshLayout and a WebView. bind
 * requires both to be found below the root, checking swipeContainer first. The binding keeps those
 * references for the caller to configure.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;

public final class WebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PMSwipeRefreshLayout swipeContainer;

  @NonNull
  public final WebView webview;

  private WebviewBinding(@NonNull LinearLayout rootView,
      @NonNull PMSwipeRefreshLayout swipeContainer, @NonNull WebView webview) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeContainer;
      // Both lookups search the whole tree below rootView, so webview is found whether it sits
      // inside swipeContainer or beside it.
      PMSwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebviewBinding((LinearLayout) rootView, swipeContainer, webview);
    }
    // If swipeContainer is missing, id is still R.id.swipeContainer and webview is never looked
    // up, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
