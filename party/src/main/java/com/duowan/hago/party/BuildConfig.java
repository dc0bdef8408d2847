package com.duowan.hago.party;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.duowan.hago.party";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "googlePlayBill";
  public static final int VERSION_CODE = 3048;
  public static final String VERSION_NAME = "";
  // Fields from product flavor: googlePlay
  public static final String FLAVOR_channel = "googlePlay";
  // Fields from product flavor: bill
  public static final String FLAVOR_pay = "bill";
  public static final Integer type = 1;
  public static final String[] EXCLUDE_COMPILE_MODULES = new String[]{};
}
