/*
 * Dagger factory for TimeStampRepositoryImpl, in the shape of the generated factories beside it.
 */
package com.dravador.repository.timestamps;

import com.dravador.db.timestamps.dao.TimeStampDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds TimeStampRepositoryImpl from its constructor arguments.
 */
public final class TimeStampRepositoryImpl_Factory implements Factory<TimeStampRepositoryImpl> {
  private final Provider<TimeStampDao> timeStampDaoProvider;

  public TimeStampRepositoryImpl_Factory(Provider<TimeStampDao> timeStampDaoProvider) {
    this.timeStampDaoProvider = timeStampDaoProvider;
  }

  @Override
  public TimeStampRepositoryImpl get() {
    return newInstance(timeStampDaoProvider.get());
  }

  public static TimeStampRepositoryImpl_Factory create(Provider<TimeStampDao> timeStampDaoProvider) {
    return new TimeStampRepositoryImpl_Factory(timeStampDaoProvider);
  }

  public static TimeStampRepositoryImpl newInstance(TimeStampDao timeStampDao) {
    return new TimeStampRepositoryImpl(timeStampDao);
  }
}
