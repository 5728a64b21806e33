/*
 * Accessor contract through which Realm reads and writes RLMUnsent objects, one getter and setter
 * per column. Apart from four primitives, every column is a String, so values named as dates,
 * points or flags are kept as text and any parsing or checking is left to the callers. The
 * primitives uploading, operation, hasBbPhoto and fixed are required columns: Realm stores no null
 * for them, so an unset one reads false or 0.
 */
package io.realm;

public interface com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * This is a primitive boolean with no null, so a new row reads false until it is set.
     */
    public boolean realmGet$uploading();
    public void realmSet$uploading(boolean value);
    /**
     * This is a plain int with no range enforced here, so any int value is accepted and stored.
     */
    public int realmGet$operation();
    public void realmSet$operation(int value);
    public String realmGet$p_id();
    public void realmSet$p_id(String value);
    public String realmGet$unsent_user_id();
    public void realmSet$unsent_user_id(String value);
    /**
     * unsent_created_at and unsent_updated_at are Strings, so their format is whatever the setter
     * passes. Comparing them as text orders them correctly only if that format sorts lexically.
     */
    public String realmGet$unsent_created_at();
    public void realmSet$unsent_created_at(String value);
    public String realmGet$unsent_updated_at();
    public void realmSet$unsent_updated_at(String value);
    public String realmGet$plan_id();
    public void realmSet$plan_id(String value);
    public String realmGet$conDescription();
    public void realmSet$conDescription(String value);
    public String realmGet$builder();
    public void realmSet$builder(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$photographer();
    public void realmSet$photographer(String value);
    public String realmGet$shootingDate();
    public void realmSet$shootingDate(String value);
    public String realmGet$shootingDateTime();
    public void realmSet$shootingDateTime(String value);
    public String realmGet$contractor();
    public void realmSet$contractor(String value);
    /**
     * kc, kn, kt, ks, lc, c, floor, x, y and pp each come as an _id and _value String pair.
     * Setting one half of a pair leaves the other half unchanged.
     */
    public String realmGet$kc_id();
    public void realmSet$kc_id(String value);
    public String realmGet$kc_value();
    public void realmSet$kc_value(String value);
    public String realmGet$kn_id();
    public void realmSet$kn_id(String value);
    public String realmGet$kn_value();
    public void realmSet$kn_value(String value);
    /**
     * koujiClassYobi and koujiValue have no matching _id column, unlike the pairs around them.
     */
    public String realmGet$koujiClassYobi();
    public void realmSet$koujiClassYobi(String value);
    public String realmGet$koujiValue();
    public void realmSet$koujiValue(String value);
    public String realmGet$kt_id();
    public void realmSet$kt_id(String value);
    public String realmGet$kt_value();
    public void realmSet$kt_value(String value);
    public String realmGet$ks_id();
    public void realmSet$ks_id(String value);
    public String realmGet$ks_value();
    public void realmSet$ks_value(String value);
    public String realmGet$lc_id();
    public void realmSet$lc_id(String value);
    public String realmGet$lc_value();
    public void realmSet$lc_value(String value);
    public String realmGet$c_id();
    public void realmSet$c_id(String value);
    public String realmGet$c_value();
    public void realmSet$c_value(String value);
    public String realmGet$floor_id();
    public void realmSet$floor_id(String value);
    public String realmGet$floor_value();
    public void realmSet$floor_value(String value);
    public String realmGet$x_id();
    public void realmSet$x_id(String value);
    public String realmGet$x_value();
    public void realmSet$x_value(String value);
    public String realmGet$y_id();
    public void realmSet$y_id(String value);
    public String realmGet$y_value();
    public void realmSet$y_value(String value);
    public String realmGet$r_title();
    public void realmSet$r_title(String value);
    public String realmGet$pp_id();
    public void realmSet$pp_id(String value);
    public String realmGet$pp_value();
    public void realmSet$pp_value(String value);
    public String realmGet$r_fileName();
    public void realmSet$r_fileName(String value);
    public boolean realmGet$hasBbPhoto();
    public void realmSet$hasBbPhoto(boolean value);
    /**
     * fixed is an int, not a boolean, so values other than 0 and 1 can be stored.
     */
    public int realmGet$fixed();
    public void realmSet$fixed(int value);
    /**
     * The point coordinates are Strings, so the caller handles numeric parsing and empty or null
     * values.
     */
    public String realmGet$p_xPoint();
    public void realmSet$p_xPoint(String value);
    public String realmGet$p_yPoint();
    public void realmSet$p_yPoint(String value);
    /**
     * deleteFlg is a String, not a boolean, so null, empty and any other text are all distinct
     * stored values.
     */
    public String realmGet$deleteFlg();
    public void realmSet$deleteFlg(String value);
    public String realmGet$r_infoyobi();
    public void realmSet$r_infoyobi(String value);
}
