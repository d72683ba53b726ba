/*
 * Full-screen photo pager. start passes a list of image URLs and a starting index, and onCreate
 * builds an ImagePagerAdapter over them and shows the chosen page. loadImage draws one URL into a
 * PhotoView through the shared ImageLoaderHelper, with loading and progress listeners bound to
 * this activity. Closing plays a fade-in with a push-bottom-out transition.
 */
package com.calrilio.piqiu.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calrilio.piqiu.R;
import com.calrilio.piqiu.base.BaseActivity;
import com.calrilio.piqiu.util.ImageLoaderHelper;
import com.calrilio.piqiu.view.widget.HackyViewPager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImageViewerActivity extends BaseActivity {


    private ImagePagerAdapter adapter;
    ArrayList<String> photoUrls;
    TextView counterText;
    View overlayView;
    ProgressBar progressBar;
    private View headerView;

    public static void start(Context context, ArrayList<String> photoUrls, int position) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putStringArrayListExtra("extra_name_photourls", photoUrls);
        intent.putExtra("extra_name_index", position);
        context.startActivity(intent);
    }

    final void loadImage(final PhotoView photoView, String url) {

        // One ImageLoaderHelper instance supplies both the loader call and its display options.
        // The loading and progress listeners are each given this activity.
        ImageLoaderHelper.getInstance().displayImage(url, photoView, ImageLoaderHelper.getInstance().displayOptionsRgb565, new ImageViewerLoadingListener(this), new ImageViewerProgressListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after finish so that it applies to this exit.
        overridePendingTransition(R.anim.fade_in, R.anim.push_bottom_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        headerView = findViewById(R.id.header);
        overlayView = findViewById(R.id.overlay);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        counterText = (TextView) findViewById(R.id.counter);


        photoUrls = getIntent().getStringArrayListExtra("extra_name_photourls");
        int index = getIntent().getIntExtra("extra_name_index", 0);
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.view_pager_main);
        // Up to three pages on each side of the current one are kept alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ImageViewerPageListener(this));


        adapter = new ImagePagerAdapter(this, photoUrls);
        viewPager.setAdapter(adapter);
        // The pager first jumps to the last page, because an out-of-range item is clamped to size
        // - 1, and then moves to index. With more than one page, the change listener therefore
        // gets at least one selection whatever index is.
        viewPager.setCurrentItem(photoUrls.size());
        viewPager.setCurrentItem(index);
        // With one page neither call changes the page, so the counter is filled here too.
        new ImageViewerPageListener(this).onPageSelected(viewPager.getCurrentItem());
    }
}
