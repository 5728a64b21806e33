/*
 * Realm-stored link between a user and a project, keyed by the string project_user_id. It carries
 * project details, organisation, folder and group ids, numeric settings and flags. Gson's
 * SerializedName maps the server keys id, name, created_at and updated_at onto project_id,
 * project_name, create_datetime and update_datetime. Setters store their argument unchanged, nulls
 * included. Only getIs_delete_restricted, getIs_option_bim and isArchived substitute a value when
 * the field is null. On a managed instance, Realm requires setters to run inside a write
 * transaction.
 */
package com.syravik.gs.photoruction_android.realm_model_class.common;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * ORM class(for ProjectUser table) to save the project information in local DB.
 */
public class RLMProjectUser extends RealmObject {

	private String address;
	
	/**
	 * Kept as a string rather than a Boolean, and isArchived decides how its text is read.
	 */
	private String archive_flg;
	
	private Integer authority;
	
	private Integer blackboard_template_id;
	
	private String box_folder_id;
	
	private String box_group_id;
	
	private Integer company_id;
	
	private String construction_end;
	
	private String construction_start;
	
	private String contractor;
	
	@SerializedName ("created_at")
	private String create_datetime;
	
	private Integer create_user_id;
	
	private String dropbox_folder_id;
	
	private String end_trial_flg;
	
	private Integer entry;
	
	/**
	 * This flag is a Boolean, while is_share_blocked and is_option_bim are Integers, so callers
	 * must test each one differently.
	 */
	private Boolean is_delete_restricted;
	
	/**
	 * The annotation names the same key as the field, so Gson reads is_option_bim either way.
	 */
	@SerializedName ("is_option_bim")
	private Integer is_option_bim;
	
	private Integer is_share_blocked;
	
	/**
	 * This is the only Date field and the only camelCase field without a mapping, so Gson would
	 * look for a JSON key named loginDate.
	 */
	private Date loginDate;
	
	private String ordering_party;
	
	private String org_box_folder_id;
	
	private String org_box_group_id;
	
	private String org_dropbox_folder_id;
	
	private String org_dropbox_group_id;
	
	private Integer org_id;
	
	private Integer participation;
	
	/**
	 * Filled from the JSON key photo_label_template_id.
	 */
	@SerializedName ("photo_label_template_id")
	private Integer photoInfoLabelId;
	
	private Integer photo_seq;
	
	private Integer pricing;
	
	/**
	 * The server's id becomes the project id, not this row's key, and many rows can share one
	 * project_id.
	 */
	@SerializedName ("id")
	private Integer project_id;
	
	@SerializedName ("name")
	private String project_name;

	/**
	 * Primary key whose setter stores the argument as given, with no null default, unlike the id
	 * setters of the custom field classes.
	 */
	@PrimaryKey
	private String project_user_id;
	
	/**
	 * Tag and team ids are each kept as a single string, not as a Realm list.
	 */
	private String tag_ids;
	
	private String team_ids;
	
	@SerializedName ("updated_at")
	private String update_datetime;
	
	private Integer user_id;
	
	
    public RLMProjectUser() {
    	super();
    }
    
	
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
        return project_user_id;
    }
 
    public void setProjectUserId(String project_user_id) {
    	this.project_user_id = project_user_id;
    }
    
    public Integer getProjectId() {
        return project_id;
    }
 
    /**
     * Changes only the server project id, and the row stays identified by project_user_id.
     */
    public void setProjectId(Integer id) {
    	this.project_id = id;
    }
    
    public String getProjectName() {
        return project_name;
    }
 
    public void setProjectName(String name) {
    	this.project_name = name;
    }
    
    public Integer getCompanyId() {
        return company_id;
    }
 
    public void setCompanyId(Integer id) {
    	this.company_id = id;
    }
    
    public String getContractor() {
        return contractor;
    }
 
    public void setContractor(String contractor) {
    	this.contractor = contractor;
    }
    
    public String getConstructionStart() {
        return construction_start;
    }
 
    public void setConstructionStart(String construction_start) {
    	this.construction_start = construction_start;
    }
    
    public String getConstructionEnd() {
        return construction_end;
    }
 
    public void setConstructionEnd(String construction_end) {
    	this.construction_end = construction_end;
    }
    
    public String getOrderingParty() {
        return ordering_party;
    }
 
    public void setOrderingParty(String ordering_party) {
    	this.ordering_party = ordering_party;
    }
    
    public Integer getPhotoSeq() {
        return photo_seq;
    }
 
    public void setPhotoSeq(Integer photo_seq) {
    	this.photo_seq = photo_seq;
    }
    
    public Integer getPricing() {
        return pricing;
    }
 
    public void setPricing(Integer pricing) {
    	this.pricing = pricing;
    }
    
    public Integer getEntry() {
        return entry;
    }
 
    public void setEntry(Integer entry) {
    	this.entry = entry;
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
    
    public Integer getUserId() {
        return user_id;
    }
 
    public void setUserId(Integer user_id) {
    	this.user_id = user_id;
    }
    
    public Integer getAuthority() {
        return authority;
    }
 
    public void setAuthority(Integer authority) {
    	this.authority = authority;
    }
    
    public Integer getParticipation() {
        return participation;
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
 
    public void setOrgId(Integer id) {
    	this.org_id = id;
    }
    
    public String getArchiveFlg() {
        return archive_flg;
    }
 
    public void setArchiveFlg(String flg) {
    	this.archive_flg = flg;
    }
    
    public String getEndTrialFlg() {
        return end_trial_flg;
    }
 
    public void setEndTrialFlg(String flg) {
    	this.end_trial_flg = flg;
    }
    
    /**
     * Returned as stored, so a null reaches the caller, and unboxing it to int would throw.
     */
    public Integer getIsShareBlocked() {
        return is_share_blocked;
    }
 
    public void setIsShareBlocked(Integer is_share_blocked) {
        this.is_share_blocked = is_share_blocked;
    }
    
    public String getDropBoxFolderId() {
        return dropbox_folder_id;
    }
 
    public void setDropBoxFolderId(String folder_id) {
    	this.dropbox_folder_id = folder_id;
    }
    
    public String getOrgDropBoxFolderId() {
        return org_dropbox_folder_id;
    }
 
    public void setOrgDropBoxFolderId(String folder_id) {
    	this.org_dropbox_folder_id = folder_id;
    }
    
    public String getOrgDropBoxGroupId() {
        return org_dropbox_group_id;
    }
 
    public void setOrgDropBoxGroupId(String group_id) {
    	this.org_dropbox_group_id = group_id;
    }
    
    public String getBox_folder_id() {
        return box_folder_id;
    }
 
    public void setBox_folder_id(String folder_id) {
    	this.box_folder_id = folder_id;
    }
    
    public String getBox_group_id() {
        return box_group_id;
    }
 
    public void setBox_group_id(String group_id) {
    	this.box_group_id = group_id;
    }
    
    
    /**
     * Returns false when the flag was never set or was set to null, so callers always get a
     * non-null Boolean.
     */
    public Boolean getIs_delete_restricted() {
    	return is_delete_restricted != null ? is_delete_restricted : false; 
    }

    public void setIs_delete_restricted(Boolean isDeleteRestricted) {
    	this.is_delete_restricted = isDeleteRestricted;
    }

	/**
	 * True only for the exact string "1": null, "0", "true" and " 1" all give false.
	 */
	public boolean isArchived() {
		return archive_flg != null && archive_flg.equals("1");
	}
	
	/**
	 * Reads null as 0, so a caller comparing the result with an int never unboxes a null.
	 */
	public Integer getIs_option_bim() {
		return is_option_bim == null ? 0 : is_option_bim;
	}

	public void setIs_option_bim(Integer isOptionBim) {
		this.is_option_bim = isOptionBim;
	}
	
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
