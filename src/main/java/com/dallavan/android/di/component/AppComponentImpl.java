package com.dallavan.android.di.component;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.di.factory.ActivityModule;
import com.dallavan.android.di.factory.AddPeoplePresenterFactory;
import com.dallavan.android.health.fragment.advice.AdvicePresenterFactory;
import com.dallavan.android.health.activity.buyticket.BuyTicketPresenterFactory;
import com.dallavan.android.di.factory.BwsjPresenterFactory;
import com.dallavan.android.ui.activity.carddetail.CardDetailPresenterFactory;
import com.dallavan.android.di.factory.CardPresenterFactory;
import com.dallavan.android.di.factory.ChooseAgePresenterFactory;
import com.dallavan.android.di.factory.ChoosePeoplePresenterFactory;
import com.dallavan.android.di.factory.ChoosePlanPresenterFactory;
import com.dallavan.android.di.factory.CommendPresenterFactory;
import com.dallavan.android.di.factory.ContextFactory;
import com.dallavan.android.di.factory.CourseDetailPresenterFactory;
import com.dallavan.android.di.factory.DoctorPresenterFactory;
import com.dallavan.android.di.factory.FindPasswordPresenterFactory;
import com.dallavan.android.di.factory.FingerprintPresenterFactory;
import com.dallavan.android.di.factory.FreePasswordPresenterFactory;
import com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayPresenterFactory;
import com.dallavan.android.health.activity.specialdetail.GroupDetailPresenterFactory;
import com.dallavan.android.di.factory.GroupPresenterFactory;
import com.dallavan.android.di.factory.HealthPresenterFactory;
import com.dallavan.android.di.factory.HealthyMainPresenterFactory;
import com.dallavan.android.di.factory.HomePresenterFactory;
import com.dallavan.android.di.factory.LiveCoursePresenterFactory;
import com.dallavan.android.di.factory.LoginPresenterFactory;
import com.dallavan.android.di.factory.MainPresenterFactory;
import com.dallavan.android.di.factory.ManyCardsRechargePresenterFactory;
import com.dallavan.android.di.factory.MinePresenterFactory;
import com.dallavan.android.di.factory.MoreCoursePresenterFactory;
import com.dallavan.android.di.factory.MyAttentionPresenterFactory;
import com.dallavan.android.di.factory.NewsPresenterFactory;
import com.dallavan.android.di.factory.PayFuSuccessPresenterFactory;
import com.dallavan.android.di.factory.PayResultPresenterFactory;
import com.dallavan.android.di.factory.PaySuccessPresenterFactory;
import com.dallavan.android.di.factory.PlanRechargeAnnualPresenterFactory;
import com.dallavan.android.di.factory.PlanRechargeFuPresenterFactory;
import com.dallavan.android.di.factory.PlanRechargePresenterFactory;
import com.dallavan.android.ui.activity.productdetail.ProductCustomListPresenterFactory;
import com.dallavan.android.ui.activity.productdetail.ProductDetailPresenterFactory;
import com.dallavan.android.di.factory.ResetPasswordPresenterFactory;
import com.dallavan.android.di.factory.SetPasswordPresenterFactory;
import com.dallavan.android.di.factory.TeacherPagePresenterFactory;
import com.dallavan.android.di.factory.TeacherPresenterFactory;
import com.dallavan.android.di.factory.UpdatePasswordPresenterFactory;
import com.dallavan.android.di.factory.WelfarePresenterFactory;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires each screen's presenter into its activity or fragment. Building the component only creates
 * provider objects. Presenters are made, and the parent's ApiGateway is fetched, later, when an
 * inject method calls through to a provider. One instance serves every screen listed here, each
 * through its own members injector.
 */
public final class AppComponentImpl implements ActivityComponent {
  /**
   * Shared by every presenter factory in this class, so it must be assigned before any of them.
   */
  private Provider<Context> context;

  /**
   * Shared by every presenter factory. Each get() asks the parent component again instead of
   * caching the result.
   */
  private Provider<ApiGateway> apiGateway;

  /**
   * Most screens keep two provider fields: one typed as the concrete presenter, and one typed as
   * the contract interface returned by ActivityModule. When the interface one exists, the screen's
   * injector is built from it.
   */
  private Provider<com.dallavan.android.ui.fragment.card.CardPresenterImpl<com.dallavan.android.ui.fragment.card.CardContract.CardView>> cardPresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.card.CardContract.CardPresenter<com.dallavan.android.ui.fragment.card.CardContract.CardView>> cardPresenter;

  private MembersInjector<CardFragment> cardFragmentInjector;

  private Provider<com.dallavan.android.ui.fragment.home.HomePresenterImpl<com.dallavan.android.ui.fragment.home.HomeContract.HomeView>> homePresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.home.HomeContract.HomePresenter<com.dallavan.android.ui.fragment.home.HomeContract.HomeView>> homePresenter;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<com.dallavan.android.ui.fragment.mine.MinePresenterImpl<com.dallavan.android.ui.fragment.mine.MineContract.MineView>> minePresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.mine.MineContract.MinePresenter<com.dallavan.android.ui.fragment.mine.MineContract.MineView>> minePresenter;

  private MembersInjector<MineFragment> mineFragmentInjector;

  private Provider<com.dallavan.android.ui.fragment.health.HealthPresenterImpl<com.dallavan.android.ui.fragment.health.HealthContract.HealthView>> healthPresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.health.HealthContract.HealthPresenter<com.dallavan.android.ui.fragment.health.HealthContract.HealthView>> healthPresenter;

  private MembersInjector<HealthyFragment> healthyFragmentInjector;

  private Provider<com.dallavan.android.ui.activity.main.MainPresenterImpl<com.dallavan.android.ui.activity.main.MainContract.MainView>> mainPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.main.MainContract.MainPresenter<com.dallavan.android.ui.activity.main.MainContract.MainView>> mainPresenter;

  private MembersInjector<MainActivity> mainActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.LoginPresenterImpl<com.dallavan.android.ui.activity.login.LoginContract.LoginView>> loginPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.LoginContract.LoginPresenter<com.dallavan.android.ui.activity.login.LoginContract.LoginView>> loginPresenter;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.findpassword.FindPasswordPresenterImpl<com.dallavan.android.ui.activity.login.findpassword.FindPasswordContract.FindPasswordView>> findPasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.findpassword.FindPasswordContract.FindPasswordPresenter<com.dallavan.android.ui.activity.login.findpassword.FindPasswordContract.FindPasswordView>> findPasswordPresenter;

  private MembersInjector<FindPasswordActivity> findPasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.freepassword.FreePasswordPresenterImpl<com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract.FreePasswordView>> freePasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract.FreePasswordPresenter<com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract.FreePasswordView>> freePasswordPresenter;

  private MembersInjector<FreePasswordActivity> freePasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.productdetail.ProductDetailPresenterImpl<com.dallavan.android.ui.activity.productdetail.ProductDetailContract.ProductDetailView>> productDetailPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.productdetail.ProductDetailContract.ProductDetailPresenter<com.dallavan.android.ui.activity.productdetail.ProductDetailContract.ProductDetailView>> productDetailPresenter;

  private MembersInjector<ProductDetailActivity> productDetailActivityInjector;

  private Provider<com.dallavan.android.ui.activity.chooseage.ChooseAgePresenterImpl<com.dallavan.android.ui.activity.chooseage.ChooseAgeContract.ChooseAgeView>> chooseAgePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.chooseage.ChooseAgeContract.ChooseAgePresenter<com.dallavan.android.ui.activity.chooseage.ChooseAgeContract.ChooseAgeView>> chooseAgePresenter;

  private MembersInjector<ChooseAgeActivity> chooseAgeActivityInjector;

  private Provider<com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationPresenterImpl<com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView>> phoneNumberAuthenticationPresenterImpl;

  /**
   * Screens with only an Impl provider and no contract-typed provider are injected with the
   * concrete presenter itself.
   */
  private MembersInjector<PhoneNumberAuthenticationActivity> phoneNumberAuthenticationActivityInjector;

  private Provider<com.dallavan.android.ui.activity.authentication.ImproveIdcardPresenterImpl<com.dallavan.android.ui.activity.authentication.ImproveIdcardContract.ImproveIdcardView>> improveIdcardPresenterImpl;

  private MembersInjector<ImproveIdcardInfoActivity> improveIdcardInfoActivityInjector;

  private Provider<com.dallavan.android.ui.activity.choosepeople.ChoosePeoplePresenterImpl<com.dallavan.android.ui.activity.choosepeople.ChoosePeopleContract.ChoosePeopleView>> choosePeoplePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.choosepeople.ChoosePeopleContract.ChoosePeoplePresenter<com.dallavan.android.ui.activity.choosepeople.ChoosePeopleContract.ChoosePeopleView>> choosePeoplePresenter;

  private MembersInjector<ChoosePeoPleActivity> choosePeoPleActivityInjector;

  private Provider<com.dallavan.android.ui.activity.block.BlockPresenterImpl<com.dallavan.android.ui.activity.block.BlockContract.BlockView>> blockPresenterImpl;

  private MembersInjector<BlockActivity> blockActivityInjector;

  private Provider<com.dallavan.android.ui.activity.idea.IdeaPresenterImpl<com.dallavan.android.ui.activity.idea.IdeaContract.IdeaView>> ideaPresenterImpl;

  private MembersInjector<IdeaActivity> ideaActivityInjector;

  private Provider<com.dallavan.android.ui.activity.love.LovePresenterImpl<com.dallavan.android.ui.activity.love.LoveContract.LoveView>> lovePresenterImpl;

  private MembersInjector<LoveActivity> loveActivityInjector;

  private Provider<com.dallavan.android.ui.activity.coupon.CouponPresenterImpl<com.dallavan.android.ui.activity.coupon.CouponContract.CouponView>> couponPresenterImpl;

  private MembersInjector<CouponActivity> couponActivityInjector;

  private Provider<com.dallavan.android.ui.activity.setting.SettingPresenterImpl<com.dallavan.android.ui.activity.setting.SettingContract.SettingView>> settingPresenterImpl;

  private MembersInjector<SettingActivity> settingActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.ZtbPackagePresenterImpl<com.dallavan.android.ui.activity.ztbpackage.ZtbPackageContract.ZtbPackageView>> ztbPackagePresenterImpl;

  private MembersInjector<ZtbPackageActivity> ztbPackageActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackagePresenterImpl<com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageContract.BuyPackageView>> buyPackagePresenterImpl;

  private MembersInjector<BuyPackageActivity> buyPackageActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.setpassword.SetPasswordPresenterImpl<com.dallavan.android.ui.activity.login.setpassword.SetPasswordContract.SetPasswordView>> setPasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.setpassword.SetPasswordContract.SetPasswordPresenter<com.dallavan.android.ui.activity.login.setpassword.SetPasswordContract.SetPasswordView>> setPasswordPresenter;

  private MembersInjector<SetPasswordActivity> setPasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordPresenterImpl<com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordView>> resetPasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordPresenter<com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordView>> resetPasswordPresenter;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.message.MessagePresenterImpl<com.dallavan.android.ui.activity.message.MessageContract.MessageView>> messagePresenterImpl;

  private MembersInjector<MessageActivity> messageActivityInjector;

  private Provider<com.dallavan.android.ui.activity.planrecharge.PlanRechargePresenterImpl<com.dallavan.android.ui.activity.planrecharge.PlanRechargeContract.PlanRechargeView>> planRechargePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.planrecharge.PlanRechargeContract.PlanRechargePresenter<com.dallavan.android.ui.activity.planrecharge.PlanRechargeContract.PlanRechargeView>> planRechargePresenter;

  private MembersInjector<PlanRechargeActivity> planRechargeActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyPresenterImpl<com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyContract.SendFamilyView>> sendFamilyPresenterImpl;

  private MembersInjector<SendFamilyActivity> sendFamilyActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployPresenterImpl<com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployContract.SendEmployView>> sendEmployPresenterImpl;

  private MembersInjector<SendEmployActivity> sendEmployActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailPresenterImpl<com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailContract.PackageDetailView>> packageDetailPresenterImpl;

  private MembersInjector<PackageDetailActivity> packageDetailActivityInjector;

  private Provider<com.dallavan.android.ui.activity.paysuccess.PaySuccessPresenterImpl<com.dallavan.android.ui.activity.paysuccess.PaySuccessContract.PaySuccessView>> paySuccessPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.paysuccess.PaySuccessContract.PaySuccessPresenter<com.dallavan.android.ui.activity.paysuccess.PaySuccessContract.PaySuccessView>> paySuccessPresenter;

  private MembersInjector<PaySuccessActivity> paySuccessActivityInjector;

  private Provider<com.dallavan.android.ui.activity.myfamily.MyFamilyPresenterImpl<com.dallavan.android.ui.activity.myfamily.MyFamilyContract.MyFamilyView>> myFamilyPresenterImpl;

  private MembersInjector<MyFamilyActivity> myFamilyActivityInjector;

  private Provider<com.dallavan.android.ui.activity.chooseplan.ChoosePlanPresenterImpl<com.dallavan.android.ui.activity.chooseplan.ChoosePlanContract.ChoosePlanView>> choosePlanPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.chooseplan.ChoosePlanContract.ChoosePlanPresenter<com.dallavan.android.ui.activity.chooseplan.ChoosePlanContract.ChoosePlanView>> choosePlanPresenter;

  private MembersInjector<ChoosePlanActivity> choosePlanActivityInjector;

  private Provider<com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuPresenterImpl<com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuContract.PlanRechargeFuView>> planRechargeFuPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuContract.PlanRechargeFuPresenter<com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuContract.PlanRechargeFuView>> planRechargeFuPresenter;

  private MembersInjector<PlanRechargeFuActivity> planRechargeFuActivityInjector;

  private Provider<com.dallavan.android.ui.activity.webview.WebPayPresenterImpl<com.dallavan.android.ui.activity.webview.WebPayContract.WebPayView>> webPayPresenterImpl;

  private MembersInjector<WebViewClientActivity> webViewClientActivityInjector;

  private Provider<com.dallavan.android.ui.activity.coupon.fragment.NotUsedPresenterImpl<com.dallavan.android.ui.activity.coupon.fragment.NotUsedContract.NotUsedView>> notUsedPresenterImpl;

  private MembersInjector<NotUsedFragment> notUsedFragmentInjector;

  private Provider<com.dallavan.android.ui.activity.addpeople.AddPeoplePresenterImpl<com.dallavan.android.ui.activity.addpeople.AddPeopleContract.AddPeopleView>> addPeoplePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.addpeople.AddPeopleContract.AddPeoplePresenter<com.dallavan.android.ui.activity.addpeople.AddPeopleContract.AddPeopleView>> addPeoplePresenter;

  private MembersInjector<AddPeopleActivity> addPeopleActivityInjector;

  private Provider<com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodePresenterImpl<com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodeContract.ValiateCodeView>> valiateCodePresenterImpl;

  private MembersInjector<ValiateCodeActivity> valiateCodeActivityInjector;

  private Provider<com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhonePresenterImpl<com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneContract.SetNewPhoneView>> setNewPhonePresenterImpl;

  private MembersInjector<SetNewPhoneActivity> setNewPhoneActivityInjector;

  private Provider<com.dallavan.android.ui.activity.bbsj.BbsjSharePresenterImpl<com.dallavan.android.ui.activity.bbsj.BbsjShareContract.BbsjShareView>> bbsjSharePresenterImpl;

  private MembersInjector<BbsjShareActivity> bbsjShareActivityInjector;

  private Provider<com.dallavan.android.ui.activity.carddetail.CardDetailPresenterImpl<com.dallavan.android.ui.activity.carddetail.CardDetailContract.CardDetailView>> cardDetailPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.carddetail.CardDetailContract.CardDetailPresenter<com.dallavan.android.ui.activity.carddetail.CardDetailContract.CardDetailView>> cardDetailPresenter;

  private MembersInjector<CardDetailActivity> cardDetailActivityInjector;

  private Provider<com.dallavan.android.ui.activity.updatepeople.UpdatePeoplePresenterImpl<com.dallavan.android.ui.activity.updatepeople.UpdatePeopleContract.UpdatePeopleView>> updatePeoplePresenterImpl;

  private MembersInjector<UpdatePeopleActivity> updatePeopleActivityInjector;

  private Provider<com.dallavan.android.ui.activity.bill.BillPresenterImpl<com.dallavan.android.ui.activity.bill.BillContract.BillView>> billPresenterImpl;

  private MembersInjector<BillActivity> billActivityInjector;

  private Provider<com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterPresenterImpl<com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterContract.BbsjStepAdapterView>> bbsjStepAdapterPresenterImpl;

  private MembersInjector<BbsjStepAdapterActivity> bbsjStepAdapterActivityInjector;

  private Provider<com.dallavan.android.ui.activity.productdetail.ProductCustomListPresenterImpl<com.dallavan.android.ui.activity.productdetail.ProductCustomListContract.ProductCustomListView>> productCustomListPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.productdetail.ProductCustomListContract.ProductCustomListPresenter<com.dallavan.android.ui.activity.productdetail.ProductCustomListContract.ProductCustomListView>> productCustomListPresenter;

  private MembersInjector<ProductCustomListActivity> productCustomListActivityInjector;

  private Provider<com.dallavan.android.ui.activity.updatemobile.UpdateMobilePresenterImpl<com.dallavan.android.ui.activity.updatemobile.UpdateMobileContract.UpdateMobileView>> updateMobilePresenterImpl;

  private MembersInjector<UpdateMobileActivity> updateMobileActivityInjector;

  private Provider<com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobilePresenterImpl<com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileContract.ShareUpdateMobileView>> shareUpdateMobilePresenterImpl;

  private MembersInjector<ShareUpdateMobileActivity> shareUpdateMobileActivityInjector;

  private Provider<com.dallavan.android.ui.activity.updateidcard.UpdateIdcardPresenterImpl<com.dallavan.android.ui.activity.updateidcard.UpdateIdcardContract.UpdateIdcardView>> updateIdcardPresenterImpl;

  private MembersInjector<UpdateIDcardActivity> updateIDcardActivityInjector;

  private Provider<com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordPresenterImpl<com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordContract.UpdatePasswordView>> updatePasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordContract.UpdatePasswordPresenter<com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordContract.UpdatePasswordView>> updatePasswordPresenter;

  private MembersInjector<UpdatePasswordActivity> updatePasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.redpackage.RedPackagePresenterImpl<com.dallavan.android.ui.activity.redpackage.RedPackageContract.RedPackageView>> redPackagePresenterImpl;

  private MembersInjector<RedPackageActivity> redPackageActivityInjector;

  private Provider<com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessPresenterImpl<com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessContract.PayFuSuccessView>> payFuSuccessPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessContract.PayFuSuccessPresenter<com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessContract.PayFuSuccessView>> payFuSuccessPresenter;

  private MembersInjector<PayFuSuccessActivity> payFuSuccessActivityInjector;

  private Provider<com.dallavan.android.ui.activity.splash.SplashPresenterImpl<com.dallavan.android.ui.activity.splash.SplashContract.SplashView>> splashPresenterImpl;

  private MembersInjector<SplashActivity> splashActivityInjector;

  /**
   * The concrete HealthyMain presenter. The next field holds the interface form that the activity
   * actually receives.
   */
  private Provider<com.dallavan.android.health.activity.main.HealthyMainPresenter<com.dallavan.android.health.activity.main.HealthyMainMvpView>> healthyMainPresenter;

  /**
   * Holds a DoubleCheck-wrapped provider. Unlike the other presenter fields, its get() returns one
   * cached object per component.
   */
  private Provider<com.dallavan.android.health.activity.main.HealthyMainMvpPresenter<com.dallavan.android.health.activity.main.HealthyMainMvpView>> healthyMainMvpPresenter;

  private MembersInjector<HealthyMainActivity> healthyMainActivityInjector;

  private Provider<com.dallavan.android.health.activity.coursedetail.CourseDetailPresenterImpl<com.dallavan.android.health.activity.coursedetail.CourseDetailContract.CourseDetailView>> courseDetailPresenterImpl;

  private Provider<com.dallavan.android.health.activity.coursedetail.CourseDetailContract.CourseDetailPresenter<com.dallavan.android.health.activity.coursedetail.CourseDetailContract.CourseDetailView>> courseDetailPresenter;

  private MembersInjector<CourseDetailActivity> courseDetailActivityInjector;

  private Provider<com.dallavan.android.health.activity.morecourse.MoreCoursePresenterImpl<com.dallavan.android.health.activity.morecourse.MoreCourseContract.MoreCourseView>> moreCoursePresenterImpl;

  private Provider<com.dallavan.android.health.activity.morecourse.MoreCourseContract.MoreCoursePresenter<com.dallavan.android.health.activity.morecourse.MoreCourseContract.MoreCourseView>> moreCoursePresenter;

  private MembersInjector<MoreCourseActivity> moreCourseActivityInjector;

  private Provider<com.dallavan.android.health.fragment.doctor.DoctorPresenterImpl<com.dallavan.android.health.fragment.doctor.DoctorContract.DoctorView>> doctorPresenterImpl;

  private Provider<com.dallavan.android.health.fragment.doctor.DoctorContract.DoctorPresenter<com.dallavan.android.health.fragment.doctor.DoctorContract.DoctorView>> doctorPresenter;

  private MembersInjector<DoctorFragment> doctorFragmentInjector;

  private Provider<com.dallavan.android.health.activity.teacher.TeacherPresenterImpl<com.dallavan.android.health.activity.teacher.TeacherContract.TeacherView>> teacherPresenterImpl;

  private Provider<com.dallavan.android.health.activity.teacher.TeacherContract.TeacherPresenter<com.dallavan.android.health.activity.teacher.TeacherContract.TeacherView>> teacherPresenter;

  private MembersInjector<TeacherActivity> teacherActivityInjector;

  private Provider<com.dallavan.android.health.activity.specialdetail.GroupDetailPresenterImpl<com.dallavan.android.health.activity.specialdetail.GroupDetailContract.GroupDetailView>> groupDetailPresenterImpl;

  private Provider<com.dallavan.android.health.activity.specialdetail.GroupDetailContract.GroupDetailPresenter<com.dallavan.android.health.activity.specialdetail.GroupDetailContract.GroupDetailView>> groupDetailPresenter;

  private MembersInjector<GroupDetailActivity> groupDetailActivityInjector;

  private Provider<com.dallavan.android.health.fragment.livecourse.LiveCoursePresenterImpl<com.dallavan.android.health.fragment.livecourse.LiveCourseContract.LiveCourseView>> liveCoursePresenterImpl;

  private Provider<com.dallavan.android.health.fragment.livecourse.LiveCourseContract.LiveCoursePresenter<com.dallavan.android.health.fragment.livecourse.LiveCourseContract.LiveCourseView>> liveCoursePresenter;

  private MembersInjector<LiveCourseFragment> liveCourseFragmentInjector;

  private Provider<com.dallavan.android.health.fragment.advice.AdvicePresenterImpl<com.dallavan.android.health.fragment.advice.AdviceContract.AdviceView>> advicePresenterImpl;

  private Provider<com.dallavan.android.health.fragment.advice.AdviceContract.AdvicePresenter<com.dallavan.android.health.fragment.advice.AdviceContract.AdviceView>> advicePresenter;

  private MembersInjector<AdviceFragment> adviceFragmentInjector;

  private Provider<com.dallavan.android.health.activity.attention.MyAttentionPresenterImpl<com.dallavan.android.health.activity.attention.MyAttentionContract.MyAttentionView>> myAttentionPresenterImpl;

  private Provider<com.dallavan.android.health.activity.attention.MyAttentionContract.MyAttentionPresenter<com.dallavan.android.health.activity.attention.MyAttentionContract.MyAttentionView>> myAttentionPresenter;

  private MembersInjector<MyAttentionActivity> myAttentionActivityInjector;

  private Provider<com.dallavan.android.health.fragment.group.GroupPresenterImpl<com.dallavan.android.health.fragment.group.GroupContract.GroupView>> groupPresenterImpl;

  private Provider<com.dallavan.android.health.fragment.group.GroupContract.GroupPresenter<com.dallavan.android.health.fragment.group.GroupContract.GroupView>> groupPresenter;

  private MembersInjector<GroupFragment> groupFragmentInjector;

  private Provider<com.dallavan.android.health.fragment.news.NewsPresenterImpl<com.dallavan.android.health.fragment.news.NewsContract.NewsView>> newsPresenterImpl;

  private Provider<com.dallavan.android.health.fragment.news.NewsContract.NewsPresenter<com.dallavan.android.health.fragment.news.NewsContract.NewsView>> newsPresenter;

  private MembersInjector<NewsFragment> newsFragmentInjector;

  private Provider<com.dallavan.android.health.activity.commend.CommendPresenterImpl<com.dallavan.android.health.activity.commend.CommendContract.CommendView>> commendPresenterImpl;

  private Provider<com.dallavan.android.health.activity.commend.CommendContract.CommendPresenter<com.dallavan.android.health.activity.commend.CommendContract.CommendView>> commendPresenter;

  private MembersInjector<CommendActivity> commendActivityInjector;

  private Provider<com.dallavan.android.health.activity.teacherpage.TeacherPagePresenterImpl<com.dallavan.android.health.activity.teacherpage.TeacherPageContract.TeacherPageView>> teacherPagePresenterImpl;

  private Provider<com.dallavan.android.health.activity.teacherpage.TeacherPageContract.TeacherPagePresenter<com.dallavan.android.health.activity.teacherpage.TeacherPageContract.TeacherPageView>> teacherPagePresenter;

  private MembersInjector<TeacherPageActivity> teacherPageActivityInjector;

  private Provider<com.dallavan.android.health.activity.buyticket.BuyTicketPresenterImpl<com.dallavan.android.health.activity.buyticket.BuyTicketContract.BuyTicketView>> buyTicketPresenterImpl;

  private Provider<com.dallavan.android.health.activity.buyticket.BuyTicketContract.BuyTicketPresenter<com.dallavan.android.health.activity.buyticket.BuyTicketContract.BuyTicketView>> buyTicketPresenter;

  private MembersInjector<BuyTicketActivity> buyTicketActivityInjector;

  private Provider<com.dallavan.android.health.activity.payresult.PayResultPresenterImpl<com.dallavan.android.health.activity.payresult.PayResultContract.PayResultView>> payResultPresenterImpl;

  private Provider<com.dallavan.android.health.activity.payresult.PayResultContract.PayResultPresenter<com.dallavan.android.health.activity.payresult.PayResultContract.PayResultView>> payResultPresenter;

  private MembersInjector<PayResultActivity> payResultActivityInjector;

  private Provider<com.dallavan.android.ui.activity.webview.WenZhenPresenterImpl<com.dallavan.android.ui.activity.webview.WenZhenContract.WenZhenView>> wenZhenPresenterImpl;

  private MembersInjector<WebViewClientWenZhenActivity> webViewClientWenZhenActivityInjector;

  private Provider<com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualPresenterImpl<com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualContract.PlanRechargeAnnualView>> planRechargeAnnualPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualContract.PlanRechargeAnnualPresenter<com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualContract.PlanRechargeAnnualView>> planRechargeAnnualPresenter;

  private MembersInjector<PlanRechargeAnnualActivity> planRechargeAnnualActivityInjector;

  private Provider<com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayPresenterImpl<com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayContract.GoBaiWangPayView>> goBaiWangPayPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayContract.GoBaiWangPayPresenter<com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayContract.GoBaiWangPayView>> goBaiWangPayPresenter;

  private MembersInjector<GoBaiWangPayActivity> goBaiWangPayActivityInjector;

  private Provider<com.dallavan.android.ui.activity.webview.WebViewClientPresenterImpl<com.dallavan.android.ui.activity.webview.WebViewClientContract.WebViewClientView>> webViewClientPresenterImpl;

  private MembersInjector<AndroidWebViewClientActivity> androidWebViewClientActivityInjector;

  private Provider<com.dallavan.android.ui.fragment.welfare.WelfarePresenterImpl<com.dallavan.android.ui.fragment.welfare.WelfareContract.WelfareView>> welfarePresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.welfare.WelfareContract.WelfarePresenter<com.dallavan.android.ui.fragment.welfare.WelfareContract.WelfareView>> welfarePresenter;

  private MembersInjector<WelfareFragment> welfareFragmentInjector;

  private Provider<com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjPresenterImpl<com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjContract.BwsjView>> bwsjPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjContract.BwsjPresenter<com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjContract.BwsjView>> bwsjPresenter;

  private MembersInjector<BwsjActivity> bwsjActivityInjector;

  private Provider<com.dallavan.android.ui.activity.fingerprint.FingerprintPresenterImpl<com.dallavan.android.ui.activity.fingerprint.FingerprintContract.FingerprintView>> fingerprintPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.fingerprint.FingerprintContract.FingerprintPresenter<com.dallavan.android.ui.activity.fingerprint.FingerprintContract.FingerprintView>> fingerprintPresenter;

  private MembersInjector<FingerDialogAcitivty> fingerDialogAcitivtyInjector;

  private Provider<com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargePresenterImpl<com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeContract.ManyCardsRechargeView>> manyCardsRechargePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeContract.ManyCardsRechargePresenter<com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeContract.ManyCardsRechargeView>> manyCardsRechargePresenter;

  private MembersInjector<ManyCardsRechargeActivity> manyCardsRechargeActivityInjector;

  /**
   * Has no presenter field of its own, because this injector is built from paySuccessPresenter.
   */
  private MembersInjector<ManyCardsPaySuccessActivity> manyCardsPaySuccessActivityInjector;

  private Provider<com.dallavan.android.ui.activity.messagedetail.MessageDetailPresenterImpl<com.dallavan.android.ui.activity.messagedetail.MessageDetailContract.MessageDetailView>> messageDetailPresenterImpl;

  private MembersInjector<MessageDetailActivity> messageDetailActivityInjector;

  private Provider<com.dallavan.android.ui.activity.productdetail.JkcnPresenterImpl<com.dallavan.android.ui.activity.productdetail.JkcnContract.JkcnView>> jkcnPresenterImpl;

  private MembersInjector<JkcnActivity> jkcnActivityInjector;

  /**
   * Typed with the base MvpView rather than a screen contract, and consumed only by
   * ContractActivity's injector.
   */
  private Provider<com.dallavan.android.ui.base.BasePresenter<com.dallavan.android.ui.base.MvpView>> basePresenter;

  private MembersInjector<ContractActivity> contractActivityInjector;

  /**
   * Must run before initializeSecond. Inside this method, each line reads fields assigned on
   * earlier lines. A screen's presenter, module binding and injector lines cannot be moved ahead
   * of one another.
   */
  private void initializeFirst(final Builder builder) {
    // The Context handed to every presenter comes from ActivityModule through ContextFactory. Its
    // kind and lifetime are whatever that module supplies. It is assigned first because every
    // presenter factory after it reads this field.
    this.context = ContextFactory.create(builder.module);
    // Exposes the parent component's ApiGateway as a provider.
    this.apiGateway = new Factory<ApiGateway>() {
      // The parent component is copied from the builder when initializeFirst creates this
      // provider. build() has already rejected a null parent, so get() never runs against a
      // missing one, and later changes to the builder do not reach this field.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiGateway get() {
        // getCoreComponent() is called again on every get(), not once at build time. Each
        // presenter that is built therefore gets whatever the parent component returns at that
        // moment. A null return becomes a NullPointerException with this message right here, while
        // the presenter is being created, not later inside the presenter.
        return Preconditions.checkNotNull(appComponent.getCoreComponent(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Every screen follows the same steps. First, build the concrete presenter provider. Second,
    // for some screens, pass it through an ActivityModule method that exposes it as the contract
    // interface. Third, build the screen's members injector from the result. The steps must stay
    // in this order, because each create(...) stores the provider reference it receives at that
    // moment. MembersInjectors.noOp() means nothing is injected into the presenter's own fields
    // after construction, so its constructor receives only context and apiGateway.
    this.cardPresenterImpl = com.dallavan.android.ui.fragment.card.CardPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // Going through ActivityModule lets the module decide which CardContract.CardPresenter the
    // fragment sees. The module instance from the builder is passed in, so the method runs on that
    // object.
    this.cardPresenter = CardPresenterFactory.create(builder.module, cardPresenterImpl);
    // The injector holds the provider, not a presenter, so no presenter exists yet at this point.
    // One is requested from the provider each time injectCardFragment runs.
    this.cardFragmentInjector = com.dallavan.android.ui.fragment.card.CardFragment_MembersInjector.create(cardPresenter);
    this.homePresenterImpl = com.dallavan.android.ui.fragment.home.HomePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.homePresenter = HomePresenterFactory.create(builder.module, homePresenterImpl);
    this.homeFragmentInjector = com.dallavan.android.ui.fragment.home.HomeFragment_MembersInjector.create(homePresenter);
    this.minePresenterImpl = com.dallavan.android.ui.fragment.mine.MinePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.minePresenter = MinePresenterFactory.create(builder.module, minePresenterImpl);
    this.mineFragmentInjector = com.dallavan.android.ui.fragment.mine.MineFragment_MembersInjector.create(minePresenter);
    this.healthPresenterImpl = com.dallavan.android.ui.fragment.health.HealthPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.healthPresenter = HealthPresenterFactory.create(builder.module, healthPresenterImpl);
    this.healthyFragmentInjector = com.dallavan.android.ui.fragment.health.HealthyFragment_MembersInjector.create(healthPresenter);
    this.mainPresenterImpl = com.dallavan.android.ui.activity.main.MainPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.mainPresenter = MainPresenterFactory.create(builder.module, mainPresenterImpl);
    this.mainActivityInjector = com.dallavan.android.ui.activity.main.MainActivity_MembersInjector.create(mainPresenter);
    this.loginPresenterImpl = com.dallavan.android.ui.activity.login.LoginPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.loginPresenter = LoginPresenterFactory.create(builder.module, loginPresenterImpl);
    this.loginActivityInjector = com.dallavan.android.ui.activity.login.LoginActivity_MembersInjector.create(loginPresenter);
    this.findPasswordPresenterImpl = com.dallavan.android.ui.activity.login.findpassword.FindPasswordPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.findPasswordPresenter = FindPasswordPresenterFactory.create(builder.module, findPasswordPresenterImpl);
    this.findPasswordActivityInjector = com.dallavan.android.ui.activity.login.findpassword.FindPasswordActivity_MembersInjector.create(findPasswordPresenter);
    this.freePasswordPresenterImpl = com.dallavan.android.ui.activity.login.freepassword.FreePasswordPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.freePasswordPresenter = FreePasswordPresenterFactory.create(builder.module, freePasswordPresenterImpl);
    this.freePasswordActivityInjector = com.dallavan.android.ui.activity.login.freepassword.FreePasswordActivity_MembersInjector.create(freePasswordPresenter);
    this.productDetailPresenterImpl = com.dallavan.android.ui.activity.productdetail.ProductDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.productDetailPresenter = ProductDetailPresenterFactory.create(builder.module, productDetailPresenterImpl);
    this.productDetailActivityInjector = com.dallavan.android.ui.activity.productdetail.ProductDetailActivity_MembersInjector.create(productDetailPresenter);
    this.chooseAgePresenterImpl = com.dallavan.android.ui.activity.chooseage.ChooseAgePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.chooseAgePresenter = ChooseAgePresenterFactory.create(builder.module, chooseAgePresenterImpl);
    this.chooseAgeActivityInjector = com.dallavan.android.ui.activity.chooseage.ChooseAgeActivity_MembersInjector.create(chooseAgePresenter);
    this.phoneNumberAuthenticationPresenterImpl = com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // This injector takes the concrete PhoneNumberAuthenticationPresenterImpl provider directly,
    // with no ActivityModule step, so the module has no say in what this screen receives. Many
    // screens below use the same direct form. Their fields only ever hold the Impl type.
    this.phoneNumberAuthenticationActivityInjector = com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationActivity_MembersInjector.create(phoneNumberAuthenticationPresenterImpl);
    this.improveIdcardPresenterImpl = com.dallavan.android.ui.activity.authentication.ImproveIdcardPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.improveIdcardInfoActivityInjector = com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity_MembersInjector.create(improveIdcardPresenterImpl);
    this.choosePeoplePresenterImpl = com.dallavan.android.ui.activity.choosepeople.ChoosePeoplePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.choosePeoplePresenter = ChoosePeoplePresenterFactory.create(builder.module, choosePeoplePresenterImpl);
    this.choosePeoPleActivityInjector = com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity_MembersInjector.create(choosePeoplePresenter);
    this.blockPresenterImpl = com.dallavan.android.ui.activity.block.BlockPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.blockActivityInjector = com.dallavan.android.ui.activity.block.BlockActivity_MembersInjector.create(blockPresenterImpl);
    this.ideaPresenterImpl = com.dallavan.android.ui.activity.idea.IdeaPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.ideaActivityInjector = com.dallavan.android.ui.activity.idea.IdeaActivity_MembersInjector.create(ideaPresenterImpl);
    this.lovePresenterImpl = com.dallavan.android.ui.activity.love.LovePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.loveActivityInjector = com.dallavan.android.ui.activity.love.LoveActivity_MembersInjector.create(lovePresenterImpl);
    this.couponPresenterImpl = com.dallavan.android.ui.activity.coupon.CouponPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.couponActivityInjector = com.dallavan.android.ui.activity.coupon.CouponActivity_MembersInjector.create(couponPresenterImpl);
    this.settingPresenterImpl = com.dallavan.android.ui.activity.setting.SettingPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.settingActivityInjector = com.dallavan.android.ui.activity.setting.SettingActivity_MembersInjector.create(settingPresenterImpl);
    this.ztbPackagePresenterImpl = com.dallavan.android.ui.activity.ztbpackage.ZtbPackagePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.ztbPackageActivityInjector = com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivity_MembersInjector.create(ztbPackagePresenterImpl);
    this.buyPackagePresenterImpl = com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackagePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.buyPackageActivityInjector = com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageActivity_MembersInjector.create(buyPackagePresenterImpl);
    this.setPasswordPresenterImpl = com.dallavan.android.ui.activity.login.setpassword.SetPasswordPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.setPasswordPresenter = SetPasswordPresenterFactory.create(builder.module, setPasswordPresenterImpl);
    this.setPasswordActivityInjector = com.dallavan.android.ui.activity.login.setpassword.SetPasswordActivity_MembersInjector.create(setPasswordPresenter);
    this.resetPasswordPresenterImpl = com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.resetPasswordPresenter = ResetPasswordPresenterFactory.create(builder.module, resetPasswordPresenterImpl);
    this.resetPasswordActivityInjector = com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordActivity_MembersInjector.create(resetPasswordPresenter);
    this.messagePresenterImpl = com.dallavan.android.ui.activity.message.MessagePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.messageActivityInjector = com.dallavan.android.ui.activity.message.MessageActivity_MembersInjector.create(messagePresenterImpl);
    this.planRechargePresenterImpl = com.dallavan.android.ui.activity.planrecharge.PlanRechargePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.planRechargePresenter = PlanRechargePresenterFactory.create(builder.module, planRechargePresenterImpl);
    this.planRechargeActivityInjector = com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity_MembersInjector.create(planRechargePresenter);
    this.sendFamilyPresenterImpl = com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.sendFamilyActivityInjector = com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyActivity_MembersInjector.create(sendFamilyPresenterImpl);
    this.sendEmployPresenterImpl = com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.sendEmployActivityInjector = com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployActivity_MembersInjector.create(sendEmployPresenterImpl);
    this.packageDetailPresenterImpl = com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.packageDetailActivityInjector = com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailActivity_MembersInjector.create(packageDetailPresenterImpl);
    this.paySuccessPresenterImpl = com.dallavan.android.ui.activity.paysuccess.PaySuccessPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.paySuccessPresenter = PaySuccessPresenterFactory.create(builder.module, paySuccessPresenterImpl);
    this.paySuccessActivityInjector = com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity_MembersInjector.create(paySuccessPresenter);
    this.myFamilyPresenterImpl = com.dallavan.android.ui.activity.myfamily.MyFamilyPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.myFamilyActivityInjector = com.dallavan.android.ui.activity.myfamily.MyFamilyActivity_MembersInjector.create(myFamilyPresenterImpl);
    this.choosePlanPresenterImpl = com.dallavan.android.ui.activity.chooseplan.ChoosePlanPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.choosePlanPresenter = ChoosePlanPresenterFactory.create(builder.module, choosePlanPresenterImpl);
    this.choosePlanActivityInjector = com.dallavan.android.ui.activity.chooseplan.ChoosePlanActivity_MembersInjector.create(choosePlanPresenter);
    this.planRechargeFuPresenterImpl = com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.planRechargeFuPresenter = PlanRechargeFuPresenterFactory.create(builder.module, planRechargeFuPresenterImpl);
    this.planRechargeFuActivityInjector = com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity_MembersInjector.create(planRechargeFuPresenter);
    // WebPayPresenterImpl feeds WebViewClientActivity. WebViewClientPresenterImpl, built in
    // initializeSecond, feeds AndroidWebViewClientActivity instead. Keep that mapping in mind when
    // changing either web screen.
    this.webPayPresenterImpl = com.dallavan.android.ui.activity.webview.WebPayPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.webViewClientActivityInjector = com.dallavan.android.ui.activity.webview.WebViewClientActivity_MembersInjector.create(webPayPresenterImpl);
    this.notUsedPresenterImpl = com.dallavan.android.ui.activity.coupon.fragment.NotUsedPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.notUsedFragmentInjector = com.dallavan.android.ui.activity.coupon.fragment.NotUsedFragment_MembersInjector.create(notUsedPresenterImpl);
    this.addPeoplePresenterImpl = com.dallavan.android.ui.activity.addpeople.AddPeoplePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.addPeoplePresenter = AddPeoplePresenterFactory.create(builder.module, addPeoplePresenterImpl);
    this.addPeopleActivityInjector = com.dallavan.android.ui.activity.addpeople.AddPeopleActivity_MembersInjector.create(addPeoplePresenter);
    this.valiateCodePresenterImpl = com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.valiateCodeActivityInjector = com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodeActivity_MembersInjector.create(valiateCodePresenterImpl);
    this.setNewPhonePresenterImpl = com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhonePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.setNewPhoneActivityInjector = com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneActivity_MembersInjector.create(setNewPhonePresenterImpl);
    this.bbsjSharePresenterImpl = com.dallavan.android.ui.activity.bbsj.BbsjSharePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.bbsjShareActivityInjector = com.dallavan.android.ui.activity.bbsj.BbsjShareActivity_MembersInjector.create(bbsjSharePresenterImpl);
    this.cardDetailPresenterImpl = com.dallavan.android.ui.activity.carddetail.CardDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.cardDetailPresenter = CardDetailPresenterFactory.create(builder.module, cardDetailPresenterImpl);
    this.cardDetailActivityInjector = com.dallavan.android.ui.activity.carddetail.CardDetailActivity_MembersInjector.create(cardDetailPresenter);
    this.updatePeoplePresenterImpl = com.dallavan.android.ui.activity.updatepeople.UpdatePeoplePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.updatePeopleActivityInjector = com.dallavan.android.ui.activity.updatepeople.UpdatePeopleActivity_MembersInjector.create(updatePeoplePresenterImpl);
    // The Bill presenter provider is set here, but its injector is built only at the start of
    // initializeSecond. The pair is split across the two methods, so any move must keep this
    // assignment ahead of the injector that consumes it.
    this.billPresenterImpl = com.dallavan.android.ui.activity.bill.BillPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
  }

  /**
   * Must run strictly after initializeFirst, because it reads context, apiGateway,
   * billPresenterImpl and paySuccessPresenter, which only initializeFirst assigns. Each
   * create(...) call keeps the field value it is handed at that moment. If this ran first, those
   * arguments would be null, and a later assignment would never reach the factories already built.
   */
  private void initializeSecond(Builder builder) {
    this.billActivityInjector = com.dallavan.android.ui.activity.bill.BillActivity_MembersInjector.create(billPresenterImpl);
    this.bbsjStepAdapterPresenterImpl = com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.bbsjStepAdapterActivityInjector = com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterActivity_MembersInjector.create(bbsjStepAdapterPresenterImpl);
    this.productCustomListPresenterImpl = com.dallavan.android.ui.activity.productdetail.ProductCustomListPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.productCustomListPresenter = ProductCustomListPresenterFactory.create(builder.module, productCustomListPresenterImpl);
    this.productCustomListActivityInjector = com.dallavan.android.ui.activity.productdetail.ProductCustomListActivity_MembersInjector.create(productCustomListPresenter);
    this.updateMobilePresenterImpl = com.dallavan.android.ui.activity.updatemobile.UpdateMobilePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.updateMobileActivityInjector = com.dallavan.android.ui.activity.updatemobile.UpdateMobileActivity_MembersInjector.create(updateMobilePresenterImpl);
    this.shareUpdateMobilePresenterImpl = com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobilePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.shareUpdateMobileActivityInjector = com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity_MembersInjector.create(shareUpdateMobilePresenterImpl);
    this.updateIdcardPresenterImpl = com.dallavan.android.ui.activity.updateidcard.UpdateIdcardPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.updateIDcardActivityInjector = com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity_MembersInjector.create(updateIdcardPresenterImpl);
    this.updatePasswordPresenterImpl = com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.updatePasswordPresenter = UpdatePasswordPresenterFactory.create(builder.module, updatePasswordPresenterImpl);
    this.updatePasswordActivityInjector = com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordActivity_MembersInjector.create(updatePasswordPresenter);
    this.redPackagePresenterImpl = com.dallavan.android.ui.activity.redpackage.RedPackagePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.redPackageActivityInjector = com.dallavan.android.ui.activity.redpackage.RedPackageActivity_MembersInjector.create(redPackagePresenterImpl);
    this.payFuSuccessPresenterImpl = com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.payFuSuccessPresenter = PayFuSuccessPresenterFactory.create(builder.module, payFuSuccessPresenterImpl);
    this.payFuSuccessActivityInjector = com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessActivity_MembersInjector.create(payFuSuccessPresenter);
    this.splashPresenterImpl = com.dallavan.android.ui.activity.splash.SplashPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.splashActivityInjector = com.dallavan.android.ui.activity.splash.SplashActivity_MembersInjector.create(splashPresenterImpl);
    // Here the concrete class is HealthyMainPresenter and the interface is
    // HealthyMainMvpPresenter, not the Impl/Contract pair used by other screens. The concrete
    // provider is built here, and the next line exposes it as the interface.
    this.healthyMainPresenter = com.dallavan.android.health.activity.main.HealthyMainPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // Unlike every other presenter binding here, this one is wrapped in DoubleCheck. The first
    // get() runs HealthyMainPresenterFactory once, and every later get() returns that same object
    // for the life of this component instance. So every HealthyMainActivity injected through one
    // component shares a presenter, including whatever view state it still holds from the last
    // screen that used it. Removing the wrapper would give each injection whatever the module
    // method returns per call. Wrapping another binding the same way would make that screen's
    // presenter shared too. DoubleCheck also makes the first creation safe when several threads
    // ask at once.
    this.healthyMainMvpPresenter = DoubleCheck.provider(HealthyMainPresenterFactory.create(builder.module, healthyMainPresenter));
    this.healthyMainActivityInjector = com.dallavan.android.health.activity.main.HealthyMainActivity_MembersInjector.create(healthyMainMvpPresenter);
    this.courseDetailPresenterImpl = com.dallavan.android.health.activity.coursedetail.CourseDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.courseDetailPresenter = CourseDetailPresenterFactory.create(builder.module, courseDetailPresenterImpl);
    this.courseDetailActivityInjector = com.dallavan.android.health.activity.coursedetail.CourseDetailActivity_MembersInjector.create(courseDetailPresenter);
    this.moreCoursePresenterImpl = com.dallavan.android.health.activity.morecourse.MoreCoursePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.moreCoursePresenter = MoreCoursePresenterFactory.create(builder.module, moreCoursePresenterImpl);
    this.moreCourseActivityInjector = com.dallavan.android.health.activity.morecourse.MoreCourseActivity_MembersInjector.create(moreCoursePresenter);
    this.doctorPresenterImpl = com.dallavan.android.health.fragment.doctor.DoctorPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.doctorPresenter = DoctorPresenterFactory.create(builder.module, doctorPresenterImpl);
    this.doctorFragmentInjector = com.dallavan.android.health.fragment.doctor.DoctorFragment_MembersInjector.create(doctorPresenter);
    this.teacherPresenterImpl = com.dallavan.android.health.activity.teacher.TeacherPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.teacherPresenter = TeacherPresenterFactory.create(builder.module, teacherPresenterImpl);
    this.teacherActivityInjector = com.dallavan.android.health.activity.teacher.TeacherActivity_MembersInjector.create(teacherPresenter);
    this.groupDetailPresenterImpl = com.dallavan.android.health.activity.specialdetail.GroupDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.groupDetailPresenter = GroupDetailPresenterFactory.create(builder.module, groupDetailPresenterImpl);
    this.groupDetailActivityInjector = com.dallavan.android.health.activity.specialdetail.GroupDetailActivity_MembersInjector.create(groupDetailPresenter);
    this.liveCoursePresenterImpl = com.dallavan.android.health.fragment.livecourse.LiveCoursePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.liveCoursePresenter = LiveCoursePresenterFactory.create(builder.module, liveCoursePresenterImpl);
    this.liveCourseFragmentInjector = com.dallavan.android.health.fragment.livecourse.LiveCourseFragment_MembersInjector.create(liveCoursePresenter);
    this.advicePresenterImpl = com.dallavan.android.health.fragment.advice.AdvicePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.advicePresenter = AdvicePresenterFactory.create(builder.module, advicePresenterImpl);
    this.adviceFragmentInjector = com.dallavan.android.health.fragment.advice.AdviceFragment_MembersInjector.create(advicePresenter);
    this.myAttentionPresenterImpl = com.dallavan.android.health.activity.attention.MyAttentionPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.myAttentionPresenter = MyAttentionPresenterFactory.create(builder.module, myAttentionPresenterImpl);
    this.myAttentionActivityInjector = com.dallavan.android.health.activity.attention.MyAttentionActivity_MembersInjector.create(myAttentionPresenter);
    this.groupPresenterImpl = com.dallavan.android.health.fragment.group.GroupPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.groupPresenter = GroupPresenterFactory.create(builder.module, groupPresenterImpl);
    this.groupFragmentInjector = com.dallavan.android.health.fragment.group.GroupFragment_MembersInjector.create(groupPresenter);
    this.newsPresenterImpl = com.dallavan.android.health.fragment.news.NewsPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.newsPresenter = NewsPresenterFactory.create(builder.module, newsPresenterImpl);
    this.newsFragmentInjector = com.dallavan.android.health.fragment.news.NewsFragment_MembersInjector.create(newsPresenter);
    this.commendPresenterImpl = com.dallavan.android.health.activity.commend.CommendPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.commendPresenter = CommendPresenterFactory.create(builder.module, commendPresenterImpl);
    this.commendActivityInjector = com.dallavan.android.health.activity.commend.CommendActivity_MembersInjector.create(commendPresenter);
    this.teacherPagePresenterImpl = com.dallavan.android.health.activity.teacherpage.TeacherPagePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.teacherPagePresenter = TeacherPagePresenterFactory.create(builder.module, teacherPagePresenterImpl);
    this.teacherPageActivityInjector = com.dallavan.android.health.activity.teacherpage.TeacherPageActivity_MembersInjector.create(teacherPagePresenter);
    this.buyTicketPresenterImpl = com.dallavan.android.health.activity.buyticket.BuyTicketPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.buyTicketPresenter = BuyTicketPresenterFactory.create(builder.module, buyTicketPresenterImpl);
    this.buyTicketActivityInjector = com.dallavan.android.health.activity.buyticket.BuyTicketActivity_MembersInjector.create(buyTicketPresenter);
    this.payResultPresenterImpl = com.dallavan.android.health.activity.payresult.PayResultPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.payResultPresenter = PayResultPresenterFactory.create(builder.module, payResultPresenterImpl);
    this.payResultActivityInjector = com.dallavan.android.health.activity.payresult.PayResultActivity_MembersInjector.create(payResultPresenter);
    this.wenZhenPresenterImpl = com.dallavan.android.ui.activity.webview.WenZhenPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.webViewClientWenZhenActivityInjector = com.dallavan.android.ui.activity.webview.WebViewClientWenZhenActivity_MembersInjector.create(wenZhenPresenterImpl);
    this.planRechargeAnnualPresenterImpl = com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.planRechargeAnnualPresenter = PlanRechargeAnnualPresenterFactory.create(builder.module, planRechargeAnnualPresenterImpl);
    this.planRechargeAnnualActivityInjector = com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity_MembersInjector.create(planRechargeAnnualPresenter);
    this.goBaiWangPayPresenterImpl = com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.goBaiWangPayPresenter = GoBaiWangPayPresenterFactory.create(builder.module, goBaiWangPayPresenterImpl);
    this.goBaiWangPayActivityInjector = com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivity_MembersInjector.create(goBaiWangPayPresenter);
    this.webViewClientPresenterImpl = com.dallavan.android.ui.activity.webview.WebViewClientPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.androidWebViewClientActivityInjector = com.dallavan.android.ui.activity.webview.AndroidWebViewClientActivity_MembersInjector.create(webViewClientPresenterImpl);
    this.welfarePresenterImpl = com.dallavan.android.ui.fragment.welfare.WelfarePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.welfarePresenter = WelfarePresenterFactory.create(builder.module, welfarePresenterImpl);
    this.welfareFragmentInjector = com.dallavan.android.ui.fragment.welfare.WelfareFragment_MembersInjector.create(welfarePresenter);
    this.bwsjPresenterImpl = com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.bwsjPresenter = BwsjPresenterFactory.create(builder.module, bwsjPresenterImpl);
    this.bwsjActivityInjector = com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjActivity_MembersInjector.create(bwsjPresenter);
    this.fingerprintPresenterImpl = com.dallavan.android.ui.activity.fingerprint.FingerprintPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.fingerprintPresenter = FingerprintPresenterFactory.create(builder.module, fingerprintPresenterImpl);
    this.fingerDialogAcitivtyInjector = com.dallavan.android.ui.activity.fingerprint.FingerDialogAcitivty_MembersInjector.create(fingerprintPresenter);
    this.manyCardsRechargePresenterImpl = com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.manyCardsRechargePresenter = ManyCardsRechargePresenterFactory.create(builder.module, manyCardsRechargePresenterImpl);
    this.manyCardsRechargeActivityInjector = com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeActivity_MembersInjector.create(manyCardsRechargePresenter);
    // ManyCardsPaySuccessActivity has no presenter of its own. It is injected from the same
    // paySuccessPresenter provider as PaySuccessActivity, so changing the PaySuccess binding in
    // ActivityModule changes both screens. This line reads a field that only initializeFirst
    // assigns, so it must keep running after that method.
    this.manyCardsPaySuccessActivityInjector = com.dallavan.android.ui.activity.paysuccess.manycardpaysuccess.ManyCardsPaySuccessActivity_MembersInjector.create(paySuccessPresenter);
    this.messageDetailPresenterImpl = com.dallavan.android.ui.activity.messagedetail.MessageDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.messageDetailActivityInjector = com.dallavan.android.ui.activity.messagedetail.MessageDetailActivity_MembersInjector.create(messageDetailPresenterImpl);
    this.jkcnPresenterImpl = com.dallavan.android.ui.activity.productdetail.JkcnPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.jkcnActivityInjector = com.dallavan.android.ui.activity.productdetail.JkcnActivity_MembersInjector.create(jkcnPresenterImpl);
    // BasePresenter is built straight from context and apiGateway. Unlike the presenter
    // implementations above, it gets no members-injector argument and no ActivityModule method in
    // front of it. ContractActivity therefore receives the concrete BasePresenter typed with the
    // plain MvpView, not a screen-specific contract.
    this.basePresenter = com.dallavan.android.ui.base.BasePresenter_Factory.create(context, apiGateway);
    this.contractActivityInjector = com.dallavan.android.ui.activity.contract.ContractActivity_MembersInjector.create(basePresenter);
  }

  /**
   * This is the only way to get a Builder, because its constructor is private. Set both module and
   * appComponent on it, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each inject method runs its screen's injector once. That pulls a presenter from the screen's
   * provider and sets the screen's injected members. Call it before the screen first uses its
   * presenter. Calling it again on the same object sets those members again from a new get().
   */
  @Override
  public void injectMessageDetailActivity(MessageDetailActivity activity) {
    messageDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMoreCourseActivity(MoreCourseActivity activity) {
    moreCourseActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSendFamilyActivity(SendFamilyActivity activity) {
    sendFamilyActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLoveActivity(LoveActivity activity) {
    loveActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectManyCardsRechargeActivity(ManyCardsRechargeActivity activity) {
    manyCardsRechargeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBbsjStepAdapterActivity(BbsjStepAdapterActivity activity) {
    bbsjStepAdapterActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectShareUpdateMobileActivity(ShareUpdateMobileActivity activity) {
    shareUpdateMobileActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectGoBaiWangPayActivity(GoBaiWangPayActivity activity) {
    goBaiWangPayActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectCommendActivity(CommendActivity activity) {
    commendActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectGroupDetailActivity(GroupDetailActivity activity) {
    groupDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPayFuSuccessActivity(PayFuSuccessActivity activity) {
    payFuSuccessActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectTeacherPageActivity(TeacherPageActivity activity) {
    teacherPageActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectHomeFragment(HomeFragment fragment) {
    homeFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectPayResultActivity(PayResultActivity activity) {
    payResultActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectDoctorFragment(DoctorFragment fragment) {
    doctorFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectSetNewPhoneActivity(SetNewPhoneActivity activity) {
    setNewPhoneActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFingerDialogAcitivty(FingerDialogAcitivty activity) {
    fingerDialogAcitivtyInjector.injectMembers(activity);
  }

  @Override
  public void injectPlanRechargeActivity(PlanRechargeActivity activity) {
    planRechargeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectUpdateMobileActivity(UpdateMobileActivity activity) {
    updateMobileActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectRedPackageActivity(RedPackageActivity activity) {
    redPackageActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectImproveIdcardInfoActivity(ImproveIdcardInfoActivity activity) {
    improveIdcardInfoActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectHealthyMainActivity(HealthyMainActivity activity) {
    // The presenter set here is the single cached one from healthyMainMvpPresenter. Every
    // HealthyMainActivity injected by this component receives the same object.
    healthyMainActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPhoneNumberAuthenticationActivity(
      PhoneNumberAuthenticationActivity activity) {
    // Injects the concrete PhoneNumberAuthenticationPresenterImpl, with no ActivityModule step.
    phoneNumberAuthenticationActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFindPasswordActivity(FindPasswordActivity activity) {
    findPasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectNotUsedFragment(NotUsedFragment fragment) {
    notUsedFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectProductCustomListActivity(ProductCustomListActivity activity) {
    productCustomListActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectUpdatePasswordActivity(UpdatePasswordActivity activity) {
    updatePasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFreePasswordActivity(FreePasswordActivity activity) {
    freePasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMyAttentionActivity(MyAttentionActivity activity) {
    myAttentionActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBillActivity(BillActivity activity) {
    billActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSetPasswordActivity(SetPasswordActivity activity) {
    setPasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectCardDetailActivity(CardDetailActivity activity) {
    cardDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
    loginActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectUpdatePeopleActivity(UpdatePeopleActivity activity) {
    updatePeopleActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectZtbPackageActivity(ZtbPackageActivity activity) {
    ztbPackageActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSettingActivity(SettingActivity activity) {
    settingActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectChoosePeoPleActivity(ChoosePeoPleActivity activity) {
    choosePeoPleActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectHealthyFragment(HealthyFragment fragment) {
    healthyFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectManyCardsPaySuccessActivity(ManyCardsPaySuccessActivity activity) {
    // Receives the same kind of presenter as injectPaySuccessActivity, from the shared
    // paySuccessPresenter provider.
    manyCardsPaySuccessActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMainActivity(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMyFamilyActivity(MyFamilyActivity activity) {
    myFamilyActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectIdeaActivity(IdeaActivity activity) {
    ideaActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectContractActivity(ContractActivity activity) {
    // Injects the BasePresenter built at the end of initializeSecond, not a contract-specific
    // presenter.
    contractActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectValiateCodeActivity(ValiateCodeActivity activity) {
    valiateCodeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectTeacherActivity(TeacherActivity activity) {
    teacherActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectCouponActivity(CouponActivity activity) {
    couponActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBuyTicketActivity(BuyTicketActivity activity) {
    buyTicketActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPaySuccessActivity(PaySuccessActivity activity) {
    paySuccessActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectWelfareFragment(WelfareFragment fragment) {
    welfareFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectChooseAgeActivity(ChooseAgeActivity activity) {
    chooseAgeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectJkcnActivity(JkcnActivity activity) {
    jkcnActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectAdviceFragment(AdviceFragment fragment) {
    adviceFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectBbsjShareActivity(BbsjShareActivity activity) {
    bbsjShareActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLiveCourseFragment(LiveCourseFragment fragment) {
    liveCourseFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectWebViewClientActivity(WebViewClientActivity activity) {
    // Receives the WebPay presenter, not the WebViewClient presenter used by
    // injectAndroidWebViewClientActivity.
    webViewClientActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBlockActivity(BlockActivity activity) {
    blockActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectUpdateIDcardActivity(UpdateIDcardActivity activity) {
    updateIDcardActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSplashActivity(SplashActivity activity) {
    splashActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectAddPeopleActivity(AddPeopleActivity activity) {
    addPeopleActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectGroupFragment(GroupFragment fragment) {
    groupFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectWebViewClientWenZhenActivity(WebViewClientWenZhenActivity activity) {
    webViewClientWenZhenActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMessageActivity(MessageActivity activity) {
    messageActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectSendEmployActivity(SendEmployActivity activity) {
    sendEmployActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectProductDetailActivity(ProductDetailActivity activity) {
    productDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectResetPasswordActivity(ResetPasswordActivity activity) {
    resetPasswordActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBwsjActivity(BwsjActivity activity) {
    bwsjActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectMineFragment(MineFragment fragment) {
    mineFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectCourseDetailActivity(CourseDetailActivity activity) {
    courseDetailActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectBuyPackageActivity(BuyPackageActivity activity) {
    buyPackageActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectAndroidWebViewClientActivity(AndroidWebViewClientActivity activity) {
    // Receives WebViewClientPresenterImpl directly, with no ActivityModule step.
    androidWebViewClientActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectNewsFragment(NewsFragment fragment) {
    newsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectPlanRechargeFuActivity(PlanRechargeFuActivity activity) {
    planRechargeFuActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectCardFragment(CardFragment fragment) {
    cardFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void injectChoosePlanActivity(ChoosePlanActivity activity) {
    choosePlanActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPlanRechargeAnnualActivity(PlanRechargeAnnualActivity activity) {
    planRechargeAnnualActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPackageDetailActivity(PackageDetailActivity activity) {
    packageDetailActivityInjector.injectMembers(activity);
  }

  /**
   * Private, so instances come only from Builder.build(). That method has already checked both
   * builder fields for null before this constructor runs.
   */
  private AppComponentImpl(Builder builder) {

    // The order is required: initializeSecond consumes providers that initializeFirst creates.
    // Both calls must finish before any inject method is used, because every injector field is
    // null until its line has run.
    initializeFirst(builder);
    initializeSecond(builder);
  }

  public static final class Builder {
    /**
     * Required. build() refuses to continue while this is null, and every module-backed presenter
     * binding is called on it.
     */
    private ActivityModule module;

    /**
     * Required. It is also the only source of ApiGateway for every presenter, through
     * getCoreComponent().
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(ActivityModule module) {
      // A null argument fails at once with a NullPointerException instead of leaving the field
      // unset. Calling this again replaces the earlier module, and only the last one is used at
      // build().
      this.module = Preconditions.checkNotNull(module);
      // Returns this so the setter calls can be chained before build().
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rules as module(): null is rejected immediately, and a second call overwrites the
      // first.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both dependencies are mandatory, and this is the only place their presence is checked, so
     * the setters may be called in either order. A missing module fails with
     * "com.dallavan.android.di.factory.ActivityModule must be set". A missing parent gives the
     * same text with AppComponent's fully qualified name. Each build() makes a fresh component
     * with its own providers. The shared HealthyMain presenter is therefore shared only inside one
     * built component.
     */
    public ActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads module and appComponent during construction. Changing this builder
      // afterwards does not affect a component that has already been built.
      return new AppComponentImpl(this);
    }
  }
}
