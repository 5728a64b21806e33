/*
 * Kinds of pending plan change, each paired with a fixed integer code.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Common;

public enum UnsentPlanOperation {
    ADD(0),
    EDIT(1),
    DELETE(2);

    private int value;

    UnsentPlanOperation(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
