package com.cyroren.xiaorong.www;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyroren.xiaorong.www";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 0;
  public static final String VERSION_NAME = "2.0.0";
  public static final String BASEURL = "http://api.room.homerent.example/";
  public static final String H5BASEURL = "http://m.homerent.example/";
}
