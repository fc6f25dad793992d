package com.evdenor.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evdenor.draftwizard.football";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "nfl";
  public static final int VERSION_CODE = 501;
  public static final String VERSION_NAME = "4.1.14";
  public static final String DRAFT_PROMO_URL = "http://open.playdraft.com/evdenor?draft_campaign=NFL*2018*Partner*EvdeNor-DW-Android";
  public static final String FANDUEL_PROMO_URL = "http://wlfanduel.adsrv.eacdn.com/C.ashx?btag=YOUR_BTAG&affid=YOUR_AFFILIATE_ID&siteid=YOUR_SITE_ID&adid=YOUR_AD_ID&c=";
  public static final int REALM_FILE_DATE = 1737048027;
  public static final String SPORT_TYPE = "nfl";
}
