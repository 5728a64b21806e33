package com.syravik.gs.photoruction_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Container of a plan image and the views drawn over it (base lines, pins). It remembers which
 * plan it shows.
 */
public class PlanRootLayout3 extends RelativeLayout {
    private String planId;

    public PlanRootLayout3(Context context) {
        super(context);
    }

    public PlanRootLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlanRootLayout3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
