/*
 * Wraps the fragment_shareflow layout, whose root is itself a PMRecyclerView with no child views
 * to look up. inflate builds that view and bind casts it, so the root and the shareflowRecycler
 * field refer to the same object.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravador.app.R;
import com.dravador.ui.customviews.PMRecyclerView;

public final class FragmentShareflowBinding implements ViewBinding {
  @NonNull
  private final PMRecyclerView rootView;

  @NonNull
  public final PMRecyclerView shareflowRecycler;

  private FragmentShareflowBinding(@NonNull PMRecyclerView rootView,
      @NonNull PMRecyclerView shareflowRecycler) {
    this.rootView = rootView;
    this.shareflowRecycler = shareflowRecycler;
  }

  @Override
  @NonNull
  public PMRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout is inflated unattached; attaching, if requested, happens next, and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shareflow, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareflowBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. With no children to resolve, a null root is the one case
    // reported, and the message is the word rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the inflated root is anything other than a
    // PMRecyclerView. That is why rootView and shareflowRecycler are always the same instance.
    PMRecyclerView shareflowRecycler = (PMRecyclerView) rootView;

    return new FragmentShareflowBinding((PMRecyclerView) rootView, shareflowRecycler);
  }
}
