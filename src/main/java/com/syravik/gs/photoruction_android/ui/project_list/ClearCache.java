/*
 * Clears one project's local data for the signed-in user. First it copies photos from app storage
 * into a cache directory given by the caller: the original of each unsent record with operation 0,
 * plus the annotated version where one is flagged. It then removes the project's plan files,
 * empties the unsent tables and resets field report and template download state in the project
 * realm. It finishes by deleting the dumped policy CSV directory, calling the account manager's
 * cache deletion and, if this project is the selected one, resetting the selected project id. File
 * errors are mostly sent to Crashlytics through the container rather than thrown.
 */
package com.syravik.gs.photoruction_android.ui.project_list;

import android.content.Context;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsent;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanDrawing;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentPlanLayer;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckList;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskCheckLists;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskComment;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common;
import com.syravik.gs.photoruction_android.di.container.Container;
import com.syravik.gs.photoruction_android.infra.repository.model.PolicyCsvFile;
import com.syravik.gs.photoruction_android.utils.ByteUtils;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.syravik.gs.photoruction_android.utils.RealmDefaultUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class ClearCache {

    /**
     * Reports a caught exception to the crash reporter held by the application container, so one
     * failed copy or delete does not stop the rest of the clearing.
     */
    private static void recordException(Container container, Throwable t) {
        container.getFirebaseCrashlytics().recordException(t);
    }

    /**
     * realmType is part of both the project-user key and the policy CSV path. cacheDirectory
     * receives the copied photos. The context's application must be a PhotoructionApplication,
     * because the container is taken from it by a cast.
     */
    public static void run(int realmType, File cacheDirectory, Context context) {
        String fileName;

        Container container = ((PhotoructionApplication) context.getApplicationContext()).container;

        AccountManager accountManager = new AccountManager(context);
        // Key of the project user row in the default realm; for example, realmType 1 and user id
        // 34 give "1-34".
        String projectUserId = realmType + "-" + accountManager.getUserId();

        RealmDefaultUtils realmDefaultUtils = new RealmDefaultUtils(context);
        Realm realmDefault = realmDefaultUtils.getDefaultInstance();

        // The first matching row is used without a null check, so a project user with this key has
        // to exist before run is called.
        RLMProjectUser defaultProjectUser = realmDefault.where(RLMProjectUser.class).equalTo("project_user_id", projectUserId).findFirst();

        // Opens access to the project's own realm, identified by this row's project and user ids.
        RealmConfigurationUtils realmConfigurationUtils = new RealmConfigurationUtils(
                context,
                defaultProjectUser.getProjectId().toString(),
                defaultProjectUser.getUserId().toString()
        );
        // Only unsent records with operation 0 have their photos saved; the transaction below
        // still deletes every unsent record whatever its operation.
        RealmResults<RLMUnsent> results = realmConfigurationUtils.getInstance().where(RLMUnsent.class).equalTo("operation", 0).findAll();

        deletePlanCaches(defaultProjectUser, context);

        ByteUtils byteUtils = new ByteUtils();

        // 未送信写真をキャッシュディレクトリへコピー
        for (int i = 0; i < results.size(); i++) {
            String photoName = results.get(i).getP_id();
            boolean hasAnnotations = results.get(i).isHasBbPhoto();

            // Original photo name; for example, project 12, user 34 and p_id "abc" give
            // "photo-12-34-abc_org.jpg".
            fileName = "photo-" + defaultProjectUser.getProjectId() + "-" + defaultProjectUser.getUserId() + "-" + photoName + "_org.jpg";

            File sourceFile = new File(context.getFilesDir().getAbsolutePath(), fileName);
            byte[] src = null;
            if (sourceFile.exists()) {
                src = byteUtils.readBytesFromFile(sourceFile.getAbsolutePath());
            }

            // The destination is opened even when the source is missing, which leaves an empty
            // file of the same name in the cache directory.
            File destFile = new File(cacheDirectory, fileName);
            FileOutputStream fosOrg = null;
            try {
                fosOrg = new FileOutputStream(destFile);
                if (src != null) fosOrg.write(src);
            } catch (IOException e) {
                recordException(container, e);
            } finally {
                try {
                    // Closed in finally so the stream is released whether or not the write failed.
                    if (fosOrg != null) fosOrg.close();
                } catch (IOException e) {
                    recordException(container, e);
                }
            }

            if (hasAnnotations) {
                // Annotated copies are named with the account's project user name instead of the
                // project and user ids used for the original above.
                fileName = "photo-" + accountManager.getProjectUserName() + "-" + photoName + "_bb.jpg";

                sourceFile = new File(context.getFilesDir().getAbsolutePath(), fileName);
                src = null;
                if (sourceFile.exists()) {
                    src = byteUtils.readBytesFromFile(sourceFile.getAbsolutePath());
                }

                destFile = new File(cacheDirectory, fileName);
                FileOutputStream fosBb = null;
                try {
                    fosBb = new FileOutputStream(destFile);
                    if (src != null) fosBb.write(src);
                } catch (IOException e) {
                    recordException(container, e);
                } finally {
                    try {
                        if (fosBb != null) fosBb.close();
                    } catch (IOException e) {
                        recordException(container, e);
                    }
                }
            }
        }

        // Runs after the copy loop because it deletes the RLMUnsent rows that supply the photo
        // names; all deletions and resets inside commit together or not at all.
        realmConfigurationUtils.getInstance().executeTransaction(realm -> {
            RealmResults<RLMUnsent> unsentResults = realm.where(RLMUnsent.class).findAll();
            unsentResults.deleteAllFromRealm();

            RealmResults<RLMUnsentPlanLayer> planLayerResults = realm.where(RLMUnsentPlanLayer.class).findAll();
            planLayerResults.deleteAllFromRealm();

            RealmResults<RLMUnsentPlanDrawing> planDrawingResults = realm.where(RLMUnsentPlanDrawing.class).findAll();
            planDrawingResults.deleteAllFromRealm();

            RealmResults<RLMUnsentTask> unsentTaskResults = realm.where(RLMUnsentTask.class).findAll();
            unsentTaskResults.deleteAllFromRealm();

            RealmResults<RLMUnsentTaskComment> unsentTaskCommentResults = realm.where(RLMUnsentTaskComment.class).findAll();
            unsentTaskCommentResults.deleteAllFromRealm();

            RealmResults<RLMUnsentTaskCheckLists> unsentTaskCheckListsResults = realm.where(RLMUnsentTaskCheckLists.class).findAll();
            unsentTaskCheckListsResults.deleteAllFromRealm();

            RealmResults<RLMUnsentTaskCheckList> unsentTaskCheckListResults = realm.where(RLMUnsentTaskCheckList.class).findAll();
            unsentTaskCheckListResults.deleteAllFromRealm();

            RealmResults<RLMUnsentFieldReport> unsentFieldReportResults = realm.where(RLMUnsentFieldReport.class).findAll();
            unsentFieldReportResults.deleteAllFromRealm();

            RealmResults<RLMFieldReport> fieldReportResults = realm.where(RLMFieldReport.class).findAll();
            for (RLMFieldReport fieldReport : fieldReportResults) {
                // Only downloaded reports have a backup file to remove; every report is then
                // marked not downloaded, with an empty path, needing update and not unsent.
                if (fieldReport.isDownload()) {
                    Common.delBackUpFile(context.getFilesDir().getPath(), fieldReport.getFilepath());
                }
                fieldReport.setDownload(false);
                fieldReport.setFilepath("");
                fieldReport.setNeedUpdate(true);
                fieldReport.setUnsent(false);
            }

            RealmResults<RLMFieldReportTemplate> fieldReportTemplateResults = realm.where(RLMFieldReportTemplate.class).findAll();
            for (RLMFieldReportTemplate fieldReportTemplate : fieldReportTemplateResults) {
                // Templates get the same backup removal and download reset, without the update and
                // unsent flags.
                if (fieldReportTemplate.isDownload()) {
                    Common.delBackUpFile(context.getFilesDir().getPath(), fieldReportTemplate.getFilepath());
                }
                fieldReportTemplate.setDownload(false);
                fieldReportTemplate.setFilepath("");
            }
        });

        // Closes the project realm instance once its work is done, before the remaining file and
        // account cleanup.
        realmConfigurationUtils.getInstance().close();

        deletePolicyCsv(context, container, accountManager, realmType);

        accountManager.deleteCache(defaultProjectUser.getProjectId().toString(), defaultProjectUser.getUserId().toString(), false);

        // If the account's selected project is the one just cleared, the selection falls back to
        // the signed-in default value.
        if (accountManager.getUserProjectId().equals(defaultProjectUser.getProjectId())) {
            accountManager.putProjectId(AccountManager.SIGNED_IN_DEFAULT_VALUE);
        }

        realmDefault.close();
    }

    /**
     * Removes every entry in app storage whose name starts with "plan-<projectId>-<userId>-",
     * deleting directories recursively; for example, project 12 and user 34 match "plan-12-34-…",
     * after which the "project-12-34" directory goes as well. listFiles can return null, which is
     * checked. Failures here are printed rather than recorded, and one failure skips the remaining
     * deletions of this method only.
     */
    private static void deletePlanCaches(RLMProjectUser defaultProjectUser, Context context) {
        String filePrefix = "plan-" + defaultProjectUser.getProjectId() + "-" + defaultProjectUser.getUserId() + "-";
        File[] files = context.getFilesDir().listFiles((dir, name) -> name.startsWith(filePrefix));
        try {
            // 図面画像を削除
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) FileUtils.deleteDirectory(file);
                    else file.delete();
                }
            }

            // プロジェクトディレクトリを削除
            String planDirectoryName = "project-" + defaultProjectUser.getProjectId() + "-" + defaultProjectUser.getUserId();
            File planDirectory = new File(context.getFilesDir(), planDirectoryName);
            if (planDirectory.exists() && planDirectory.isDirectory()) {
                FileUtils.deleteDirectory(planDirectory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the policy CSV directory that PolicyCsvFile derives from the user id and realm type,
     * if it exists; an IOException is recorded and not rethrown.
     */
    private static void deletePolicyCsv(Context context, Container container, AccountManager accountManager, int realmType) {
        File dumpedPolicySettingCsv = PolicyCsvFile.generateDirectory(context, accountManager.getUserId(), realmType);
        if (dumpedPolicySettingCsv.exists()) {
            try {
                FileUtils.deleteDirectory(dumpedPolicySettingCsv);
            } catch (IOException e) {
                recordException(container, e);
            }
        }
    }
}
