/*
 * Runs as a single JUnit method so that the Robolectric runner supplies the Android environment.
 * Native graphics mode makes drawing on the Canvas produce real pixels. The window is drawn only
 * after setup() has laid it out, and the rows are read from the views on screen rather than from
 * the database.
 */
package com.dalvaria.newurdunews;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under its host, Robolectric: launches MainActivity, saves its screen to
 * target/screen.png and prints what its lists hold. Not a test; run it with
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // setup() runs create, start and resume, which gives the decor view a measured size.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws IllegalArgumentException if the width or height is 0, which
        // happens if the window was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; FileOutputStream throws
        // FileNotFoundException if the target directory does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        RecyclerView rvNewsPapers = activity.findViewById(R.id.rvNewsPapers);
        RecyclerView rvNews = activity.findViewById(R.id.rvNews);
        System.out.println("newspapers: " + rvNewsPapers.getAdapter().getItemCount());
        System.out.println("news items: " + rvNews.getAdapter().getItemCount());
        // getChildCount counts only the rows currently laid out, not the adapter's items, so with
        // more news than fit on screen this prints fewer rows than the "news items" count.
        for (int i = 0; i < rvNews.getChildCount(); i++) {
            View row = rvNews.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.tvTitle)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.tvUrl)).getText());
        }
        System.out.println("screen: target/screen.png");
    }
}
