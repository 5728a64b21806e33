/*
 * Final class carrying a new id and a local id as strings, exposed through getters only.
 */
package com.syravik.gs.photoruction_android.eventBus;

public final class TaskUpdateIdEvent {
    String newId;
    String localId;

    public TaskUpdateIdEvent(String newId, String localId) {
        this.newId = newId;
        this.localId = localId;
    }

    public String getNewId() {
        return newId;
    }

    public String getLocalId() {
        return localId;
    }
}
