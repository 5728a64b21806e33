/*
 * Represents one entry in a plan list: a folder built from an RLMPlanFolder or RLMInspection, or a
 * plan built from an RLMPlan, optionally with its layer and floor, or from inspection items. Each
 * plan-filling setFields first decides which zip name is present on disk and records it in
 * localZip. It then deletes thumbnails whose names don't match the current fileName. Every file
 * helper resolves paths through getLocalZipPath, which combines the account's project and user ids
 * with this item's id, so id must be set first. getLocalZipState combines the status code with
 * those file checks to choose a PlanZipState, and getBackground maps that state to a drawable.
 */
package com.syravik.gs.photoruction_android.item;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFloor;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMInspection;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlan;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanFolder;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMPlanLayers;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionItem;
import com.syravik.gs.photoruction_android.infra.repository.model.InspectionSheetItem;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;

import java.io.File;

public class PlanItem {
    /**
     * Only OLD_LOCAL_ZIP and SYNCING have their own drawables; LOCAL_ZIP_NOT_EXIST and
     * HAS_LOCAL_ZIP both fall through to the default blue shape.
     */
    public enum PlanZipState {
        LOCAL_ZIP_NOT_EXIST,
        HAS_LOCAL_ZIP,
        OLD_LOCAL_ZIP,
        SYNCING,
        ;

        /**
         * Context.getDrawable(int) requires API level 21 or higher.
         */
        public Drawable getBackground(Context context) {
            switch (this) {
                case OLD_LOCAL_ZIP:{
                    return context.getDrawable(R.drawable.shape_oval_red);
                }

                case SYNCING:{
                    return context.getDrawable(R.drawable.shape_oval_yellow);
                }

                default: {
                    return context.getDrawable(R.drawable.shape_oval_blue);
                }
            }
        }
    }
    private String id;
    private String projectId;
    private String name;
    private String parentId;
    private boolean isFolder;
    private boolean isFolderOpened;
    private int planNum;
    // folder id
    private String idFolder;
    /**
     * Folder entries set idFolder to their own id, while plan entries set folderId to the folder
     * they belong to, or to the inspection id for inspection sheets.
     */
    private String folderId;


    /**
     * zip is the name taken from the record, and localZip is the name actually found on disk, left
     * empty when nothing matches.
     */
    private String zip;
    private String localZip;
    private String floorName;
    private String fileName;
    /**
     * Folders use -1; getLocalZipState inspects files only when this is 2 and reports SYNCING for
     * every other value.
     */
    private int status;
    private String updateTime;
    private String inspectionName;

    private String layerId;

    public String getInspectionName() {
        return inspectionName;
    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName = inspectionName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public boolean isFolderOpened() {
        return isFolderOpened;
    }

    public void setFolderOpened(boolean folderOpened) {
        isFolderOpened = folderOpened;
    }

    public int getPlanNum() {
        return planNum;
    }

    public void setPlanNum(int planNum) {
        this.planNum = planNum;
    }

    public String getIdFolder() {
        return idFolder;
    }

    public void setIdFolder(String idFolder) {
        this.idFolder = idFolder;
    }

    public String getFolderId() {
        return folderId;
    }

    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    /**
     * Folder entries get empty file names and status -1, so getLocalZipState reports SYNCING for
     * them without touching the file system.
     */
    public void setFields(RLMPlanFolder rlmPlanFolder) {
        this.setId(rlmPlanFolder.getId());
        this.setIdFolder(rlmPlanFolder.getId());
        this.setName(rlmPlanFolder.getFolder_name());
        this.setFolder(true);
        this.zip = "";
        this.localZip = "";
        this.fileName = "";
        this.status = -1;
    }
    /**
     * Behaves like the folder setFields but takes its data from an inspection and also records its
     * project id.
     */
    public void setFolderInspection(RLMInspection inspection){
        this.setId(inspection.getId());
        this.setIdFolder(inspection.getId());
        this.setName(inspection.getTitle());
        this.setFolder(true);
        this.setProjectId(inspection.getProject_id());
        this.zip = "";
        this.localZip = "";
        this.fileName = "";
        this.status = -1;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * The display name comes from the layer rather than the plan, and floorName falls back to an
     * empty string when rlmFloor is null.
     */
    public void setFields(Context context, RLMPlan rlmPlan, RLMPlanLayers rlmPlanLayers, RLMFloor rlmFloor) {
        this.setId(rlmPlan.getId());
        this.setName(rlmPlanLayers.getName());
        this.setFolder(false);
        this.setFolderId(rlmPlan.getFolder_id());
        if (rlmFloor != null) {
            this.setFloorName(rlmFloor.getValue());
        } else {
            this.setFloorName("");
        }
        this.zip = rlmPlan.getZipfile();
        this.localZip = "";
        // hardcode thumbnail
        this.fileName = rlmPlan.getFile().replace("_thumb.png","");
        this.status = rlmPlan.getStatus();

        AccountManager accountManager = new AccountManager(context);
        // The null and empty checks come before hasLocalZip because zipName calls
        // "all_".concat(zip), which throws NullPointerException when zip is null.
        if (zip != null && !zip.isEmpty() && hasLocalZip(context, accountManager)) {
            // exist local file
            localZip = this.zip;
        } else {
            // check all the local zips
            File dir = new File(context.getFilesDir(), getLocalZipPath(accountManager));
            if (dir.exists() && dir.isDirectory()) {
                // Fallback when the exact zip is absent: the plan folder is scanned for
                // "all_*.zip" files.
                File[] zipFiles = dir.listFiles((dir1, filename) -> filename.startsWith("all_") && filename.endsWith(".zip"));
                // Only support one zip file, not show zip not yet download
                if (zipFiles.length == 1) {
                    // Example: a single "all_v1.zip" gives localZip "v1.zip"; no match or several
                    // matches leave localZip empty, and replace strips every "all_" in the name.
                    localZip = zipFiles[0].getName().replace("all_", "");
                }
            }
        }
        // Delete Rubbish Thumbnails
        File dir = new File(context.getFilesDir(), getLocalZipPath(accountManager));
        if (dir.exists() && dir.isDirectory()) {
            // Example with fileName "abc": "thumb_abc_small.png" is kept, while
            // "thumb_old_full.png" and "thumb_abc2_small.png" are deleted; the trailing "_" in the
            // current prefix is what separates "abc" from "abc2".
            File[] thumbFiles = dir.listFiles((dir1, filename) -> filename.startsWith(THUMB_PREFIX) && !filename.startsWith(getCurrentThumbPrefix()));
            for (File file : thumbFiles) {
                file.delete();
            }
        }
    }

    /**
     * Same steps as the layer version, but it uses the plan's own name and leaves floorName unset.
     */
    public void setFields(Context context, RLMPlan rlmPlan) {
        this.setId(rlmPlan.getId());
        this.setName(rlmPlan.getName());
        this.setFolder(false);
        this.setFolderId(rlmPlan.getFolder_id());

        this.zip = rlmPlan.getZipfile();
        this.localZip = "";
        // hardcode thumbnail
        this.fileName = rlmPlan.getFile().replace("_thumb.png","");
        this.status = rlmPlan.getStatus();

        AccountManager accountManager = new AccountManager(context);
        if (zip != null && !zip.isEmpty() && hasLocalZip(context, accountManager)) {
            // exist local file
            localZip = this.zip;
        } else {
            // check all the local zips
            File dir = new File(context.getFilesDir(), getLocalZipPath(accountManager));
            if (dir.exists() && dir.isDirectory()) {
                File[] zipFiles = dir.listFiles((dir1, filename) -> filename.startsWith("all_") && filename.endsWith(".zip"));
                // Only support one zip file, not show zip not yet download
                if (zipFiles.length == 1) {
                    localZip = zipFiles[0].getName().replace("all_", "");
                }
            }
        }
        // Delete Rubbish Thumbnails
        File dir = new File(context.getFilesDir(), getLocalZipPath(accountManager));
        if (dir.exists() && dir.isDirectory()) {
            File[] thumbFiles = dir.listFiles((dir1, filename) -> filename.startsWith(THUMB_PREFIX) && !filename.startsWith(getCurrentThumbPrefix()));
            for (File file : thumbFiles) {
                file.delete();
            }
        }
    }

    /**
     * for InspectionItem Class
     * @param context
     * @param rlmInspection
     * @param rlmPlanLayers
     */
    public void setFields(Context context, InspectionItem rlmInspection, InspectionSheetItem rlmPlanLayers) {
        // Identity and name come from the sheet's plan item, folderId is the inspection id, and
        // the zip and thumbnail names come from the plan and thumbnail files.
        this.setId(rlmPlanLayers.getPlanItem().getId());
        this.setName(rlmPlanLayers.getPlanItem().getName());
        this.setFolder(false);
        this.setFolderId(rlmInspection.getId());

        this.zip = rlmPlanLayers.getPlanItem().getPlanFile();
        this.localZip = "";
        // hardcode thumbnail
        this.fileName = rlmPlanLayers.getPlanItem().getThumbnailFile().replace("_thumb.png","");
        this.status = rlmPlanLayers.getPlanItem().getStatus();

        AccountManager accountManager = new AccountManager(context);
        if (zip != null && !zip.isEmpty() && hasLocalZip(context, accountManager)) {
            // exist local file
            localZip = this.zip;
        } else {
            // check all the local zips
            File dir = new File(context.getFilesDir(), getLocalZipPath(accountManager));
            if (dir.exists() && dir.isDirectory()) {
                File[] zipFiles = dir.listFiles((dir1, filename) -> filename.startsWith("all_") && filename.endsWith(".zip"));
                // Only support one zip file, not show zip not yet download
                if (zipFiles.length == 1) {
                    localZip = zipFiles[0].getName().replace("all_", "");
                }
            }
        }
        // Delete Rubbish Thumbnails
        File dir = new File(context.getFilesDir(), getLocalZipPath(accountManager));
        if (dir.exists() && dir.isDirectory()) {
            File[] thumbFiles = dir.listFiles((dir1, filename) -> filename.startsWith(THUMB_PREFIX) && !filename.startsWith(getCurrentThumbPrefix()));
            for (File file : thumbFiles) {
                file.delete();
            }
        }
    }

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    /**
     * The delegated call does the file checks and cleanup first; the fields added afterwards don't
     * feed getLocalZipPath, which reads project and user ids from AccountManager.
     */
    public void setFieldsInspection(Context context, RLMPlan rlmPlan, RLMPlanLayers rlmPlanLayers, RLMFloor rlmFloor) {
        this.setFields(context,rlmPlan,rlmPlanLayers,rlmFloor);
        this.setUpdateTime(rlmPlanLayers.getUpdated_at());
        this.setProjectId(rlmPlan.getProject_id());
        this.setLayerId(rlmPlanLayers.getId());
    }

    /**
     * Unlike the cleanup in setFields, this deletes every file with the thumb_ prefix, including
     * the current plan's own thumbnails.
     */
    public void removeThumbnails(Context context) {
        AccountManager accountManager = new AccountManager(context);
        File dir = new File(context.getFilesDir(), getLocalZipPath(accountManager));
        if (dir.exists() && dir.isDirectory()) {
            File[] thumbFiles = dir.listFiles((dir1, filename) -> filename.startsWith(THUMB_PREFIX));
            for (File file : thumbFiles) {
                file.delete();
            }
        }
    }


    public String getZip() {
        return zip;
    }

    public String getLocalZipPath(AccountManager accountManager) {
        // Example: account project 5, user 7 and id "p1" give "project-5-7/plan-p1/". The item's
        // own projectId field is not used here.
        return getPlanFolderPath(accountManager.getUserProjectId().toString(), accountManager.getUserId().toString(), id);
    }

    public String zipName() {
        // Example: zip "v1.zip" gives "all_v1.zip"; a null zip makes String.concat throw
        // NullPointerException.
        return "all_".concat(zip);
    }

    public boolean hasLocalZip(Context context, AccountManager accountManager) {
        String path = getLocalZipPath(accountManager);
        // The path already ends in "/", so the extra separator produces "//", which java.io.File
        // collapses.
        File file = new File(context.getFilesDir(), path.concat("/").concat(zipName()));
        return file.exists();
    }

    public boolean hasLocalFile(Context context,AccountManager accountManager){
        String path = getLocalZipPath(accountManager);
        // No extra "/" is needed here because getLocalZipPath already ends with one. The method
        // returns true when either the zip or the big image exists.
        File fileZip = new File(context.getFilesDir(),path.concat(zipName()));
        File fileBIg = bigImageFile(context,accountManager);
        if(fileZip.exists() || fileBIg.exists()){
            return true;
        }
        return false;
    }

    public File bigImageFile(Context context, AccountManager accountManager) {
        String path = getLocalZipPath(accountManager);
        // The large image sits beside the zip as "big_<zip>.png", for example "big_v1.zip.png".
        return new File(context.getFilesDir(), path.concat("/").concat("big_").concat(zip).concat(".png"));
    }

    /**
     * The version's own "<versionId>.png" is preferred; if it is missing, "big_" plus the
     * version's zipfile is used. Without a version id, the plan's own zip is used, as in
     * bigImageFile.
     */
    public File getImageFile(Context context, AccountManager accountManager,VersionItem versionItem){
        String path = getLocalZipPath(accountManager);
        if(versionItem != null && versionItem.getId() != null && !versionItem.getId().isEmpty()){
            File file = new File(context.getFilesDir(), path.concat("/").concat(versionItem.getId()).concat(".png"));
            if(file.exists()){
                return file;
            }else{
                return new File(context.getFilesDir(), path.concat("/").concat("big_").concat(versionItem.getZipfile()).concat(".png"));
            }
        }else{
            return new File(context.getFilesDir(), path.concat("/").concat("big_").concat(zip).concat(".png"));
        }
    }

    /**
     * Declared after the methods that use it; since it is static, initialization order doesn't
     * matter.
     */
    private static final String THUMB_PREFIX = "thumb_";

    private String getCurrentThumbPrefix() {
        return THUMB_PREFIX.concat(fileName).concat("_");
    }

    public File getImageThumb(Context context, AccountManager accountManager, boolean isFull) {
        // Gives "thumb_<fileName>_full.png" or "thumb_<fileName>_small.png", names that the
        // setFields cleanup keeps.
        String path = getCurrentThumbPrefix().concat(isFull ? "full.png" : "small.png");

        File file = new File(context.getFilesDir(), getLocalZipPath(accountManager));
        return new File(file, path);
    }

    public File getImageThumbFile(Context context, AccountManager accountManager,VersionItem versionItem) {
        String path = "";
        if(versionItem != null && versionItem.getId() != null && !versionItem.getId().isEmpty()){
            // Example: fileName "abc" and version "v9" give "thumb_abc_v9-thumbnail.png". It keeps
            // the current prefix, so setFields will not delete it.
            path = getCurrentThumbPrefix().concat(versionItem.getId()).concat("-thumbnail.png");
        }else{
            path = getCurrentThumbPrefix().concat("small.png");
        }


        File file = new File(context.getFilesDir(), getLocalZipPath(accountManager));
        return new File(file, path);
    }

    /**
     * Static so callers without a PlanItem can build the same folder path; the result always ends
     * in "/".
     */
    public static String getPlanFolderPath(String projectId, String userId, String id) {
        return "project-" + projectId + "-" + userId + "/plan-" + id + "/";
    }

    /**
     * setFields runs before closeRealm because it reads the live RLMPlan, and Realm objects become
     * unusable once their Realm is closed. The Realm is closed in both branches, and the method
     * returns null when no plan has this id.
     */
    public static PlanItem newInstance(Context context, String id) {
        RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);
        RLMPlan rlmPlan = realmUtils.getInstance().where(RLMPlan.class).equalTo("id", id).findFirst();
        if (rlmPlan != null) {
            PlanItem planItem = new PlanItem();
            planItem.setFields(context,rlmPlan);
            realmUtils.closeRealm();
            return planItem;
        } else {
            realmUtils.closeRealm();
            return null;
        }
    }

    /**
     * Opens and closes no Realm, so rlmPlan must still be valid while setFields runs.
     */
    public static PlanItem newInstance(Context context, RLMPlan rlmPlan) {
        PlanItem planItem = new PlanItem();
        planItem.setFields(context,rlmPlan);
        return planItem;
    }

    /**
     * Call this only after a plan setFields, which sets localZip to non-null. Example: status 2,
     * zip "v2.zip", and only "all_v1.zip" on disk gives localZip "v1.zip" and so OLD_LOCAL_ZIP.
     */
    public PlanZipState getLocalZipState(Context context) {
        if (status != 2) {
            return PlanZipState.SYNCING;
        } else {
            AccountManager manager = new AccountManager(context);
            if (this.hasLocalZip(context, manager)) {
                return PlanZipState.HAS_LOCAL_ZIP;
            } else {
                if (!localZip.isEmpty() && !this.localZip.equals(zip)) {
                    return PlanZipState.OLD_LOCAL_ZIP;
                } else {
                    return PlanZipState.LOCAL_ZIP_NOT_EXIST;
                }
            }
        }
    }
}
