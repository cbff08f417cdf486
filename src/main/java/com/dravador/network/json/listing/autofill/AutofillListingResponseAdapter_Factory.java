/*
 * Supplies AutofillListingResponseAdapter instances whose one dependency, an
 * AutofillListingAdapter, comes from a stored provider. get resolves that provider and hands the
 * result to newInstance, which calls the constructor.
 */
package com.dravador.network.json.listing.autofill;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutofillListingResponseAdapter_Factory implements Factory<AutofillListingResponseAdapter> {
  private final Provider<AutofillListingAdapter> autofillListingAdapterProvider;

  public AutofillListingResponseAdapter_Factory(
      Provider<AutofillListingAdapter> autofillListingAdapterProvider) {
    this.autofillListingAdapterProvider = autofillListingAdapterProvider;
  }

  @Override
  public AutofillListingResponseAdapter get() {
    // The provider is consulted on every call, and AutofillListingAdapter_Factory can serve as
    // that provider.
    return newInstance(autofillListingAdapterProvider.get());
  }

  public static AutofillListingResponseAdapter_Factory create(
      Provider<AutofillListingAdapter> autofillListingAdapterProvider) {
    return new AutofillListingResponseAdapter_Factory(autofillListingAdapterProvider);
  }

  public static AutofillListingResponseAdapter newInstance(
      AutofillListingAdapter autofillListingAdapter) {
    return new AutofillListingResponseAdapter(autofillListingAdapter);
  }
}
