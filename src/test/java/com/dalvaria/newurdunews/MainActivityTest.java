/*
 * Checks the launcher screen end to end under Robolectric. It writes one news row straight into
 * the database, then starts MainActivity and reads both RecyclerViews as they are laid out.
 */
package com.dalvaria.newurdunews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaria.newurdunews.database.SqliteDatabase;
import com.dalvaria.newurdunews.models.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsNewspapersWithLogosAndStoredNews() {
        SqliteDatabase db = new SqliteDatabase(RuntimeEnvironment.getApplication());
        db.addNews(new News(0, "Budget passed", "https://example.org/budget", "N"));
        // Closes this handle; MainActivity opens its own SqliteDatabase on the same store and must
        // read the row written here.
        db.close();

        // setup() drives the activity through create, start and resume, so the lists are laid out
        // and getChildAt(0) returns a row.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView rvNewsPapers = activity.findViewById(R.id.rvNewsPapers);
        // 9 is the number of seeded papers that getNewsPapers returns, the same count
        // SqliteDatabaseTest checks.
        assertEquals(9, rvNewsPapers.getAdapter().getItemCount());
        assertNotNull(((ImageView) rvNewsPapers.getChildAt(0).findViewById(R.id.imgNewsPaper)).getDrawable());

        RecyclerView rvNews = activity.findViewById(R.id.rvNews);
        // Expects exactly the one row added above, so the news table must start empty for this
        // test.
        assertEquals(1, rvNews.getAdapter().getItemCount());
        assertEquals("Budget passed", ((TextView) rvNews.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("https://example.org/budget", ((TextView) rvNews.getChildAt(0).findViewById(R.id.tvUrl)).getText().toString());
    }
}
