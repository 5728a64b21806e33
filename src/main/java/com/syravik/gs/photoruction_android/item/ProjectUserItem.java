/*
 * Builds a display model for one project membership from a stored project-user record. The
 * constructor copies the fields and derives the admin and archive flags. It parses the creation
 * timestamp, then opens that project's own Realm database to count its photos. Each construction
 * opens and closes a Realm, so building many items costs one database open per item.
 */
package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration;
import com.syravik.gs.photoruction_android.core.realm.RLMPhoto;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProjectUserItem {

    private Integer projectId;
    private Integer userId;
    private String projectName;
    private String photoNumber;
    private Integer authority;
    private Integer participation;
    private Integer entry;
    private Date loginDate;
    private Date createDateTime;
    private String createDateTimeString;
    private Boolean isAdmin;
    /**
     * Stays false unless the record carries an archive flag equal to "1"; a null flag keeps this
     * default.
     */
    private Boolean isArchived = false;

    public ProjectUserItem(RLMProjectUser projectUser) {
        this.projectId = projectUser.getProjectId();
        this.userId = projectUser.getUserId();
        this.projectName = projectUser.getProjectName();
        this.authority = projectUser.getAuthority();
        this.participation = projectUser.getParticipation();
        this.entry = projectUser.getEntry();
        this.loginDate = projectUser.getLoginDate();
        this.createDateTimeString = projectUser.getCreateDatetime();
        // Only an authority value of exactly 1 counts as admin; any other number gives false.
        this.isAdmin = projectUser.getAuthority().equals(1);

        if (projectUser.getArchiveFlg() != null) {
            this.isArchived = projectUser.getArchiveFlg().equals("1");
        }

        // Expects strings like "2020-01-31 13:45:00"; a string that fails to parse is only logged,
        // leaving createDateTime null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            this.createDateTime = sdf.parse(this.createDateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Each project-user pair has its own database file named "projectId-userId", e.g. "12-5".
        // This is the same form that CreateProjectItem uses for its key.
        String realmDB = String.valueOf(this.projectId) + '-' + String.valueOf(this.userId);
        // The schema version and migration here have to match the ones used wherever this database
        // is opened, or Realm rejects the configuration.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name(realmDB)
                .schemaVersion(29)
                .migration(new Migration())
                .build();
        Realm realm = Realm.getInstance(realmConfig);
        RealmResults<RLMPhoto> photos = realm.where(RLMPhoto.class).findAll();
        if (photos != null) {
            // The photo count is kept as a string, ready for display.
            this.photoNumber = String.valueOf(photos.size());
        } else {
            this.photoNumber = "0";
        }
        realm.close();
    }

    public Integer getProjectId() {
        return projectId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPhotoNumber() {
        return photoNumber;
    }

    public Integer getAuthority() {
        return authority;
    }

    public Integer getParticipation() {
        return participation;
    }

    public Integer getEntry() {
        return entry;
    }

    public Date getLoginDate() {
        return loginDate;
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public Boolean isAdmin() {
        return isAdmin;
    }

    public Boolean isArchived() {
        return isArchived;
    }
}
