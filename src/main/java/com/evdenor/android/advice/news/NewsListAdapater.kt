package com.evdenor.android.advice.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdenor.android.Util
import com.evdenor.android.databinding.NewsRowBinding
import com.squareup.picasso.Picasso

/**
 * The news feed rows: player picture and position, title, quote and how long ago. The adapter
 * keeps the list it is given and replaces its contents in updateNews.
 */
class NewsListAdapater(
    private val context: Context?,
    private val newsList: ArrayList<News>,
    private val onNewsClick: (News?) -> Unit
) : RecyclerView.Adapter<NewsListAdapater.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(NewsRowBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))
        // The position is read at tap time, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                onNewsClick(newsList[holder.adapterPosition])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val news = newsList[position]
        holder.binding.titleTv.text = news.title
        holder.binding.description.text = news.quote ?: news.content
        holder.binding.dateTv.text = Util.getTimeAgo(news.published)
        holder.binding.positionTv.text = news.position ?: ""
        holder.binding.positionTv.visibility = if (news.position.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!news.fullImageUrl.isNullOrEmpty()) {
            Picasso.get().load(news.fullImageUrl).into(holder.binding.playerIv)
        } else {
            Picasso.get().cancelRequest(holder.binding.playerIv)
            holder.binding.playerIv.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int = newsList.size

    /**
     * A null list empties the feed.
     */
    fun updateNews(list: ArrayList<News>?) {
        newsList.clear()
        if (list != null) newsList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: NewsRowBinding) : RecyclerView.ViewHolder(binding.root)
}
