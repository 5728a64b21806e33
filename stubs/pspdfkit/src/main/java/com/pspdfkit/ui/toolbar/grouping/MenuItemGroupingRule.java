// Stand-in for PSPDFKit: how a contextual toolbar groups its items (the stand-in shows them in list order).
package com.pspdfkit.ui.toolbar.grouping;

public interface MenuItemGroupingRule {
    boolean areGeneratedGroupItemsSelectable();
}
