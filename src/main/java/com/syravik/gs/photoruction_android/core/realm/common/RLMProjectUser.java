/*
 * Persists one project membership record as a Realm object keyed by a String id. Gson annotations
 * map several JSON keys onto differently named fields, for example id into project_id and
 * created_at into create_datetime. Most accessors store and return raw values, null included. Only
 * the delete-restriction and BIM getters and the two archive checks turn null into a definite
 * answer.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RLMProjectUser extends RealmObject {
    /**
     * This primary key is separate from project_id, so several rows may share one project id as
     * long as their project_user_id values differ.
     */
    @PrimaryKey
    private String project_user_id;

    /**
     * The JSON key id is read into this field rather than into the primary key, so deserializing
     * sets project_user_id only if the payload also carries that exact key.
     */
    @SerializedName(value = "id")
    private Integer project_id;
    private String org_box_folder_id;
    private String org_box_group_id;

    private Integer user_id;
    /**
     * These id collections are kept as single strings; this class stores and returns them
     * unparsed.
     */
    private String team_ids;
    private String tag_ids;
    private String address;
    private String project_name;
    private String contractor;
    private Integer company_id;

    /**
     * Authority and participation are raw Integers with no default, so either may be null.
     */
    private Integer authority;
    private Integer participation;

    private String construction_start;

    private String construction_end;

    private String ordering_party;

    private Integer create_user_id;

    /**
     * JSON updated_at lands in update_datetime.
     */
    @SerializedName(value = "updated_at")
    private String update_datetime;

    private Integer org_id;

    /**
     * This field has no SerializedName, so under Gson's default naming it is read only from a key
     * spelled loginDate. It is the only Date field, and Realm stores it natively.
     */
    private Date loginDate;


    private Integer photo_seq;
    private Integer pricing;
    private Integer entry;

    /**
     * The blank line below does not detach this annotation; JSON created_at still fills
     * create_datetime.
     */
    @SerializedName(value = "created_at")

    private String create_datetime;
    /**
     * String flag that isArchived and isNotArchived compare against "1".
     */
    private String archive_flg;
    private String dropbox_folder_id;
    private String org_dropbox_folder_id;
    private String org_dropbox_group_id;
    private String box_folder_id;
    private String box_group_id;
    private Integer is_share_blocked;
    private Integer is_external_app_blocked;
    /**
     * This is a boxed Boolean and may be null; getIs_delete_restricted reports null as false.
     */
    private Boolean is_delete_restricted;
    private String end_trial_flg;
    /**
     * JSON photo_label_template_id is stored under this camelCase name.
     */
    @SerializedName(value = "photo_label_template_id")
    private Integer photoInfoLabelId;
    private Integer blackboard_template_id;
    /**
     * The key matches the field name, so the mapping is unchanged under default naming, but it
     * stays fixed even if a field naming policy is configured.
     */
    @SerializedName("is_option_bim")
    private Integer is_option_bim;

    /**
     * Realm does not persist transient fields, and Gson's default settings skip them too, so with
     * defaults this holder is never filled. Because project_name has no annotation, a JSON name
     * key does not reach it either.
     */
    @SerializedName(value = "name")
    private transient Object nameKeyHolder;

    /**
     * Realm requires a public no-argument constructor to instantiate the model.
     */
    public RLMProjectUser() {

    }


    /**
     * Unlike the setters in RLMProjectCustomField, setters here store null as given, so callers
     * must handle null from most getters. On an object already managed by Realm, any setter must
     * run inside a write transaction.
     */
    public String getOrg_box_folder_id() {
        return org_box_folder_id;
    }


    public void setOrg_box_folder_id(String org_box_folder_id) {
        this.org_box_folder_id = org_box_folder_id;
    }

    public String getOrg_box_group_id() {
        return org_box_group_id;
    }

    public void setOrg_box_group_id(String org_box_group_id) {
        this.org_box_group_id = org_box_group_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTeam_ids() {
        return team_ids;
    }

    public void setTeam_ids(String team_ids) {
        this.team_ids = team_ids;
    }

    public String getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(String tag_ids) {
        this.tag_ids = tag_ids;
    }

    public String getProjectUserId() {
        return this.project_user_id;
    }

    /**
     * Realm rejects a change to the primary key of an object already in a Realm, so set this
     * before the object is copied in.
     */
    public void setProjectUserId(String project_user_id) {
        this.project_user_id = project_user_id;
    }

    public Integer getProjectId() {
        return this.project_id;
    }

    /**
     * This is the value read from the JSON key id, not the row key.
     */
    public void setProjectId(Integer project_id) {
        this.project_id = project_id;
    }

    public String getProjectName() {
        return this.project_name;
    }

    public void setProjectName(String project_name) {
        this.project_name = project_name;
    }

    public Integer getCompanyId() {
        return this.company_id;
    }

    public void setCompanyId(Integer companyId) {
        this.company_id = companyId;
    }

    public String getContractor() {
        return this.contractor;
    }

    public void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public String getConstructionStart() { return this.construction_start; }

    public void setConstructionStart(String constructionStart) {
        this.construction_start = constructionStart;
    }

    public String getConstructionEnd() {
        return this.construction_end;
    }

    public void setConstructionEnd(String constructionEnd) {
        this.construction_end = constructionEnd;
    }

    public String getOrderingParty() {
        return this.ordering_party;
    }

    public void setOrderingParty(String orderingParty) {
        this.ordering_party = orderingParty;
    }

    public Integer getPhotoSeq() {
        return this.photo_seq;
    }

    public void setPhotoSeq(Integer photoSeq) {
        this.photo_seq = photoSeq;
    }

    public Integer getPricing() {
        return this.pricing;
    }

    public void setPricing(Integer pricing) {
        this.pricing = pricing;
    }

    public Integer getEntry() {
        return this.entry;
    }

    public void setEntry(Integer entry) {
        this.entry = entry;
    }

    public String getCreateDatetime() {
        return this.create_datetime;
    }

    public void setCreateDatetime(String create_datetime) {
        this.create_datetime = create_datetime;
    }

    public String getUpdateDatetime() {
        return this.update_datetime;
    }

    public void setUpdateDatetime(String update_datetime) {
        this.update_datetime = update_datetime;
    }

    /**
     * user_id is an Integer here, while the custom field classes hold user_id as a String.
     */
    public Integer getUserId() { return this.user_id; }

    public void setUserId(Integer userId) {
        this.user_id = userId;
    }

    public Integer getAuthority() {
        return this.authority;
    }

    public void setAuthority(Integer authority) {
        this.authority = authority;
    }

    public Integer getParticipation() {
        return this.participation;
    }

    public void setParticipation(Integer participation) {
        this.participation = participation;
    }

    public Date getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(Date loginDate) {
        this.loginDate = loginDate;
    }

    public Integer getCreateUserId() {
        return create_user_id;
    }

    public void setCreateUserId(Integer create_user_id) {
        this.create_user_id = create_user_id;
    }

    public Integer getOrgId() {
        return org_id;
    }

    public void setOrgId(Integer org_id) {
        this.org_id = org_id;
    }

    /**
     * Returns the raw flag, possibly null; the archive checks below interpret it.
     */
    public String getArchiveFlg() { return this.archive_flg; }

    public void setArchiveFlg(String archive_flg) { this.archive_flg = archive_flg; }

    public String getEndTrialFlg() { return this.end_trial_flg; }

    public void setEndTrialFlg(String end_trial_flg) { this.end_trial_flg = end_trial_flg; }

    /**
     * The blocking flags are returned as stored Integers, with no null default applied.
     */
    public Integer getIsShareBlocked() {
        return is_share_blocked;
    }

    public void setIsShareBlocked(Integer is_share_blocked) {
        this.is_share_blocked = is_share_blocked;
    }

    public Integer getIsExternalAppBlocked() { return this.is_external_app_blocked; }

    public void setIsExternalAppBlocked(Integer is_external_app_blocked) { this.is_external_app_blocked = is_external_app_blocked; }

    /**
     * The cloud folder and group ids are passed through untouched, null included.
     */
    public String getDropBoxFolderId() {
        return this.dropbox_folder_id;
    }

    public void setDropBoxFolderId(String dropbox_folder_id) { this.dropbox_folder_id = dropbox_folder_id; }

    public String getOrgDropBoxFolderId() {
        return this.org_dropbox_folder_id;
    }

    public void setOrgDropBoxFolderId(String org_dropbox_folder_id) { this.org_dropbox_folder_id = org_dropbox_folder_id; }

    public String getOrgDropBoxGroupId() {
        return this.org_dropbox_group_id;
    }

    public void setOrgDropBoxGroupId(String org_dropbox_group_id) { this.org_dropbox_group_id = org_dropbox_group_id; }

    public String getBox_folder_id() {
        return box_folder_id;
    }

    public void setBox_folder_id(String box_folder_id) {
        this.box_folder_id = box_folder_id;
    }

    public String getBox_group_id() {
        return box_group_id;
    }

    public void setBox_group_id(String box_group_id) {
        this.box_group_id = box_group_id;
    }

    /**
     * A null field yields false and a stored true yields true. The setter still accepts null, so
     * the field itself can stay null.
     */
    public Boolean getIs_delete_restricted() {
        if (is_delete_restricted != null) {
            return  this.is_delete_restricted;
        }
        return false;
    }

    public void setIs_delete_restricted(Boolean is_delete_restricted) {
        this.is_delete_restricted = is_delete_restricted;
    }

    // "1" marks an archived project
    public boolean isArchived(){
        // The null test comes first to avoid calling equals on null. Null gives false, "1" gives
        // true, and "0" or any other string gives false.
        return this.archive_flg != null && this.archive_flg.equals("1");
    }

    /**
     * This is the exact negation of isArchived for every value: null gives true, "1" gives false,
     * and any other string gives true.
     */
    public boolean isNotArchived(){
        return this.archive_flg == null || !this.archive_flg.equals("1");
    }

    public Integer getIs_option_bim() {
        // Null is reported as 0 so callers can compare it as a number, while the stored field
        // stays null.
        if (is_option_bim == null) return 0;
        return is_option_bim;
    }

    public void setIs_option_bim(Integer is_option_bim) {
        this.is_option_bim = is_option_bim;
    }

    /**
     * These template ids carry no default and return null when unset.
     */
    public Integer getPhotoInfoLabelId() {
        return photoInfoLabelId;
    }

    public void setPhotoInfoLabelId(Integer photoInfoLabelId) {
        this.photoInfoLabelId = photoInfoLabelId;
    }

    public Integer getBlackboard_template_id() {
        return blackboard_template_id;
    }

    public void setBlackboard_template_id(Integer blackboard_template_id) {
        this.blackboard_template_id = blackboard_template_id;
    }

}
