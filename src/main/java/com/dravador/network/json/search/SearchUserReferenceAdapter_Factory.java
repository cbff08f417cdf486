/*
 * Supplies SearchUserReferenceAdapter objects to Dagger; UserSearchDataAdapter_Factory draws on
 * this adapter. get builds it with no arguments, and create shares one stateless factory.
 */
package com.dravador.network.json.search;

import dagger.internal.Factory;

public final class SearchUserReferenceAdapter_Factory implements Factory<SearchUserReferenceAdapter> {
  @Override
  public SearchUserReferenceAdapter get() {
    return newInstance();
  }

  public static SearchUserReferenceAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchUserReferenceAdapter newInstance() {
    return new SearchUserReferenceAdapter();
  }

  private static final class InstanceHolder {
    private static final SearchUserReferenceAdapter_Factory INSTANCE = new SearchUserReferenceAdapter_Factory();
  }
}
