/*
 * Shows the images of a passed selection full size in a pager and lets the user pick or unpick the
 * one on screen, up to a limit. onCreate reads the intent extras and wires the pager and buttons.
 * togglePick and showState share the picked list, and showState redraws the check icon and count
 * after each page change or toggle. finish hands that list back as the result only when confirmed
 * is set.
 */
package com.normevia.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrilio.piqiu.R;

import java.util.ArrayList;

/**
 * Full-size pager over "extra_data"; toggles picks in its own copy of "extra_pick_data" and
 * returns it only when confirmed.
 */
public class PickBigImagesActivity extends Activity {
	/**
	 * Read only by finish: while it is false, finishing sends no result and the caller keeps its
	 * own list.
	 */
	boolean confirmed;
	ViewPager pager;
	ImageSelection selection;
	ArrayList<String> picked;
	int totalPick;
	ImageView stateView;
	TextView countText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick_big_images);
		selection = (ImageSelection) getIntent().getSerializableExtra("extra_data");
		// A copy, so a cancel leaves the picker's list untouched.
		picked = new ArrayList<String>(getIntent().getStringArrayListExtra("extra_pick_data"));
		// With no limit passed, only one image may be picked.
		totalPick = getIntent().getIntExtra("extra_total_pic", 1);
		stateView = (ImageView) findViewById(R.id.iv_choose_state);
		countText = (TextView) findViewById(R.id.tv_choose_pic);
		pager = (ViewPager) findViewById(R.id.vp_content);
		pager.setAdapter(new ImagePagerAdapter(this));
		pager.setCurrentItem(getIntent().getIntExtra("extra_current_pic", 0));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showState();
			}
		});
		findViewById(R.id.iv_back).setOnClickListener(new CancelClickListener(this));
		findViewById(R.id.btn_choose_finish).setOnClickListener(new ConfirmClickListener(this));
		stateView.setOnClickListener(v -> togglePick());
		showState();
	}

	String getPath(int i) {
		return selection.getPath(i);
	}

	int getImageCount() {
		return selection.getSize();
	}

	/**
	 * remove also tests membership: a picked path is dropped; otherwise it is added only while
	 * fewer than totalPick are picked. With totalPick 3 and three picks, a fourth tap shows the
	 * limit toast and changes nothing.
	 */
	void togglePick() {
		String path = getPath(pager.getCurrentItem());
		if (!picked.remove(path)) {
			if (picked.size() >= totalPick) {
				Toast.makeText(this, String.format(getString(R.string.limit_pic_num), totalPick), Toast.LENGTH_SHORT).show();
				return;
			}
			picked.add(path);
		}
		showState();
	}

	/**
	 * Reads the pager's current index, so it can run only once the adapter and current item are
	 * set, as onCreate arranges.
	 */
	void showState() {
		stateView.setImageResource(picked.contains(getPath(pager.getCurrentItem())) ? R.drawable.btn_cb_checked : R.drawable.btn_cb_unchecked);
		countText.setText(String.format(getString(R.string.pick_pics_num), picked.size(), totalPick));
	}

	@Override
	public void finish() {
		if (confirmed) {
			setResult(RESULT_OK, new Intent().putExtra("extra_pick_data", picked));
		}
		super.finish();
	}
}
