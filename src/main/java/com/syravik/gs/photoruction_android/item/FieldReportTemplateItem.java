package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMFieldReportTemplate;

/**
 * One field report template of the template list, copied from Realm so it stays usable after the
 * Realm is closed. isDownload/filepath tell whether the template file is on the device.
 */
public class FieldReportTemplateItem {
    private final String id;
    private final String name;
    private final String description;
    private String filepath;
    private boolean isDownload;

    public FieldReportTemplateItem(RLMFieldReportTemplate template) {
        this.id = template.getId();
        this.name = template.getName();
        this.description = template.getDescription();
        this.filepath = template.getFilepath();
        this.isDownload = template.isDownload();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }
}
