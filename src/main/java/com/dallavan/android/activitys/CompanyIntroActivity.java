/*
 * Presents seven fixed full-screen images in a paged view, opening on a page chosen by the index
 * extra. The toolbar is titled first with the title extra, then with one of three fixed labels
 * that follow the current page. Each page built by the adapter starts an endlessly pulsing arrow
 * animator and keeps it in the arrow view's tag. destroyItem and onDestroy read that tag to cancel
 * it, so the tag is the only handle to the running animation.
 */
package com.dallavan.android.activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.Vertical.PagerAdapter;
import com.dallavan.android.activitys.views.Vertical.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_compnay_intro)
public class CompanyIntroActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.companyIntroPager)
    ViewPager pager;

    /**
     * Pages are resolved by position in the list from buildPages, so its order defines both the
     * onPageSelected ranges and the selectInitialPage targets.
     */
    HorizontalPagerAdapter pagerAdapter;

    @Extra("index")
    int index;
    
    @Extra("title")
    String title;
    
    @AfterViews
    void init() {
        setupToolbar();

        pagerAdapter = new HorizontalPagerAdapter(this);
        pagerAdapter.setPages(buildPages());
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);

        // Runs after the listener is attached, so a page change made here can update the title.
        selectInitialPage();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView titleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        // May be null when the title extra was not supplied.
        titleTv.setText(title);
    }

    private List<PageItem> buildPages(){
        List<PageItem> pages = new ArrayList<PageItem>();
        // Seven entries, positions 0 to 6; reordering or adding pages shifts the title ranges and
        // start pages.
        pages.add(new PageItem(R.mipmap.intro_story1));
        pages.add(new PageItem(R.mipmap.intro_story2));
        pages.add(new PageItem(R.mipmap.intro_story3));
        pages.add(new PageItem(R.mipmap.intro_story4));
        pages.add(new PageItem(R.mipmap.intro_story5));
        pages.add(new PageItem(R.mipmap.intro_story6));
        pages.add(new PageItem(R.mipmap.intro_story7));
        return pages;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        TextView titleTv = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
        // Positions 0-1, 2-4 and 5-6 each map to one fixed label, e.g. position 3 falls in the
        // second range.
        if (position < 2) {
            titleTv.setText("背景强大");
        } else if (position < 5) {
            titleTv.setText("资金安全");
        } else {
            titleTv.setText("真实透明");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void selectInitialPage() {
        // Each index jumps to the first page of a title range: 0 to page 0, 1 to page 2, and any
        // other value to page 5.
        switch (index) {
            case 0:
                pager.setCurrentItem(0, true);
                break;
            case 1:
                pager.setCurrentItem(2, true);
                break;
            default:
                pager.setCurrentItem(5, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only children still attached are visited; pages already removed had their animators
        // cancelled in destroyItem.
        if (pager != null) {
            for (int i = 0; i < pager.getChildCount(); i++) {
                cancelArrowAnimator(pager.getChildAt(i));
            }
        }
        super.onDestroy();
    }

    private void cancelArrowAnimator(View page) {
        View arrow = page.findViewById(R.id.companyIntroContainerArrowIv);
        // The tag check skips views without the arrow or without a stored animator.
        if (arrow != null && arrow.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) arrow.getTag()).cancel();
        }
    }

    public class PageItem {
        int imageResId;

        PageItem(int resId) {
            imageResId = resId;
        }
    }

    public class HorizontalPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        private Context context;
        private List<PageItem> pages = new ArrayList<PageItem>();

        public HorizontalPagerAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(this.context);
        }

        public void setPages(List<PageItem> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so an identity check is the match.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = inflater.inflate(R.layout.company_intro_page, container, false);

            PageItem item = pages.get(position);
            ImageView imageView = (ImageView) view.findViewById(R.id.companyIntroContainerIv);
            imageView.setImageResource(item.imageResId);
            // The arrow is hidden on the last page, e.g. position 6 of 7, since no page follows
            // it.
            view.findViewById(R.id.companyIntroContainerArrowIv).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

            // Fades alpha from 0.3 to 1.0 every 500 ms, repeating without end until cancelled
            // through the tag.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view.findViewById(R.id.companyIntroContainerArrowIv), "alpha", 0.3f, 1.0f);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.start();
            view.findViewById(R.id.companyIntroContainerArrowIv).setTag(animator);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Cancelled before removal so the infinite animator stops along with its page.
            cancelArrowAnimator((View) object);
            container.removeView((View) object);
        }
    }
}
