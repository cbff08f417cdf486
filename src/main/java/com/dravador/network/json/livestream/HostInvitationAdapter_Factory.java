/*
 * Dagger factory for HostInvitationAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream;

import dagger.internal.Factory;

public final class HostInvitationAdapter_Factory implements Factory<HostInvitationAdapter> {
  @Override
  public HostInvitationAdapter get() {
    return newInstance();
  }

  public static HostInvitationAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HostInvitationAdapter newInstance() {
    return new HostInvitationAdapter();
  }

  private static final class InstanceHolder {
    private static final HostInvitationAdapter_Factory INSTANCE = new HostInvitationAdapter_Factory();
  }
}
