/*
 * Defines a Realm-persisted task record that links a user, plan, layer and parent to a status,
 * type, position, texts and timestamps, and owns lists of comment and checklist entries. The
 * constructor seeds status, task_type, quantity and the inspection flag, so a new object differs
 * from Java's zero and null defaults before any setter runs. Plain getters and setters read and
 * write each field unchanged, and toString renders every field, the lists included.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMTask extends RealmObject {


    /**
     * Realm uses id as the primary key, so two tasks in one Realm cannot share an id string.
     */
    @PrimaryKey
    private String id;
    private String user_id;
    private String plan_id;
    private String layer_id;
    private String parent_id;
    private String sub_company_id;
    private String room_id;
    private String object_id;
    private String problem_id;
    /**
     * The constructor starts status and task_type at -1, not 0, so a caller can set 0 as a value
     * distinct from the constructed default.
     */
    private int status;
    private int task_type;
    /**
     * This String type is stored apart from the int task_type, and nothing here links the two.
     */
    private String type;
    private String title;
    /**
     * quantity is text, not a number, and starts as "-1". Callers that need arithmetic must parse
     * it and handle a non-numeric value.
     */
    private String quantity;
    private String note;

    /**
     * properties and geometry are opaque strings. Nothing here parses them or checks that they
     * agree with x_point and y_point.
     */
    private String properties;
    private String geometry;
    /**
     * The constructor does not set the coordinates, so on a new task they stay at 0.0 until set.
     */
    private float x_point;
    private float y_point;

    private String end_at;
    private String created_at;
    private String updated_at;
    private String members;
    private String category_id;

    /**
     * On an object built with new, both lists start null, so getComments and getChecklists return
     * null rather than an empty list until the matching setter stores one. Callers must check for
     * null.
     */
    private RealmList<RLMTaskComment> comments = null;
    private RealmList<RLMTaskCheckList> checklists = null;

    private String blackboard_id;

    /**
     * The boolean field is named isInspection, but its accessors are isInspection and
     * setInspection, in the usual boolean getter form.
     */
    private boolean isInspection;
    private String chartContentId;
    private String chartId;

    private String rank;
    private String numeric_label;

    /**
     * Realm model classes need a public no-argument constructor. This one also calls setters to
     * place the starting values, so a new default added here reaches every task created with new.
     */
    public RLMTask() {
        super();
        setStatus(-1);
        setTask_type(-1);
        // The default is the string "-1", which mirrors the numeric -1 given to status and
        // task_type.
        setQuantity("-1");
        setInspection(false);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    public String getLayer_id() {
        return layer_id;
    }

    public void setLayer_id(String layer_id) {
        this.layer_id = layer_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public float getX_point() {
        return x_point;
    }

    public void setX_point(float x_point) {
        this.x_point = x_point;
    }

    public float getY_point() {
        return y_point;
    }

    public void setY_point(float y_point) {
        this.y_point = y_point;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnd_at() {
        return end_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public RealmList<RLMTaskComment> getComments() {
        return comments;
    }

    public void setComments(RealmList<RLMTaskComment> comments) {
        this.comments = comments;
    }

    public RealmList<RLMTaskCheckList> getChecklists() {
        return checklists;
    }

    public void setChecklists(RealmList<RLMTaskCheckList> checklists) {
        this.checklists = checklists;
    }

    public String getBlackboard_id() {
        return blackboard_id;
    }

    public void setBlackboard_id(String blackboard_id) {
        this.blackboard_id = blackboard_id;
    }

    /**
     * These accessors for sub_company_id, room_id, object_id and problem_id use camelCase names,
     * unlike most accessors here, so a search by the field name will not find them.
     */
    public String getSubCompanyId() {
        return sub_company_id;
    }

    public void setSubCompanyId(String subCompanyId) {
        sub_company_id = subCompanyId;
    }

    public String getRoomId() {
        return room_id;
    }

    public void setRoomId(String roomId) {
        room_id = roomId;
    }

    public String getObjectId() {
        return object_id;
    }

    public void setObjectId(String objectId) {
        object_id = objectId;
    }

    public String getProblemId() {
        return problem_id;
    }

    public void setProblemId(String problemId) {
        problem_id = problemId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isInspection() {
        return isInspection;
    }

    public void setInspection(boolean inspection) {
        isInspection = inspection;
    }

    public String getChartContentId() {
        return chartContentId;
    }

    public void setChartContentId(String chartContentId) {
        this.chartContentId = chartContentId;
    }

    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * numeric_label likewise uses a camelCase accessor pair, and its value is kept as a String,
     * not a number.
     */
    public String getNumericLabel() {
        return numeric_label;
    }

    public void setNumericLabel(String numericLabel) {
        numeric_label = numericLabel;
    }

    @Override
    public String toString() {
        // Every field is concatenated, and each null String prints as null. The lists render
        // through their own toString, so the output grows with the number of stored entries. For a
        // new task with nothing set, the output contains status=-1, task_type=-1, quantity='-1',
        // isInspection=false and comments=null.
        return "RLMTask{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", plan_id='" + plan_id + '\'' +
                ", layer_id='" + layer_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", status=" + status +
                ", task_type=" + task_type +
                ", type='" + type + '\'' +
                ", properties='" + properties + '\'' +
                ", geometry='" + geometry + '\'' +
                ", x_point=" + x_point +
                ", y_point=" + y_point +
                ", title='" + title + '\'' +
                ", end_at='" + end_at + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", members='" + members + '\'' +
                ", category_id='" + category_id + '\'' +
                ", comments=" + comments +
                ", checklists=" + checklists +
                ", blackboard_id='" + blackboard_id + '\'' +
                ", sub_company_id='" + sub_company_id + '\'' +
                ", room_id='" + room_id + '\'' +
                ", object_id='" + object_id + '\'' +
                ", problem_id='" + problem_id + '\'' +
                ", quantity='" + quantity + '\'' +
                ", note='" + note + '\'' +
                ", isInspection=" + isInspection +
                ", chartContentId='" + chartContentId + '\'' +
                ", chartId='" + chartId + '\'' +
                ", rank='" + rank + '\'' +
                ", numeric_label='" + numeric_label + '\'' +
                '}';
    }
}
