/*
 * Robolectric tests for PickOrTakeImageActivity and PickBigImagesActivity, run on a MediaStore
 * filled with four images before each test. The tests cover ordering by modification date, the GIF
 * being left out, the folder panel and filtering, the pick limit with its texts and toast,
 * single-tap mode without a limit, background thumbnails and the preview round trip. Grid child 0
 * is the header cell, so grid child k shows image k-1. With the seeded dates, b, c and a sit in
 * cells 1, 2 and 3.
 */
package com.normevia.album;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrilio.piqiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {
	String a, b, c; // newest first: b (DCIM/Camera), c (Pictures/Shots), a (DCIM/Camera)

	/** Robolectric's MediaStore sets DATA itself (from RELATIVE_PATH + DISPLAY_NAME); the real image goes there. */
	static String put(String dir, String name, String mime, long modified) throws Exception {
		// Inserts the row, reads back the DATA path Robolectric computed, and writes a real
		// 300×200 image there so loaders can decode it. It returns that path.
		ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues v = new ContentValues();
		v.put(Media.RELATIVE_PATH, dir);
		v.put(Media.DISPLAY_NAME, name);
		v.put(Media.MIME_TYPE, mime);
		v.put(Media.DATE_MODIFIED, modified);
		Uri uri = cr.insert(Media.EXTERNAL_CONTENT_URI, v);
		Cursor cur = cr.query(uri, new String[] {Media.DATA}, null, null, null);
		cur.moveToFirst();
		File f = new File(cur.getString(0));
		cur.close();
		// The directories under the computed path do not exist yet, so the image could not be
		// written without this.
		f.getParentFile().mkdirs();
		// Names not ending in png get JPEG bytes, so d.gif is a JPEG file and only its MIME type
		// marks it as a GIF.
		ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), name.endsWith("png") ? "png" : "jpg", f);
		return f.getPath();
	}

	@Before
	public void images() throws Exception {
		// Modification times 3000, 2000 and 1000 give the listing order b, c, a. d.gif is newest
		// at 4000 but never appears in the grid.
		a = put("DCIM/Camera/", "a.jpg", "image/jpeg", 1000);
		b = put("DCIM/Camera/", "b.png", "image/png", 3000);
		c = put("Pictures/Shots/", "c.jpg", "image/jpeg", 2000);
		put("Pictures/Shots/", "d.gif", "image/gif", 4000);
	}

	/**
	 * Polls up to 200 times. Each round sleeps 10 ms so background threads can progress, then
	 * advances the main looper clock by 50 ms so posted and delayed work runs. If the condition
	 * still fails, the final assertion fails.
	 */
	static void waitUntil(BooleanSupplier cond) throws Exception {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(cond.getAsBoolean());
	}

	/**
	 * A limit of 0 leaves the extra out, which puts the activity in its no-limit mode. It waits
	 * for 4 grid children: the header plus the three non-GIF images.
	 */
	static PickOrTakeImageActivity picker(int limit) throws Exception {
		Intent start = new Intent(RuntimeEnvironment.getApplication(), PickOrTakeImageActivity.class);
		PickOrTakeImageActivity act = Robolectric.buildActivity(PickOrTakeImageActivity.class,
				limit > 0 ? start.putExtra("extra_total_pic", limit) : start).setup().get();
		waitUntil(() -> act.gridView.getChildCount() == 4);
		return act;
	}

	/**
	 * pos counts the header cell as 0, so pos 1 is the first image.
	 */
	static View cell(Activity act, int pos, int id) {
		return act.<android.widget.GridView>findViewById(R.id.gv_content).getChildAt(pos).findViewById(id);
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	@Test
	public void pickerListsImagesNewestFirstAndDoneReturnsThePickedPaths() throws Exception {
		PickOrTakeImageActivity act = picker(2);
		assertEquals(Arrays.asList(b, c, a), Arrays.asList(act.getImagePath(0), act.getImagePath(1), act.getImagePath(2)));
		// Taps a (cell 3) first and then b (cell 1). The returned list follows tap order, a then
		// b, not the grid order.
		cell(act, 3, R.id.photo_picker_item_view_check).performClick();
		cell(act, 1, R.id.photo_picker_item_view_check).performClick();
		act.findViewById(R.id.btn_choose_finish).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
		assertEquals(Arrays.asList(a, b), shadowOf(act).getResultIntent().getStringArrayListExtra("extra_pick_data"));
	}

	@Test
	public void headerOpensTheFolderPanelAndARowShowsOnlyThatFolder() throws Exception {
		PickOrTakeImageActivity act = picker(2);
		// The header cell opens the folder panel.
		act.gridView.getChildAt(0).performClick();
		View mask = act.findViewById(R.id.photo_picker_mask);
		// The panel is ready when its three folder rows exist and its bottom margin has been
		// animated to 0.
		waitUntil(() -> act.listView.getChildCount() == 3 && ((android.widget.RelativeLayout.LayoutParams) act.bottomPanel.getLayoutParams()).bottomMargin == 0);
		assertEquals(View.VISIBLE, mask.getVisibility());
		// Row 0 counts all three listed images.
		assertEquals("3张", text(act.listView.getChildAt(0).findViewById(R.id.photo_picker_folder_item_text_count)));
		assertEquals("Shots   ", text(act.listView.getChildAt(2).findViewById(R.id.photo_picker_folder_item_text_name)));
		// Choosing the Shots row filters the grid to its single image c, and the directory label
		// takes the folder name without the padding.
		act.listView.performItemClick(act.listView.getChildAt(2), 2, 2);
		waitUntil(() -> mask.getVisibility() == View.GONE && act.gridView.getChildCount() == 1);
		assertEquals(c, act.getImagePath(0));
		assertEquals("Shots", text(act.findViewById(R.id.tv_choose_image_directory)));
	}

	@Test
	public void checkIconStopsAtTheLimitWithAToastAndTheTextsFollowTheCount() throws Exception {
		PickOrTakeImageActivity act = picker(2);
		// Done with nothing picked neither finishes nor sets a result.
		act.findViewById(R.id.btn_choose_finish).performClick();
		assertFalse(act.isFinishing()); // done with nothing picked stays
		cell(act, 1, R.id.photo_picker_item_view_check).performClick();
		assertEquals("已选择(1/2)", text(act.findViewById(R.id.tv_title)));
		assertEquals("预览(1)", text(act.findViewById(R.id.tv_preview)));
		assertEquals(act.getResources().getColor(R.color.title_green_), act.titleText.getCurrentTextColor());
		// Picking c and then a would make three of a limit of two. The third tap is refused with
		// the toast, and a (image index 2) stays unpicked with its check area hidden.
		cell(act, 2, R.id.photo_picker_item_view_check).performClick();
		cell(act, 3, R.id.photo_picker_item_view_check).performClick();
		assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
		assertFalse(act.isPicked(2));
		assertEquals(View.GONE, cell(act, 3, R.id.photo_picker_item_layout_check_area).getVisibility());
		assertEquals("已选择(2/2)", text(act.findViewById(R.id.tv_title)));
		// Unpicking b and c returns the title, preview text and title colour to their empty state.
		cell(act, 1, R.id.photo_picker_item_view_check).performClick();
		cell(act, 2, R.id.photo_picker_item_view_check).performClick();
		assertEquals("选择图片", text(act.findViewById(R.id.tv_title)));
		assertEquals("预览", text(act.findViewById(R.id.tv_preview)));
		assertEquals(act.getResources().getColor(R.color.title_gray_), act.titleText.getCurrentTextColor());
		act.findViewById(R.id.iv_back).performClick();
		assertTrue(act.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
	}

	@Test
	public void withoutALimitATapReturnsThatImageAtOnce() throws Exception {
		// Without the limit extra the check icons are hidden, and tapping a thumbnail finishes at
		// once with only that path.
		PickOrTakeImageActivity act = picker(0);
		assertEquals(View.GONE, cell(act, 2, R.id.photo_picker_item_view_check).getVisibility());
		cell(act, 2, R.id.photo_picker_item_view_thumb).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
		assertEquals(Arrays.asList(c), shadowOf(act).getResultIntent().getStringArrayListExtra("extra_pick_data"));
	}

	@Test
	public void thumbnailsAndFolderCoversFillInTheBackground() throws Exception {
		PickOrTakeImageActivity act = picker(2);
		act.gridView.getChildAt(0).performClick();
		waitUntil(() -> cell(act, 3, R.id.photo_picker_item_view_thumb).getBackground() instanceof BitmapDrawable
				&& act.listView.getChildCount() == 3
				&& act.listView.getChildAt(2).findViewById(R.id.photo_picker_folder_item_view_thumb).getBackground() instanceof BitmapDrawable);
		// Cell 3 shows image a, which is why the cache lookup below uses a at the activity's
		// thumbnail size.
		Bitmap thumb = ((BitmapDrawable) cell(act, 3, R.id.photo_picker_item_view_thumb).getBackground()).getBitmap();
		assertEquals(thumb.getWidth(), thumb.getHeight()); // centre-cropped square
		Bitmap small = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
		assertTrue(small == ImageLoader2.cropCenter(small, 100)); // smaller than the square: kept as it is
		assertTrue(thumb == ImageLoader2.getInstance().load(a, act.thumbSize, act.thumbSize, null)); // now from the cache
	}

	@Test
	public void thumbnailOpensThePreviewWhoseConfirmReturnsThePickAndCancelDoesNot() throws Exception {
		PickOrTakeImageActivity act = picker(2);
		// Tapping c's thumbnail starts the preview, which opens at pager item 1 because c is
		// second in the b, c, a order.
		cell(act, 2, R.id.photo_picker_item_view_thumb).performClick();
		Intent open = shadowOf(act).getNextStartedActivity();
		PickBigImagesActivity big = Robolectric.buildActivity(PickBigImagesActivity.class, open).setup().get();
		assertEquals(1, big.pager.getCurrentItem());
		// Each pager page is tagged with its image path.
		ZoomImageView page = (ZoomImageView) big.pager.findViewWithTag(c);
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		MotionEvent down = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
		// Each round draws the page onto a 400×400 canvas before offering the touch.
		waitUntil(() -> { page.draw(canvas); return page.onTouchEvent(down); }); // image arrived and was fitted
		big.findViewById(R.id.iv_choose_state).performClick();
		assertEquals("已选择(1/2)", text(big.findViewById(R.id.tv_choose_pic)));
		big.findViewById(R.id.btn_choose_finish).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(big).getResultCode());
		// The picker only learns the preview's picks when the result is delivered to it.
		shadowOf(act).receiveResult(open, Activity.RESULT_OK, shadowOf(big).getResultIntent());
		assertEquals("已选择(1/2)", text(act.findViewById(R.id.tv_title)));
		waitUntil(() -> cell(act, 2, R.id.photo_picker_item_layout_check_area).getVisibility() == View.VISIBLE);

		// Second round: the preview opens on a, picks a (two of two with c), then moves to b,
		// where the tap hits the limit.
		cell(act, 3, R.id.photo_picker_item_view_thumb).performClick();
		open = shadowOf(act).getNextStartedActivity();
		big = Robolectric.buildActivity(PickBigImagesActivity.class, open).setup().get();
		big.findViewById(R.id.iv_choose_state).performClick();
		big.pager.setCurrentItem(0);
		big.findViewById(R.id.iv_choose_state).performClick();
		assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
		// Backing out cancels with no intent. After the cancel is delivered, the picker still
		// holds only c, so the pick of a made in the preview is dropped.
		big.findViewById(R.id.iv_back).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(big).getResultCode());
		assertNull(shadowOf(big).getResultIntent());
		shadowOf(act).receiveResult(open, Activity.RESULT_CANCELED, null);
		assertEquals(new ArrayList<String>(Arrays.asList(c)), act.pickedImages);
		assertEquals("预览(1)", text(act.findViewById(R.id.tv_preview)));
	}
}
