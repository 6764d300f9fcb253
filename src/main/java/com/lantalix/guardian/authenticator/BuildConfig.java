package com.lantalix.guardian.authenticator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bsa.itu.prod";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1305;
  public static final String VERSION_NAME = "1.3.5";
}
