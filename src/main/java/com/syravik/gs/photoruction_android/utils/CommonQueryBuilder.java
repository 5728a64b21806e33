/*
 * Holds the os and appVersion query parameters, with chained setters. Defaults are
 * AccountManager.getVersionCode() and a fixed version string.
 */
package com.syravik.gs.photoruction_android.utils;

import android.text.TextUtils;

import com.syravik.gs.photoruction_android.data.AccountManager;

import java.util.HashMap;

public class CommonQueryBuilder {
  public String os = AccountManager.getVersionCode();
  public String appVersion = "4.28.1";
  public CommonQueryBuilder setOs(final String os) {
    this.os = os;
    return this;
  }

  public CommonQueryBuilder setAppVersion(final String appVersion) {
    this.appVersion = appVersion;
    return this;
  }

  /**
   * A null or empty field leaves its key out of the map.
   */
  protected HashMap<String,String> toQueryMap() {
    return new HashMap<String, String>() {{
      if (!TextUtils.isEmpty(os)) put("os", os);
      if (!TextUtils.isEmpty(appVersion)) put("appVersion", appVersion);
    }};
  }
}
