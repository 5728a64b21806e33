/*
 * Holds every column needed to send one task change later: its own id and the task, parent,
 * problem, category and sub company ids, and the plan, layer and point where the task sits. It
 * also holds the task's drawing geometry and properties, its chart ids, quantity and note, text
 * times, status, operation and type codes, and stored names for the linked object, room, problem
 * and sub company. Getters and setters each touch a single field. Several accessors use camel-case
 * names for snake_case columns (getProblemId for problem_id, getRoomId for room_id), and Realm
 * queries take the field names, so a query must use "problem_id", not "problemId".
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a task change not yet sent. Keeps its own id alongside task_id; the *_name columns
 * are stored apart from the matching ids and are not refreshed when those change.
 */
public class RLMUnsentTask extends RealmObject {

    /**
     * id is this record's primary key, kept apart from task_id, so several pending records with
     * different ids can carry the same task_id.
     */
    @PrimaryKey
    private String id;
    private String task_id;
    private String problem_id;
    private String title;
    private String category_id;
    private String sub_company_id;
    /**
     * members is one String column. Whatever form holds several members is encoded by the code
     * that sets it, and Realm does not parse it.
     */
    private String members;
    private String parent_id;
    private String user_id;
    private String plan_id;
    private String layer_id;
    private String type;
    private String geometry;
    private String properties;
    /**
     * x_point and y_point are primitive floats, so a task stored without a position reads 0 for
     * both, the same as a point placed at the origin. A float holds about seven significant
     * digits: 16777217 is stored and read back as 16777216.
     */
    private float x_point;
    private float y_point;
    private String room_id;
    private String chartId;
    private String chartContentId;
    /**
     * quantity is text, so sorting on it in Realm is lexical ("10" comes before "9"), and any
     * arithmetic needs the value parsed first.
     */
    private String quantity;
    private String note;
    /**
     * end_at, created_at and updated_at are text; comparing them gives time order only when every
     * value uses the same fixed-width format.
     */
    private String end_at;
    private String created_at;
    private String updated_at;
    /**
     * uploading and operation change only through their own setters; neither setter touches the
     * other field.
     */
    private boolean uploading;
    private int operation;
    /**
     * status, operation and task_type are primitive ints, so a record that never had them set
     * reads 0, and no setter checks a range.
     */
    private int status;
    private int task_type;
    private String object_id;
    private String blackboard_id;
    private String object_name;
    private String room_name;
    private String problem_name;
    private String sub_company_name;
    /**
     * rank and numeric_label are stored as text, so ordering by numeric_label in Realm puts "10"
     * before "2".
     */
    private String rank;
    private String numeric_label;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getProblemId() {
        return problem_id;
    }

    public void setProblemId(String problem_id) {
        this.problem_id = problem_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getSubCompanyId() {
        return sub_company_id;
    }

    public void setSubCompanyId(String sub_company_id) {
        this.sub_company_id = sub_company_id;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGeometry() {
        return geometry;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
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

    public String getRoomId() {
        return room_id;
    }

    public void setRoomId(String room_id) {
        this.room_id = room_id;
    }

    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public String getChartContentId() {
        return chartContentId;
    }

    public void setChartContentId(String chartContentId) {
        this.chartContentId = chartContentId;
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

    public boolean getUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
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

    public String getObjectId() {
        return object_id;
    }

    public void setObjectId(String object_id) {
        this.object_id = object_id;
    }

    public String getBlackboard_id() {
        return blackboard_id;
    }

    public void setBlackboard_id(String blackboard_id) {
        this.blackboard_id = blackboard_id;
    }

    public String getObjectName() {
        return object_name;
    }

    public void setObjectName(String object_name) {
        this.object_name = object_name;
    }

    public String getRoomName() {
        return room_name;
    }

    public void setRoomName(String room_name) {
        this.room_name = room_name;
    }

    public String getProblemName() {
        return problem_name;
    }

    public void setProblemName(String problem_name) {
        this.problem_name = problem_name;
    }

    public String getSubCompanyName() {
        return sub_company_name;
    }

    public void setSubCompanyName(String sub_company_name) {
        this.sub_company_name = sub_company_name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getNumericLabel() {
        return numeric_label;
    }

    public void setNumericLabel(String numeric_label) {
        this.numeric_label = numeric_label;
    }
}
