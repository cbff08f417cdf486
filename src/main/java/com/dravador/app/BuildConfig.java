package com.dravador.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravador.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "samsung";
  public static final int VERSION_CODE = 434;
  public static final String VERSION_NAME = "8.24";
}
