/*
 * Carries one field report for lists and for the PDF update pass, built from a synced
 * RLMFieldReport, from an RLMUnsentFieldReport, or empty. The constructors differ chiefly in
 * pdf_status and the unsent flags. A synced report starts as UPDATE with isUnsent copied from
 * Realm, and an unsent one starts as NEW and unsent. The empty constructor starts as NEW with the
 * declared defaults. FieldReportUpdateThread reads pdf_status together with isUnsent to choose
 * which reports get a PDF job, and returns taskFieldReportId through its success callback.
 */
package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentFieldReport;
import com.syravik.gs.photoruction_android.data.repository.Const;

public class FieldReportItem {
    /**
     * Every string field starts empty rather than null, so the no-argument constructor leaves them
     * all empty except taskFieldReportId.
     */
    private String id = "";
    private String user_id = "";
    private String project_id = "";
    private String template_id = "";
    private String template_name = "";
    private String name = "";
    private String s3_file_path = "";
    private String output_at = "";
    private String created_at = "";
    private String updated_at = "";
    private String user_name = "";
    /**
     * The four flags start false, true, false and false; both mapping constructors overwrite all
     * of them.
     */
    private boolean isDownload = false;

    private String formListDataJson = "";
    private String filepath = "";
    private boolean isNeedUpdate = true;
    private boolean isUnsent = false;
    private boolean isNew = false;
    /**
     * Not initialised at declaration: the mapping constructors set it to empty, but the
     * no-argument constructor leaves it null until setTaskFieldReportId is called.
     */
    private String taskFieldReportId;

    public FieldReportItem(RLMFieldReport rlmFieldReport) {
        this.id = rlmFieldReport.getId();
        this.user_id = rlmFieldReport.getUser_id();
        this.project_id = rlmFieldReport.getProject_id();
        this.template_id = rlmFieldReport.getTemplate_id();
        // Neither Realm record supplies a template name, so it stays empty unless set through
        // setTemplate_name.
        this.template_name = "";
        this.name = rlmFieldReport.getName();
        this.s3_file_path = rlmFieldReport.getS3_file_path();
        this.output_at = rlmFieldReport.getOutput_at();
        this.created_at = rlmFieldReport.getCreated_at();
        this.updated_at = rlmFieldReport.getUpdated_at();
        this.user_name = rlmFieldReport.getUser_name();
        this.isDownload = rlmFieldReport.isDownload();
        this.formListDataJson = rlmFieldReport.getFormListDataJson();
        this.filepath = rlmFieldReport.getFilepath();
        this.isNeedUpdate = rlmFieldReport.isNeedUpdate();
        this.isUnsent = rlmFieldReport.isUnsent();
        this.isNew = false;
        // With UPDATE, the isUnsent value copied above decides the outcome: the update pass
        // rebuilds this report's PDF only when that flag is true.
        this.pdf_status = Const.PDF_STATUS.UPDATE;
        this.taskFieldReportId = "";
    }

    public FieldReportItem(RLMUnsentFieldReport rlmUnsentFieldReport) {
        this.id = rlmUnsentFieldReport.getId();
        this.user_id = rlmUnsentFieldReport.getUser_id();
        this.project_id = rlmUnsentFieldReport.getProject_id();
        this.template_id = rlmUnsentFieldReport.getTemplate_id();
        this.template_name = "";
        this.name = rlmUnsentFieldReport.getName();
        // A report that was never sent has no stored file location or output time here, so both
        // stay empty.
        this.s3_file_path = "";
        this.output_at = "";
        this.created_at = rlmUnsentFieldReport.getCreated_at();
        this.updated_at = rlmUnsentFieldReport.getUpdated_at();
        this.user_name = rlmUnsentFieldReport.getUser_name();
        // Unsent reports are marked downloaded, with isNeedUpdate false and both isUnsent and
        // isNew true.
        this.isDownload = true;
        this.formListDataJson = rlmUnsentFieldReport.getFormListDataJson();
        this.filepath = rlmUnsentFieldReport.getFilepath();
        this.isNeedUpdate = false;
        this.isUnsent = true;
        this.isNew = true;
        // NEW means the update pass always builds a PDF for this report, whatever the other flags
        // hold.
        this.pdf_status = Const.PDF_STATUS.NEW;
        this.taskFieldReportId = "";
    }

    public FieldReportItem() {
        // Only pdf_status is set here; every other field keeps its declared default.
        this.pdf_status = Const.PDF_STATUS.NEW;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getS3_file_path() {
        return s3_file_path;
    }

    public void setS3_file_path(String s3_file_path) {
        this.s3_file_path = s3_file_path;
    }

    public String getOutput_at() {
        return output_at;
    }

    public void setOutput_at(String output_at) {
        this.output_at = output_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public String getFormListDataJson() {
        return formListDataJson;
    }

    public void setFormListDataJson(String formListDataJson) {
        this.formListDataJson = formListDataJson;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    public boolean isUnsent() {
        return isUnsent;
    }

    public void setUnsent(boolean unsent) {
        isUnsent = unsent;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Declared after the accessors but set to NEW or UPDATE by every constructor, so it becomes
     * null only through setPdf_status(null).
     */
    private Const.PDF_STATUS pdf_status;

    public Const.PDF_STATUS getPdf_status() {
        return pdf_status;
    }

    public void setPdf_status(Const.PDF_STATUS pdf_status) {
        this.pdf_status = pdf_status;
    }

    public String getTaskFieldReportId() {
        return taskFieldReportId;
    }

    public void setTaskFieldReportId(String taskFieldReportId) {
        this.taskFieldReportId = taskFieldReportId;
    }
}
