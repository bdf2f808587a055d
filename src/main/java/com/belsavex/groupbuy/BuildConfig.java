package com.belsavex.groupbuy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEBUG_ENABLE = true;
  public static final String APPLICATION_ID = "com.belsavex.groupbuy";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "6.3.9";
}
