/*
 * Converts AffirmTrackOrder values to and from flat JSON objects with twelve keys. Six are strings
 * (store name, order id, payment method, checkout id, coupon and shipping method), one is a
 * Currency, and five are integer amounts (discount, revenue, shipping, tax and total). A nested
 * Gson TypeAdapter takes one adapter per field from the Gson instance, so Currency is encoded
 * however that Gson instance handles it. read seeds each field from a default stored on the
 * adapter, replaces it for every recognised non-null key, skips anything else and builds an
 * AutoValue_AffirmTrackOrder. write emits all twelve keys in a fixed order. The default setters
 * change state that every later read sees.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// AutoValue: Generates GsonTypeAdapter

abstract class $AutoValue_AffirmTrackOrder extends $$AutoValue_AffirmTrackOrder {

  /**
   * Arguments are passed to the superclass by position in this same order. Several share the type
   * String or Integer, so a swapped pair would still compile while storing values in the wrong
   * fields.
   */
  $AutoValue_AffirmTrackOrder(
      String storeName,
      String orderId,
      String paymentMethod,
      String checkoutId,
      String coupon,
      Currency currency,
      Integer discount,
      Integer revenue,
      Integer shipping,
      String shippingMethod,
      Integer tax,
      Integer total) {
    super(
        storeName,
        orderId,
        paymentMethod,
        checkoutId,
        coupon,
        currency,
        discount,
        revenue,
        shipping,
        shippingMethod,
        tax,
        total);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AffirmTrackOrder> {
    private final TypeAdapter<String> storeNameAdapter;
    private final TypeAdapter<String> orderIdAdapter;
    private final TypeAdapter<String> paymentMethodAdapter;
    private final TypeAdapter<String> checkoutIdAdapter;
    private final TypeAdapter<String> couponAdapter;
    private final TypeAdapter<Currency> currencyAdapter;
    /**
     * Discount, revenue, shipping, tax and total go through Gson's Integer handling, so a JSON
     * number such as 12.5, or one outside the int range, fails to parse rather than being rounded.
     */
    private final TypeAdapter<Integer> discountAdapter;
    private final TypeAdapter<Integer> revenueAdapter;
    private final TypeAdapter<Integer> shippingAdapter;
    private final TypeAdapter<String> shippingMethodAdapter;
    private final TypeAdapter<Integer> taxAdapter;
    private final TypeAdapter<Integer> totalAdapter;

    /**
     * Every default starts as null, so with no setter called, a key missing from the JSON leaves
     * that field null.
     */
    private String defaultStoreName = null;
    private String defaultOrderId = null;
    private String defaultPaymentMethod = null;
    private String defaultCheckoutId = null;
    private String defaultCoupon = null;
    private Currency defaultCurrency = null;
    private Integer defaultDiscount = null;
    private Integer defaultRevenue = null;
    private Integer defaultShipping = null;
    private String defaultShippingMethod = null;
    private Integer defaultTax = null;
    private Integer defaultTotal = null;

    public GsonTypeAdapter(Gson gson) {
      this.storeNameAdapter = gson.getAdapter(String.class);
      this.orderIdAdapter = gson.getAdapter(String.class);
      this.paymentMethodAdapter = gson.getAdapter(String.class);
      this.checkoutIdAdapter = gson.getAdapter(String.class);
      this.couponAdapter = gson.getAdapter(String.class);
      this.currencyAdapter = gson.getAdapter(Currency.class);
      this.discountAdapter = gson.getAdapter(Integer.class);
      this.revenueAdapter = gson.getAdapter(Integer.class);
      this.shippingAdapter = gson.getAdapter(Integer.class);
      this.shippingMethodAdapter = gson.getAdapter(String.class);
      this.taxAdapter = gson.getAdapter(Integer.class);
      this.totalAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter returns the adapter itself for chaining and affects only reads made after it,
     * not objects already built.
     */
    public GsonTypeAdapter setDefaultStoreName(String defaultStoreName) {
      this.defaultStoreName = defaultStoreName;
      return this;
    }

    public GsonTypeAdapter setDefaultOrderId(String defaultOrderId) {
      this.defaultOrderId = defaultOrderId;
      return this;
    }

    public GsonTypeAdapter setDefaultPaymentMethod(String defaultPaymentMethod) {
      this.defaultPaymentMethod = defaultPaymentMethod;
      return this;
    }

    public GsonTypeAdapter setDefaultCheckoutId(String defaultCheckoutId) {
      this.defaultCheckoutId = defaultCheckoutId;
      return this;
    }

    public GsonTypeAdapter setDefaultCoupon(String defaultCoupon) {
      this.defaultCoupon = defaultCoupon;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrency(Currency defaultCurrency) {
      this.defaultCurrency = defaultCurrency;
      return this;
    }

    public GsonTypeAdapter setDefaultDiscount(Integer defaultDiscount) {
      this.defaultDiscount = defaultDiscount;
      return this;
    }

    public GsonTypeAdapter setDefaultRevenue(Integer defaultRevenue) {
      this.defaultRevenue = defaultRevenue;
      return this;
    }

    public GsonTypeAdapter setDefaultShipping(Integer defaultShipping) {
      this.defaultShipping = defaultShipping;
      return this;
    }

    public GsonTypeAdapter setDefaultShippingMethod(String defaultShippingMethod) {
      this.defaultShippingMethod = defaultShippingMethod;
      return this;
    }

    public GsonTypeAdapter setDefaultTax(Integer defaultTax) {
      this.defaultTax = defaultTax;
      return this;
    }

    public GsonTypeAdapter setDefaultTotal(Integer defaultTotal) {
      this.defaultTotal = defaultTotal;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AffirmTrackOrder object) throws IOException {
      // A null order is written as a JSON null, the same token that read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in this fixed order under these camelCase names, and read matches exactly
      // the same strings. Renaming a key on only one side would silently drop that field on a
      // round trip.
      jsonWriter.beginObject();
      jsonWriter.name("storeName");
      storeNameAdapter.write(jsonWriter, object.storeName());
      jsonWriter.name("orderId");
      orderIdAdapter.write(jsonWriter, object.orderId());
      jsonWriter.name("paymentMethod");
      paymentMethodAdapter.write(jsonWriter, object.paymentMethod());
      jsonWriter.name("checkoutId");
      checkoutIdAdapter.write(jsonWriter, object.checkoutId());
      jsonWriter.name("coupon");
      couponAdapter.write(jsonWriter, object.coupon());
      jsonWriter.name("currency");
      currencyAdapter.write(jsonWriter, object.currency());
      jsonWriter.name("discount");
      discountAdapter.write(jsonWriter, object.discount());
      jsonWriter.name("revenue");
      revenueAdapter.write(jsonWriter, object.revenue());
      jsonWriter.name("shipping");
      shippingAdapter.write(jsonWriter, object.shipping());
      jsonWriter.name("shippingMethod");
      shippingMethodAdapter.write(jsonWriter, object.shippingMethod());
      jsonWriter.name("tax");
      taxAdapter.write(jsonWriter, object.tax());
      jsonWriter.name("total");
      totalAdapter.write(jsonWriter, object.total());
      jsonWriter.endObject();
    }

    @Override
    public AffirmTrackOrder read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and read returns null instead of building an order.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String storeName = this.defaultStoreName;
      String orderId = this.defaultOrderId;
      String paymentMethod = this.defaultPaymentMethod;
      String checkoutId = this.defaultCheckoutId;
      String coupon = this.defaultCoupon;
      Currency currency = this.defaultCurrency;
      Integer discount = this.defaultDiscount;
      Integer revenue = this.defaultRevenue;
      Integer shipping = this.defaultShipping;
      String shippingMethod = this.defaultShippingMethod;
      Integer tax = this.defaultTax;
      Integer total = this.defaultTotal;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed without touching the local variable. With no default
        // coupon, {"coupon": null} gives a null coupon, and after setDefaultCoupon("SAVE") it
        // gives "SAVE".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive, so a key such as "order_id" or "OrderId" falls
        // to the default branch and its value is skipped.
        switch (_name) {
          case "storeName": {
            storeName = storeNameAdapter.read(jsonReader);
            break;
          }
          case "orderId": {
            orderId = orderIdAdapter.read(jsonReader);
            break;
          }
          case "paymentMethod": {
            paymentMethod = paymentMethodAdapter.read(jsonReader);
            break;
          }
          case "checkoutId": {
            checkoutId = checkoutIdAdapter.read(jsonReader);
            break;
          }
          case "coupon": {
            coupon = couponAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            currency = currencyAdapter.read(jsonReader);
            break;
          }
          case "discount": {
            discount = discountAdapter.read(jsonReader);
            break;
          }
          case "revenue": {
            revenue = revenueAdapter.read(jsonReader);
            break;
          }
          case "shipping": {
            shipping = shippingAdapter.read(jsonReader);
            break;
          }
          case "shippingMethod": {
            shippingMethod = shippingMethodAdapter.read(jsonReader);
            break;
          }
          case "tax": {
            tax = taxAdapter.read(jsonReader);
            break;
          }
          case "total": {
            total = totalAdapter.read(jsonReader);
            break;
          }
          // skipValue consumes the entire value of an unknown key, including nested arrays or
          // objects, which keeps the reader positioned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Each of the twelve locals holds either the adapter default or the last non-null value read
      // for its key, and they are passed by position in the constructor's order.
      return new AutoValue_AffirmTrackOrder(
          storeName,
          orderId,
          paymentMethod,
          checkoutId,
          coupon,
          currency,
          discount,
          revenue,
          shipping,
          shippingMethod,
          tax,
          total);
    }

  }

}
