/*
 * Stores one user's per-project camera and photo preferences as a Realm object keyed by
 * project_user_id, alongside separate user_id and project_id strings. Every member is a direct
 * accessor. The only logic is the constructor's default for defaultBlackboardType.
 */
package com.syravik.gs.photoruction_android.realm_model_class.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMUserSettings extends RealmObject {

    /**
     * This is the unique Realm key, a string assigned by the caller. Nothing here ties it to
     * user_id or project_id.
     */
    @PrimaryKey
    private String project_user_id;
    private String user_id;
    private String project_id;

    /**
     * Primitive fields start as false or 0 on a new object, while the boxed Boolean fields start
     * as null.
     */
    private boolean saveCameraRollPhoto;
    private boolean chachePicture;
    private int photoResolution;
    private int cam_blackboard_tab;
    private String cam_plan_id;
    private String photoInspector;
    /**
     * Boxed, so null means no choice has been stored yet. The getter returns it without a
     * fallback, and unboxing a null throws.
     */
    private Boolean allow_cellular_file_connection;
    /**
     * Plan history is stored as one string, and no parsing happens in this class.
     */
    private String plan_history;

    private String builder;

    private String photographer;

    // 撮影日のデフォルト表示
    private Boolean shootingDateShown;

    //写真の種類のデフォルト表示
    private int defaultBlackboardType;

    /**
     * Sets defaultBlackboardType to 1, so a freshly constructed settings object starts with that
     * type instead of the int default of 0. Every other field keeps its language default.
     */
    public RLMUserSettings() {
        defaultBlackboardType = 1;
    }

    public String getProject_user_id() {
        return project_user_id;}

    public void setProject_user_id(String project_user_id) {
        this.project_user_id = project_user_id;}


    public String getUser_id() {
        return user_id;}

    public void setUser_id(String user_id) {
        this.user_id = user_id;}


    public String getProject_id() {
        return project_id;}

    public void setProject_id(String project_id) {
        this.project_id = project_id;}


    public boolean isSaveCameraRollPhoto() {
        return saveCameraRollPhoto;}

    public void setSaveCameraRollPhoto(boolean saveCameraRollPhoto) {
        this.saveCameraRollPhoto = saveCameraRollPhoto;}


    public boolean isChachePicture() {
        return chachePicture;}

    public void setChachePicture(boolean chachePicture) {
        this.chachePicture = chachePicture;}


    public int getPhotoResolution() {
        return photoResolution;}

    public void setPhotoResolution(int photoResolution) {
        this.photoResolution = photoResolution;}


    public String getCam_plan_id() {
        return cam_plan_id;}

    public void setCam_plan_id(String cam_plan_id) {
        this.cam_plan_id = cam_plan_id;}


    public int getCam_blackboard_tab() {
        return cam_blackboard_tab;}

    public void setCam_blackboard_tab(int cam_blackboard_tab) {
        this.cam_blackboard_tab = cam_blackboard_tab;}


    public String getPhotoInspector() {
        return photoInspector;}

    public void setPhotoInspector(String photoInspector) {
        this.photoInspector = photoInspector;}


    public Boolean getAllowCellularFileConnection() {
        return allow_cellular_file_connection;}

    public void setAllowCellularFileConnection(Boolean allowCellularFileConnection) {
        allow_cellular_file_connection = allowCellularFileConnection;
    }

    public String getBuilder() {return builder;}

    public void setBuilder(String builder) {
        this.builder = builder;
    }

    public String getPhotographer() {
        return photographer;
    }

    public void setPhotographer(String photographer) {
        this.photographer = photographer;
    }

    /**
     * Returns the boxed value as stored, so it is null until set, and callers must handle null as
     * its own case.
     */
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

    public String getPlan_history() {return plan_history;}

    public void setPlan_history(String planHistory) {plan_history = planHistory;}
}
