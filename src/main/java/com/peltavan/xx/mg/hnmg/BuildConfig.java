package com.peltavan.xx.mg.hnmg;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peltavan.xx.mg.hnmg";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 26032301;
  public static final String VERSION_NAME = "1.0.0";
}
