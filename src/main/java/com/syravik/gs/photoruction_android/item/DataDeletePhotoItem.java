/*
 * Holds ten optional photo classification strings and converts them to a JSON object. Callers set
 * any subset through the setters. toJSON then emits only the non-null fields, so unset ones are
 * left out instead of being sent as null.
 */
package com.syravik.gs.photoruction_android.item;

import org.json.JSONException;
import org.json.JSONObject;

public class DataDeletePhotoItem {
    private String pClass;
    private String pKoujiType;
    private String pKoujiClass;
    private String pKoujiSub;
    private String pKoujiName;
    private String pLargeClass;
    private String pXStreet;
    private String pYStreet;
    private String pPlace;
    /**
     * floor is the only field without the p prefix, and its JSON key is plain floor.
     */
    private String floor;

    public String getpClass() {
        return pClass;
    }

    public void setpClass(String pClass) {
        this.pClass = pClass;
    }

    public String getpKoujiType() {
        return pKoujiType;
    }

    public void setpKoujiType(String pKoujiType) {
        this.pKoujiType = pKoujiType;
    }

    public String getpKoujiClass() {
        return pKoujiClass;
    }

    public void setpKoujiClass(String pKoujiClass) {
        this.pKoujiClass = pKoujiClass;
    }

    public String getpKoujiSub() {
        return pKoujiSub;
    }

    public void setpKoujiSub(String pKoujiSub) {
        this.pKoujiSub = pKoujiSub;
    }

    public String getpKoujiName() {
        return pKoujiName;
    }

    public void setpKoujiName(String pKoujiName) {
        this.pKoujiName = pKoujiName;
    }

    public String getpLargeClass() {
        return pLargeClass;
    }

    public void setpLargeClass(String pLargeClass) {
        this.pLargeClass = pLargeClass;
    }

    public String getpXStreet() {
        return pXStreet;
    }

    public void setpXStreet(String pXStreet) {
        this.pXStreet = pXStreet;
    }

    public String getpYStreet() {
        return pYStreet;
    }

    public void setpYStreet(String pYStreet) {
        this.pYStreet = pYStreet;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getpPlace() {
        return pPlace;
    }

    public void setpPlace(String pPlace) {
        this.pPlace = pPlace;
    }

    /**
     * Keys are snake_case forms of the field names; for example, pKoujiType becomes p_kouji_type.
     * An empty string is still written and only null is skipped, so an untouched item yields an
     * empty object.
     */
    public JSONObject toJSON(){
        final JSONObject jsonObject = new JSONObject();
        try {
            if(pClass != null)
                jsonObject.put("p_class", pClass);
            if(pKoujiType != null)
                jsonObject.put("p_kouji_type", pKoujiType);
            if(pKoujiClass != null)
                jsonObject.put("p_kouji_class", pKoujiClass);
            if(pKoujiSub != null)
                jsonObject.put("p_kouji_sub", pKoujiSub);
            if(pKoujiName != null)
                jsonObject.put("p_kouji_name", pKoujiName);
            if(pLargeClass != null)
                jsonObject.put("p_large_class", pLargeClass);
            if(pXStreet != null)
                jsonObject.put("p_x_street", pXStreet);
            if(pYStreet != null)
                jsonObject.put("p_y_street", pYStreet);
            if(floor != null)
                jsonObject.put("floor", floor);
            if(pPlace != null)
                jsonObject.put("p_place", pPlace);
        }catch (JSONException jsonException){
            jsonException.printStackTrace();
        }

        return jsonObject;
    }
}
