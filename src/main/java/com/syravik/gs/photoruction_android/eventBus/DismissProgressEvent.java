/*
 * Pairs an id string with a success flag. Both fields have public setters, so anyone holding an
 * instance can change either value after the constructor has set it.
 */
package com.syravik.gs.photoruction_android.eventBus;

public class DismissProgressEvent {
    private String evenId;
    private boolean isSuccess;


    public DismissProgressEvent(String evenId,boolean isSuccess) {
        this.evenId = evenId;
        this.isSuccess = isSuccess;
    }

    public String getEvenId() {
        return evenId;
    }

    public void setEvenId(String evenId) {
        this.evenId = evenId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
