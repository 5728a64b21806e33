/*
 * Realm-persisted sync record keyed by project_user_id. Beside the user and project ids, it holds
 * an integer sync state, the table and id of the last sync operation with its time, and a second
 * table/id pair for stylized blackboard sync. Every method reads or writes exactly one field, so
 * callers that want the operation table, id and time to match must set each of them.
 */
package com.syravik.gs.photoruction_android.core.realm.common;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RLMSyncProject extends RealmObject {
    @PrimaryKey
    private String project_user_id;
    private String user_id;
    private String project_id;
    /**
     * A primitive int, so an object that was never set reads 0. This class gives no meaning to any
     * value.
     */
    private int syncState;
    private String lastSyncOperationTable;
    private String lastSyncOperationId;
    /**
     * Null until a setter stores a time.
     */
    private Date lastSyncDateTime;

    // stylized blackboard sync
    private String lastStylizedBlackboardSyncOperationTable;
    private String lastStylizedBlackboardSyncOperationId;
    public RLMSyncProject() {

    }

    public String getProject_user_id() {
        return project_user_id;
    }

    public void setProject_user_id(String project_user_id) {
        this.project_user_id = project_user_id;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }


    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public int getSyncState() {
        return this.syncState;
    }

    public void setSyncState(int state) {
        this.syncState = state;
    }

    public String getLastSyncOperationTable() {
        return this.lastSyncOperationTable;
    }

    public void setLastSyncOperationTable(String table) {
        this.lastSyncOperationTable = table;
    }

    public String getLastSyncOperationId() {
        return this.lastSyncOperationId;
    }

    public void setLastSyncOperationId(String operationId) {
        this.lastSyncOperationId = operationId;
    }

    public Date getLastSyncDateTime() {
        return this.lastSyncDateTime;
    }

    public void setLastSyncDateTime(Date date) {
        this.lastSyncDateTime = date;
    }

    public String getLastStylizedBlackboardSyncOperationTable() {
        return this.lastStylizedBlackboardSyncOperationTable;
    }

    public void setLastStylizedBlackboardSyncOperationTable(String table) {
        this.lastStylizedBlackboardSyncOperationTable = table;
    }

    public String getLastStylizedBlackboardSyncOperationId() {
        return this.lastStylizedBlackboardSyncOperationId;
    }

    public void setLastStylizedBlackboardSyncOperationId(String id) {
        this.lastStylizedBlackboardSyncOperationId = id;
    }

}
