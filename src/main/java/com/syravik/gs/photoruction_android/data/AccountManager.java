/*
 * Keeps the signed-in account's identity and settings, and removes a user's or a project's local
 * data. Email and password are stored through SecureSharedPreferencesUtils, while user, project
 * and organization ids and settings use plain SharedPreferenceUtils. Email and password are cached
 * in fields after the first read and the caches are reset only when user data is cleared. Per-user
 * Realm records are read and deleted through the default Realm, while each project's own Realm
 * database is named "<projectId>-<userId>" by getRealmConfig. deleteLoginUserData removes a user's
 * images, per-project Realm and Room files, Realm records and preferences, and deleteCache does
 * the same for one project.
 */
package com.syravik.gs.photoruction_android.data;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.syravik.gs.photoruction_android.core.realm.RLMBBHistory;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMSyncProject;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUser;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserSettings;
import com.syravik.gs.photoruction_android.core.realm.common.RLMUserUUID;
import com.syravik.gs.photoruction_android.data.db.realm.migration.Migration;
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SecureSharedPreferencesUtils;
import com.syravik.gs.photoruction_android.data.db.sharedpreference.SharedPreferenceUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;

import rx.Observable;

public class AccountManager {

    /**
     * Fallback for getUserId and getUserProjectId when nothing is stored, and the user id written
     * back by clearUserDataFromPref.
     */
    public static final Integer INTEGER_DEFAULT_VALUE = Integer.MIN_VALUE;
    /**
     * Written as the project id by clearUserDataFromPref, so after a sign-out getUserProjectId
     * returns this value rather than INTEGER_DEFAULT_VALUE, which is the default passed when
     * reading.
     */
    public static final Integer SIGNED_IN_DEFAULT_VALUE = Integer.MAX_VALUE;
    public static final String STRING_DEFAULT_VALUE = "";

    /**
     * Returned by readOrgId when no organization is stored, and written back on sign-out.
     */
    public static final int DEFAULT_ORG_ID = -1;

    /**
     * Restricts String parameters annotated with PreferenceKey to these constants.
     * SETTING_CACHE_ON_OFF is stored under a per-user key instead, e.g. "42-SETTING_CACHE_ON_OFF"
     * for user 42.
     */
    @StringDef({
            PreferenceKey.USER_USER_ID, PreferenceKey.USER_PASSWORD, PreferenceKey.USER_EMAIL, PreferenceKey.USER_PROJECT_ID,
            PreferenceKey.SETTING_CACHE_ON_OFF, PreferenceKey.SETTING_PHOTO_RESOLUTION, PreferenceKey.TABLE_NAME,
            PreferenceKey.DB_NAME, PreferenceKey.ORGANIZATION, PreferenceKey.SETTING_SECURE_DATA_MIGRATED,
            PreferenceKey.SETTING_NETWORK_WIFI_ONLY, PreferenceKey.SETTING_SYNC_WITH_CELLULAR,
            PreferenceKey.KEY_DISPLAY_BLACK_BOARD})
    public @interface PreferenceKey {
        String USER_USER_ID = "user_user_id";
        String USER_PASSWORD = "user_password";
        String USER_EMAIL = "user_email";
        String USER_PROJECT_ID = "user_project_id";

        String SETTING_CACHE_ON_OFF = "SETTING_CACHE_ON_OFF";
        String SETTING_PHOTO_RESOLUTION = "SETTING_PHOTO_RESOLUTION";

        String SETTING_SECURE_DATA_MIGRATED = "SETTING_SECURE_DATA_MIGRATED";

        String TABLE_NAME = "table_name";
        String DB_NAME = "DB_NAME";

        String ORGANIZATION = "ORGANIZATION_ID";

        String SETTING_NETWORK_WIFI_ONLY = "setting_network_wifi_only";
        String SETTING_SYNC_WITH_CELLULAR = "SETTING_SYNC_WITH_CELLULAR";

        String KEY_DISPLAY_BLACK_BOARD = "is_display_black_board";
    }

    /**
     * Returns the OS release prefixed with "Android" and no space, e.g. release "13" gives
     * "Android13", not an app version code.
     */
    public static String getVersionCode() {
        return "Android" + Build.VERSION.RELEASE;
    }

    private final Context context;
    // Performance reasons: Don't read sharedPreference everytime to avoid lock and
    // slowdown
    private String cachedEmail;
    private String cachedPassword;
    /**
     * Only the context is kept; no preference is read until a getter runs.
     */
    public AccountManager(Context context) {
        this.context = context;
    }

    /**
     * Hands the email and password keys to the secure store's migration together with the flag key
     * that isMigrated reads.
     */
    public void migrateData() {
        List<String> oldKeys = Arrays.asList(PreferenceKey.USER_EMAIL, PreferenceKey.USER_PASSWORD);
        SecureSharedPreferencesUtils.INSTANCE.migrateData(context, PreferenceKey.SETTING_SECURE_DATA_MIGRATED, oldKeys);
    }

    public boolean isMigrated() {
        // Reads the same flag key that migrateData passes, defaulting to false when the flag was
        // never written.
        return SecureSharedPreferencesUtils.INSTANCE.getBoolean(context, PreferenceKey.SETTING_SECURE_DATA_MIGRATED, false);
    }

    public void putUserId(Integer userId) {
        SharedPreferenceUtils.put(context, PreferenceKey.USER_USER_ID, userId);
    }

    public void putEmail(String email) {
        SecureSharedPreferencesUtils.INSTANCE.putString(context, PreferenceKey.USER_EMAIL, email);
    }

    public void putPassword(String password) {
        SecureSharedPreferencesUtils.INSTANCE.putString(context, PreferenceKey.USER_PASSWORD, password);
    }

    public void putProjectId(Integer projectId) {
        SharedPreferenceUtils.put(context, PreferenceKey.USER_PROJECT_ID, projectId);
    }

    public void writeOrgId(Integer id) {
        SharedPreferenceUtils.put(context, PreferenceKey.ORGANIZATION, id);
    }

    public Integer readOrgId() {
        return SharedPreferenceUtils.get(context, PreferenceKey.ORGANIZATION, DEFAULT_ORG_ID);
    }

    public Integer getUserId() {
        return SharedPreferenceUtils.get(context, PreferenceKey.USER_USER_ID, INTEGER_DEFAULT_VALUE);
    }

    /**
     * The first call reads the secure store and keeps the result, including "" when nothing is
     * stored, so later calls skip the read. putEmail writes only the preference and leaves this
     * cache as it is; the cache is reset to null only in clearUserDataFromPref.
     */
    public String getUserEmail() {
        if (cachedEmail == null) {
            cachedEmail = SecureSharedPreferencesUtils.INSTANCE.getString(context, PreferenceKey.USER_EMAIL,
                    STRING_DEFAULT_VALUE);
        }
        return cachedEmail;
    }

    /**
     * Same caching rule as getUserEmail: putPassword does not refresh this field, and
     * clearUserDataFromPref nulls it.
     */
    public String getUserPassword() {
        if (cachedPassword == null) {
            cachedPassword = SecureSharedPreferencesUtils.INSTANCE.getString(context, PreferenceKey.USER_PASSWORD,
                    STRING_DEFAULT_VALUE);
        }
        return cachedPassword;
    }

    public Integer getUserProjectId() {
        return SharedPreferenceUtils.get(context, PreferenceKey.USER_PROJECT_ID, INTEGER_DEFAULT_VALUE);
    }

    /**
     * The setting is kept per user by prefixing the current user id, e.g. user 42 reads
     * "42-SETTING_CACHE_ON_OFF". It defaults to true when that user has never set it.
     */
    public boolean isSettingCache() {
        final String key = getUserId() + "-" + PreferenceKey.SETTING_CACHE_ON_OFF;
        return SharedPreferenceUtils.get(context, key, true);
    }

    public String getUUID() {
        return getUUID(getUserEmail());
    }

    /**
     * Realm.init runs first so the default instance can be opened even before the app has set
     * Realm up. The uuid string is copied out before close, because a managed Realm object cannot
     * be read after its Realm is closed. Returns "" when no record has this email.
     */
    public String getUUID(String email) {
        Realm.init(context);
        Realm realm = Realm.getDefaultInstance();

        RLMUserUUID userUUID = realm.where(RLMUserUUID.class).equalTo("email", email).findFirst();

        String uuid = userUUID == null ? "" : userUUID.getUUID();
        realm.close();

        return uuid;
    }

    /**
     * Returns the Wi-Fi-only flag, false when unset.
     */
    public Boolean isNetworkSettingEnabled() {
        return SharedPreferenceUtils.get(context, PreferenceKey.SETTING_NETWORK_WIFI_ONLY, false);
    }

    /**
     * UserItem copies every field while the Realm is still open, so the returned item stays usable
     * after close.
     */
    public UserItem getCurrentUser() {
        Realm realm = Realm.getDefaultInstance();
        RLMUser currentUser = realm.where(RLMUser.class).equalTo("id", getUserId()).findFirst();
        UserItem userItem = new UserItem(currentUser);
        realm.close();
        return userItem;
    }

    /**
     * Compares against first and last name joined by one space, so accountName must use that exact
     * form.
     */
    public Boolean isSameUser(@NonNull String accountName) {
        UserItem userItem = getCurrentUser();
        return userItem.getName().equals(accountName);
    }

    /**
     * A null uuid writes nothing. copyToRealmOrUpdate replaces an existing record with the same
     * primary key instead of adding a second one.
     */
    public void putUUID(String email, @Nullable String uuid) {
        if (uuid != null) {
            Realm.init(context);
            final Realm realm = Realm.getDefaultInstance();
            final RLMUserUUID userUUID = new RLMUserUUID(email, uuid);
            realm.executeTransaction(realm1 -> realm.copyToRealmOrUpdate(userUUID));
            realm.close();
        }
    }

    /**
     * Each project/user pair gets its own Realm file, e.g. project 7 and user 42 give "7-42", the
     * same name deleteRealmFile removes. Raising the schema version requires Migration to handle
     * the new step.
     */
    public RealmConfiguration getRealmConfig() {
        return new RealmConfiguration.Builder().schemaVersion(33).migration(new Migration()).allowWritesOnUiThread(true).name(getUserProjectId() + "-" + getUserId()).build();
    }

    /**
     * Same "<projectId>-<userId>" form used as the Realm file name and as the project_user_id key
     * of RLMProjectUser and RLMUserSettings.
     */
    public String getProjectUserName() {
        return getUserProjectId() + "-" + getUserId();
    }

    public String getProjectUserName(String projectId) {
        return projectId + "-" + getUserId();
    }

    /**
     * The project counts as archived only when its flag is exactly "1"; a missing record, a null
     * or empty flag, or any other value returns true.
     */
    public boolean isNotArchivedProject() {
        final Realm realm = Realm.getDefaultInstance();
        final RLMProjectUser projectUser = realm.where(RLMProjectUser.class).equalTo("project_user_id", getUserProjectId() + "-" + getUserId()).findFirst();
        String archiveFlg = projectUser == null ? null : projectUser.getArchiveFlg();
        Boolean isNotArchivedProject = !(archiveFlg != null && !archiveFlg.isEmpty() && archiveFlg.equals("1"));
        realm.close();
        return isNotArchivedProject;
    }

    /**
     * The order matters. deleteImage uses the stored project and user ids, not this argument, so
     * it must run before clearUserDataFromPref. deletePhotoFiles finds projects through
     * RLMSyncProject rows, so it must run before deleteRLMSyncProject. deleteRLMUserUUID looks up
     * the email through RLMUser, so it must run before deleteRLMUser. userId must parse as an
     * integer for the UUID, user and project-user steps.
     */
    public void deleteLoginUserData(String userId) {
        //画像データ削除
        deleteImage();

        //参加プロジェクトのrealm・roomファイル削除
        deletePhotoFiles(userId);

        //RLMUserUUID内userId情報削除
        deleteRLMUserUUID(userId);

        //RLMUser内userId情報削除
        deleteRLMUser(userId);

        //RLMProjectUser内userId情報削除
        deleteRLMProjectUser(userId);

        //RLMUserSettings内userId情報削除
        deleteRLMUserSettings(userId);

        //RLMSyncProject内userId情報削除
        deleteRLMSyncProject(userId);

        //RLMBBHistory内userId情報削除
        deleteRLMBBHistory(userId, false);

        //sharePreferenceのuserIdのデータを消す。
        clearUserDataFromPref();
    }

    /**
     * Clears one project's local data for one user. Image files, Realm and Room files, user
     * settings and sync-project rows keyed "<projectId>-<userId>", and the "project_<projectId>"
     * directory are removed. The RLMProjectUser row stays; deleteProjectUserData removes that
     * separately. With isExecuteUI true the Realm deletes run without executeTransaction, so a
     * write transaction must already be open on this thread's default Realm.
     */
    public void deleteCache(String projectId, String userId, boolean isExecuteUI) {
        //プロジェクト画像削除
        deleteImage(projectId, userId);

        // Realm files live directly in the app's files directory.
        File filesDir = new File(context.getFilesDir().getPath());
        String userProjectId = projectId;
        String uerId = userId;

        //realmファイルを削除
        deleteRealmFile(userProjectId, uerId, filesDir);

        //RLMUserSettings内userId情報削除
        deleteRLMUserSettings("project_user_id", projectId + "-" + userId, isExecuteUI);

        //RLMSyncProject内userId情報削除
        deleteRLMSyncProject("project_user_id", projectId + "-" + userId, isExecuteUI);

        //roomファイルを削除
        File roomFilesDir = new File(context.getApplicationInfo().dataDir + "/databases");
        // Room files live in the app's databases directory, separate from the Realm files.
        deleteRoomFile(context, userProjectId, uerId, roomFilesDir);

        //BimDirectoryを削除
        deleteBimDirectory(context, projectId);
    }

    /**
     * Removes only the membership row; no files are touched.
     */
    public void deleteProjectUserData(String projectId, String userId) {
        //RLMProjectUser内userId情報削除
        deleteRLMProjectUser("project_user_id", projectId + "-" + userId);
    }

    /**
     * Removes the Realm file and its ".lock" and ".management" companions. Missing files are
     * skipped.
     */
    private void deleteRealmFile(String userProjectId, String userId, File filesDir) {
        {
            File file = new File(filesDir, userProjectId + "-" + userId);
            if (file.exists()) {
                file.delete();
            }
        }
        {
            File file = new File(filesDir, userProjectId + "-" + userId + ".lock");
            if (file.exists()) {
                file.delete();
            }
        }
        {
            File file = new File(filesDir, userProjectId + "-" + userId + ".management");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Removes the Room database with its "-shm" and "-wal" companions, e.g. "7-42.db". TABLE_NAME
     * is then reset to "" whether or not any file existed.
     */
    private void deleteRoomFile(Context context, String userProjectId, String userId, File filesDir) {
        {
            File file = new File(filesDir, userProjectId + "-" + userId + ".db");
            Log.i("deleteRoomFile", "#filedb " + file.getPath());
            if (file.exists()) {
                file.delete();
            }
        }
        {
            File file = new File(filesDir, userProjectId + "-" + userId + ".db-shm");
            Log.i("deleteRoomFile", "#fileShm " + file.getPath());
            if (file.exists()) {
                file.delete();
            }
        }
        {
            File file = new File(filesDir, userProjectId + "-" + userId + ".db-wal");
            Log.i("deleteRoomFile", "#fileWal " + file.getPath());
            if (file.exists()) {
                file.delete();
            }
        }

        SharedPreferenceUtils.put(context, PreferenceKey.TABLE_NAME, "");
    }

    /**
     * FileUtils.deleteDirectory removes the tree recursively, e.g. "project_7". An IOException is
     * logged, not rethrown, so the caller continues.
     */
    private void deleteBimDirectory(Context context, String projectId) {
        File directoryDir = new File(context.getFilesDir().getPath() + File.separator + "project_" + projectId);
        Log.i("deleteBimDirectory", "#delete directory: " + directoryDir.getPath());
        try {
            FileUtils.deleteDirectory(directoryDir);
        } catch (IOException e) {
            Log.e("deleteBimDirectory", "#delete directory error: " + e.getMessage());
        }
    }

    /**
     * Project ids come from the user's RLMSyncProject rows. Projects without such a row keep their
     * Realm and Room files. Each Room deletion also resets TABLE_NAME.
     */
    private void deletePhotoFiles(String userId) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();

        //参加したプロジェクトID取得
        List<Integer> projectIdList = getJoinedProjectId(realm, userId);

        File filesDir = new File(context.getFilesDir().getPath());
        File roomFilesDir = new File(context.getApplicationInfo().dataDir + "/databases");

        for (int i = 0; i < projectIdList.size(); i++) {
            String userProjectId = String.valueOf(projectIdList.get(i));
            String uerId = userId;

            // process for realm
            deleteRealmFile(userProjectId, uerId, filesDir);

            // process for room
            deleteRoomFile(context, userProjectId, uerId, roomFilesDir);
        }

        realm.close();
    }

    /**
     * Matches names against the project and user ids currently stored in preferences. For project
     * 7 and user 42, "photo-7-42-..." is deleted but "photo-8-42-..." is kept. The
     * "bbHistory-ref-42-" prefix carries no project id, so blackboard history images of every
     * project are removed.
     */
    private void deleteImage() {
        File filesDir = new File(context.getFilesDir().getPath());
        AccountManager accountManager = new AccountManager(context);
        if (filesDir.exists() && filesDir.isDirectory()) {
            File[] files = filesDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String filename = files[i].getName();
                Log.d("ファイル名", filename);

                if (filename.startsWith("photo-" + accountManager.getUserProjectId() + "-" + accountManager.getUserId() + "-")) {
                    files[i].delete();
                }

                if (filename.startsWith("ref-" + accountManager.getUserProjectId() + "-" + accountManager.getUserId() + "-")) {
                    files[i].delete();
                }

                if (filename.startsWith("plan-" + accountManager.getUserProjectId() + "-" + accountManager.getUserId() + "-")) {
                    files[i].delete();
                }

                if (filename.startsWith("bbHistory-ref-" + accountManager.getUserId() + "-")) {
                    files[i].delete();
                }

                if (filename.startsWith("bbStylized-ref-" + accountManager.getUserProjectId() + "-" + accountManager.getUserId() + "-")) {
                    files[i].delete();
                }
            }
        }
    }


    /**
     * Same prefixes as the no-argument version but for the given ids, and without the
     * "bbHistory-ref-" prefix, so blackboard history images are kept.
     */
    private void deleteImage(String userProjectId, String userId) {
        File filesDir = new File(context.getFilesDir().getPath());

        if (filesDir.exists() && filesDir.isDirectory()) {
            File[] files = filesDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String filename = files[i].getName();

                if (filename.startsWith("photo-" + userProjectId + "-" + userId + "-")) {
                    files[i].delete();
                }

                if (filename.startsWith("ref-" + userProjectId + "-" + userId + "-")) {
                    files[i].delete();
                }

                if (filename.startsWith("plan-" + userProjectId + "-" + userId + "-")) {
                    files[i].delete();
                }

                if (filename.startsWith("bbStylized-ref-" + userProjectId + "-" + userId + "-")) {
                    files[i].delete();
                }
            }
        }
    }


    /**
     * RLMUserUUID is keyed by email, so the email is taken from the RLMUser row first. When that
     * row is missing, nothing is deleted.
     */
    private void deleteRLMUserUUID(String userId) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();
        RLMUser rlmUser = realm.where(RLMUser.class).equalTo("id", Integer.parseInt(userId)).findFirst();
        if (rlmUser == null) {
            realm.close();
            return;
        }
        final RealmResults<RLMUserUUID> loadedResults = realm.where(RLMUserUUID.class).equalTo("email", rlmUser.getEmail()).findAll();
        realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        realm.close();
    }

    /**
     * Matches id as an integer, so userId must parse, e.g. "42".
     */
    private void deleteRLMUser(String userId) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();
        AccountManager accountManager = new AccountManager(context);
        final RealmResults<RLMUser> loadedResults = realm.where(RLMUser.class).equalTo("id", Integer.parseInt(userId)).findAll();
        realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        realm.close();
    }

    /**
     * Matches user_id as an integer, unlike the settings and sync-project deletes, which compare
     * user_id as a String.
     */
    private void deleteRLMProjectUser(String userId) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMProjectUser> loadedResults = realm.where(RLMProjectUser.class).equalTo("user_id", Integer.parseInt(userId)).findAll();
        realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        realm.close();
    }

    /**
     * The first argument is the field name to match; callers pass "project_user_id" with a
     * "<projectId>-<userId>" value.
     */
    private void deleteRLMProjectUser(String userProjectId, String value) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMProjectUser> loadedResults = realm.where(RLMProjectUser.class).equalTo(userProjectId, value).findAll();
        realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        realm.close();
    }

    /**
     * user_id is compared as the String as given.
     */
    private void deleteRLMUserSettings(String userId) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();
        AccountManager accountManager = new AccountManager(context);
        final RealmResults<RLMUserSettings> loadedResults = realm.where(RLMUserSettings.class).equalTo("user_id", userId).findAll();
        realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        realm.close();
    }

    /**
     * With isExecuteUI true no transaction is opened here, so the caller's thread must already be
     * inside a write transaction on the default Realm.
     */
    private void deleteRLMUserSettings(String userProjectId, String value, boolean isExecuteUI) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMUserSettings> loadedResults = realm.where(RLMUserSettings.class).equalTo(userProjectId, value).findAll();
        if (isExecuteUI) {
            loadedResults.deleteAllFromRealm();
        } else {
            realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        }
        realm.close();
    }

    /**
     * Matches user_id as a String.
     */
    private void deleteRLMSyncProject(String userId) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();

        final RealmResults<RLMSyncProject> loadedResults = realm.where(RLMSyncProject.class).equalTo("user_id", userId).findAll();
        realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        realm.close();
    }

    private void deleteRLMSyncProject(String userProjectId, String value, boolean isExecuteUI) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMSyncProject> loadedResults = realm.where(RLMSyncProject.class).equalTo(userProjectId, value).findAll();

        if (isExecuteUI) {
            loadedResults.deleteAllFromRealm();
        } else {
            realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        }

        realm.close();
    }

    /**
     * Public so callers can clear blackboard history alone. isExecuteUI has the same transaction
     * rule as the other deletes.
     */
    public void deleteRLMBBHistory(String userId, boolean isExecuteUI) {
        Realm.init(context);
        final Realm realm = Realm.getDefaultInstance();
        final RealmResults<RLMBBHistory> loadedResults = realm.where(RLMBBHistory.class).equalTo("user_id", userId).findAll();
        if (isExecuteUI) {
            loadedResults.deleteAllFromRealm();
        } else {
            realm.executeTransaction(realm1 -> loadedResults.deleteAllFromRealm());
        }
        realm.close();
    }

    /**
     * Each RLMSyncProject row of the user becomes one Integer via Integer.valueOf.
     * toBlocking().single() returns the collected list synchronously, and an empty list when there
     * are no rows. The realm must belong to the calling thread.
     */
    public List<Integer> getJoinedProjectId(Realm realm, String userId) {
        return Observable.from(realm.where(RLMSyncProject.class).equalTo("user_id", userId).findAll()).map(project -> Integer.valueOf(project.getProject_id())).toList().toBlocking().single();
    }

    //sharePreferenceのuserIdのデータを消す。
    public void clearUserDataFromPref() {
        // The user id becomes MIN_VALUE and the project id MAX_VALUE. Nulling the caches makes the
        // next getUserEmail and getUserPassword re-read the now-empty stored values.
        putUserId(INTEGER_DEFAULT_VALUE);
        putPassword(STRING_DEFAULT_VALUE);
        putEmail(STRING_DEFAULT_VALUE);
        putProjectId(SIGNED_IN_DEFAULT_VALUE);
        writeOrgId(DEFAULT_ORG_ID);
        cachedEmail = null;
        cachedPassword = null;
    }
}
