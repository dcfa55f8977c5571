/*
 * Gives fragments the same multi-state container, retry events and MvpView behaviour as the base
 * activity. onCreateView inflates a shared layout, puts the subclass layout in as content, and
 * then injects, binds and initialises views. Dialogs, toasts, the keyboard and network checks are
 * delegated to the host BaseActivity saved in onAttach. A host that is not a BaseActivity makes
 * those calls do nothing or return false. Two flags, set from user visibility and from
 * onActivityCreated, make lazyLoad run once, as soon as both are true.
 */
package com.dallavan.android.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallavan.android.R;
import com.dallavan.android.di.component.ActivityComponent;
import com.dallavan.android.health.fragment.advice.AdviceFragment;
import com.dallavan.android.health.fragment.doctor.DoctorFragment;
import com.dallavan.android.health.fragment.livecourse.LiveCourseFragment;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.fragment.card.CardFragment;
import com.dallavan.android.ui.fragment.home.HomeFragment;
import com.dallavan.android.ui.fragment.mine.MineFragment;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.statuslayout.MultiStateView;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements MvpView {
    private MultiStateView multiStateView;
    private Unbinder unbinder;
    private ImageView shareIv;
    private LinearLayout toolbarLl;
    private View toolbarShadow;
    /**
     * Set only when the host is a BaseActivity and cleared in onDetach, so it is null before
     * attach, after detach, or under any other host.
     */
    public BaseActivity activity;

    /**
     * Together these three flags gate lazyLoad. lazyLoaded is never reset, so recreating the view
     * does not trigger another lazy load.
     */
    protected boolean visibleToUser;
    protected boolean activityCreated;
    protected boolean lazyLoaded;

    /**
     * Layout resource id.
     *
     * @return the layout id
     */
    public abstract int getLayoutId();

    /**
     * Inits the injector.
     */
    public abstract void initInjector();

    /**
     * Inits the views.
     */
    public abstract void initViews();

    /**
     * Called at most once per fragment instance, from lazyLoadIfReady.
     */
    protected abstract void lazyLoad();

    private void initStateView(View view) {
        multiStateView = (MultiStateView) view.findViewById(R.id.fragment_root_fl);
        // state 0: content, 1: error, 3: loading
        multiStateView.setViewForState(getLayoutId(), 0);
        View errorView = multiStateView.getView(1);
        if (errorView != null) {
            View button_try = errorView.findViewById(R.id.button_try);
            button_try.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first matching type wins, and a fragment that matches none of these
                    // types posts nothing. For example, retry in a CardFragment posts
                    // MessageEvent(30).
                    Fragment currentFragment = BaseFragment.this;
                    if (currentFragment instanceof HomeFragment) {
                        EventBus.getDefault().post(new MessageEvent(8));
                    } else if (currentFragment instanceof MineFragment) {
                        EventBus.getDefault().post(new MessageEvent(9));
                    } else if (currentFragment instanceof CardFragment) {
                        EventBus.getDefault().post(new MessageEvent(30));
                    } else if (currentFragment instanceof LiveCourseFragment) {
                        EventBus.getDefault().post(new MessageEvent(361));
                    } else if (currentFragment instanceof AdviceFragment){
                        EventBus.getDefault().post(new MessageEvent(364));
                    } else if (currentFragment instanceof DoctorFragment){
                        EventBus.getDefault().post(new MessageEvent(365));
                    }
                }
            });
            // These lookups sit inside the error-view check, so when there is no error view the
            // fields stay null and their getters return null.
            toolbarLl = (LinearLayout) view.findViewById(R.id.toolbar_ll);
            toolbarShadow = view.findViewById(R.id.toolbar_shadow);
            shareIv = (ImageView) view.findViewById(R.id.bbsj_share_iv);
            // The shadow mirrors the toolbar row's current visibility, so a hidden row hides it
            // too.
            toolbarShadow.setVisibility(toolbarLl.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    public ActivityComponent getActivityComponent() {
        // Dereferences activity directly, so this throws NullPointerException unless the fragment
        // is attached to a BaseActivity.
        return activity.getActivityComponent();
    }

    public ImageView getShareIv() {
        return shareIv;
    }

    public LinearLayout getToolbarLl() {
        return toolbarLl;
    }

    public View getToolbarShadow() {
        return toolbarShadow;
    }

    public void setToolbarShadow(View toolbarShadow) {
        this.toolbarShadow = toolbarShadow;
    }

    @Override
    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        if (activity != null) {
            return activity.isNetworkConnected();
        } else {
            return false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Together with the visibility hint, this flag triggers the lazy load whichever of the two
        // arrives second.
        activityCreated = true;
        lazyLoadIfReady();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order is: build the state view from the shared layout, inject, bind ButterKnife to
        // the inflated root, then initViews, which can rely on both injected fields and bound
        // views.
        View rootView = inflater.inflate(R.layout.fragment_base, container, false);
        initStateView(rootView);
        initInjector();
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is created in onCreateView, and unbinding here drops the view references when
        // the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onToast(String message) {
        if (activity != null) {
            activity.onToast(message);
        }
    }

    @Override
    public void onToast(@StringRes int resId) {
        if (activity != null) {
            activity.onToast(resId);
        }
    }

    @Override
    public void openFreePasswordAcitvity() {
        // Unlike the other delegating methods this one has no null check, so it requires an
        // attached BaseActivity host.
        Intent intent = new Intent(activity, FreePasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        // For example, if the hint becomes true before onActivityCreated, nothing loads here and
        // onActivityCreated starts the load. A later false hint does not undo a load that has
        // already happened.
        lazyLoadIfReady();
    }

    private void lazyLoadIfReady() {
        // All three conditions must hold. lazyLoaded is set only after lazyLoad returns, so if
        // lazyLoad throws, the flag stays false and a later call can try again.
        if (visibleToUser && activityCreated && !lazyLoaded) {
            lazyLoad();
            lazyLoaded = true;
        }
    }

    @Override
    public void showContentScreen() {
        multiStateView.setViewState(0);
    }

    @Override
    public void showFullScreenLoading() {
        multiStateView.setViewState(3);
    }

    @Override
    public void showLoading() {
        if (activity != null) {
            // Uses the host's single progress dialog, so the activity and its fragments share one
            // dialog.
            activity.showLoading();
        }
    }

    @Override
    public void showLoadingFail() {
        multiStateView.setViewState(1);
    }

    @Override
    public void showLoadingFail(String msg) {
        multiStateView.setViewState(1);
        View errorView = multiStateView.getView(1);
        if (errorView != null) {
            TextView tv_error = (TextView) errorView.findViewById(R.id.textview_content);
            tv_error.setText(msg);
        }
    }
}
