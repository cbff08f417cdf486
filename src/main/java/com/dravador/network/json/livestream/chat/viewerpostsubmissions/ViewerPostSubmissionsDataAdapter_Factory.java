/*
 * Dagger factory for ViewerPostSubmissionsDataAdapter: get() builds a new one from its no-argument
 * constructor on every call.
 */
package com.dravador.network.json.livestream.chat.viewerpostsubmissions;

import dagger.internal.Factory;

public final class ViewerPostSubmissionsDataAdapter_Factory implements Factory<ViewerPostSubmissionsDataAdapter> {
  @Override
  public ViewerPostSubmissionsDataAdapter get() {
    return newInstance();
  }

  public static ViewerPostSubmissionsDataAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ViewerPostSubmissionsDataAdapter newInstance() {
    return new ViewerPostSubmissionsDataAdapter();
  }

  private static final class InstanceHolder {
    private static final ViewerPostSubmissionsDataAdapter_Factory INSTANCE = new ViewerPostSubmissionsDataAdapter_Factory();
  }
}
