/*
 * Smoke tests for startup. They launch the app's launcher activity, save a picture of the first
 * screen and switch between the tabs. They also check every catalog entry's sound file and cover
 * asset, and two small wrappers around platform calls.
 */
package com.galrario.soundgags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.view.View;
import android.widget.ImageView;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.Api29Impl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Native graphics gives real pixels, so the saved picture shows the actual screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    /** Starts the launcher activity as the device would, saves the screen, and walks the three tabs. */
    @Test
    public void launcherShowsTheThreeTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Takes the launcher from the package's launch intent instead of naming a class, so the
        // test follows whichever activity is marked as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Waits for three cards and the third card's image, so the picture is taken with covers
        // loaded.
        waitUntil(() -> grid.getChildCount() == 3 && ((ImageView) grid.getChildAt(2).findViewById(R.id.image)).getDrawable() != null);

        View screen = activity.getWindow().getDecorView();
        // The decor view's laid-out width and height set the bitmap's size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the directory the test runs in.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);

        activity.findViewById(R.id.tab_sounds).performClick();
        waitUntil(() -> activity.findViewById(R.id.upload) != null);
        // The Sounds tab starts in record mode.
        assertEquals(context.getString(R.string.start_record), ((android.widget.TextView) activity.findViewById(R.id.upload)).getText().toString());
        activity.findViewById(R.id.tab_collect).performClick();
        // Collect has no action button but does have the empty view.
        waitUntil(() -> activity.findViewById(R.id.upload) == null && activity.findViewById(R.id.emptyView) != null);
        activity.findViewById(R.id.tab_explore).performClick();
        // Explore is back once its title view appears.
        waitUntil(() -> activity.findViewById(R.id.title) != null);
    }

    @Test
    public void catalogSoundsAreReadableAtTheirPaths() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (model.Recording entry : ReloadApplication.loadCatalog(context)) {
            assertTrue(new File(entry.path).length() > 0);
            context.getAssets().open(entry.url.substring("file:///android_asset/".length())).close();
        }
        // exploreItems holds three entries, matching the three cards.
        assertEquals(3, ReloadApplication.exploreItems.size());
    }

    @Test
    public void g0WrappersBuildWhatTheyAreGiven() {
        WindowInsets.Builder builder = Api29Impl.createWindowInsetsBuilder();
        Api29Impl.setSystemWindowInsets(builder, Insets.of(1, 2, 3, 4));
        Api29Impl.setStableInsets(builder, Insets.of(5, 6, 7, 8));
        WindowInsets insets = builder.build();
        // The builder returns exactly the insets it was given.
        assertEquals(Insets.of(1, 2, 3, 4), insets.getSystemWindowInsets());
        assertEquals(Insets.of(5, 6, 7, 8), insets.getStableInsets());

        // Turns on view attribute debugging; the platform records attribute sources only while it
        // is on.
        ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", true);
        Context context = RuntimeEnvironment.getApplication();
        CoordinatorLayout layout = new CoordinatorLayout(context);
        TypedArray styled = context.obtainStyledAttributes(null, R.styleable.CoordinatorLayout, 0, R.style.Widget_Support_CoordinatorLayout);
        Api29Impl.saveAttributeDataForStyleable(layout, context, R.styleable.CoordinatorLayout, null, styled);
        // statusBarBackground is expected to come from the default CoordinatorLayout style.
        assertEquals(R.style.Widget_Support_CoordinatorLayout, (int) layout.getAttributeSourceResourceMap().get(R.attr.statusBarBackground));
    }
}
