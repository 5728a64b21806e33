/*
 * Records one change to a PaintObject: the object before and after, a status string, the old and
 * new colors, and a modified flag. Every field except the flag has a setter.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.annotations;

public class LogObject {
    /**
     * setStatus accepts any string, so status is not limited to these three values.
     */
    public static final String STATUS_EDIT = "EDIT";
    public static final String STATUS_NEW = "NEW";
    public static final String STATUS_DELETE = "DELETE";

    private PaintObject paintObjectOld;
    private PaintObject paintObjectNew;
    private String status;
    /**
     * Both colors stay 0 when the four-argument constructor is used.
     */
    private int colorOld;
    private int colorNew;
    private boolean isModified;

    /**
     * Leaves colorOld and colorNew at 0; use the six-argument constructor or the setters to record
     * colors.
     */
    public LogObject(PaintObject paintObjectOld, PaintObject paintObjectNew, String status, boolean isModified) {
        this.paintObjectOld = paintObjectOld;
        this.paintObjectNew = paintObjectNew;
        this.status = status;
        this.isModified = isModified;
    }

    public int getColorNew() {
        return colorNew;
    }

    public void setColorNew(int colorNew) {
        this.colorNew = colorNew;
    }

    public LogObject(PaintObject paintObjectOld, PaintObject paintObjectNew, String status, int colorOld, int colorNew, boolean isModified) {
        this.paintObjectOld = paintObjectOld;
        this.paintObjectNew = paintObjectNew;
        this.status = status;
        this.colorOld = colorOld;
        this.colorNew = colorNew;
        this.isModified = isModified;
    }

    public PaintObject getPaintObjectOld() {
        return paintObjectOld;
    }

    public void setPaintObjectOld(PaintObject paintObjectOld) {
        this.paintObjectOld = paintObjectOld;
    }

    public PaintObject getPaintObjectNew() {
        return paintObjectNew;
    }

    public void setPaintObjectNew(PaintObject paintObjectNew) {
        this.paintObjectNew = paintObjectNew;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getColorOld() {
        return colorOld;
    }

    public void setColorOld(int colorOld) {
        this.colorOld = colorOld;
    }

    /**
     * Set only in the constructors and never changed afterwards, because there is no setter.
     */
    public boolean isModified() {
        return isModified;
    }
}
