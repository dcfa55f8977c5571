/*
 * Shows one course with its teacher and organization, and lets the user buy or open the course,
 * follow the teacher, share the course and expand long descriptions. The event id arrives as the
 * "eventID" intent extra, and initData passes it to the injected presenter. Results come back
 * through the four CourseDetailView methods, which fill the views and record courseId, teacherId,
 * attentionCount, followState and buyState. Those fields drive later clicks: the confirm button
 * opens either ticket purchase or the course page depending on buyState, and the follow icon sends
 * follow or unfollow depending on followState. EventBus messages and onResume can start the same
 * load again.
 */
package com.dallavan.android.health.activity.coursedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.umeng.analytics.MobclickAgent;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.dallavan.android.R;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.GroupBean;
import com.dallavan.android.bean.healthy.TeacherBean;
import com.dallavan.android.bean.ztbpackage.PackageDetail;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.health.activity.buyticket.BuyTicketActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.AppConfig;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.dialog.ShareFriendDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity implements CourseDetailContract.CourseDetailView, View.OnClickListener {


    @BindView(R.id.detail_bt_confirm)
    Button mConfirm;
    @BindView(R.id.detail_follow)
    ImageView mFollow;
    @BindView(R.id.detail_days)
    TextView mDays;
    @BindView(R.id.detail_sendtofriend)
    ImageView mSendToFriend;
    @BindView(R.id.detail_number_people)
    TextView mJoinNumber;
    @BindView(R.id.detail_time)
    TextView mTime;
    @BindView(R.id.detail_name_teacher)
    TextView mTeacherName;
    @BindView(R.id.little_name)
    TextView mLittleName;
    @BindView(R.id.attention_number)
    TextView mAttNumber;
    @BindView(R.id.detail_title_name)
    TextView mTitleName;
    @BindView(R.id.event_icon)
    ImageView mIcon;
    @BindView(R.id.detail_teahcer_icon)
    CircleImageView mTeacherIcon;
    @BindView(R.id.detail_teacher_des)
    TextView mTecDes;
    @BindView(R.id.detail_video_des)
    TextView mVieDes;
    @BindView(R.id.group_des)
    TextView mGroDes;
    @BindView(R.id.group_icon)
    CircleImageView mGroIcon;
    @BindView(R.id.group_name)
    TextView mGroName;
    @BindView(R.id.showOpen1)
    TextView mShow1;
    @BindView(R.id.showOpen2)
    TextView mShow2;
    @BindView(R.id.showOpen3)
    TextView mShow3;
    @BindView(R.id.showOpen4)
    TextView mShow4;
    @BindView(R.id.group_layout)
    LinearLayout mGroupLayout;
    @BindView(R.id.bbsj_share_iv)
    ImageView mShare;

    //eventID
    private String eventId;
    //老师
    private String teacherId;
    /**
     * Follower count held as a decimal string; returnTeacherInfo sets it, falling back to "0", and
     * returnFollow adds or subtracts one.
     */
    private String attentionCount;
    /**
     * Last course received; the share click uses it and does nothing while it is null.
     */
    private CourseBean course;
    //课程id
    private String courseId;

    private int followState = 0;//0未关注 1已关注
    private int buyState = 0;//0未购买 1已购买

    //为0时在onResume中刷新数据
    private int from = 0;

    /**
     * Filled in initInjector before attachView; initData, the click handlers and onDestroy all
     * call through it.
     */
    @Inject
    CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView> presenter;

    /**
     * 分享
     */
    private void initShareView() {
        // The share icon is visible from the start but does nothing until returnDetailCourse has
        // stored a course.
        mShare.setVisibility(View.VISIBLE);
        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != course) {
                    // The shared link is AppConfig.TTK_VIEW_URL followed by the course id, and the
                    // course description becomes the message body.
                    showShareDialog("【医嘱FM】" + course.getTitle(), course.getDes(), course.getImageFileName(), AppConfig.TTK_VIEW_URL + course.getID());
                }
            }
        });
    }

    /**
     * 进入课程。先判断是否已经购买了课程。
     */
    private void openCourse() {
        // buyState mirrors the last course's isIsBuy flag. courseId is null until
        // returnDetailCourse runs, so opening before data arrives passes a null id.
        if (buyState == 0) {
            Intent intent = new Intent(this, BuyTicketActivity.class);
            intent.putExtra("id", courseId);
            intent.putExtra("type", 4);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, WebViewClientActivity.class);
            // For courseId "15" the page opened is ApiUrls.MAIN_URL + "?id=15".
            intent.putExtra("url", ApiUrls.MAIN_URL + "?id=" + courseId);
            startActivity(intent);
        }
    }

    /**
     * 分享
     */
    private void showShareDialog(String shareText, String shareWXContent, String shareImgURL,String shareWXURL) {
        PackageDetail.ShareBean shareBean = new PackageDetail.ShareBean();
        shareBean.setShareWXURL(shareWXURL);
        shareBean.setShareText(shareText);//标题
        shareBean.setShareWXContent(shareWXContent);//内容
        shareBean.setShareImgURL(shareImgURL);
        // The same image URL and title fill both the generic and the WX share fields, so every
        // share target shows the same content.
        shareBean.setShareWXImgURL(shareImgURL);
        shareBean.setShareWXTitle(shareText);
        ShareFriendDialog shareFriendDialog = new ShareFriendDialog();
        shareFriendDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Mdialog);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareData", shareBean);
        shareFriendDialog.setArguments(bundle);
        // start shows the loading indicator, and error, success and cancel each hide it again.
        shareFriendDialog.setShareStateListener(new ShareFriendDialog.OnShareStateListener() {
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

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(shareFriendDialog, "shareFriendDialog");
        // Committing with state loss allowed keeps the add from throwing if the activity has
        // already saved its state, but then the dialog is not restored afterwards.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void initData() {
        // A missing or empty extra skips the request; a non-numeric one makes Integer.parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(eventId)) {
            presenter.loadEvent(Integer.parseInt(eventId));
            Log.i("lll","initData: eventID" + eventId);
        }
    }

    /**
     * Each listed view routes to onClick below, which dispatches on the view id.
     */
    private void bindClicks() {
        mConfirm.setOnClickListener(this);
        mFollow.setOnClickListener(this);
        mShow1.setOnClickListener(this);
        mShow2.setOnClickListener(this);
        mShow3.setOnClickListener(this);
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, since presenter is null until the component fills
        // it.
        getActivityComponent().injectCourseDetailActivity(this);
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initViews running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // from defaults to 0 when the extra is absent, which makes onResume reload the data each
        // time the screen comes back.
        eventId = getIntent().getStringExtra("eventID");
        from = getIntent().getIntExtra("from", 0);
        initShareView();
        initData();
        bindClicks();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share library so it can complete share flows that
        // returned here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_bt_confirm://购买按钮
                // A logged-out user goes to FreePasswordActivity with action "coursedetail". A
                // type-7 message carrying that same action makes onMessageEvent reload and
                // continue into openCourse.
                if (presenter.isLoggedOut()) {
                    Intent intent = new Intent(this, FreePasswordActivity.class);
                    intent.putExtra("action", "coursedetail");
                    startActivity(intent);
                } else {
                    openCourse();
                }
                break;
            case R.id.detail_follow://关注
                // Any followState other than 0 or 1 sends nothing.
                if (followState == 1) {
                    presenter.followTeacher("1","0",teacherId);//取消关注
                } else if (followState == 0) {
                    presenter.followTeacher("1","1",teacherId);//关注
                }
                break;
            case R.id.showOpen1://课程详情显示数量
                // A line count of exactly 3 expands the text to at most 20 lines and switches the
                // label to hide. A count above 3 collapses it back to 3 lines and restores the
                // expand label. A count below 3 changes nothing. The teacher and organization
                // toggles below follow the same rule.
                if (mVieDes.getLineCount() == 3) {
                    mShow1.setText("点击隐藏");
                    mVieDes.setMaxLines(20);
                } else if (mVieDes.getLineCount()>3) {
                    mShow1.setText("点击展开");
                    mVieDes.setMaxLines(3);
                }
                break;
            case R.id.showOpen2://老师详情
                if (mTecDes.getLineCount() == 3) {
                    mShow2.setText("点击隐藏");
                    mTecDes.setMaxLines(20);
                } else if (mTecDes.getLineCount()>3) {
                    mShow2.setText("点击展开");
                    mTecDes.setMaxLines(3);
                }
                break;
            case R.id.showOpen3://机构详情
                if (mGroDes.getLineCount() == 3) {
                    mShow3.setText("点击隐藏");
                    mGroDes.setMaxLines(20);
                } else if (mGroDes.getLineCount()>3) {
                    mShow3.setText("点击展开");
                    mGroDes.setMaxLines(3);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and unregistering stop presenter results and EventBus messages from reaching
        // views that are being torn down.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 362 only reloads. Type 7 reloads and, when its action is "coursedetail", also opens
        // the course using the buyState held at that moment.
        if (event.getType() == 362) {
            initData();
        } else if (event.getType() == 7) {
            initData();
            if (!TextUtils.isEmpty(event.getAction()) && "coursedetail".equals(event.getAction())) {
                openCourse();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one in onPageStart, so the analytics start and end calls pair
        // up.
        MobclickAgent.onPageEnd("课程详情");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any loading indicator still showing, such as one raised by the share dialog's
        // start callback.
        hideLoading();
        if (from == 0) {
            initData();
        }
        MobclickAgent.onPageStart("课程详情");
        MobclickAgent.onResume(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void returnDetailCourse(CourseBean course) {
        // A null course leaves the screen, course and courseId as they were.
        if (null != course) {
            this.course = course;
            courseId = course.getID();
            // An empty image name becomes null because Picasso rejects an empty path but treats
            // null as no image and shows the placeholder.
            Picasso.with(this).load(TextUtils.isEmpty(course.getImageFileName()) ? null : course.getImageFileName())
                    .placeholder(R.mipmap.default_lesson_cover).error(R.mipmap.default_lesson_cover).into(mIcon);
            mTitleName.setText(TextUtils.isEmpty(course.getTitle()) ? "课程名" : course.getTitle());
            mTeacherName.setText(TextUtils.isEmpty(course.getTeacherName()) ? "" : "医师：" + course.getTeacherName());

            mTime.setText(TextUtils.isEmpty(course.getEventDate()) ? "" : course.getEventDate());
            mJoinNumber.setText(TextUtils.isEmpty(course.getJoinedUserNumber()) ? "" : "已有 " + course.getJoinedUserNumber() + " 人收听");
            // Without a countdown the days view is removed from the layout; nothing here makes it
            // visible again for a later course.
            if (!TextUtils.isEmpty(course.getCountDown())) {
                mDays.setText(course.getCountDown());
            } else {
                mDays.setVisibility(View.GONE);
            }
            mVieDes.setText(TextUtils.isEmpty(course.getDes()) ? "" : course.getDes());
            // The expand label appears only when the description reaches three lines.
            if (mVieDes.getLineCount() >= 3) {
                mShow1.setVisibility(View.VISIBLE);
            } else {
                mShow1.setVisibility(View.GONE);
            }
            // The buyState set here decides what openCourse launches. The button shows either the
            // enter-course label or the listen-now text with the price, for example "¥9.9" when
            // the price is "9.9".
            if (course.isIsBuy()) {
                buyState = 1;
                mConfirm.setText("点击进入课程");
            } else {
                buyState = 0;
                mConfirm.setText(TextUtils.isEmpty(course.getPriceNow()) ? "" : "立即收听课程 ¥" + course.getPriceNow());
            }
        }
    }

    @Override
    public void returnFollow(String message) {
        // Any non-empty message counts as success and flips the state; an empty message leaves the
        // icon and count unchanged.
        if (!TextUtils.isEmpty(message)) {
            if (followState == 1) {
                followState = 0;
                mFollow.setImageResource(R.mipmap.contactcomplete);
                // Example: 12 followers while followed becomes 11 after unfollowing.
                // returnTeacherInfo stores "0" when the count is empty, so the parse has a number
                // to start from.
                attentionCount = String.valueOf(Integer.parseInt(attentionCount) - 1);
                // String.valueOf of an int is never empty, so this label is always written.
                mAttNumber.setText(TextUtils.isEmpty(attentionCount) ? "" : "已被 " + attentionCount + " 人关注");
            } else {
                followState = 1;
                mFollow.setImageResource(R.mipmap.contactedcomplete);
                attentionCount = String.valueOf(Integer.parseInt(attentionCount) + 1);
                mAttNumber.setText(TextUtils.isEmpty(attentionCount) ? "" : "已被 " + attentionCount + " 人关注");
            }
        }
    }

    @Override
    public void returnOrgInfo(GroupBean group) {
        // Without an organization, the whole group section is hidden.
        if (null != group) {
            mGroDes.setText(TextUtils.isEmpty(group.getDes()) ? "" : group.getDes());
            if (mGroDes.getLineCount() >= 3) {
                mShow3.setVisibility(View.VISIBLE);
            } else {
                mShow3.setVisibility(View.GONE);
            }
            mGroName.setText(TextUtils.isEmpty(group.getName()) ? "" : group.getName());
            if (!TextUtils.isEmpty(group.getImgFileName())) {
                // Falls back to the launcher icon both when the URL fails to load and when no URL
                // is given.
                Picasso.with(this).load(group.getImgFileName()).error(R.mipmap.ic_launcher).into(mGroIcon);
            } else {
                Picasso.with(this).load(R.mipmap.ic_launcher).into(mGroIcon);
            }
        } else {
            mGroupLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void returnTeacherInfo(TeacherBean bean) {
        if (null != bean) {
            teacherId = bean.getID();
            // The stored count falls back to "0" for the arithmetic in returnFollow, while the
            // label stays blank when the count is empty.
            attentionCount = TextUtils.isEmpty(bean.getAttentionCounts()) ? "0" : bean.getAttentionCounts();
            mAttNumber.setText(TextUtils.isEmpty(bean.getAttentionCounts()) ? "" : "已被 " + bean.getAttentionCounts() + " 人关注");

            mLittleName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            mTecDes.setText(TextUtils.isEmpty(bean.getPersonIntro()) ? "" : bean.getPersonIntro());
            if (mTecDes.getLineCount() >= 3) {
                mShow2.setVisibility(View.VISIBLE);
            } else {
                mShow2.setVisibility(View.GONE);
            }
            Picasso.with(this).load(TextUtils.isEmpty(bean.getImageFileName()) ? null : bean.getImageFileName())
                    .placeholder(R.mipmap.default_icon).error(R.mipmap.default_icon).into(mTeacherIcon);
            // Sets the followState that the follow click reads to choose between follow and
            // unfollow.
            if (bean.isIsAttention()) {
                followState = 1;
                mFollow.setImageResource(R.mipmap.contactedcomplete);
            } else {
                followState = 0;
                mFollow.setImageResource(R.mipmap.contactcomplete);
            }
        }
    }
}
