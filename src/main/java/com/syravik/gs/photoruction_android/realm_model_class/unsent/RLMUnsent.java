/*
 * Holds one Realm-persisted record keyed by a string id, made mostly of String fields plus two
 * booleans and two ints, each exposed through a getter and a setter. Every String getter turns a
 * null field into an empty string, so callers never receive null from them, while every setter
 * stores exactly what it is given, null included. The deletion flag is kept as one comma-separated
 * string, and getDeleteFlgAsList splits it into a list by reading through getDeleteFlg. Primitive
 * fields are returned raw and default to false or 0 on a new object.
 */
package com.syravik.gs.photoruction_android.realm_model_class.unsent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RLMUnsent extends RealmObject {

    /**
     * Realm primary key, so no two stored records share an id; getId reports an unset id as "",
     * which makes an unset id and an empty id look alike to callers.
     */
    @PrimaryKey
    private String id;
    /**
     * Every String field below may be null in storage; its getter substitutes "", so a setter
     * given null or "" reads back as "" either way.
     */
    private String unsent_user_id;
    private String unsent_created_at;
    private String unsent_updated_at;
    private String p_id;
    private String shootingDate;
    private String shootingDateTime;
    private String title;
    /**
     * Fields come in _id/_value pairs that are stored independently; nothing here keeps a pair
     * consistent, so setting one leaves its partner unchanged.
     */
    private String lc_id;
    private String lc_value;
    private String c_id;
    private String c_value;
    private String kt_id;
    private String kt_value;
    private String kc_id;
    private String kc_value;
    private String ks_id;
    private String ks_value;
    private String pp_id;
    private String pp_value;

    private String koujiClassYobi;
    private String koujiValue;
    private String conDescription;
    private String kn_id;
    private String kn_value;
    private String photographer;
    private String contractor;
    private String plan_id;
    private String x_id;
    private String x_value;
    private String y_id;
    private String y_value;
    /**
     * Kept as text with no numeric check, so any string set is stored as is and an unset point
     * reads back as "" rather than 0.
     */
    private String p_xPoint;
    private String p_yPoint;
    private String r_title;
    private String r_fileName;
    private String r_infoyobi;
    private String floor_id;
    private String floor_value;
    /**
     * Primitive boolean, so unlike the String fields it can't be null and defaults to false.
     */
    private boolean hasBbPhoto;
    private String deleteFlg; // 削除用フラグ(カンマ区切り)

    /**
     * Primitive int defaulting to 0 on a new object; this class does not interpret it and stores
     * any int as given.
     */
    private int operation;
    private boolean uploading; // アップロード処理中か

    private String builder;
    /**
     * Like operation, a raw int that defaults to 0 and is stored without a range check.
     */
    private int fixed;

    /**
     * Leaves every field null, false or 0; Realm needs a public no-argument constructor on its
     * model classes.
     */
    public RLMUnsent() {
    }

    /**
     * Returns the primary key, or "" when none is set yet; the String getters below all follow
     * this same null-to-empty pattern.
     */
    public String getId() {
        // The field is copied to a local once, so the null check and the return both work on the
        // same read value.
        String id = this.id;
        if (id == null) {
            id = "";
        }
        return id;
    }

    /**
     * On an object Realm already manages, the primary key can't be changed, and like every setter
     * here the call must run inside a write transaction.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUnsent_user_id() {
        String unsentUserId = this.unsent_user_id;
        if (unsentUserId == null) {
            unsentUserId = "";
        }
        return unsentUserId;
    }

    public void setUnsent_user_id(String unsent_user_id) {
        this.unsent_user_id = unsent_user_id;
    }

    public String getUnsent_created_at() {
        String unsentCreatedAt = this.unsent_created_at;
        if (unsentCreatedAt == null) {
            unsentCreatedAt = "";
        }
        return unsentCreatedAt;
    }

    public void setUnsent_created_at(String unsent_created_at) {
        this.unsent_created_at = unsent_created_at;
    }

    public String getUnsent_updated_at() {
        String unsentUpdatedAt = this.unsent_updated_at;
        if (unsentUpdatedAt == null) {
            unsentUpdatedAt = "";
        }
        return unsentUpdatedAt;
    }

    public void setUnsent_updated_at(String unsent_updated_at) {
        this.unsent_updated_at = unsent_updated_at;
    }

    public String getP_id() {
        String pId = this.p_id;
        if (pId == null) {
            pId = "";
        }
        return pId;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public String getShootingDate() {
        String shootingDate = this.shootingDate;
        if (shootingDate == null) {
            shootingDate = "";
        }
        return shootingDate;
    }

    public void setShootingDate(String shootingDate) {
        this.shootingDate = shootingDate;
    }

    /**
     * Stored apart from shootingDate; neither is derived from the other here, so updating one
     * leaves the other as it was.
     */
    public String getShootingDateTime() {
        String shootingDateTime = this.shootingDateTime;
        if (shootingDateTime == null) {
            shootingDateTime = "";
        }
        return shootingDateTime;
    }

    public void setShootingDateTime(String shootingDateTime) {
        this.shootingDateTime = shootingDateTime;
    }

    public String getTitle() {
        String title = this.title;
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLc_id() {
        String lcId = this.lc_id;
        if (lcId == null) {
            lcId = "";
        }
        return lcId;
    }

    public void setLc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    public String getLc_value() {
        String lcValue = this.lc_value;
        if (lcValue == null) {
            lcValue = "";
        }
        return lcValue;
    }

    public void setLc_value(String lc_value) {
        this.lc_value = lc_value;
    }

    public String getC_id() {
        String cId = this.c_id;
        if (cId == null) {
            cId = "";
        }
        return cId;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public String getC_value() {
        String cValue = this.c_value;
        if (cValue == null) {
            cValue = "";
        }
        return cValue;
    }

    public void setC_value(String c_value) {
        this.c_value = c_value;
    }

    public String getKt_id() {
        String ktId = this.kt_id;
        if (ktId == null) {
            ktId = "";
        }
        return ktId;
    }

    public void setKt_id(String kt_id) {
        this.kt_id = kt_id;
    }

    public String getKt_value() {
        String ktValue = this.kt_value;
        if (ktValue == null) {
            ktValue = "";
        }
        return ktValue;
    }

    public void setKt_value(String kt_value) {
        this.kt_value = kt_value;
    }

    public String getKc_id() {
        String kcId = this.kc_id;
        if (kcId == null) {
            kcId = "";
        }
        return kcId;
    }

    public void setKc_id(String kc_id) {
        this.kc_id = kc_id;
    }

    public String getKc_value() {
        String kcValue = this.kc_value;
        if (kcValue == null) {
            kcValue = "";
        }
        return kcValue;
    }

    public void setKc_value(String kc_value) {
        this.kc_value = kc_value;
    }

    public String getKs_id() {
        String ksId = this.ks_id;
        if (ksId == null) {
            ksId = "";
        }
        return ksId;
    }

    public void setKs_id(String ks_id) {
        this.ks_id = ks_id;
    }

    public String getKs_value() {
        String ksValue = this.ks_value;
        if (ksValue == null) {
            ksValue = "";
        }
        return ksValue;
    }

    public void setKs_value(String ks_value) {
        this.ks_value = ks_value;
    }

    public String getPp_id() {
        String ppId = this.pp_id;
        if (ppId == null) {
            ppId = "";
        }
        return ppId;
    }

    public void setPp_id(String pp_id) {
        this.pp_id = pp_id;
    }

    public String getPp_value() {
        String ppValue = this.pp_value;
        if (ppValue == null) {
            ppValue = "";
        }
        return ppValue;
    }

    public void setPp_value(String pp_value) {
        this.pp_value = pp_value;
    }

    public String getKoujiClassYobi() {
        String koujiClassYobi = this.koujiClassYobi;
        if (koujiClassYobi == null) {
            koujiClassYobi = "";
        }
        return koujiClassYobi;
    }

    public void setKoujiClassYobi(String koujiClassYobi) {
        this.koujiClassYobi = koujiClassYobi;
    }

    public String getKoujiValue() {
        String koujiValue = this.koujiValue;
        if (koujiValue == null) {
            koujiValue = "";
        }
        return koujiValue;
    }

    public void setKoujiValue(String koujiValue) {
        this.koujiValue = koujiValue;
    }

    public String getConDescription() {
        String conDescription = this.conDescription;
        if (conDescription == null) {
            conDescription = "";
        }
        return conDescription;
    }

    public void setConDescription(String conDescription) {
        this.conDescription = conDescription;
    }

    public String getKn_id() {
        String knId = this.kn_id;
        if (knId == null) {
            knId = "";
        }
        return knId;
    }

    public void setKn_id(String kn_id) {
        this.kn_id = kn_id;
    }

    public String getKn_value() {
        String knValue = this.kn_value;
        if (knValue == null) {
            knValue = "";
        }
        return knValue;
    }

    public void setKn_value(String kn_value) {
        this.kn_value = kn_value;
    }

    public String getPhotographer() {
        String photographer = this.photographer;
        if (photographer == null) {
            photographer = "";
        }
        return photographer;
    }

    public void setPhotographer(String photographer) {
        this.photographer = photographer;
    }

    public String getContractor() {
        String contractor = this.contractor;
        if (contractor == null) {
            contractor = "";
        }
        return contractor;
    }

    public void setContractor(String contractor) {
        this.contractor = contractor;
    }

    public String getPlan_id() {
        String planId = this.plan_id;
        if (planId == null) {
            planId = "";
        }
        return planId;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getX_id() {
        String xId = this.x_id;
        if (xId == null) {
            xId = "";
        }
        return xId;
    }

    public void setX_id(String x_id) {
        this.x_id = x_id;
    }

    public String getX_value() {
        String xValue = this.x_value;
        if (xValue == null) {
            xValue = "";
        }
        return xValue;
    }

    public void setX_value(String x_value) {
        this.x_value = x_value;
    }

    public String getY_id() {
        String yId = this.y_id;
        if (yId == null) {
            yId = "";
        }
        return yId;
    }

    public void setY_id(String y_id) {
        this.y_id = y_id;
    }

    public String getY_value() {
        String yValue = this.y_value;
        if (yValue == null) {
            yValue = "";
        }
        return yValue;
    }

    public void setY_value(String y_value) {
        this.y_value = y_value;
    }

    /**
     * Returns the stored text unchanged, so "12.5" stays "12.5"; an unset point yields "", which
     * Double.parseDouble would reject with a NumberFormatException, so callers parsing it need to
     * check for empty first.
     */
    public String getP_xPoint() {
        String pXPoint = this.p_xPoint;
        if (pXPoint == null) {
            pXPoint = "";
        }
        return pXPoint;
    }

    public void setP_xPoint(String p_xPoint) {
        this.p_xPoint = p_xPoint;
    }

    public String getP_yPoint() {
        String pYPoint = this.p_yPoint;
        if (pYPoint == null) {
            pYPoint = "";
        }
        return pYPoint;
    }

    public void setP_yPoint(String p_yPoint) {
        this.p_yPoint = p_yPoint;
    }

    public String getR_title() {
        String rTitle = this.r_title;
        if (rTitle == null) {
            rTitle = "";
        }
        return rTitle;
    }

    public void setR_title(String r_title) {
        this.r_title = r_title;
    }

    public String getR_fileName() {
        String rFileName = this.r_fileName;
        if (rFileName == null) {
            rFileName = "";
        }
        return rFileName;
    }

    public void setR_fileName(String r_fileName) {
        this.r_fileName = r_fileName;
    }

    public String getR_infoyobi() {
        String rInfoyobi = this.r_infoyobi;
        if (rInfoyobi == null) {
            rInfoyobi = "";
        }
        return rInfoyobi;
    }

    public void setR_infoyobi(String r_infoyobi) {
        this.r_infoyobi = r_infoyobi;
    }

    public String getFloor_id() {
        String floorId = this.floor_id;
        if (floorId == null) {
            floorId = "";
        }
        return floorId;
    }

    public void setFloor_id(String floor_id) {
        this.floor_id = floor_id;
    }

    public String getFloor_value() {
        String floorValue = this.floor_value;
        if (floorValue == null) {
            floorValue = "";
        }
        return floorValue;
    }

    public void setFloor_value(String floor_value) {
        this.floor_value = floor_value;
    }

    /**
     * Returns false both when the flag was cleared and when it was never set; the two cases can't
     * be told apart.
     */
    public boolean isHasBbPhoto() {
        return hasBbPhoto;
    }

    public void setHasBbPhoto(boolean hasBbPhoto) {
        this.hasBbPhoto = hasBbPhoto;
    }

    /**
     * Returns the raw comma-separated text, or "" when null; getDeleteFlgAsList relies on this so
     * it never calls isEmpty or split on null.
     */
    public String getDeleteFlg() {
        String deleteFlg = this.deleteFlg;
        if (deleteFlg == null) {
            deleteFlg = "";
        }
        return deleteFlg;
    }

    // Listでとりたい場合
    public List<String> getDeleteFlgAsList() {
        // The empty case is handled first because "".split(",") yields a one-element array holding
        // "", which would otherwise come back as a list with one empty entry.
        if (getDeleteFlg().isEmpty()) {
            return new ArrayList<>();
        }else {
            // split keeps inner empty entries but drops trailing ones, so "a,,b" gives three
            // items, "a,b," gives two and "," gives none; nothing is trimmed, so in "a, b" the
            // second item keeps its leading space.
            String[] splittedString = getDeleteFlg().split(",");
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList that
            // callers can add to or remove from; editing that copy does not change the stored
            // deleteFlg.
            return new ArrayList<>(Arrays.asList(splittedString));
        }
    }

    /**
     * Stores the text as given without validation; null and "" both make getDeleteFlgAsList return
     * an empty list, and a list joined with commas, such as [a, b] into "a,b", reads back as the
     * same entries.
     */
    public void setDeleteFlg(String deleteFlg) {
        this.deleteFlg = deleteFlg;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    /**
     * Returns false until set, so a new record reads as not uploading.
     */
    public boolean isUploading() {
        return uploading;
    }

    /**
     * Only the flag is stored; setting it starts or stops nothing by itself, and on a managed
     * object it needs a write transaction like every setter here.
     */
    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    /**
     * Same null-to-empty rule as the other String getters; the capitalised local is only a copy of
     * the builder field.
     */
    public String getBuilder() {
        String Builder = this.builder;
        if (Builder == null) {
            Builder = "";
        }
        return Builder;
    }

    public void setBuilder(String builder) {
        this.builder = builder;
    }

    public int getFixed() {
        return this.fixed;
    }

    /**
     * Any int is accepted, negatives included, since no range check is made.
     */
    public void setFixed(int fixed) {
        this.fixed = fixed;
    }
}
