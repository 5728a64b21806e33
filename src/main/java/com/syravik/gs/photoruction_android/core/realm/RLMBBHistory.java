/*
 * Stores one history record as a Realm object: ids for the record, project and user, an integer
 * type, a set of value strings, construction and photo text fields, and a layout string. Each
 * public getter and setter goes through a matching realmGet$ or realmSet$ accessor rather than
 * touching the field. That way the same calls work on a plain unmanaged instance, where the
 * accessors below read and write the Java fields, and on a Realm-managed proxy subclass, whose
 * overrides read and write the database row instead.
 */
package com.syravik.gs.photoruction_android.core.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the generated proxy interface declares a realmGet$/realmSet$ pair for every
 * persisted field; the proxy class from Realm's annotation processor extends this class and
 * overrides each pair.
 */
public class RLMBBHistory extends RealmObject implements com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface {

    /**
     * Realm keeps this key unique within the table: copyToRealm throws for a second object with
     * the same id, while copyToRealmOrUpdate replaces the stored row. A String primary key may be
     * null, but only for one object.
     */
    @PrimaryKey
    private String id;
    /**
     * Realm column names follow the Java field names, so queries must use project_id, user_id and
     * the other snake_case names here, not getter-style names such as projectId.
     */
    private String project_id;
    private String user_id;
    /**
     * Boxed Integer makes the column nullable; getType can return null, and unboxing that into an
     * int throws NullPointerException.
     */
    private Integer type;
    /**
     * Adding, removing or renaming any field here changes the Realm schema, and opening an
     * existing database file then needs a migration or Realm throws a migration-required
     * exception.
     */
    private String pp_value;
    private String floor_value;
    private String x_value;
    private String y_value;
    private String kt_value;
    private String kc_value;
    private String ks_value;
    private String ref_name;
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
    /**
     * Primitive boolean makes the column required; a record stored without calling
     * setEditedConstructionName holds false.
     */
    private boolean isEditedConstructionName;

    /**
     * Realm creates managed instances through its proxy subclass, and injectObjectContext binds
     * that instance to its Realm and row before any accessor runs. For an object made with new
     * RLMBBHistory() the check fails and the object stays unmanaged.
     */
    public RLMBBHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Calling the accessor rather than returning id directly is what lets a managed proxy return
     * the stored value. On a managed object, every call must run on the thread that owns its
     * Realm, and setters must run inside a write transaction, or Realm throws
     * IllegalStateException.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUserId() {
        return realmGet$user_id();
    }

    public void setUserId(String userId) {
        realmSet$user_id(userId);
    }

    public String getProjectId() {
        return realmGet$project_id();
    }

    public void setProjectId(String projectId) {
        realmSet$project_id(projectId);
    }

    public Integer getType() {
        return realmGet$type();
    }

    public void setType(Integer type) {
        realmSet$type(type);
    }

    public String getPpValue() {
        return realmGet$pp_value();
    }

    public void setPpValue(String ppValue) {
        realmSet$pp_value(ppValue);
    }

    public String getFloorValue() {
        return realmGet$floor_value();
    }

    public void setFloorValue(String floorValue) {
        realmSet$floor_value(floorValue);
    }

    public String getxValue() {
        return realmGet$x_value();
    }

    /**
     * getxValue and getyValue hand the strings through unchanged; nothing here parses them as
     * numbers.
     */
    public void setxValue(String xValue) {
        realmSet$x_value(xValue);
    }

    public String getyValue() {
        return realmGet$y_value();
    }

    public void setyValue(String yValue) {
        realmSet$y_value(yValue);
    }

    public String getKtValue() {
        return realmGet$kt_value();
    }

    public void setKtValue(String ktValue) {
        realmSet$kt_value(ktValue);
    }

    public String getKcValue() {
        return realmGet$kc_value();
    }

    public void setKcValue(String kcValue) {
        realmSet$kc_value(kcValue);
    }

    public String getKsValue() {
        return realmGet$ks_value();
    }

    public void setKsValue(String ksValue) {
        realmSet$ks_value(ksValue);
    }

    public String getKoujiValue() {
        return realmGet$koujiValue();
    }

    public void setKoujiValue(String koujiValue) {
        realmSet$koujiValue(koujiValue);
    }

    public String getPhotoTitle() {
        return realmGet$photoTitle();
    }
    public void setPhotoTitle(String title) {
        realmSet$photoTitle(title);
    }

    public String getPhotoType() {
        return realmGet$photoType();
    }
    public void setPhotoType(String title) {
        realmSet$photoType(title);
    }

    public String getMajorPhotoCategory() {
        return realmGet$majorPhotoCategory();
    }
    public void setMajorPhotoCategory(String title) {
        realmSet$majorPhotoCategory(title);
    }

    public String getSpareConstructionTypeClassification() {
        return realmGet$spareConstructionTypeClassification();
    }
    public void setSpareConstructionTypeClassification(String title) {
        realmSet$spareConstructionTypeClassification(title);
    }

    public String getExplanationTextByContractor() {
        return realmGet$explanationTextByContractor();
    }
    public void setExplanationTextByContractor(String title) { realmSet$explanationTextByContractor(title); }

    public String getContractor() {
        return realmGet$contractor();
    }
    public void setContractor(String title) { realmSet$contractor(title); }

    public String getParticipant() {
        return realmGet$participant();
    }
    public void setParticipant(String title) { realmSet$participant(title); }

    public String getConstructionName() {
        return realmGet$constructionName();
    }

    public void setConstructionName(String title) {
        realmSet$constructionName(title);
    }

    public String getReferenceDiagramTitle() {
        return realmGet$referenceDiagramTitle();
    }

    public void setReferenceDiagramTitle(String title) {
        realmSet$referenceDiagramTitle(title);
    }

    public String getReferenceDiagramFileName() {
        return realmGet$referenceDiagramFileName();
    }

    public void setReferenceDiagramFileName(String title) {
        realmSet$referenceDiagramFileName(title);
    }

    public String getSpareAdditionalInformation() {
        return realmGet$spareAdditionalInformation();
    }

    public void setSpareAdditionalInformation(String title) {
        realmSet$spareAdditionalInformation(title);
    }

    public String getLayout() {
        return realmGet$layout();
    }

    public void setLayout(String title) {
        realmSet$layout(title);
    }

    public boolean isEditedConstructionName() {
        return realmGet$isEditedConstructionName();
    }

    public void setEditedConstructionName(boolean edited) {
        realmSet$isEditedConstructionName(edited);
    }

    /**
     * The realmGet$ and realmSet$ methods from here down are the unmanaged versions: they only
     * read or write the Java field. A managed proxy overrides every one of them, so logic added
     * here would not run for objects loaded from Realm.
     */
    @Override
    public String realmGet$constructionName() {
        return this.constructionName;
    }

    @Override
    public String realmGet$contractor() {
        return this.contractor;
    }

    @Override
    public String realmGet$explanationTextByContractor() {
        return this.explanationTextByContractor;
    }

    @Override
    public String realmGet$floor_value() {
        return this.floor_value;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$isEditedConstructionName() {
        return this.isEditedConstructionName;
    }

    @Override
    public String realmGet$kc_value() {
        return this.kc_value;
    }

    @Override
    public String realmGet$koujiValue() {
        return this.koujiValue;
    }

    @Override
    public String realmGet$ks_value() {
        return this.ks_value;
    }

    @Override
    public String realmGet$kt_value() {
        return this.kt_value;
    }

    @Override
    public String realmGet$layout() {
        return this.layout;
    }

    @Override
    public String realmGet$majorPhotoCategory() {
        return this.majorPhotoCategory;
    }

    @Override
    public String realmGet$participant() {
        return this.participant;
    }

    @Override
    public String realmGet$photoTitle() {
        return this.photoTitle;
    }

    @Override
    public String realmGet$photoType() {
        return this.photoType;
    }

    @Override
    public String realmGet$pp_value() {
        return this.pp_value;
    }

    @Override
    public String realmGet$project_id() {
        return this.project_id;
    }

    @Override
    public String realmGet$ref_name() {
        return this.ref_name;
    }

    @Override
    public String realmGet$referenceDiagramFileName() {
        return this.referenceDiagramFileName;
    }

    @Override
    public String realmGet$referenceDiagramTitle() {
        return this.referenceDiagramTitle;
    }

    @Override
    public String realmGet$spareAdditionalInformation() {
        return this.spareAdditionalInformation;
    }

    @Override
    public String realmGet$spareConstructionTypeClassification() {
        return this.spareConstructionTypeClassification;
    }

    @Override
    public Integer realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$user_id() {
        return this.user_id;
    }

    @Override
    public String realmGet$x_value() {
        return this.x_value;
    }

    @Override
    public String realmGet$y_value() {
        return this.y_value;
    }

    /**
     * Setters do no validation or trimming; null is stored as given for every String column and
     * for the Integer type column.
     */
    @Override
    public void realmSet$constructionName(String constructionName) {
        this.constructionName = constructionName;
    }

    @Override
    public void realmSet$contractor(String contractor) {
        this.contractor = contractor;
    }

    @Override
    public void realmSet$explanationTextByContractor(String explanationTextByContractor) {
        this.explanationTextByContractor = explanationTextByContractor;
    }

    @Override
    public void realmSet$floor_value(String floor_value) {
        this.floor_value = floor_value;
    }

    /**
     * Set the id before the object is copied into Realm; changing the primary key of an already
     * managed object throws, because Realm does not allow a primary key to change after the object
     * is stored.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isEditedConstructionName(boolean isEditedConstructionName) {
        this.isEditedConstructionName = isEditedConstructionName;
    }

    @Override
    public void realmSet$kc_value(String kc_value) {
        this.kc_value = kc_value;
    }

    @Override
    public void realmSet$koujiValue(String koujiValue) {
        this.koujiValue = koujiValue;
    }

    @Override
    public void realmSet$ks_value(String ks_value) {
        this.ks_value = ks_value;
    }

    @Override
    public void realmSet$kt_value(String kt_value) {
        this.kt_value = kt_value;
    }

    @Override
    public void realmSet$layout(String layout) {
        this.layout = layout;
    }

    @Override
    public void realmSet$majorPhotoCategory(String majorPhotoCategory) {
        this.majorPhotoCategory = majorPhotoCategory;
    }

    @Override
    public void realmSet$participant(String participant) {
        this.participant = participant;
    }

    @Override
    public void realmSet$photoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
    }

    @Override
    public void realmSet$photoType(String photoType) {
        this.photoType = photoType;
    }

    @Override
    public void realmSet$pp_value(String pp_value) {
        this.pp_value = pp_value;
    }

    @Override
    public void realmSet$project_id(String project_id) {
        this.project_id = project_id;
    }

    @Override
    public void realmSet$ref_name(String ref_name) {
        this.ref_name = ref_name;
    }

    @Override
    public void realmSet$referenceDiagramFileName(String referenceDiagramFileName) {
        this.referenceDiagramFileName = referenceDiagramFileName;
    }

    @Override
    public void realmSet$referenceDiagramTitle(String referenceDiagramTitle) {
        this.referenceDiagramTitle = referenceDiagramTitle;
    }

    @Override
    public void realmSet$spareAdditionalInformation(String spareAdditionalInformation) {
        this.spareAdditionalInformation = spareAdditionalInformation;
    }

    @Override
    public void realmSet$spareConstructionTypeClassification(String spareConstructionTypeClassification) {
        this.spareConstructionTypeClassification = spareConstructionTypeClassification;
    }

    /**
     * Accepts null, which on a managed object clears the type column.
     */
    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$x_value(String x_value) {
        this.x_value = x_value;
    }

    @Override
    public void realmSet$y_value(String y_value) {
        this.y_value = y_value;
    }
}
