/*
 * Defines a Realm-persisted record for a blackboard that holds its identifiers, texts, file
 * reference, timestamps and layout as plain fields, which Realm stores and reads through the
 * accessor pairs. Every value except id_int and type is a String, so nothing is parsed or
 * validated here: callers write raw values through the setters and read them back unchanged. The
 * getters getUserName and getUser_name both read the same user_name field, so one stored value has
 * two names.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMStylizedBlackboard extends RealmObject {

    /**
     * Realm treats id as the primary key, so two blackboards in one Realm cannot share an id
     * string.
     */
    @PrimaryKey
    private String id;
    private String project_name;
    private String user_name;
    private String company_name;
    private String kouji_class_yobi;
    private String kn_id;
    private String pp_id;
    private String kt_id;
    private String kc_id;
    private String ks_id;
    private String x_id;
    private String y_id;
    private String floor_id;
    private String kouji_value;
    private String description;
    private String r_file;

    /**
     * The timestamps are plain strings, so any ordering by them is lexical and follows time order
     * only if every writer uses one fixed-width format.
     */
    private String created_at;
    private String updated_at;
    private String c_id;
    private String lc_id;
    /**
     * id_int is a separate numeric value with no key constraint. On a new object it is 0 until
     * setId_int runs, and nothing here keeps it in step with id.
     */
    private long id_int;

    private String r_title;
    private String r_info_yobi;
    private String blackboard_layout;

    /**
     * No constructor sets type, so a new blackboard reports 0 until setType is called.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    /**
     * This returns the same field as getUser_name and the two differ only in name. Changing one
     * without the other would let callers of each name see different values.
     */
    public String getUserName() {
        return user_name;
    }

    // For Kotlin callers, which set the property user_name.
    public String getUser_name() {
        return user_name;
    }

    /**
     * This is the only setter for user_name, so both getters return whatever it last stored, null
     * included.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getKn_id() {
        return kn_id;
    }

    public void setKn_id(String kn_id) {
        this.kn_id = kn_id;
    }

    public String getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(String floor_id) {
        this.floor_id = floor_id;
    }

    public String getX_id() {
        return x_id;
    }

    public void setX_id(String x_id) {
        this.x_id = x_id;
    }

    public String getY_id() {
        return y_id;
    }

    public void setY_id(String y_id) {
        this.y_id = y_id;
    }

    public String getPp_id() {
        return pp_id;
    }

    public void setPp_id(String pp_id) {
        this.pp_id = pp_id;
    }

    public String getKt_id() {
        return kt_id;
    }

    public void setKt_id(String kt_id) {
        this.kt_id = kt_id;
    }

    public String getKc_id() {
        return kc_id;
    }

    public void setKc_id(String kc_id) {
        this.kc_id = kc_id;
    }

    public String getKs_id() {
        return ks_id;
    }

    public void setKs_id(String ks_id) {
        this.ks_id = ks_id;
    }

    public String getKouji_value() {
        return kouji_value;
    }

    public void setKouji_value(String kouji_value) {
        this.kouji_value = kouji_value;
    }

    public String getR_file() {
        return r_file;
    }

    public void setR_file(String r_file) {
        this.r_file = r_file;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public long getId_int() {
        return id_int;
    }

    public void setId_int(long id_int) {
        this.id_int = id_int;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLc_id() {
        return lc_id;
    }

    public void setLc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    public String getC_id() {
        return c_id;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getKouji_class_yobi() {
        return kouji_class_yobi;
    }

    public void setKouji_class_yobi(String kouji_class_yobi) {
        this.kouji_class_yobi = kouji_class_yobi;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getR_title() {
        return r_title;
    }

    public void setR_title(String r_title) {
        this.r_title = r_title;
    }

    public String getR_info_yobi() {
        return r_info_yobi;
    }

    public void setR_info_yobi(String r_info_yobi) {
        this.r_info_yobi = r_info_yobi;
    }

    /**
     * The layout is kept as an opaque string, and this class neither parses it nor checks its
     * form.
     */
    public String getBlackboard_layout() {
        return blackboard_layout;
    }

    public void setBlackboard_layout(String blackboard_layout) {
        this.blackboard_layout = blackboard_layout;
    }
}
