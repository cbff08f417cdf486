/*
 * Gson TypeAdapterFactory that maps each model type in this package to the adapter returned by
 * that type's static typeAdapter(Gson) method. create tests the requested raw type against each
 * model class in turn and returns the first match. Returning null tells Gson this factory does not
 * handle the type, so Gson moves on to its other factories.
 */
package com.eldarix.android.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_AffirmAdapterFactory extends AffirmAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> typeToken) {
    Class<? super T> rawType = typeToken.getRawType();
    // isAssignableFrom also matches subclasses, so a subtype of a listed class gets that class's
    // adapter; if one listed class extended another, whichever check comes first here would win.
    if (AffirmError.class.isAssignableFrom(rawType)) {
      // typeAdapter(gson) is called anew on every request that reaches this branch; the factory
      // itself holds no state.
      return (TypeAdapter<T>) AffirmError.typeAdapter(gson);
    }
    if (CAAddress.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CAAddress.typeAdapter(gson);
    }
    if (AffirmTrackProduct.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AffirmTrackProduct.typeAdapter(gson);
    }
    if (Billing.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Billing.typeAdapter(gson);
    }
    if (PromoConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PromoConfig.typeAdapter(gson);
    }
    if (CheckoutResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CheckoutResponse.typeAdapter(gson);
    }
    if (Shipping.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Shipping.typeAdapter(gson);
    }
    if (PromoResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PromoResponse.typeAdapter(gson);
    }
    if (VcnReason.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) VcnReason.typeAdapter(gson);
    }
    if (Address.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Address.typeAdapter(gson);
    }
    if (AffirmTrackOrder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AffirmTrackOrder.typeAdapter(gson);
    }
    if (Checkout.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Checkout.typeAdapter(gson);
    }
    if (Promo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Promo.typeAdapter(gson);
    }
    if (Merchant.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Merchant.typeAdapter(gson);
    }
    if (Name.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Name.typeAdapter(gson);
    }
    if (Discount.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Discount.typeAdapter(gson);
    }
    if (AffirmTrack.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AffirmTrack.typeAdapter(gson);
    }
    if (CardDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CardDetails.typeAdapter(gson);
    }
    if (Item.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Item.typeAdapter(gson);
    }
    // Returning null rather than throwing lets Gson fall back to its other adapters for strings,
    // lists and any class not listed above.
    return null;
  }
}
