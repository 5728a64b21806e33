/*
 * Realm accessor pairs for a photo record. The record links to many other records by id strings
 * and holds descriptive text, file and position strings, timestamp strings and two boolean flags.
 * Realm pairs each getter and setter by field name, so both methods for a field must be added,
 * renamed or removed together. Apart from p_id and the two booleans, every field is a String, so
 * identifiers, flags and coordinates are stored as text with no numeric checks.
 */
package io.realm;

public interface RLMPhotoRealmProxyInterface {
    public String realmGet$id();
    /**
     * shootingDateTime and shootingDate are two separate string fields, and nothing here keeps
     * them in step when one of them is set.
     */
    public String realmGet$shootingDateTime();
    public String realmGet$kc_id();
    public String realmGet$lc_id();
    public String realmGet$ks_id();
    public String realmGet$kn_id();
    public String realmGet$kt_id();
    public String realmGet$c_id();
    public String realmGet$title();
    public String realmGet$koujiClassYobi();
    public String realmGet$koujiValue();
    public String realmGet$company_id();
    public String realmGet$pp_id();
    public String realmGet$x_id();
    public String realmGet$y_id();
    /**
     * reqFlg and freqFlg are strings, not booleans, so their values are free text rather than true
     * or false.
     */
    public String realmGet$reqFlg();
    public String realmGet$freqFlg();
    public String realmGet$builder();
    public String realmGet$contractor();
    public String realmGet$photographer();
    public String realmGet$r_fileName();
    public String realmGet$r_title();
    public String realmGet$r_infoYobi();
    /**
     * The point coordinates are held as strings, so any arithmetic on them needs a parse first.
     */
    public String realmGet$p_xPoint();
    public String realmGet$p_yPoint();
    public String realmGet$updatedAt();
    /**
     * deleteFlg is a primitive boolean and deletedAt is a separate string, so setting one leaves
     * the other as it was.
     */
    public boolean realmGet$deleteFlg();
    public String realmGet$deletedAt();
    public String realmGet$createdAt();
    /**
     * hasBbPhoto is a primitive boolean, never null, and defaults to false.
     */
    public boolean realmGet$hasBbPhoto();
    /**
     * p_id is a primitive long, the only numeric field in this record, so it cannot be null and
     * defaults to 0.
     */
    public long realmGet$p_id();
    public String realmGet$floor_id();
    public String realmGet$user_id();
    public String realmGet$plan_id();
    public String realmGet$conDescription();
    public String realmGet$shootingDate();
    public String realmGet$serialNo();
    public void realmSet$id(String id);
    public void realmSet$shootingDateTime(String shootingDateTime);
    public void realmSet$kc_id(String kc_id);
    public void realmSet$lc_id(String lc_id);
    public void realmSet$ks_id(String ks_id);
    public void realmSet$kn_id(String kn_id);
    public void realmSet$kt_id(String kt_id);
    public void realmSet$c_id(String c_id);
    public void realmSet$title(String title);
    public void realmSet$koujiClassYobi(String koujiClassYobi);
    public void realmSet$koujiValue(String koujiValue);
    public void realmSet$company_id(String company_id);
    public void realmSet$pp_id(String pp_id);
    public void realmSet$x_id(String x_id);
    public void realmSet$y_id(String y_id);
    public void realmSet$reqFlg(String reqFlg);
    public void realmSet$freqFlg(String freqFlg);
    public void realmSet$builder(String builder);
    public void realmSet$contractor(String contractor);
    public void realmSet$photographer(String photographer);
    public void realmSet$r_fileName(String r_fileName);
    public void realmSet$r_title(String r_title);
    public void realmSet$r_infoYobi(String r_infoYobi);
    public void realmSet$p_xPoint(String p_xPoint);
    public void realmSet$p_yPoint(String p_yPoint);
    public void realmSet$updatedAt(String updatedAt);
    public void realmSet$deleteFlg(boolean deleteFlg);
    public void realmSet$deletedAt(String deletedAt);
    public void realmSet$createdAt(String createdAt);
    public void realmSet$hasBbPhoto(boolean hasBbPhoto);
    public void realmSet$p_id(long p_id);
    public void realmSet$floor_id(String floor_id);
    public void realmSet$user_id(String user_id);
    public void realmSet$plan_id(String plan_id);
    public void realmSet$conDescription(String conDescription);
    public void realmSet$shootingDate(String shootingDate);
    public void realmSet$serialNo(String serialNo);
}
