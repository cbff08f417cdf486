/*
 * Binds the image editor container layout, a ConstraintLayout with a GPUImageView, a ViewPager2, a
 * toolbar and a TabLayout. inflate builds the tree from R.layout.fragment_image_editor_container
 * and passes it to bind, which looks up the four ids in turn and throws on the first one that is
 * absent. Once constructed, the binding exposes those four views as non-null final fields and the
 * root through getRoot. Nothing here links the tabs to the pager or loads an image; it only finds
 * and holds the views.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMToolbar;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class FragmentImageEditorContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * GPUImageView comes from the GPUImage library, so the layout must declare that class, or a
   * subclass, under gpu_image_view, or bind fails with ClassCastException.
   */
  @NonNull
  public final GPUImageView gpuImageView;

  @NonNull
  public final ViewPager2 imageEditorViewPager;

  @NonNull
  public final PMToolbar pmToolBar;

  @NonNull
  public final TabLayout tabs;

  private FragmentImageEditorContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPUImageView gpuImageView, @NonNull ViewPager2 imageEditorViewPager,
      @NonNull PMToolbar pmToolBar, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.gpuImageView = gpuImageView;
    this.imageEditorViewPager = imageEditorViewPager;
    this.pmToolBar = pmToolBar;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageEditorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without attachToParent the root is returned detached; with it, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentImageEditorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_editor_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageEditorContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gpu_image_view;
      GPUImageView gpuImageView = ViewBindings.findChildViewById(rootView, id);
      if (gpuImageView == null) {
        break missingId;
      }

      // The id is mixed-case, so renaming it in the layout means changing this reference as well.
      id = R.id.image_editor_view_Pager;
      ViewPager2 imageEditorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorViewPager == null) {
        break missingId;
      }

      id = R.id.pmToolBar;
      PMToolbar pmToolBar = ViewBindings.findChildViewById(rootView, id);
      if (pmToolBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new FragmentImageEditorContainerBinding((ConstraintLayout) rootView, gpuImageView,
          imageEditorViewPager, pmToolBar, tabs);
    }
    // id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
