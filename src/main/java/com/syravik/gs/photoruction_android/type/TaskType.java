/*
 * The four task kinds: normal, plan, inspection and process.
 */
package com.syravik.gs.photoruction_android.type;

public enum TaskType {
    NORMAL,
    PLAN,
    INSPECTION,
    PROCESS
}
