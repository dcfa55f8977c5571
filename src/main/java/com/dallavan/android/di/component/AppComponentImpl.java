/*
 * Builds an ActivityComponent that gives each activity and fragment screen its presenter. A
 * Builder collects an ActivityModule and a parent AppComponent, and build() checks both before
 * calling the private constructor. The constructor runs initializeFirst and then initializeSecond,
 * which fill every Provider and MembersInjector field. Every presenter provider is built on the
 * same two shared providers: the module's Context, and an ApiGateway read from the parent on each
 * get(). Most chains pass the concrete presenter through an ActivityModule factory to get its
 * contract type. Each inject method runs the matching injector on the screen it is handed.
 */
package com.dallavan.android.di.component;

import android.content.Context;

import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.di.factory.ActivityModule;
import com.dallavan.android.di.factory.AddPeopleFactory;
import com.dallavan.android.di.factory.AdviceFactory;
import com.dallavan.android.di.factory.BuyTicketFactory;
import com.dallavan.android.di.factory.RedPackageFactory;
import com.dallavan.android.di.factory.CardDetailFactory;
import com.dallavan.android.di.factory.CardFactory;
import com.dallavan.android.di.factory.ChooseAgeFactory;
import com.dallavan.android.di.factory.ChoosePeopleFactory;
import com.dallavan.android.di.factory.ChoosePlanPresenterFactory;
import com.dallavan.android.di.factory.CommendFactory;
import com.dallavan.android.di.factory.ContextFactory;
import com.dallavan.android.di.factory.CourseDetailPresenterFactory;
import com.dallavan.android.di.factory.DoctorPresenterFactory;
import com.dallavan.android.di.factory.FindPasswordPresenterFactory;
import com.dallavan.android.di.factory.FingerprintFactory;
import com.dallavan.android.di.factory.FreePasswordPresenterFactory;
import com.dallavan.android.di.factory.RedPackagePresenterFactory;
import com.dallavan.android.di.factory.GroupDetailFactory;
import com.dallavan.android.di.factory.GroupPresenterFactory;
import com.dallavan.android.di.factory.HealthPresenterFactory;
import com.dallavan.android.di.factory.HealthyMainPresenterFactory;
import com.dallavan.android.di.factory.HomePresenterFactory;
import com.dallavan.android.di.factory.LiveCoursePresenterFactory;
import com.dallavan.android.di.factory.LoginPresenterFactory;
import com.dallavan.android.di.factory.MainPresenterFactory;
import com.dallavan.android.di.factory.ManyCardPayPresenterFactory;
import com.dallavan.android.di.factory.MinePresenterFactory;
import com.dallavan.android.di.factory.MoreCourseFactory;
import com.dallavan.android.di.factory.AttentionFactory;
import com.dallavan.android.di.factory.NewsFactory;
import com.dallavan.android.di.factory.PayFuSuccessFactory;
import com.dallavan.android.di.factory.PayResultFactory;
import com.dallavan.android.di.factory.PaySuccessFactory;
import com.dallavan.android.di.factory.PlanRechargeFactory;
import com.dallavan.android.di.factory.PlanRechargeFuPresenterFactory;
import com.dallavan.android.di.factory.PlanRechargePresenterFactory;
import com.dallavan.android.di.factory.ProductCustomListFactory;
import com.dallavan.android.di.factory.ProductDetailContractFactory;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fields are assigned only inside initializeFirst and initializeSecond, and no shown method
 * reassigns them later. The inject methods only read them, so a component is ready for use as soon
 * as build() returns it.
 */
public final class AppComponentImpl implements ActivityComponent {
  /**
   * Every presenter factory in this class receives this one provider object. It comes from
   * ContextFactory applied to the module, so no screen gets a context provider of its own.
   */
  private Provider<Context> context;

  /**
   * The second input every presenter factory receives. It is backed by the anonymous Factory in
   * initializeFirst, which asks the parent again on each get() and keeps nothing between calls.
   */
  private Provider<ApiGateway> apiGateway;

  /**
   * This is the usual trio. The Impl field holds the concrete presenter provider. The next field
   * holds the same presenter typed as its contract after the module's CardFactory step. The
   * injector consumes that contract-typed provider. Most later trios follow this shape.
   */
  private Provider<com.dallavan.android.ui.fragment.card.CardPresenterImpl<com.dallavan.android.ui.fragment.card.CardContract.CardView>> cardPresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.card.CardContract.CardPresenter<com.dallavan.android.ui.fragment.card.CardContract.CardView>> cardPresenter;

  /**
   * Built from cardPresenter, not from cardPresenterImpl, so replacing CardFactory in the module
   * changes what CardFragment receives.
   */
  private MembersInjector<CardFragment> cardFragmentInjector;

  /**
   * HomePresenter is the concrete class and HomePresenterContract is its contract view. The
   * concrete type is the one built from context and apiGateway.
   */
  private Provider<com.dallavan.android.ui.fragment.home.HomePresenter<com.dallavan.android.ui.fragment.home.HomeContract.HomeView>> homePresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.home.HomeContract.HomePresenterContract<com.dallavan.android.ui.fragment.home.HomeContract.HomeView>> homePresenter;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<com.dallavan.android.ui.fragment.mine.MinePresenter<com.dallavan.android.ui.fragment.mine.MineContract.MineView>> minePresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.mine.MineContract.MinePresenterContract<com.dallavan.android.ui.fragment.mine.MineContract.MineView>> minePresenter;

  private MembersInjector<MineFragment> mineFragmentInjector;

  /**
   * The fragment that uses these fields is HealthyFragment, so tracing by field name alone will
   * miss it; the generic types join them.
   */
  private Provider<com.dallavan.android.ui.fragment.health.HealthPresenterImpl<com.dallavan.android.ui.fragment.health.HealthContract.HealthView>> healthPresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.health.HealthContract.HealthPresenter<com.dallavan.android.ui.fragment.health.HealthContract.HealthView>> healthPresenter;

  private MembersInjector<HealthyFragment> healthyFragmentInjector;

  /**
   * MainActivity's presenter chain. The concrete factory used for it is MainPresenter_Factory,
   * despite the field being typed MainPresenterImpl.
   */
  private Provider<com.dallavan.android.ui.activity.main.MainPresenterImpl<com.dallavan.android.ui.activity.main.MainContract.MainView>> mainPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.main.MainContract.MainPresenter<com.dallavan.android.ui.activity.main.MainContract.MainView>> mainPresenter;

  private MembersInjector<MainActivity> mainActivityInjector;

  /**
   * Login has two classes with the simple name LoginPresenterFactory: a concrete one in the login
   * package and the module one in di.factory. The import brings in the di.factory one.
   */
  private Provider<com.dallavan.android.ui.activity.login.LoginPresenterImpl<com.dallavan.android.ui.activity.login.LoginContract.LoginView>> loginPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.LoginContract.LoginPresenter<com.dallavan.android.ui.activity.login.LoginContract.LoginView>> loginPresenter;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.findpassword.FindPasswordPresenter<com.dallavan.android.ui.activity.login.findpassword.FindPasswordContract.View>> findPasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.findpassword.FindPasswordContract.Presenter<com.dallavan.android.ui.activity.login.findpassword.FindPasswordContract.View>> findPasswordPresenter;

  private MembersInjector<FindPasswordActivity> findPasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.freepassword.FreePasswordPresenter<com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract.FreePasswordView>> freePasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract.FreePasswordPresenter<com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract.FreePasswordView>> freePasswordPresenter;

  private MembersInjector<FreePasswordActivity> freePasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.productdetail.ProductDetailPresenterImpl<com.dallavan.android.ui.activity.productdetail.ProductDetailContract.ProductDetailView>> productDetailPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.productdetail.ProductDetailContract.ProductDetailPresenter<com.dallavan.android.ui.activity.productdetail.ProductDetailContract.ProductDetailView>> productDetailPresenter;

  private MembersInjector<ProductDetailActivity> productDetailActivityInjector;

  /**
   * ChooseAge follows the trio shape. Its concrete factory is named ChooseAgePresenterImplFactory,
   * without an underscore.
   */
  private Provider<com.dallavan.android.ui.activity.chooseage.ChooseAgePresenterImpl<com.dallavan.android.ui.activity.chooseage.ChooseAgeContract.ChooseAgeView>> chooseAgePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.chooseage.ChooseAgeContract.ChooseAgePresenter<com.dallavan.android.ui.activity.chooseage.ChooseAgeContract.ChooseAgeView>> chooseAgePresenter;

  private MembersInjector<ChooseAgeActivity> chooseAgeActivityInjector;

  /**
   * PhoneNumberAuthentication and ImproveIdcard each get a concrete provider and an injector only.
   * There is no contract-typed field between them.
   */
  private Provider<com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationPresenter<com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationContract.PhoneNumberAuthenticationView>> phoneNumberAuthenticationPresenterImpl;

  private MembersInjector<PhoneNumberAuthenticationActivity> phoneNumberAuthenticationActivityInjector;

  private Provider<com.dallavan.android.ui.activity.authentication.ImproveIdcardPresenter<com.dallavan.android.ui.activity.authentication.ImproveIdcardContract.ImproveIdcardView>> improveIdcardPresenterImpl;

  private MembersInjector<ImproveIdcardInfoActivity> improveIdcardInfoActivityInjector;

  private Provider<com.dallavan.android.ui.activity.choosepeople.ChoosePeoplePresenterImpl<com.dallavan.android.ui.activity.choosepeople.ChoosePeopleContract.ChoosePeopleView>> choosePeoplePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.choosepeople.ChoosePeopleContract.ChoosePeoplePresenter<com.dallavan.android.ui.activity.choosepeople.ChoosePeopleContract.ChoosePeopleView>> choosePeoplePresenter;

  private MembersInjector<ChoosePeoPleActivity> choosePeoPleActivityInjector;

  /**
   * Block, idea, love, coupon, setting, ztbPackage and buyPackage all have the two-field form: a
   * concrete presenter provider that goes straight into the screen's injector.
   */
  private Provider<com.dallavan.android.ui.activity.block.BlockPresenterImpl<com.dallavan.android.ui.activity.block.BlockContract.BlockView>> blockPresenterImpl;

  private MembersInjector<BlockActivity> blockActivityInjector;

  private Provider<com.dallavan.android.ui.activity.idea.IdeaPresenterImpl<com.dallavan.android.ui.activity.idea.IdeaContract.IdeaView>> ideaPresenterImpl;

  private MembersInjector<IdeaActivity> ideaActivityInjector;

  private Provider<com.dallavan.android.ui.activity.love.LovePresenterImpl<com.dallavan.android.ui.activity.love.LoveContract.LoveView>> lovePresenterImpl;

  private MembersInjector<LoveActivity> loveActivityInjector;

  private Provider<com.dallavan.android.ui.activity.coupon.CouponPresenterImpl<com.dallavan.android.ui.activity.coupon.CouponContract.CouponView>> couponPresenterImpl;

  private MembersInjector<CouponActivity> couponActivityInjector;

  /**
   * The concrete type is SettingPresenter, paired with SettingContract.View.
   */
  private Provider<com.dallavan.android.ui.activity.setting.SettingPresenter<com.dallavan.android.ui.activity.setting.SettingContract.View>> settingPresenterImpl;

  private MembersInjector<SettingActivity> settingActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.ZtbPackagePresenterImpl<com.dallavan.android.ui.activity.ztbpackage.ZtbPackageContract.ZtbPackageView>> ztbPackagePresenterImpl;

  private MembersInjector<ZtbPackageActivity> ztbPackageActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackagePresenter<com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageContract.BuyPackageView>> buyPackagePresenterImpl;

  private MembersInjector<BuyPackageActivity> buyPackageActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.setpassword.SetPasswordPresenterImpl<com.dallavan.android.ui.activity.login.setpassword.SetPasswordContract.SetPasswordView>> setPasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.setpassword.SetPasswordContract.SetPasswordPresenter<com.dallavan.android.ui.activity.login.setpassword.SetPasswordContract.SetPasswordView>> setPasswordPresenter;

  private MembersInjector<SetPasswordActivity> setPasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordPresenter<com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordView>> resetPasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordPresenterContract<com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract.ResetPasswordView>> resetPasswordPresenter;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityInjector;

  private Provider<com.dallavan.android.ui.activity.message.MessagePresenterImpl<com.dallavan.android.ui.activity.message.MessageContract.MessageView>> messagePresenterImpl;

  private MembersInjector<MessageActivity> messageActivityInjector;

  /**
   * Despite the field name, this holds a CouponPlanRechargePresenter over
   * CouponPlanRechargeContract. The screen it ends up in is PlanRechargeActivity.
   */
  private Provider<com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargePresenter<com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargeContract.CouponContractView>> planRechargePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargeContract.CouponContractPresenter<com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargeContract.CouponContractView>> planRechargePresenter;

  private MembersInjector<PlanRechargeActivity> planRechargeActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyPresenter<com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyContract.SendFamilyView>> sendFamilyPresenterImpl;

  private MembersInjector<SendFamilyActivity> sendFamilyActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployPresenter<com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployContract.View>> sendEmployPresenterImpl;

  private MembersInjector<SendEmployActivity> sendEmployActivityInjector;

  private Provider<com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailPresenter<com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailContract.View>> packageDetailPresenterImpl;

  private MembersInjector<PackageDetailActivity> packageDetailActivityInjector;

  /**
   * This provider is used twice: by PaySuccessActivity, and in initializeSecond by
   * ManyCardsPaySuccessActivity. Anything done to it affects both screens.
   */
  private Provider<com.dallavan.android.ui.activity.paysuccess.PaySuccessPresenter<com.dallavan.android.ui.activity.paysuccess.PaySuccessContract.PaySuccessView>> paySuccessPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.paysuccess.PaySuccessContract.PaySuccessPresenter<com.dallavan.android.ui.activity.paysuccess.PaySuccessContract.PaySuccessView>> paySuccessPresenter;

  private MembersInjector<PaySuccessActivity> paySuccessActivityInjector;

  private Provider<com.dallavan.android.ui.activity.myfamily.MyFamilyPresenterImpl<com.dallavan.android.ui.activity.myfamily.MyFamilyContract.View>> myFamilyPresenterImpl;

  private MembersInjector<MyFamilyActivity> myFamilyActivityInjector;

  private Provider<com.dallavan.android.ui.activity.chooseplan.ChoosePlanPresenterImpl<com.dallavan.android.ui.activity.chooseplan.ChoosePlanContract.ChoosePlanView>> choosePlanPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.chooseplan.ChoosePlanContract.ChoosePlanPresenter<com.dallavan.android.ui.activity.chooseplan.ChoosePlanContract.ChoosePlanView>> choosePlanPresenter;

  private MembersInjector<ChoosePlanActivity> choosePlanActivityInjector;

  /**
   * The "Fu" fields hold PlanRechargePresenter over PayContract. They are a different presenter
   * from the CouponPlanRecharge one above, even though the field names are close.
   */
  private Provider<com.dallavan.android.ui.activity.planrecharge.PlanRechargePresenter<com.dallavan.android.ui.activity.planrecharge.PayContract.PayContractView>> planRechargeFuPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.planrecharge.PayContract.PayContractPresenter<com.dallavan.android.ui.activity.planrecharge.PayContract.PayContractView>> planRechargeFuPresenter;

  private MembersInjector<PlanRechargeFuActivity> planRechargeFuActivityInjector;

  /**
   * This WebPay presenter feeds WebViewClientActivity. AndroidWebViewClientActivity uses
   * webViewClientPresenterImpl further down instead.
   */
  private Provider<com.dallavan.android.ui.activity.webview.WebPayPresenterImpl<com.dallavan.android.ui.activity.webview.WebPayContract.WebPayView>> webPayPresenterImpl;

  private MembersInjector<WebViewClientActivity> webViewClientActivityInjector;

  /**
   * Holds a VoucherPresenterImpl. The only consumer is NotUsedFragment, which is why the field is
   * named after the fragment.
   */
  private Provider<com.dallavan.android.ui.activity.coupon.fragment.VoucherPresenterImpl<com.dallavan.android.ui.activity.coupon.fragment.VoucherContract.VoucherView>> notUsedPresenterImpl;

  private MembersInjector<NotUsedFragment> notUsedFragmentInjector;

  private Provider<com.dallavan.android.ui.activity.addpeople.AddPeoplePresenter<com.dallavan.android.ui.activity.addpeople.AddPeopleContract.View>> addPeoplePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.addpeople.AddPeopleContract.Presenter<com.dallavan.android.ui.activity.addpeople.AddPeopleContract.View>> addPeoplePresenter;

  private MembersInjector<AddPeopleActivity> addPeopleActivityInjector;

  private Provider<com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodePresenter<com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodeContract.View>> valiateCodePresenterImpl;

  private MembersInjector<ValiateCodeActivity> valiateCodeActivityInjector;

  private Provider<com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhonePresenterImpl<com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneContract.SetNewPhoneView>> setNewPhonePresenterImpl;

  private MembersInjector<SetNewPhoneActivity> setNewPhoneActivityInjector;

  private Provider<com.dallavan.android.ui.activity.bbsj.BbsjSharePresenter<com.dallavan.android.ui.activity.bbsj.BbsjShareContract.BbsjShareView>> bbsjSharePresenterImpl;

  private MembersInjector<BbsjShareActivity> bbsjShareActivityInjector;

  private Provider<com.dallavan.android.ui.activity.carddetail.CardDetailPresenterImpl<com.dallavan.android.ui.activity.carddetail.CardDetailContract.CardDetailView>> cardDetailPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.carddetail.CardDetailContract.CardDetailPresenter<com.dallavan.android.ui.activity.carddetail.CardDetailContract.CardDetailView>> cardDetailPresenter;

  private MembersInjector<CardDetailActivity> cardDetailActivityInjector;

  private Provider<com.dallavan.android.ui.activity.updatepeople.UpdatePeoplePresenterImpl<com.dallavan.android.ui.activity.updatepeople.UpdatePeopleContract.UpdatePeopleView>> updatePeoplePresenterImpl;

  private MembersInjector<UpdatePeopleActivity> updatePeopleActivityInjector;

  private Provider<com.dallavan.android.ui.activity.bill.BillPresenter<com.dallavan.android.ui.activity.bill.BillContract.BillView>> billPresenterImpl;

  private MembersInjector<BillActivity> billActivityInjector;

  private Provider<com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterPresenter<com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterContract.BbsjStepAdapterView>> bbsjStepAdapterPresenterImpl;

  private MembersInjector<BbsjStepAdapterActivity> bbsjStepAdapterActivityInjector;

  private Provider<com.dallavan.android.ui.activity.productdetail.ProductCustomListPresenter<com.dallavan.android.ui.activity.productdetail.ProductCustomListContracts.View>> productCustomListPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.productdetail.ProductCustomListContracts.Presenter<com.dallavan.android.ui.activity.productdetail.ProductCustomListContracts.View>> productCustomListPresenter;

  private MembersInjector<ProductCustomListActivity> productCustomListActivityInjector;

  private Provider<com.dallavan.android.ui.activity.updatemobile.UpdateMobilePresenter<com.dallavan.android.ui.activity.updatemobile.UpdateMobileContract.View>> updateMobilePresenterImpl;

  private MembersInjector<UpdateMobileActivity> updateMobileActivityInjector;

  private Provider<com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobilePresenterImpl<com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileContract.ShareUpdateMobileView>> shareUpdateMobilePresenterImpl;

  private MembersInjector<ShareUpdateMobileActivity> shareUpdateMobileActivityInjector;

  /**
   * The concrete type is IdCardPresenterImpl over IdCardContract. It feeds UpdateIDcardActivity.
   */
  private Provider<com.dallavan.android.ui.activity.updateidcard.IdCardPresenterImpl<com.dallavan.android.ui.activity.updateidcard.IdCardContract.IdCardView>> updateIdcardPresenterImpl;

  private MembersInjector<UpdateIDcardActivity> updateIDcardActivityInjector;

  private Provider<com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordPresenter<com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordContract.View>> updatePasswordPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordContract.Presenter<com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordContract.View>> updatePasswordPresenter;

  private MembersInjector<UpdatePasswordActivity> updatePasswordActivityInjector;

  /**
   * This red-package presenter lives in ui.activity.redpackage. It is distinct from the two
   * red-package presenters in paysuccess.redpackage used by GoBaiWangPay and Bwsj.
   */
  private Provider<com.dallavan.android.ui.activity.redpackage.RedPackagePresenterImpl<com.dallavan.android.ui.activity.redpackage.RedPackageContract.RedPackageView>> redPackagePresenterImpl;

  private MembersInjector<RedPackageActivity> redPackageActivityInjector;

  private Provider<com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessPresenter<com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessContract.View>> payFuSuccessPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessContract.Presenter<com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessContract.View>> payFuSuccessPresenter;

  private MembersInjector<PayFuSuccessActivity> payFuSuccessActivityInjector;

  /**
   * The splash presenter is typed with SplashContract.TeacherView exactly as written. Its screen
   * is SplashActivity.
   */
  private Provider<com.dallavan.android.ui.activity.splash.SplashPresenter<com.dallavan.android.ui.activity.splash.SplashContract.TeacherView>> splashPresenterImpl;

  private MembersInjector<SplashActivity> splashActivityInjector;

  /**
   * Unlike every other pair, the contract-typed provider built from this one is wrapped in
   * DoubleCheck. Within one built component, HealthyMainActivity always receives the same
   * presenter instance.
   */
  private Provider<com.dallavan.android.health.activity.main.HealthyMainPresenter<com.dallavan.android.health.activity.main.HealthyMainMvpView>> healthyMainPresenter;

  private Provider<com.dallavan.android.health.activity.main.HealthyMainMvpPresenter<com.dallavan.android.health.activity.main.HealthyMainMvpView>> healthyMainMvpPresenter;

  private MembersInjector<HealthyMainActivity> healthyMainActivityInjector;

  private Provider<com.dallavan.android.health.activity.coursedetail.CourseDetailPresenter<com.dallavan.android.health.activity.coursedetail.CourseDetailContract.CourseDetailView>> courseDetailPresenterImpl;

  private Provider<com.dallavan.android.health.activity.coursedetail.CourseDetailContract.CoursePresenter<com.dallavan.android.health.activity.coursedetail.CourseDetailContract.CourseDetailView>> courseDetailPresenter;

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

  private Provider<com.dallavan.android.health.fragment.livecourse.LiveCoursePresenter<com.dallavan.android.health.fragment.livecourse.LiveCourseContract.LiveCourseView>> liveCoursePresenterImpl;

  private Provider<com.dallavan.android.health.fragment.livecourse.LiveCourseContract.LiveCoursePresenterApi<com.dallavan.android.health.fragment.livecourse.LiveCourseContract.LiveCourseView>> liveCoursePresenter;

  private MembersInjector<LiveCourseFragment> liveCourseFragmentInjector;

  private Provider<com.dallavan.android.health.fragment.advice.AdvicePresenterImpl<com.dallavan.android.health.fragment.advice.AdviceContract.AdviceView>> advicePresenterImpl;

  private Provider<com.dallavan.android.health.fragment.advice.AdviceContract.AdvicePresenter<com.dallavan.android.health.fragment.advice.AdviceContract.AdviceView>> advicePresenter;

  private MembersInjector<AdviceFragment> adviceFragmentInjector;

  private Provider<com.dallavan.android.health.activity.attention.MyAttentionPresenterImpl<com.dallavan.android.health.activity.attention.MyAttentionContract.MyAttentionView>> myAttentionPresenterImpl;

  private Provider<com.dallavan.android.health.activity.attention.MyAttentionContract.MyAttentionPresenter<com.dallavan.android.health.activity.attention.MyAttentionContract.MyAttentionView>> myAttentionPresenter;

  private MembersInjector<MyAttentionActivity> myAttentionActivityInjector;

  private Provider<com.dallavan.android.health.fragment.group.GroupPresenter<com.dallavan.android.health.fragment.group.GroupContract.GroupView>> groupPresenterImpl;

  private Provider<com.dallavan.android.health.fragment.group.GroupContract.GroupPresenterApi<com.dallavan.android.health.fragment.group.GroupContract.GroupView>> groupPresenter;

  private MembersInjector<GroupFragment> groupFragmentInjector;

  private Provider<com.dallavan.android.health.fragment.news.NewsPresenter<com.dallavan.android.health.fragment.news.NewsContract.NewsView>> newsPresenterImpl;

  private Provider<com.dallavan.android.health.fragment.news.NewsContract.Presenter<com.dallavan.android.health.fragment.news.NewsContract.NewsView>> newsPresenter;

  private MembersInjector<NewsFragment> newsFragmentInjector;

  private Provider<com.dallavan.android.health.activity.commend.CommendPresenter<com.dallavan.android.health.activity.commend.CommendContract.CommendView>> commendPresenterImpl;

  private Provider<com.dallavan.android.health.activity.commend.CommendContract.CommendPresenterContract<com.dallavan.android.health.activity.commend.CommendContract.CommendView>> commendPresenter;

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

  /**
   * Annual recharge holds PaymentPresenter over PlanRechargeContract. It is the third distinct
   * planrecharge presenter in this class, alongside CouponPlanRecharge and PlanRecharge.
   */
  private Provider<com.dallavan.android.ui.activity.planrecharge.PaymentPresenter<com.dallavan.android.ui.activity.planrecharge.PlanRechargeContract.PlanRechargeView>> planRechargeAnnualPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.planrecharge.PlanRechargeContract.PlanRechargePresenter<com.dallavan.android.ui.activity.planrecharge.PlanRechargeContract.PlanRechargeView>> planRechargeAnnualPresenter;

  private MembersInjector<PlanRechargeAnnualActivity> planRechargeAnnualActivityInjector;

  /**
   * The names cross here. The goBaiWangPay fields hold RedPackagePresenter over
   * GoBaiWangPayContract, while the bwsj fields below hold RedPackagePresenterImpl over
   * RedPackageContract. The generic types decide which screen gets which.
   */
  private Provider<com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackagePresenter<com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayContract.RedPackageContractView>> goBaiWangPayPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayContract.RedPackageContractPresenter<com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayContract.RedPackageContractView>> goBaiWangPayPresenter;

  private MembersInjector<GoBaiWangPayActivity> goBaiWangPayActivityInjector;

  private Provider<com.dallavan.android.ui.activity.webview.WebViewClientPresenterImpl<com.dallavan.android.ui.activity.webview.WebViewClientContract.WebViewClientView>> webViewClientPresenterImpl;

  private MembersInjector<AndroidWebViewClientActivity> androidWebViewClientActivityInjector;

  private Provider<com.dallavan.android.ui.fragment.welfare.WelfarePresenter<com.dallavan.android.ui.fragment.welfare.WelfareContract.View>> welfarePresenterImpl;

  private Provider<com.dallavan.android.ui.fragment.welfare.WelfareContract.Presenter<com.dallavan.android.ui.fragment.welfare.WelfareContract.View>> welfarePresenter;

  private MembersInjector<WelfareFragment> welfareFragmentInjector;

  private Provider<com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackagePresenterImpl<com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackageContract.RedPackageView>> bwsjPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackageContract.RedPackagePresenter<com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackageContract.RedPackageView>> bwsjPresenter;

  private MembersInjector<BwsjActivity> bwsjActivityInjector;

  private Provider<com.dallavan.android.ui.activity.fingerprint.FingerprintPresenterImpl<com.dallavan.android.ui.activity.fingerprint.FingerprintContract.FingerprintView>> fingerprintPresenterImpl;

  private Provider<com.dallavan.android.ui.activity.fingerprint.FingerprintContract.FingerprintPresenter<com.dallavan.android.ui.activity.fingerprint.FingerprintContract.FingerprintView>> fingerprintPresenter;

  private MembersInjector<FingerDialogAcitivty> fingerDialogAcitivtyInjector;

  private Provider<com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargePresenter<com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeContract.View>> manyCardsRechargePresenterImpl;

  private Provider<com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeContract.Presenter<com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeContract.View>> manyCardsRechargePresenter;

  private MembersInjector<ManyCardsRechargeActivity> manyCardsRechargeActivityInjector;

  /**
   * This injector has no presenter field of its own; it is built from paySuccessPresenter.
   */
  private MembersInjector<ManyCardsPaySuccessActivity> manyCardsPaySuccessActivityInjector;

  private Provider<com.dallavan.android.ui.activity.messagedetail.MessageDetailPresenterImpl<com.dallavan.android.ui.activity.messagedetail.MessageDetailContract.View>> messageDetailPresenterImpl;

  private MembersInjector<MessageDetailActivity> messageDetailActivityInjector;

  /**
   * JkcnPresenter is typed with ProductDetailContracts.View. Mind the plural: that is a different
   * contract from the ProductDetailContract used by ProductDetailActivity.
   */
  private Provider<com.dallavan.android.ui.activity.productdetail.JkcnPresenter<com.dallavan.android.ui.activity.productdetail.ProductDetailContracts.View>> jkcnPresenterImpl;

  private MembersInjector<JkcnActivity> jkcnActivityInjector;

  /**
   * The only provider typed with the base classes directly. ContractActivity gets a BasePresenter
   * over MvpView, with no screen-specific presenter.
   */
  private Provider<com.dallavan.android.ui.base.BasePresenter<com.dallavan.android.ui.base.MvpView>> basePresenter;

  private MembersInjector<ContractActivity> contractActivityInjector;

  /**
   * A second class named CardPresenterImpl, from ui.activity.card. It is unrelated to the fragment
   * one in cardPresenterImpl, and the two providers share nothing but context and apiGateway.
   */
  private Provider<com.dallavan.android.ui.activity.card.CardPresenterImpl<com.dallavan.android.ui.activity.card.CardContract.CardView>> cardActivityPresenterImpl;

  private MembersInjector<CardActivity> cardActivityInjector;

  /**
   * First half of the wiring; the constructor runs it before initializeSecond. Fields are null
   * until assigned, so each step must come after the steps whose fields it reads. If an injector
   * were created above its presenter, it would be given null. initializeSecond also reads context,
   * apiGateway, billPresenterImpl and paySuccessPresenter, all set here.
   */
  private void initializeFirst(final Builder builder) {
    // builder.module was already checked non-null in build(), so this path never hands
    // ContextFactory a null module.
    this.context = ContextFactory.create(builder.module);
    // Exposes the parent component's ApiGateway as a provider.
    this.apiGateway = new Factory<ApiGateway>() {
      // The parent reference is copied into the factory when the factory is made. A later call to
      // Builder.appComponent on the same builder does not change what this component reads.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiGateway get() {
        // Runs on every get(), so the parent's getCoreComponent() is reached only when some
        // provider asks for an ApiGateway, not during build(). If the parent returns null,
        // Preconditions throws NullPointerException with this message at that moment, usually
        // inside an inject call.
        return Preconditions.checkNotNull(appComponent.getCoreComponent(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // MembersInjectors.noOp() means the new presenter gets no field injection after it is made.
    // context and apiGateway are its only other inputs. Every concrete presenter below is created
    // the same way, except basePresenter.
    this.cardPresenterImpl = com.dallavan.android.ui.fragment.card.CardPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // The module's CardFactory takes the concrete provider and yields the contract-typed one.
    // Whatever that factory returns is exactly what CardFragment gets.
    this.cardPresenter = CardFactory.create(builder.module, cardPresenterImpl);
    // Must follow the cardPresenter assignment above. Moved earlier, it would capture null and
    // CardFragment injection would fail.
    this.cardFragmentInjector = com.dallavan.android.ui.fragment.card.CardFragment_MembersInjector.create(cardPresenter);
    this.homePresenterImpl = com.dallavan.android.ui.fragment.home.HomePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.homePresenter = HomePresenterFactory.create(builder.module, homePresenterImpl);
    this.homeFragmentInjector = com.dallavan.android.ui.fragment.home.HomeFragment_MembersInjector.create(homePresenter);
    this.minePresenterImpl = com.dallavan.android.ui.fragment.mine.MinePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.minePresenter = MinePresenterFactory.create(builder.module, minePresenterImpl);
    this.mineFragmentInjector = com.dallavan.android.ui.fragment.mine.MineFragment_MembersInjector.create(minePresenter);
    this.healthPresenterImpl = com.dallavan.android.ui.fragment.health.HealthPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.healthPresenter = HealthPresenterFactory.create(builder.module, healthPresenterImpl);
    this.healthyFragmentInjector = com.dallavan.android.ui.fragment.health.HealthyFragment_MembersInjector.create(healthPresenter);
    // MainPresenter_Factory yields the provider stored as mainPresenterImpl. MainPresenterFactory
    // in di.factory then adapts it for MainActivity.
    this.mainPresenterImpl = com.dallavan.android.ui.activity.main.MainPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.mainPresenter = MainPresenterFactory.create(builder.module, mainPresenterImpl);
    this.mainActivityInjector = com.dallavan.android.ui.activity.main.MainActivityMembersInjector.create(mainPresenter);
    // The fully qualified call is the concrete login factory. The plain LoginPresenterFactory on
    // the next line is the imported module factory from di.factory.
    this.loginPresenterImpl = com.dallavan.android.ui.activity.login.LoginPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.loginPresenter = LoginPresenterFactory.create(builder.module, loginPresenterImpl);
    this.loginActivityInjector = com.dallavan.android.ui.activity.login.LoginActivityMembersInjector.create(loginPresenter);
    this.findPasswordPresenterImpl = com.dallavan.android.ui.activity.login.findpassword.FindPasswordPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.findPasswordPresenter = FindPasswordPresenterFactory.create(builder.module, findPasswordPresenterImpl);
    this.findPasswordActivityInjector = com.dallavan.android.ui.activity.login.findpassword.FindPasswordActivity_MembersInjector.create(findPasswordPresenter);
    this.freePasswordPresenterImpl = com.dallavan.android.ui.activity.login.freepassword.FreePasswordPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.freePasswordPresenter = FreePasswordPresenterFactory.create(builder.module, freePasswordPresenterImpl);
    this.freePasswordActivityInjector = com.dallavan.android.ui.activity.login.freepassword.FreePasswordMembersInjector.create(freePasswordPresenter);
    this.productDetailPresenterImpl = com.dallavan.android.ui.activity.productdetail.ProductDetailPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // Product detail's module step is named ProductDetailContractFactory. It takes
    // productDetailPresenterImpl and produces the ProductDetailPresenter contract provider.
    this.productDetailPresenter = ProductDetailContractFactory.create(builder.module, productDetailPresenterImpl);
    this.productDetailActivityInjector = com.dallavan.android.ui.activity.productdetail.ProductDetailActivityMembersInjector.create(productDetailPresenter);
    // The concrete factory name has no underscore, unlike most around it. Its output still flows
    // into ChooseAgeFactory just like the other trios.
    this.chooseAgePresenterImpl = com.dallavan.android.ui.activity.chooseage.ChooseAgePresenterImplFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.chooseAgePresenter = ChooseAgeFactory.create(builder.module, chooseAgePresenterImpl);
    this.chooseAgeActivityInjector = com.dallavan.android.ui.activity.chooseage.ChooseAgeActivityMembersInjector.create(chooseAgePresenter);
    this.phoneNumberAuthenticationPresenterImpl = com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // This injector takes the concrete PhoneNumberAuthenticationPresenter provider directly,
    // with no ActivityModule step, so the module has no say in what this screen receives. Many
    // screens below use the same direct form. Their fields only ever hold the concrete type.
    this.phoneNumberAuthenticationActivityInjector = com.dallavan.android.ui.activity.authentication.PhoneNumberAuthenticationActivity_MembersInjector.create(phoneNumberAuthenticationPresenterImpl);
    // ImproveIdcardInfoActivity gets the concrete ImproveIdcardPresenter provider directly, the
    // same way as the phone-number screen above.
    this.improveIdcardPresenterImpl = com.dallavan.android.ui.activity.authentication.ImproveIdcardPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.improveIdcardInfoActivityInjector = com.dallavan.android.ui.activity.authentication.ImproveIdcardInfoActivity_MembersInjector.create(improveIdcardPresenterImpl);
    // Called as newInstance rather than create, but with the same three arguments. The result is
    // stored in a Provider field and handed to ChoosePeopleFactory like any create result.
    this.choosePeoplePresenterImpl = com.dallavan.android.ui.activity.choosepeople.ChoosePeoplePresenterImpl_Factory.newInstance(MembersInjectors.noOp(), context, apiGateway);
    this.choosePeoplePresenter = ChoosePeopleFactory.create(builder.module, choosePeoplePresenterImpl);
    this.choosePeoPleActivityInjector = com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivityMembersInjector.create(choosePeoplePresenter);
    // The block screen's concrete factory is BlockPresenterFactory. Its output goes straight into
    // BlockActivityMembersInjector.
    this.blockPresenterImpl = com.dallavan.android.ui.activity.block.BlockPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.blockActivityInjector = com.dallavan.android.ui.activity.block.BlockActivityMembersInjector.create(blockPresenterImpl);
    this.ideaPresenterImpl = com.dallavan.android.ui.activity.idea.IdeaPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.ideaActivityInjector = com.dallavan.android.ui.activity.idea.IdeaActivity_MembersInjector.create(ideaPresenterImpl);
    this.lovePresenterImpl = com.dallavan.android.ui.activity.love.LovePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.loveActivityInjector = com.dallavan.android.ui.activity.love.LoveActivity_MembersInjector.create(lovePresenterImpl);
    this.couponPresenterImpl = com.dallavan.android.ui.activity.coupon.CouponPresenterImplFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.couponActivityInjector = com.dallavan.android.ui.activity.coupon.CouponActivityMembersInjector.create(couponPresenterImpl);
    // SettingPresenterFactory here is the concrete one in the setting package. No di.factory step
    // is applied to the setting screen.
    this.settingPresenterImpl = com.dallavan.android.ui.activity.setting.SettingPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.settingActivityInjector = com.dallavan.android.ui.activity.setting.SettingActivity_MembersInjector.create(settingPresenterImpl);
    this.ztbPackagePresenterImpl = com.dallavan.android.ui.activity.ztbpackage.ZtbPackagePresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.ztbPackageActivityInjector = com.dallavan.android.ui.activity.ztbpackage.ZtbPackageActivityMembersInjector.create(ztbPackagePresenterImpl);
    this.buyPackagePresenterImpl = com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackagePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.buyPackageActivityInjector = com.dallavan.android.ui.activity.ztbpackage.buypackage.BuyPackageActivityMembersInjector.create(buyPackagePresenterImpl);
    this.setPasswordPresenterImpl = com.dallavan.android.ui.activity.login.setpassword.SetPasswordPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.setPasswordPresenter = SetPasswordPresenterFactory.create(builder.module, setPasswordPresenterImpl);
    this.setPasswordActivityInjector = com.dallavan.android.ui.activity.login.setpassword.SetPasswordActivity_MembersInjector.create(setPasswordPresenter);
    // Reset password adapts ResetPasswordPresenter to ResetPasswordPresenterContract through the
    // module's ResetPasswordPresenterFactory.
    this.resetPasswordPresenterImpl = com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.resetPasswordPresenter = ResetPasswordPresenterFactory.create(builder.module, resetPasswordPresenterImpl);
    this.resetPasswordActivityInjector = com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordActivity_MembersInjector.create(resetPasswordPresenter);
    this.messagePresenterImpl = com.dallavan.android.ui.activity.message.MessagePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.messageActivityInjector = com.dallavan.android.ui.activity.message.MessageActivity_MembersInjector.create(messagePresenterImpl);
    // Despite the field name, the factory is CouponPlanRechargePresenter_Factory. Its output
    // passes through the module's PlanRechargePresenterFactory into PlanRechargeActivity.
    this.planRechargePresenterImpl = com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.planRechargePresenter = PlanRechargePresenterFactory.create(builder.module, planRechargePresenterImpl);
    this.planRechargeActivityInjector = com.dallavan.android.ui.activity.planrecharge.PlanRechargeMembersInjector.create(planRechargePresenter);
    this.sendFamilyPresenterImpl = com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.sendFamilyActivityInjector = com.dallavan.android.ui.activity.ztbpackage.sendfamily.SendFamilyActivityMembersInjector.create(sendFamilyPresenterImpl);
    this.sendEmployPresenterImpl = com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.sendEmployActivityInjector = com.dallavan.android.ui.activity.ztbpackage.sendemploy.SendEmployActivityMembersInjector.create(sendEmployPresenterImpl);
    this.packageDetailPresenterImpl = com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.packageDetailActivityInjector = com.dallavan.android.ui.activity.ztbpackage.packagedetail.PackageDetailActivityMembersInjector.create(packageDetailPresenterImpl);
    this.paySuccessPresenterImpl = com.dallavan.android.ui.activity.paysuccess.PaySuccessPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // paySuccessPresenter is set here and read again near the end of initializeSecond. That
    // cross-method use is why the two halves must keep their order.
    this.paySuccessPresenter = PaySuccessFactory.create(builder.module, paySuccessPresenterImpl);
    this.paySuccessActivityInjector = com.dallavan.android.ui.activity.paysuccess.PaySuccessActivity_MembersInjector.create(paySuccessPresenter);
    this.myFamilyPresenterImpl = com.dallavan.android.ui.activity.myfamily.MyFamilyPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.myFamilyActivityInjector = com.dallavan.android.ui.activity.myfamily.MyFamilyActivityMembersInjector.create(myFamilyPresenterImpl);
    // Uses newInstance like choosePeople, with the same arguments. Its Provider result goes into
    // ChoosePlanPresenterFactory.
    this.choosePlanPresenterImpl = com.dallavan.android.ui.activity.chooseplan.ChoosePlanPresenterImpl_Factory.newInstance(MembersInjectors.noOp(), context, apiGateway);
    this.choosePlanPresenter = ChoosePlanPresenterFactory.create(builder.module, choosePlanPresenterImpl);
    this.choosePlanActivityInjector = com.dallavan.android.ui.activity.chooseplan.ChoosePlanActivity_MembersInjector.create(choosePlanPresenter);
    // The concrete PlanRechargePresenter_Factory feeds the "Fu" chain. The next line adapts it
    // with PlanRechargeFuPresenterFactory for PlanRechargeFuActivity.
    this.planRechargeFuPresenterImpl = com.dallavan.android.ui.activity.planrecharge.PlanRechargePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.planRechargeFuPresenter = PlanRechargeFuPresenterFactory.create(builder.module, planRechargeFuPresenterImpl);
    this.planRechargeFuActivityInjector = com.dallavan.android.ui.activity.planrecharge.PlanRechargeFuActivity_MembersInjector.create(planRechargeFuPresenter);
    // WebPayPresenterFactory is the concrete factory. Its provider goes straight into
    // WebViewClientActivityMembersInjector, with no module step.
    this.webPayPresenterImpl = com.dallavan.android.ui.activity.webview.WebPayPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.webViewClientActivityInjector = com.dallavan.android.ui.activity.webview.WebViewClientActivityMembersInjector.create(webPayPresenterImpl);
    // VoucherPresenterImpl_Factory fills notUsedPresenterImpl. NotUsedFragmentMembersInjector then
    // receives it unchanged.
    this.notUsedPresenterImpl = com.dallavan.android.ui.activity.coupon.fragment.VoucherPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.notUsedFragmentInjector = com.dallavan.android.ui.activity.coupon.fragment.NotUsedFragmentMembersInjector.create(notUsedPresenterImpl);
    this.addPeoplePresenterImpl = com.dallavan.android.ui.activity.addpeople.AddPeoplePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // The module's AddPeopleFactory adapts AddPeoplePresenter to its Presenter contract for
    // AddPeopleActivity.
    this.addPeoplePresenter = AddPeopleFactory.create(builder.module, addPeoplePresenterImpl);
    this.addPeopleActivityInjector = com.dallavan.android.ui.activity.addpeople.AddPeopleMembersInjector.create(addPeoplePresenter);
    this.valiateCodePresenterImpl = com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.valiateCodeActivityInjector = com.dallavan.android.ui.activity.setting.valiatecode.ValiateCodeActivityMembersInjector.create(valiateCodePresenterImpl);
    this.setNewPhonePresenterImpl = com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhonePresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.setNewPhoneActivityInjector = com.dallavan.android.ui.activity.setting.setnewphone.SetNewPhoneActivityMembersInjector.create(setNewPhonePresenterImpl);
    this.bbsjSharePresenterImpl = com.dallavan.android.ui.activity.bbsj.BbsjSharePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.bbsjShareActivityInjector = com.dallavan.android.ui.activity.bbsj.BbsjShareActivity_MembersInjector.create(bbsjSharePresenterImpl);
    // Card detail's concrete factory is named CardDetailPresenterFactory, and the module step is
    // CardDetailFactory. The concrete one is called by its full package path.
    this.cardDetailPresenterImpl = com.dallavan.android.ui.activity.carddetail.CardDetailPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.cardDetailPresenter = CardDetailFactory.create(builder.module, cardDetailPresenterImpl);
    this.cardDetailActivityInjector = com.dallavan.android.ui.activity.carddetail.CardDetailActivityMembersInjector.create(cardDetailPresenter);
    this.updatePeoplePresenterImpl = com.dallavan.android.ui.activity.updatepeople.UpdatePeoplePresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.updatePeopleActivityInjector = com.dallavan.android.ui.activity.updatepeople.UpdatePeopleActivityMembersInjector.create(updatePeoplePresenterImpl);
    // Last step of the first half. Its injector is built at the top of initializeSecond, so
    // billPresenterImpl is one of the fields that half relies on.
    this.billPresenterImpl = com.dallavan.android.ui.activity.bill.BillPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
  }

  /**
   * Second half of the wiring. Apart from the fields set by initializeFirst, it reads only
   * builder.module from the builder. Running it first would build every injector here from null
   * providers.
   */
  private void initializeSecond(Builder builder) {
    // Reads billPresenterImpl, which the first half set on its last line.
    this.billActivityInjector = com.dallavan.android.ui.activity.bill.BillActivityMembersInjector.create(billPresenterImpl);
    this.bbsjStepAdapterPresenterImpl = com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.bbsjStepAdapterActivityInjector = com.dallavan.android.ui.activity.bbsj.BbsjStepAdapterActivity_MembersInjector.create(bbsjStepAdapterPresenterImpl);
    // ProductCustomListPresenterFactory is the concrete factory in the productdetail package.
    // ProductCustomListFactory then applies the module step to produce the Presenter contract.
    this.productCustomListPresenterImpl = com.dallavan.android.ui.activity.productdetail.ProductCustomListPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.productCustomListPresenter = ProductCustomListFactory.create(builder.module, productCustomListPresenterImpl);
    this.productCustomListActivityInjector = com.dallavan.android.ui.activity.productdetail.ProductCustomListActivityMembersInjector.create(productCustomListPresenter);
    this.updateMobilePresenterImpl = com.dallavan.android.ui.activity.updatemobile.UpdateMobilePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.updateMobileActivityInjector = com.dallavan.android.ui.activity.updatemobile.UpdateMobileActivity_MembersInjector.create(updateMobilePresenterImpl);
    this.shareUpdateMobilePresenterImpl = com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobilePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.shareUpdateMobileActivityInjector = com.dallavan.android.ui.activity.shareupdatemobile.ShareUpdateMobileActivity_MembersInjector.create(shareUpdateMobilePresenterImpl);
    // The concrete factory is IdCardPresenterFactory. Its provider feeds
    // IdCardActivityMembersInjector, which serves UpdateIDcardActivity.
    this.updateIdcardPresenterImpl = com.dallavan.android.ui.activity.updateidcard.IdCardPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.updateIDcardActivityInjector = com.dallavan.android.ui.activity.updateidcard.IdCardActivityMembersInjector.create(updateIdcardPresenterImpl);
    this.updatePasswordPresenterImpl = com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.updatePasswordPresenter = UpdatePasswordPresenterFactory.create(builder.module, updatePasswordPresenterImpl);
    this.updatePasswordActivityInjector = com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordActivityMembersInjector.create(updatePasswordPresenter);
    // This is the ui.activity.redpackage presenter, injected directly. The module's
    // RedPackagePresenterFactory and RedPackageFactory are used only for the paysuccess.redpackage
    // chains below.
    this.redPackagePresenterImpl = com.dallavan.android.ui.activity.redpackage.RedPackagePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.redPackageActivityInjector = com.dallavan.android.ui.activity.redpackage.RedPackageActivity_MembersInjector.create(redPackagePresenterImpl);
    this.payFuSuccessPresenterImpl = com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.payFuSuccessPresenter = PayFuSuccessFactory.create(builder.module, payFuSuccessPresenterImpl);
    this.payFuSuccessActivityInjector = com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessActivity_MembersInjector.create(payFuSuccessPresenter);
    this.splashPresenterImpl = com.dallavan.android.ui.activity.splash.SplashPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.splashActivityInjector = com.dallavan.android.ui.activity.splash.SplashActivityMembersInjector.create(splashPresenterImpl);
    // The concrete HealthyMainPresenter provider has no Impl suffix on its field. It is the input
    // to the only memoized chain.
    this.healthyMainPresenter = com.dallavan.android.health.activity.main.HealthyMainPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // DoubleCheck.provider memoizes the module's result, so the first get() builds the presenter
    // and every later get() on this component returns that instance. Without this wrapper, each
    // HealthyMainActivity injection would go through HealthyMainPresenterFactory again.
    this.healthyMainMvpPresenter = DoubleCheck.provider(HealthyMainPresenterFactory.create(builder.module, healthyMainPresenter));
    this.healthyMainActivityInjector = com.dallavan.android.health.activity.main.HealthyMainActivityMembersInjector.create(healthyMainMvpPresenter);
    this.courseDetailPresenterImpl = com.dallavan.android.health.activity.coursedetail.CourseDetailPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.courseDetailPresenter = CourseDetailPresenterFactory.create(builder.module, courseDetailPresenterImpl);
    this.courseDetailActivityInjector = com.dallavan.android.health.activity.coursedetail.CourseDetailActivityMembersInjector.create(courseDetailPresenter);
    this.moreCoursePresenterImpl = com.dallavan.android.health.activity.morecourse.MoreCoursePresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.moreCoursePresenter = MoreCourseFactory.create(builder.module, moreCoursePresenterImpl);
    this.moreCourseActivityInjector = com.dallavan.android.health.activity.morecourse.MoreCourseActivityMembersInjector.create(moreCoursePresenter);
    // DoctorPresenterImplFactory is the concrete factory for the doctor fragment. The module's
    // DoctorPresenterFactory then produces the contract type.
    this.doctorPresenterImpl = com.dallavan.android.health.fragment.doctor.DoctorPresenterImplFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.doctorPresenter = DoctorPresenterFactory.create(builder.module, doctorPresenterImpl);
    this.doctorFragmentInjector = com.dallavan.android.health.fragment.doctor.DoctorFragmentMembersInjector.create(doctorPresenter);
    // Another same-name pair. The fully qualified TeacherPresenterFactory is the concrete one in
    // health.activity.teacher, and the plain one on the next line is the imported module factory.
    this.teacherPresenterImpl = com.dallavan.android.health.activity.teacher.TeacherPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.teacherPresenter = TeacherPresenterFactory.create(builder.module, teacherPresenterImpl);
    this.teacherActivityInjector = com.dallavan.android.health.activity.teacher.TeacherActivityMembersInjector.create(teacherPresenter);
    // GroupDetailPresenterFactory builds the special-detail presenter. GroupDetailFactory adapts
    // it, and GroupDetailMembersInjector hands it to GroupDetailActivity.
    this.groupDetailPresenterImpl = com.dallavan.android.health.activity.specialdetail.GroupDetailPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.groupDetailPresenter = GroupDetailFactory.create(builder.module, groupDetailPresenterImpl);
    this.groupDetailActivityInjector = com.dallavan.android.health.activity.specialdetail.GroupDetailMembersInjector.create(groupDetailPresenter);
    this.liveCoursePresenterImpl = com.dallavan.android.health.fragment.livecourse.LiveCoursePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.liveCoursePresenter = LiveCoursePresenterFactory.create(builder.module, liveCoursePresenterImpl);
    this.liveCourseFragmentInjector = com.dallavan.android.health.fragment.livecourse.LiveCourseFragment_MembersInjector.create(liveCoursePresenter);
    this.advicePresenterImpl = com.dallavan.android.health.fragment.advice.AdvicePresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.advicePresenter = AdviceFactory.create(builder.module, advicePresenterImpl);
    this.adviceFragmentInjector = com.dallavan.android.health.fragment.advice.AdviceFragmentMembersInjector.create(advicePresenter);
    this.myAttentionPresenterImpl = com.dallavan.android.health.activity.attention.MyAttentionPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    // The module step for MyAttentionActivity is AttentionFactory. Its input is the concrete
    // MyAttentionPresenterImpl provider.
    this.myAttentionPresenter = AttentionFactory.create(builder.module, myAttentionPresenterImpl);
    this.myAttentionActivityInjector = com.dallavan.android.health.activity.attention.MyAttentionActivity_MembersInjector.create(myAttentionPresenter);
    this.groupPresenterImpl = com.dallavan.android.health.fragment.group.GroupPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.groupPresenter = GroupPresenterFactory.create(builder.module, groupPresenterImpl);
    this.groupFragmentInjector = com.dallavan.android.health.fragment.group.GroupFragment_MembersInjector.create(groupPresenter);
    this.newsPresenterImpl = com.dallavan.android.health.fragment.news.NewsPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.newsPresenter = NewsFactory.create(builder.module, newsPresenterImpl);
    this.newsFragmentInjector = com.dallavan.android.health.fragment.news.NewsFragment_MembersInjector.create(newsPresenter);
    // CommendPresenterFactory is concrete and CommendFactory is the module adapter. The injector
    // then receives the CommendPresenterContract provider.
    this.commendPresenterImpl = com.dallavan.android.health.activity.commend.CommendPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.commendPresenter = CommendFactory.create(builder.module, commendPresenterImpl);
    this.commendActivityInjector = com.dallavan.android.health.activity.commend.CommendActivityMembersInjector.create(commendPresenter);
    // The concrete TeacherPagePresenterFactory shares its simple name with the imported module
    // factory used on the next line.
    this.teacherPagePresenterImpl = com.dallavan.android.health.activity.teacherpage.TeacherPagePresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.teacherPagePresenter = TeacherPagePresenterFactory.create(builder.module, teacherPagePresenterImpl);
    this.teacherPageActivityInjector = com.dallavan.android.health.activity.teacherpage.TeacherPageMembersInjector.create(teacherPagePresenter);
    this.buyTicketPresenterImpl = com.dallavan.android.health.activity.buyticket.BuyTicketPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.buyTicketPresenter = BuyTicketFactory.create(builder.module, buyTicketPresenterImpl);
    this.buyTicketActivityInjector = com.dallavan.android.health.activity.buyticket.BuyTicketActivity_MembersInjector.create(buyTicketPresenter);
    this.payResultPresenterImpl = com.dallavan.android.health.activity.payresult.PayResultPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.payResultPresenter = PayResultFactory.create(builder.module, payResultPresenterImpl);
    this.payResultActivityInjector = com.dallavan.android.health.activity.payresult.PayResultActivity_MembersInjector.create(payResultPresenter);
    // WenZhenPresenterFactory goes straight into WebViewWenZhenMembersInjector, which serves
    // WebViewClientWenZhenActivity.
    this.wenZhenPresenterImpl = com.dallavan.android.ui.activity.webview.WenZhenPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.webViewClientWenZhenActivityInjector = com.dallavan.android.ui.activity.webview.WebViewWenZhenMembersInjector.create(wenZhenPresenterImpl);
    // The concrete factory for annual recharge is PaymentPresenterFactory. The next line passes
    // its result through the module's PlanRechargeFactory.
    this.planRechargeAnnualPresenterImpl = com.dallavan.android.ui.activity.planrecharge.PaymentPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.planRechargeAnnualPresenter = PlanRechargeFactory.create(builder.module, planRechargeAnnualPresenterImpl);
    this.planRechargeAnnualActivityInjector = com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualMembersInjector.create(planRechargeAnnualPresenter);
    // The concrete RedPackagePresenterFactory from paysuccess.redpackage fills the goBaiWangPay
    // chain. The module's RedPackagePresenterFactory then adapts it to GoBaiWangPayContract.
    this.goBaiWangPayPresenterImpl = com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackagePresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.goBaiWangPayPresenter = RedPackagePresenterFactory.create(builder.module, goBaiWangPayPresenterImpl);
    this.goBaiWangPayActivityInjector = com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayActivityMembersInjector.create(goBaiWangPayPresenter);
    // The injector class is named WebViewClientActivity_MembersInjector, but its field and inject
    // method are for AndroidWebViewClientActivity. WebViewClientActivity itself uses
    // WebViewClientActivityMembersInjector above.
    this.webViewClientPresenterImpl = com.dallavan.android.ui.activity.webview.WebViewClientPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.androidWebViewClientActivityInjector = com.dallavan.android.ui.activity.webview.WebViewClientActivity_MembersInjector.create(webViewClientPresenterImpl);
    // WelfarePresenterFactory appears twice with one simple name. The fully qualified one is
    // concrete; the next line's is the imported module factory.
    this.welfarePresenterImpl = com.dallavan.android.ui.fragment.welfare.WelfarePresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.welfarePresenter = WelfarePresenterFactory.create(builder.module, welfarePresenterImpl);
    this.welfareFragmentInjector = com.dallavan.android.ui.fragment.welfare.WelfareFragmentMembersInjector.create(welfarePresenter);
    // The names cross again. GoBaiWangPayPresenterFactory fills the bwsj chain, and
    // RedPackageFactory adapts it for BwsjActivity.
    this.bwsjPresenterImpl = com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.bwsjPresenter = RedPackageFactory.create(builder.module, bwsjPresenterImpl);
    this.bwsjActivityInjector = com.dallavan.android.ui.activity.paysuccess.redpackage.BwsjActivityMembersInjector.create(bwsjPresenter);
    // FingerprintPresenterFactory is concrete and FingerprintFactory is the module step.
    // FingerDialogMembersInjector feeds FingerDialogAcitivty.
    this.fingerprintPresenterImpl = com.dallavan.android.ui.activity.fingerprint.FingerprintPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.fingerprintPresenter = FingerprintFactory.create(builder.module, fingerprintPresenterImpl);
    this.fingerDialogAcitivtyInjector = com.dallavan.android.ui.activity.fingerprint.FingerDialogMembersInjector.create(fingerprintPresenter);
    // ManyCardsRechargePresenter_Factory feeds the module's ManyCardPayPresenterFactory, whose
    // contract provider reaches ManyCardsRechargeActivity.
    this.manyCardsRechargePresenterImpl = com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargePresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.manyCardsRechargePresenter = ManyCardPayPresenterFactory.create(builder.module, manyCardsRechargePresenterImpl);
    this.manyCardsRechargeActivityInjector = com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeActivity_MembersInjector.create(manyCardsRechargePresenter);
    // Reuses the paySuccessPresenter provider built in the first half, so this screen and
    // PaySuccessActivity get their presenter through the same PaySuccessFactory step.
    this.manyCardsPaySuccessActivityInjector = com.dallavan.android.ui.activity.paysuccess.manycardpaysuccess.ManyCardsPaySuccessActivityMembersInjector.create(paySuccessPresenter);
    this.messageDetailPresenterImpl = com.dallavan.android.ui.activity.messagedetail.MessageDetailPresenter_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.messageDetailActivityInjector = com.dallavan.android.ui.activity.messagedetail.MessageDetailMembersInjector.create(messageDetailPresenterImpl);
    // JkcnPresenterFactory goes straight into JkcnActivityMembersInjector, with no module step.
    this.jkcnPresenterImpl = com.dallavan.android.ui.activity.productdetail.JkcnPresenterFactory.create(MembersInjectors.noOp(), context, apiGateway);
    this.jkcnActivityInjector = com.dallavan.android.ui.activity.productdetail.JkcnActivityMembersInjector.create(jkcnPresenterImpl);
    // The only presenter factory called without MembersInjectors.noOp(); it takes just context and
    // apiGateway.
    this.basePresenter = com.dallavan.android.ui.base.BasePresenter_Factory.create(context, apiGateway);
    this.contractActivityInjector = com.dallavan.android.ui.activity.contract.ContractActivityMembersInjector.create(basePresenter);
    // Calls the activity.card CardPresenterImpl_Factory, not the fragment one from the first half,
    // so CardActivity and CardFragment receive unrelated presenter classes.
    this.cardActivityPresenterImpl = com.dallavan.android.ui.activity.card.CardPresenterImpl_Factory.create(MembersInjectors.noOp(), context, apiGateway);
    this.cardActivityInjector = com.dallavan.android.ui.activity.card.CardActivity_MembersInjector.create(cardActivityPresenterImpl);
  }

  /**
   * The only way to get a Builder, since its constructor is private. A usable component then needs
   * module(), appComponent() and build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * MessageDetailActivity gets MessageDetailPresenterImpl directly from its factory, with no
   * module step.
   */
  @Override
  public void injectMessageDetailActivity(MessageDetailActivity activity) {
    messageDetailActivityInjector.injectMembers(activity);
  }

  /**
   * MoreCourseActivity receives the contract-typed presenter produced by the module's
   * MoreCourseFactory from MoreCoursePresenterImpl.
   */
  @Override
  public void injectMoreCourseActivity(MoreCourseActivity activity) {
    moreCourseActivityInjector.injectMembers(activity);
  }

  /**
   * SendFamilyActivity gets the concrete SendFamilyPresenter directly.
   */
  @Override
  public void injectSendFamilyActivity(SendFamilyActivity activity) {
    sendFamilyActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectLoveActivity(LoveActivity activity) {
    loveActivityInjector.injectMembers(activity);
  }

  /**
   * ManyCardsRechargeActivity's presenter passes through the module's ManyCardPayPresenterFactory
   * before it arrives.
   */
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

  /**
   * GoBaiWangPayActivity gets the goBaiWangPay chain: the concrete RedPackagePresenter, adapted by
   * the module's RedPackagePresenterFactory.
   */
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

  /**
   * PayFuSuccessActivity gets PayFuSuccessPresenter through the module's PayFuSuccessFactory.
   */
  @Override
  public void injectPayFuSuccessActivity(PayFuSuccessActivity activity) {
    payFuSuccessActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectTeacherPageActivity(TeacherPageActivity activity) {
    teacherPageActivityInjector.injectMembers(activity);
  }

  /**
   * HomeFragment gets HomePresenter adapted by HomePresenterFactory. Each call reaches the
   * parent's ApiGateway only if the presenter chain asks for it.
   */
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

  /**
   * PlanRechargeActivity receives the CouponPlanRecharge presenter, not the one held in
   * planRechargeFuPresenter.
   */
  @Override
  public void injectPlanRechargeActivity(PlanRechargeActivity activity) {
    planRechargeActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectUpdateMobileActivity(UpdateMobileActivity activity) {
    updateMobileActivityInjector.injectMembers(activity);
  }

  /**
   * Uses the ui.activity.redpackage presenter directly. This is unrelated to the paysuccess
   * red-package chains used by GoBaiWangPay and Bwsj.
   */
  @Override
  public void injectRedPackageActivity(RedPackageActivity activity) {
    redPackageActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectImproveIdcardInfoActivity(ImproveIdcardInfoActivity activity) {
    improveIdcardInfoActivityInjector.injectMembers(activity);
  }

  /**
   * The only inject method whose presenter is memoized. Injecting two HealthyMainActivity
   * instances from one component gives both the same presenter object.
   */
  @Override
  public void injectHealthyMainActivity(HealthyMainActivity activity) {
    healthyMainActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPhoneNumberAuthenticationActivity(
      PhoneNumberAuthenticationActivity activity) {
    // Injects the concrete PhoneNumberAuthenticationPresenter, with no ActivityModule step.
    phoneNumberAuthenticationActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectFindPasswordActivity(FindPasswordActivity activity) {
    findPasswordActivityInjector.injectMembers(activity);
  }

  /**
   * NotUsedFragment receives the VoucherPresenterImpl provider unchanged.
   */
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

  /**
   * BillActivity's injector is built at the start of initializeSecond from the bill presenter
   * created at the end of initializeFirst.
   */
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

  /**
   * LoginActivity gets the concrete login presenter through the di.factory LoginPresenterFactory.
   */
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

  /**
   * ChoosePeoPleActivity's chain starts with the newInstance call and goes through
   * ChoosePeopleFactory.
   */
  @Override
  public void injectChoosePeoPleActivity(ChoosePeoPleActivity activity) {
    choosePeoPleActivityInjector.injectMembers(activity);
  }

  /**
   * HealthyFragment gets HealthPresenterImpl adapted by HealthPresenterFactory.
   */
  @Override
  public void injectHealthyFragment(HealthyFragment fragment) {
    healthyFragmentInjector.injectMembers(fragment);
  }

  /**
   * Shares the paySuccessPresenter provider with PaySuccessActivity. A change to PaySuccessFactory
   * in the module affects both screens.
   */
  @Override
  public void injectManyCardsPaySuccessActivity(ManyCardsPaySuccessActivity activity) {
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

  /**
   * ContractActivity gets a BasePresenter typed over MvpView. It is the one screen whose presenter
   * was built without a noOp members injector.
   */
  @Override
  public void injectContractActivity(ContractActivity activity) {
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

  /**
   * PaySuccessActivity's provider is the same object used for ManyCardsPaySuccessActivity.
   */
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

  /**
   * JkcnActivity gets JkcnPresenter, typed with ProductDetailContracts.View, directly.
   */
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

  /**
   * WebViewClientActivity is fed by the WebPay presenter. AndroidWebViewClientActivity has a
   * separate chain.
   */
  @Override
  public void injectWebViewClientActivity(WebViewClientActivity activity) {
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

  /**
   * SplashActivity gets SplashPresenter directly, typed with SplashContract.TeacherView.
   */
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

  /**
   * WebViewClientWenZhenActivity receives the concrete WenZhen presenter with no module step.
   */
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

  /**
   * BwsjActivity gets the bwsj chain: GoBaiWangPayPresenterFactory output adapted by the module's
   * RedPackageFactory.
   */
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

  /**
   * AndroidWebViewClientActivity uses webViewClientPresenterImpl through the injector class named
   * WebViewClientActivity_MembersInjector.
   */
  @Override
  public void injectAndroidWebViewClientActivity(AndroidWebViewClientActivity activity) {
    androidWebViewClientActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectNewsFragment(NewsFragment fragment) {
    newsFragmentInjector.injectMembers(fragment);
  }

  /**
   * PlanRechargeFuActivity gets PlanRechargePresenter over PayContract, adapted by
   * PlanRechargeFuPresenterFactory.
   */
  @Override
  public void injectPlanRechargeFuActivity(PlanRechargeFuActivity activity) {
    planRechargeFuActivityInjector.injectMembers(activity);
  }

  /**
   * CardFragment's presenter is the fragment CardPresenterImpl, passed through the module's
   * CardFactory.
   */
  @Override
  public void injectCardFragment(CardFragment fragment) {
    cardFragmentInjector.injectMembers(fragment);
  }

  /**
   * CardActivity gets the activity.card CardPresenterImpl directly, a separate class and provider
   * from CardFragment's.
   */
  @Override
  public void injectCardActivity(CardActivity activity) {
    cardActivityInjector.injectMembers(activity);
  }

  /**
   * ChoosePlanActivity's chain starts with newInstance and goes through the module's
   * ChoosePlanPresenterFactory.
   */
  @Override
  public void injectChoosePlanActivity(ChoosePlanActivity activity) {
    choosePlanActivityInjector.injectMembers(activity);
  }

  /**
   * PlanRechargeAnnualActivity gets PaymentPresenter adapted by the module's PlanRechargeFactory.
   */
  @Override
  public void injectPlanRechargeAnnualActivity(PlanRechargeAnnualActivity activity) {
    planRechargeAnnualActivityInjector.injectMembers(activity);
  }

  @Override
  public void injectPackageDetailActivity(PackageDetailActivity activity) {
    packageDetailActivityInjector.injectMembers(activity);
  }

  /**
   * Private, so it is reached only from Builder.build(), after both a module and a parent have
   * been confirmed present.
   */
  private AppComponentImpl(Builder builder) {

    // Must run first: it sets context and apiGateway and the providers that the second half reads.
    initializeFirst(builder);
    // Completes the remaining fields. When it returns, every injector used by the inject methods
    // has been set.
    initializeSecond(builder);
  }

  public static final class Builder {
    /**
     * Stays null until module() is called. build() refuses to continue while it is null.
     */
    private ActivityModule module;

    /**
     * Stays null until appComponent() is called. It is read once into the ApiGateway factory
     * during construction.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument fails here with NullPointerException, before build() is reached. Calling it
     * again replaces the earlier module, and returning this allows chaining.
     */
    public Builder module(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same rule as module(): null is rejected at once, a repeat call overwrites the earlier value,
     * and the builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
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
      // Checked before the parent, so if both are missing the exception names ActivityModule.
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Hands over the builder itself. The constructor reads module and appComponent from it while
      // building; afterwards the ApiGateway factory keeps its own reference to the parent.
      return new AppComponentImpl(this);
    }
  }
}
