package com.syravik.gs.photoruction_android.item;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;

import io.realm.Realm;

/**
 * One row of the task list, built from a stored task or from its newest unsent row. The category
 * color and text are copied in, so the item stays usable after the Realm is closed.
 */
public class TaskItem {
    private String id;
    private String plan_id;
    private String charId;
    private String chartContentId;
    private String title;
    private String members;
    private String color;
    private String text;
    private String end_at;
    private String created_at;
    private int status;

    /**
     * The id is the task id the unsent row stands for (a temporary id until the server assigns one).
     */
    public static TaskItem from(RLMUnsentTask unsentTask, Realm realm) {
        TaskItem item = new TaskItem();
        item.id = unsentTask.getTask_id();
        item.plan_id = unsentTask.getPlan_id();
        item.charId = unsentTask.getChartId();
        item.chartContentId = unsentTask.getChartContentId();
        item.title = unsentTask.getTitle();
        item.members = unsentTask.getMembers();
        item.end_at = unsentTask.getEnd_at();
        item.created_at = unsentTask.getCreated_at();
        item.status = unsentTask.getStatus();
        item.setCategory(unsentTask.getCategory_id(), realm);
        return item;
    }

    public static TaskItem from(RLMTask task, Realm realm) {
        TaskItem item = new TaskItem();
        item.id = task.getId();
        item.plan_id = task.getPlan_id();
        item.charId = task.getChartId();
        item.chartContentId = task.getChartContentId();
        item.title = task.getTitle();
        item.members = task.getMembers();
        item.end_at = task.getEnd_at();
        item.created_at = task.getCreated_at();
        item.status = task.getStatus();
        item.setCategory(task.getCategory_id(), realm);
        return item;
    }

    private void setCategory(String categoryId, Realm realm) {
        if (categoryId == null) {
            return;
        }
        RLMTaskCategory category = realm.where(RLMTaskCategory.class).equalTo("id", categoryId).findFirst();
        if (category != null) {
            this.color = category.getColor();
            this.text = category.getText();
        }
    }

    /**
     * members holds each member id followed by a comma, e.g. "3,7,".
     */
    public boolean isMember(String userId) {
        return members != null && ("," + members).contains("," + userId + ",");
    }

    /**
     * Status 1 is a completed task.
     */
    public boolean isChecked() {
        return status == 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getCharId() {
        return charId;
    }

    public String getChartContentId() {
        return chartContentId;
    }

    public String getTitle() {
        return title;
    }

    public String getMembers() {
        return members;
    }

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
