/*
 * Supplies a fixed layout for the PSPDFKit annotation creation toolbar by returning one static
 * list of menu items, built once in a static initializer, for every container and breakpoint.
 * Entries built with the toolbar id and an int array form a group of several tools. Entries with a
 * single id stand alone, and two app-defined ids add camera and image buttons. Group items
 * generated from this preset are reported as selectable.
 */
package com.syravik.gs.photoruction_android.fieldreport;

import android.content.Context;

import com.syravik.gs.photoruction_android.R;
import com.pspdfkit.ui.toolbar.grouping.presets.MenuItem;
import com.pspdfkit.ui.toolbar.grouping.presets.PresetMenuItemGroupingRule;

import java.util.ArrayList;
import java.util.List;

public class CustomAnnotationCreationToolbarGroupingRule extends PresetMenuItemGroupingRule {
    /**
     * Customize annotation creation toolbar
     */
    private static final List<MenuItem> ELEMENTS_GROUPING = new ArrayList<>(5);
    static{
        // Show all annotation creation item
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar,
                new int[]{R.id.pspdf__annotation_creation_toolbar_item_freetext, R.id.pspdf__annotation_creation_toolbar_item_freetext_callout}));
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_note));
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_ink_pen));
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter));
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_magic_ink));
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_line_arrow));
        // Line, square, circle, polygon and polyline share one group, so they take a single
        // toolbar slot.
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar, new int[]{
                R.id.pspdf__annotation_creation_toolbar_item_line, R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle, R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_polyline}));
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar_item_eraser));

        // Custom item
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf_camera_custom));
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf_image_custom));

        // Undo/Redo
        ELEMENTS_GROUPING.add(new MenuItem(R.id.pspdf__annotation_creation_toolbar,
                new int[]{R.id.pspdf__annotation_creation_toolbar_item_undo, R.id.pspdf__annotation_creation_toolbar_item_redo}));
    }



    public CustomAnnotationCreationToolbarGroupingRule(Context context) {
        super(context);
    }


    @Override
    public List<MenuItem> getGroupPreset(int containerId, int breakpoint) {
        // Ignores containerId and breakpoint and returns the same shared mutable list on every
        // call, so any caller that modifies it changes the layout for all later calls.
        return ELEMENTS_GROUPING;
    }

    @Override
    public boolean areGeneratedGroupItemsSelectable() {
        return true;
    }
}
