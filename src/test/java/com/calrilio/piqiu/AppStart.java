package com.calrilio.piqiu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrilio.piqiu.adapter.AntiquePagerAdapter;
import com.calrilio.piqiu.view.widget.HackyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command (not a test: surefire skips it by name). AppTestCase starts the stand-in API server; this
 * plays the host's part: Robolectric has made App from the manifest, this starts the launcher activity, waits until
 * the main screen has filled from the server, prints what it shows and, where Robolectric has native graphics (the
 * pom's screenshot profile), draws the window into target/main-screen.png.
 */
public class AppStart extends AppTestCase {

    static HackyViewPager pager(View v) {
        if (v instanceof HackyViewPager) return (HackyViewPager) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            HackyViewPager p = pager(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = a.getWindow().getDecorView();
        waitUntil(() -> {
            HackyViewPager p = pager(root);
            return a.findViewById(R.id.splash_layout).getVisibility() == View.GONE && p != null && p.getAdapter() != null
                    && ((AntiquePagerAdapter) p.getAdapter()).getPageItem(p.getCurrentItem()).getPhotoView().getDrawable() != null;
        });
        System.out.println("API server: " + System.getProperty("api.base.url").replace("%s", ""));
        System.out.println("Title:  " + text(a, R.id.title_main_date) + "  " + text(a, R.id.remain_hour) + ":" + text(a, R.id.remain_minute)
                + ":" + text(a, R.id.remain_second) + " left  (" + text(a, R.id.title_main_bidding_nums) + ")");
        System.out.println("Bottom: " + text(a, R.id.daysice_collection_name) + "  " + text(a, R.id.daysice_dynasty) + "  [" + text(a, R.id.bidding) + "]");
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("Screenshot: none (Robolectric has native graphics for x86-64 only)");
            return;
        }
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/main-screen.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
