/*
 * Shows a teacher's profile, loaded as a DoctorBean, as a header plus advice, course, group and
 * news lists under tabs in one RecyclerView. initViews reads the id from the intent and asks the
 * injected presenter to load the page. The presenter answers through the return*Data callbacks,
 * which build one adapter per list and fill the header, and then through afterInitTab, which
 * builds the tabs once from the hasGroups and hasNews flags. Selecting a tab swaps the adapter in
 * the shared RecyclerView and records in clickBean which list is on screen; later data callbacks
 * check that record before replacing the displayed adapter. Follow taps go through the presenter,
 * returnFollow flips the local follow state and count, and EventBus messages trigger reloads.
 */
package com.dallavan.android.health.activity.teacherpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.dallavan.android.R;
import com.dallavan.android.bean.ClickBean;
import com.dallavan.android.bean.healthy.AdviceDetailBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.DoctorBean;
import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.bean.healthy.NewsBean;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.health.activity.buyticket.BuyTicketActivity;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.specialdetail.GroupDetailActivity;
import com.dallavan.android.health.adapter.AdviceListAdapter;
import com.dallavan.android.health.adapter.CourseAdapter;
import com.dallavan.android.health.adapter.DoctorAdapter;
import com.dallavan.android.health.adapter.GroupAdapter;
import com.dallavan.android.health.adapter.NewsAdapter;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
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

/**
 * 讲师主页
 */

public class TeacherPageActivity extends BaseActivity implements TeacherPageContract.TeacherPageView {

    /**
     * Filled by injection in initInjector; any use before that call would hit null.
     */
    @Inject TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView> presenter;
    @BindView(R.id.teacherpage_tablayout) TabLayout mTabLayout;
    @BindView(R.id.teacherpage_recycler) RecyclerView mRecycler;
    @BindView(R.id.teacherpage_des) TextView mDes;
    @BindView(R.id.teacherpage_icon) CircleImageView mHeadIcon;
    @BindView(R.id.teacherpage_follow) ImageView mFollow;
    @BindView(R.id.teacherpage_name) TextView mName;
    @BindView(R.id.teacherpage_section) TextView mSection;
    @BindView(R.id.teacherpage_attention) TextView mAttentionNumber;
    @BindView(R.id.teacherpage_hos) TextView mHospital;
    @BindView(R.id.teacherpage_sex) ImageView mSex;
    @BindView(R.id.teacherpage_showmore) TextView mShowMore;
    @BindView(R.id.teacherpage_jobSchedule) TextView mJobschedule;
    @BindView(R.id.teacherpage_notice) TextView mNotice;
    @BindView(R.id.teacherpage_divider) View mDivider;
    @BindView(R.id.bbsj_share_iv) ImageView mShare;
    /**
     * Each adapter stays null until its data callback first runs, which is why every tab branch
     * checks for null before showing it. Each reload replaces the adapters.
     */
    private AdviceListAdapter adviceAdapter;
    private CourseAdapter courseAdapter;
    private GroupAdapter groupAdapter;
    private NewsAdapter newsAdapter;
    private DoctorAdapter doctorAdapter;

    /**
     * teacherId comes from the intent and drives loading; doctorId comes from the loaded profile
     * and is what follow requests send.
     */
    private String teacherId, doctorId;//讲师主页id 和 医生id
    private String pendingId;

    /**
     * Held as a string so returnFollow can parse it and add or subtract one after each follow
     * change.
     */
    private String attentionCount;

    /**
     * True whenever the matching callback received a non-null list, even an empty one. setupTabs
     * reads both flags to choose which tabs exist.
     */
    private boolean hasGroups;
    private boolean hasNews;
    private DoctorBean doctor;
    /**
     * The click position is a content code, not a tab index. 1 means the first list (advice when
     * tabType is 1, courses when it is 0), 2 the second (courses or groups), 3 groups and 4 news.
     * For example, with news but no groups the news tab sits at index 2 but records 4.
     */
    private ClickBean clickBean = new ClickBean();
    /**
     * shortTabNames labels the tabs when tabType is 0 and fullTabNames when it is 1. setupTabs
     * picks subsets of fullTabNames by index, so the order here fixes which list each label means.
     */
    private String[] shortTabNames = {"课程", "组织"};
    private String[] fullTabNames = {"医嘱", "课程", "组织", "相关资讯"};
    private List<CourseBean> courses = new ArrayList<>();
    private List<GroupBean> groups = new ArrayList<>();
    private List<AdviceDetailBean> advices = new ArrayList<>();
    private List<NewsBean> newsList = new ArrayList<>();
    private int followState = 0;//0未关注  1已关注
    /**
     * 0 selects the course/group tab set and 1 the advice/course/group/news set. Both setupTabs
     * and the data callbacks branch on it.
     */
    private int tabType = 0;
    /**
     * Guards afterInitTab so that tabs are built once per clear; clearTabs resets it.
     */
    private boolean tabsInitialized;
    private int from = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_page;
    }

    @Override
    public void initInjector() {
        // Injection has to come first because attachView is called on the injected presenter.
        getActivityComponent().injectTeacherPageActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        teacherId = getIntent().getStringExtra("id");//讲师id
        tabType = getIntent().getIntExtra("tag", 1);
        tabType = 1;
        from = getIntent().getIntExtra("from", 0);
        // Marks the first list as on screen, so the first advice or course callback installs its
        // adapter without a tab event.
        clickBean.setClickPosition(1);

        setupShare();
        initData();
        setupRecycler();
        setupShowMore();
    }

    private void clearTabs() {
        // Resetting the flag lets the next afterInitTab rebuild the tabs from the freshly loaded
        // group and news flags.
        mTabLayout.removeAllTabs();
        tabsInitialized = false;
    }

    private void setupShowMore() {
        mShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A description showing exactly three lines is expanded to at most 20 and the
                // button switches to its collapse label. Any other count collapses back to three
                // lines, but only if the limit is currently above three.
                if (mDes.getLineCount() == 3) {
                    mDes.setMaxLines(20);
                    mShowMore.setText("点击收起");
                } else {
                    if (mDes.getMaxLines()>3){
                        mDes.setMaxLines(3);
                        mShowMore.setText("点击展开");
                    }
                }

            }
        });
    }

    private void setupRecycler() {
        // The list never scrolls vertically by itself, so its rows are laid out without the
        // RecyclerView handling vertical swipes.
        mRecycler.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDivider(R.drawable.divideritem_drawable);
        mRecycler.addItemDecoration(decoration);

    }

    private void setupTabs() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // 修改 tablayout tabs之间的分割线
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(MoneyUtils.dp2px(this, 12.0F));

        // The tabs built depend on tabType and the two flags. With tabType 1 and both flags, all
        // four labels appear. With groups only, the first three appear. With news only, indices 0,
        // 1 and 3 appear. With neither, the first two appear. With tabType 0, groups add a second
        // tab after courses.
        if (tabType == 0) {
            if (hasGroups) {
                for (int i = 0; i < shortTabNames.length; i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(shortTabNames[i]));
                }
            } else {
                mTabLayout.addTab(mTabLayout.newTab().setText(shortTabNames[0]));
            }
        } else if (tabType == 1) {
            if (hasGroups && hasNews) {
                for (int i = 0; i < fullTabNames.length; i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(fullTabNames[i]));
                }
            } else if (hasGroups && !hasNews) {
                for (int i = 0; i < fullTabNames.length - 1; i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(fullTabNames[i]));
                }
            } else if (!hasGroups && hasNews) {
                mTabLayout.addTab(mTabLayout.newTab().setText(fullTabNames[0]));
                mTabLayout.addTab(mTabLayout.newTab().setText(fullTabNames[1]));
                mTabLayout.addTab(mTabLayout.newTab().setText(fullTabNames[3]));
            } else if (!hasGroups && !hasNews) {
                for (int i = 0; i < fullTabNames.length - 2; i++) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(fullTabNames[i]));
                }
            }
        }

        // The listener is added after the tabs, so the automatic selection of the first tab is not
        // reported here; the first list reaches the screen through the data callbacks and click
        // position 1 instead. Reselecting a tab does nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Cases go by tab index, so each branch works out from tabType and the flags which
                // list sits at that index. When the adapter is still null, the RecyclerView keeps
                // showing the previous list.
                switch (tab.getPosition()) {
                    case 0:
                        if (tabType == 0) {
                            if (courseAdapter != null) {
                                clickBean.setClickPosition(1);
                                mRecycler.setAdapter(courseAdapter);
                                courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        openDetailCourseActivity(courses.get(position).getID(), courses.get(position).getTitle());
                                    }
                                });
                            }
                        } else {
                            if (adviceAdapter != null) {
                                clickBean.setClickPosition(1);
                                mRecycler.setAdapter(adviceAdapter);
                                adviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // When no user is logged in, tapping an advice goes to
                                        // openFreePasswordAcitvity instead of the advice.
                                        if (presenter.isLoggedOut()) {
                                            openFreePasswordAcitvity();
                                        } else {
                                            onAdviceClicked(position);
                                        }
                                    }
                                });
                            }
                        }
                        break;
                    case 1:
                        if (tabType == 0) {
                            if (groupAdapter != null) {
                                clickBean.setClickPosition(2);
                                mRecycler.setAdapter(groupAdapter);
                                groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        openGroupDetailActivity((groups.get(position)).getID(), groups.get(position).getName());
                                    }
                                });
                            }

                        } else {
                            if (courseAdapter != null) {
                                clickBean.setClickPosition(2);
                                mRecycler.setAdapter(courseAdapter);
                                courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        openDetailCourseActivity(courses.get(position).getID(), courses.get(position).getTitle());
                                    }
                                });
                            }
                        }
                        break;
                    case 2:
                        // Index 2 exists only in the four-label set, because tabType 0 has at most
                        // two tabs. It holds groups when groups exist; otherwise news moved up
                        // into this slot.
                        if (TeacherPageActivity.this.hasGroups) {//如果有组织 因为咨询是第四个tab 所以需要这样判断
                            if (groupAdapter != null) {
                                clickBean.setClickPosition(3);
                                mRecycler.setAdapter(groupAdapter);
                                groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        openGroupDetailActivity((groups.get(position)).getID(), groups.get(position).getName());
                                    }
                                });
                            }
                        } else {//如果没有组织
                            if (hasNews) {
                                if (newsAdapter != null) {
                                    clickBean.setClickPosition(4);
                                    mRecycler.setAdapter(newsAdapter);
                                    newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            openNewsPage(newsList.get(position).getTitle(), newsList.get(position).getUrl());
                                        }
                                    });
                                }
                            }
                        }
                        break;
                    // Index 3 exists only when both groups and news are present, so it is always
                    // news.
                    case 3:
                        if (newsAdapter != null) {
                            clickBean.setClickPosition(4);
                            mRecycler.setAdapter(newsAdapter);
                            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    openNewsPage(newsList.get(position).getTitle(), newsList.get(position).getUrl());
                                }
                            });
                        }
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
    }

    private void setupShare() {
        mShare.setVisibility(View.VISIBLE);
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the profile arrives, doctor is null and the share tap is ignored.
                if (doctor != null) {
                    // The shared link is the teacher page URL with the doctor's ID appended, and
                    // the photo file name serves as the share image.
                    shareDoctor("【医嘱FM】" + doctor.getName(), doctor.getGoodAt(), doctor.getImageFileName(), AppConfig.TTK_TEACHER_PAGE_URL + doctor.getID());
                }
            }
        });
    }

    private void openWebPage(String data) {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        // Opens the advice by appending its id as a query parameter to the main URL.
        intent.putExtra("url", ApiUrls.MAIN_URL + "?id=" + data);
        startActivity(intent);
    }

    private void openBuyTicketActivity(int position, int type) {
        Intent intent = new Intent(this, BuyTicketActivity.class);
        // Reads from advices, which is the same list the advice adapter was built on, so the
        // position matches the tapped row.
        intent.putExtra("id", advices.get(position).getID());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void onAdviceClicked(int position) {
        // Purchased advice opens directly in the web view; advice not yet bought goes to the
        // ticket purchase screen with type 3.
        if ((adviceAdapter.getItem(position)).isIsBuy()) {
            openWebPage(adviceAdapter.getItem(position).getID());
        } else {
            openBuyTicketActivity(position, 3);
        }
    }

    private void openNewsPage(String title, String url) {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * 分享的主方法
     *
     * @param title 标题
     * @param text  文本(内容)
     */
    private void shareDoctor(String title, String text, String url, String targetUrl) {
        PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean();
        // One URL is used for both image fields, and the title is reused as both the plain share
        // text and the WeChat title.
        shareBean.setShareWXURL(targetUrl);// 跳转URL
        shareBean.setShareText(title);
        shareBean.setShareWXContent(text);//讲师的精通..文字
        shareBean.setShareImgURL(url);
        shareBean.setShareWXImgURL(url);//头像url
        shareBean.setShareWXTitle(title);

        ShareFriendDialog dialog = new ShareFriendDialog();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareData", shareBean);
        dialog.setArguments(bundle);

        // start shows the loading indicator, and each of the three ending callbacks hides it again
        // after a toast.
        dialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
            @Override
            public void onShareError() {
                onToast("分享失败");
                hideLoading();
            }

            @Override
            public void onShareSuccess() {
                onToast("分享成功");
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
                showLoading();
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialog, "shareFriendDialog");
        // Committing with state loss allowed means the dialog is still added if the activity's
        // state has already been saved, instead of the commit throwing.
        transaction.commitAllowingStateLoss();
    }

    private void initData() {
        // With no id in the intent nothing is requested, and the page stays with its layout
        // defaults.
        if (!TextUtils.isEmpty(teacherId))
            presenter.loadTeacherPage(teacherId);
    }

    @Override
    public void afterInitTab() {
        // setupTabs reads hasGroups and hasNews, so the group and news callbacks need to have run
        // before this signal. A reload keeps the tabs already built.
        if (!tabsInitialized) {
            setupTabs();
        }
        tabsInitialized=true;
    }

    /**
     * 关注讲师
     */
    @OnClick(R.id.teacherpage_follow)
    public void follow() {
        // The second argument is the opposite of the current state: "0" when already following and
        // "1" when not. Until the profile loads, doctorId is null.
        if (followState == 1) {//表示已关注
            presenter.followDoctor("1", "0", doctorId);
        } else if (followState == 0) {
            presenter.followDoctor("1", "1", doctorId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that it can complete shares that went out through
        // other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and unregistering here matches the attach in initInjector and the registration
        // in initViews, so neither the presenter nor EventBus calls back into a destroyed
        // activity.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Delivered on the main thread because handlers touch views. Types 360 and 7 reload the
        // data and keep the existing tabs; 888 and 674 also clear the tabs so they are rebuilt.
        // Any other type is ignored.
        if (messageEvent.getType() == 360) {
            initData();
        } else if (messageEvent.getType() == 7) {
            initData();
        } else if (messageEvent.getType() == 888 || messageEvent.getType() == 674) {
            clearTabs();
            initData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause here pair with page start and resume in onResume, so each visible
        // period is counted once.
        com.umeng.analytics.MobclickAgent.onPageEnd("讲师页");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator still showing, such as the one the share dialog's start
        // callback turns on.
        hideLoading();
        com.umeng.analytics.MobclickAgent.onPageStart("讲师页");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    public void openDetailCourseActivity(String id, String title) {
        Log.i("lll", "openDetailCourseActivity: eventID " + id);
        Intent intent = new Intent(this, CourseDetailActivity.class);
        // An empty id opens nothing. A missing title falls back to the generic course label.
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("eventID", id);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "课程" : title);
            startActivity(intent);
        }
    }

    public void openGroupDetailActivity(String id, String title) {
        Intent intent = new Intent(this, GroupDetailActivity.class);
        intent.putExtra("eventID", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void returnAdviceData(final List<AdviceDetailBean> data) {
        if (data != null) {
            Log.i("lll", "returnAdviceData: " + data.size());
            advices = data;
            adviceAdapter = new AdviceListAdapter(R.layout.item_advice, data);
            adviceAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_course, null, false));
            // The adapter goes on screen only if the advice list is the one currently selected;
            // otherwise it waits until its tab is chosen.
            if (tabType == 1 && clickBean.getClickPosition() == 1) {
                mRecycler.setAdapter(adviceAdapter);
                adviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (presenter.isLoggedOut()) {
                            openFreePasswordAcitvity();
                        } else {
                            onAdviceClicked(position);
                        }
                    }
                });
            }
        } else {
            // A null list still gets an adapter with the empty view, so selecting the advice tab
            // shows the empty placeholder. No row click handler is attached in this branch.
            adviceAdapter = new AdviceListAdapter(R.layout.item_advice, data);
            adviceAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_course, null, false));
            if (tabType == 1 && clickBean.getClickPosition() == 1) {
                mRecycler.setAdapter(adviceAdapter);
            }
        }
    }

    @Override
    public void returnCourseData(final List<CourseBean> data) {
        if (data != null) {
            courses = data;
            courseAdapter = new CourseAdapter(R.layout.item_course, data);
            courseAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_course, null, false));
            // Courses are on screen when they are the first list (tabType 0, position 1) or the
            // second (tabType 1, position 2).
            if ((tabType == 0 && clickBean.getClickPosition() == 1)
                    || (tabType == 1 && clickBean.getClickPosition() == 2)) {
                mRecycler.setAdapter(courseAdapter);
                courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the captured data, which is the list just stored in courses.
                        openDetailCourseActivity(data.get(position).getID(), data.get(position).getTitle());
                    }
                });
            }
        } else {
            courseAdapter = new CourseAdapter(R.layout.item_course, data);
            courseAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_course, null, false));
        }
    }

    @Override
    public void returnFollow(String data) {
        // An empty response leaves state unchanged. Otherwise the state, icon and count all flip.
        // For example, following with count "12" gives state 0, the unfollowed icon and "11 人关注".
        if (!TextUtils.isEmpty(data)) {
            if (followState == 1) {
                followState = 0;
                mFollow.setImageResource(R.mipmap.contactcomplete);
                attentionCount = String.valueOf(Integer.parseInt(attentionCount) - 1);
                mAttentionNumber.setText(TextUtils.isEmpty(attentionCount) ? "" : (attentionCount + " 人关注"));
            } else {
                followState = 1;
                mFollow.setImageResource(R.mipmap.contactedcomplete);
                attentionCount = String.valueOf(Integer.parseInt(attentionCount) + 1);
                mAttentionNumber.setText(TextUtils.isEmpty(attentionCount) ? "" : (attentionCount + " 人关注"));
            }
        }
    }

    @Override
    public void returnGroupData(final List<GroupBean> data) {
        if (data != null) {
            // Any non-null list, even an empty one, counts as having groups, so the groups tab
            // appears. The empty view is set only in the null branch.
            hasGroups = true;
            groups = data;
            groupAdapter = new GroupAdapter(R.layout.item_group_detail, data);
        } else {
            hasGroups = false;
            groupAdapter = new GroupAdapter(R.layout.item_group_detail, data);
            groupAdapter.setEmptyView(LayoutInflater.from(TeacherPageActivity.this).inflate(R.layout.empty_course, null, false));
        }
    }

    @Override
    public void returnMessageData(final List<NewsBean> data) {
        if (data != null) {
            // The row click handler is attached here as well as on tab selection, so news rows
            // respond however the adapter reached the screen.
            hasNews = true;
            newsList = data;
            newsAdapter = new NewsAdapter(R.layout.item_news, data);
            newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openNewsPage(data.get(position).getTitle(), data.get(position).getUrl());
                }
            });
        } else {
            hasNews = false;
            newsAdapter = new NewsAdapter(R.layout.item_news, data);
            newsAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_course, null, false));
        }
    }

    @Override
    public void returnTeacherData(DoctorBean data) {
        if (data != null) {
            this.doctor = data;
            doctorId = data.getID();
            // An empty file name is turned into null because Picasso rejects an empty path; with
            // null it shows the default icon instead.
            Picasso.with(this).load(!TextUtils.isEmpty(data.getImageFileName())?data.getImageFileName():null)
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .into(mHeadIcon);
            // The job title wins. Without one, the section is shown after the title label; if the
            // section is empty too, the two labels are shown alone.
            mSection.setText(TextUtils.isEmpty(data.getJobTitle()) ? ("职称：" + (TextUtils.isEmpty(data.getSection()) ? "科室:" : data.getSection())) : data.getJobTitle());
            mDes.setText(TextUtils.isEmpty(data.getGoodAt()) ? "擅长：" : data.getGoodAt());
            Log.i("lll", "returnTeacherData: "+mDes.getLineCount());
            // Posting defers the check until the view has had a chance to lay out the new text,
            // since the line count logged just above can still reflect the old layout. Three or
            // more lines reveal the show-more button.
            mDes.post(new Runnable() {
                @Override
                public void run() {
                    if (mDes.getLineCount()>=3){
                        mShowMore.setVisibility(View.VISIBLE);
                    }else{
                        mShowMore.setVisibility(View.GONE);
                    }
                }
            });
            //门诊时间
            if(!TextUtils.isEmpty(data.getJobSchedule())){
                mJobschedule.setVisibility(View.VISIBLE);
                mJobschedule.setText("【门诊时间】 "+data.getJobSchedule());
            }else{
                mJobschedule.setVisibility(View.GONE);
            }

            //公告信息
            if(!TextUtils.isEmpty(data.getNotice())){
                mNotice.setVisibility(View.VISIBLE);
                mNotice.setText("【公告信息】 "+data.getNotice());
            }else{
                mNotice.setVisibility(View.GONE);
            }

            //分割线
            if(TextUtils.isEmpty(data.getNotice())&&TextUtils.isEmpty(data.getJobSchedule())){
                mDivider.setVisibility(View.GONE);
            }else{
                mDivider.setVisibility(View.VISIBLE);
            }


            mName.setText(TextUtils.isEmpty(data.getName()) ? "医师姓名：" : data.getName());
            mHospital.setText(TextUtils.isEmpty(data.getHospitalName()) ? "" : data.getHospitalName());
            if (data.isIsAttention()) {
                followState = 1;
                mFollow.setImageResource(R.mipmap.contactedcomplete);
            } else {
                followState = 0;
                mFollow.setImageResource(R.mipmap.contactcomplete);
            }
            // An empty count is stored as "0", which returnFollow then adjusts by one.
            attentionCount = !TextUtils.isEmpty((data.getAttentionCounts())) ? data.getAttentionCounts() : "0";
            mAttentionNumber.setText(TextUtils.isEmpty((data.getAttentionCounts())) ? "0 人关注" : (data.getAttentionCounts() + " 人关注"));
            // Only the exact value "2" selects the female icon; any other value, including null,
            // shows male.
            if (TextUtils.equals(data.getSex(), "2")) {
                mSex.setImageResource(R.mipmap.female);
            } else {
                mSex.setImageResource(R.mipmap.male);
            }
        }
    }
}
