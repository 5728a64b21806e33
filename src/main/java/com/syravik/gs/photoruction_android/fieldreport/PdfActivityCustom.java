/*
 * Opens a field report PDF in PspdfFormActivity through PSPDFKit and saves the results the
 * activity reports back. A constructor resolves a working copy of the file with FileCopyModel and
 * records the paths, title and status in a PsPdfKitModel; activateIntent or active then builds a
 * restricted viewer configuration and the launch intent from that model. If setFinishPspdf
 * supplied a completion callback, launching registers this object with PspdfFormActivity to
 * receive pspdfSave, pspdfTitleChange and pspdfCancel. Saves write an unsent or a main-table
 * report to Realm, and the copy and title-change paths rebuild the model and relaunch the viewer.
 */
package com.syravik.gs.photoruction_android.fieldreport;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syravik.gs.photoruction_android.PhotoructionApplication;
import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.common.RLMProjectUser;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.data.AccountManager;
import com.syravik.gs.photoruction_android.data.repository.Const;
import com.syravik.gs.photoruction_android.data.repository.fieldreport.Common;
import com.syravik.gs.photoruction_android.fieldreport.fr_interface.FieldReportPspdfCallBackInterface;
import com.syravik.gs.photoruction_android.fieldreport.model.FileCopyModel;
import com.syravik.gs.photoruction_android.fieldreport.model.PsPdfKitModel;
import com.syravik.gs.photoruction_android.fieldreport.thread.FieldReportUpdatePdfRunnable;
import com.syravik.gs.photoruction_android.item.FieldReportItem;
import com.syravik.gs.photoruction_android.ui.pspdf_form.PspdfFormActivity;
import com.syravik.gs.photoruction_android.utils.RealmConfigurationUtils;
import com.pspdfkit.configuration.activity.PdfActivityConfiguration;
import com.pspdfkit.configuration.activity.TabBarHidingMode;
import com.pspdfkit.configuration.activity.ThumbnailBarMode;
import com.pspdfkit.configuration.sharing.ShareFeatures;
import com.pspdfkit.preferences.PSPDFKitPreferences;
import com.pspdfkit.ui.PdfActivityIntentBuilder;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;

public class PdfActivityCustom implements FieldReportPspdfCallBackInterface {

    /**
     * Read only by isExternalAppBlocked; sharing can be turned off only when this is a
     * PhotoructionApplication.
     */
    private Application application;
    private Context context;
    /**
     * One builder is kept for the object's whole life; every launch reapplies the same settings
     * and the current title to it before building.
     */
    private PdfActivityConfiguration.Builder configuration;
    /**
     * Holds the current paths, title and status. pspdfCopy and pspdfTitleChange replace it before
     * relaunching, so each launch's intent extras follow the latest state.
     */
    private PsPdfKitModel psPdfKitModel;

    /**
     * Set only by the first constructor and left null by the template constructor, so the UPDATE
     * and TITLE_CHANGE_EXIST branches of pspdfSave, which read it, rely on the first constructor.
     */
    private FieldReportItem item;
    private FileCopyModel fileCopyModel;

    /**
     * Receives Success or Fail from the save and title-change handlers, which call it without a
     * null check. Its presence also decides whether a launch registers this object with
     * PspdfFormActivity.
     */
    private FieldReportUpdatePdfRunnable.FrProcessEnd pspdfCallBack;

    /**
     * Opens an existing report. If fileCopy() returns true, the viewer works on the returned copy
     * path; otherwise it works on the report's own path. The original path stays in the model as
     * its path either way.
     */
    public PdfActivityCustom(Application application, Context context, FieldReportItem item
            , Const.PDF_STATUS providePdfStatus) {
        this.application = application;
        this.context = context;
        this.item = item;
        String path = item.getFilepath();
        this.configuration = new PdfActivityConfiguration.Builder(context);
        // check pdf file to copy if true return copy path
        fileCopyModel = new FileCopyModel(context, path);
        psPdfKitModel = new PsPdfKitModel(item.getTemplate_id(), item.getFilepath(), fileCopyModel.fileCopy() ?
                fileCopyModel.getCopyPath() : path,
                item.getName(), item.getOutput_at(), item.isNew(),providePdfStatus,"");
    }

    /**
     * Opens a report from a template: the model is always marked new, its output time is empty,
     * and item stays null. If fileCopy() returns false, the copy path is left empty.
     */
    public PdfActivityCustom(Application application, Context context, String templateId, String filepath
            ,String title, Const.PDF_STATUS providePdfStatus, String createData) {
        this.application = application;
        this.context = context;
        this.configuration = new PdfActivityConfiguration.Builder(context);
        // check pdf file to copy if true return copy path
        fileCopyModel = new FileCopyModel(context, filepath);
        psPdfKitModel = new PsPdfKitModel(templateId, filepath, fileCopyModel.fileCopy() ?
                fileCopyModel.getCopyPath() : "",
                title , "", true,providePdfStatus,createData);
    }

    /**
     * Must be called before activateIntent or active for this object to be registered as the
     * viewer's callback.
     */
    public void setFinishPspdf(FieldReportUpdatePdfRunnable.FrProcessEnd pspdfCallBack){
         this.pspdfCallBack = pspdfCallBack;
    }

    /**
     * Builds the same launch intent as active but returns it instead of starting it, so the caller
     * decides how to start the viewer.
     */
    public Intent activateIntent(){
        PdfActivityConfiguration.Builder configurationBuilder = null;
        PdfActivityConfiguration configuration = null;
        configurationBuilder = this.configuration
                // Hide the tab bar so we have a clean UI.
                .setTabBarHidingMode(TabBarHidingMode.HIDE)
                // Hide the page arrows.
                .hideNavigationButtons()
                // disable autosave
                .autosaveEnabled(false)
                // enable activities to edit form.
                .enableFormEditing()
                // disable full annotaion list
                .disableAnnotationList()
                // disable bookmark list
                .disableBookmarkList()
                // disable all thumbList
                .hideThumbnailGrid()
                .setThumbnailBarMode(ThumbnailBarMode.THUMBNAIL_BAR_MODE_NONE)
                .hideSettingsMenu()
                .disableOutline()
                .disablePrinting()
                .title(psPdfKitModel.getTitle());
        // When the project user blocks external apps, every share feature is removed from the
        // viewer.
        if(isExternalAppBlocked()){
            configurationBuilder.setEnabledShareFeatures(ShareFeatures.none());
        }
        configuration = configurationBuilder.build();

        // Resets PSPDFKit's stored annotation creator name before each launch.
        PSPDFKitPreferences.get(context).setAnnotationCreator("");

        // Joins the model's copy path onto the app's files directory to locate the document the
        // viewer opens.
        File tempFile = new File(context.getFilesDir().getPath(), psPdfKitModel.getCopyPath());
        Intent intent =   PdfActivityIntentBuilder.fromUri(context, Uri.fromFile(tempFile))
                .configuration(configuration)
                .activityClass(PspdfFormActivity.class)
                .build();
        /*** pspdf kit pdf Activity - parameter */
        intent.putExtra(Const.PDF_STATUS_KEY, psPdfKitModel.getPdfStatus());
        // These extras carry the model's status, output time, title and create date to
        // PspdfFormActivity alongside the PSPDFKit configuration.
        intent.putExtra(Const.OUTPUT_AT_KEY, psPdfKitModel.getOutputAt());
        intent.putExtra(Const.TITLE_KEY, psPdfKitModel.getTitle());
        intent.putExtra(Const.CREATE_DATE, psPdfKitModel.getCreateDate());
        // Registration goes through a static method of PspdfFormActivity, not through the intent.
        if(pspdfCallBack != null) {
                    /*** pspdf callback*/
            PspdfFormActivity.setPspdfCallBackInter(this);
        }
        // NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP removes
        // activities above an existing instance of it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Repeats activateIntent's configuration and intent building, then starts the viewer itself.
     * pspdfCopy and pspdfTitleChange call it to reopen the viewer with the rebuilt model.
     */
    public void active(){
        PdfActivityConfiguration.Builder configurationBuilder = null;
        PdfActivityConfiguration configuration = null;
        configurationBuilder = this.configuration
                // Hide the tab bar so we have a clean UI.
                .setTabBarHidingMode(TabBarHidingMode.HIDE)
                // Hide the page arrows.
                .hideNavigationButtons()
                // disable autosave
                .autosaveEnabled(false)
                // enable activities to edit form.
                .enableFormEditing()
                // disable full annotaion list
                .disableAnnotationList()
                // disable bookmark list
                .disableBookmarkList()
                // disable all thumbList
                .hideThumbnailGrid()
                .setThumbnailBarMode(ThumbnailBarMode.THUMBNAIL_BAR_MODE_NONE)
                .hideSettingsMenu()
                .disableOutline()
                .disablePrinting()
                .title(psPdfKitModel.getTitle());
        if(isExternalAppBlocked()){
            configurationBuilder.setEnabledShareFeatures(ShareFeatures.none());
        }
        configuration = configurationBuilder.build();

        PSPDFKitPreferences.get(context).setAnnotationCreator("");

        File tempFile = new File(context.getFilesDir().getPath(), psPdfKitModel.getCopyPath());
        Intent intent =   PdfActivityIntentBuilder.fromUri(context, Uri.fromFile(tempFile))
                .configuration(configuration)
                .activityClass(PspdfFormActivity.class)
                .build();
        /*** pspdf kit pdf Activity - parameter */
        intent.putExtra(Const.PDF_STATUS_KEY, psPdfKitModel.getPdfStatus());
        intent.putExtra(Const.OUTPUT_AT_KEY, psPdfKitModel.getOutputAt());
        intent.putExtra(Const.TITLE_KEY, psPdfKitModel.getTitle());
        intent.putExtra(Const.CREATE_DATE, psPdfKitModel.getCreateDate());
        if(pspdfCallBack != null) {
                    /*** pspdf callback*/
            PspdfFormActivity.setPspdfCallBackInter(this);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /*********************************** pspdf call back ************************************/
    @Override
    public void pspdfCancel() { }

    /**
     * NEW, COPY and TITLE_CHANGE_NEW insert a new unsent report under the next free id, while
     * UPDATE and TITLE_CHANGE_EXIST rewrite the current item. Any other status saves nothing and
     * calls no callback. With copyAfterSave, the saved record goes to pspdfCopy, which relaunches
     * the viewer, instead of Success being reported. Any exception reports Fail, and the Realm is
     * closed in every case.
     */
    @Override
    public void pspdfSave(Const.PDF_STATUS pdfStatus, String formListDataJson,boolean copyAfterSave) {
        if(pdfStatus == Const.PDF_STATUS.NEW || pdfStatus == Const.PDF_STATUS.COPY
                || pdfStatus == Const.PDF_STATUS.TITLE_CHANGE_NEW) {
            // The id is 1 when the unsent table is empty, otherwise one more than the highest
            // numeric id. For example, a highest id of "7" gives 8.
            int item_id = 1;
            RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);
            try {
                // Ids are strings, so the descending sort is not numeric: for the ids "9" and
                // "10", "9" comes first. The loop therefore scans every row and keeps the largest
                // parsed value plus one, which is 11 here. A non-numeric id makes parseInt throw,
                // which leads to Fail.
                RealmResults<RLMUnsentFieldReport> results = realmUtils.getInstance().where(RLMUnsentFieldReport.class).sort("id", Sort.DESCENDING).findAll();
                for (RLMUnsentFieldReport result : results) {
                    // next id after the highest unsent report id
                    item_id = Math.max(item_id, Integer.parseInt(result.getId()) + 1);
                }
                // pdf file copy
                FileCopyModel fileCopyModel = new FileCopyModel(context, psPdfKitModel.getCopyPath(), Integer.toString(item_id));
                fileCopyModel.fileCopy();
                // The user, user name and project come from the current account, not from item,
                // because the template constructor leaves item null.
                AccountManager accountManager = new AccountManager(context);
                RLMUnsentFieldReport rlmUnsentFieldReport = new RLMUnsentFieldReport();
                rlmUnsentFieldReport.setId(String.valueOf(item_id));
                rlmUnsentFieldReport.setUser_id(String.valueOf(accountManager.getUserId()));
                rlmUnsentFieldReport.setUser_name(accountManager.getCurrentUser().getName());
                rlmUnsentFieldReport.setProject_id(String.valueOf(accountManager.getUserProjectId()));
                rlmUnsentFieldReport.setTemplate_id(psPdfKitModel.getTemplateId());
                rlmUnsentFieldReport.setFormListDataJson(formListDataJson);
                rlmUnsentFieldReport.setName(psPdfKitModel.getTitle());
                rlmUnsentFieldReport.setFilepath(fileCopyModel.getCopyPath());
                rlmUnsentFieldReport.setCreated_at(Common.todatToDate());
                rlmUnsentFieldReport.setUpdated_at(Common.todatToDate());
                // copyToRealmOrUpdate inserts the record, or overwrites an existing row with the
                // same primary key.
                realmUtils.getInstance().executeTransaction(realm -> {
                    realm.copyToRealmOrUpdate(rlmUnsentFieldReport);
                });
                if(copyAfterSave){
                    pspdfCopy(rlmUnsentFieldReport);
                }else{
                    // A new record reports an empty first argument and the new id second, while
                    // the update branches pass the existing id first and an empty string second.
                    pspdfCallBack.Success("", String.valueOf(item_id));
                }
            }catch (Exception e){
                e.printStackTrace();
                pspdfCallBack.Fail();
            }finally{
                realmUtils.closeRealm();
            }
        }else{
            if(pdfStatus == Const.PDF_STATUS.UPDATE || pdfStatus == Const.PDF_STATUS.TITLE_CHANGE_EXIST) {
                RealmConfigurationUtils realmUtils = new RealmConfigurationUtils(context);
                try {
                    // save to realm
                    // Reports still marked new live only in the unsent table, so they are
                    // rewritten there with their id and created time kept.
                    if (psPdfKitModel.isNew()) {
                        RLMUnsentFieldReport rlmUnsentFieldReport = new RLMUnsentFieldReport();
                        rlmUnsentFieldReport.setId(item.getId());    // pdf report id
                        rlmUnsentFieldReport.setUser_id(item.getUser_id());
                        rlmUnsentFieldReport.setUser_name(item.getUser_name());
                        rlmUnsentFieldReport.setProject_id(item.getProject_id());
                        rlmUnsentFieldReport.setTemplate_id(item.getTemplate_id());
                        rlmUnsentFieldReport.setFormListDataJson(formListDataJson);
                        rlmUnsentFieldReport.setName(psPdfKitModel.getTitle());
                        // Updates keep pointing at the current working copy path; no further file
                        // copy is made for them.
                        rlmUnsentFieldReport.setFilepath(psPdfKitModel.getCopyPath());
                        rlmUnsentFieldReport.setCreated_at(item.getCreated_at());
                        rlmUnsentFieldReport.setUpdated_at(Common.todatToDate());
                        realmUtils.getInstance().executeTransaction(realm -> {
                            realm.copyToRealmOrUpdate(rlmUnsentFieldReport);
                        });
                        if(copyAfterSave){
                            pspdfCopy(rlmUnsentFieldReport);
                        }else{
                            pspdfCallBack.Success(item.getId(), "");
                        }
                    } else {
                        // Reports that are not new are rewritten in the main report table. They
                        // are marked downloaded and unsent with needUpdate cleared, and the s3
                        // path and output time are carried over from item.
                        RLMFieldReport rlmFieldReport = new RLMFieldReport();
                        rlmFieldReport.setId(item.getId());    // pdf report id
                        rlmFieldReport.setUser_id(item.getUser_id());
                        rlmFieldReport.setProject_id(item.getProject_id());
                        rlmFieldReport.setTemplate_id(item.getTemplate_id());
                        rlmFieldReport.setName(psPdfKitModel.getTitle());
                        rlmFieldReport.setS3_file_path(item.getS3_file_path());
                        rlmFieldReport.setOutput_at(item.getOutput_at());
                        rlmFieldReport.setCreated_at(item.getCreated_at());
                        rlmFieldReport.setUpdated_at(Common.todatToDate());
                        rlmFieldReport.setUser_name(item.getUser_name());
                        rlmFieldReport.setDownload(true);
                        rlmFieldReport.setFormListDataJson(formListDataJson);
                        rlmFieldReport.setFilepath(psPdfKitModel.getCopyPath());
                        rlmFieldReport.setNeedUpdate(false);
                        rlmFieldReport.setUnsent(true);
                        realmUtils.getInstance().executeTransaction(realm -> {
                            realm.copyToRealmOrUpdate(rlmFieldReport);
                        });
                        if(copyAfterSave){
                            pspdfCopy(rlmFieldReport);
                        }else{
                            pspdfCallBack.Success(item.getId(), "");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    pspdfCallBack.Fail();
                }finally{
                    realmUtils.closeRealm();
                }
            }
        }
    }

    /*** file copy **/
    public void pspdfCopy(RLMUnsentFieldReport rlmUnsentFieldReport){
        // Starts a copy of the unsent report just saved. The title becomes the pdf_title_copy
        // string around the saved name, the output time is cleared and the status becomes COPY, so
        // saving the copy inserts another unsent report.
        PsPdfKitModel.Builder builderCopy = psPdfKitModel.copy()
                .templateId(rlmUnsentFieldReport.getTemplate_id())
                .path(rlmUnsentFieldReport.getFilepath())
                .title(context.getResources().getString(R.string.pdf_title_copy, rlmUnsentFieldReport.getName()))
                .outputAt("")
                .pdfStatus(Const.PDF_STATUS.COPY);
        // The working file is copied from the model's original path, whereas the RLMFieldReport
        // overload copies from its copy path. The path is read before the model is replaced, and
        // if fileCopy returns false no copy path is set on the builder.
        this.fileCopyModel = new FileCopyModel(context, psPdfKitModel.getPath());
        if(fileCopyModel.fileCopy()){
            builderCopy.copyPath(fileCopyModel.getCopyPath());
        }
        // The model is replaced before active() so that the relaunch uses the copy's title, status
        // and paths.
        this.psPdfKitModel = builderCopy.build();
        active();
    }

    /**
     * Follows the same copy flow for a main-table report, except that the output time is carried
     * over and the working file is copied from the current copy path.
     */
    public void pspdfCopy(RLMFieldReport rlmFieldReport){
        PsPdfKitModel.Builder builderCopy = psPdfKitModel.copy()
                .templateId(rlmFieldReport.getTemplate_id())
                .path(rlmFieldReport.getFilepath())
                .title(context.getResources().getString(R.string.pdf_title_copy, rlmFieldReport.getName()))
                .outputAt(rlmFieldReport.getOutput_at())
                .pdfStatus(Const.PDF_STATUS.COPY);
        this.fileCopyModel = new FileCopyModel(context, psPdfKitModel.getCopyPath());
        if(fileCopyModel.fileCopy()){
            builderCopy.copyPath(fileCopyModel.getCopyPath());
        }
        this.psPdfKitModel = builderCopy.build();
        active();
    }

    /*** title change **/
    @Override
    public void pspdfTitleChange(Const.PDF_STATUS pdfStatus, String title) {
        // For example, a NEW report that is renamed becomes TITLE_CHANGE_NEW, so its next save
        // inserts into the unsent table, while a renamed UPDATE report becomes TITLE_CHANGE_EXIST
        // and is rewritten in place.
        Const.PDF_STATUS changeStatus = convertTitleChangePdfStatus(pdfStatus);
        // The working copy is duplicated first. On success the model takes the new file, title and
        // status and the viewer reopens; otherwise Fail is reported and nothing is relaunched.
        this.fileCopyModel = new FileCopyModel(context, psPdfKitModel.getCopyPath());
        if(fileCopyModel.fileCopy()){
            this.psPdfKitModel = psPdfKitModel.copy()
                    .copyPath(fileCopyModel.getCopyPath())
                    .title(title)
                    .pdfStatus(changeStatus)
                    .build();
            active();
        }else{
            pspdfCallBack.Fail();
        }
    }

    /**
     * COPY passes through unchanged, so a renamed copy still saves as a new insert. NEW and
     * TITLE_CHANGE_NEW both map to TITLE_CHANGE_NEW, and every other status, UPDATE included,
     * becomes TITLE_CHANGE_EXIST.
     */
    private Const.PDF_STATUS convertTitleChangePdfStatus(Const.PDF_STATUS providePdfStatus) {
        switch (providePdfStatus) {
            case NEW:
            case TITLE_CHANGE_NEW:
                providePdfStatus = Const.PDF_STATUS.TITLE_CHANGE_NEW;
                break;
            case COPY:
                break;
            default:
                providePdfStatus = Const.PDF_STATUS.TITLE_CHANGE_EXIST;
                break;
        }
        return providePdfStatus;
    }

    /**
     * Returns true only for a PhotoructionApplication whose project user exists and has a blocked
     * flag equal to 1. A missing user, a null flag or any other value leaves sharing enabled.
     */
    private boolean isExternalAppBlocked(){
        boolean isExternalAppBlocked = false;
        if(application instanceof PhotoructionApplication){
            RLMProjectUser projectUser = ((PhotoructionApplication) application)
                    .container
                    .projectUserRepository()
                    .findRLMProjectUser();
            Integer is_external_app_blocked = projectUser != null
                    ? projectUser.getIsExternalAppBlocked() : null;
            if(is_external_app_blocked != null && is_external_app_blocked == 1){
                isExternalAppBlocked = true;
            }
        }
        return isExternalAppBlocked;
    }
}
