/*
 * Binds the image adjustment layout. It is a ScrollView holding four sliders for brightness,
 * contrast, sharpness and vibrance, each with a title and a value text view, plus three
 * ConstraintLayout barriers. inflate builds the tree from R.layout.fragment_image_adjust and hands
 * it to bind, which looks up all fifteen child ids one after another. The first missing id ends
 * the lookup with a NullPointerException naming it; otherwise every public field refers to a view
 * in that tree. The binding only stores references, so slider positions and displayed values live
 * in the views themselves.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMSlider;

public final class FragmentImageAdjustBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Named from the id Vibrance_title, which starts with a capital letter, unlike the other three
   * title ids.
   */
  @NonNull
  public final TextView VibranceTitle;

  @NonNull
  public final PMSlider brightnessSlider;

  @NonNull
  public final TextView brightnessTitle;

  @NonNull
  public final TextView brightnessValue;

  @NonNull
  public final PMSlider contrastSlider;

  @NonNull
  public final TextView contrastTitle;

  @NonNull
  public final TextView contrastValue;

  /**
   * Barriers are ConstraintLayout helpers that position other views and draw nothing, yet bind
   * still requires all three to be present.
   */
  @NonNull
  public final Barrier endBarrier;

  /**
   * Declared as the Material Slider rather than PMSlider like the other three, so the view under
   * sharpness_slider only has to be a Slider for bind to accept it, and callers see it through
   * that type.
   */
  @NonNull
  public final Slider sharpnessSlider;

  @NonNull
  public final TextView sharpnessTitle;

  @NonNull
  public final TextView sharpnessValue;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final PMSlider vibranceSlider;

  @NonNull
  public final TextView vibranceValue;

  /**
   * Parameter order matches the lookup order in bind, where the ids run in character order; that
   * is why Vibrance_title, with its capital V, comes first.
   */
  private FragmentImageAdjustBinding(@NonNull ScrollView rootView,
      @NonNull TextView VibranceTitle, @NonNull PMSlider brightnessSlider,
      @NonNull TextView brightnessTitle, @NonNull TextView brightnessValue,
      @NonNull PMSlider contrastSlider, @NonNull TextView contrastTitle,
      @NonNull TextView contrastValue, @NonNull Barrier endBarrier,
      @NonNull Slider sharpnessSlider, @NonNull TextView sharpnessTitle,
      @NonNull TextView sharpnessValue, @NonNull Barrier startBarrier,
      @NonNull Barrier titleBarrier, @NonNull PMSlider vibranceSlider,
      @NonNull TextView vibranceValue) {
    this.rootView = rootView;
    this.VibranceTitle = VibranceTitle;
    this.brightnessSlider = brightnessSlider;
    this.brightnessTitle = brightnessTitle;
    this.brightnessValue = brightnessValue;
    this.contrastSlider = contrastSlider;
    this.contrastTitle = contrastTitle;
    this.contrastValue = contrastValue;
    this.endBarrier = endBarrier;
    this.sharpnessSlider = sharpnessSlider;
    this.sharpnessTitle = sharpnessTitle;
    this.sharpnessValue = sharpnessValue;
    this.startBarrier = startBarrier;
    this.titleBarrier = titleBarrier;
    this.vibranceSlider = vibranceSlider;
    this.vibranceValue = vibranceValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout parameters, while attachToRoot is false so the
    // root is added below only when attachToParent asks for it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageAdjustBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first because capital letters sort before lowercase ones in the character order
      // these lookups follow.
      id = R.id.Vibrance_title;
      TextView VibranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (VibranceTitle == null) {
        break missingId;
      }

      id = R.id.brightness_slider;
      PMSlider brightnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.brightness_title;
      TextView brightnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (brightnessTitle == null) {
        break missingId;
      }

      id = R.id.brightness_value;
      TextView brightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (brightnessValue == null) {
        break missingId;
      }

      id = R.id.contrast_slider;
      PMSlider contrastSlider = ViewBindings.findChildViewById(rootView, id);
      if (contrastSlider == null) {
        break missingId;
      }

      id = R.id.contrast_title;
      TextView contrastTitle = ViewBindings.findChildViewById(rootView, id);
      if (contrastTitle == null) {
        break missingId;
      }

      id = R.id.contrast_value;
      TextView contrastValue = ViewBindings.findChildViewById(rootView, id);
      if (contrastValue == null) {
        break missingId;
      }

      // A layout without endBarrier fails here even though a barrier is never seen on screen.
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.sharpness_slider;
      Slider sharpnessSlider = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessSlider == null) {
        break missingId;
      }

      id = R.id.sharpness_title;
      TextView sharpnessTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessTitle == null) {
        break missingId;
      }

      id = R.id.sharpness_value;
      TextView sharpnessValue = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessValue == null) {
        break missingId;
      }

      id = R.id.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.titleBarrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.vibrance_slider;
      PMSlider vibranceSlider = ViewBindings.findChildViewById(rootView, id);
      if (vibranceSlider == null) {
        break missingId;
      }

      id = R.id.vibrance_value;
      TextView vibranceValue = ViewBindings.findChildViewById(rootView, id);
      if (vibranceValue == null) {
        break missingId;
      }

      // All fifteen views are non-null at this point; a root that is not a ScrollView still fails
      // with ClassCastException on this cast.
      return new FragmentImageAdjustBinding((ScrollView) rootView, VibranceTitle, brightnessSlider,
          brightnessTitle, brightnessValue, contrastSlider, contrastTitle, contrastValue,
          endBarrier, sharpnessSlider, sharpnessTitle, sharpnessValue, startBarrier, titleBarrier,
          vibranceSlider, vibranceValue);
    }
    // id holds whichever lookup broke out; with brightness_value missing, for example, the message
    // ends in id/brightness_value and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
