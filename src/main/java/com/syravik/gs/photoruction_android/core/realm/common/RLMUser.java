/*
 * Realm-persisted user record whose fields Gson can fill from JSON. @SerializedName maps keys such
 * as password, user_first_name, created_at and dropbox_token onto differently named fields, while
 * unannotated fields match by their own names under Gson's default naming. Besides plain
 * accessors, it builds a display name and reports whether Dropbox or Box can be used, based on
 * which tokens are non-empty. The constructor sets is_option_water to false and
 * force_logout_interval to 0, but the setters still accept null for both.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMUser extends RealmObject {
    @PrimaryKey
    private Integer id;
    private String email;
    private String domain;
    @SerializedName("password")
    private String pass;
    @SerializedName("user_first_name")
    private String user_firstName;
    @SerializedName("user_last_name")
    private String user_lastName;
    @SerializedName("user_first_name_kana")
    private String user_firstName_kana;
    @SerializedName("user_last_name_kana")
    private String user_lastName_kana;
    private String company_name;
    private Integer company_id;
    @SerializedName("created_at")
    private String create_datetime;
    @SerializedName("updated_at")
    private String update_datetime;
    private Integer org_id;
    private Integer org_auth;
    /**
     * Both flags are stored as strings, not booleans, and nothing in this class parses them.
     */
    private String is_project_blocked;
    private String end_trial_flg;
    @SerializedName("dropbox_token")
    private String dropboxToken;
    @SerializedName("org_dropbox_token")
    private String dropboxOrgToken;
    @SerializedName("org_dropbox_manage_token")
    private String dropboxOrgManageToken;
    private String box_token;
    private String org_box_token;
    private String org_box_manage_token;
    @SerializedName("pricing_plan")
    private String pricingPlan;
    /**
     * A boxed Boolean, so it can hold null; getIsOptionWater turns that null into false.
     */
    private Boolean is_option_water;
    private String team_ids;
    private Integer force_logout_interval;

    public RLMUser() {
        //default
        this.is_option_water = false;
        this.force_logout_interval = 0;
    }

    public String getTeam_ids() {
        return team_ids;
    }

    public void setTeam_ids(String team_ids) {
        this.team_ids = team_ids;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getUserFirstName() {
        return user_firstName;
    }

    public void setUserFirstName(String user_firstName) {
        this.user_firstName = user_firstName;
    }

    public String getUserLastName() {
        return user_lastName;
    }

    /**
     * Joins the two names with one space and no null check, so a first name "A" with no last name
     * gives "A null", and two empty names give " ".
     */
    public String getUserName() {
        return user_firstName + " " + user_lastName;
    }

    public void setUserLastName(String user_lastName) {
        this.user_lastName = user_lastName;
    }

    public String getUserFirstNameKana() {
        return user_firstName_kana;
    }

    public void setUserFirstNameKana(String user_firstName_kana) {
        this.user_firstName_kana = user_firstName_kana;
    }

    public String getUserLastNameKana() {
        return user_lastName_kana;
    }

    public void setUserLastNameKana(String user_lastName_kana) {
        this.user_lastName_kana = user_lastName_kana;
    }

    public Integer getCompanyId() {
        return company_id;
    }

    public void setCompanyId(Integer company_id) {
        this.company_id = company_id;
    }

    public String getCompanyName() {
        return company_name;
    }

    public void setCompanyName(String company_name) {
        this.company_name = company_name;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getCreateDatetime() {
        return create_datetime;
    }

    public void setCreateDatetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }

    public String getUpdateDatetime() {
        return update_datetime;
    }

    public void setUpdateDatetime(String update_datetime) {
        this.update_datetime = update_datetime;
    }

    public Integer getOrgId() {
        return org_id;
    }

    public void setOrgId(Integer org_id) {
        this.org_id = org_id;
    }

    public Integer getOrgAuth() {
        return org_auth;
    }

    public void setOrgAuth(Integer org_auth) {
        this.org_auth = org_auth;
    }

    public String getIsProjectBlocked() {
        return this.is_project_blocked;
    }

    public void setIsProjectBlocked(String is_project_blocked) {
        this.is_project_blocked = is_project_blocked;
    }

    public String getEndTrial_flg() {
        return this.end_trial_flg;
    }

    public void setEndTrialFlg(String end_trial_flg) {
        this.end_trial_flg = end_trial_flg;
    }

    public String getDropboxToken() {
        return dropboxToken;
    }

    public void setDropboxToken(String dropboxToken) {
        this.dropboxToken = dropboxToken;
    }

    public String getDropboxOrgToken() {
        return dropboxOrgToken;
    }

    public void setDropboxOrgToken(String dropboxOrgToken) {
        this.dropboxOrgToken = dropboxOrgToken;
    }

    public String getDropboxOrgManageToken() {
        return dropboxOrgManageToken;
    }

    public void setDropboxOrgManageToken(String dropboxOrgManageToken) {
        this.dropboxOrgManageToken = dropboxOrgManageToken;
    }

    public String getBox_token() {
        return box_token;
    }

    public void setBox_token(String box_token) {
        this.box_token = box_token;
    }

    public String getOrg_box_token() {
        return org_box_token;
    }

    public void setOrg_box_token(String org_box_token) {
        this.org_box_token = org_box_token;
    }

    public String getOrg_box_manage_token() {
        return org_box_manage_token;
    }

    public void setOrg_box_manage_token(String org_box_manage_token) {
        this.org_box_manage_token = org_box_manage_token;
    }

    public String getPricingPlan() {
        return this.pricingPlan;
    }

    public void setPricingPlan(String pricingPlan) {
        this.pricingPlan = pricingPlan;
    }

    public Boolean getIsOptionWater() {
        // Returns false for null, so callers that unbox the result to a boolean cannot get a
        // NullPointerException from it.
        if (this.is_option_water == null) {
            return false;
        } else {
            return this.is_option_water;
        }
    }

    public void setIsOptionWater(Boolean isOptionWater) {
        this.is_option_water = isOptionWater;
    }
    
    /**
     * Unlike getIsOptionWater, this getter has no null guard, so it returns null if a null was
     * set.
     */
    public Integer getForceLogoutInterval() {
        return this.force_logout_interval;
    }

    public void setForceLogoutInterval(Integer forceLogoutInterval) {
        this.force_logout_interval = forceLogoutInterval;
    }


    /**
     * @return true if a personal or organisation Dropbox token is set
     */
    public boolean canUseDropBox() {
        // Because && binds tighter than ||, this reads as (personal token non-null and non-empty)
        // or (org token non-null and non-empty). The null test runs before isEmpty. For example,
        // dropboxToken "" with dropboxOrgToken "x" gives true. dropboxOrgManageToken is not
        // checked.
        return dropboxToken != null && !dropboxToken.isEmpty()
                || dropboxOrgToken != null && !dropboxOrgToken.isEmpty();

    }

    /**
     * @return true if a personal or organisation Box token is set
     */
    public boolean canUseBox() {
        // This follows the same pattern as canUseDropBox: box_token null with org_box_token "x"
        // gives true, and both null or empty gives false. org_box_manage_token is not consulted.
        return box_token != null && !box_token.isEmpty()
                || org_box_token != null && !org_box_token.isEmpty();
    }
}
