/*
 * Parses a string of baseline records into BaseLine objects, all inside the constructor, and keeps
 * them with the orientation and direction the caller passes. Records are separated by "|" and
 * fields by ","; point coordinates are read as thousandths of code_width and code_height.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.baseline;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class GroupBaseLine {
    private Orientation orientation;
    private List<BaseLine> baseLineList;
    private int direction;
    private boolean isValid;

    public GroupBaseLine(Orientation orientation, String baseLineData, float code_width, float code_height, int direction) {
        this.orientation = orientation;
        this.baseLineList = new ArrayList<>();
        this.direction = direction;
        // Example: "A,500,250,1000,0,90" with code_width 2000 and code_height 1000 gives start
        // (1000, 250), end (2000, 0) and angle 90, which is not scaled.
        String[] listBaseLineArr = baseLineData.split("\\|");
        for (int i = 0; i < listBaseLineArr.length; i++) {
            String[] singleBase = listBaseLineArr[i].split(",");
            // Records without exactly six fields are dropped silently; an empty string yields one
            // empty record and leaves isValid false.
            if (singleBase.length == 6) {
                try {
                    String name = singleBase[0];
                    float startPointX = (Float.parseFloat(singleBase[1]) * code_width) / 1000;
                    float startPointY = (Float.parseFloat(singleBase[2]) * code_height) / 1000;
                    float endPointX = (Float.parseFloat(singleBase[3]) * code_width) / 1000;
                    float endPointY = (Float.parseFloat(singleBase[4]) * code_height) / 1000;
                    float angle = (Float.parseFloat(singleBase[5]));
                    PointF startPoint = new PointF(startPointX, startPointY);
                    PointF endPoint = new PointF(endPointX, endPointY);
                    BaseLine baseLine = new BaseLine(name, startPoint, endPoint, angle);
                    this.baseLineList.add(baseLine);
                } catch (Exception e) {
                    // A field that fails to parse drops only that record; later records still
                    // load.
                    e.printStackTrace();
                }
                this.isValid = true;
            }
        }

    }

    public Orientation getOrientation() {
        return orientation;
    }

    public List<BaseLine> getBaseLineList() {
        return baseLineList;

    }

    public boolean isValid() {
        return isValid;
    }

    public int getDirection() {
        return direction;
    }
}
