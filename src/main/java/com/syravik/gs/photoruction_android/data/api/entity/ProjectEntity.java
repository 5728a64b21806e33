/*
 * Maps one project JSON object onto fields for Gson, most of them through explicit snake_case key
 * names, and marks every field nullable because any key may be absent. Values are kept as
 * received: dates and id lists stay strings, and flags stay integers. Only address, team ids and
 * tag ids can be changed after parsing.
 */
package com.syravik.gs.photoruction_android.data.api.entity;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Keep stops the shrinker from removing or renaming this class and its members, which Gson needs
 * because it matches JSON keys to field names by reflection.
 */
@Keep
public class ProjectEntity {
    @SerializedName("address")
    @Nullable
    private String address;

    /**
     * Team ids arrive as one string and are stored unchanged.
     */
    @SerializedName("team_ids")
    @Nullable
    private String teamIds;

    @SerializedName("tag_ids")
    @Nullable
    private String tagIds;

    @SerializedName("user_id")
    @Nullable
    private Integer userId;

    /**
     * Fields without SerializedName, such as id, name, contractor, pricing, authority,
     * participation, entry and construction, are matched by their Java names.
     */
    @Nullable
    private Integer id;

    @Nullable
    private String name;

    @Nullable
    private String contractor;

    /**
     * Start and end dates are raw strings; no date parsing happens in this class.
     */
    @SerializedName("construction_start")
    @Nullable
    private String constructionStart;

    @SerializedName("construction_end")
    @Nullable
    private String constructionEnd;

    @SerializedName("ordering_party")
    @Nullable
    private String orderingParty;

    /**
     * created_at and updated_at are kept as strings in whatever format the server sends.
     */
    @SerializedName("created_at")
    @Nullable
    private String createdAt;

    @SerializedName("updated_at")
    @Nullable
    private String updatedAt;

    @Nullable
    private Integer pricing;

    /**
     * photo_seq is stored as received; nothing here increments it.
     */
    @SerializedName("photo_seq")
    @Nullable
    private Integer photoSeq;

    @Nullable
    private Integer authority;

    @Nullable
    private Integer participation;

    @SerializedName("company_id")
    @Nullable
    private Integer companyId;

    @SerializedName("create_user_id")
    @Nullable
    private Integer createUserId;

    @Nullable
    private Integer entry;

    @Nullable
    private String construction;

    @SerializedName("org_id")
    @Nullable
    private Integer orgId;

    /**
     * Flags are read as Integer wrappers, so an absent key gives null rather than 0.
     */
    @SerializedName("archive_flg")
    @Nullable
    private Integer archiveFlag;

    @SerializedName("end_trial_flg")
    @Nullable
    private Integer endTrialFlag;

    /**
     * Share and external app block states are integers here, so compare them numerically rather
     * than as booleans.
     */
    @SerializedName("is_share_blocked")
    @Nullable
    private Integer isShareBlocked;

    @SerializedName("is_external_app_blocked")
    @Nullable
    private Integer isExternalAppBlocked;

    /**
     * Dropbox folder and group ids are kept as strings.
     */
    @SerializedName("dropbox_folder_id")
    @Nullable
    private String dropBoxFolderId;

    @SerializedName("org_dropbox_folder_id")
    @Nullable
    private String dropBoxOrgFolderId;

    @SerializedName("org_dropbox_group_id")
    @Nullable
    private String dropBoxOrgGroupId;


    @Nullable
    public String getAddress() {
        return address;
    }

    /**
     * Address, team ids and tag ids are the only fields that can change after Gson fills the
     * object.
     */
    public void setAddress(@Nullable String address) {
        this.address = address;
    }

    @Nullable
    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(@Nullable String teamIds) {
        this.teamIds = teamIds;
    }

    @Nullable
    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(@Nullable String tagIds) {
        this.tagIds = tagIds;
    }

    /**
     * Getters return the parsed value, or null when the key was absent or null in the JSON.
     */
    @Nullable
    public Integer getUserId() {
        return userId;
    }

    @Nullable
    public Integer getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getContractor() {
        return contractor;
    }

    @Nullable
    public String getConstructionStart() {
        return constructionStart;
    }

    @Nullable
    public String getConstructionEnd() {
        return constructionEnd;
    }

    @Nullable
    public String getOrderingParty() {
        return orderingParty;
    }

    @Nullable
    public String getCreatedAt() {
        return createdAt;
    }

    @Nullable
    public String getUpdatedAt() {
        return updatedAt;
    }

    @Nullable
    public Integer getPricing() {
        return pricing;
    }

    @Nullable
    public Integer getPhotoSeq() {
        return photoSeq;
    }

    @Nullable
    public Integer getAuthority() {
        return authority;
    }

    @Nullable
    public Integer getParticipation() {
        return participation;
    }

    @Nullable
    public Integer getCompanyId() {
        return companyId;
    }

    @Nullable
    public Integer getCreateUserId() {
        return createUserId;
    }

    @Nullable
    public Integer getEntry() {
        return entry;
    }

    @Nullable
    public String getConstruction() {
        return construction;
    }

    @Nullable
    public Integer getOrgId() {
        return orgId;
    }

    @Nullable
    public Integer getArchiveFlag() {
        return archiveFlag;
    }

    @Nullable
    public Integer getEndTrialFlag() {
        return endTrialFlag;
    }

    @Nullable
    public Integer getIsShareBlocked() {
        return isShareBlocked;
    }

    @Nullable
    public Integer getIsExternalAppBlocked() {
        return isExternalAppBlocked;
    }

    @Nullable
    public String getDropBoxFolderId() {
        return dropBoxFolderId;
    }

    @Nullable
    public String getDropBoxOrgFolderId() {
        return dropBoxOrgFolderId;
    }

    @Nullable
    public String getDropBoxOrgGroupId() {
        return dropBoxOrgGroupId;
    }
}
