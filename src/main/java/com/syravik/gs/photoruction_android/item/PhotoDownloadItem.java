/*
 * Immutable holder of one photo id with the account email, password, project id, user id and
 * device uuid, plus helpers that derive the photo's local file paths. Both paths combine project
 * id, user id and photo id inside the app's files directory.
 */
package com.syravik.gs.photoruction_android.item;

import android.content.Context;

import java.io.File;

final public class PhotoDownloadItem {
    private String id;

    private String email;
    private String pass;
    private String projectId;
    private String userId;
    private String uuid;

    public PhotoDownloadItem(String id, String email, String pass, String projectId, String userId, String uuid) {
        this.id = id;
        this.email = email;
        this.pass = pass;
        this.projectId = projectId;
        this.userId = userId;
        this.uuid = uuid;
    }

    public String getId(){
        return this.id;
    }

    public String getEmail(){
        return this.email;
    }

    public String getPass(){
        return this.pass;
    }

    public String getProjectId(){
        return this.projectId;
    }

    public String getUserId(){
        return this.userId;
    }

    public String getUuid(){
        return this.uuid;
    }

    public boolean isUnsent(){
        // True whenever the id contains an uppercase N anywhere, as in N12; a null id throws
        // NullPointerException.
        return this.id.contains("N");
    }

    public File getThumbFile(Context context){
        // Only builds the path and creates nothing on disk; for example, project 7, user 3 and id
        // 42 give <filesDir>/photo-7-3-42_thum.jpg.
        return new File(context.getFilesDir().getPath() + "/photo-" + this.projectId + "-" + this.userId + "-" + this.id + "_thum.jpg");
    }

    public File getTemporarayFile(Context context){
        // Same naming as the thumbnail path, but with the _tmp.jpg suffix.
        return new File(context.getFilesDir().getPath() + "/photo-" + this.projectId + "-" + this.userId + "-" + this.id + "_tmp.jpg");
    }
}
