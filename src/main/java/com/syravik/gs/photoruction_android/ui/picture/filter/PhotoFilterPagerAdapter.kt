/*
 * Serves ViewPager pages from a list of views held in memory. Adding or removing a page refreshes
 * the pager, moves it to the changed page and reports the new page count to an optional callback.
 */
package com.syravik.gs.photoruction_android.ui.picture.filter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class PhotoFilterPagerAdapter : PagerAdapter() {

    private val views: ArrayList<View> = ArrayList()
    var pager : ViewPager? = null
    var onViewChanger: ((Int) -> Unit)? = null

    /**
     * After notifyDataSetChanged, POSITION_NONE makes the pager drop a view that is no longer in
     * the list. A view that is still listed reports its current index.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = this.views.indexOf(`object`)
        return if (index == -1) {
            POSITION_NONE
        } else {
            index
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = this.views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * The default position appends. For example, with 2 pages, addView(v) inserts at 2, selects
     * page 2 and reports a count of 3.
     */
    fun addView(view: View, position: Int = views.size): Int {
        views.add(position, view)
        notifyDataSetChanged()
        pager?.setCurrentItem(position)
        onViewChanger?.invoke(count)

        return position
    }

    /**
     * The list must not be empty, because removeLast throws on an empty list. The pager then moves
     * to the new last page.
     */
    fun removeLast() {
        views.removeLast()
        notifyDataSetChanged()
        pager?.setCurrentItem(views.lastIndex)
        onViewChanger?.invoke(count)
    }
}
