/*
 * Assembles AddressCheckerResultsAdapter from three other adapters, each drawn from its own
 * provider. get resolves the address, checker-address and result-status adapters in that order and
 * hands them to the constructor, so the results adapter depends on whatever those providers are
 * bound to. The constructor and create only store the providers, and nothing is resolved until get
 * runs.
 */
package com.dravador.network.json.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressCheckerResultsAdapter_Factory implements Factory<AddressCheckerResultsAdapter> {
  private final Provider<AddressAdapter> addressAdapterProvider;

  private final Provider<CheckerAddressAdapter> checkerAddressAdapterProvider;

  private final Provider<AddressCheckerResultStatusAdapter> addressCheckerResultStatusAdapterProvider;

  public AddressCheckerResultsAdapter_Factory(
      Provider<AddressAdapter> addressAdapterProvider, 
      Provider<CheckerAddressAdapter> checkerAddressAdapterProvider, 
      Provider<AddressCheckerResultStatusAdapter> addressCheckerResultStatusAdapterProvider) {
    this.addressAdapterProvider = addressAdapterProvider;
    this.checkerAddressAdapterProvider = checkerAddressAdapterProvider;
    this.addressCheckerResultStatusAdapterProvider = addressCheckerResultStatusAdapterProvider;
  }

  @Override
  public AddressCheckerResultsAdapter get() {
    // The argument order must match the AddressCheckerResultsAdapter constructor; because the
    // three adapter types differ, swapping them fails to compile rather than misbinding.
    return newInstance(addressAdapterProvider.get(), checkerAddressAdapterProvider.get(), addressCheckerResultStatusAdapterProvider.get());
  }

  public static AddressCheckerResultsAdapter_Factory create(
      Provider<AddressAdapter> addressAdapterProvider, 
      Provider<CheckerAddressAdapter> checkerAddressAdapterProvider, 
      Provider<AddressCheckerResultStatusAdapter> addressCheckerResultStatusAdapterProvider) {
    return new AddressCheckerResultsAdapter_Factory(addressAdapterProvider, checkerAddressAdapterProvider, addressCheckerResultStatusAdapterProvider);
  }

  public static AddressCheckerResultsAdapter newInstance(
      AddressAdapter addressAdapter, 
      CheckerAddressAdapter checkerAddressAdapter, 
      AddressCheckerResultStatusAdapter addressCheckerResultStatusAdapter) {
    // Entry point for callers that already hold the three adapters and want to build the results
    // adapter without any providers.
    return new AddressCheckerResultsAdapter(addressAdapter, checkerAddressAdapter, addressCheckerResultStatusAdapter);
  }
}
