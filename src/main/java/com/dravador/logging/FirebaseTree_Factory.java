/*
 * Dagger factory for FirebaseTree: get() reads the log level and the Crashlytics instance from
 * their providers and builds a new tree.
 */
package com.dravador.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FirebaseTree; it only holds the two providers, and no value is taken from
 * them until get() is called.
 */
public final class FirebaseTree_Factory implements Factory<FirebaseTree> {
  private final Provider<Integer> logLevelProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public FirebaseTree_Factory(Provider<Integer> logLevelProvider, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.logLevelProvider = logLevelProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public FirebaseTree get() {
    // Each call reads both providers again and builds a new FirebaseTree, because this factory
    // keeps no instance of its own.
    return newInstance(logLevelProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static FirebaseTree_Factory create(Provider<Integer> logLevelProvider, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new FirebaseTree_Factory(logLevelProvider, firebaseCrashlyticsProvider);
  }

  /**
   * The boxed Integer is unboxed into the tree's non-null Int parameter, so a null log level
   * throws NullPointerException here.
   */
  public static FirebaseTree newInstance(Integer logLevel, FirebaseCrashlytics firebaseCrashlytics) {
    return new FirebaseTree(logLevel, firebaseCrashlytics);
  }
}
