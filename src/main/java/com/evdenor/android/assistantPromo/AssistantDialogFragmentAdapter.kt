/*
 * Builds the three pages of a promo pager. Page 0 and every later page except page 1 show one
 * image in a shared layout, and page 1 shows a scrolling list of strings from a resource array.
 * instantiateItem inflates each page without attaching it, adds it to the container itself and
 * returns that same view as the page key. isViewFromObject matches a view to its key by equality,
 * and destroyItem removes that key view.
 */
package com.evdenor.android.assistantPromo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.evdenor.android.R

class AssistantDialogFragmentAdapter(var context: Context): PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)

        // getCount is 3, so positions run 0 to 2. The else branch therefore serves position 2 and
        // would also serve any higher position if the count grew.
        val view = when (position) {
            0 -> {
                //Display header promo
                displayHeaderPromo(layoutInflater,container)
            }
            1 -> {
                // Display draft promo
                upgradeView(layoutInflater, container)
            }
            else -> {
                //Display footer promo
                displayFooterPromo(layoutInflater,container)
            }
        }

        // The page was inflated with attachToRoot false, so it must be added here. Returning the
        // view is what later lets isViewFromObject and destroyItem identify it.
        container.addView(view)
        return view
    }


    private fun displayFooterPromo(layoutInflater: LayoutInflater, container: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.view_assistant_promo,container,false) as ViewGroup
        view.findViewById<ImageView>(R.id.imageView).setImageResource(R.drawable.dw_promo_footer)
        return view
    }


    private fun displayHeaderPromo(layoutInflater: LayoutInflater, container: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.view_assistant_promo,container,false) as ViewGroup
        view.findViewById<ImageView>(R.id.imageView).setImageResource(R.drawable.dw_promo_header)
        return view
    }

    private fun upgradeView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_draft_assistant_promo,container,false) as ViewGroup
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The array is read again and a new AssistantPromoAdapter is built each time page 1 is
        // instantiated.
        val data = context.resources.getStringArray(R.array.draft_assistant_promo_modal).toList()
        recyclerView.layoutManager =  LinearLayoutManager(context)
        recyclerView.adapter = AssistantPromoAdapter(data, context)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
    override fun getCount(): Int {
        return 3
    }
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
