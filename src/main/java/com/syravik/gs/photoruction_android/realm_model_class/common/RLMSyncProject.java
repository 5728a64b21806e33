/*
 * Persists per-project synchronisation progress as a Realm object. Each record is keyed by
 * project_user_id and carries the user and project ids, an integer sync state, and the table, id
 * and time of the last synced operation. A second table/id pair tracks stylized blackboard
 * operations. Every member is a plain field accessor, so the meaning and order of states is set by
 * callers.
 */
package com.syravik.gs.photoruction_android.realm_model_class.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RLMSyncProject extends RealmObject {

    /**
     * Realm keeps this key unique across stored records. The value is taken as given by
     * setProject_user_id and is not built from user_id and project_id here, so callers must keep
     * the three consistent.
     */
    @PrimaryKey
    private String project_user_id;
    private String user_id;
    private String project_id;
    /**
     * Starts at 0 until set, and no range is checked, so any int is stored.
     */
    private int syncState;
    private String lastSyncOperationTable;
    private String lastSyncOperationId;
    /**
     * Null until a sync time is recorded.
     */
    private Date lastSyncDateTime;
    /**
     * This pair is kept apart from lastSyncOperationTable/Id, so blackboard progress advances
     * independently of the general cursor.
     */
    private String lastStylizedBlackboardSyncOperationTable;
    private String lastStylizedBlackboardSyncOperationId;

    public String getProject_user_id() {
        return project_user_id;
    }

    /**
     * On a managed object, this setter and every other setter here must run inside a Realm write
     * transaction.
     */
    public void setProject_user_id(String project_user_id) {
        this.project_user_id = project_user_id;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public int getSyncState() {
        return syncState;
    }

    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

    public String getLastSyncOperationTable() {
        return lastSyncOperationTable;
    }

    public void setLastSyncOperationTable(String lastSyncOperationTable) {
        this.lastSyncOperationTable = lastSyncOperationTable;
    }

    public String getLastSyncOperationId() {
        return lastSyncOperationId;
    }

    public void setLastSyncOperationId(String lastSyncOperationId) {
        this.lastSyncOperationId = lastSyncOperationId;
    }

    public Date getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(Date lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public String getLastStylizedBlackboardSyncOperationTable() {
        return lastStylizedBlackboardSyncOperationTable;
    }

    public void setLastStylizedBlackboardSyncOperationTable(String lastStylizedBlackboardSyncOperationTable) {
        this.lastStylizedBlackboardSyncOperationTable = lastStylizedBlackboardSyncOperationTable;
    }

    public String getLastStylizedBlackboardSyncOperationId() {
        return lastStylizedBlackboardSyncOperationId;
    }

    public void setLastStylizedBlackboardSyncOperationId(String lastStylizedBlackboardSyncOperationId) {
        this.lastStylizedBlackboardSyncOperationId = lastStylizedBlackboardSyncOperationId;
    }
}
