/*
 * Callbacks through which the home presenter hands each section of the loaded home data to the
 * screen, one list per section, plus a request to open the category screen.
 */
package com.dallavan.android.health.activity.main;

import com.dallavan.android.bean.healthy.AdvertisementBean;
import com.dallavan.android.bean.healthy.AdviceBean;
import com.dallavan.android.bean.healthy.CommenDoctorBean;
import com.dallavan.android.bean.healthy.CourseBean;
import com.dallavan.android.bean.healthy.LikeBean;
import com.dallavan.android.bean.healthy.SpeciaCommendlBean;
import com.dallavan.android.ui.base.MvpView;

import java.util.List;

public interface HealthyMainMvpView extends MvpView {
  void returnCommendAdvice(List<AdviceBean> adviceBeans);

  void returnCommendLike(List<LikeBean> likeBeans);

  void returnCommendNewest(List<CourseBean> courseBeans);

  void returnCommendSpecial(List<SpeciaCommendlBean> speciactCommendBeans);

  void returnCommendTeacher(List<CommenDoctorBean> teachers);


  /**
   * loadHomeData calls this before the five returnCommend methods.
   */
  void showBanner(List<AdvertisementBean> advertisementBeans);

  void openCategoryActivity();
}
