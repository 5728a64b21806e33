/*
 * Maps a user JSON object for Gson, naming most keys explicitly in snake_case; every field except
 * id is marked nullable. It holds profile data, organisation ids and authorization, and several
 * Dropbox and Box tokens as strings. Only team ids, password and option_water have setters, so
 * everything else stays as parsed.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class UserEntity {
    /**
     * id, email, tel and password have no SerializedName, so their JSON keys are the field names.
     */
    private Integer id;
    @Nullable
    private String email;
    @Nullable
    private String tel;
    @Nullable
    private String password;
    /**
     * remember_token and pre_token are stored as received strings.
     */
    @SerializedName("remember_token")
    @Nullable
    private String rememberToken;
    @SerializedName("pre_token")
    @Nullable
    private String preToken;
    @SerializedName("created_at")
    @Nullable
    private String createdAtString;
    /**
     * Read from the key update_at; a differently named key leaves it null.
     */
    @Nullable
    @SerializedName("update_at")
    private String updateAtString;
    @Nullable
    @SerializedName("user_first_name")
    private String userFirstName;

    @Nullable
    @SerializedName("user_last_name")
    private String userLastName;

    /**
     * The keys user_first_name_kana and user_last_name_kana are parsed independently of the plain
     * name fields.
     */
    @Nullable
    @SerializedName("user_first_name_kana")
    private String userFirstNameKana;

    @Nullable
    @SerializedName("user_last_name_kana")
    private String userLastNameKana;

    @Nullable
    @SerializedName("company_name")
    private String companyName;

    @Nullable
    @SerializedName("deleted_at")
    private String deletedAt;

    /**
     * company_id and org_id are integers, while company_name and domain are strings.
     */
    @Nullable
    @SerializedName("company_id")
    private Integer companyId;

    @Nullable
    @SerializedName("domain")
    private String domain;

    @SerializedName("org_id")
    @Nullable
    private Integer orgId;

    /**
     * org_auth is held as an integer code; its meaning is not interpreted here.
     */
    @SerializedName("org_auth")
    @Nullable
    private Integer orgAuth;

    /**
     * is_project_blocked and end_trial_flg are strings here, so compare them as text; the project
     * payload reads end_trial_flg as an integer.
     */
    @Nullable
    @SerializedName("is_project_blocked")
    private String isProjectBlocked;

    @Nullable
    @SerializedName("end_trial_flg")
    private String endTrialFlg;

    /**
     * The Dropbox user, organisation and organisation manage tokens are each nullable and stored
     * as sent.
     */
    @Nullable
    @SerializedName("dropbox_token")
    private String dropboxToken;

    @Nullable
    @SerializedName("org_dropbox_token")
    private String dropboxOrgToken;

    @Nullable
    @SerializedName("org_dropbox_manage_token")
    private String dropboxOrgManageToken;

    /**
     * Box token fields keep snake_case Java names, so their getters are getBox_token and similar.
     */
    @Nullable
    @SerializedName("box_token")
    private String box_token;

    @Nullable
    @SerializedName("org_box_token")
    private String org_box_token;

    @Nullable
    @SerializedName("org_box_manage_token")
    private String org_box_manage_token;

    @Nullable
    @SerializedName("pricing_plan")
    private String pricingPlan;

    /**
     * option_water is an Integer, null when absent; setOption_water can overwrite it after
     * parsing.
     */
    @Nullable
    @SerializedName("option_water")
    private Integer option_water;

    /**
     * Team ids arrive as one string and are stored unchanged.
     */
    @Nullable
    @SerializedName("team_ids")
    private String teamIds;

    @Nullable
    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(@Nullable String teamIds) {
        this.teamIds = teamIds;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Getters return the stored value, or null when the key was absent or null.
     */
    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getTel() {
        return tel;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    @Nullable
    public String getRememberToken() {
        return rememberToken;
    }

    @Nullable
    public String getPreToken() {
        return preToken;
    }

    @Nullable
    public String getCreatedAtString() {
        return createdAtString;
    }

    @Nullable
    public String getUpdateAtString() {
        return updateAtString;
    }

    @Nullable
    public String getUserFirstName() {
        return userFirstName;
    }

    @Nullable
    public String getUserLastName() {
        return userLastName;
    }

    @Nullable
    public String getUserFirstNameKana() {
        return userFirstNameKana;
    }

    @Nullable
    public String getUserLastNameKana() {
        return userLastNameKana;
    }

    @Nullable
    public String getCompanyName() {
        return companyName;
    }

    @Nullable
    public String getDeletedAt() {
        return deletedAt;
    }

    @Nullable
    public Integer getCompanyId() {
        return companyId;
    }

    @Nullable
    public String getDomain() {
        return domain;
    }

    /**
     * Replaces the parsed password; the parameter lacks Nullable, but a null is stored as is.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    @Nullable
    public Integer getOrgId() {
        return orgId;
    }

    @Nullable
    public Integer getOrgAuth() {
        return orgAuth;
    }

    @Nullable
    public String getIsProjectBlocked() {
        return isProjectBlocked;
    }

    @Nullable
    public String getEndTrialFlg() {
        return endTrialFlg;
    }

    @Nullable
    public String getDropboxToken() {
        return dropboxToken;
    }

    @Nullable
    public String getDropboxOrgToken() {
        return dropboxOrgToken;
    }

    @Nullable
    public String getDropboxOrgManageToken() {
        return dropboxOrgManageToken;
    }

    @Nullable
    public String getBox_token() {
        return box_token;
    }

    @Nullable
    public String getOrg_box_token() {
        return org_box_token;
    }

    @Nullable
    public String getOrg_box_manage_token() {
        return org_box_manage_token;
    }

    @Nullable
    public String getPricingPlan() {
        return pricingPlan;
    }

    @Nullable
    public Integer getOption_water() {
        return option_water;
    }

    public void setOption_water(@Nullable Integer option_water) {
        this.option_water = option_water;
    }
}
