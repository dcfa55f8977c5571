/*
 * Shows a full-screen guide made of four video pages in a ViewPager, with four dot indicators and
 * a start button. onCreate reads the "type" extra and then calls initViews, initData and initView
 * in that order, because initView needs viewPager from the first and fragments from the second.
 * Pages 0 to 2 are GuildeFragment with index 1 to 3, and page 3 is Guilde4Fragment with index 4.
 * On the last page the dots hide and the start button fades in. Tapping the button either opens
 * MainActivity or just closes, depending on the type.
 */
package com.dallavan.android.ui.activity.videoview;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

import com.dallavan.android.R;
import com.dallavan.android.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoViewActivity extends AppCompatActivity {

	private ViewPager viewPager;
	private ImageView dot1;
	private ImageView dot2;
	private ImageView dot3;
	private ImageView dot4;
	private ImageView startButton;

	private List<Fragment> fragments;
	/**
	 * Cleared after the first fade-in, so returning to the last page shows the button without
	 * animating it again.
	 */
	private boolean showStartAnimation = true;   //是否要显示立即体验按钮动画

	/**
	 * Defaults to 1 when the launching Intent has no "type" extra, so the button then only
	 * finishes this activity.
	 */
	private int startType = 1;  // 0：点击按钮后进入主页；其他：直接关闭向导页

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.vp);
		dot1 = (ImageView) findViewById(R.id.iv1);
		dot2 = (ImageView) findViewById(R.id.iv2);
		dot3 = (ImageView) findViewById(R.id.iv3);
		dot4 = (ImageView) findViewById(R.id.iv4);
		startButton = (ImageView) findViewById(R.id.bt_start);
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// finish runs in both cases, and with startType 0 MainActivity is started first so
				// the user lands on it.
				if(startType == 0){
					startActivity(new Intent(VideoViewActivity.this,MainActivity.class));
				}
				finish();
			}
		});
	}

	private void initData() {
		// The order of additions sets the page order, and each fragment gets its own Bundle with
		// its index before it is added.
		fragments = new ArrayList<>();
		Fragment fragment = new GuildeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("index",1);
		fragment.setArguments(bundle);
		fragments.add(fragment);
		Fragment fragment2 = new GuildeFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putInt("index",2);
		fragment2.setArguments(bundle2);
		fragments.add(fragment2);
		Fragment fragment3 = new GuildeFragment();
		Bundle bundle3 = new Bundle();
		bundle3.putInt("index",3);
		fragment3.setArguments(bundle3);
		fragments.add(fragment3);

		Fragment guilde4Fragment = new Guilde4Fragment();
		Bundle bundle4 = new Bundle();
		bundle4.putInt("index",4);
		guilde4Fragment.setArguments(bundle4);
		fragments.add(guilde4Fragment);
	}

	private void initView() {
		// With four pages, a limit of 3 keeps every page's fragment alive from any position, so no
		// page's video view is torn down while swiping.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager()));
		viewPager.addOnPageChangeListener(new PageChangeListener());
	}
	@Override
	public void onBackPressed() {
		// Back always just closes the activity and never opens MainActivity, even when startType
		// is 0.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video);

		startType = getIntent().getIntExtra("type",1);

		initViews();
		initData();
		initView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	private class FragmentListAdapter extends FragmentPagerAdapter {

		public FragmentListAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public int getCount() {
			// The count follows the list size, so adding a fragment in initData adds a page,
			// though onPageSelected has only four dots.
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

	}
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Every selection first resets all dots to unselected and visible and hides the
			// button, so no state from the previous page remains.
			startButton.setVisibility(View.GONE);
			dot1.setImageResource(R.mipmap.ic_point);
			dot2.setImageResource(R.mipmap.ic_point);
			dot3.setImageResource(R.mipmap.ic_point);
			dot4.setImageResource(R.mipmap.ic_point);
			dot1.setVisibility(View.VISIBLE);
			dot2.setVisibility(View.VISIBLE);
			dot3.setVisibility(View.VISIBLE);
			dot4.setVisibility(View.VISIBLE);
			if (position == 0) {
				dot1.setImageResource(R.mipmap.ic_point_select);

			} else if (position == 1) {
				dot2.setImageResource(R.mipmap.ic_point_select);
			} else if (position == 2) {
				dot3.setImageResource(R.mipmap.ic_point_select);
			} else {
				dot4.setImageResource(R.mipmap.ic_point_select);
				dot1.setVisibility(View.GONE);
				dot2.setVisibility(View.GONE);
				dot3.setVisibility(View.GONE);
				dot4.setVisibility(View.GONE);
				startButton.setVisibility(View.VISIBLE);
				if(showStartAnimation){
					// The button's alpha is animated from 0 to 1 over 8000 ms.
					ObjectAnimator alpha = ObjectAnimator.ofFloat(startButton, "alpha", 0f, 1f);
					alpha.setDuration(8000).start();
					showStartAnimation = false;
				}
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

}
