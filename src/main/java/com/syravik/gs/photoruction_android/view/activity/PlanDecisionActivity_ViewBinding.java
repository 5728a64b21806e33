/*
 * Connects PlanDecisionActivity's annotated fields and click methods to views found under a root
 * view, and undoes the connection in unbind. The constructor looks up each view by id, casts it to
 * the field's type and assigns it to the activity. The pin_delete view both fills deletePinLayout
 * and calls deletePin on click, while ab_confirm only triggers confirmPlan. The two clicked views
 * are kept so unbind can detach their listeners.
 */
package com.syravik.gs.photoruction_android.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syravik.gs.photoruction_android.R;
import com.syravik.gs.photoruction_android.plan_detail_item.DrawAnnotationScaleImageView;

public class PlanDecisionActivity_ViewBinding implements Unbinder {
    private PlanDecisionActivity target;

    private View view7f0904a7;
    private View view7f09001a;

    public PlanDecisionActivity_ViewBinding(PlanDecisionActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // onMAMCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public PlanDecisionActivity_ViewBinding(final PlanDecisionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.planRootLayout = Utils.findRequiredViewAsType(source, R.id.plan_root_layout, "field 'planRootLayout'", LinearLayout.class);
        target.txvNoPlan = Utils.findRequiredViewAsType(source, R.id.no_plan_text, "field 'txvNoPlan'", TextView.class);
        target.planImageView = Utils.findRequiredViewAsType(source, R.id.planImageView, "field 'planImageView'", DrawAnnotationScaleImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.pin_delete, "field 'deletePinLayout' and method 'deletePin'");
        target.deletePinLayout = Utils.castView(view, R.id.pin_delete, "field 'deletePinLayout'", LinearLayout.class);
        view7f0904a7 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePin();
            }
        });
        view = Utils.findRequiredView(source, R.id.ab_confirm, "method 'confirmPlan'");
        view7f09001a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmPlan();
            }
        });
    }

    @Override
    public void unbind() {
        PlanDecisionActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.planRootLayout = null;
        target.txvNoPlan = null;
        target.planImageView = null;
        target.toolbar = null;
        target.deletePinLayout = null;
        
        // Detaching the listeners drops the views' references to the activity.
        this.view7f0904a7.setOnClickListener(null);
        this.view7f0904a7 = null;
        this.view7f09001a.setOnClickListener(null);
        this.view7f09001a = null;
    }
}
