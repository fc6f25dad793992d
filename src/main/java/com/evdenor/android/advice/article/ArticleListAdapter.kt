/*
 * Binds a list of News items to rows of the article_row layout, each showing a title, a shortened
 * plain-text body, the author, the elapsed time and a hero image loaded with Picasso. Row taps
 * become ArticleClickListener calls carrying the tapped item, and updateArticle swaps the whole
 * list and redraws.
 */
package com.evdenor.android.advice.article

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdenor.android.R
import com.evdenor.android.Util
import com.evdenor.android.advice.news.News
import com.squareup.picasso.Picasso

class ArticleListAdapter(private val context: Context, private val articleList: ArrayList<News>, var listener: ArticleFragment.ArticleClickListener) : RecyclerView.Adapter<ArticleListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.article_row, parent, false)
        val articleViewHolder = ArticleViewHolder(view)
        // The position is read at click time, not bind time, so a recycled row reports its current
        // item; NO_POSITION, seen while a row is being removed or laid out, is ignored.
        view.setOnClickListener { view -> articleViewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { listener.onArticleClick(articleList[it]) } }
        return articleViewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article = articleList[position]
        // The cast holds because onCreateViewHolder only returns ArticleViewHolder.
        val articleViewHolder = holder as ArticleViewHolder
        articleViewHolder.title.text = article.title

        // HTML is turned into plain text before cutting, so tags do not count; a 250-character
        // body shows its first 200 characters plus "...", 203 in all.
        val content = Html.fromHtml(article.content).toString()
        if (content.length > 200) {
            articleViewHolder.content.text = content.substring(0, 200) + "..."

        } else {
            articleViewHolder.content.text = content
        }

        articleViewHolder.author.text = article.author
        articleViewHolder.dayLapsed.text = Util.getTimeAgo(article.published)
        // A recycled holder may still have a load running for its previous row; cancelling it and
        // clearing the image keeps the old picture from showing, and rows with no URL stay blank.
        Picasso.get().cancelRequest(articleViewHolder.heroImage)
        articleViewHolder.heroImage.setImageDrawable(null)
        if (null != article.getFullImageUrl()) {
            if (article.getFullImageUrl()!!.isNotEmpty()) Picasso.get().load(article.getFullImageUrl()).into(articleViewHolder.heroImage)
        }
    }

    override fun getItemCount(): Int {
        return articleList.size
    }

    fun updateArticle(newsList: ArrayList<News>?) {
        articleList.clear()
        // Null input throws here; the items are copied into the adapter's own list before the full
        // redraw.
        articleList.addAll(newsList!!)
        notifyDataSetChanged()
    }


    open inner class ViewHolder : RecyclerView.ViewHolder {
        constructor(v : View): super(v) {}
    }


    inner class ArticleViewHolder(view: View) : ViewHolder(view) {
        var heroImage: ImageView = view.findViewById(R.id.banner_iv)
        var title: TextView = view.findViewById(R.id.title_tv)
        var content: TextView = view.findViewById(R.id.content_tv)
        var author: TextView = view.findViewById(R.id.author_tv)
        var dayLapsed: TextView = view.findViewById(R.id.date_tv)
    }

}
