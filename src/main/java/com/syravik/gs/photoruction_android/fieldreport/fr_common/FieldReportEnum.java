/*
 * Error codes a failed download can carry in a response's data field; getName returns the exact
 * string that the code compares.
 */
package com.syravik.gs.photoruction_android.fieldreport.fr_common;

public enum FieldReportEnum {
    LOGIN_ERROR("login_error"),
    FAIL_TWO_STEP_AUTH("failed_two_step_auth"),
    OVER_TRIAL("over_trial"),
    DO_NOT_EXIST_DATA("do_not_exist_data"),
    ERROR("error");
    private final String name;
    FieldReportEnum(String s) {
        name = s;
    }
    public String getName() {
        return name;
    }
}
