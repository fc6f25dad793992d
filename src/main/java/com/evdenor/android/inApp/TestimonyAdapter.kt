/*
 * Pages through testimonies in a ViewPager. Each page inflates one layout and fills it with the
 * name and quote found at the same index of two parallel lists, then adds it to the container. The
 * inflated layout itself is the page key, so destroyItem removes that view and isViewFromObject
 * compares against it directly.
 */
package com.evdenor.android.inApp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.evdenor.android.R

class TestimonyAdapter(val context: Context): PagerAdapter() {

    /**
     * Entry i here pairs with entry i of testimony, so reordering one list without the other
     * mismatches names and quotes.
     */
    val names: List<String> = mutableListOf("J. Carver", "K. Ellison", "@tenrings", "@fieldgoal42")
    val testimony: List<String> = mutableListOf(context.getString(R.string.upgrade_testimony_one), context.getString(R.string.upgrade_testimony_two),
                                                        context.getString(R.string.upgrade_testimony_three), context.getString(R.string.upgrade_testimony_four))

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because instantiateItem adds the page to the container itself on
        // the next lines.
        val layout = inflater.inflate(R.layout.upgrade_testimony_view, collection, false) as ViewGroup
        bindViewObjects(layout, position)
        collection.addView(layout)
        return layout
    }

    private fun bindViewObjects(view: ViewGroup, position: Int){
        val nameView = view.findViewById<TextView>(R.id.nameView)
        val testimonyView = view.findViewById<TextView>(R.id.testimonyView)

        nameView.text = names[position]
        testimonyView.text = testimony[position]
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        // Using the shorter list keeps bindViewObjects from indexing past either list.
        return minOf(testimony.size, names.size)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
