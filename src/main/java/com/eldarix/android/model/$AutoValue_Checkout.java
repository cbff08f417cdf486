/*
 * Converts Checkout values to and from JSON objects for Gson, with one nested TypeAdapter per
 * property. The constructor looks up those property adapters once from the supplied Gson. write
 * then emits a fixed list of snake_case keys and hands each value to its adapter. read walks the
 * incoming object key by key, starts every property from a configurable default, and finishes by
 * building an AutoValue_Checkout. The setDefault methods change adapter state that every later
 * read uses, so call them before the adapter is used; write ignores them.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/**
 * Adds no state of its own: the eleven values go to the superclass constructor in exactly this
 * order, so reordering parameters here or in the call from read would silently swap same-typed
 * values such as the three Integer amounts.
 */
abstract class $AutoValue_Checkout extends $$AutoValue_Checkout {

  $AutoValue_Checkout(
      final String orderId,
      final Map<String, Item> items,
      final Map<String, Discount> discounts,
      final Currency currency,
      final Shipping shippingAddress,
      final Billing billingAddress,
      final Integer shippingAmount,
      final Integer taxAmount,
      final Integer total,
      final Map<String, String> metadata,
      final String financingProgram) {
    super(
        orderId,
        items,
        discounts,
        currency,
        shippingAddress,
        billingAddress,
        shippingAmount,
        taxAmount,
        total,
        metadata,
        financingProgram
    );
  }

  /**
   * Property names map to JSON keys one to one, except shippingAddress and billingAddress, which
   * use the keys shipping and billing. write and read must spell the keys the same way or values
   * will not round-trip.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Checkout> {

    /**
     * Resolved once in the constructor and reused for every call, so nested types such as Item,
     * Discount, Currency, Shipping and Billing are encoded by whatever adapters the Gson instance
     * supplied at construction time.
     */
    private final TypeAdapter<String> orderIdAdapter;
    private final TypeAdapter<Map<String, Item>> itemsAdapter;
    private final TypeAdapter<Map<String, Discount>> discountsAdapter;
    private final TypeAdapter<Currency> currencyAdapter;
    private final TypeAdapter<Shipping> shippingAddressAdapter;
    private final TypeAdapter<Billing> billingAddressAdapter;
    private final TypeAdapter<Integer> shippingAmountAdapter;
    private final TypeAdapter<Integer> taxAmountAdapter;
    private final TypeAdapter<Integer> totalAdapter;
    private final TypeAdapter<Map<String, String>> metadataAdapter;
    private final TypeAdapter<String> financingProgramAdapter;
    /**
     * Starting values for read: a key that is absent or holds JSON null leaves the property at its
     * default, which is null unless a setter below changed it. The same default object, such as a
     * map, is handed to every Checkout decoded without that key.
     */
    private String defaultOrderId = null;
    private Map<String, Item> defaultItems = null;
    private Map<String, Discount> defaultDiscounts = null;
    private Currency defaultCurrency = null;
    private Shipping defaultShippingAddress = null;
    private Billing defaultBillingAddress = null;
    private Integer defaultShippingAmount = null;
    private Integer defaultTaxAmount = null;
    private Integer defaultTotal = null;
    private Map<String, String> defaultMetadata = null;
    private String defaultFinancingProgram = null;

    /**
     * TypeToken.getParameterized returns a wildcard-typed token, so the map adapters need an
     * unchecked cast; the Map<String, X> shape of the token makes Gson return a map adapter whose
     * values are decoded as Item, Discount or String.
     */
    public GsonTypeAdapter(Gson gson) {
      this.orderIdAdapter = gson.getAdapter(String.class);
      this.itemsAdapter = (TypeAdapter<Map<String, Item>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Item.class));
      this.discountsAdapter = (TypeAdapter<Map<String, Discount>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Discount.class));
      this.currencyAdapter = gson.getAdapter(Currency.class);
      this.shippingAddressAdapter = gson.getAdapter(Shipping.class);
      this.billingAddressAdapter = gson.getAdapter(Billing.class);
      this.shippingAmountAdapter = gson.getAdapter(Integer.class);
      this.taxAmountAdapter = gson.getAdapter(Integer.class);
      this.totalAdapter = gson.getAdapter(Integer.class);
      this.metadataAdapter = (TypeAdapter<Map<String, String>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
      this.financingProgramAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter stores its value and returns this, so defaults can be chained, for example new
     * GsonTypeAdapter(gson).setDefaultTotal(0).setDefaultTaxAmount(0).
     */
    public GsonTypeAdapter setDefaultOrderId(String defaultOrderId) {
      this.defaultOrderId = defaultOrderId;
      return this;
    }

    public GsonTypeAdapter setDefaultItems(Map<String, Item> defaultItems) {
      this.defaultItems = defaultItems;
      return this;
    }

    public GsonTypeAdapter setDefaultDiscounts(Map<String, Discount> defaultDiscounts) {
      this.defaultDiscounts = defaultDiscounts;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrency(Currency defaultCurrency) {
      this.defaultCurrency = defaultCurrency;
      return this;
    }

    public GsonTypeAdapter setDefaultShippingAddress(Shipping defaultShippingAddress) {
      this.defaultShippingAddress = defaultShippingAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultBillingAddress(Billing defaultBillingAddress) {
      this.defaultBillingAddress = defaultBillingAddress;
      return this;
    }

    public GsonTypeAdapter setDefaultShippingAmount(Integer defaultShippingAmount) {
      this.defaultShippingAmount = defaultShippingAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultTaxAmount(Integer defaultTaxAmount) {
      this.defaultTaxAmount = defaultTaxAmount;
      return this;
    }

    public GsonTypeAdapter setDefaultTotal(Integer defaultTotal) {
      this.defaultTotal = defaultTotal;
      return this;
    }

    public GsonTypeAdapter setDefaultMetadata(Map<String, String> defaultMetadata) {
      this.defaultMetadata = defaultMetadata;
      return this;
    }

    public GsonTypeAdapter setDefaultFinancingProgram(String defaultFinancingProgram) {
      this.defaultFinancingProgram = defaultFinancingProgram;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final Checkout object) throws IOException {
      // A null Checkout becomes a bare JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every property is written, null ones included; a null goes to the property adapter as
      // null, and whether its key then appears depends on the writer's null-serialization setting.
      jsonWriter.beginObject();
      jsonWriter.name("order_id");
      orderIdAdapter.write(jsonWriter, object.orderId());
      jsonWriter.name("items");
      itemsAdapter.write(jsonWriter, object.items());
      jsonWriter.name("discounts");
      discountsAdapter.write(jsonWriter, object.discounts());
      jsonWriter.name("currency");
      currencyAdapter.write(jsonWriter, object.currency());
      jsonWriter.name("shipping");
      shippingAddressAdapter.write(jsonWriter, object.shippingAddress());
      jsonWriter.name("billing");
      billingAddressAdapter.write(jsonWriter, object.billingAddress());
      jsonWriter.name("shipping_amount");
      shippingAmountAdapter.write(jsonWriter, object.shippingAmount());
      jsonWriter.name("tax_amount");
      taxAmountAdapter.write(jsonWriter, object.taxAmount());
      jsonWriter.name("total");
      totalAdapter.write(jsonWriter, object.total());
      jsonWriter.name("metadata");
      metadataAdapter.write(jsonWriter, object.metadata());
      jsonWriter.name("financing_program");
      financingProgramAdapter.write(jsonWriter, object.financingProgram());
      jsonWriter.endObject();
    }

    @Override
    public Checkout read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed and yields null, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String orderId = defaultOrderId;
      Map<String, Item> items = defaultItems;
      Map<String, Discount> discounts = defaultDiscounts;
      Currency currency = defaultCurrency;
      Shipping shippingAddress = defaultShippingAddress;
      Billing billingAddress = defaultBillingAddress;
      Integer shippingAmount = defaultShippingAmount;
      Integer taxAmount = defaultTaxAmount;
      Integer total = defaultTotal;
      Map<String, String> metadata = defaultMetadata;
      String financingProgram = defaultFinancingProgram;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped rather than assigned, so the property keeps its
        // default: with defaultTotal set to 0, {"total": null} and {} both produce total 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys may arrive in any order, and if a key repeats, the later value overwrites the
        // earlier one. A value of the wrong shape is left to the property adapter to reject.
        switch (_name) {
          case "order_id": {
            orderId = this.orderIdAdapter.read(jsonReader);
            break;
          }
          case "items": {
            items = this.itemsAdapter.read(jsonReader);
            break;
          }
          case "discounts": {
            discounts = this.discountsAdapter.read(jsonReader);
            break;
          }
          case "currency": {
            currency = this.currencyAdapter.read(jsonReader);
            break;
          }
          case "shipping": {
            shippingAddress = this.shippingAddressAdapter.read(jsonReader);
            break;
          }
          case "billing": {
            billingAddress = this.billingAddressAdapter.read(jsonReader);
            break;
          }
          case "shipping_amount": {
            shippingAmount = this.shippingAmountAdapter.read(jsonReader);
            break;
          }
          case "tax_amount": {
            taxAmount = this.taxAmountAdapter.read(jsonReader);
            break;
          }
          case "total": {
            total = this.totalAdapter.read(jsonReader);
            break;
          }
          case "metadata": {
            metadata = this.metadataAdapter.read(jsonReader);
            break;
          }
          case "financing_program": {
            financingProgram = this.financingProgramAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their whole value, nested objects and arrays
          // included, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace so the reader sits after this object for any enclosing adapter.
      jsonReader.endObject();
      // Values reach the constructor in the same order as the superclass parameters, and any still
      // null here are passed on as null.
      return new AutoValue_Checkout(
          orderId,
          items,
          discounts,
          currency,
          shippingAddress,
          billingAddress,
          shippingAmount,
          taxAmount,
          total,
          metadata,
          financingProgram
      );
    }
  }
}
