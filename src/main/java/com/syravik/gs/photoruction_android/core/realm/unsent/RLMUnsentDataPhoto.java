/*
 * Groups ten string lists, one per attribute kind, under a single record id, together with an
 * isUpload flag. Each list has its own getter and setter, and no method touches more than one
 * field, so keeping the lists in step with each other or with the flag is left to the callers. On
 * a managed object, each setter must run inside a write transaction.
 */
package com.syravik.gs.photoruction_android.core.realm.unsent;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model listing the attribute values (by id) whose photo deletions still have to be sent.
 * Each list holds plain Strings; isUpload is a primitive boolean and starts false.
 */
public class RLMUnsentDataPhoto extends RealmObject {

    /**
     * Primary key: saving a second record with the same id through copyToRealmOrUpdate overwrites
     * the stored record's fields instead of adding another record.
     */
    @PrimaryKey
    private String id;
    /**
     * Only setUpload changes this flag; replacing or editing a list leaves it as it was.
     */
    private boolean isUpload;
    /**
     * Each list holds ids as plain strings, not links to the attribute rows, so Realm cannot tell
     * when an id no longer matches a row, and the same id may appear twice in one list. On an
     * object built with new, each list stays null until its setter is called.
     */
    private RealmList<String> listFloors;
    private RealmList<String> listClasses;
    private RealmList<String> listLargeClasses;
    private RealmList<String> listPlaces;
    private RealmList<String> listXStreets;
    private RealmList<String> listYStreets;
    private RealmList<String> listKoujiNames;
    private RealmList<String> listKoujiTypes;
    private RealmList<String> listKoujiClasses;
    private RealmList<String> listKoujiSubs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public RealmList<String> getListFloors() {
        return listFloors;
    }

    public void setListFloors(RealmList<String> listFloors) {
        this.listFloors = listFloors;
    }

    public RealmList<String> getListClasses() {
        return listClasses;
    }

    public void setListClasses(RealmList<String> listClasses) {
        this.listClasses = listClasses;
    }

    public RealmList<String> getListLargeClasses() {
        return listLargeClasses;
    }

    public void setListLargeClasses(RealmList<String> listLargeClasses) {
        this.listLargeClasses = listLargeClasses;
    }

    public RealmList<String> getListPlaces() {
        return listPlaces;
    }

    public void setListPlaces(RealmList<String> listPlaces) {
        this.listPlaces = listPlaces;
    }

    public RealmList<String> getListXStreets() {
        return listXStreets;
    }

    public void setListXStreets(RealmList<String> listXStreets) {
        this.listXStreets = listXStreets;
    }

    public RealmList<String> getListYStreets() {
        return listYStreets;
    }

    public void setListYStreets(RealmList<String> listYStreets) {
        this.listYStreets = listYStreets;
    }

    public RealmList<String> getListKoujiNames() {
        return listKoujiNames;
    }

    public void setListKoujiNames(RealmList<String> listKoujiNames) {
        this.listKoujiNames = listKoujiNames;
    }

    public RealmList<String> getListKoujiTypes() {
        return listKoujiTypes;
    }

    public void setListKoujiTypes(RealmList<String> listKoujiTypes) {
        this.listKoujiTypes = listKoujiTypes;
    }

    public RealmList<String> getListKoujiClasses() {
        return listKoujiClasses;
    }

    public void setListKoujiClasses(RealmList<String> listKoujiClasses) {
        this.listKoujiClasses = listKoujiClasses;
    }

    public RealmList<String> getListKoujiSubs() {
        return listKoujiSubs;
    }

    public void setListKoujiSubs(RealmList<String> listKoujiSubs) {
        this.listKoujiSubs = listKoujiSubs;
    }
}
