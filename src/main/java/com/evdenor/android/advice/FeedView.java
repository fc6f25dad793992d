package com.evdenor.android.advice;

import com.evdenor.android.advice.news.News;

import java.util.ArrayList;

/**
 * The screens that show the advice feeds: FeedPresenterImpl hands each one the latest news and
 * articles, from a background thread.
 */
public interface FeedView {
    void displayLatestNews(ArrayList<News> newsList);

    void displayLatestArticles(ArrayList<News> articleList);

    void dismissProgressDialog();
}
