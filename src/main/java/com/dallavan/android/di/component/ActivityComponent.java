/*
 * Declares a Dagger component scoped @PerActivity and built from AppComponent plus ActivityModule,
 * whose only members are void members-injection methods, one per screen or fragment. A screen
 * hands itself to its matching method, and Dagger fills its @Inject fields and methods. Those
 * values come from ActivityModule, from @Inject constructors, or from what AppComponent exposes:
 * the application Context, the Application and the ApiGateway. Bindings scoped @PerActivity are
 * created once per component instance, so objects are shared only among classes injected by the
 * same instance.
 */
package com.dallavan.android.di.component;

import com.dallavan.android.di.PerActivity;
import com.dallavan.android.di.factory.ActivityModule;
import com.dallavan.android.health.activity.attention.MyAttentionActivity;
import com.dallavan.android.health.activity.buyticket.BuyTicketActivity;
import com.dallavan.android.health.activity.commend.CommendActivity;
import com.dallavan.android.health.activity.coursedetail.CourseDetailActivity;
import com.dallavan.android.health.activity.main.HealthyMainActivity;
import com.dallavan.android.health.activity.morecourse.MoreCourseActivity;
import com.dallavan.android.health.activity.payresult.PayResultActivity;
import com.dallavan.android.health.activity.specialdetail.GroupDetailActivity;
import com.dallavan.android.health.activity.teacher.TeacherActivity;
import com.dallavan.android.health.activity.teacherpage.TeacherPageActivity;
import com.dallavan.android.health.fragment.advice.AdviceFragment;
import com.dallavan.android.health.fragment.doctor.DoctorFragment;
import com.dallavan.android.health.fragment.group.GroupFragment;
import com.dallavan.android.health.fragment.livecourse.LiveCourseFragment;
import com.dallavan.android.health.fragment.news.NewsFragment;
import com.dallavan.android.ui.activity.addpeople.AddPeopleActivity;
import com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity;
import com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationActivity;
import com.dallavan.android.ui.activity.bbsj.BbsjShareActivity;
import com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterActivity;
import com.dallavan.android.ui.activity.bill.BillActivity;
import com.dallavan.android.ui.activity.block.BlockActivity;
import com.dallavan.android.ui.activity.card.CardActivity;
import com.dallavan.android.ui.activity.carddetail.CardDetailActivity;
import com.dallavan.android.ui.activity.chooseage.ChooseAgeActivity;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanActivity;
import com.dallavan.android.ui.activity.contract.ContractActivity;
import com.dallavan.android.ui.activity.coupon.CouponActivity;
import com.dallavan.android.ui.activity.coupon.fragment.NotUsedFragment;
import com.dallavan.android.ui.activity.fingerprint.FingerDialogAcitivty;
import com.dallavan.android.ui.activity.idea.IdeaActivity;
import com.dallavan.android.ui.activity.login.LoginActivity;
import com.dallavan.android.ui.activity.login.findpassword.FindPasswordActivity;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordActivity;
import com.dallavan.android.ui.activity.login.setpassword.SetPasswordActivity;
import com.dallavan.android.ui.activity.love.LoveActivity;
import com.dallavan.android.ui.activity.main.MainActivity;
import com.dallavan.android.ui.activity.message.MessageActivity;
import com.dallavan.android.ui.activity.messagedetail.MessageDetailActivity;
import com.dallavan.android.ui.activity.myfamily.MyFamilyActivity;
import com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity;
import com.dallavan.android.ui.activity.paysuccess.manycardpaysuccess.ManyCardsPaySuccessActivity;
import com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjActivity;
import com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity;
import com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeActivity;
import com.dallavan.android.ui.activity.productdetail.JkcnActivity;
import com.dallavan.android.ui.activity.productdetail.ProductCustomListActivity;
import com.dallavan.android.ui.activity.productdetail.ProductDetailActivity;
import com.dallavan.android.ui.activity.redpackage.RedPackageActivity;
import com.dallavan.android.ui.activity.setting.SettingActivity;
import com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneActivity;
import com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordActivity;
import com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodeActivity;
import com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity;
import com.dallavan.android.ui.activity.splash.SplashActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.ui.activity.updatemobile.UpdateMobileActivity;
import com.dallavan.android.ui.activity.updatepeople.UpdatePeopleActivity;
import com.dallavan.android.ui.activity.webview.AndroidWebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientWenZhenActivity;
import com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity;
import com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageActivity;
import com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailActivity;
import com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployActivity;
import com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyActivity;
import com.dallavan.android.ui.fragment.card.CardFragment;
import com.dallavan.android.ui.fragment.health.HealthyFragment;
import com.dallavan.android.ui.fragment.home.HomeFragment;
import com.dallavan.android.ui.fragment.mine.MineFragment;
import com.dallavan.android.ui.fragment.welfare.WelfareFragment;

import dagger.Component;

/**
 * This component inject dependencies to all Activities across the application
 */

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {


    void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity);


    void injectMoreCourseActivity(MoreCourseActivity activity);

    void injectSendFamilyActivity(SendFamilyActivity activity);

    void injectLoveActivity(LoveActivity loveActivity);


    void injectManyCardsRechargeActivity(ManyCardsRechargeActivity manyCardsRechargeActivity);


    void injectBbsjStepAdapterActivity(BbsjStepAdapterActivity mBbsjStepAdapterActivity);

    void injectShareUpdateMobileActivity(ShareUpdateMobileActivity shareUpdateMobileActivity);

    void injectGoBaiWangPayActivity(GoBaiWangPayActivity bbsjShareActivity);

    void injectCommendActivity(CommendActivity commendActivity);

    void injectGroupDetailActivity(GroupDetailActivity groupDetailActivity);

    void injectPayFuSuccessActivity(PayFuSuccessActivity payFuSuccessActivity);

    void injectTeacherPageActivity(TeacherPageActivity teacherPageActivity);

    void injectHomeFragment(HomeFragment homeFragment);

    void injectPayResultActivity(PayResultActivity payResultActivity);
    void injectDoctorFragment(DoctorFragment doctorFragment);

    void injectSetNewPhoneActivity(SetNewPhoneActivity setNewPhoneActivity);

    void injectFingerDialogAcitivty(FingerDialogAcitivty  fingerDialogAcitivty);

    void injectPlanRechargeActivity(PlanRechargeActivity planRechargeActivity);

    void injectUpdateMobileActivity(UpdateMobileActivity updateMobileActivity);

    void injectRedPackageActivity(RedPackageActivity redPackageActivity);

    void injectImproveIdcardInfoActivity(ImproveIdcardInfoActivity improveIdcardInfoActivity);

    /**
     * AppComponent's inject(App) exposes nothing here; any other application-wide object a screen
     * needs must first get a provision method on AppComponent.
     */
    void injectHealthyMainActivity(HealthyMainActivity healthyMainActivity);

    void injectPhoneNumberAuthenticationActivity(PhoneNumberAuthenticationActivity phoneNumberAuthenticationActivity);

    void injectFindPasswordActivity(FindPasswordActivity findPasswordActivity);

    void injectNotUsedFragment(NotUsedFragment notUsedFragment);

    void injectProductCustomListActivity(ProductCustomListActivity productCustomListActivity);

    void injectUpdatePasswordActivity(UpdatePasswordActivity updatePasswordActivity);

    void injectFreePasswordActivity(FreePasswordActivity freePasswordActivity);

    void injectMyAttentionActivity(MyAttentionActivity myAttentionActivity);

    void injectBillActivity(BillActivity billActivity);

    void injectSetPasswordActivity(SetPasswordActivity setPasswordActivity);

    void injectCardDetailActivity(CardDetailActivity cardDetailActivity);

    /**
     * An injected ApiGateway comes from AppComponent's getCoreComponent, which DaggerAppComponent
     * caches, so every activity component built on the same AppComponent receives one shared
     * instance.
     */
    void injectLoginActivity(LoginActivity loginActivity);

    void injectUpdatePeopleActivity(UpdatePeopleActivity updatePeopleActivity);

    void injectZtbPackageActivity(ZtbPackageActivity ztbPackageActivity);

    void injectSettingActivity(SettingActivity settingActivity);

    void injectChoosePeoPleActivity(ChoosePeoPleActivity choosePeoPleActivity);

    void injectHealthyFragment(HealthyFragment healthyFragment);

    void injectManyCardsPaySuccessActivity(ManyCardsPaySuccessActivity manyCardsPaySuccessActivity);

    void injectMainActivity(MainActivity mainActivity);

    void injectMyFamilyActivity(MyFamilyActivity myFamilyActivity);

    void injectIdeaActivity(IdeaActivity ideaActivity);

    void injectContractActivity(ContractActivity contractActivity);

    void injectValiateCodeActivity(ValiateCodeActivity valiateCodeActivity);

    void injectTeacherActivity(TeacherActivity teacherActivity);

    void injectCouponActivity(CouponActivity couponActivity);

    void injectBuyTicketActivity(BuyTicketActivity buyTicketActivity);

    void injectPaySuccessActivity(PaySuccessActivity paySuccessActivity);

    /**
     * The declaration order of these methods carries no meaning; Dagger resolves each one on its
     * own, so methods can be added or moved anywhere in the interface.
     */
    void injectWelfareFragment(WelfareFragment welfareFragment);

    void injectChooseAgeActivity(ChooseAgeActivity chooseAgeActivity);

    void injectJkcnActivity(JkcnActivity jkcnActivity);

    void injectAdviceFragment(AdviceFragment adviceFragment);

    void injectBbsjShareActivity(BbsjShareActivity bbsjShareActivity);

    void injectLiveCourseFragment(LiveCourseFragment liveCourseFragment);

    void injectWebViewClientActivity(WebViewClientActivity webViewClientActivity);
    void injectBlockActivity(BlockActivity blockActivity);

    void injectUpdateIDcardActivity(UpdateIDcardActivity updateIDcardActivity);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectAddPeopleActivity(AddPeopleActivity addPeopleActivity);

    void injectGroupFragment(GroupFragment groupFragment);

    void injectWebViewClientWenZhenActivity(WebViewClientWenZhenActivity webViewClientWenZhenActivity);

    void injectMessageActivity(MessageActivity messageActivity);

    void injectSendEmployActivity(SendEmployActivity sendEmployActivity);

    void injectProductDetailActivity(ProductDetailActivity productDetailActivity);

    void injectResetPasswordActivity(ResetPasswordActivity resetPasswordActivity);

   /**
    * Provider or Lazy fields let a screen put off building an object until it first asks for it,
    * which avoids work at injection time for objects it may never use.
    */
   void injectBwsjActivity(BwsjActivity bwsjActivity);

    void injectMineFragment(MineFragment mineFragment);

    void injectCourseDetailActivity(CourseDetailActivity courseDetailActivity);

    void injectBuyPackageActivity(BuyPackageActivity buyPackageActivity);

    void injectAndroidWebViewClientActivity(AndroidWebViewClientActivity androidWebViewClientActivity);

    void injectNewsFragment(NewsFragment newsFragment);

    void injectPlanRechargeFuActivity(PlanRechargeFuActivity planRechargeFuActivity);

    void injectCardFragment(CardFragment cardFragment);

    void injectCardActivity(CardActivity cardActivity);

    void injectChoosePlanActivity(ChoosePlanActivity choosePlanActivity);

    void injectPlanRechargeAnnualActivity(PlanRechargeAnnualActivity planRechargeAnnualActivity);

    /**
     * A new screen needs its own method here, typed with its concrete class; deleting a method
     * breaks compilation at every call site that still uses it.
     */
    void injectPackageDetailActivity(PackageDetailActivity packageDetailActivity);


}
