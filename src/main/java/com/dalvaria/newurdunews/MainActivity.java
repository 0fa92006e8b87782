/*
 * Builds the launcher screen from the local SQLite store. onCreate opens one SqliteDatabase and
 * fills two vertical RecyclerViews: newspapers through AdapterNewsPaper and news through
 * AdapterNews. Each list is read once when the screen is created, and onDestroy closes that same
 * database.
 */
package com.dalvaria.newurdunews;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dalvaria.newurdunews.adapters.AdapterNews;
import com.dalvaria.newurdunews.adapters.AdapterNewsPaper;
import com.dalvaria.newurdunews.database.SqliteDatabase;

/**
 * The launcher screen: lists the newspapers that have a website, and the stored news.
 */
public class MainActivity extends Activity {

    /**
     * Shared by onCreate, which opens it, and onDestroy, which closes it.
     */
    SqliteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        db = new SqliteDatabase(this);

        RecyclerView rvNewsPapers = findViewById(R.id.rvNewsPapers);
        rvNewsPapers.setLayoutManager(new LinearLayoutManager(this));
        rvNewsPapers.setAdapter(new AdapterNewsPaper(db.getNewsPapers(), this));

        RecyclerView rvNews = findViewById(R.id.rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(new AdapterNews(db.getNews(), this));
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy(), while the activity is still a valid context.
        db.close();
        super.onDestroy();
    }
}
