/*
 * Holds the account record as a Realm object that can also be filled from JSON by Gson.
 * @SerializedName maps server keys such as user_first_name or created_at onto differently named
 * fields, and unannotated fields use their own names as keys. Beyond plain accessors, two getters
 * derive values: getUserName joins the name fields, and getIsOptionWater turns null into false.
 * Timestamps, flags and tokens are kept as the raw strings received.
 */
package com.syravik.gs.photoruction_android.realm_model_class.common;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMUser extends RealmObject {
    /**
     * Boxed, so it may be null until set. Realm treats it as the unique key, so two records cannot
     * share one id.
     */
    @PrimaryKey
    private Integer id;
    /**
     * All team ids are kept in one string, and no splitting happens in this class.
     */
    private String team_ids;
    @SerializedName("user_first_name")
    private String user_firstName;
    @SerializedName("user_last_name")
    private String user_lastName;
    @SerializedName("user_first_name_kana")
    private String user_firstName_kana;
    @SerializedName("user_last_name_kana")
    private String user_lastName_kana;
    private Integer company_id;
    private String company_name;
    private String domain;
    /**
     * Both timestamps keep the server's string form, and no Date conversion happens here.
     */
    @SerializedName("created_at")
    private String create_datetime;
    @SerializedName("updated_at")
    private String update_datetime;
    private Integer org_id;
    private Integer org_auth;
    /**
     * These flags are strings rather than booleans, so any test on them depends on the exact text
     * stored.
     */
    private String is_project_blocked;
    private String end_trial_flg;
    /**
     * The token fields are stored exactly as received, each with a matching getter and setter.
     * Nothing here checks, refreshes or clears them.
     */
    @SerializedName("dropbox_token")
    private String dropboxToken;
    @SerializedName("org_dropbox_token")
    private String dropboxOrgToken;
    @SerializedName("org_dropbox_manage_token")
    private String dropboxOrgManageToken;
    private String box_token;
    private String org_box_token;
    private String org_box_manage_token;
    private String email;
    /**
     * The JSON key password is read into pass, and getPass and setPass expose it unchanged.
     */
    @SerializedName("password")
    private String pass;
    /**
     * The initialisers give a fresh instance false and 0. Both fields are boxed, so a later set to
     * null is still possible.
     */
    private Boolean is_option_water = false;
    private Integer force_logout_interval = 0;
    @SerializedName("pricing_plan")
    private String pricingPlan;

    /**
     * Realm requires a public no-argument constructor for its model classes.
     */
    public RLMUser() {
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
     * Joins the first and last name with one space, with no null handling. A null part becomes the
     * text "null", so first "Ken" with no last name gives "Ken null", and an object with neither
     * set gives "null null".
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
        return is_project_blocked;
    }

    public void setIsProjectBlocked(String is_project_blocked) {
        this.is_project_blocked = is_project_blocked;
    }

    public String getEndTrial_flg() {
        return end_trial_flg;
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
        return pricingPlan;
    }

    public void setPricingPlan(String pricingPlan) {
        this.pricingPlan = pricingPlan;
    }

    /**
     * Turns a stored null into false, so callers can unbox without a null check. For example,
     * after setIsOptionWater(null) this still returns false.
     */
    public Boolean getIsOptionWater() {
        return (is_option_water == null) ? false : is_option_water;
    }

    public void setIsOptionWater(Boolean is_option_water) {
        this.is_option_water = is_option_water;
    }

    /**
     * Unlike getIsOptionWater, this getter applies no null fallback. A null passed to
     * setForceLogoutInterval comes back as null, and unboxing it to int throws
     * NullPointerException.
     */
    public Integer getForceLogoutInterval() {
        return force_logout_interval;
    }

    public void setForceLogoutInterval(Integer forceLogoutInterval) {
        force_logout_interval = forceLogoutInterval;
    }
}
