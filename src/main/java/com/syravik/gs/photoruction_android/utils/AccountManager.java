/*
 * Keeps the signed-in user's session values in preferences and in Realm, and removes local data
 * for a user or for one project. Ids, the project id and the org id go to plain shared
 * preferences, while email and password go through the secure preference store. The string
 * projectId-userId names the per-project Realm file and the Room database files, and is the
 * project_user_id value in Realm rows, so these formats must stay in step. Sign-out runs
 * deleteLoginUserData, which reads the user's joined projects from RLMSyncProject before those
 * rows are deleted and resets preferences last.
 */
package com.syravik.gs.photoruction_android.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.syravik.gs.photoruction_android.item.UserItem;
import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration;
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SecureSharedPreferencesUtils;
import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;

public class AccountManager {
    /**
     * Keys for the stored preference entries; the annotation type here only holds constants.
     * Changing a value leaves data stored under the old key unreachable.
     */
    public @interface PreferenceKey {
        public static final String USER_USER_ID = "user_user_id";
        public static final String USER_EMAIL = "user_email";
        public static final String USER_PASSWORD = "user_password";
        public static final String USER_PROJECT_ID = "user_project_id";
        public static final String ORGANIZATION = "ORGANIZATION_ID";
        public static final String SETTING_NETWORK_WIFI_ONLY = "setting_network_wifi_only";
        public static final String SETTING_CACHE_ON_OFF = "SETTING_CACHE_ON_OFF";
        public static final String SETTING_PHOTO_RESOLUTION = "SETTING_PHOTO_RESOLUTION";
        public static final String SETTING_SYNC_WITH_CELLULAR = "SETTING_SYNC_WITH_CELLULAR";
        public static final String TABLE_NAME = "table_name";
        public static final String DB_NAME = "DB_NAME";
    }

    public static final String STRING_DEFAULT_VALUE = "";
    /**
     * Returned by the id getters when nothing is stored, and written back as the user id on
     * sign-out.
     */
    public static final Integer INTEGER_DEFAULT_VALUE = Integer.MIN_VALUE;
    /**
     * Written as the project id when a project is left or the user signs out, so "no project" can
     * read as Integer.MAX_VALUE as well as Integer.MIN_VALUE.
     */
    public static final Integer SIGNED_IN_DEFAULT_VALUE = Integer.MAX_VALUE;
    public static final int DEFAULT_ORG_ID = -1;

    /**
     * Joins "Android" and the OS release string with no separator.
     */
    public static String getVersionCode() {
        return "Android" + Build.VERSION.RELEASE;
    }

    private Context context;

    public AccountManager(Context context){
        this.context = context;
    }

    public void putUserId(Integer id){
        SharedPreferenceUtils.put(context, PreferenceKey.USER_USER_ID, id);
    }

    public void putEmail(String name){
        // Email and password go through the secure store, unlike the numeric ids.
        SecureSharedPreferencesUtils.INSTANCE.putString(context, PreferenceKey.USER_EMAIL, name);
    }

    public void putPassword(String password){
        SecureSharedPreferencesUtils.INSTANCE.putString(context, PreferenceKey.USER_PASSWORD, password);
    }

    public void putProjectId(Integer id){
        SharedPreferenceUtils.put(context, PreferenceKey.USER_PROJECT_ID, id);
    }

    public void writeOrgId(Integer orgId) {
        SharedPreferenceUtils.put(context, PreferenceKey.ORGANIZATION, orgId);
    }

    public Integer readOrgId() {
        // The default of -1 matches DEFAULT_ORG_ID, which clearUserDataFromPref writes.
        return SharedPreferenceUtils.get(context, PreferenceKey.ORGANIZATION, -1);
    }

    public Integer getUserId() {
        return SharedPreferenceUtils.get(context, PreferenceKey.USER_USER_ID, INTEGER_DEFAULT_VALUE);
    }

    public String getUserEmail() {
        return SecureSharedPreferencesUtils.INSTANCE.getString(context, PreferenceKey.USER_EMAIL, STRING_DEFAULT_VALUE);
    }

    public String getUserPassword() {
        return SecureSharedPreferencesUtils.INSTANCE.getString(context, PreferenceKey.USER_PASSWORD, STRING_DEFAULT_VALUE);
    }

    public Integer getUserProjectId() {
        return SharedPreferenceUtils.get(context, PreferenceKey.USER_PROJECT_ID, INTEGER_DEFAULT_VALUE);
    }

    public String getUUID() {
        // A second manager over the same context reads the same preferences, so this is the UUID
        // for the stored email.
        AccountManager manager = new AccountManager(context);
        return getUUID(manager.getUserEmail());
    }

    /**
     * Returns the UUID saved for this email in the default Realm, or the empty string when there
     * is none. Realm.init runs before getDefaultInstance, and the instance is closed before
     * returning.
     */
    public String getUUID(String email) {
        String result = STRING_DEFAULT_VALUE;
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        RLMUserUUID rlmUserUUID = realm.where(RLMUserUUID.class).equalTo("email", email).findFirst();
        if(rlmUserUUID != null){
            result = rlmUserUUID.getUUID();
        }
        realm.close();
        return result;
    }

    public Boolean isNetworkSettingEnabled() {
        // Returns false when the flag was never stored.
        return  SharedPreferenceUtils.get(context, PreferenceKey.SETTING_NETWORK_WIFI_ONLY, false);
    }

    public UserItem getCurrentUser(){
        // Any field of the managed RLMUser read after realm.close() would fail, so the UserItem is
        // built before the Realm is closed.
        Realm realm = Realm.getDefaultInstance();
        RLMUser rlmUser = realm.where(RLMUser.class).equalTo("id", getUserId()).findFirst();
        UserItem user = new UserItem(rlmUser);
        realm.close();
        return user;
    }

    public Boolean isSameUser(String email){
        UserItem user = getCurrentUser();
        // True only when the current user's name matches the email exactly, including case.
        if(user.getName().equals(email)){
            return true;
        } else{
            return false;
        }
    }

    public void putUUID(String uuid) {
        putUUID(getUserEmail(), uuid);
    }

    /**
     * Stores or replaces the UUID row for this email. copyToRealmOrUpdate overwrites a row with
     * the same primary key instead of adding another one. A null uuid is ignored and leaves any
     * stored value in place.
     */
    public void putUUID(String email, String uuid){
        if(uuid != null) {
            Realm.init(context);
            Realm realm = Realm.getDefaultInstance();
            final RLMUserUUID rlmUserUUID = new RLMUserUUID(email, uuid);
            realm.executeTransaction(new Realm.Transaction(){
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(rlmUserUUID);
                }
            });
            realm.close();
        }
    }

    public RealmConfiguration getRealmConfig() {
        // Project 12 and user 34 give a Realm file named "12-34". Schema version 29 goes with
        // Migration, so a model change needs a higher number and a matching step there.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(29L)
                .migration(new Migration())
                .name(getUserProjectId() + "-" + getUserId())
                .build();
        return realmConfiguration;
    }

    public String getRealmConfigName(){ return getUserProjectId() + "-" + getUserId(); }

    /**
     * Same name format, but with the project id passed as a string instead of read from
     * preferences.
     */
    public String getRealmConfigName(String UserProjectId){ return UserProjectId + "-" + getUserId(); }

    public boolean isNotArchivedProject(){
        Realm realm = Realm.getDefaultInstance();
        // Looks the row up by the same key, e.g. "12-34".
        RLMProjectUser rlmProjectUser = realm.where(RLMProjectUser.class).equalTo("project_user_id",
                getUserProjectId() + "-" + getUserId()).findFirst();
        String archiveFlg = rlmProjectUser.getArchiveFlg();
        Boolean result = true;
        // Only the exact value "1" marks the project archived; null, empty or any other value
        // counts as not archived.
        if(archiveFlg != null && !archiveFlg.isEmpty()) {
            if(archiveFlg.equals("1")) {
                result = false;
            }
        }
        realm.close();
        return result;
    }

    /**
     * Order matters here. deleteImage reads the stored ids, so it runs before
     * clearUserDataFromPref. deletePhotoFiles reads RLMSyncProject, so it runs before
     * deleteRLMSyncProject. deleteRLMUserUUID reads the RLMUser row, so it runs before
     * deleteRLMUser.
     */
    public void deleteLoginUserData(String user_id){
        deleteImage();
        deletePhotoFiles(user_id);
        deleteRLMUserUUID(user_id);
        deleteRLMUser(user_id);
        deleteRLMProjectUser(user_id);
        deleteRLMUserSettings(user_id);
        deleteRLMSyncProject(user_id);
        deleteRLMBBHistory(user_id,false);
        clearUserDataFromPref();
    }

    /**
     * Removes the project's images, files and settings and sync rows, but keeps the RLMProjectUser
     * row and the stored preferences. When async is true, the two helpers delete without opening
     * their own transaction.
     */
    public void deleteCache(String projectId, String user_id,boolean async) {

        deleteImage(projectId, user_id);
        File file = new File(context.getFilesDir().getPath());
        deleteRealmFile(projectId, user_id, file);
        deleteRLMUserSettings("project_user_id",
                projectId + "-" + user_id,async);
        deleteRLMSyncProject("project_user_id",
                projectId + "-" + user_id,async);
        File file_sqlite = new File(context.getApplicationInfo().dataDir + "/databases");
        deleteRoomFile(context,projectId, user_id, file_sqlite);
        deleteBimDirectory(context, projectId);
    }

    /**
     * Like deleteCache, but also removes the RLMProjectUser row and resets the stored project id
     * to SIGNED_IN_DEFAULT_VALUE.
     */
    public void deleteProjectUserData(String projectId, String user_id){
        deleteImage(projectId, user_id);
        File file = new File(context.getFilesDir().getPath());
        deleteRealmFile(projectId, user_id,file);
        deleteRLMProjectUser("project_user_id", projectId + "-" + user_id);
        deleteRLMUserSettings("project_user_id",
                projectId + "-" + user_id ,false);
        deleteRLMSyncProject("project_user_id",
                projectId + "-" + user_id,false);
        putProjectId(SIGNED_IN_DEFAULT_VALUE);
        File file_sqlite = new File(context.getApplicationInfo().dataDir + "/databases");
        deleteRoomFile(context,projectId, user_id, file_sqlite);
        deleteBimDirectory(context, projectId);
    }

    /**
     * Overwrites each entry with its default value instead of removing the key.
     */
    public void clearUserDataFromPref() {
        putUserId(INTEGER_DEFAULT_VALUE);
        putPassword(STRING_DEFAULT_VALUE);
        putEmail(STRING_DEFAULT_VALUE);
        putProjectId(SIGNED_IN_DEFAULT_VALUE);
        writeOrgId(DEFAULT_ORG_ID);
    }

    /**
     * Removes the Realm file named projectId-userId from filesDir, along with its .lock and
     * .management companions. Files that do not exist are skipped, and the result of delete is not
     * checked.
     */
    private void deleteRealmFile(String projectId, String user_id,File file) {
        File realm_file = new File(file, projectId + "-" + user_id);
        if (realm_file.exists()) {
            realm_file.delete();
        }
        File realm_fileLock = new File(file, projectId + "-" + user_id + ".lock");
        if (realm_fileLock.exists()) {
            realm_fileLock.delete();
        }
        File realm_fileManagement = new File(file, projectId + "-" + user_id + ".management");
        if (realm_fileManagement.exists()) {
            realm_fileManagement.delete();
        }
    }

    /**
     * Removes the Room database and its -shm and -wal files, e.g. "12-34.db", from the app's
     * databases directory, then clears the TABLE_NAME preference.
     */
    private void deleteRoomFile(Context context, String projectId, String user_id, File file) {
        File filedb = new File(file, projectId + "-" + user_id + ".db");
        Log.i("deleteRoomFile", "#filedb " + filedb.getPath());
        if (filedb.exists()) {
            filedb.delete();
        }
        File fileShm = new File(file, projectId + "-" + user_id + ".db-shm");
        Log.i("deleteRoomFile", "#fileShm " + fileShm.getPath());
        if (fileShm.exists()) {
            fileShm.delete();
        }
        File fileWal = new File(file, projectId + "-" + user_id + ".db-wal");
        Log.i("deleteRoomFile", "#fileWal " + fileWal.getPath());
        if (fileWal.exists()) {
            fileWal.delete();
        }
        SharedPreferenceUtils.put(context, AccountManager.PreferenceKey.TABLE_NAME, "");
    }

    private void deleteBimDirectory(Context context, String projectId) {
        // The path is filesDir/project_<projectId>, e.g. project_12.
        final File directory = new File(context.getFilesDir().getPath() + File.separator + "project" + "_" + projectId);
        Log.i("deleteBimDirectory", "#delete directory: " + directory.getPath());

        try {
            FileUtils.deleteDirectory(directory);
        } catch (IOException e) {
            // A failure is logged and not thrown, so the rest of the cleanup still runs.
            Log.e("deleteBimDirectory", "#delete directory error: " + e.getMessage());
        }
    }

    private void deletePhotoFiles(String user_id){
        // delete the realm and room database files of every project the user joined
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        // The Realm is closed before the files are deleted, and the ids are read before the caller
        // deletes the RLMSyncProject rows.
        List<Integer> projects = getJoinedProjectId(realm,user_id);
        realm.close();
        File file = new File(context.getFilesDir().getPath());
        File file_room = new File(context.getApplicationInfo().dataDir + "/databases");
        for (int project_id : projects) {

            // delete realm files
            deleteRealmFile(String.valueOf(project_id),user_id,file);

            // delete room database files
            deleteRoomFile(context,String.valueOf(project_id),user_id,file_room);
        }
    }

    /**
     * Uses the stored project and user ids. With project 12 and user 34 it removes files starting
     * with "photo-12-34-", "ref-12-34-", "plan-12-34-" and "bbStylized-ref-12-34-". It also
     * removes "bbHistory-ref-34-" files from every project, because history names carry no project
     * id. The trailing dash stops user 3 from matching files of user 34.
     */
    private void deleteImage() {
        File file = new File(context.getFilesDir().getPath());
        AccountManager manager = new AccountManager(context);
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                String file_name = files[i].getName();
                Log.d("ファイル名",file_name);
                if (file_name.startsWith("photo-" + manager.getUserProjectId() + "-" + manager.getUserId() + "-")) {
                    files[i].delete();
                }
                if (file_name.startsWith("ref-" + manager.getUserProjectId() + "-" + manager.getUserId() + "-")) {
                    files[i].delete();
                }
                if (file_name.startsWith("plan-" + manager.getUserProjectId() + "-" + manager.getUserId() + "-")) {
                    files[i].delete();
                }
                if (file_name.startsWith("bbHistory-ref-" + manager.getUserId() + "-")) {
                    files[i].delete();
                }
                if (file_name.startsWith("bbStylized-ref-" + manager.getUserProjectId() + "-" + manager.getUserId() + "-")) {
                    files[i].delete();
                }
            }
        }
    }

    /**
     * Uses the same prefixes as deleteImage() but with the given ids. It leaves bbHistory files
     * alone, because those belong to the user and not to one project.
     */
    private void deleteImage(String projectId, String userId) {
        File file = new File(context.getFilesDir().getPath());
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                String file_name = files[i].getName();
                if (file_name.startsWith("photo-" + projectId  + "-" + userId + "-")) {
                    files[i].delete();
                }
                if (file_name.startsWith("ref-" + projectId  + "-" + userId + "-")) {
                    files[i].delete();
                }
                if (file_name.startsWith("plan-" + projectId  + "-" + userId + "-")) {
                    files[i].delete();
                }
                if (file_name.startsWith("bbStylized-ref-" + projectId  + "-" + userId + "-")) {
                    files[i].delete();
                }
            }
        }
    }

    private void deleteRLMUserUUID(String user_id) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        // The user id must be numeric, or parseInt throws NumberFormatException.
        RLMUser rlmUser = realm.where(RLMUser.class).equalTo("id", Integer.parseInt(user_id)).findFirst();

        // Removes every UUID row stored under the user's email.
        final RealmResults<RLMUserUUID> results = realm.where(RLMUserUUID.class)
                .equalTo("email", rlmUser.getEmail())
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    private void deleteRLMUser(String user_id) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        AccountManager manager = new AccountManager(context);
        // RLMUser and RLMProjectUser are matched on an integer id, while the settings, sync and
        // history tables below are matched on the string.
        final RealmResults<RLMUser> results = realm.where(RLMUser.class)
                .equalTo("id", Integer.parseInt(user_id))
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        realm.close();
    }

    private void deleteRLMProjectUser(String user_id) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMProjectUser> results = realm.where(RLMProjectUser.class)
                .equalTo("user_id", Integer.parseInt(user_id))
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    /**
     * Matches any string field, used with project_user_id such as "12-34".
     */
    private void deleteRLMProjectUser(String key, String value) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMProjectUser> results = realm.where(RLMProjectUser.class)
                .equalTo(key, value)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    /**
     * Removes all settings rows of the user across projects.
     */
    private void deleteRLMUserSettings(String user_id) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        AccountManager manager = new AccountManager(context);
        final RealmResults<RLMUserSettings> results = realm.where(RLMUserSettings.class)
                .equalTo("user_id", user_id)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        realm.close();
    }

    private void deleteRLMUserSettings(String key, String value,boolean async) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMUserSettings> results = realm.where(RLMUserSettings.class)
                .equalTo(key, value)
                .findAll();
        // When async is true, the delete runs in whatever transaction is already open, and no
        // transaction is started here.
        if(async) {
            results.deleteAllFromRealm();
        }else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        }
        realm.close();
    }

    /**
     * Removes every sync row of the user, which is why the joined project ids must be read before
     * this runs.
     */
    private void deleteRLMSyncProject(String user_id) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMSyncProject> results = realm.where(RLMSyncProject.class)
                .equalTo("user_id", user_id)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });

        realm.close();
    }

    private void deleteRLMSyncProject(String key, String value,boolean async) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMSyncProject> results = realm.where(RLMSyncProject.class)
                .equalTo(key, value)
                .findAll();
        if(async) {
            results.deleteAllFromRealm();
        }else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        }
        realm.close();
    }

    /**
     * Removes all history rows of the user, with the same async rule as the other helpers.
     */
    public void deleteRLMBBHistory(String user_id,boolean async) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMBBHistory> results = realm.where(RLMBBHistory.class)
                .equalTo("user_id", user_id)
                .findAll();
        if(async) {
            results.deleteAllFromRealm();
        }else {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        }
        realm.close();

    }

    /**
     * Maps each RLMSyncProject row of the user to an Integer project id and gathers them
     * synchronously through toBlocking().single(). It returns an empty list when there are no
     * rows. The caller owns the Realm and must keep it open until this returns.
     */
    public List<Integer> getJoinedProjectId(Realm realm,String user_id){
        List<Integer> projects = Observable.from(realm.where(RLMSyncProject.class).equalTo("user_id", user_id).findAll())
                .map(rlmSyncProject -> Integer.valueOf(rlmSyncProject.getProject_id()))
                .toList()
                .toBlocking()
                .single();
        return projects;

    }
}
