package com.dravador.social;

import com.dravador.tracking.ScreenTracker;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts SocialInteractionImpl_Factory to the assisted SocialInteractionImpl.Factory, so callers
 * build one with just a ScreenTracker; create puts one adapter into an InstanceFactory.
 */
public final class SocialInteractionImpl_Factory_Impl implements SocialInteractionImpl.Factory {
  private final SocialInteractionImpl_Factory delegateFactory;

  SocialInteractionImpl_Factory_Impl(SocialInteractionImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SocialInteractionImpl invoke(ScreenTracker screenTracker) {
    return delegateFactory.get(screenTracker);
  }

  public static Provider<SocialInteractionImpl.Factory> create(
      SocialInteractionImpl_Factory delegateFactory) {
    return InstanceFactory.create(new SocialInteractionImpl_Factory_Impl(delegateFactory));
  }
}
