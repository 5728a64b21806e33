package com.syravik.gs.photoruction_android.item;

/**
 * A checklist template copied out of Realm, so it can be read after the Realm is closed.
 * checklistsJson is the template's JSON array of checklist entries.
 */
public class ChecklistTemplateItem {
    private String id;
    private String userId;
    private String title;
    private String checklistsJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChecklistsJson() {
        return checklistsJson;
    }

    public void setChecklistsJson(String checklistsJson) {
        this.checklistsJson = checklistsJson;
    }
}
