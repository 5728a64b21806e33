/*
 * Stores one record of shooting date and time, photographer, paired id and value fields, plan and
 * floor positions and status flags as a Realm object keyed by a string id. Every public getter and
 * setter goes through a matching realmGet$ or realmSet$ method instead of the field. The realmGet$
 * and realmSet$ methods at the end read and write the plain fields, and a subclass that overrides
 * them takes over all access. String getters turn null into an empty string, while setters store
 * whatever they are given, null included. getDeleteFlgAsList reads the delete flag as a
 * comma-separated list.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implementing the proxy interface obliges the class to supply a realmGet$ and realmSet$ pair for
 * every field, so adding a persisted field means adding the field, both accessors and, for normal
 * callers, a public getter and setter that go through them.
 */
public class RLMUnsent extends RealmObject
        implements com_syravik_gs_photoruction_android_core_realm_unsent_RLMUnsentRealmProxyInterface {

    /**
     * Each stored row needs a distinct id; getId reports a missing id as an empty string, so an
     * unset id and an empty one look the same to callers.
     */
    @PrimaryKey
    private String id; //ID

    private String unsent_user_id; //ユーザーID
    /**
     * The created and updated dates are plain strings, and nothing in this class parses or checks
     * their format, so sorting or comparing them is left to callers.
     */
    private String unsent_created_at; //登録日
    private String unsent_updated_at;  //更新日
    private String p_id; //工事ID
    /**
     * Shooting date and shooting time are stored independently, and nothing here keeps the two
     * consistent when only one is changed.
     */
    private String shootingDate; //撮影日
    private String shootingDateTime; //撮影時間

    private String title; //ファイル
    /**
     * Fields come in id and value pairs written by separate setters, so a caller changing one half
     * must update the other itself.
     */
    private String lc_id; //作業名
    private String lc_value; //作業名名
    private String c_id; //施工
    private String c_value; //施工値
    private String kt_id; //工種
    private String kt_value; //工種名
    private String kc_id; //工種区分
    private String kc_value; //工種区分名
    private String ks_id; //工種種別
    private String ks_value; //工種種別名
    private String pp_id; //分類
    private String pp_value; //分類名
    private String koujiClassYobi; //工事分類(その他)
    private String koujiValue; //工事名（その他）
    private String conDescription; //説明（その他）
    private String kn_id; //部分
    private String kn_value; //部分値
    private String photographer; //撮影者名
    private String contractor; //施工業者
    private String plan_id;

    private String x_id;
    private String x_value;
    private String y_id;
    private String y_value;

    /**
     * Coordinates are held as strings, so any numeric use needs parsing by the caller, and an
     * unset point reads back as an empty string rather than zero.
     */
    private String p_xPoint; //YESの場合のみ編集可
    private String p_yPoint; //YESの場合のみ編集可
    private String r_title; //YESの場合のみ編集可
    private String r_fileName; //YESの場合のみ編集可
    private String r_infoyobi; //YESの場合のみ編集可

    private String floor_id; //YESの場合のみ編集可
    private String floor_value; //YESの場合のみ編集可

    /**
     * Primitive boolean, so a new object starts with false and the value can never read as null.
     */
    private boolean hasBbPhoto; //はつりボックス写真有無

    /**
     * Holds a comma-separated list that getDeleteFlgAsList splits apart; null and an empty string
     * both mean no entries.
     */
    private String deleteFlg; //削除フラグ

    /**
     * Plain int with no range check; a new object starts at 0, the first status listed.
     */
    private int operation; //ステータス 0:登録...前回投稿時からの新規登録, 1:編集...前回投稿時からの編集, 2:削除...前回投稿時からの削除

    /**
     * Primitive boolean that starts false on a new object.
     */
    private boolean uploading; //アップロード中フラグ

    private String builder;//業者

    /**
     * Defaults to 0 and is only stored and returned here, with no checks.
     */
    private int fixed;

    public RLMUnsent() {
        // Managed proxies need their Realm context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every String getter follows this pattern: a null from realmGet$ becomes "", so callers can
     * use string methods without a null check but cannot tell a stored null from a stored empty
     * string.
     */
    public String getId() {
        return (this.realmGet$id() == null) ? "" : this.realmGet$id();
    }

    /**
     * Setters do no null or empty check, so passing null stores null, which the getter then
     * reports as "".
     */
    public void setId(String id) {
        this.realmSet$id(id);
    }

    public String getUnsent_user_id() {
        return (this.realmGet$unsent_user_id() == null) ? "" : this.realmGet$unsent_user_id();
    }

    public void setUnsent_user_id(String unsent_user_id) {
        this.realmSet$unsent_user_id(unsent_user_id);
    }

    public String getUnsent_created_at() {
        return (this.realmGet$unsent_created_at() == null) ? "" : this.realmGet$unsent_created_at();
    }

    public void setUnsent_created_at(String unsent_created_at) {
        this.realmSet$unsent_created_at(unsent_created_at);
    }

    public String getUnsent_updated_at() {
        return (this.realmGet$unsent_updated_at() == null) ? "" : this.realmGet$unsent_updated_at();
    }

    public void setUnsent_updated_at(String unsent_updated_at) {
        this.realmSet$unsent_updated_at(unsent_updated_at);
    }

    public String getP_id() {
        return (this.realmGet$p_id() == null) ? "" : this.realmGet$p_id();
    }

    public void setP_id(String p_id) {
        this.realmSet$p_id(p_id);
    }

    /**
     * Returns the stored text unchanged, or "" when unset; no date parsing happens here.
     */
    public String getShootingDate() {
        return (this.realmGet$shootingDate() == null) ? "" : this.realmGet$shootingDate();
    }

    public void setShootingDate(String shootingDate) {
        this.realmSet$shootingDate(shootingDate);
    }

    public String getShootingDateTime() {
        return (this.realmGet$shootingDateTime() == null) ? "" : this.realmGet$shootingDateTime();
    }

    public void setShootingDateTime(String shootingDateTime) {
        this.realmSet$shootingDateTime(shootingDateTime);
    }

    public String getTitle() {
        return (this.realmGet$title() == null) ? "" : this.realmGet$title();
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public String getLc_id() {
        return (this.realmGet$lc_id() == null) ? "" : this.realmGet$lc_id();
    }

    public void setLc_id(String lc_id) {
        this.realmSet$lc_id(lc_id);
    }

    public String getLc_value() {
        return (this.realmGet$lc_value() == null) ? "" : this.realmGet$lc_value();
    }

    public void setLc_value(String lc_value) {
        this.realmSet$lc_value(lc_value);
    }

    public String getC_id() {
        return (this.realmGet$c_id() == null) ? "" : this.realmGet$c_id();
    }

    public void setC_id(String c_id) {
        this.realmSet$c_id(c_id);
    }

    public String getC_value() {
        return (this.realmGet$c_value() == null) ? "" : this.realmGet$c_value();
    }

    public void setC_value(String c_value) {
        this.realmSet$c_value(c_value);
    }

    public String getKt_id() {
        return (this.realmGet$kt_id() == null) ? "" : this.realmGet$kt_id();
    }

    public void setKt_id(String kt_id) {
        this.realmSet$kt_id(kt_id);
    }

    public String getKt_value() {
        return (this.realmGet$kt_value() == null) ? "" : this.realmGet$kt_value();
    }

    public void setKt_value(String kt_value) {
        this.realmSet$kt_value(kt_value);
    }

    public String getKc_id() {
        return (this.realmGet$kc_id() == null) ? "" : this.realmGet$kc_id();
    }

    public void setKc_id(String kc_id) {
        this.realmSet$kc_id(kc_id);
    }

    public String getKc_value() {
        return (this.realmGet$kc_value() == null) ? "" : this.realmGet$kc_value();
    }

    public void setKc_value(String kc_value) {
        this.realmSet$kc_value(kc_value);
    }

    public String getKs_id() {
        return (this.realmGet$ks_id() == null) ? "" : this.realmGet$ks_id();
    }

    public void setKs_id(String ks_id) {
        this.realmSet$ks_id(ks_id);
    }

    public String getKs_value() {
        return (this.realmGet$ks_value() == null) ? "" : this.realmGet$ks_value();
    }

    public void setKs_value(String ks_value) {
        this.realmSet$ks_value(ks_value);
    }

    public String getPp_id() {
        return (this.realmGet$pp_id() == null) ? "" : this.realmGet$pp_id();
    }

    public void setPp_id(String pp_id) {
        this.realmSet$pp_id(pp_id);
    }

    public String getPp_value() {
        return (this.realmGet$pp_value() == null) ? "" : this.realmGet$pp_value();
    }

    public void setPp_value(String pp_value) {
        this.realmSet$pp_value(pp_value);
    }

    public String getKoujiClassYobi() {
        return (this.realmGet$koujiClassYobi() == null) ? "" : this.realmGet$koujiClassYobi();
    }

    public void setKoujiClassYobi(String koujiClassYobi) {
        this.realmSet$koujiClassYobi(koujiClassYobi);
    }

    public String getKoujiValue() {
        return (this.realmGet$koujiValue() == null) ? "" : this.realmGet$koujiValue();
    }

    public void setKoujiValue(String koujiValue) {
        this.realmSet$koujiValue(koujiValue);
    }

    public String getConDescription() {
        return (this.realmGet$conDescription() == null) ? "" : this.realmGet$conDescription();
    }

    public void setConDescription(String conDescription) {
        this.realmSet$conDescription(conDescription);
    }

    public String getKn_id() {
        return (this.realmGet$kn_id() == null) ? "" : this.realmGet$kn_id();
    }

    public void setKn_id(String kn_id) {
        this.realmSet$kn_id(kn_id);
    }

    public String getKn_value() {
        return (this.realmGet$kn_value() == null) ? "" : this.realmGet$kn_value();
    }

    public void setKn_value(String kn_value) {
        this.realmSet$kn_value(kn_value);
    }

    public String getPhotographer() {
        return (this.realmGet$photographer() == null) ? "" : this.realmGet$photographer();
    }

    public void setPhotographer(String photographer) {
        this.realmSet$photographer(photographer);
    }

    public String getContractor() {
        return (this.realmGet$contractor() == null) ? "" : this.realmGet$contractor();
    }

    public void setContractor(String contractor) {
        this.realmSet$contractor(contractor);
    }

    public String getPlan_id() {
        return (this.realmGet$plan_id() == null) ? "" : this.realmGet$plan_id();
    }

    public void setPlan_id(String plan_id) {
        this.realmSet$plan_id(plan_id);
    }

    public String getX_id() {
        return (this.realmGet$x_id() == null) ? "" : this.realmGet$x_id();
    }

    public void setX_id(String x_id) {
        this.realmSet$x_id(x_id);
    }

    public String getX_value() {
        return (this.realmGet$x_value() == null) ? "" : this.realmGet$x_value();
    }

    public void setX_value(String x_value) {
        this.realmSet$x_value(x_value);
    }

    public String getY_id() {
        return (this.realmGet$y_id() == null) ? "" : this.realmGet$y_id();
    }

    public void setY_id(String y_id) {
        this.realmSet$y_id(y_id);
    }

    public String getY_value() {
        return (this.realmGet$y_value() == null) ? "" : this.realmGet$y_value();
    }

    public void setY_value(String y_value) {
        this.realmSet$y_value(y_value);
    }

    /**
     * Returns the raw string, so an unset point gives "", which Integer.parseInt or
     * Double.parseDouble would reject; callers must check for empty before parsing.
     */
    public String getP_xPoint() {
        return (this.realmGet$p_xPoint() == null) ? "" : this.realmGet$p_xPoint();
    }

    public void setP_xPoint(String p_xPoint) {
        this.realmSet$p_xPoint(p_xPoint);
    }

    public String getP_yPoint() {
        return (this.realmGet$p_yPoint() == null) ? "" : this.realmGet$p_yPoint();
    }

    public void setP_yPoint(String p_yPoint) {
        this.realmSet$p_yPoint(p_yPoint);
    }

    public String getR_title() {
        return (this.realmGet$r_title() == null) ? "" : this.realmGet$r_title();
    }

    public void setR_title(String r_title) {
        this.realmSet$r_title(r_title);
    }

    public String getR_fileName() {
        return (this.realmGet$r_fileName() == null) ? "" : this.realmGet$r_fileName();
    }

    public void setR_fileName(String r_fileName) {
        this.realmSet$r_fileName(r_fileName);
    }

    public String getR_infoyobi() {
        return (this.realmGet$r_infoyobi() == null) ? "" : this.realmGet$r_infoyobi();
    }

    public void setR_infoyobi(String r_infoyobi) {
        this.realmSet$r_infoyobi(r_infoyobi);
    }

    public String getFloor_id() {
        return (this.realmGet$floor_id() == null) ? "" : this.realmGet$floor_id();
    }

    public void setFloor_id(String floor_id) {
        this.realmSet$floor_id(floor_id);
    }

    public String getFloor_value() {
        return (this.realmGet$floor_value() == null) ? "" : this.realmGet$floor_value();
    }

    public void setFloor_value(String floor_value) {
        this.realmSet$floor_value(floor_value);
    }

    /**
     * Reads through realmGet$hasBbPhoto, the same path as the get-form twin below, so the two
     * always return the same value.
     */
    public boolean isHasBbPhoto() {
        return this.realmGet$hasBbPhoto();
    }

    // Kotlin callers use the property names hasBbPhoto and uploading, which need get-getters.
    public boolean getHasBbPhoto() {
        return this.realmGet$hasBbPhoto();
    }

    public void setHasBbPhoto(boolean hasBbPhoto) {
        this.realmSet$hasBbPhoto(hasBbPhoto);
    }

    public String getDeleteFlg() {
        return (this.realmGet$deleteFlg() == null) ? "" : this.realmGet$deleteFlg();
    }

    /**
     * Builds a fresh list on each call: null or "" gives an empty list and "3,7" gives ["3", "7"].
     * String.split drops trailing empty pieces, so "3,7," also gives ["3", "7"], while ",3" keeps
     * a leading "". No trimming happens, so "3, 7" yields " 7" as its second item.
     */
    public List<String> getDeleteFlgAsList() {
        // Without this branch, "".split(",") would return a one-element array holding "", giving
        // [""] rather than an empty list.
        if (this.getDeleteFlg().isEmpty()) {
            return new ArrayList<>();
        } else {
            String[] array = this.getDeleteFlg().split(",");
            // Copying into an ArrayList makes the result resizable, which the fixed-size list from
            // Arrays.asList is not. Changes to the list never reach the stored string; to keep
            // them, join the items with commas and call setDeleteFlg.
            return new ArrayList<>(Arrays.asList(array));
        }
    }

    /**
     * Stores the string as given, with no format check, and getDeleteFlgAsList splits it only on
     * commas.
     */
    public void setDeleteFlg(String deleteFlg) {
        this.realmSet$deleteFlg(deleteFlg);
    }

    /**
     * Returns the raw number with no mapping, so callers compare it against the values listed in
     * the field comment themselves.
     */
    public int getOperation() {
        return this.realmGet$operation();
    }

    public void setOperation(int operation) {
        this.realmSet$operation(operation);
    }

    public boolean isUploading() {
        return this.realmGet$uploading();
    }

    /**
     * Returns the same value as isUploading, since both read realmGet$uploading.
     */
    public boolean getUploading() {
        return this.realmGet$uploading();
    }

    public void setUploading(boolean uploading) {
        this.realmSet$uploading(uploading);
    }

    public String getBuilder() {
        return (this.realmGet$builder() == null) ? "" : this.realmGet$builder();
    }

    public void setBuilder(String builder) {
        this.realmSet$builder(builder);
    }

    /**
     * Returns the raw int from realmGet$fixed, 0 when never set.
     */
    public int getFixed() {
        return realmGet$fixed();
    }

    public void setFixed(int fixed) {
        realmSet$fixed(fixed);
    }

    /**
     * The realmGet$ and realmSet$ methods below are the only code that touches the fields; on a
     * plain instance they are simple field access, and the public getters and setters above depend
     * on them for every value.
     */
    @Override
    public String realmGet$builder() {
        return builder;
    }

    @Override
    public String realmGet$c_id() {
        return c_id;
    }

    @Override
    public String realmGet$c_value() {
        return c_value;
    }

    @Override
    public String realmGet$conDescription() {
        return conDescription;
    }

    @Override
    public String realmGet$contractor() {
        return contractor;
    }

    /**
     * Returns the raw comma-separated string, null included; the null-to-"" step happens only in
     * getDeleteFlg.
     */
    @Override
    public String realmGet$deleteFlg() {
        return deleteFlg;
    }

    /**
     * Primitive int read straight from the field, so an unset value is 0 rather than null.
     */
    @Override
    public int realmGet$fixed() {
        return fixed;
    }

    @Override
    public String realmGet$floor_id() {
        return floor_id;
    }

    @Override
    public String realmGet$floor_value() {
        return floor_value;
    }

    @Override
    public boolean realmGet$hasBbPhoto() {
        return hasBbPhoto;
    }

    /**
     * Returns the raw id, null included; only getId turns null into "".
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$kc_id() {
        return kc_id;
    }

    @Override
    public String realmGet$kc_value() {
        return kc_value;
    }

    @Override
    public String realmGet$kn_id() {
        return kn_id;
    }

    @Override
    public String realmGet$kn_value() {
        return kn_value;
    }

    @Override
    public String realmGet$koujiClassYobi() {
        return koujiClassYobi;
    }

    @Override
    public String realmGet$koujiValue() {
        return koujiValue;
    }

    @Override
    public String realmGet$ks_id() {
        return ks_id;
    }

    @Override
    public String realmGet$ks_value() {
        return ks_value;
    }

    @Override
    public String realmGet$kt_id() {
        return kt_id;
    }

    @Override
    public String realmGet$kt_value() {
        return kt_value;
    }

    @Override
    public String realmGet$lc_id() {
        return lc_id;
    }

    @Override
    public String realmGet$lc_value() {
        return lc_value;
    }

    /**
     * Returns the stored int as is; the mapping of 0, 1 and 2 to statuses lives only in the field
     * comment.
     */
    @Override
    public int realmGet$operation() {
        return operation;
    }

    @Override
    public String realmGet$p_id() {
        return p_id;
    }

    @Override
    public String realmGet$p_xPoint() {
        return p_xPoint;
    }

    @Override
    public String realmGet$p_yPoint() {
        return p_yPoint;
    }

    @Override
    public String realmGet$photographer() {
        return photographer;
    }

    @Override
    public String realmGet$plan_id() {
        return plan_id;
    }

    @Override
    public String realmGet$pp_id() {
        return pp_id;
    }

    @Override
    public String realmGet$pp_value() {
        return pp_value;
    }

    @Override
    public String realmGet$r_fileName() {
        return r_fileName;
    }

    @Override
    public String realmGet$r_infoyobi() {
        return r_infoyobi;
    }

    @Override
    public String realmGet$r_title() {
        return r_title;
    }

    @Override
    public String realmGet$shootingDate() {
        return shootingDate;
    }

    @Override
    public String realmGet$shootingDateTime() {
        return shootingDateTime;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$unsent_created_at() {
        return unsent_created_at;
    }

    @Override
    public String realmGet$unsent_updated_at() {
        return unsent_updated_at;
    }

    @Override
    public String realmGet$unsent_user_id() {
        return unsent_user_id;
    }

    /**
     * Backs both isUploading and getUploading, so changing what this returns changes both.
     */
    @Override
    public boolean realmGet$uploading() {
        return uploading;
    }

    @Override
    public String realmGet$x_id() {
        return x_id;
    }

    @Override
    public String realmGet$x_value() {
        return x_value;
    }

    @Override
    public String realmGet$y_id() {
        return y_id;
    }

    @Override
    public String realmGet$y_value() {
        return y_value;
    }

    /**
     * Setters assign the field with no checks, so any validation has to happen before the public
     * setter is called.
     */
    @Override
    public void realmSet$builder(String builder) {
        this.builder = builder;
    }

    @Override
    public void realmSet$c_id(String c_id) {
        this.c_id = c_id;
    }

    @Override
    public void realmSet$c_value(String c_value) {
        this.c_value = c_value;
    }

    @Override
    public void realmSet$conDescription(String conDescription) {
        this.conDescription = conDescription;
    }

    @Override
    public void realmSet$contractor(String contractor) {
        this.contractor = contractor;
    }

    /**
     * Stores the whole comma-separated string in one assignment; adding or removing a single entry
     * means rebuilding the string first.
     */
    @Override
    public void realmSet$deleteFlg(String deleteFlg) {
        this.deleteFlg = deleteFlg;
    }

    @Override
    public void realmSet$fixed(int fixed) {
        this.fixed = fixed;
    }

    @Override
    public void realmSet$floor_id(String floor_id) {
        this.floor_id = floor_id;
    }

    @Override
    public void realmSet$floor_value(String floor_value) {
        this.floor_value = floor_value;
    }

    @Override
    public void realmSet$hasBbPhoto(boolean hasBbPhoto) {
        this.hasBbPhoto = hasBbPhoto;
    }

    /**
     * Changes the primary key field directly; nothing here checks whether another row already uses
     * the same id.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$kc_id(String kc_id) {
        this.kc_id = kc_id;
    }

    @Override
    public void realmSet$kc_value(String kc_value) {
        this.kc_value = kc_value;
    }

    @Override
    public void realmSet$kn_id(String kn_id) {
        this.kn_id = kn_id;
    }

    @Override
    public void realmSet$kn_value(String kn_value) {
        this.kn_value = kn_value;
    }

    @Override
    public void realmSet$koujiClassYobi(String koujiClassYobi) {
        this.koujiClassYobi = koujiClassYobi;
    }

    @Override
    public void realmSet$koujiValue(String koujiValue) {
        this.koujiValue = koujiValue;
    }

    @Override
    public void realmSet$ks_id(String ks_id) {
        this.ks_id = ks_id;
    }

    @Override
    public void realmSet$ks_value(String ks_value) {
        this.ks_value = ks_value;
    }

    @Override
    public void realmSet$kt_id(String kt_id) {
        this.kt_id = kt_id;
    }

    @Override
    public void realmSet$kt_value(String kt_value) {
        this.kt_value = kt_value;
    }

    @Override
    public void realmSet$lc_id(String lc_id) {
        this.lc_id = lc_id;
    }

    @Override
    public void realmSet$lc_value(String lc_value) {
        this.lc_value = lc_value;
    }

    /**
     * Accepts any int, so values outside the 0 to 2 listed in the field comment are stored
     * unchanged.
     */
    @Override
    public void realmSet$operation(int operation) {
        this.operation = operation;
    }

    @Override
    public void realmSet$p_id(String p_id) {
        this.p_id = p_id;
    }

    @Override
    public void realmSet$p_xPoint(String p_xPoint) {
        this.p_xPoint = p_xPoint;
    }

    @Override
    public void realmSet$p_yPoint(String p_yPoint) {
        this.p_yPoint = p_yPoint;
    }

    @Override
    public void realmSet$photographer(String photographer) {
        this.photographer = photographer;
    }

    @Override
    public void realmSet$plan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    @Override
    public void realmSet$pp_id(String pp_id) {
        this.pp_id = pp_id;
    }

    @Override
    public void realmSet$pp_value(String pp_value) {
        this.pp_value = pp_value;
    }

    @Override
    public void realmSet$r_fileName(String r_fileName) {
        this.r_fileName = r_fileName;
    }

    @Override
    public void realmSet$r_infoyobi(String r_infoyobi) {
        this.r_infoyobi = r_infoyobi;
    }

    @Override
    public void realmSet$r_title(String r_title) {
        this.r_title = r_title;
    }

    @Override
    public void realmSet$shootingDate(String shootingDate) {
        this.shootingDate = shootingDate;
    }

    @Override
    public void realmSet$shootingDateTime(String shootingDateTime) {
        this.shootingDateTime = shootingDateTime;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$unsent_created_at(String unsent_created_at) {
        this.unsent_created_at = unsent_created_at;
    }

    @Override
    public void realmSet$unsent_updated_at(String unsent_updated_at) {
        this.unsent_updated_at = unsent_updated_at;
    }

    @Override
    public void realmSet$unsent_user_id(String unsent_user_id) {
        this.unsent_user_id = unsent_user_id;
    }

    /**
     * Writes the flag that both uploading getters read; no other field changes along with it.
     */
    @Override
    public void realmSet$uploading(boolean uploading) {
        this.uploading = uploading;
    }

    @Override
    public void realmSet$x_id(String x_id) {
        this.x_id = x_id;
    }

    @Override
    public void realmSet$x_value(String x_value) {
        this.x_value = x_value;
    }

    @Override
    public void realmSet$y_id(String y_id) {
        this.y_id = y_id;
    }

    /**
     * Last of the accessors; a new persisted field needs its own realmGet$ and realmSet$ pair
     * added alongside these.
     */
    @Override
    public void realmSet$y_value(String y_value) {
        this.y_value = y_value;
    }
}
