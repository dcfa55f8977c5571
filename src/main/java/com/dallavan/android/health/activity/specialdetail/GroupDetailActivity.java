/*
 * Shows an organization's detail page: cover image, logo, name, an expandable description, and
 * three tabs whose lists share one RecyclerView. initViews reads the title and eventID extras,
 * asks the presenter to load the group by eventID, and then sets up the tabs, listeners, list and
 * share button. The callbacks returnGroupInfo, returnCourseInfo, returnTeacherInfo and
 * returnNewsInfo store the data and build one adapter per list. Each puts its adapter in the
 * RecyclerView only while its tab is selected; selecting a tab later swaps in the adapter already
 * built. EventBus codes 359 and 7 reload the group, and the share button builds its dialog from
 * the last group info received.
 */
package com.dallavan.android.health.activity.specialdetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.GroupInfoBean;
import com.dallavan.android.bean.healthy.NewsBean;
import com.dallavan.android.bean.healthy.TeacherBean;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.health.adapter.DoctorShortAdapter;
import com.dallavan.android.health.adapter.LiveCourseAdapter;
import com.dallavan.android.health.adapter.NewsAdapter;
import com.dallavan.android.health.adapter.ViewPagerFragmentAdapter;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.ui.base.BaseFragment;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.DividerItemDecoration;
import com.dallavan.android.widget.dialog.ShareFriendDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDetailActivity extends BaseActivity implements GroupDetailContract.GroupDetailView {

    @Inject
    GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView> presenter;
    @BindView(R.id.special_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.groupdetail_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.special_cover)
    ImageView mCover;
    @BindView(R.id.special_smalll_img)
    CircleImageView mLogo;
    @BindView(R.id.special_title)
    TextView mTitle;
    @BindView(R.id.special_des)
    TextView mDes;
    @BindView(R.id.group_detail_showOpen)
    TextView mShowMore;
    @BindView(R.id.bbsj_share_iv)
    ImageView mShare;
    /**
     * The tab order fixes the positions used everywhere: 0 for courses, 1 for doctors and 2 for
     * news. These positions match the switch in setupListeners and the position checks in the
     * return callbacks.
     */
    private String[] tabTitles = {"直播课程", "医生名录", "相关资讯"};
    private int currentTab;
    private List<BaseFragment> fragments = new ArrayList<>();
    private String groupTitle;
    private ViewPagerFragmentAdapter pagerAdapter;
    /**
     * These hold the lists from the latest callbacks. The adapters' click handlers index the list
     * captured when each adapter was built, not these fields.
     */
    private List<CourseBean> courses = new ArrayList<>();
    private List<TeacherBean> teachers = new ArrayList<>();
    private List<NewsBean> news = new ArrayList<>();
    /**
     * Each adapter stays null until its callback runs. Selecting its tab before then passes null
     * to setAdapter, which leaves the list empty.
     */
    private LiveCourseAdapter courseAdapter;
    private DoctorShortAdapter teacherAdapter;
    private NewsAdapter newsAdapter;
    /**
     * This is set only when the title extra is non-empty; otherwise it stays null and is passed to
     * loadGroupDetail as it is.
     */
    private String eventId;
    /**
     * Holds the last group info received. The share button does nothing while this is null.
     */
    private GroupInfoBean groupInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special;
    }

    @Override
    public void initInjector() {
        getActivityComponent().injectGroupDetailActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // Guarded so that a repeated initViews does not register the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // eventID is read only inside this check, so an intent that has an eventID but no title
        // leaves eventId null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            groupTitle = getIntent().getStringExtra("title");
            eventId = getIntent().getStringExtra("eventID");
        }
        loadGroupInfo(eventId);
        // setupTabs runs before setupListeners, so selecting the first tab there fires no
        // listener. The course adapter reaches the list only through returnCourseInfo.
        setupTabs();
        setupListeners();
        setupRecycler();
        setupShare();
    }


    private void loadGroupInfo(String eventId) {
        // The only place group data is requested; both initViews and the EventBus reload in
        // onMessageEvent go through here.
        presenter.loadGroupDetail(eventId);
    }

    private void setupListeners() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Swaps in the adapter built by the matching return callback, using the positions
                // from tabTitles. Unselecting or reselecting a tab does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        mRecycler.setAdapter(courseAdapter);
                        break;
                    case 1:
                        mRecycler.setAdapter(teacherAdapter);
                        break;
                    case 2:
                        mRecycler.setAdapter(newsAdapter);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap acts only when the line count is exactly 3, which expands the text to at
                // most 20 lines, or above 3, which collapses it back to 3. With fewer than 3 lines
                // a tap changes nothing.
                if (mDes.getLineCount() == 3) {
                    mShowMore.setText("点击隐藏");
                    mDes.setMaxLines(20);
                } else if (mDes.getLineCount() > 3) {
                    mShowMore.setText("点击展开");
                    mDes.setMaxLines(3);
                }
            }
        });
    }

    private void setupRecycler() {
        // canScrollVertically returns false, so this layout manager never scrolls the RecyclerView
        // vertically.
        mRecycler.setLayoutManager(new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The divider is added once here. It stays across adapter swaps because item decorations
        // belong to the RecyclerView, not to the adapter.
        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDivider(R.drawable.divideritem_drawable);
        mRecycler.addItemDecoration(divider);
    }

    private void setupTabs() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Child 0 of the TabLayout is its strip of tab views. Casting it to LinearLayout lets the
        // code draw vertical dividers between tabs, inset by 12 dp converted with dp2px.
        LinearLayout layout = (LinearLayout) mTabLayout.getChildAt(0);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        layout.setDividerDrawable(getResources().getDrawable(R.drawable.layout_divider_vertical));
        layout.setDividerPadding(MoneyUtils.dp2px(this, 12.0F));
        // Tabs are added in array order, so the tab at position i shows tabTitles[i].
        for (int i = 0; i < tabTitles.length; i++)
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles[i]));
        // This runs before any tab listener exists, so it does not switch adapters.
        mTabLayout.getTabAt(0).select();
    }

    private void setupShare() {
        mShare.setVisibility(View.VISIBLE);
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before returnGroupInfo has stored a result are ignored. The shared link is
                // the org page URL with eventId appended.
                if (groupInfo != null) {
                    shareGroup("【医嘱FM】" + groupInfo.getName(), groupInfo.getDes(),
                            groupInfo.getImgFileName(), AppConfig.TTK_ORG_PAGE_URL + eventId);
                }
            }
        });
    }

    /**
     * CourseDetailActivity starts only when eventID is non-empty; otherwise the tap is dropped. An
     * empty title falls back to a default.
     */
    private void openCourseDetail(String title, String eventID) {
        Intent intent = new Intent(this, CourseDetailActivity.class);
        if (!TextUtils.isEmpty(eventID)) {
            intent.putExtra("eventID", eventID);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "课程" : title);
            startActivity(intent);
        }
    }

    /**
     * Title and url are passed on unchecked; news items open through this method.
     */
    private void openWebPage(String title, String url) {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * name fills both the share text and the WX title, and img fills both image fields. The bean
     * goes to the dialog as the serializable "shareData" argument.
     */
    private void shareGroup(String name, String des, String img, String url) {
        PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean();
        shareBean.setShareWXURL(url);
        shareBean.setShareText(name);
        shareBean.setShareWXContent(des);
        shareBean.setShareImgURL(img);
        shareBean.setShareWXImgURL(img);
        shareBean.setShareWXTitle(name);
        final ShareFriendDialog dialog = new ShareFriendDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareData", shareBean);
        dialog.setArguments(bundle);
        dialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
            @Override
            public void onShareSuccess() {
                // Each outcome other than start shows a toast and hides the loading indicator that
                // start showed.
                onToast("分享成功");
                hideLoading();
            }

            @Override
            public void onShareError() {
                onToast("分享失败");
                hideLoading();
            }

            @Override
            public void cancel() {
                onToast("取消分享");
                hideLoading();
            }

            @Override
            public void start() {
                onToast("请稍等");
                // onResume also calls hideLoading, so an indicator shown here is cleared whenever
                // the activity resumes.
                showLoading();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(dialog, "shareFriendDialog");
        // commitAllowingStateLoss does not throw if the tap lands after the activity state is
        // saved. In that case the added dialog may be lost when the state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Same rule as openCourseDetail: an empty id drops the tap, and an empty title becomes a
     * default.
     */
    private void openTeacherPage(String title, String id) {
        Intent intent = new Intent(this, TeacherPageActivity.class);
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("id", id);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "医师主页" : title);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to UMShareAPI as well as to the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter attached in initInjector and the EventBus registration made in
        // initViews.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Codes 359 and 7 both reload the group, but only when eventId is non-empty. Any other
        // code is ignored.
        if (event.getCode() == 359) {
            if (!TextUtils.isEmpty(eventId))
                loadGroupInfo(eventId);
        } else if (event.getCode() == 7) {
            if (!TextUtils.isEmpty(eventId))
                loadGroupInfo(eventId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("组织详情");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideLoading();
        MobclickAgent.onPageStart("组织详情");
        MobclickAgent.onResume(this);
    }

    @Override
    public void returnCourseInfo(final List<CourseBean> courseList) {
        // A non-null list replaces courses and gets an adapter whose clicks open course detail
        // with the item's title and ID. A null list builds an empty-layout adapter that is not
        // attached here.
        if (courseList != null) {
            courses = courseList;
            courseAdapter = new LiveCourseAdapter(R.layout.item_course, courseList);
            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes courseList, the same list this adapter displays.
                    openCourseDetail(courseList.get(position).getTitle(), courseList.get(position).getID());
                }
            });
            // Course results go on screen at once only while the courses tab is selected, or before
            // any tab exists. The teacher and news adapters are shown when their tab is selected.
            if (mTabLayout.getSelectedTabPosition() <= 0)
                mRecycler.setAdapter(courseAdapter);
        } else
            courseAdapter = new LiveCourseAdapter(R.layout.empty_course);
    }

    @Override
    public void returnGroupInfo(GroupInfoBean groupInfoBean) {
        // A null result changes nothing, so any earlier groupInfo stays in use for sharing.
        if (groupInfoBean != null) {
            groupInfo = groupInfoBean;
            // An empty name or an empty description is replaced by fixed placeholder text.
            mTitle.setText(!TextUtils.isEmpty(groupInfoBean.getName()) ? groupInfoBean.getName() : "组织");
            mDes.setText(!TextUtils.isEmpty(groupInfoBean.getDes()) ? groupInfoBean.getDes() : "组织描述");
            // getLineCount depends on the layout of the text just set, so the check is posted
            // instead of run at once. Three or more lines show the toggle; fewer lines hide it.
            mDes.post(new Runnable() {
                @Override
                public void run() {
                    if (mDes.getLineCount() >= 3)
                        mShowMore.setVisibility(View.VISIBLE);
                    else
                        mShowMore.setVisibility(View.GONE);
                }
            });
            // An empty file name becomes a null path, which makes Picasso show the placeholder
            // instead of loading anything. The logo below follows the same rule with its own
            // placeholder.
            Picasso.with(this).load(TextUtils.isEmpty(groupInfoBean.getImgFileName()) ? null : groupInfoBean.getImgFileName()).placeholder(R.mipmap.default_loading).into(mCover);
            Picasso.with(this).load(TextUtils.isEmpty(groupInfoBean.getLogoImgFileName()) ? null : groupInfoBean.getLogoImgFileName()).placeholder(R.mipmap.hospitallogo).into(mLogo);
        }
    }

    @Override
    public void returnNewsInfo(final List<NewsBean> newsList) {
        // A non-null list replaces news and gets an adapter whose clicks open the item's url in
        // the web view.
        if (newsList != null) {
            news = newsList;
            newsAdapter = new NewsAdapter(R.layout.item_news, newsList);
            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openWebPage(newsList.get(position).getTitle(), newsList.get(position).getUrl());
                }
            });
        } else
            newsAdapter = new NewsAdapter(R.layout.empty_course);
        // The check runs after either branch. Unlike the course callback, the empty-layout adapter
        // from a null list is also shown when the news tab is selected.
        if (mTabLayout.getSelectedTabPosition() == 2)
            mRecycler.setAdapter(newsAdapter);
    }

    @Override
    public void returnTeacherInfo(final List<TeacherBean> teacherList) {
        // This has the same shape as returnNewsInfo but for doctors at tab position 1. Clicks open
        // the teacher page with the item's name and ID.
        if (teacherList != null) {
            teachers = teacherList;
            teacherAdapter = new DoctorShortAdapter(R.layout.item_doctorshort, teacherList);
            teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openTeacherPage(teacherList.get(position).getName(), teacherList.get(position).getID());
                }
            });
        } else
            teacherAdapter = new DoctorShortAdapter(R.layout.empty_course);
        if (mTabLayout.getSelectedTabPosition() == 1)
            mRecycler.setAdapter(teacherAdapter);
    }
}
