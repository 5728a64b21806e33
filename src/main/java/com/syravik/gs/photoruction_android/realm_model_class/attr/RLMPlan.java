/*
 * Realm-stored plan record keyed by a unique string id. It holds the project, folder and floor it
 * belongs to, its name, file and zip file references, a page number and status, and baseline
 * settings for the X and Y axes and a ruler. Every accessor is a plain getter or setter with no
 * checks, so callers keep the fields consistent with each other.
 */
package com.syravik.gs.photoruction_android.realm_model_class.attr;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RLMPlan extends RealmObject{

    @PrimaryKey
    private String id;

    /**
     * project_id, folder_id and floor_id are plain strings, not Realm links, so Realm does not
     * verify that the records they name exist.
     */
    private String project_id;
    private String folder_id;
    private String name;
    private String file;
    private String floor_id;

    /**
     * The baselines are kept as text while their directions are ints. A direction that was never
     * set reads as 0.
     */
    private String x_baseline;
    private String y_baseline;
    private int x_baseline_direction;
    private int y_baseline_direction;

    /**
     * These are primitive numbers and cannot be null, so a status or page of 0 looks the same as
     * one that was never set.
     */
    private long id_int;
    private int status;
    private int page;

    /**
     * zipfile and ruler_baseline are free text with no format checked here.
     */
    private String zipfile;
    private String ruler_baseline;

    /**
     * Realm needs this public no-argument constructor, and it leaves all string fields null.
     */
    public RLMPlan() {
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
