/*
 * Reports a task creation result as a task id, a success flag and a plan id, all set by the
 * constructor. The chart content id is not a constructor argument and stays null until
 * setChartContentid is called.
 */
package com.syravik.gs.photoruction_android.eventBus;

public class TaskCreateEvent {

    private String taskId;
    private String planId;
    private boolean isSuccess;
    private String chartContentid;

    public TaskCreateEvent(String taskId, boolean isSuccess, String planId) {
        this.taskId = taskId;
        this.isSuccess = isSuccess;
        this.planId = planId;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getPlanId() {
        return planId;
    }

    public void setChartContentid(String chartContentid) {
        this.chartContentid = chartContentid;
    }

    public String getChartContentid() {
        return chartContentid;
    }
}
