package com.lornenex.communicator;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.civicplus.civicready";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "civicready";
  public static final int VERSION_CODE = 42504001;
  public static final String VERSION_NAME = "4.25.4-civicready";
}
