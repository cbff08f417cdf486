/*
 * Dagger factory for ChannelAttributeConverterImpl: get() reads each provider and builds a new one from them.
 */
package com.dravador.network.livestream;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChannelAttributeConverterImpl_Factory implements Factory<ChannelAttributeConverterImpl> {
  /**
   * get() reads this provider again on each call, so the converter receives whatever Moshi the
   * provider returns at that moment.
   */
  private final Provider<Moshi> moshiProvider;

  public ChannelAttributeConverterImpl_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ChannelAttributeConverterImpl get() {
    return newInstance(moshiProvider.get());
  }

  /**
   * Returns a new factory for each call, wrapping the given provider.
   */
  public static ChannelAttributeConverterImpl_Factory create(Provider<Moshi> moshiProvider) {
    return new ChannelAttributeConverterImpl_Factory(moshiProvider);
  }

  /**
   * Builds the converter directly from a Moshi instance, with no provider involved.
   */
  public static ChannelAttributeConverterImpl newInstance(Moshi moshi) {
    return new ChannelAttributeConverterImpl(moshi);
  }
}
