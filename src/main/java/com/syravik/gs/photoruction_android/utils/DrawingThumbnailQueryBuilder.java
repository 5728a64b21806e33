/*
 * Collects the parameters of a drawing thumbnail request through chained setters and turns them
 * into a map keyed by the server's parameter names. All fields start as null, and toQueryMap skips
 * any field that is null or empty. Only values set before the call are sent, and calling a setter
 * again replaces the earlier value.
 */
package com.syravik.gs.photoruction_android.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class DrawingThumbnailQueryBuilder {
  private String projectId;
  private String planId;
  private String os;
  private String appVersion;
  private String uuid;
  private String userEmail;
  private String userPass;

  public DrawingThumbnailQueryBuilder setUserEmail(final String userEmail) {
    this.userEmail = userEmail;
    return this;
  }

  public DrawingThumbnailQueryBuilder setUserPass(final String userPass) {
    this.userPass = userPass;
    return this;
  }

  public DrawingThumbnailQueryBuilder setUuid(final String uuid) {
    this.uuid = uuid;
    return this;
  }

  public DrawingThumbnailQueryBuilder setProjectId(final String projectId) {
    this.projectId = projectId;
    return this;
  }

  public DrawingThumbnailQueryBuilder setPlanId(final String planId) {
    this.planId = planId;
    return this;
  }

  public DrawingThumbnailQueryBuilder setOs(final String os) {
    this.os = os;
    return this;
  }

  public DrawingThumbnailQueryBuilder setAppVersion(final String appVersion) {
    this.appVersion = appVersion;
    return this;
  }

  /**
   * Builds a new map on each call through an anonymous HashMap subclass with an instance
   * initializer. The email and password are placed in the map exactly as given.
   */
  public HashMap<String, String> toQueryMap() {
    return new HashMap<String, String>() {{
      if (!TextUtils.isEmpty(userEmail)) put("user_email", userEmail);
      if (!TextUtils.isEmpty(userPass)) put("user_pass", userPass);
      if (!TextUtils.isEmpty(uuid)) put("uuid", uuid);
      if (!TextUtils.isEmpty(projectId)) put("project_id", projectId);
      if (!TextUtils.isEmpty(planId)) put("plan_id", planId);
      if (!TextUtils.isEmpty(os)) put("os", os);
      if (!TextUtils.isEmpty(appVersion)) put("appVersion", appVersion);
    }};
  }
}
