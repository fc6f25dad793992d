package com.evdenor.android.assistantPromo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.R

/**
 * One row per string, each string shown in the row's promo_text.
 */
class AssistantPromoAdapter(val items:List<String>, val context: Context?):RecyclerView.Adapter<AssistantPromoAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtName.text = items[position]
    }

    // This method creates a new view holder object to hold every item view object
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{ // inflates the row layout from xml when needed
        val view = LayoutInflater.from(context).inflate(R.layout.row_assistant_promo,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * Looked up once per holder so that binding does not search the row again.
         */
        val txtName = itemView.findViewById<TextView>(R.id.promo_text)
    }

}
