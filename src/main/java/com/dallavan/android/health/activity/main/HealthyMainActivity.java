/*
 * Runs the health home screen: it injects a presenter, asks it to load home data, and fills a
 * banner plus five recycler sections as the presenter calls back through showBanner and the return
 * methods. Each callback stores its list in a field and swaps in a new adapter. Only on the first
 * call does it attach a click listener, which reads that field by position to open a detail
 * screen. Four of the five callbacks hide their section header when the list is null. Taps on the
 * personal entries go to FreePasswordActivity while presenter.isDataEmpty() is true. An EventBus
 * event carrying the same action string then opens the intended page, and another event code
 * reloads all data.
 */
package com.dallavan.android.health.activity.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.bean.healthy.AdvertisementBean;
import com.dallavan.android.bean.healthy.AdviceBean;
import com.dallavan.android.bean.healthy.CommenDoctorBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.LikeBean;
import com.dallavan.android.bean.healthy.SpeciaCommendlBean;
import com.dallavan.android.health.activity.attention.MyAttentionActivity;
import com.dallavan.android.health.activity.commend.CommendActivity;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.specialdetail.GroupDetailActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.health.adapter.CommendAdviceAdapter;
import com.dallavan.android.health.adapter.CommendDoctorAdapter;
import com.dallavan.android.health.adapter.LiveCourseAdapter;
import com.dallavan.android.health.adapter.SpecialFragmentAdapter;
import com.dallavan.android.ui.activity.idea.IdeaActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientWenZhenActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.banner.Banner;
import com.dallavan.android.widget.banner.Transformer;
import com.dallavan.android.widget.banner.listener.OnBannerListener;
import com.dallavan.android.widget.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康app首页
 */

public class HealthyMainActivity extends BaseActivity implements HealthyMainMvpView, View.OnClickListener {
    /**
     * Each adapter is replaced by a new instance every time its return method is called with a
     * non-null list.
     */
    private CommendDoctorAdapter doctorAdapter; //讲师适配器
    private SpecialFragmentAdapter specialAdapter; //专题适配器
    private LiveCourseAdapter liveCourseAdapter; //最新课程适配器
    private LikeAdapter likeAdapter; //猜你喜欢
    private CommendAdviceAdapter adviceAdapter; //资讯适配器
    private int pageIndex;
    /**
     * Set in initInjector, so any code that touches presenter must run after that method.
     */
    @Inject
    HealthyMainMvpPresenter<HealthyMainMvpView> presenter;
    @BindView(R.id.home_banner) //轮播图
    Banner mBanner;
    @BindView(R.id.home_category) //类目
    TextView mCategory;
    @BindView(R.id.toolbar)
    Toolbar mTool;
    @BindView(R.id.home_newest_recycler) //最新课程
    RecyclerView mNewestRecycler;
    @BindView(R.id.home_like_recycler) //猜你喜欢
    RecyclerView mLikeRecycler;
    @BindView(R.id.home_teacher_recycler) //推荐讲师
    RecyclerView mDoctorRecycler;
    @BindView(R.id.home_special_recycler) //专题推荐
    RecyclerView mSpecialRecycler;
    @BindView(R.id.home_advice_recycler) //资讯
    RecyclerView mAdviceRecycler;
    /**
     * The five section layouts serve as clickable "more" headers; onClick routes each one to
     * CommendActivity.
     */
    @BindView(R.id.home_teachers_section)
    LinearLayout mFirstSection;
    @BindView(R.id.home_newest_section)
    LinearLayout mSecondSection;
    @BindView(R.id.home_special_section)
    LinearLayout mThirdSection;
    @BindView(R.id.home_like_section)
    LinearLayout mForthSection;
    @BindView(R.id.home_advice_section)
    LinearLayout mAdviceSection;
    @BindView(R.id.my_course) //我的课程
    TextView mCourse;
    @BindView(R.id.my_advice) //我的医助
    TextView mAdvice;
    @BindView(R.id.my_follow_teacher) //我关注的讲师
    TextView mFollow;
    @BindView(R.id.helpandfeed) //帮助与反馈
    TextView mHelp;

    /**
     * Each list field is replaced, not filled, by its return call. Click handlers index into these
     * fields, so a tapped position matches the adapter built from the same list.
     */
    private List<CommenDoctorBean> doctorList = new ArrayList<>();
    private List<CourseBean> courseList = new ArrayList<>();
    private List<SpeciaCommendlBean> specialList = new ArrayList<>();
    private List<LikeBean> likeList = new ArrayList<>();
    private List<AdviceBean> adviceList = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * Kept by showBanner so handleBannerClick and the open methods can look up the tapped entry's
     * URL.
     */
    private List<AdvertisementBean> bannerList = new ArrayList<>(); //轮播图list

    @Override
    public int getLayoutId() {
        return R.layout.activity_healthy_main;
    }

    @Override
    public void initInjector() {
        // Injection comes before attachView; reversing the two would dereference a null presenter.
        getActivityComponent().injectHealthyMainActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // The guard avoids a second registration, which EventBus rejects with an exception, for
        // example if initViews runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPlaceholder();
        bindClickListeners();
        // Runs last, after the views are wired, because presenter callbacks write into the bound
        // views and rely on their listeners.
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void bindClickListeners() {
        mCategory.setOnClickListener(this);
        mFirstSection.setOnClickListener(this);
        mSecondSection.setOnClickListener(this);
        mThirdSection.setOnClickListener(this);
        mForthSection.setOnClickListener(this);
        mAdviceSection.setOnClickListener(this);
        mCourse.setOnClickListener(this);
        mAdvice.setOnClickListener(this);
        mFollow.setOnClickListener(this);
        mHelp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_category: //类目
                openCategoryActivity();
                break;
            // The three personal entries share one pattern. When presenter.isDataEmpty() is true,
            // they open FreePasswordActivity with an action string (mycourse, myyizhu, mydoctor)
            // that onMessageEvent maps back to the same page. Otherwise they open that page
            // directly.
            case R.id.my_course: //我的课程
                if (presenter.isDataEmpty()) {
                    Intent bindIntent = new Intent(this, FreePasswordActivity.class);
                    bindIntent.putExtra("action", "mycourse");
                    startActivity(bindIntent);
                } else {
                    openMyAttentionPage(0);
                }
                break;
            case R.id.my_advice: //我的医助
                if (presenter.isDataEmpty()) {
                    Intent bindIntent = new Intent(this, FreePasswordActivity.class);
                    bindIntent.putExtra("action", "myyizhu");
                    startActivity(bindIntent);
                } else {
                    openMyAttentionPage(1);
                }
                break;
            case R.id.my_follow_teacher: //我关注的讲师
                if (presenter.isDataEmpty()) {
                    Intent bindIntent = new Intent(this, FreePasswordActivity.class);
                    bindIntent.putExtra("action", "mydoctor");
                    startActivity(bindIntent);
                } else {
                    // Followed lecturers reuse the lecturer list page with type 1 instead of a
                    // separate screen.
                    openCommendPage(3, 1);
                }
                break;
            case R.id.helpandfeed: //帮助与反馈
                if (presenter.isDataEmpty()) {
                    openFreePasswordAcitvity();
                } else {
                    startActivity(new Intent(this, IdeaActivity.class));
                }
                break;
            case R.id.home_teachers_section: //推荐讲师more
                openCommendPage(3, 0);
                break;
            case R.id.home_newest_section: //最新课程more
                openCommendPage(2, 0);
                break;
            case R.id.home_special_section: //专题推荐more
                openCommendPage(4, 0);
                break;
            // The guess-you-like header opens the same course list (flag 2) as the newest-courses
            // header.
            case R.id.home_like_section: //猜你喜欢more
                openCommendPage(2, 0);
                break;
            case R.id.home_advice_section: //关注资讯more
                openCommendPage(1, 0);
                break;
        }
    }

    @Override
    public void openCategoryActivity() {
    }

    /**
     * index is passed as the "tag" extra: onClick and onMessageEvent send 0 for the my_course
     * entry and 1 for the my_advice entry.
     */
    private void openMyAttentionPage(int index) {
        Intent intent = new Intent(this, MyAttentionActivity.class);
        intent.putExtra("tag", index);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These undo initInjector and initViews: the presenter drops its view reference, and
        // EventBus stops delivering events to this destroyed activity.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 363 reloads every section by calling initData again. Each return call then builds a
        // fresh adapter, while the click listener added the first time stays in place.
        if (event.getCode() == 363) {
            initData();
        } else if (event.getCode() == 7 && !TextUtils.isEmpty(event.getMessage())) { //从登录过来，直接到各页面
            // Code 7 with a non-empty message is routed by that message to the page its action
            // string names; an unrecognised message does nothing.
            String from = event.getMessage();
            switch (from) {
                case "mycourse":
                    openMyAttentionPage(0);
                    break;
                case "myyizhu":
                    openMyAttentionPage(1);
                    break;
                case "mydoctor":
                    openCommendPage(3, 1);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is reported under the same page name as onResume's page start, so the two
        // calls pair up.
        MobclickAgent.onPageEnd("健康首页");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("健康首页");
        MobclickAgent.onResume(this);
    }

    /**
     * flag picks the list that CommendActivity shows, and type narrows it. For example,
     * openCommendPage(3, 1) asks for lecturers limited to followed ones.
     */
    private void openCommendPage(int flag, int type) {
        Intent intent = new Intent(this, CommendActivity.class);
        intent.putExtra("flag", flag); //1-资讯 2-课程 3-讲师 4-专题
        intent.putExtra("type", type); //0-其他 1-我关注的讲师
        startActivity(intent);
    }

    /**
     * Maps 0, 1 and 2 to flags 2, 3 and 4 with type 0, the same as openCommendPage(index + 2, 0).
     * Any other index starts nothing.
     */
    private void openCommendPageByIndex(int index) {
        switch (index) {
            case 0:
                Intent intent1 = new Intent(this, CommendActivity.class);
                intent1.putExtra("flag", 2); //1-资讯 2-课程 3-讲师 4-专题
                intent1.putExtra("type", 0); //0-其他 1-我关注的讲师
                startActivity(intent1);
                break;
            case 1:
                Intent intent2 = new Intent(this, CommendActivity.class);
                intent2.putExtra("flag", 3); //1-资讯 2-课程 3-讲师 4-专题
                intent2.putExtra("type", 0); //0-其他 1-我关注的讲师
                startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent(this, CommendActivity.class);
                intent3.putExtra("flag", 4); //1-资讯 2-课程 3-讲师 4-专题
                intent3.putExtra("type", 0); //0-其他 1-我关注的讲师
                startActivity(intent3);
                break;
        }
    }

    //猜你喜欢适配器
    public class LikeAdapter extends BaseQuickAdapter<LikeBean, BaseViewHolder> {
        /**
         * Non-static inner class, so each instance holds the activity; convert uses that to reach
         * getWindowManager.
         */
        public LikeAdapter(@LayoutRes int layoutResId, @Nullable List<LikeBean> data) {
            super(layoutResId, data);
        }

        public LikeAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        public LikeAdapter(@Nullable List<LikeBean> data) {
            super(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, LikeBean item) {
            // Null items are skipped, which leaves the recycled view's earlier layout params,
            // image and text unchanged.
            if (item != null) {
                WindowManager windowManager = getWindowManager();
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                // Each item is a third of the screen width, so a 1080 px screen gives 360 px and
                // about three items show at once in the horizontal list. The height fills the
                // recycler.
                int width = (metrics.widthPixels) / 3;
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                helper.itemView.setLayoutParams(params);

                // An empty image name becomes null, so Picasso shows the default cover instead of
                // loading an empty path. The same drawable also covers load errors.
                Picasso.with(mContext).load(!TextUtils.isEmpty(item.getImageFileName()) ? item.getImageFileName() : null).placeholder(R.mipmap.default_teacher_cover).error(R.mipmap.default_teacher_cover).into((ImageView) helper.getView(R.id.item_like_icon));
                helper.setText(R.id.item_like_name, !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");
            }
        }
    }

    @Override
    public void returnCommendTeacher(List<CommenDoctorBean> list) {
        // A null list hides the lecturer header. An empty list still builds an adapter and keeps
        // the section shown.
        if (list != null) {
            doctorList = list;
            doctorAdapter = new CommendDoctorAdapter(R.layout.commend_doctor_item, list);
            mDoctorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // getAdapter() is null only before the first setAdapter, so the touch listener is
            // added once even when data is reloaded. The listener reads doctorList by position, so
            // it follows the latest list.
            if (mDoctorRecycler.getAdapter() == null) mDoctorRecycler.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openCommendDoctorPage(position);
                }
            });
            mDoctorRecycler.setAdapter(doctorAdapter);
        } else {
            mFirstSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnCommendNewest(List<CourseBean> list) {
        if (list != null) {
            courseList = list;
            liveCourseAdapter = new LiveCourseAdapter(R.layout.item_course, list);
            // Returning false from canScrollVertically stops this RecyclerView from scrolling
            // vertically by itself; the same setup is used for the special and news lists.
            mNewestRecycler.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            if (mNewestRecycler.getAdapter() == null) mNewestRecycler.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openNewestCourseDetail(position);
                }
            });
            mNewestRecycler.setAdapter(liveCourseAdapter);
        } else {
            mSecondSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnCommendSpecial(final List<SpeciaCommendlBean> list) {
        if (list != null) {
            specialList = list;
            specialAdapter = new SpecialFragmentAdapter(R.layout.item_special, list);
            mSpecialRecycler.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            if (mSpecialRecycler.getAdapter() == null) mSpecialRecycler.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only entries whose orgID parses to 1 open a detail page; other values are
                    // ignored. A non-numeric orgID makes parseInt throw NumberFormatException.
                    if (Integer.parseInt(specialList.get(position).getOrgID()) == 1) { //1-组织
                        openGroupDetailActivity(specialList.get(position).getOrgID(), "组织详情");
                    }
                }
            });
            mSpecialRecycler.setAdapter(specialAdapter);
        } else {
            mThirdSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnCommendLike(List<LikeBean> list) {
        if (list != null) {
            likeList = list;
            likeAdapter = new LikeAdapter(R.layout.item_rlv_like, list);
            mLikeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            if (mLikeRecycler.getAdapter() == null) mLikeRecycler.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openLikeCourseDetail(position);
                }
            });
            mLikeRecycler.setAdapter(likeAdapter);
        } else {
            mForthSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnCommendAdvice(List<AdviceBean> list) {
        // Unlike the other four sections, a null list here leaves the news section shown and
        // unchanged.
        if (list != null) {
            adviceList = list;
            adviceAdapter = new CommendAdviceAdapter(R.layout.layout_commend_advice, list);
            mAdviceRecycler.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            if (mAdviceRecycler.getAdapter() == null) mAdviceRecycler.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    openAdviceTeacherPage(position);
                }
            });
            mAdviceRecycler.setAdapter(adviceAdapter);
        }
    }

    @Override
    public void showBanner(final List<AdvertisementBean> list) {
        // A null list leaves the banner without images, listener or autoplay start.
        if (list != null) {
            bannerList = list;
            //设置图片加载器
            mBanner.setImageLoader(new BannerImageLoader())
                    //设置图片集合
                    .setImages(list)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.DepthPage)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Taps on entries whose URL is empty or exactly "#" are ignored, so
                            // such banners act as pictures only.
                            if (!TextUtils.isEmpty(list.get(position).getUrl()) && !"#".equals(list.get(position).getUrl())) {
                                handleBannerClick(position);
                            }
                        }
                    })
                    .start();
        }
    }

    //判断轮播类型
    private void handleBannerClick(int position) {
        if (null != bannerList) {
            // A URL equal to either fixed consultation address opens the consultation web view;
            // any other URL opens the generic web view.
            if ("http://medlinker.com/h5/interlocution/index.html?med_channel=example".equals(bannerList.get(position).getUrl()) || AppConfig.PENGUIN_DOCTOR_URL_ALT.equals(bannerList.get(position).getUrl())) { //问诊
                openBannerWenZhenPage(position);
            } else {
                openBannerWebPage(position);
            }
        }
    }

    //跳转到轮播页面
    private void openBannerWebPage(int position) {
        if (null != bannerList) {
            Intent intent = new Intent(this, WebViewClientActivity.class);
            intent.putExtra("title", "Example");
            intent.putExtra("url", bannerList.get(position).getUrl());
            startActivity(intent);
        }
    }

    //跳转到轮播问诊
    private void openBannerWenZhenPage(int position) {
        if (null != bannerList) {
            Intent intent = new Intent(this, WebViewClientWenZhenActivity.class);
            intent.putExtra("title", "Example");
            intent.putExtra("url", bannerList.get(position).getUrl());
            startActivity(intent);
        }
    }

    //最新课程
    private void openNewestCourseDetail(int position) {
        Intent intent = new Intent(this, CourseDetailActivity.class);
        // position comes from a tap on mNewestRecycler and indexes courseList, which backs that
        // adapter. An empty title falls back to a default course label.
        intent.putExtra("eventID", courseList.get(position).getID());
        intent.putExtra("title", !TextUtils.isEmpty(courseList.get(position).getTitle()) ? courseList.get(position).getTitle() : "课程");
        startActivity(intent);
    }

    //猜你喜欢
    private void openLikeCourseDetail(int position) {
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra("eventID", likeList.get(position).getID());
        intent.putExtra("title", !TextUtils.isEmpty(likeList.get(position).getTitle()) ? likeList.get(position).getTitle() : "课程");
        startActivity(intent);
    }

    //推荐讲师
    private void openCommendDoctorPage(int position) {
        Intent intent = new Intent(this, TeacherPageActivity.class);
        // tag is 0 here and 1 in openAdviceTeacherPage. That method passes the news entry's
        // getTtkTeacherID as id instead of a lecturer id.
        intent.putExtra("tag", 0);
        intent.putExtra("id", doctorList.get(position).getID());
        intent.putExtra("title", !TextUtils.isEmpty(doctorList.get(position).getName()) ? doctorList.get(position).getName() : "讲师主页");
        startActivity(intent);
    }

    //关注资讯
    private void openAdviceTeacherPage(int position) {
        Intent intent = new Intent(this, TeacherPageActivity.class);
        intent.putExtra("tag", 1);
        intent.putExtra("id", adviceList.get(position).getTtkTeacherID());
        intent.putExtra("title", !TextUtils.isEmpty(adviceList.get(position).getName()) ? adviceList.get(position).getName() : "讲师主页");
        startActivity(intent);
    }

    /**
     * Opens ApiUrls.HELP_URL in the generic web view, without the title extra the banner pages
     * send.
     */
    private void openWebPage() {
        Intent intent = new Intent(this, WebViewClientActivity.class);
        intent.putExtra("url", ApiUrls.HELP_URL);
        startActivity(intent);
    }

    public void openGroupDetailActivity(String eventID, String title) {
        Intent intent = new Intent(this, GroupDetailActivity.class);
        intent.putExtra("eventID", eventID);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    //设置轮播图片
    public class BannerImageLoader extends com.dallavan.android.widget.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is each element that showBanner passes to setImages, hence the cast to
            // AdvertisementBean; any other type would throw ClassCastException. Glide is tied to
            // the activity's getContext() rather than the context parameter.
            RequestManager req = Glide.with(HealthyMainActivity.this.getContext());
            // An empty image name becomes null, so the loading placeholder is shown instead of a
            // request for an empty path.
            req.load(!TextUtils.isEmpty(((AdvertisementBean) path).getImageFileName()) ? ((AdvertisementBean) path).getImageFileName() : null)
                    .placeholder(R.mipmap.default_loading)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            //自定义ImageView
            ImageView imageView = new ImageView(context);
            // CENTER_CROP fills each banner slot, cropping images whose aspect ratio differs from
            // it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    }

    private void initData() {
        // Only starts the load. Results arrive later through showBanner and the return methods,
        // which is why initInjector must already have attached this view.
        presenter.loadHomeData();
    }

    private void initPlaceholder() {

    }
}
