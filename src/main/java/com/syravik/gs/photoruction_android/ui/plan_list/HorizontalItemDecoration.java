/*
 * Draws a drawable as a divider between items of a horizontal RecyclerView, tinted dark gray.
 * getItemOffsets reserves the drawable's intrinsic width to the right of every item except the
 * adapter's last one. onDraw then paints the drawable into that gap, centred vertically in the
 * list.
 */
package com.syravik.gs.photoruction_android.ui.plan_list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syravik.gs.photoruction_android.R;

import javax.annotation.Nonnull;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    Context context;
    Drawable drawable;

    public HorizontalItemDecoration(Context context) {
        this.context = context;
    }

    /**
     * Must be called before the list lays out or draws, since getItemOffsets and onDraw both read
     * drawable without a null check.
     */
    public void setDrawable(int id) {
        drawable = context.getResources().getDrawable(id, null);
        drawable.setTint(ContextCompat.getColor(context,R.color.dark_gray));
    }

    //アイテムの描画に関係したオフセットを設定する
    @Override
    public void getItemOffsets(@Nonnull Rect outRect, @Nonnull View view, @Nonnull RecyclerView parent, @Nonnull RecyclerView.State state) {
        if (parent.getAdapter() != null) {
            if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
                outRect.right = drawable.getIntrinsicWidth();
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Centres the drawable vertically: with a parent height of 100, a drawable height of 20
        // and no padding, top is 40 and bottom is 60.
        int top = (parent.getHeight() - drawable.getIntrinsicHeight()) / 2 + parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom() - (parent.getHeight() - drawable.getIntrinsicHeight()) / 2;

        // Stops one short of the child count, so no divider is drawn after the last attached
        // child.
        for (int i = 0; i < parent.getChildCount()-1; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

            int left = view.getRight() + params.rightMargin;
            int right = left + drawable.getIntrinsicWidth();

            drawable.setBounds(left, top, right, bottom);
            drawable.draw(c);
        }
    }
}
