/*
 * Realm-persisted row pairing a project_user_id with a table_name. Neither field is a @PrimaryKey,
 * so Realm lets several rows hold the same pair.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import io.realm.RealmObject;

public class RLMResyncPart extends RealmObject {
    private String project_user_id;
    private String table_name;

    /**
     * Realm needs a public no-argument constructor to create instances, so this must stay even
     * though it does nothing.
     */
    public RLMResyncPart() {

    }

    public String getProject_user_id() {
        return project_user_id;
    }

    public void setProject_user_id(String project_user_id) {
        this.project_user_id = project_user_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }
}
