/*
 * Holds typed references to the views of the fragment_camera_filters_design layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each required child by ID in a fixed order and hands all of them,
 * with the root, to the private constructor. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its resource, so an instance exists only when every
 * field has been filled. All fields are final, so a binding points at the same views for its whole
 * life.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dravador.app.R;
import com.dravador.ui.customviews.PMEditTextSpinner;
import com.dravador.ui.customviews.PMGlideImageView;

/**
 * Implements ViewBinding, so generic code can call getRoot without knowing this concrete layout
 * type.
 */
public final class FragmentCameraFiltersDesignBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Callers read the public fields directly. Each holds the view found under the ID of the same
   * name anywhere below the root, and bind never stores null in any of them.
   */
  @NonNull
  public final TextInputEditText alphaInput;

  @NonNull
  public final Button apply;

  @NonNull
  public final TextInputEditText blueInput;

  @NonNull
  public final TextView brightness;

  @NonNull
  public final TextInputEditText brightnessInput;

  @NonNull
  public final TextView color;

  @NonNull
  public final TextView contrast;

  @NonNull
  public final TextInputEditText contrastInput;

  @NonNull
  public final Button delete;

  /**
   * Typed as LinearLayout, so the view with this ID must be a LinearLayout or a subclass.
   * Otherwise the assignment from findViewById in bind throws a ClassCastException; the same rule
   * holds for every typed field here.
   */
  @NonNull
  public final LinearLayout designFilterContainer;

  @NonNull
  public final TextView exposure;

  @NonNull
  public final TextInputEditText exposureInput;

  @NonNull
  public final TextInputEditText filterKeyInput;

  /**
   * filterList and filteredImage use PMEditTextSpinner and PMGlideImageView, so the layout must
   * declare views of these types, or subclasses of them, at these IDs for bind to succeed.
   */
  @NonNull
  public final PMEditTextSpinner filterList;

  @NonNull
  public final PMGlideImageView filteredImage;

  @NonNull
  public final TextInputEditText greenInput;

  @NonNull
  public final TextView highlights;

  @NonNull
  public final TextInputEditText highlightsInput;

  @NonNull
  public final TextView hue;

  @NonNull
  public final TextInputEditText hueInput;

  @NonNull
  public final TextInputEditText redInput;

  @NonNull
  public final TextView saturation;

  @NonNull
  public final TextInputEditText saturationInput;

  @NonNull
  public final Button save;

  /**
   * Looked up like every other child, so it can sit at any depth below the root and need not be a
   * direct child.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView sepia;

  @NonNull
  public final TextInputEditText sepiaInput;

  @NonNull
  public final TextView shadows;

  @NonNull
  public final TextInputEditText shadowsInput;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextInputEditText temperatureInput;

  @NonNull
  public final TextView tint;

  @NonNull
  public final TextInputEditText tintInput;

  @NonNull
  public final Button undo;

  @NonNull
  public final TextView vibrance;

  @NonNull
  public final TextInputEditText vibranceInput;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null. It only stores the references and does no lookup or validation of its own.
   */
  private FragmentCameraFiltersDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText alphaInput, @NonNull Button apply,
      @NonNull TextInputEditText blueInput, @NonNull TextView brightness,
      @NonNull TextInputEditText brightnessInput, @NonNull TextView color,
      @NonNull TextView contrast, @NonNull TextInputEditText contrastInput,
      @NonNull Button delete, @NonNull LinearLayout designFilterContainer,
      @NonNull TextView exposure, @NonNull TextInputEditText exposureInput,
      @NonNull TextInputEditText filterKeyInput, @NonNull PMEditTextSpinner filterList,
      @NonNull PMGlideImageView filteredImage, @NonNull TextInputEditText greenInput,
      @NonNull TextView highlights, @NonNull TextInputEditText highlightsInput,
      @NonNull TextView hue, @NonNull TextInputEditText hueInput,
      @NonNull TextInputEditText redInput, @NonNull TextView saturation,
      @NonNull TextInputEditText saturationInput, @NonNull Button save,
      @NonNull ScrollView scrollView, @NonNull TextView sepia,
      @NonNull TextInputEditText sepiaInput, @NonNull TextView shadows,
      @NonNull TextInputEditText shadowsInput, @NonNull TextView temperature,
      @NonNull TextInputEditText temperatureInput, @NonNull TextView tint,
      @NonNull TextInputEditText tintInput, @NonNull Button undo, @NonNull TextView vibrance,
      @NonNull TextInputEditText vibranceInput) {
    this.rootView = rootView;
    this.alphaInput = alphaInput;
    this.apply = apply;
    this.blueInput = blueInput;
    this.brightness = brightness;
    this.brightnessInput = brightnessInput;
    this.color = color;
    this.contrast = contrast;
    this.contrastInput = contrastInput;
    this.delete = delete;
    this.designFilterContainer = designFilterContainer;
    this.exposure = exposure;
    this.exposureInput = exposureInput;
    this.filterKeyInput = filterKeyInput;
    this.filterList = filterList;
    this.filteredImage = filteredImage;
    this.greenInput = greenInput;
    this.highlights = highlights;
    this.highlightsInput = highlightsInput;
    this.hue = hue;
    this.hueInput = hueInput;
    this.redInput = redInput;
    this.saturation = saturation;
    this.saturationInput = saturationInput;
    this.save = save;
    this.scrollView = scrollView;
    this.sepia = sepia;
    this.sepiaInput = sepiaInput;
    this.shadows = shadows;
    this.shadowsInput = shadowsInput;
    this.temperature = temperature;
    this.temperatureInput = temperatureInput;
    this.tint = tint;
    this.tintInput = tintInput;
    this.undo = undo;
    this.vibrance = vibrance;
    this.vibranceInput = vibranceInput;
  }

  /**
   * Returns the same root view that bind received, so a caller adding it to a container gets the
   * whole inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, layout params declared on the
   * root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentCameraFiltersDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraFiltersDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, even when the caller asks to attach. The parent still
    // supplies layout params, and the add is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_camera_filters_design, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null and the view is returned detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root in both cases, so the attached and detached paths produce the same
    // checked binding.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, as long as its tree holds every required
   * ID.
   */
  @NonNull
  public static FragmentCameraFiltersDesignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the view that failed.
    // For example, if alphaInput, apply and blueInput are found but brightness is missing, id
    // equals R.id.brightness at the break, the remaining lookups are skipped, and the error names
    // brightness. Only the first missing view in this order is ever reported.
    missingId: {
      // Keep this assignment before each lookup. Reordering or dropping one would make the error
      // message name a view that is actually present.
      id = R.id.alphaInput;
      TextInputEditText alphaInput = rootView.findViewById(id);
      if (alphaInput == null) {
        break missingId;
      }

      id = R.id.apply;
      Button apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.blueInput;
      TextInputEditText blueInput = rootView.findViewById(id);
      if (blueInput == null) {
        break missingId;
      }

      id = R.id.brightness;
      TextView brightness = rootView.findViewById(id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.brightnessInput;
      TextInputEditText brightnessInput = rootView.findViewById(id);
      if (brightnessInput == null) {
        break missingId;
      }

      id = R.id.color;
      TextView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.contrast;
      TextView contrast = rootView.findViewById(id);
      if (contrast == null) {
        break missingId;
      }

      id = R.id.contrastInput;
      TextInputEditText contrastInput = rootView.findViewById(id);
      if (contrastInput == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.designFilterContainer;
      LinearLayout designFilterContainer = rootView.findViewById(id);
      if (designFilterContainer == null) {
        break missingId;
      }

      id = R.id.exposure;
      TextView exposure = rootView.findViewById(id);
      if (exposure == null) {
        break missingId;
      }

      id = R.id.exposureInput;
      TextInputEditText exposureInput = rootView.findViewById(id);
      if (exposureInput == null) {
        break missingId;
      }

      id = R.id.filterKeyInput;
      TextInputEditText filterKeyInput = rootView.findViewById(id);
      if (filterKeyInput == null) {
        break missingId;
      }

      id = R.id.filterList;
      PMEditTextSpinner filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filteredImage;
      PMGlideImageView filteredImage = rootView.findViewById(id);
      if (filteredImage == null) {
        break missingId;
      }

      id = R.id.greenInput;
      TextInputEditText greenInput = rootView.findViewById(id);
      if (greenInput == null) {
        break missingId;
      }

      id = R.id.highlights;
      TextView highlights = rootView.findViewById(id);
      if (highlights == null) {
        break missingId;
      }

      id = R.id.highlightsInput;
      TextInputEditText highlightsInput = rootView.findViewById(id);
      if (highlightsInput == null) {
        break missingId;
      }

      id = R.id.hue;
      TextView hue = rootView.findViewById(id);
      if (hue == null) {
        break missingId;
      }

      id = R.id.hueInput;
      TextInputEditText hueInput = rootView.findViewById(id);
      if (hueInput == null) {
        break missingId;
      }

      id = R.id.redInput;
      TextInputEditText redInput = rootView.findViewById(id);
      if (redInput == null) {
        break missingId;
      }

      id = R.id.saturation;
      TextView saturation = rootView.findViewById(id);
      if (saturation == null) {
        break missingId;
      }

      id = R.id.saturationInput;
      TextInputEditText saturationInput = rootView.findViewById(id);
      if (saturationInput == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sepia;
      TextView sepia = rootView.findViewById(id);
      if (sepia == null) {
        break missingId;
      }

      id = R.id.sepiaInput;
      TextInputEditText sepiaInput = rootView.findViewById(id);
      if (sepiaInput == null) {
        break missingId;
      }

      id = R.id.shadows;
      TextView shadows = rootView.findViewById(id);
      if (shadows == null) {
        break missingId;
      }

      id = R.id.shadowsInput;
      TextInputEditText shadowsInput = rootView.findViewById(id);
      if (shadowsInput == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.temperatureInput;
      TextInputEditText temperatureInput = rootView.findViewById(id);
      if (temperatureInput == null) {
        break missingId;
      }

      id = R.id.tint;
      TextView tint = rootView.findViewById(id);
      if (tint == null) {
        break missingId;
      }

      id = R.id.tintInput;
      TextInputEditText tintInput = rootView.findViewById(id);
      if (tintInput == null) {
        break missingId;
      }

      id = R.id.undo;
      Button undo = rootView.findViewById(id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.vibrance;
      TextView vibrance = rootView.findViewById(id);
      if (vibrance == null) {
        break missingId;
      }

      id = R.id.vibranceInput;
      TextInputEditText vibranceInput = rootView.findViewById(id);
      if (vibranceInput == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups have succeeded. The root is cast here, after the
      // checks, so a missing child is reported before a wrong root type.
      return new FragmentCameraFiltersDesignBinding((ConstraintLayout) rootView, alphaInput, apply,
          blueInput, brightness, brightnessInput, color, contrast, contrastInput, delete,
          designFilterContainer, exposure, exposureInput, filterKeyInput, filterList, filteredImage,
          greenInput, highlights, highlightsInput, hue, hueInput, redInput, saturation,
          saturationInput, save, scrollView, sepia, sepiaInput, shadows, shadowsInput, temperature,
          temperatureInput, tint, tintInput, undo, vibrance, vibranceInput);
    }
    // getResourceName turns the integer ID into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the ID is not in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
