/*
 * Tests SqliteDatabase against the data it seeds on creation. It checks which papers each query
 * returns and in what order, that favourites and the new flag change only for a matching id or
 * slug, and that a version change clears user data and seeds again. Each test opens a fresh
 * instance and closes it afterwards.
 */
package com.dalvaria.newurdunews.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvaria.newurdunews.models.News;
import com.dalvaria.newurdunews.models.NewsPaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {

    private SqliteDatabase db;

    @Before
    public void open() {
        db = new SqliteDatabase(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
    }

    /**
     * Joins id and name as "id:name", for example "3:siasat", so one list comparison checks ids,
     * names and order together.
     */
    private static List<String> names(List<NewsPaper> papers) {
        List<String> names = new ArrayList<>();
        for (NewsPaper paper : papers) {
            names.add(paper.getId() + ":" + paper.getName());
        }
        return names;
    }

    @Test
    public void freshDatabaseListsSeededPapersThatHaveAWebsite() {
        List<NewsPaper> papers = db.getNewsPapers();

        // Ids 4, 5, 8, 10 and 13 are absent from this list.
        assertEquals(List.of("1:etemaaddaily", "2:inquilab", "3:siasat", "6:roznamasahara", "7:sahilonline",
                "9:kashmiruzma", "11:avadhnama", "12:taasir", "14:jadidkhabar"), names(papers));
        assertEquals("https://www.siasat.com/", papers.get(2).getUrl());
        assertEquals("paper3", papers.get(2).getImage());
    }

    @Test
    public void versionChangeDropsAndReseeds() {
        db.addFavourite(1);
        db.addNews(new News(0, "title", "https://example.org/", "N"));
        // Stores a version different from the helper's own, so reopening below takes the
        // version-change path.
        db.getWritableDatabase().setVersion(1);
        db.close();

        db = new SqliteDatabase(RuntimeEnvironment.getApplication());

        // The favourite and the news row are both gone, and the nine seeded papers are back.
        assertTrue(db.getNewsPapersFavourites().isEmpty());
        assertTrue(db.getNews().isEmpty());
        assertEquals(9, db.getNewsPapers().size());
    }

    @Test
    public void ePapersUseTheirEPaperAddressAsUrl() {
        List<NewsPaper> ePapers = db.getEPapers();

        // The 18 e-papers are a different set from the nine web papers; the url of each is its
        // e-paper address, and for index 3 that is the site's home page.
        assertEquals(18, ePapers.size());
        assertEquals("etemaaddaily", ePapers.get(0).getName());
        assertEquals("https://www.epaper.etemaaddaily.com/epapers/", ePapers.get(0).getUrl());
        assertEquals("urdutimesdaily", ePapers.get(3).getName());
        assertEquals("https://www.urdutimesdaily.com/", ePapers.get(3).getUrl());
    }

    @Test
    public void favouritesAreAddedAndRemovedById() {
        db.addFavourite(3);
        assertEquals(List.of("3:siasat"), names(db.getNewsPapersFavourites()));
        // "F" is the status a paper has once it is a favourite.
        assertEquals("F", db.getNewsPapersFavourites().get(0).getStatus());

        db.removeFavourite(3);
        assertTrue(db.getNewsPapersFavourites().isEmpty());
    }

    @Test
    public void unknownIdOrSlugChangesNothing() {
        db.addNewsPaper(db.getWritableDatabase(),
                new NewsPaper("daily", "https://daily.example.org/", "N", "paper1", "", "NA", "daily", "N"));

        // Id 99 and the slug "other" match no paper, so neither call may mark anything: no
        // favourite appears and no paper's new flag is "Y".
        db.addFavourite(99);
        db.setNewFlag("other");

        assertTrue(db.getNewsPapersFavourites().isEmpty());
        for (NewsPaper paper : db.getNewsPapers()) {
            assertFalse(paper.getName(), "Y".equals(paper.getIs_new()));
        }
    }
}
