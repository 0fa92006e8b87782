/*
 * Keeps the app's newspapers and news items in a local SQLite database through SQLiteOpenHelper.
 * onCreate builds two tables and seeds twenty newspaper rows, and onUpgrade drops both tables and
 * runs onCreate again. The getters read rows by column position into NewsPaper or News objects and
 * leave out rows whose address is empty. addFavourite, removeFavourite, setNewFlag and
 * setRemoveNewFlag each change one column, which getNewsPapersFavourites and AdapterNewsPaper read
 * later. Every method opens the database through the helper except addNewsPaper, which takes its
 * handle from the caller.
 */
package com.dalvaria.newurdunews.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dalvaria.newurdunews.models.News;
import com.dalvaria.newurdunews.models.NewsPaper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a SQLite database handler class. This class is used to handle all the database
 * related stuff required for this application.
 */
public class SqliteDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for any database created at a
     * lower version, and here that wipes and reseeds both tables.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "Urdu";

    /**
     * status holds "F" for a favourite and "" after removal, and is_new holds the flag that
     * setNewFlag and setRemoveNewFlag switch between "Y" and "N".
     */
    private static final String TABLE_NEWSPAPERS = "newspapers";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_IMAGE = "image";
    private static final String COLUMN_EPAPER_URL = "epaperurl";
    private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
    private static final String COLUMN_SLUG = "slug";
    private static final String COLUMN_ISNEW = "is_new";

    private static final String TABLE_NEWS = "news";
    private static final String NEWS_COLUMN_ID = "_id";
    private static final String NEWS_COLUMN_TITLE = "title";
    private static final String NEWS_COLUMN_URL = "url";
    private static final String NEWS_COLUMN_STATUS = "status";


    //Initializing database

    public SqliteDatabase(Context context) {
        // The database file is opened, or created, only when a getReadableDatabase or
        // getWritableDatabase call first needs it, and onCreate runs at that point.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // The getters read columns by position, 0 for _id through 8 for is_new, so this column
        // order must stay in step with them.
        String CREATE_NEWSPAPERS_TABLE = "CREATE TABLE " + TABLE_NEWSPAPERS + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_NAME
                + " TEXT," + COLUMN_URL + " TEXT,"
                + COLUMN_STATUS + " TEXT,"  + COLUMN_IMAGE + " TEXT,"  + COLUMN_EPAPER_URL + " TEXT,"  + COLUMN_EPAPER_STATUS + " TEXT,"+ COLUMN_SLUG + " TEXT,"+ COLUMN_ISNEW + " TEXT"+")";
        db.execSQL(CREATE_NEWSPAPERS_TABLE);

        String CREATE_NEWS_TABLE = "CREATE TABLE " + TABLE_NEWS + "("
                + NEWS_COLUMN_ID + " INTEGER PRIMARY KEY," + NEWS_COLUMN_TITLE
                + " TEXT," + NEWS_COLUMN_URL + " TEXT,"
                + NEWS_COLUMN_STATUS + " TEXT"+")";

        db.execSQL(CREATE_NEWS_TABLE);

        //insert Newspapers

        this.addNewsPaper(db,new NewsPaper("etemaaddaily","https://www.etemaaddaily.com/index.php","N","paper1","https://www.epaper.etemaaddaily.com/epapers/","NA"));
        // Each seed row goes through addNewsPaper with the handle passed to onCreate. No _id is
        // given, so on a fresh table SQLite numbers the rows 1 through 20 in the order they are
        // inserted.
        this.addNewsPaper(db,new NewsPaper("inquilab","https://www.inquilab.com/","N","paper2","https://epaper.inquilab.com/epaper/","NA"));
        this.addNewsPaper(db,new NewsPaper("siasat","https://www.siasat.com/","N","paper3","https://epaper.siasat.com/","NA"));
        this.addNewsPaper(db,new NewsPaper("urdutimesdaily","","N","paper4","https://www.urdutimesdaily.com/","NA"));
        this.addNewsPaper(db,new NewsPaper("sahafat","","N","paper5","http://sahafat.in/mumbai/","NA"));
        this.addNewsPaper(db,new NewsPaper("roznamasahara","http://www.roznamasahara.com/","N","paper6","http://www.roznamasahara.com/epaper/","NA"));
        this.addNewsPaper(db,new NewsPaper("sahilonline","https://www.sahilonline.net/","N","paper7","","NA"));
        this.addNewsPaper(db,new NewsPaper("dailyhindustanexpress","","N","paper8","http://www.dailyhindustanexpress.com/","NA"));
        this.addNewsPaper(db,new NewsPaper("kashmiruzma","http://www.kashmiruzma.net/","N","paper9","http://epaper.kashmiruzma.net/","NA"));
        this.addNewsPaper(db,new NewsPaper("aurangabadtimes","","N","paper10","http://www.aurangabadtimes.net/","NA"));
        this.addNewsPaper(db,new NewsPaper("avadhnama","https://avadhnama.com/","N","paper11","https://epaper.avadhnama.com/","NA"));
        this.addNewsPaper(db,new NewsPaper("taasir","https://taasir.com/","N","paper12","http://epaper.taasir.com/page.php","NA"));
        this.addNewsPaper(db,new NewsPaper("siyasitaqdeer","","N","paper13","http://www.siyasitaqdeer.com/","NA"));
        this.addNewsPaper(db,new NewsPaper("jadidkhabar","http://www.jadidkhabar.com/","N","paper14","","NA"));
        this.addNewsPaper(db,new NewsPaper("hindsamachar","","N","paper15","http://epaper.hindsamachar.in/","NA"));
        this.addNewsPaper(db,new NewsPaper("farooquitanzeem","","N","paper16","http://www.farooquitanzeem.com/","NA"));
        this.addNewsPaper(db,new NewsPaper("anwareqaum","","N","paper17","http://www.anwareqaum.com/home_urdu.html","NA"));
        this.addNewsPaper(db,new NewsPaper("siyasiufuque","","N","paper18","http://www.siyasiufuque.com/","NA"));
        this.addNewsPaper(db,new NewsPaper("hamaramaqsad","","N","paper19","http://www.hamaramaqsad.com/home.htm","NA"));
        this.addNewsPaper(db,new NewsPaper("saeban","","N","paper20","https://www.saeban.in/","NA"));


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("onUpgrade", "On Upgrade Called. New version : " + newVersion);
        // Dropping both tables discards every favourite, flag and stored news item, and onCreate
        // then recreates the tables and reseeds the twenty newspapers with their starting values.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWSPAPERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        onCreate(db);

    }

    public List<NewsPaper> getNewsPapers() {
        SQLiteDatabase db = this.getReadableDatabase();

        List<NewsPaper> newsPaperList = new ArrayList<>();
        String selectQuery = "select * from " + TABLE_NEWSPAPERS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // _id is an INTEGER PRIMARY KEY, so it is never null here and its text form parses
                // back to the int.
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                // Column 6, epaperstatus, is skipped: addNewsPaper writes it, but none of the
                // getters read it.
                String slug = cursor.getString(7);
                String isnew = cursor.getString(8);


                Log.d("getData", id + ", " + name + ", " + url + ", " + status + ", " + image+ ", " + epaperurl+", slug : "+slug+", isNew : "+isnew);
                // Only rows with a site address that is non-empty after trimming are listed, so a
                // paper whose url is "" or "  " stays in the table but is left out here.
                if(url.trim().length()>0)
                {
                    newsPaperList.add(new NewsPaper(id, name, url, status, image,epaperurl,slug,isnew));
                }

            } while (cursor.moveToNext());
        }

        cursor.close();

        return newsPaperList;
    }

    public List<NewsPaper> getNewsPapersFavourites() {
        SQLiteDatabase db = this.getReadableDatabase();

        List<NewsPaper> newsPaperList = new ArrayList<>();
        // Favourites are rows whose status is exactly "F", as set by addFavourite, and
        // removeFavourite's "" takes a row out again. The site-address check below still applies,
        // so a favourite with an empty url is not returned.
        String selectQuery = "select * from " + TABLE_NEWSPAPERS+" WHERE status = 'F'";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isnew = cursor.getString(8);

                if(url.trim().length()>0)
                {
                    newsPaperList.add(new NewsPaper(id, name, url, status, image,epaperurl,slug,isnew));
                }

            } while (cursor.moveToNext());
        }

        cursor.close();

        return newsPaperList;
    }

    public List<NewsPaper> getEPapers() {
        SQLiteDatabase db = this.getReadableDatabase();

        List<NewsPaper> newsPaperList = new ArrayList<>();
        // All rows are read, but the filter below is on the e-paper address. A paper with an empty
        // site url and a non-empty e-paper url therefore appears in this list and not in
        // getNewsPapers.
        String selectQuery = "select * from " + TABLE_NEWSPAPERS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isnew = cursor.getString(8);


                // the e-paper address is used as the paper's url here
                if(epaperurl.trim().length()>0)
                {
                    newsPaperList.add(new NewsPaper(id, name, epaperurl, status, image,epaperurl,slug,isnew));
                }

            } while (cursor.moveToNext());
        }

        cursor.close();

        return newsPaperList;
    }

    /**
     * Writes through the handle it is given rather than through getWritableDatabase, so onCreate
     * can call it with the database that is still being created. Any other caller must pass an
     * open, writable handle.
     */
    public void addNewsPaper(SQLiteDatabase db, NewsPaper newsPaper)
    {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, newsPaper.getName());
        values.put(COLUMN_URL, newsPaper.getUrl());
        values.put(COLUMN_STATUS, newsPaper.getStatus());
        values.put(COLUMN_IMAGE,newsPaper.getImage());
        values.put(COLUMN_EPAPER_URL, newsPaper.getEpaperurl());
        values.put(COLUMN_EPAPER_STATUS, newsPaper.getEpaperstatus());
        values.put(COLUMN_SLUG,newsPaper.getSlug());
        values.put(COLUMN_ISNEW,newsPaper.getIs_new());

        // Inserting Row
        db.insert(TABLE_NEWSPAPERS, null, values);
    }

    //News

    public List<News> getNews() {
        // Rows come back in the order the query yields them, with columns read by position 0 to 3
        // to match the CREATE statement for the news table. Nothing is filtered, and an empty
        // table gives an empty list.
        SQLiteDatabase db = this.getReadableDatabase();

        List<News> newsList = new ArrayList<>();
        String selectQuery = "select * from " + TABLE_NEWS;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String title = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);

                newsList.add(new News(id, title, url, status));

            } while (cursor.moveToNext());
        }

        cursor.close();

        return newsList;
    }

    public void addNews(News news) {

        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // No _id is sent, so each call adds a new row even when the same title and url are already
        // stored.
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, news.getTitle());
        values.put(NEWS_COLUMN_URL, news.getUrl());
        values.put(NEWS_COLUMN_STATUS, news.getStatus());

        // Inserting Row
        sqLiteDatabase.insert(TABLE_NEWS, null, values);
    }


    public void addFavourite(int id) {

        // Sets status to "F" on the row with this _id, which makes getNewsPapersFavourites return
        // it. An id that matches no row changes nothing, and a second call leaves the same state.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "F");
        // The id is bound as a string argument.
        sqLiteDatabase.update(TABLE_NEWSPAPERS, values, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    public void removeFavourite(int id) {

        // An empty status no longer matches the status = 'F' filter, so the paper drops out of the
        // favourites list while its is_new flag and other columns stay as they were.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "");
        sqLiteDatabase.update(TABLE_NEWSPAPERS, values, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    public void setNewFlag(String slug) {

        // Marks rows by slug rather than by _id, so every row sharing that slug gets "Y".
        // AdapterNewsPaper shows the badge only after the list has been read again through a
        // getter, since the adapter holds NewsPaper objects that were read earlier.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "Y");
        sqLiteDatabase.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + " = ?", new String[]{slug});
    }

    public void setRemoveNewFlag(String slug) {

        // Writes "N", which AdapterNewsPaper treats like any value other than "Y" and so hides the
        // badge. A slug that matches no row updates nothing.
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "N");
        sqLiteDatabase.update(TABLE_NEWSPAPERS, values, COLUMN_SLUG + " = ?", new String[]{slug});
    }
}
