/*
 * Holds a serializable snapshot of one photo record, read field by field from an RLMPhoto, and can
 * build a new RLMPhoto back from that snapshot. Both constructors copy the same set of record
 * fields. They differ only in how the unsent flag is decided: one derives it from the id prefix,
 * the other takes it from the caller. getRLMPhoto writes every field back except the unsent flag,
 * and forces the delete flag to false. After construction the item is read-only apart from setId.
 */
package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;

import java.io.Serializable;

/**
 * Because the class implements Serializable, every field must stay serializable; String, long,
 * boolean and Boolean all are, so a new field of another type needs the same property.
 */
public class PhotoItem implements Serializable {
    private String id;
    private boolean hasBbPhoto;
    /**
     * pId is a primitive long, while every other identifier here is held as a String; it is
     * carried through getRLMPhoto unchanged.
     */
    private long pId;
    private String title;
    private String userId;
    private String companyId;
    private String ppId;
    private String cId;
    private String ktId;
    private String kcId;
    private String ksId;
    private String shootingDate;
    private String shootingDateTime;
    private String photographer;
    private String knId;
    private String lcId;
    private String koujiClassYobi;
    private String koujiValue;
    private String conDescription;
    private String planId;
    private String floorId;
    private String xId;
    private String yId;
    private String pXPoint;
    private String pYPoint;
    private String rTitle;
    private String rInfoYobi;
    private String rFileName;
    private String contractor;
    private String createdAt;
    private String updatedAt;
    private String deletedAt;
    private String serialNo;
    private String reqFlg;
    private String freqFlg;
    /**
     * Boxed rather than primitive so the two-argument constructor can store whatever the caller
     * passes, including null.
     */
    private Boolean isUnsent;
    private String builder;

    /**
     * rlmPhoto and its id must be non-null, because the unsent flag is computed by calling
     * startsWith on getId(); a null id throws NullPointerException here.
     */
    public PhotoItem(RLMPhoto rlmPhoto) {
        this.id = rlmPhoto.getId();
        this.userId = rlmPhoto.getUser_id();
        this.companyId = rlmPhoto.getCompany_id();
        this.hasBbPhoto = rlmPhoto.getHasBbPhoto();
        this.pId = rlmPhoto.getP_id();
        // title is read through its own accessor, separately from rTitle.
        this.title = rlmPhoto.getTitle();
        this.ppId = rlmPhoto.getPp_id();
        this.cId = rlmPhoto.getC_id();
        this.ktId = rlmPhoto.getKt_id();
        this.kcId = rlmPhoto.getKc_id();
        this.ksId = rlmPhoto.getKs_id();
        this.shootingDate = rlmPhoto.getShootingDate();
        this.shootingDateTime = rlmPhoto.getShootingDateTime();
        this.photographer = rlmPhoto.getPhotographer();
        this.knId = rlmPhoto.getKn_id();
        this.lcId = rlmPhoto.getLc_id();
        this.koujiClassYobi = rlmPhoto.getKoujiClassYobi();
        this.koujiValue = rlmPhoto.getKoujiValue();
        this.conDescription = rlmPhoto.getConDescription();
        this.planId = rlmPhoto.getPlan_id();
        this.floorId = rlmPhoto.getFloor_id();
        this.xId = rlmPhoto.getX_id();
        this.yId = rlmPhoto.getY_id();
        this.pXPoint = rlmPhoto.getP_xPoint();
        this.pYPoint = rlmPhoto.getP_yPoint();
        this.rTitle = rlmPhoto.getR_title();
        this.rInfoYobi = rlmPhoto.getR_infoYobi();
        this.rFileName = rlmPhoto.getR_fileName();
        this.contractor = rlmPhoto.getContractor();
        this.createdAt = rlmPhoto.getCreatedAt();
        this.updatedAt = rlmPhoto.getUpdatedAt();
        this.deletedAt = rlmPhoto.getDeletedAt();
        this.serialNo = rlmPhoto.getSerialNo();
        this.reqFlg = rlmPhoto.getReqFlg();
        this.freqFlg = rlmPhoto.getFreqFlg();
        // The id prefix decides the flag and the check is case-sensitive: "N12" gives true, while
        // "12" and "n12" both give false.
        this.isUnsent = rlmPhoto.getId().startsWith("N");
        this.builder = rlmPhoto.getBuilder();
    }

    /**
     * Uses the same field mapping as the one-argument constructor, but the unsent flag comes from
     * the argument, so the id-prefix rule is bypassed.
     */
    public PhotoItem(RLMPhoto rlmPhoto,Boolean isUnsent) {
        this.id = rlmPhoto.getId();
        this.userId = rlmPhoto.getUser_id();
        this.companyId = rlmPhoto.getCompany_id();
        this.hasBbPhoto = rlmPhoto.getHasBbPhoto();
        this.pId = rlmPhoto.getP_id();
        this.title = rlmPhoto.getTitle();
        this.ppId = rlmPhoto.getPp_id();
        this.cId = rlmPhoto.getC_id();
        this.ktId = rlmPhoto.getKt_id();
        this.kcId = rlmPhoto.getKc_id();
        this.ksId = rlmPhoto.getKs_id();
        this.shootingDate = rlmPhoto.getShootingDate();
        this.shootingDateTime = rlmPhoto.getShootingDateTime();
        this.photographer = rlmPhoto.getPhotographer();
        this.knId = rlmPhoto.getKn_id();
        this.lcId = rlmPhoto.getLc_id();
        this.koujiClassYobi = rlmPhoto.getKoujiClassYobi();
        this.koujiValue = rlmPhoto.getKoujiValue();
        this.conDescription = rlmPhoto.getConDescription();
        this.planId = rlmPhoto.getPlan_id();
        this.floorId = rlmPhoto.getFloor_id();
        this.xId = rlmPhoto.getX_id();
        this.yId = rlmPhoto.getY_id();
        this.pXPoint = rlmPhoto.getP_xPoint();
        this.pYPoint = rlmPhoto.getP_yPoint();
        this.rTitle = rlmPhoto.getR_title();
        this.rInfoYobi = rlmPhoto.getR_infoYobi();
        this.rFileName = rlmPhoto.getR_fileName();
        this.contractor = rlmPhoto.getContractor();
        this.createdAt = rlmPhoto.getCreatedAt();
        this.updatedAt = rlmPhoto.getUpdatedAt();
        this.deletedAt = rlmPhoto.getDeletedAt();
        this.serialNo = rlmPhoto.getSerialNo();
        this.reqFlg = rlmPhoto.getReqFlg();
        this.freqFlg = rlmPhoto.getFreqFlg();
        // Stored as given, so an id starting with "N" can still end up with false, and passing
        // null leaves isUnsent() returning null.
        this.isUnsent = isUnsent;
        this.builder = rlmPhoto.getBuilder();
    }

    /**
     * Creates a fresh RLMPhoto on every call instead of returning a stored one, so calling setters
     * on the result does not change this item's fields.
     */
    public RLMPhoto getRLMPhoto() {
        RLMPhoto rlmPhoto = new RLMPhoto();
        rlmPhoto.setId(this.id);
        rlmPhoto.setUser_id(this.userId);
        rlmPhoto.setCompany_id(this.companyId);
        rlmPhoto.setHasBbPhoto(this.hasBbPhoto);
        rlmPhoto.setP_id(this.pId);
        // This setter and setR_title below each receive their own copied value.
        rlmPhoto.setTitle(this.title);
        rlmPhoto.setPp_id(this.ppId);
        rlmPhoto.setC_id(this.cId);
        rlmPhoto.setKt_id(this.ktId);
        rlmPhoto.setKc_id(this.kcId);
        rlmPhoto.setKs_id(this.ksId);
        rlmPhoto.setShootingDate(this.shootingDate);
        rlmPhoto.setShootingDateTime(this.shootingDateTime);
        rlmPhoto.setPhotographer(this.photographer);
        rlmPhoto.setKn_id(this.knId);
        rlmPhoto.setLc_id(this.lcId);
        rlmPhoto.setKoujiClassYobi(this.koujiClassYobi);
        rlmPhoto.setKoujiValue(this.koujiValue);
        rlmPhoto.setConDescription(this.conDescription);
        rlmPhoto.setPlan_id(this.planId);
        rlmPhoto.setFloor_id(this.floorId);
        rlmPhoto.setX_id(this.xId);
        rlmPhoto.setY_id(this.yId);
        rlmPhoto.setP_xPoint(this.pXPoint);
        rlmPhoto.setP_yPoint(this.pYPoint);
        rlmPhoto.setR_title(this.rTitle);
        rlmPhoto.setR_infoYobi(this.rInfoYobi);
        rlmPhoto.setR_fileName(this.rFileName);
        rlmPhoto.setContractor(this.contractor);
        rlmPhoto.setCreatedAt(this.createdAt);
        rlmPhoto.setUpdatedAt(this.updatedAt);
        rlmPhoto.setDeletedAt(this.deletedAt);
        rlmPhoto.setSerialNo(this.serialNo);
        rlmPhoto.setReqFlg(this.reqFlg);
        rlmPhoto.setFreqFlg(this.freqFlg);
        // The unsent flag has no counterpart here; wrapping the result again with the one-argument
        // constructor recomputes it from the id prefix.
        rlmPhoto.setBuilder(this.builder);
        // The delete flag is always written as false, whatever the source record held, because the
        // constructors never read it.
        rlmPhoto.setDeleteFlg(false);
        return rlmPhoto;
    }

    /**
     * The only mutator; changing the id does not recompute isUnsent, which was fixed when the item
     * was built.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public boolean isHasBbPhoto() {
        return hasBbPhoto;
    }

    public long getpId() {
        return pId;
    }

    public String getTitle() {
        return title;
    }

    public String getPpId() {
        return ppId;
    }

    public String getcId() {
        return cId;
    }

    public String getKtId() {
        return ktId;
    }

    public String getKcId() {
        return kcId;
    }

    public String getKsId() {
        return ksId;
    }

    public String getShootingDate() {
        return shootingDate;
    }

    public String getShootingDateTime() {
        return shootingDateTime;
    }

    public String getPhotographer() {
        return photographer;
    }

    public String getKnId() {
        return knId;
    }

    public String getLcId() {
        return lcId;
    }

    public String getKoujiClassYobi() {
        return koujiClassYobi;
    }

    public String getKoujiValue() {
        return koujiValue;
    }

    public String getConDescription() {
        return conDescription;
    }

    public String getPlanId() {
        return planId;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getxId() {
        return xId;
    }

    public String getyId() {
        return yId;
    }

    public String getpXPoint() {
        return pXPoint;
    }

    public String getpYPoint() {
        return pYPoint;
    }

    public String getrTitle() {
        return rTitle;
    }

    public String getrInfoYobi() {
        return rInfoYobi;
    }

    public String getrFileName() {
        return rFileName;
    }

    public String getContractor() {
        return contractor;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getReqFlg() {
        return reqFlg;
    }

    public String getFreqFlg() {
        return freqFlg;
    }

    /**
     * Returns the boxed value as stored; it is null only when the two-argument constructor
     * received null, so callers that unbox it must allow for that case.
     */
    public Boolean isUnsent() {
        return isUnsent;
    }

    public String getBuilder() {
        return builder;
    }
}
