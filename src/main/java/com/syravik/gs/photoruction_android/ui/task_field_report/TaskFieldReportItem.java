package com.syravik.gs.photoruction_android.ui.task_field_report;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskFieldReport;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTaskFieldReport;

/**
 * The link between a task and a field report, from the server row or from a pending row. A pending
 * row keeps the link id (an "N..." id until the server assigns one).
 */
public class TaskFieldReportItem {
    private final String id;
    private final String created_at;
    private final String updated_at;

    public TaskFieldReportItem(RLMTaskFieldReport taskFieldReport) {
        this.id = taskFieldReport.getId();
        this.created_at = taskFieldReport.getCreated_at();
        this.updated_at = taskFieldReport.getUpdated_at();
    }

    public TaskFieldReportItem(RLMUnsentTaskFieldReport unsentTaskFieldReport) {
        this.id = unsentTaskFieldReport.getId();
        this.created_at = unsentTaskFieldReport.getCreated_at();
        this.updated_at = unsentTaskFieldReport.getUpdated_at();
    }

    public String getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
