/*
 * Supplies, through Dagger, the Activity given to the constructor and, for each screen, a
 * presenter interface tied to one concrete implementation. Every presenter method receives the
 * implementation Dagger has already built and returns it unchanged, so the method exists only to
 * bind an interface type, with its exact view type argument, to that class. Generated factories
 * such as ActivityFactory, MainPresenterFactory and MinePresenterFactory each hold one instance of
 * this module and call its methods from their get(). The only state is the activity field, which
 * backs both the Activity and the Context bindings.
 */
package com.dallavan.android.di.factory;

import android.app.Activity;
import android.content.Context;

import com.dallavan.android.di.PerActivity;
import com.dallavan.android.ui.activity.carddetail.CardDetailContract;
import com.dallavan.android.ui.activity.carddetail.CardDetailPresenterImpl;
import com.dallavan.android.ui.activity.chooseage.ChooseAgeContract;
import com.dallavan.android.ui.activity.chooseage.ChooseAgePresenterImpl;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeopleContract;
import com.dallavan.android.ui.activity.choosepeople.ChoosePeoplePresenterImpl;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanContract;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanPresenterImpl;
import com.dallavan.android.ui.activity.addpeople.AddPeopleContract;
import com.dallavan.android.ui.activity.addpeople.AddPeoplePresenter;
import com.dallavan.android.ui.activity.fingerprint.FingerprintContract;
import com.dallavan.android.ui.activity.fingerprint.FingerprintPresenterImpl;
import com.dallavan.android.ui.activity.login.LoginContract;
import com.dallavan.android.ui.activity.login.LoginPresenterImpl;
import com.dallavan.android.ui.activity.login.findpassword.FindPasswordContract;
import com.dallavan.android.ui.activity.login.findpassword.FindPasswordPresenter;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordPresenter;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordContract;
import com.dallavan.android.ui.activity.login.resetpassword.ResetPasswordPresenter;
import com.dallavan.android.ui.activity.login.setpassword.SetPasswordContract;
import com.dallavan.android.ui.activity.login.setpassword.SetPasswordPresenterImpl;
import com.dallavan.android.ui.activity.love.LoveContract;
import com.dallavan.android.ui.activity.love.LovePresenterImpl;
import com.dallavan.android.ui.activity.main.MainContract;
import com.dallavan.android.ui.activity.main.MainPresenterImpl;
import com.dallavan.android.ui.activity.paysuccess.PaySuccessContract;
import com.dallavan.android.ui.activity.paysuccess.PaySuccessPresenter;
import com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessContract;
import com.dallavan.android.ui.activity.paysuccess.payfusuccess.PayFuSuccessPresenter;
import com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackageContract;
import com.dallavan.android.ui.activity.paysuccess.redpackage.GoBaiWangPayContract;
import com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackagePresenter;
import com.dallavan.android.ui.activity.paysuccess.redpackage.RedPackagePresenterImpl;
import com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargeContract;
import com.dallavan.android.ui.activity.planrecharge.CouponPlanRechargePresenter;
import com.dallavan.android.ui.activity.planrecharge.PayContract;
import com.dallavan.android.ui.activity.planrecharge.PaymentPresenter;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeContract;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargePresenter;
import com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargeContract;
import com.dallavan.android.ui.activity.planrecharge.manycardpay.ManyCardsRechargePresenter;
import com.dallavan.android.ui.activity.productdetail.ProductCustomListContracts;
import com.dallavan.android.ui.activity.productdetail.ProductCustomListPresenter;
import com.dallavan.android.ui.activity.productdetail.ProductDetailContract;
import com.dallavan.android.ui.activity.productdetail.ProductDetailContracts;
import com.dallavan.android.ui.activity.productdetail.JkcnPresenter;
import com.dallavan.android.ui.activity.productdetail.ProductDetailPresenterImpl;
import com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordContract;
import com.dallavan.android.ui.activity.setting.updatepassword.UpdatePasswordPresenter;
import com.dallavan.android.ui.fragment.card.CardContract;
import com.dallavan.android.ui.fragment.card.CardPresenterImpl;
import com.dallavan.android.ui.fragment.health.HealthContract;
import com.dallavan.android.ui.fragment.health.HealthPresenterImpl;
import com.dallavan.android.ui.fragment.home.HomeContract;
import com.dallavan.android.ui.fragment.home.HomePresenter;
import com.dallavan.android.ui.fragment.mine.MineContract;
import com.dallavan.android.ui.fragment.mine.MinePresenter;
import com.dallavan.android.ui.fragment.welfare.WelfareContract;
import com.dallavan.android.ui.fragment.welfare.WelfarePresenter;
import com.dallavan.android.health.activity.attention.MyAttentionContract;
import com.dallavan.android.health.activity.attention.MyAttentionPresenterImpl;
import com.dallavan.android.health.activity.buyticket.BuyTicketContract;
import com.dallavan.android.health.activity.buyticket.BuyTicketPresenterImpl;
import com.dallavan.android.health.activity.commend.CommendContract;
import com.dallavan.android.health.activity.commend.CommendPresenter;
import com.dallavan.android.health.activity.coursedetail.CourseDetailContract;
import com.dallavan.android.health.activity.coursedetail.CourseDetailPresenter;
import com.dallavan.android.health.activity.main.HealthyMainMvpPresenter;
import com.dallavan.android.health.activity.main.HealthyMainMvpView;
import com.dallavan.android.health.activity.main.HealthyMainPresenter;
import com.dallavan.android.health.activity.morecourse.MoreCourseContract;
import com.dallavan.android.health.activity.morecourse.MoreCoursePresenterImpl;
import com.dallavan.android.health.activity.payresult.PayResultContract;
import com.dallavan.android.health.activity.payresult.PayResultPresenterImpl;
import com.dallavan.android.health.activity.specialdetail.GroupDetailContract;
import com.dallavan.android.health.activity.specialdetail.GroupDetailPresenterImpl;
import com.dallavan.android.health.activity.teacher.TeacherContract;
import com.dallavan.android.health.activity.teacher.TeacherPresenterImpl;
import com.dallavan.android.health.activity.teacherpage.TeacherPageContract;
import com.dallavan.android.health.activity.teacherpage.TeacherPagePresenterImpl;
import com.dallavan.android.health.fragment.advice.AdviceContract;
import com.dallavan.android.health.fragment.advice.AdvicePresenterImpl;
import com.dallavan.android.health.fragment.doctor.DoctorContract;
import com.dallavan.android.health.fragment.doctor.DoctorPresenterImpl;
import com.dallavan.android.health.fragment.group.GroupContract;
import com.dallavan.android.health.fragment.group.GroupPresenter;
import com.dallavan.android.health.fragment.livecourse.LiveCourseContract;
import com.dallavan.android.health.fragment.livecourse.LiveCoursePresenter;
import com.dallavan.android.health.fragment.news.NewsContract;
import com.dallavan.android.health.fragment.news.NewsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * The only constructor takes an argument, so Dagger cannot create this module itself; the
 * component using it must be handed an instance built with the activity.
 */
@Module
public class ActivityModule {

    /**
     * Assigned only in the constructor and read only by provideActivity and provideContext, so
     * both bindings always yield the same object; while this module is referenced, that activity
     * stays reachable.
     */
    private Activity activity;

    /**
     * The argument is stored without a check; if it is null, ActivityFactory.get throws a
     * NullPointerException when the Activity is first requested.
     */
    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pattern shared by the presenter bindings below: the parameter is the concrete class and the
     * return type the interface, both with the same view type argument. With no scope annotation,
     * each injection builds a fresh presenter, and adding a second method here that returns the
     * same type would fail compilation as a duplicate binding.
     */
    @Provides
    AddPeopleContract.Presenter<AddPeopleContract.View> provideAddPeople(AddPeoplePresenter<AddPeopleContract.View> presenter) {
        return presenter;
    }

    /**
     * Fragment presenters, such as this one and the doctor, group, live course and news bindings,
     * come from this activity-level module too, so a fragment can inject them only through a
     * component that includes it.
     */
    @Provides
    AdviceContract.AdvicePresenter<AdviceContract.AdviceView> provideAdvice(AdvicePresenterImpl<AdviceContract.AdviceView> presenter) {
        return presenter;
    }

    /**
     * Returns the stored field on every call; ActivityFactory wraps this method and rejects a null
     * result.
     */
    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    MyAttentionContract.MyAttentionPresenter<MyAttentionContract.MyAttentionView> provideAttention(MyAttentionPresenterImpl<MyAttentionContract.MyAttentionView> presenter) {
        return presenter;
    }

    @Provides
    BuyTicketContract.BuyTicketPresenter<BuyTicketContract.BuyTicketView> provideBuyTicket(BuyTicketPresenterImpl<BuyTicketContract.BuyTicketView> presenter) {
        return presenter;
    }

    /**
     * Separate from provideGoBaiWangPay. RedPackageContract and GoBaiWangPayContract are different
     * keys with different implementations, so both bindings coexist.
     */
    @Provides
    RedPackageContract.RedPackagePresenter<RedPackageContract.RedPackageView> provideRedPackage(RedPackagePresenterImpl<RedPackageContract.RedPackageView> presenter) {
        return presenter;
    }

    @Provides
    CardDetailContract.CardDetailPresenter<CardDetailContract.CardDetailView> provideCardDetail(CardDetailPresenterImpl<CardDetailContract.CardDetailView> presenter) {
        return presenter;
    }

    @Provides
    CardContract.CardPresenter<CardContract.CardView> provideCard(CardPresenterImpl<CardContract.CardView> presenter) {
        return presenter;
    }

    @Provides
    ChooseAgeContract.ChooseAgePresenter<ChooseAgeContract.ChooseAgeView> provideChooseAge(ChooseAgePresenterImpl<ChooseAgeContract.ChooseAgeView> presenter) {
        return presenter;
    }

    @Provides
    ChoosePeopleContract.ChoosePeoplePresenter<ChoosePeopleContract.ChoosePeopleView> provideChoosePeople(ChoosePeoplePresenterImpl<ChoosePeopleContract.ChoosePeopleView> presenter) {
        return presenter;
    }

    @Provides
    ChoosePlanContract.ChoosePlanPresenter<ChoosePlanContract.ChoosePlanView> provideChoosePlan(ChoosePlanPresenterImpl<ChoosePlanContract.ChoosePlanView> presenter) {
        return presenter;
    }

    @Provides
    CommendContract.CommendPresenterContract<CommendContract.CommendView> provideCommend(CommendPresenter<CommendContract.CommendView> presenter) {
        return presenter;
    }

    @Provides
    CourseDetailContract.CoursePresenter<CourseDetailContract.CourseDetailView> provideCourseDetail(CourseDetailPresenter<CourseDetailContract.CourseDetailView> presenter) {
        return presenter;
    }

    /**
     * Exposes the same activity object under the Context key, so a class that injects Context here
     * receives the activity itself rather than an application context, and keeping that reference
     * keeps the activity alive.
     */
    @Provides
    Context provideContext() {
        return activity;
    }

    @Provides
    DoctorContract.DoctorPresenter<DoctorContract.DoctorView> provideDoctor(DoctorPresenterImpl<DoctorContract.DoctorView> presenter) {
        return presenter;
    }

    @Provides
    FindPasswordContract.Presenter<FindPasswordContract.View> provideFindPassword(FindPasswordPresenter<FindPasswordContract.View> presenter) {
        return presenter;
    }

    @Provides
    FingerprintContract.FingerprintPresenter<FingerprintContract.FingerprintView> provideFingerprint(FingerprintPresenterImpl<FingerprintContract.FingerprintView> presenter) {
        return presenter;
    }

    @Provides
    FreePasswordContract.FreePasswordPresenter<FreePasswordContract.FreePasswordView> provideFreePassword(FreePasswordPresenter<FreePasswordContract.FreePasswordView> presenter) {
        return presenter;
    }

    /**
     * This key, GroupContract.GroupPresenterApi, is separate from
     * GroupDetailContract.GroupDetailPresenter bound in provideSpecialDetail, so changing one does
     * not affect the other.
     */
    @Provides
    GroupContract.GroupPresenterApi<GroupContract.GroupView> provideGroup(GroupPresenter<GroupContract.GroupView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    HealthyMainMvpPresenter<HealthyMainMvpView> provideHealthMain(HealthyMainPresenter<HealthyMainMvpView> presenter) {
        return presenter;
    }

    @Provides
    HomeContract.HomePresenterContract<HomeContract.HomeView> provideHome(HomePresenter<HomeContract.HomeView> presenter) {
        return presenter;
    }

    @Provides
    LiveCourseContract.LiveCoursePresenterApi<LiveCourseContract.LiveCourseView> provideLiveCourse(LiveCoursePresenter<LiveCourseContract.LiveCourseView> presenter) {
        return presenter;
    }

    @Provides
    LoginContract.LoginPresenter<LoginContract.LoginView> provideLogin(LoginPresenterImpl<LoginContract.LoginView> presenter) {
        return presenter;
    }

    @Provides
    LoveContract.LovePresenter<LoveContract.LoveView> provideLove(LovePresenterImpl<LoveContract.LoveView> presenter) {
        return presenter;
    }

    /**
     * MainPresenterFactory.get calls this method with a MainPresenterImpl from its provider and
     * null-checks the result, so a change to the signature here must be matched there.
     */
    @Provides
    MainContract.MainPresenter<MainContract.MainView> provideMain(MainPresenterImpl<MainContract.MainView> presenter) {
        return presenter;
    }

    /**
     * MinePresenterFactory.get calls this method the same way, passing a MinePresenter obtained
     * from its provider.
     */
    @Provides
    MineContract.MinePresenterContract<MineContract.MineView> provideMine(MinePresenter<MineContract.MineView> presenter) {
        return presenter;
    }

    @Provides
    MoreCourseContract.MoreCoursePresenter<MoreCourseContract.MoreCourseView> provideMoreCourse(MoreCoursePresenterImpl<MoreCourseContract.MoreCourseView> presenter) {
        return presenter;
    }

    /**
     * The method name follows ManyCardPay, not the ManyCardsRecharge contract, and
     * ManyCardPayPresenterFactory calls it by this name, so renaming it means changing that
     * factory as well.
     */
    @Provides
    ManyCardsRechargeContract.Presenter<ManyCardsRechargeContract.View> provideManyCardPay(ManyCardsRechargePresenter<ManyCardsRechargeContract.View> presenter) {
        return presenter;
    }

    /**
     * The type argument is NewsContract.NewsView. A site asking for this presenter with any other
     * argument finds no binding.
     */
    @Provides
    NewsContract.Presenter<NewsContract.NewsView> provideNews(NewsPresenter<NewsContract.NewsView> presenter) {
        return presenter;
    }

    @Provides
    PayFuSuccessContract.Presenter<PayFuSuccessContract.View> providePayFuSuccess(PayFuSuccessPresenter<PayFuSuccessContract.View> presenter) {
        return presenter;
    }

    @Provides
    PayResultContract.PayResultPresenter<PayResultContract.PayResultView> providePayResult(PayResultPresenterImpl<PayResultContract.PayResultView> presenter) {
        return presenter;
    }

    /**
     * The type argument is PaySuccessView, and injection sites must use exactly that.
     */
    @Provides
    PaySuccessContract.PaySuccessPresenter<PaySuccessContract.PaySuccessView> providePaySuccess(PaySuccessPresenter<PaySuccessContract.PaySuccessView> presenter) {
        return presenter;
    }

    /**
     * Binds PlanRechargeContract to PaymentPresenter. The class named PlanRechargePresenter serves
     * the PayContract binding in providePay instead, so plan-recharge behaviour lives in
     * PaymentPresenter.
     */
    @Provides
    PlanRechargeContract.PlanRechargePresenter<PlanRechargeContract.PlanRechargeView> providePlanRecharge(PaymentPresenter<PlanRechargeContract.PlanRechargeView> presenter) {
        return presenter;
    }

    @Provides
    ResetPasswordContract.ResetPasswordPresenterContract<ResetPasswordContract.ResetPasswordView> provideResetPassword(ResetPasswordPresenter<ResetPasswordContract.ResetPasswordView> presenter) {
        return presenter;
    }

    @Provides
    SetPasswordContract.SetPasswordPresenter<SetPasswordContract.SetPasswordView> provideSetPassword(SetPasswordPresenterImpl<SetPasswordContract.SetPasswordView> presenter) {
        return presenter;
    }

    /**
     * Although the method is named after special detail, the key is
     * GroupDetailContract.GroupDetailPresenter from the specialdetail package, backed by
     * GroupDetailPresenterImpl.
     */
    @Provides
    GroupDetailContract.GroupDetailPresenter<GroupDetailContract.GroupDetailView> provideSpecialDetail(GroupDetailPresenterImpl<GroupDetailContract.GroupDetailView> presenter) {
        return presenter;
    }

    @Provides
    TeacherContract.TeacherPresenter<TeacherContract.TeacherView> provideTeacher(TeacherPresenterImpl<TeacherContract.TeacherView> presenter) {
        return presenter;
    }

    @Provides
    TeacherPageContract.TeacherPagePresenter<TeacherPageContract.TeacherPageView> provideTeacherPage(TeacherPagePresenterImpl<TeacherPageContract.TeacherPageView> presenter) {
        return presenter;
    }

    @Provides
    UpdatePasswordContract.Presenter<UpdatePasswordContract.View> provideUpdatePassword(UpdatePasswordPresenter<UpdatePasswordContract.View> presenter) {
        return presenter;
    }

    @Provides
    WelfareContract.Presenter<WelfareContract.View> provideWelfare(WelfarePresenter<WelfareContract.View> presenter) {
        return presenter;
    }

    /**
     * ProductDetailContract, singular, and ProductDetailContracts, plural, in provideProductDetail
     * are different types and therefore different keys, so both bindings coexist. Check which one
     * an injection site names before changing either.
     */
    @Provides
    ProductDetailContract.ProductDetailPresenter<ProductDetailContract.ProductDetailView> provideProductDetailContract(ProductDetailPresenterImpl<ProductDetailContract.ProductDetailView> presenter) {
        return presenter;
    }

    /**
     * The plural ProductDetailContracts key is served by JkcnPresenter, not
     * ProductDetailPresenterImpl.
     */
    @Provides
    ProductDetailContracts.Presenter<ProductDetailContracts.View> provideProductDetail(JkcnPresenter<ProductDetailContracts.View> presenter) {
        return presenter;
    }

    @Provides
    CouponPlanRechargeContract.CouponContractPresenter<CouponPlanRechargeContract.CouponContractView> provideCouponPlanRecharge(CouponPlanRechargePresenter<CouponPlanRechargeContract.CouponContractView> presenter) {
        return presenter;
    }

    /**
     * The PayContract key is served by PlanRechargePresenter; see providePlanRecharge for the
     * matching binding of PaymentPresenter.
     */
    @Provides
    PayContract.PayContractPresenter<PayContract.PayContractView> providePay(PlanRechargePresenter<PayContract.PayContractView> presenter) {
        return presenter;
    }

    @Provides
    ProductCustomListContracts.Presenter<ProductCustomListContracts.View> provideProductCustomList(ProductCustomListPresenter<ProductCustomListContracts.View> presenter) {
        return presenter;
    }

    /**
     * HealthContract comes from the ui.fragment.health package and is independent of the scoped
     * HealthyMainMvpPresenter binding; each injection here returns a new HealthPresenterImpl.
     */
    @Provides
    HealthContract.HealthPresenter<HealthContract.HealthView> provideHealth(HealthPresenterImpl<HealthContract.HealthView> presenter) {
        return presenter;
    }

    /**
     * Pairs GoBaiWangPayContract with RedPackagePresenter, not RedPackagePresenterImpl, which
     * serves provideRedPackage.
     */
    @Provides
    GoBaiWangPayContract.RedPackageContractPresenter<GoBaiWangPayContract.RedPackageContractView> provideGoBaiWangPay(RedPackagePresenter<GoBaiWangPayContract.RedPackageContractView> presenter) {
        return presenter;
    }

}
