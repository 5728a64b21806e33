/*
 * Final class carrying a new id and a local id as strings, both set by the constructor and read
 * through getters.
 */
package com.syravik.gs.photoruction_android.eventBus;

public final class PlanDrawingAddedEvent {

    String newId;
    String localId;

    public PlanDrawingAddedEvent(String newId, String localId) {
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
