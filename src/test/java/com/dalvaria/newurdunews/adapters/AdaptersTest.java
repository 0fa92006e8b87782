/*
 * Tests both adapters without an activity. Each test creates view holders against a bare
 * RecyclerView parent and binds positions by hand, so it can check one holder after each bind. The
 * paper and news lists come from a SqliteDatabase that is opened before each test and closed after
 * it.
 */
package com.dalvaria.newurdunews.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvaria.newurdunews.R;
import com.dalvaria.newurdunews.database.SqliteDatabase;
import com.dalvaria.newurdunews.models.News;
import com.dalvaria.newurdunews.models.NewsPaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Context context;
    private RecyclerView parent;
    private SqliteDatabase db;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        db = new SqliteDatabase(context);
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Reads the whole paper list from the database on every call, so the result reflects the flags
     * at that moment. A missing slug fails the test with an AssertionError.
     */
    private NewsPaper paper(String slug) {
        for (NewsPaper paper : db.getNewsPapers()) {
            if (slug.equals(paper.getSlug())) {
                return paper;
            }
        }
        throw new AssertionError("no paper with slug " + slug);
    }

    @Test
    public void eachRowShowsTheLogoItsImageNames() {
        List<NewsPaper> papers = db.getNewsPapers();
        AdapterNewsPaper adapter = new AdapterNewsPaper(papers, context);
        // Listed in the order of the nine seeded papers (ids 1, 2, 3, 6, 7, 9, 11, 12, 14).
        // logos[i] matches papers.get(i) only while getNewsPapers keeps that order and count; a
        // tenth paper would overrun the array.
        int[] logos = {R.drawable.paper1, R.drawable.paper2, R.drawable.paper3, R.drawable.paper6,
                R.drawable.paper7, R.drawable.paper9, R.drawable.paper11, R.drawable.paper12, R.drawable.paper14};

        for (int i = 0; i < papers.size(); i++) {
            // Uses a new holder for each row, so nothing carries over from an earlier bind.
            AdapterNewsPaper.MyViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder(holder, i);
            // The failure message is the paper's image name, for example "paper3".
            // getCreatedFromResId gives the resource the drawable was loaded from.
            assertEquals(papers.get(i).getImage(), logos[i],
                    shadowOf(holder.imgNewsPaper.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void badgeFollowsTheNewFlagAlsoOnARecycledRow() {
        // These two papers differ in their last constructor argument: "N" here and null for
        // "weekly", so binding also meets a null value.
        db.addNewsPaper(db.getWritableDatabase(),
                new NewsPaper("daily", "https://daily.example.org/", "N", "paper1", "", "NA", "daily", "N"));
        db.addNewsPaper(db.getWritableDatabase(),
                new NewsPaper("weekly", "https://weekly.example.org/", "N", "paper2", "", "NA", "weekly", null));

        // Takes a snapshot while "daily" is flagged, then clears the flag. Position 0 holds that
        // flagged snapshot and position 2 holds the current, unflagged read of the same paper.
        db.setNewFlag("daily");
        NewsPaper flagged = paper("daily");
        db.setRemoveNewFlag("daily");
        AdapterNewsPaper adapter = new AdapterNewsPaper(Arrays.asList(flagged, paper("weekly"), paper("daily")), context);
        // A single holder is reused for every bind below, the way RecyclerView recycles a row.
        AdapterNewsPaper.MyViewHolder holder = adapter.createViewHolder(parent, 0);

        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.imgIsNew.getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.imgIsNew.getVisibility());
        // Binds the flagged row and then an unflagged one into the same holder. This passes only
        // if binding sets the badge back to GONE rather than leaving the VISIBLE from the previous
        // bind.
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 2);
        assertEquals(View.GONE, holder.imgIsNew.getVisibility());
    }

    @Test
    public void addedNewsComeBackInOrderAsRowsOfTitleAndUrl() {
        // Id 0 is passed for both news items.
        db.addNews(new News(0, "first", "https://example.org/1", "N"));
        db.addNews(new News(0, "second", "https://example.org/2", "Y"));
        List<News> news = db.getNews();
        // getNews returns the rows in insertion order, so "second" is at index 1 and its status
        // "Y" is read back.
        assertEquals("Y", news.get(1).getStatus());

        AdapterNews adapter = new AdapterNews(news, context);
        AdapterNews.MyViewHolder holder = adapter.createViewHolder(parent, 0);
        // Binds position 1 to check that the row's title and URL come from the item at that index.
        adapter.bindViewHolder(holder, 1);

        assertEquals(2, adapter.getItemCount());
        assertEquals("second", holder.tvTitle.getText().toString());
        assertEquals("https://example.org/2", holder.tvUrl.getText().toString());
    }
}
