/*
 * Gson target for a user record: profile names and kana names, company and organization ids,
 * account and storage tokens, plan and option values. Snake_case keys are mapped through
 * @SerializedName. Only teamIds, password and option_water have setters, so every other field
 * changes only when Gson parses it. Values are stored exactly as received and nothing here
 * validates them.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.google.gson.annotations.SerializedName;

public class UserEntity{
    @SerializedName("pricing_plan")
    private String pricingPlan;
    /**
     * Ids are Integer, so they stay null when the key is missing.
     */
    private Integer id;
    private String email;
    private String tel;
    /**
     * The password key is read from the reply and can be replaced through setPassword.
     */
    private String password;
    @SerializedName("remember_token")
    private String rememberToken;
    @SerializedName("pre_token")
    private String preToken;
    /**
     * Timestamps stay unparsed strings; the update time reads the key spelled update_at.
     */
    @SerializedName("created_at")
    private String createdAtString;
    @SerializedName("update_at")
    private String updateAtString;
    @SerializedName("user_first_name")
    private String userFirstName;
    @SerializedName("user_last_name")
    private String userLastName;
    @SerializedName("user_first_name_kana")
    private String userFirstNameKana;
    @SerializedName("user_last_name_kana")
    private String userLastNameKana;
    @SerializedName("company_name")
    private String companyName;
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("company_id")
    private Integer companyId;
    private String domain;
    @SerializedName("org_id")
    private Integer orgId;
    @SerializedName("org_auth")
    private Integer orgAuth;
    /**
     * Flags here are Strings, not Integers, so compare them as text; end_trial_flg is an Integer
     * in ProjectEntity.
     */
    @SerializedName(value = "is_project_blocked")
    private String isProjectBlocked;
    @SerializedName(value = "end_trial_flg")
    private String endTrialFlg;
    /**
     * Team ids come as one unsplit string, matching ProjectEntity.teamIds.
     */
    @SerializedName(value = "team_ids")
    private String teamIds;
    /**
     * Each token field reads its own key, and no getter here changes the stored value.
     */
    @SerializedName(value = "dropbox_token")
    private String dropboxToken;
    @SerializedName(value = "org_dropbox_token")
    private String dropboxOrgToken;
    @SerializedName(value = "org_dropbox_manage_token")
    private String dropboxOrgManageToken;

    /**
     * These three fields use their JSON key names as Java names, so getters such as getBox_token
     * follow the same spelling.
     */
    @SerializedName(value = "box_token")
    private String box_token;
    @SerializedName(value = "org_box_token")
    private String org_box_token;
    @SerializedName(value = "org_box_manage_token")
    private String org_box_manage_token;

    /**
     * Integer option value; the setter lets callers change it after parsing.
     */
    @SerializedName("option_water")
    private Integer option_water;

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public Integer getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getTel() {
        return tel;
    }

    public String getPassword() {
        return password;
    }

    public String getRememberToken() {
        return rememberToken;
    }

    public String getPreToken() {
        return preToken;
    }

    public String getCreatedAtString() {
        return createdAtString;
    }

    public String getUpdateAtString() {
        return updateAtString;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getUserFirstNameKana() {
        return userFirstNameKana;
    }

    public String getUserLastNameKana() {
        return userLastNameKana;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public String getDomain() {
        return domain;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getOrgId() {
        return orgId;
    }

    public Integer getOrgAuth() {
        return orgAuth;
    }

    public String getIsProjectBlocked() {
        return isProjectBlocked;
    }

    public String getEndTrialFlg() {
        return endTrialFlg;
    }

    public String getDropboxToken() {
        return dropboxToken;
    }

    public String getDropboxOrgToken() {
        return dropboxOrgToken;
    }

    public String getDropboxOrgManageToken() {
        return dropboxOrgManageToken;
    }

    public String getBox_token() {
        return box_token;
    }

    public String getOrg_box_token() {
        return org_box_token;
    }

    public String getOrg_box_manage_token() {
        return org_box_manage_token;
    }

    public String getPricingPlan() {
        return pricingPlan;
    }

    public Integer getOption_water() {
        return option_water;
    }

    public void setOption_water(Integer option_water) {
        this.option_water = option_water;
    }
}
