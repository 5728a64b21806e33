package com.syravik.gs.photoruction_android.item;

import android.content.Context;
import android.util.Log;

import com.syravik.gs.photoruction_android.core.realm.attr.RLMTask;
import com.syravik.gs.photoruction_android.core.realm.attr.RLMTaskCategory;
import com.syravik.gs.photoruction_android.core.realm.unsent.RLMUnsentTask;
import com.syravik.gs.photoruction_android.model.RankSortable;
import com.syravik.gs.photoruction_android.pin_type.PinTypeDispatching;

/**
 * One task pin on a plan. Implements RankSortable so lists can order tasks by rank, then id, then
 * creation time.
 */
public class PlanTaskItem implements RankSortable {
    private String id;
    private String title;
    private String color;
    private int status;
    private String categoryId;
    private String categoryName;
    private int photoNum;
    private int commentNum;
    private int checklistNum;
    private int checkListCompleteNum;
    private float xPoint;
    private float yPoint;
    private String chartContentId;
    private int pinType;
    private String rank;
    private String createdAt;
    private String numericLabel;

    public PlanTaskItem() {

    }

    /**
     * When both records exist, the unsent record wins for every editable field, because it holds
     * local changes not yet sent. Checklist and comment counts come only from rlmTask. If both
     * records are null, only the category fields can be set and id stays null.
     */
    public PlanTaskItem(RLMTask rlmTask, RLMUnsentTask rlmUnsentTask, RLMTaskCategory rlmTaskCategory, int countComment) {

        if (rlmTask != null) {
            this.id = rlmTask.getId();
            // A null checklist list counts as 0.
            this.checklistNum = rlmTask.getChecklists() != null ? rlmTask.getChecklists().size() : 0;
            int commentNum = rlmTask.getComments() != null ? rlmTask.getComments().size() : 0;
            // countComment is added to the stored comment count. For example, 3 stored comments
            // plus countComment 2 gives commentNum 5.
            this.commentNum = commentNum + countComment;
            this.status = rlmUnsentTask != null ? rlmUnsentTask.getStatus() : rlmTask.getStatus();
            this.title = rlmUnsentTask != null ? rlmUnsentTask.getTitle() : rlmTask.getTitle();
            this.xPoint = rlmUnsentTask != null ? rlmUnsentTask.getX_point() : rlmTask.getX_point();
            this.yPoint = rlmUnsentTask != null ? rlmUnsentTask.getY_point() : rlmTask.getY_point();
            this.chartContentId = rlmUnsentTask != null ? rlmUnsentTask.getChartContentId() : rlmTask.getChartContentId();
            this.rank = rlmUnsentTask != null ? rlmUnsentTask.getRank() : rlmTask.getRank();
            this.createdAt = rlmUnsentTask != null ? rlmUnsentTask.getCreated_at() : rlmTask.getCreated_at();
            this.numericLabel = rlmUnsentTask != null ? rlmUnsentTask.getNumericLabel() : rlmTask.getNumericLabel();
        } else if (rlmUnsentTask != null) {
            // An unsent-only task takes its id from getTask_id. Its checklist and comment counts
            // stay 0, and countComment is ignored on this path.
            this.id = rlmUnsentTask.getTask_id();
            this.status = rlmUnsentTask.getStatus();
            this.title = rlmUnsentTask.getTitle();
            this.xPoint = rlmUnsentTask.getX_point();
            this.yPoint = rlmUnsentTask.getY_point();
            this.chartContentId = rlmUnsentTask.getChartContentId();
            this.rank = rlmUnsentTask.getRank();
            this.numericLabel = rlmUnsentTask.getNumericLabel();
            this.createdAt = rlmUnsentTask.getCreated_at();
        }

        // With no category, color and categoryName stay null. categoryId is never set by this
        // constructor.
        if (rlmTaskCategory != null) {
            this.color = rlmTaskCategory.getColor();
            this.categoryName = rlmTaskCategory.getText();
        }

        Log.d("PlanTaskItem", "#PlanTaskItem " + checklistNum + "/" + commentNum);
    }

    public PlanTaskItem(RLMTask rlmTask, RLMUnsentTask rlmUnsentTask, RLMTaskCategory rlmTaskCategory) {
        this(rlmTask,rlmUnsentTask,rlmTaskCategory,0);
    }

    /**
     * Replaces the counts rather than adding to them, so any countComment added in the constructor
     * is lost. checkListCompleteNum is left as it was.
     */
    public void countCommentAndPhoto(int commentNum, int photoNum, int checklistNum) {
        this.commentNum = commentNum;
        this.photoNum = photoNum;
        this.checklistNum = checklistNum;
    }

    /**
     * get category name
     *
     * @return category name of each task
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * set category name
     *
     * @param categoryName String value of category
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * get category id
     *
     * @return category id of each task
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * set category id
     *
     * @param categoryId the category id of task
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * get task id
     *
     * @return task id
     */
    public String getId() {
        return id;
    }

    /**
     * set task id
     *
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return status
     */
    public int getStatus() {
        return status;
    }

    /**
     * set status of Task
     *
     * @param status status of Task
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * get title of task
     *
     * @return title of task
     */
    public String getTitle() {
        return title;
    }

    /**
     * set the title of the task
     *
     * @param title the title of the task
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * return task color
     *
     * @return color of the task
     */
    public String getColor() {
        return color;
    }

    /**
     * set task color
     *
     * @param color color of the task
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * get the total number of the comment
     *
     * @return total comment
     */
    public int getCommentNum() {
        return commentNum;
    }

    /**
     * set the total number of the comment
     *
     * @param commentNum int value of total comment
     */
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * get the total number of the photo in the task
     *
     * @return int value of photo
     */
    public int getPhotoNum() {
        return photoNum;
    }

    /**
     * set the total number of the photo
     *
     * @param photoNum number of photo in the task
     */
    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    /**
     * get the number of the checklists in the task
     *
     * @return total number of the checklists
     */
    public int getChecklistNum() {
        return checklistNum;
    }

    /**
     * set the checklists number
     *
     * @param checklistNum number checklist
     */
    public void setChecklistNum(int checklistNum) {
        this.checklistNum = checklistNum;
    }

    /**
     * get the x point of the task
     *
     * @return float value of x point
     */
    public float getxPoint() {
        return xPoint;
    }

    /**
     * set x point
     *
     * @param xPoint float value of x point
     */
    public void setxPoint(float xPoint) {
        this.xPoint = xPoint;
    }

    /**
     * get y point of the task
     *
     * @return float value of y point
     */
    public float getyPoint() {
        return yPoint;
    }

    /**
     * set the y point of the task
     *
     * @param yPoint float value of y point
     */
    public void setyPoint(float yPoint) {
        this.yPoint = yPoint;
    }

    /**
     * get chart content id
     *
     * @return id of chart content id
     */
    public String getChartContentId() {
        return chartContentId;
    }

    /**
     * set id of chart content
     *
     * @param chartContentId id of chart content
     */
    public void setChartContentId(String chartContentId) {
        this.chartContentId = chartContentId;
    }

    /**
     * get the pin type
     *
     * @return int value of pintype
     */
    public int getPinType() {
        return pinType;
    }

    /**
     * @param context context for dispatching the pintype
     */
    public void setPinType(Context context) {
        // The pin type is looked up by id, so id must be set first. pinType stays 0 until this is
        // called.
        PinTypeDispatching dispatching = new PinTypeDispatching();
        this.pinType = dispatching.getPinType(context, id);
    }

    /**
     * get the number of checklist is done
     *
     * @return number of checklist is checked
     */
    public int getCheckListCompleteNum() {
        return checkListCompleteNum;
    }

    /**
     * set the number of checklist
     *
     * @param checkListCompleteNum of number of checklist is checked
     */
    public void setCheckListCompleteNum(int checkListCompleteNum) {
        this.checkListCompleteNum = checkListCompleteNum;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getNumericLabel() {
        return numericLabel;
    }

    public void setNumericLabel(String numericLabel) {
        this.numericLabel = numericLabel;
    }

    /**
     * Sort keys are the raw fields and may be null.
     */
    @Override
    public String getSortableRank() {
        return rank;
    }

    @Override
    public String getSortableId() {
        return id;
    }

    @Override
    public String getSortableCreatedAt() {
        return createdAt;
    }
}
