/*
 * Callback invoked with the uuid string of a selected task pin.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Inteface;

public interface SelectTaskPinListener {
    void selectedTaskPin(String pinUuid);
}
