/*
 * Holds typed references to the views of the fragment_listing_editor_v2 layout, so callers reach
 * the listing form fields, action buttons, media list and price-suggester widgets without repeated
 * lookups. An instance comes from inflate, which builds the view tree and hands it to bind, or
 * from calling bind directly on an existing tree. bind looks up each required ID under the root in
 * a fixed order and constructs the object only when every lookup succeeds; otherwise it throws,
 * naming the first absent ID. All fields are final, and the root appears both through getRoot and
 * as the container field.
 */
package com.dravador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dravador.app.R;
import com.dravador.design.view.text.edit.FormAutoFillEditText;
import com.dravador.design.view.text.edit.FormEditText;

/**
 * Every public field is set once in the private constructor and is non-null by construction,
 * because bind refuses to build an instance while any lookup result is null.
 */
public final class FragmentListingEditorV2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy the ViewBinding contract; it is the same
   * object as container.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton addMore;

  @NonNull
  public final RelativeLayout additionDetails;

  @NonNull
  public final TextView additionDetailsTitle;

  @NonNull
  public final FormEditText availability;

  @NonNull
  public final FormEditText brand;

  @NonNull
  public final FormEditText catalog;

  @NonNull
  public final FormEditText catalogDisabled;

  @NonNull
  public final FormEditText color;

  @NonNull
  public final FormEditText condition;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it always refers to
   * the same ScrollView as rootView.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final FormEditText costPrice;

  @NonNull
  public final FormEditText countryOfOrigin;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final TextView descriptionBody;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final FormEditText earnings;

  @NonNull
  public final FormEditText listingPrice;

  @NonNull
  public final RecyclerView mediaItems;

  @NonNull
  public final LinearLayout metaActions;

  @NonNull
  public final FormEditText originalPrice;

  @NonNull
  public final FormEditText otherInfo;

  @NonNull
  public final ConstraintLayout priceSuggester;

  @NonNull
  public final ImageView priceSuggesterArrow;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; changing its visibility changes
   * the visibility of every view it references, which lets the loading spinner and text be shown
   * or hidden together.
   */
  @NonNull
  public final Group priceSuggesterLoading;

  @NonNull
  public final ProgressBar priceSuggesterLoadingSpinner;

  @NonNull
  public final TextView priceSuggesterLoadingText;

  @NonNull
  public final TextView priceSuggesterPriceRange;

  @NonNull
  public final TextView priceSuggesterSampleRange;

  @NonNull
  public final TextView priceSuggesterSubTitle;

  @NonNull
  public final TextView priceSuggesterTitle;

  @NonNull
  public final LinearLayout privateInfoContainer;

  /**
   * Typed as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View privateInfoDivider;

  @NonNull
  public final ImageView privateInfoInfo;

  @NonNull
  public final TextView privateInfoToggle;

  @NonNull
  public final FormEditText quantity;

  @NonNull
  public final FormEditText quantityDisabled;

  @NonNull
  public final TextView reposhInfo;

  @NonNull
  public final TextView sellerPolicy;

  @NonNull
  public final FormEditText shippingDiscount;

  @NonNull
  public final FormEditText size;

  @NonNull
  public final FormEditText sku;

  @NonNull
  public final FormEditText styleTags;

  @NonNull
  public final FormAutoFillEditText title;

  /**
   * Private, so the only way to obtain an instance is through bind, directly or via inflate;
   * parameter order must match the argument order in bind's return statement, since several
   * parameters share a type and a swap would compile silently.
   */
  private FragmentListingEditorV2Binding(@NonNull ScrollView rootView,
      @NonNull MaterialButton addMore, @NonNull RelativeLayout additionDetails,
      @NonNull TextView additionDetailsTitle, @NonNull FormEditText availability,
      @NonNull FormEditText brand, @NonNull FormEditText catalog,
      @NonNull FormEditText catalogDisabled, @NonNull FormEditText color,
      @NonNull FormEditText condition, @NonNull ScrollView container, @NonNull MaterialButton copy,
      @NonNull FormEditText costPrice, @NonNull FormEditText countryOfOrigin,
      @NonNull MaterialButton delete, @NonNull TextView descriptionBody,
      @NonNull TextView descriptionTitle, @NonNull FormEditText earnings,
      @NonNull FormEditText listingPrice, @NonNull RecyclerView mediaItems,
      @NonNull LinearLayout metaActions, @NonNull FormEditText originalPrice,
      @NonNull FormEditText otherInfo, @NonNull ConstraintLayout priceSuggester,
      @NonNull ImageView priceSuggesterArrow, @NonNull Group priceSuggesterLoading,
      @NonNull ProgressBar priceSuggesterLoadingSpinner,
      @NonNull TextView priceSuggesterLoadingText, @NonNull TextView priceSuggesterPriceRange,
      @NonNull TextView priceSuggesterSampleRange, @NonNull TextView priceSuggesterSubTitle,
      @NonNull TextView priceSuggesterTitle, @NonNull LinearLayout privateInfoContainer,
      @NonNull View privateInfoDivider, @NonNull ImageView privateInfoInfo,
      @NonNull TextView privateInfoToggle, @NonNull FormEditText quantity,
      @NonNull FormEditText quantityDisabled, @NonNull TextView reposhInfo,
      @NonNull TextView sellerPolicy, @NonNull FormEditText shippingDiscount,
      @NonNull FormEditText size, @NonNull FormEditText sku, @NonNull FormEditText styleTags,
      @NonNull FormAutoFillEditText title) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.additionDetails = additionDetails;
    this.additionDetailsTitle = additionDetailsTitle;
    this.availability = availability;
    this.brand = brand;
    this.catalog = catalog;
    this.catalogDisabled = catalogDisabled;
    this.color = color;
    this.condition = condition;
    this.container = container;
    this.copy = copy;
    this.costPrice = costPrice;
    this.countryOfOrigin = countryOfOrigin;
    this.delete = delete;
    this.descriptionBody = descriptionBody;
    this.descriptionTitle = descriptionTitle;
    this.earnings = earnings;
    this.listingPrice = listingPrice;
    this.mediaItems = mediaItems;
    this.metaActions = metaActions;
    this.originalPrice = originalPrice;
    this.otherInfo = otherInfo;
    this.priceSuggester = priceSuggester;
    this.priceSuggesterArrow = priceSuggesterArrow;
    this.priceSuggesterLoading = priceSuggesterLoading;
    this.priceSuggesterLoadingSpinner = priceSuggesterLoadingSpinner;
    this.priceSuggesterLoadingText = priceSuggesterLoadingText;
    this.priceSuggesterPriceRange = priceSuggesterPriceRange;
    this.priceSuggesterSampleRange = priceSuggesterSampleRange;
    this.priceSuggesterSubTitle = priceSuggesterSubTitle;
    this.priceSuggesterTitle = priceSuggesterTitle;
    this.privateInfoContainer = privateInfoContainer;
    this.privateInfoDivider = privateInfoDivider;
    this.privateInfoInfo = privateInfoInfo;
    this.privateInfoToggle = privateInfoToggle;
    this.quantity = quantity;
    this.quantityDisabled = quantityDisabled;
    this.reposhInfo = reposhInfo;
    this.sellerPolicy = sellerPolicy;
    this.shippingDiscount = shippingDiscount;
    this.size = size;
    this.sku = sku;
    this.styleTags = styleTags;
    this.title = title;
  }

  /**
   * Returns the ScrollView at the top of the layout, the view a fragment would return as its
   * content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the inflated tree gets no layout params from a parent and
   * is left detached.
   */
  @NonNull
  public static FragmentListingEditorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentListingEditorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent is used only to produce
    // layout params; the tree is fully inflated before it is added.
    View root = inflater.inflate(R.layout.fragment_listing_editor_v2, parent, false);
    // Attaching after inflation, rather than letting the inflater attach, keeps root pointing at
    // the layout's own top view instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so inflated and pre-existing trees go through the same ID checks.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ScrollView, or the casts below throw ClassCastException, and
   * it must contain every required ID, or a NullPointerException is thrown. A child found under an
   * ID but of a different class also fails with ClassCastException at the assignment, since
   * findChildViewById's result is cast to the declared type.
   */
  @NonNull
  public static FragmentListingEditorV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, skipping the
    // constructor, so a partially built binding is never returned.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the ID that failed;
      // the error message depends on this order.
      id = R.id.add_more;
      MaterialButton addMore = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order and stop at the first miss, so if both brand and sku were absent
      // only brand would be reported.
      if (addMore == null) {
        break missingId;
      }

      id = R.id.addition_details;
      RelativeLayout additionDetails = ViewBindings.findChildViewById(rootView, id);
      if (additionDetails == null) {
        break missingId;
      }

      id = R.id.addition_details_title;
      TextView additionDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionDetailsTitle == null) {
        break missingId;
      }

      id = R.id.availability;
      FormEditText availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.brand;
      FormEditText brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.catalog;
      FormEditText catalog = ViewBindings.findChildViewById(rootView, id);
      if (catalog == null) {
        break missingId;
      }

      id = R.id.catalog_disabled;
      FormEditText catalogDisabled = ViewBindings.findChildViewById(rootView, id);
      if (catalogDisabled == null) {
        break missingId;
      }

      id = R.id.color;
      FormEditText color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.condition;
      FormEditText condition = ViewBindings.findChildViewById(rootView, id);
      if (condition == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and no null check; a root that is
      // not a ScrollView fails here with ClassCastException.
      ScrollView container = (ScrollView) rootView;

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cost_price;
      FormEditText costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.country_of_origin;
      FormEditText countryOfOrigin = ViewBindings.findChildViewById(rootView, id);
      if (countryOfOrigin == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description_body;
      TextView descriptionBody = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBody == null) {
        break missingId;
      }

      id = R.id.description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.earnings;
      FormEditText earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.listing_price;
      FormEditText listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.media_items;
      RecyclerView mediaItems = ViewBindings.findChildViewById(rootView, id);
      if (mediaItems == null) {
        break missingId;
      }

      id = R.id.meta_actions;
      LinearLayout metaActions = ViewBindings.findChildViewById(rootView, id);
      if (metaActions == null) {
        break missingId;
      }

      id = R.id.original_price;
      FormEditText originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.other_info;
      FormEditText otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.price_suggester;
      ConstraintLayout priceSuggester = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggester == null) {
        break missingId;
      }

      id = R.id.price_suggester_arrow;
      ImageView priceSuggesterArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterArrow == null) {
        break missingId;
      }

      id = R.id.price_suggester_loading;
      Group priceSuggesterLoading = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterLoading == null) {
        break missingId;
      }

      id = R.id.price_suggester_loading_spinner;
      ProgressBar priceSuggesterLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.price_suggester_loading_text;
      TextView priceSuggesterLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterLoadingText == null) {
        break missingId;
      }

      id = R.id.price_suggester_price_range;
      TextView priceSuggesterPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterPriceRange == null) {
        break missingId;
      }

      id = R.id.price_suggester_sample_range;
      TextView priceSuggesterSampleRange = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterSampleRange == null) {
        break missingId;
      }

      id = R.id.price_suggester_sub_title;
      TextView priceSuggesterSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterSubTitle == null) {
        break missingId;
      }

      id = R.id.price_suggester_title;
      TextView priceSuggesterTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceSuggesterTitle == null) {
        break missingId;
      }

      id = R.id.private_info_container;
      LinearLayout privateInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (privateInfoContainer == null) {
        break missingId;
      }

      id = R.id.private_info_divider;
      View privateInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (privateInfoDivider == null) {
        break missingId;
      }

      id = R.id.private_info_info;
      ImageView privateInfoInfo = ViewBindings.findChildViewById(rootView, id);
      if (privateInfoInfo == null) {
        break missingId;
      }

      id = R.id.private_info_toggle;
      TextView privateInfoToggle = ViewBindings.findChildViewById(rootView, id);
      if (privateInfoToggle == null) {
        break missingId;
      }

      id = R.id.quantity;
      FormEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_disabled;
      FormEditText quantityDisabled = ViewBindings.findChildViewById(rootView, id);
      if (quantityDisabled == null) {
        break missingId;
      }

      id = R.id.reposh_info;
      TextView reposhInfo = ViewBindings.findChildViewById(rootView, id);
      if (reposhInfo == null) {
        break missingId;
      }

      id = R.id.seller_policy;
      TextView sellerPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sellerPolicy == null) {
        break missingId;
      }

      id = R.id.shipping_discount;
      FormEditText shippingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscount == null) {
        break missingId;
      }

      id = R.id.size;
      FormEditText size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sku;
      FormEditText sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      id = R.id.style_tags;
      FormEditText styleTags = ViewBindings.findChildViewById(rootView, id);
      if (styleTags == null) {
        break missingId;
      }

      // This lookup expects the design library's FormAutoFillEditText rather than FormEditText;
      // the layout's title view must be that class or a subclass.
      id = R.id.title;
      FormAutoFillEditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentListingEditorV2Binding((ScrollView) rootView, addMore, additionDetails,
          additionDetailsTitle, availability, brand, catalog, catalogDisabled, color, condition,
          container, copy, costPrice, countryOfOrigin, delete, descriptionBody, descriptionTitle,
          earnings, listingPrice, mediaItems, metaActions, originalPrice, otherInfo,
          priceSuggester, priceSuggesterArrow, priceSuggesterLoading, priceSuggesterLoadingSpinner,
          priceSuggesterLoadingText, priceSuggesterPriceRange, priceSuggesterSampleRange,
          priceSuggesterSubTitle, priceSuggesterTitle, privateInfoContainer, privateInfoDivider,
          privateInfoInfo, privateInfoToggle, quantity, quantityDisabled, reposhInfo, sellerPolicy,
          shippingDiscount, size, sku, styleTags, title);
    }
    // Turns the numeric ID left by the failed step into its resource name in package:type/entry
    // form, so the message names the view readably; for example, a layout without add_more reports
    // the add_more entry, since that is the first check.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so callers see the same exception type
    // whichever required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
