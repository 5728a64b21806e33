/*
 * Describes one Realm record under a string primary key that carries a name, a file and a zip file
 * reference, related ids stored as strings, two baseline values with integer directions, a ruler
 * baseline, a status, a page number and a numeric id. Its members are plain getters and setters
 * with no checks or lookups.
 */
package com.syravik.gs.photoruction_android.core.realm.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMPlan extends RealmObject {
    @PrimaryKey
    private String id;
    /**
     * project_id, floor_id and folder_id are plain strings rather than Realm links, so Realm does
     * not check that they name existing records.
     */
    private String project_id;
    private String name;
    private String file;
    private String floor_id;
    /**
     * Baselines are stored as text, while the matching directions are ints.
     */
    private String x_baseline;
    private String y_baseline;
    private int x_baseline_direction;
    private int y_baseline_direction;
    /**
     * id_int is a primitive long, separate from the string primary key, and reads 0 until set.
     */
    private long id_int;
    private String folder_id;

    /**
     * status and page are primitive ints, so a plan that never sets them reads 0.
     */
    private int status;

    private int page;

    private String zipfile;
    private String ruler_baseline;
    /**
     * Realm requires this public no-argument constructor; every String field stays null until a
     * setter runs.
     */
    public RLMPlan(){

    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFloor_id() {
        return floor_id;
    }

    public void setFloor_id(String floor_id) {
        this.floor_id = floor_id;
    }

    public String getX_baseline() {
        return x_baseline;
    }

    public void setX_baseline(String x_baseline) {
        this.x_baseline = x_baseline;
    }

    public String getY_baseline() {
        return y_baseline;
    }

    public void setY_baseline(String y_baseline) {
        this.y_baseline = y_baseline;
    }

    public int getX_baseline_direction() {
        return x_baseline_direction;
    }

    public void setX_baseline_direction(int x_baseline_direction) {
        this.x_baseline_direction = x_baseline_direction;
    }

    public int getY_baseline_direction() {
        return y_baseline_direction;
    }

    public void setY_baseline_direction(int y_baseline_direction) {
        this.y_baseline_direction = y_baseline_direction;
    }

    public long getId_int() {
        return id_int;
    }

    public void setId_int(long id_int) {
        this.id_int = id_int;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public void setFolder_id(String folder_id) {
        this.folder_id = folder_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getZipfile() {
        return zipfile;
    }

    public void setZipfile(String zipfile) {
        this.zipfile = zipfile;
    }

    public String getRuler_baseline() {
        return ruler_baseline;
    }

    public void setRuler_baseline(String ruler_baseline) {
        this.ruler_baseline = ruler_baseline;
    }
}
