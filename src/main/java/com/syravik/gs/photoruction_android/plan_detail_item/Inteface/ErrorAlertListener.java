/*
 * Callback interface that receives an error message with its exception.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Inteface;

public interface ErrorAlertListener {
    void Error(String msg, Exception e);
}
