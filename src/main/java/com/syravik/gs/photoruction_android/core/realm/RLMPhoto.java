/*
 * Defines a Realm-stored record for one photo and its metadata, kept as a flat set of private
 * fields, each reached only through a plain getter and setter pair that does no checking and
 * derives nothing. The string id is the primary key, so it names a row and must be unique within
 * the table, while many other string fields carry @Index so queries that filter on them can use an
 * index. Nearly every value, including dates, timestamps and coordinates, is kept as a string, so
 * callers must parse and format it themselves.
 */
package com.syravik.gs.photoruction_android.core.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Extending RealmObject lets Realm store each instance as a row whose columns are the fields
 * below. Realm needs a public no-argument constructor here, and the implicit default one fills
 * that need.
 */
public class RLMPhoto extends RealmObject implements Serializable {

    // Serial No
    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Plain string with no index or constraint, so it holds null until a caller sets it.
     */
    private String serialNo;

    public String getReqFlg() {
        return reqFlg;
    }

    public void setReqFlg(String reqFlg) {
        this.reqFlg = reqFlg;
    }

    /**
     * reqFlg and freqFlg are strings, not booleans, so any text may be stored and nothing here
     * limits their values.
     */
    private String reqFlg;

    public String getFreqFlg() {
        return freqFlg;
    }

    public void setFreqFlg(String freqFlg) {
        this.freqFlg = freqFlg;
    }

    private String freqFlg;

    // Builder
    public String getBuilder() {
        return builder;
    }

    public void setBuilder(String builder) {
        this.builder = builder;
    }

    private String builder;


    public boolean isDeleteFlg() {
        return deleteFlg;
    }

    public void setDeleteFlg(boolean deleteFlg) {
        this.deleteFlg = deleteFlg;
    }

    /**
     * Primitive boolean, so a record whose setter is never called reads as not deleted (false).
     */
    private boolean deleteFlg;

    /**
     * Copying a new object into Realm with an id that already exists in the table fails, whereas
     * an update-style copy replaces the stored row that has this key.
     */
    @PrimaryKey
    private String id;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    private String user_id;
    public String getUser_id() { return user_id; }
    public void setUser_id(String user_id) { this.user_id = user_id; }

    private String company_id;
    public String getCompany_id() { return company_id;}
    public void setCompany_id(String company_id) { this.company_id = company_id; }

    /**
     * Its getter uses the get prefix rather than is, unlike isDeleteFlg above.
     */
    private boolean hasBbPhoto;
    public boolean getHasBbPhoto() { return hasBbPhoto; }
    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException; callers must pass true or false.
     */
    public void setHasBbPhoto(Boolean b) { this.hasBbPhoto = b; }

    /**
     * Primitive long, so it reads as 0 until set and cannot hold an absent value apart from 0.
     */
    private  long p_id;
    public long getP_id() {
        return p_id;
    }
    public void setP_id(long p_id) {
        this.p_id = p_id;
    }

    // 写真タイトル
    @Index
    private String title;
    public String getTitle() { return this.title; }
    public void setTitle(String title) { this.title = title; }

    @Index
    private String pp_id;
    public String getPp_id() { return pp_id; }
    public void setPp_id(String pp_id) { this.pp_id = pp_id; }

    @Index
    private String c_id;
    public String getC_id() { return c_id; }
    public void setC_id(String c_id) { this.c_id = c_id; }

    @Index
    private String kt_id;
    public String getKt_id() { return kt_id; }
    public void setKt_id(String kt_id) { this.kt_id = kt_id; }

    @Index
    private String kc_id;
    public String getKc_id() { return kc_id; }
    public void setKc_id(String kc_id) { this.kc_id = kc_id; }

    @Index
    private String ks_id;
    public String getKs_id() { return ks_id; }
    public void setKs_id(String ks_id) { this.ks_id = ks_id; }

    @Index
    private String shootingDate;
    public String getShootingDate() { return shootingDate; }
    public void setShootingDate(String shootingDate) { this.shootingDate = shootingDate; }

    /**
     * Unlike shootingDate, this string has no index, and neither field has a format enforced here.
     */
    private String shootingDateTime;
    public String getShootingDateTime() { return shootingDateTime; }
    public void setShootingDateTime(String shootingDateTime) { this.shootingDateTime = shootingDateTime; }

    @Index
    private String photographer;
    public String getPhotographer() { return photographer; }
    public void setPhotographer(String photographer) { this.photographer = photographer; }

    @Index
    private String kn_id;
    public String getKn_id() { return kn_id; }
    public void setKn_id(String kn_id) { this.kn_id = kn_id; }

    @Index
    private String lc_id;
    public String getLc_id() { return lc_id; }
    public void setLc_id(String lc_id) { this.lc_id = lc_id; }

    // 工事分類予備領域
    @Index
    private String koujiClassYobi;
    public String getKoujiClassYobi() { return koujiClassYobi; }
    public void setKoujiClassYobi(String koujiClassYobi) { this.koujiClassYobi = koujiClassYobi; }

    @Index
    private String koujiValue;
    public String getKoujiValue() { return koujiValue; }
    public void setKoujiValue(String koujiValue) { this.koujiValue = koujiValue; }

    @Index
    private String conDescription;
    public String getConDescription() { return conDescription; }
    public void setConDescription(String conDescription) { this.conDescription = conDescription; }

    /**
     * plan_id has no index, while floor_id, x_id and y_id below do.
     */
    private String plan_id;
    public String getPlan_id() { return plan_id; }
    public void setPlan_id(String plan_id) { this.plan_id = plan_id; }

    @Index
    private String floor_id;
    public String getFloor_id() { return floor_id; }
    public void setFloor_id(String floor_id) { this.floor_id = floor_id; }

    @Index
    private String x_id;
    public String getX_id() { return x_id; }
    public void setX_id(String x_id) { this.x_id = x_id; }

    @Index
    private String y_id;
    public String getY_id() { return y_id; }
    public void setY_id(String y_id) { this.y_id = y_id; }

    /**
     * p_xPoint and p_yPoint hold coordinates as strings, so any numeric parsing happens outside
     * this class.
     */
    private String p_xPoint;
    public String getP_xPoint() { return p_xPoint; }
    public void setP_xPoint(String p_xPoint) { this.p_xPoint = p_xPoint; }

    private String p_yPoint;
    public String getP_yPoint() { return p_yPoint; }
    public void setP_yPoint(String p_yPoint) { this.p_yPoint = p_yPoint; }

    private String r_title;
    public String getR_title() { return r_title; }
    public void setR_title(String r_title) { this.r_title = r_title; }

    private String r_infoYobi;
    public String getR_infoYobi() { return r_infoYobi; }
    public void setR_infoYobi(String r_infoYobi) { this.r_infoYobi = r_infoYobi; }

    private String r_fileName;
    public String getR_fileName() { return r_fileName; }
    public void setR_fileName(String r_fileName) { this.r_fileName = r_fileName; }

    private String contractor;
    public String getContractor() { return contractor; }
    public void setContractor(String contractor) { this.contractor = contractor; }

    /**
     * Timestamps are plain strings set by callers; nothing here fills them on create or update,
     * and deletedAt is not tied to deleteFlg.
     */
    private String createdAt;
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    private String updatedAt;
    public String getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    private String deletedAt;
    public String getDeletedAt() { return deletedAt; }
    public void setDeletedAt(String deletedAt) { this.deletedAt = deletedAt; }
}
