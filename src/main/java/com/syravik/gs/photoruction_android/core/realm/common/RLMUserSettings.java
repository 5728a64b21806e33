/*
 * Holds one set of settings as a Realm record, found by the string primary key project_user_id,
 * with user_id and project_id also stored as separate fields. Every accessor reads or writes one
 * field with no checks, so any range rule for the int settings is left to callers.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMUserSettings extends RealmObject {
    /**
     * Realm keeps this key unique, so each project_user_id has at most one stored record;
     * copyToRealm with a key already in use fails, while copyToRealmOrUpdate replaces the stored
     * record.
     */
    @PrimaryKey
    private String project_user_id;

    private String user_id;
    private String project_id;
    /**
     * Primitive boolean and int fields read as false and 0 until set, so an unset option cannot be
     * told apart from one set to false or 0.
     */
    private boolean saveCameraRollPhoto;  // "don't Save Camera Roll Photo" or "Save Camera Roll Photo"
    private boolean chachePicture;
    private int photoResolution;
    private String cam_plan_id;
    private int cam_blackboard_tab;

    private String photoInspector;
    private String builder;
    private String photographer;
    /**
     * Boxed Boolean fields can hold null as well as true and false, so unboxing the getter result
     * into a boolean throws when the value was never set.
     */
    private Boolean shootingDateShown; // on, off
    private int defaultBlackboardType;
    private Boolean allow_cellular_file_connection;
    private String plan_history;

    /**
     * New instances start with defaultBlackboardType 1 instead of the int default 0; every other
     * field keeps its Java default.
     */
    public RLMUserSettings(){
        defaultBlackboardType = 1;
    }

    public String getProject_user_id() {
        return project_user_id;
    }

    public void setProject_user_id(String project_user_id) {
        this.project_user_id = project_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public boolean isSaveCameraRollPhoto() {
        return saveCameraRollPhoto;
    }

    public void setSaveCameraRollPhoto(boolean saveCameraRollPhoto) {
        this.saveCameraRollPhoto = saveCameraRollPhoto;
    }

    public boolean isChachePicture() {
        return chachePicture;
    }

    public void setChachePicture(boolean chachePicture) {
        this.chachePicture = chachePicture;
    }

    public int getPhotoResolution() {
        return photoResolution;
    }

    public void setPhotoResolution(int photoResolution) {
        this.photoResolution = photoResolution;
    }

    public String getCam_plan_id() {
        return cam_plan_id;
    }

    public void setCam_plan_id(String cam_plan_id) {
        this.cam_plan_id = cam_plan_id;
    }

    public int getCam_blackboard_tab() {
        return cam_blackboard_tab;
    }

    public void setCam_blackboard_tab(int cam_blackboard_tab) {
        this.cam_blackboard_tab = cam_blackboard_tab;
    }

    public String getPhotoInspector() {
        return photoInspector;
    }

    public void setPhotoInspector(String photoInspector) {
        this.photoInspector = photoInspector;
    }

    /**
     * Returns null if the setting was never written, so check before unboxing.
     */
    public Boolean getAllowCellularFileConnection() {
        return allow_cellular_file_connection;
    }

    public void setAllowCellularFileConnection(Boolean allow_cellular_file_connection) {
        this.allow_cellular_file_connection = allow_cellular_file_connection;
    }

    public String getBuilder() {
        return builder;
    }

    public void setBuilder(String builder) {
        this.builder = builder;
    }

    public String getPhotographer() {
        return photographer;
    }

    public void setPhotographer(String photographer) {
        this.photographer = photographer;
    }

    public Boolean getShootingDateShown() {
        return shootingDateShown;
    }

    public void setShootingDateShown(Boolean shootingDateShown) {
        this.shootingDateShown = shootingDateShown;
    }

    public int getDefaultBlackboardType() {
        return defaultBlackboardType;
    }

    public void setDefaultBlackboardType(int defaultBlackboardType) {
        this.defaultBlackboardType = defaultBlackboardType;
    }

    public String getPlan_history() {
        return plan_history;
    }

    public void setPlan_history(String plan_history) {
        this.plan_history = plan_history;
    }
}
