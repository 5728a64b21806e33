/*
 * Declares a realmGet$ and realmSet$ pair for each persisted field of RLMBBHistory, the accessor
 * contract that Realm's proxy for that model implements so reads and writes go to the stored
 * object. Every field has a matching getter and setter. All fields are Strings except
 * isEditedConstructionName, a primitive boolean, and type, a boxed Integer.
 */
package io.realm;

public interface com_syravik_gs_photoruction_android_core_realm_RLMBBHistoryRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$photoType();
    public String realmGet$photoTitle();
    public String realmGet$koujiValue();
    public String realmGet$ks_value();
    public String realmGet$kc_value();
    public String realmGet$kt_value();
    public String realmGet$ref_name();
    public String realmGet$referenceDiagramFileName();
    public String realmGet$referenceDiagramTitle();
    public String realmGet$contractor();
    public String realmGet$participant();
    public String realmGet$constructionName();
    /**
     * A primitive boolean can't hold null, so this accessor always yields true or false.
     */
    public boolean realmGet$isEditedConstructionName();
    public String realmGet$layout();
    public String realmGet$explanationTextByContractor();
    public String realmGet$majorPhotoCategory();
    public String realmGet$spareConstructionTypeClassification();
    public String realmGet$spareAdditionalInformation();
    public String realmGet$x_value();
    public String realmGet$y_value();
    public String realmGet$floor_value();
    public String realmGet$pp_value();
    public String realmGet$project_id();
    public String realmGet$user_id();

    /**
     * Declared as a boxed Integer, so it may return null; unboxing that into an int throws
     * NullPointerException.
     */
    public Integer realmGet$type();
    /**
     * The setters follow the same order as the getters above, with type again last.
     */
    public void realmSet$id(String id);
    public void realmSet$photoType(String photoType);
    public void realmSet$photoTitle(String photoTitle);
    public void realmSet$koujiValue(String koujiValue);
    public void realmSet$ks_value(String ks_value);
    public void realmSet$kc_value(String kc_value);
    public void realmSet$kt_value(String kt_value);
    public void realmSet$ref_name(String ref_name);
    public void realmSet$referenceDiagramFileName(String referenceDiagramFileName);
    public void realmSet$referenceDiagramTitle(String referenceDiagramTitle);
    public void realmSet$contractor(String contractor);
    public void realmSet$participant(String participant);
    public void realmSet$constructionName(String constructionName);
    /**
     * Takes a primitive, so unlike the String setters it cannot be given null.
     */
    public void realmSet$isEditedConstructionName(boolean isEditedConstructionName);
    public void realmSet$layout(String layout);
    public void realmSet$explanationTextByContractor(String explanationTextByContractor);
    public void realmSet$majorPhotoCategory(String majorPhotoCategory);
    public void realmSet$spareConstructionTypeClassification(String spareConstructionTypeClassification);
    public void realmSet$spareAdditionalInformation(String spareAdditionalInformation);
    public void realmSet$x_value(String x_value);
    public void realmSet$y_value(String y_value);
    public void realmSet$floor_value(String floor_value);
    public void realmSet$pp_value(String pp_value);
    public void realmSet$project_id(String project_id);
    public void realmSet$user_id(String user_id);

    /**
     * Accepts null, matching the nullable getter.
     */
    public void realmSet$type(Integer type);

}
