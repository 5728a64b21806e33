/*
 * Realm accessor pairs for a user's membership in a project. The record holds project details such
 * as name, parties, address and construction dates, access and plan settings, folder and group id
 * strings for outside storage, and a login time. Realm pairs each getter and setter by field name,
 * so both must change together. Most numeric fields are boxed Integer and the one flag-like field
 * typed Boolean is boxed too, so each of these may be null and unboxing a null one throws.
 */
package io.realm;

import java.util.Date;

public interface RLMProjectUserRealmProxyInterface {

    /**
     * user_id and project_id are Integer here, though most other records in this package hold them
     * as strings.
     */
    public Integer realmGet$user_id();
    public Integer realmGet$project_id();
    public String realmGet$project_name();
    public Integer realmGet$org_id();
    public String realmGet$tag_ids();
    public String realmGet$team_ids();
    public Integer realmGet$authority();
    /**
     * The creation and update times and the construction dates are strings, so nothing here parses
     * them.
     */
    public String realmGet$create_datetime();
    public String realmGet$update_datetime();
    public Integer realmGet$create_user_id();
    /**
     * project_user_id is a String, unlike the Integer user_id and project_id.
     */
    public String realmGet$project_user_id();
    public String realmGet$ordering_party();
    public String realmGet$contractor();
    public String realmGet$address();
    public String realmGet$construction_start();
    public String realmGet$construction_end();
    public Integer realmGet$pricing();
    public Integer realmGet$participation();
    public Integer realmGet$entry();
    public Integer realmGet$company_id();
    /**
     * The storage group and folder ids are all strings, each set through its own accessor.
     */
    public String realmGet$box_group_id();
    public String realmGet$box_folder_id();
    public String realmGet$dropbox_folder_id();
    public String realmGet$org_box_group_id();
    public String realmGet$org_box_folder_id();
    public String realmGet$org_dropbox_group_id();
    public String realmGet$org_dropbox_folder_id();
    public Integer realmGet$photo_seq();
    public Integer realmGet$photoInfoLabelId();
    /**
     * is_share_blocked and is_option_bim are Integer, not Boolean, so they can hold any integer or
     * null.
     */
    public Integer realmGet$is_share_blocked();
    /**
     * archive_flg and end_trial_flg are strings, so their values are text rather than true or
     * false.
     */
    public String realmGet$archive_flg();
    /**
     * is_delete_restricted is a boxed Boolean, so it has three states: true, false and null.
     */
    public Boolean realmGet$is_delete_restricted();
    public Integer realmGet$blackboard_template_id();
    public String realmGet$end_trial_flg();
    public Integer realmGet$is_option_bim();
    /**
     * loginDate is the only java.util.Date field in this record. Every other time value is a
     * string.
     */
    public Date realmGet$loginDate();


    public void realmSet$user_id(Integer user_id);
    public void realmSet$project_id(Integer project_id);
    public void realmSet$project_name(String project_name);
    public void realmSet$org_id(Integer org_id);
    public void realmSet$tag_ids(String tag_ids);
    public void realmSet$team_ids(String team_ids);
    public void realmSet$authority(Integer authority);
    public void realmSet$create_datetime(String create_datetime);
    public void realmSet$update_datetime(String update_datetime);
    public void realmSet$create_user_id(Integer create_user_id);
    public void realmSet$project_user_id(String project_user_id);
    public void realmSet$ordering_party(String ordering_party);
    public void realmSet$contractor(String contractor);
    public void realmSet$address(String address);
    public void realmSet$construction_start(String construction_start);
    public void realmSet$construction_end(String construction_end);
    public void realmSet$pricing(Integer pricing);
    public void realmSet$participation(Integer participation);
    public void realmSet$entry(Integer entry);
    public void realmSet$company_id(Integer company_id);
    public void realmSet$box_group_id(String box_group_id);
    public void realmSet$box_folder_id(String box_folder_id);
    public void realmSet$dropbox_folder_id(String dropbox_folder_id);
    public void realmSet$org_box_group_id(String org_box_group_id);
    public void realmSet$org_box_folder_id(String org_box_folder_id);
    public void realmSet$org_dropbox_group_id(String org_dropbox_group_id);
    public void realmSet$org_dropbox_folder_id(String org_dropbox_folder_id);
    public void realmSet$photo_seq(Integer photo_seq);
    public void realmSet$photoInfoLabelId(Integer photoInfoLabelId);
    public void realmSet$is_share_blocked(Integer is_share_blocked);
    public void realmSet$archive_flg(String archive_flg);
    public void realmSet$is_delete_restricted(Boolean is_delete_restricted);
    public void realmSet$blackboard_template_id(Integer blackboard_template_id);
    public void realmSet$end_trial_flg(String end_trial_flg);
    public void realmSet$is_option_bim(Integer is_option_bim);
    public void realmSet$loginDate(Date loginDate);
}
