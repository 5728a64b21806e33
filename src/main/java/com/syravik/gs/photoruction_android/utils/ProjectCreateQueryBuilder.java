/*
 * Collects project-creation parameters through chained setters and turns them into a string map
 * for a request. Each setter stores one value and returns the same builder, and toQueryMap adds a
 * key only for values that are non-null and non-empty.
 */
package com.syravik.gs.photoruction_android.utils;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * All fields start as null, so any setter that is never called leaves its key out of the map.
 */
public class ProjectCreateQueryBuilder {

    private String mailAddress;
    private String password;

    private String uuid;
    private String projectName;
    private String os;
    private String appVersion;

    private String projectType;
    private String contractorName;
    private String orderingParty;
    private String constructionStartPeriod;
    private String constructionEndPeriod;

    private String mAttrTemplate;
    private String mInspectionAttrTemplate;
    private String mChecklistTemplate;

    public ProjectCreateQueryBuilder setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
        return this;
    }

    public ProjectCreateQueryBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public ProjectCreateQueryBuilder setUUID(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public ProjectCreateQueryBuilder setProjectName(String projectName) {
        this.projectName = projectName;
        return this;
    }

    public ProjectCreateQueryBuilder setOs(String os) {
        this.os = os;
        return this;
    }

    public ProjectCreateQueryBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ProjectCreateQueryBuilder setProjectType(String projectType) {
        this.projectType = projectType;
        return this;
    }

    public ProjectCreateQueryBuilder setContractorName(String contractorName) {
        this.contractorName = contractorName;
        return this;
    }

    public ProjectCreateQueryBuilder setOrderingParty(String orderingParty) {
        this.orderingParty = orderingParty;
        return this;
    }

    public ProjectCreateQueryBuilder setConstructionStartPeriod(String constructionStartPeriod) {
        this.constructionStartPeriod = constructionStartPeriod;
        return this;
    }

    public ProjectCreateQueryBuilder setConstructionEndPeriod(String constructionEndPeriod) {
        this.constructionEndPeriod = constructionEndPeriod;
        return this;
    }

    public ProjectCreateQueryBuilder setMAttrTemplate(String mAttrTemplate) {
        this.mAttrTemplate = mAttrTemplate;
        return this;
    }

    public ProjectCreateQueryBuilder setMInspectionAttrTemplate(String mInspectionAttrTemplate) {
        this.mInspectionAttrTemplate = mInspectionAttrTemplate;
        return this;
    }

    public ProjectCreateQueryBuilder setMChecklistTemplate(String mChecklistTemplate) {
        this.mChecklistTemplate = mChecklistTemplate;
        return this;
    }

    /**
     * Builds an anonymous HashMap subclass whose instance initializer runs the puts and reads the
     * fields at that moment, so later setter calls do not change a map already returned.
     * TextUtils.isEmpty is true for null and for length 0, so setProjectName("") leaves
     * project_name out, while a single space is kept.
     */
    public HashMap<String, String> toQueryMap() {
        return new HashMap<String, String>() {{
            // Each field maps to one fixed key; HashMap iteration order is unspecified, so the
            // order of these puts does not carry over to the map.
            if (!TextUtils.isEmpty(mailAddress)) put("user_email", mailAddress);
            if (!TextUtils.isEmpty(password)) put("user_pass", password);
            if (!TextUtils.isEmpty(uuid)) put("uuid", uuid);
            if (!TextUtils.isEmpty(os)) put("os", os);
            if (!TextUtils.isEmpty(projectName)) put("project_name", projectName);
            // The key here is appVersion in camel case, while the other keys use snake case.
            if (!TextUtils.isEmpty(appVersion)) put("appVersion", appVersion);
            if (!TextUtils.isEmpty(projectType)) put("project_type", projectType);
            if (!TextUtils.isEmpty(contractorName)) put("contractor_name", contractorName);
            if (!TextUtils.isEmpty(orderingParty)) put("ordering_party", orderingParty);
            if (!TextUtils.isEmpty(constructionStartPeriod)) put("construction_start_period", constructionStartPeriod);
            if (!TextUtils.isEmpty(constructionEndPeriod)) put("construction_end_period", constructionEndPeriod);
            if (!TextUtils.isEmpty(mAttrTemplate)) put("m_attr_template", mAttrTemplate);
            if (!TextUtils.isEmpty(mInspectionAttrTemplate)) put("m_inspection_attr_template", mInspectionAttrTemplate);
            if (!TextUtils.isEmpty(mChecklistTemplate)) put("m_checklist_template", mChecklistTemplate);
        }};
    }
}
