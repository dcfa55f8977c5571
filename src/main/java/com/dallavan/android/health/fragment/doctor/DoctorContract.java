/*
 * Pairs the doctor list screen's view callbacks with its presenter requests: the view asks for
 * pages by type and page number and for follow changes, and the presenter answers through
 * setDoctors, addDoctors, the load-state callbacks and returnFollow.
 */
package com.dallavan.android.health.fragment.doctor;

import com.dallavan.android.bean.healthy.DoctorBean;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public class DoctorContract {
  public interface DoctorView extends MvpView{

    void setDoctors(List<DoctorBean> doctors);

    void disableLoadMore();

    void loadMoreEnd();

    void onLoadComplete();

    void onLoadFailed();

    void addDoctors(List<DoctorBean> doctors);

    void returnFollow(String message);
  }


  public interface DoctorPresenter<V extends DoctorView> extends MvpPresenter<V> {

    void loadDoctors(int type, int page);

    void loadMoreDoctors(int type, int page);

    void followDoctor(String type, String focus, String doctorId);

  }
}
