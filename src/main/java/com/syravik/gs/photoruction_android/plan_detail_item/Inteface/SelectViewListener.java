/*
 * Callback that receives a list of integer indices from a selection.
 */
package com.syravik.gs.photoruction_android.plan_detail_item.Inteface;

import java.util.List;

public interface SelectViewListener {
    void getViewIdx(List<Integer> idx);
}
