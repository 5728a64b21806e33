/*
 * Holds builder, photographer, floor and related string values plus a date-on flag, all set by one
 * of two constructors. There are no setters, so values are fixed after construction.
 */
package com.syravik.gs.photoruction_android.model;

public class HistoryVariableEntity {
    private String builder;
    private String photographer;
    private String knValue;
    private Boolean isDateOn;
    private String floorValue;
    private String xValue=null;
    private String yValue=null;


    /**
     * This form sets knValue and leaves xValue and yValue null.
     */
    public HistoryVariableEntity(String builder,String photographer ,String knValue,Boolean isDateOn,String floorValue){
        this.builder =builder;
        this.photographer = photographer;
        this.knValue = knValue;
        this.isDateOn = isDateOn;
        this.floorValue = floorValue;
    }

    /**
     * This form sets xValue and yValue but leaves knValue null. isDateOn comes last here, unlike
     * in the other constructor.
     */
    public HistoryVariableEntity(String builder,String photographer,String floorValue,String xValue,String yValue,Boolean isDateOn){
        this.builder =builder;
        this.photographer = photographer;
        this.floorValue = floorValue;
        this.xValue = xValue;
        this.yValue = yValue;
        this.isDateOn =isDateOn;
    }

    public String getBuilder() {return builder;}
    public String getPhotographer() {return photographer;}
    public String getKnValue() {return knValue;}
    public String getFloorValue(){ return floorValue;}
    public String getxValue() {return xValue;    }
    public String getyValue() {return yValue;  }
    /**
     * Boxed Boolean, so it returns null if null was passed in.
     */
    public Boolean isDateOn(){return isDateOn;}
}
