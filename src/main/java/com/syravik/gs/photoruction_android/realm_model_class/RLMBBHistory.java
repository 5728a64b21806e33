/*
 * Defines a Realm-persisted record of one entry per id, linking a user and project to an integer
 * type and a set of text-valued fields for position, photo metadata, construction details and
 * reference diagrams. Callers fill it through the setters, Realm stores each field as a column,
 * and the getters read the values back. No field is validated or converted here; every value is
 * stored as given, including null.
 */
package com.syravik.gs.photoruction_android.realm_model_class;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject lets Realm manage instances: on a managed copy, getters read from and
 * setters write to the open Realm on the thread that owns it.
 */
public class RLMBBHistory extends RealmObject {


    /**
     * Realm enforces uniqueness on this key, so inserting a second object with an existing id
     * fails unless an update-style insert replaces the stored row.
     */
    @PrimaryKey
    private String id;

    private String user_id;

    private String project_id;

    /**
     * The boxed Integer allows null, so callers that unbox this into an int must check for null
     * first or risk a NullPointerException.
     */
    private Integer type;

    /**
     * This and the following coordinate-like values are kept as strings, so any numeric use needs
     * parsing by the caller, and empty or malformed text is stored unchanged.
     */
    private String pp_value;

    private String floor_value;

    private String x_value;

    private String y_value;

    private String kt_value;

    private String kc_value;

    private String ks_value;

    private String koujiValue;

    private String photoTitle;

    private String photoType;

    private String majorPhotoCategory;

    private String spareConstructionTypeClassification;

    private String explanationTextByContractor;

    private String contractor;

    private String participant;

    private String constructionName;

    private String referenceDiagramTitle;

    private String referenceDiagramFileName;

    private String spareAdditionalInformation;

    private String layout;

    private String ref_name;

    /**
     * Each getter returns the stored reference directly; on a managed instance it reads the
     * current database value rather than a cached copy.
     */
    public String getId() {
        return id;
    }
    /**
     * Realm does not allow the primary key of an already managed object to change, so set the id
     * before the object is first stored.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return user_id;
    }
    /**
     * On a managed instance, this and every other setter must run inside a write transaction, or
     * Realm throws.
     */
    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public String getProjectId() {
        return project_id;
    }
    public void setProjectId(String project_id) {
        this.project_id = project_id;
    }

    public Integer getType() {
        return type;
    }
    public void setType(Integer type) {
        this.type = type;
    }

    public String getPpValue() {
        return pp_value;
    }
    public void setPpValue(String pp_value) {
        this.pp_value = pp_value;
    }

    public String getFloorValue() {
        return floor_value;
    }
    public void setFloorValue(String floor_value) {
        this.floor_value = floor_value;
    }

    /**
     * The accessor names use a lowercase x and y after get/set, so callers must match that exact
     * spelling.
     */
    public String getxValue() {
        return x_value;
    }
    public void setxValue(String x_value) {
        this.x_value = x_value;
    }

    public String getyValue() {
        return y_value;
    }
    public void setyValue(String y_value) {
        this.y_value = y_value;
    }

    public String getKtValue() {
        return kt_value;
    }
    public void setKtValue(String kt_value) {
        this.kt_value = kt_value;
    }

    public String getKcValue() {
        return kc_value;
    }
    public void setKcValue(String kc_value) {
        this.kc_value = kc_value;
    }

    public String getKsValue() {
        return ks_value;
    }
    public void setKsValue(String ks_value) {
        this.ks_value = ks_value;
    }

    public String getKoujiValue() {
        return koujiValue;
    }
    public void setKoujiValue(String koujiValue) {
        this.koujiValue = koujiValue;
    }

    public String getPhotoTitle() {
        return photoTitle;
    }
    public void setPhotoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
    }

    public String getPhotoType() {
        return photoType;
    }
    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public String getMajorPhotoCategory() {
        return majorPhotoCategory;
    }
    public void setMajorPhotoCategory(String majorPhotoCategory) {
        this.majorPhotoCategory = majorPhotoCategory;
    }

    public String getSpareConstructionTypeClassification() {
        return spareConstructionTypeClassification;
    }
    public void setSpareConstructionTypeClassification(String spareConstructionTypeClassification) {
        this.spareConstructionTypeClassification = spareConstructionTypeClassification;
    }

    public String getExplanationTextByContractor() {
        return explanationTextByContractor;
    }
    public void setExplanationTextByContractor(String explanationTextByContractor) {
        this.explanationTextByContractor = explanationTextByContractor;
    }

    public String getContractor() {
        return contractor;
    }
    public void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public String getParticipant() {
        return participant;
    }
    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public String getConstructionName() {
        return constructionName;
    }
    public void setConstructionName(String constructionName) {
        this.constructionName = constructionName;
    }

    public String getReferenceDiagramTitle() {
        return referenceDiagramTitle;
    }
    public void setReferenceDiagramTitle(String referenceDiagramTitle) {
        this.referenceDiagramTitle = referenceDiagramTitle;
    }

    public String getReferenceDiagramFileName() {
        return referenceDiagramFileName;
    }
    public void setReferenceDiagramFileName(String referenceDiagramFileName) {
        this.referenceDiagramFileName = referenceDiagramFileName;
    }

    public String getSpareAdditionalInformation() {
        return spareAdditionalInformation;
    }
    public void setSpareAdditionalInformation(String spareAdditionalInformation) {
        this.spareAdditionalInformation = spareAdditionalInformation;
    }

    public String getLayout() {
        return layout;
    }
    /**
     * The layout text is stored as is, with no check that it matches any known layout value.
     */
    public void setLayout(String layout) {
        this.layout = layout;
    }
}
