/*
 * Gson target for one project record from the API. Each @SerializedName maps a snake_case JSON key
 * onto a camelCase field, and unannotated fields read the key matching their own name. Only
 * address, teamIds and tagIds have setters, so every other field is filled by Gson alone and stays
 * null when its key is missing. Nothing here parses or checks values; dates, id lists and flags
 * are returned exactly as received.
 */
package com.syravik.gs.photoruction_android.rest.entity;

import com.google.gson.annotations.SerializedName;

public class ProjectEntity {

    /**
     * Numeric fields are Integer rather than int, so a missing or null key stays null instead of
     * becoming 0.
     */
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("company_id")
    private Integer companyId;
    /**
     * No annotation, so Gson binds this field to the JSON key "id" and the fields below to their
     * own names.
     */
    private Integer id;
    private String address;
    private String name;
    private String contractor;
    @SerializedName("construction_start")
    private String constructionStart;
    @SerializedName("construction_end")
    private String constructionEnd;
    @SerializedName("ordering_party")
    private String orderingParty;
    /**
     * Team and tag ids arrive as one string each, not as arrays, and are never split here.
     */
    @SerializedName("team_ids")
    private String teamIds;
    @SerializedName("tag_ids")
    private String tagIds;
    @SerializedName("create_user_id")
    private Integer createUserId;
    /**
     * Timestamps stay raw strings; any date parsing is left to callers.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    private Integer pricing;
    private Integer authority;
    private Integer entry;
    private Integer participation;
    private String construction;
    @SerializedName("org_id")
    private Integer orgId;
    @SerializedName("photo_seq")
    private Integer photoSeq;
    /**
     * The _flg, archive and share-blocked values are kept as Integer codes, unlike UserEntity,
     * which stores end_trial_flg as a String.
     */
    @SerializedName("end_trial_flg")
    private Integer endTrialFlag;
    /**
     * These three keys differ only in their org_ prefix and group/folder suffix, so keep each
     * annotation paired with its own field.
     */
    @SerializedName("org_dropbox_group_id")
    private String dropBoxOrgGroupId;
    @SerializedName("org_dropbox_folder_id")
    private String dropBoxOrgFolderId;
    @SerializedName("dropbox_folder_id")
    private String dropBoxFolderId;
    @SerializedName("archive_flg")
    private Integer archiveFlag;

    @SerializedName("is_share_blocked")
    private Integer isShareBlocked;

    /**
     * These setters let callers change the address and id lists after parsing.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContractor() {
        return contractor;
    }

    public String getConstructionStart() {
        return constructionStart;
    }

    public String getConstructionEnd() {
        return constructionEnd;
    }

    public String getOrderingParty() {
        return orderingParty;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getPricing() {
        return pricing;
    }

    public Integer getPhotoSeq() {
        return photoSeq;
    }

    public Integer getAuthority() {
        return authority;
    }

    public Integer getParticipation() {
        return participation;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public Integer getCreateUserId() {
        return createUserId;
    }

    public Integer getEntry() {
        return entry;
    }

    public String getConstruction() {
        return construction;
    }

    public Integer getOrgId() {
        return orgId;
    }

    /**
     * Getters return the boxed value, so unboxing a missing flag into an int throws
     * NullPointerException.
     */
    public Integer getArchiveFlag() {
        return archiveFlag;
    }

    public Integer getEndTrialFlag() {
        return endTrialFlag;
    }

    public Integer getIsShareBlocked() {
        return isShareBlocked;
    }

    public String getDropBoxFolderId() {
        return dropBoxFolderId;
    }

    public String getDropBoxOrgFolderId() {
        return dropBoxOrgFolderId;
    }

    public String getDropBoxOrgGroupId() {
        return dropBoxOrgGroupId;
    }
}
