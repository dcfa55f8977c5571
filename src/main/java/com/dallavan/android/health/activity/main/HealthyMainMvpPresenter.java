/*
 * Presenter contract for the healthy home screen, marked @PerActivity: an emptiness check plus a
 * home-data load.
 */
package com.dallavan.android.health.activity.main;

import com.dallavan.android.di.PerActivity;
import com.dallavan.android.ui.base.MvpPresenter;

@PerActivity
public interface HealthyMainMvpPresenter<V extends HealthyMainMvpView> extends MvpPresenter<V> {
  boolean isDataEmpty();

  void loadHomeData();
}
