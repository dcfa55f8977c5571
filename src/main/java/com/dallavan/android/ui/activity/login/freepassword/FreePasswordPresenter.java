/*
 * Drives the password-free login screen: it checks the phone number and SMS code locally, then
 * posts requests through the inherited request helper and routes each parsed JSON result back to
 * the view returned by getView(). sendVerifyCode first asks the server whether a picture code is
 * needed. If none is needed, it calls sendCode or sendVoiceCode itself with an empty verify, an
 * empty token and fromNeedPictureCode 0. Otherwise it hands the phone number back to the view.
 * joinInZtb and loginWithWechat each end either on a follow-up screen or in the same sequence of
 * saving the user, setting the app-wide user ID, showing a toast and opening the main screen. Each
 * validator shows only its first failing rule and stops the request before anything is sent.
 */
package com.dallavan.android.ui.activity.login.freepassword;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.LoginData;
import com.dallavan.android.bean.data.NeedImageCodeData;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.api.ResponseCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.ui.activity.login.freepassword.FreePasswordContract.FreePasswordView;
import com.dallavan.android.ui.base.BasePresenter;
import com.dallavan.android.util.PhoneUtils;

import javax.inject.Inject;

/**
 * Generic over the view type so any view implementing FreePasswordView can be driven; every
 * callback reaches the screen only through getView().
 */
public class FreePasswordPresenter<V extends FreePasswordView> extends BasePresenter<V>
    implements FreePasswordContract.FreePasswordPresenter<V> {

  /**
   * Built by FreePasswordPresenter_Factory, which supplies the Context used for string lookups and
   * the ApiGateway; both go unchanged to BasePresenter.
   */
  @Inject
  FreePasswordPresenter(Context context, ApiGateway gateway) {
    super(context, gateway);
  }

  /**
   * With no view it returns false silently, so the caller skips the request with no message.
   * Otherwise the empty check runs before the format check: an empty string shows
   * phone_cant_be_null and never reaches PhoneUtils.isMobileNumber.
   */
  private boolean isValidPhone(String phone) {
    if (getView() == null) {
      return false;
    }
    if (TextUtils.isEmpty(phone)) {
      getView().showError(getContext().getString(R.string.phone_cant_be_null));
      return false;
    }
    if (!PhoneUtils.isMobileNumber(phone)) {
      getView().showError(getContext().getString(R.string.error_phone_number));
      return false;
    }
    return true;
  }

  /**
   * Follows the same no-view and first-failure rules as isValidPhone, applied to the SMS code that
   * joinInZtb sends as checkCode.
   */
  private boolean isValidCode(String code) {
    if (getView() == null) {
      return false;
    }
    if (TextUtils.isEmpty(code)) {
      getView().showError(getContext().getString(R.string.code_cant_be_null));
      return false;
    }
    // Only a minimum length is enforced: "1234" passes, "123" shows please_edit_four_number_code,
    // and longer or non-digit codes pass.
    if (code.length() < 4) {
      getView().showError(getContext().getString(R.string.please_edit_four_number_code));
      return false;
    }
    return true;
  }

  @Override
  public void loginWithWechat(String token, String openId) {
    HttpParams params = new HttpParams();
    params.put("token", token);
    params.put("openid", openId);
    // The TypeToken has to match the callback's generic type so the body is parsed into
    // BaseResponse<LoginData>; every request in this presenter passes DialogMode.SMALL.
    request(HttpMethod.POST, ApiUrls.getWechatLoginUrl("YOUR_WECHAT_APP_ID"), params,
        DialogMode.SMALL, new TypeToken<BaseResponse<LoginData>>() {
        }.getType(), new JsonCallback<BaseResponse<LoginData>>() {
      @Override
      public void onSuccess(BaseResponse<LoginData> response) {
        LoginData data = response.getData();
        User user = data.getUser();
        // LoginData carries the token separately, so it is copied onto the User before the user is
        // given to the view or saved.
        user.setToken(data.getToken());
        // A statusMobile of 0 hands the user and token back to the view with nothing saved; any
        // other value completes the login.
        if (user.getStatusMobile() == 0) {
          getView().returnStatusMobile(user, data.getToken());
        } else {
          getApiService().saveUser(user);
          App.getInstance().setUserID(user.getID());
          saveUserInfo(user.getID(), user.getNickname());
          getView().onToast(R.string.login_success);
          getView().openMainActivity();
        }
      }
    });
  }

  private void saveUserInfo(String userId, String nickName) {
  }

  /**
   * fromNeedPictureCode only chooses where a failure is shown: 0, as sendVerifyCode passes, uses
   * showError, and any other value uses showImgError. The token is appended to the query string as
   * given, and the countdown starts only after the server accepts the request.
   */
  @Override
  public void sendCode(String phone, String verify, String token, int fromNeedPictureCode) {
    if (!isValidPhone(phone)) {
      return;
    }
    HttpParams params = new HttpParams();
    params.put("mobile", phone);
    params.put("verify", verify);
    request(HttpMethod.POST, "api/generateCode?v=3.0&token=" + token, params,
        DialogMode.SMALL, new TypeToken<BaseResponse>() {
        }.getType(), new ResponseCallback<BaseResponse>() {
          @Override
          public void onFailure(String errorMessage) {
            if (fromNeedPictureCode == 0) {
              getView().showError(errorMessage);
            } else {
              getView().showImgError(errorMessage);
            }
          }

          @Override
          public void onSuccess(BaseResponse response) {
            getView().onToast(R.string.send_code_success);
            getView().showSendCodeTimeCountDown();
          }
        });
  }

  /**
   * Checks the phone and then the code before posting mobile and checkCode; the query fixes
   * resetPassword=0.
   */
  @Override
  public void joinInZtb(String phone, String verify) {
    if (!isValidPhone(phone)) {
      return;
    }
    if (!isValidCode(verify)) {
      return;
    }
    HttpParams params = new HttpParams();
    params.put("mobile", phone);
    params.put("checkCode", verify);
    request(HttpMethod.POST, "api/mobileLogin?v=3.0&from=ztbAndroid&resetPassword=0", params,
        DialogMode.SMALL, new TypeToken<BaseResponse<LoginData>>() {
        }.getType(), new ResponseCallback<BaseResponse<LoginData>>() {
          @Override
          public void onFailure(String errorMessage) {
            getView().showError(errorMessage);
          }

          @Override
          public void onSuccess(BaseResponse<LoginData> response) {
            LoginData data = response.getData();
            User user = data.getUser();
            user.setToken(data.getToken());
            // A user flagged isResetPassword goes to the set-password screen unsaved. Otherwise
            // the same completion as loginWithWechat runs, with saveUserInfo called before
            // setUserID here.
            if (user.isResetPassword()) {
              getView().openSetPasswordActivity(user);
            } else {
              getApiService().saveUser(user);
              saveUserInfo(user.getID(), user.getNickname());
              App.getInstance().setUserID(user.getID());
              getView().onToast(R.string.login_success);
              getView().openMainActivity();
            }
          }
        });
  }

  /**
   * A type of "voice" selects a voice code; any other value, null included, selects SMS, since
   * equals is called on the literal. The GET to getNeedInputVerifyUrl(0) carries no parameters.
   */
  @Override
  public void sendVerifyCode(String phone, String type) {
    if (!isValidPhone(phone)) {
      return;
    }
    String url = ApiUrls.getNeedInputVerifyUrl(0);
    request(HttpMethod.GET, url, null, DialogMode.SMALL, new TypeToken<BaseResponse<NeedImageCodeData>>() {
    }.getType(), new ResponseCallback<BaseResponse<NeedImageCodeData>>() {
      @Override
      public void onFailure(String errorMessage) {
        getView().showError(errorMessage);
      }

      @Override
      public void onSuccess(BaseResponse<NeedImageCodeData> response) {
        NeedImageCodeData data = response.getData();
        int need = data.getNeed();
        // 无需图形验证码时直接发送，否则先让用户输入图形验证码
        if (need == 0) {
          if ("voice".equals(type)) {
            sendVoiceCode(phone, "", "", 0);
          } else {
            sendCode(phone, "", "", 0);
          }
        } else {
          // Any nonzero need leaves sending to the view, which receives only the phone number.
          getView().returnNeedImageCode(phone);
        }
      }
    });
  }

  /**
   * Mirrors sendCode against api/generateVoice; on success it shows the speech countdown and a
   * success dialog instead of a toast.
   */
  @Override
  public void sendVoiceCode(String phone, String verify, String token, int fromNeedPictureCode) {
    if (!isValidPhone(phone)) {
      return;
    }
    HttpParams params = new HttpParams();
    params.put("mobile", phone);
    params.put("verify", verify);
    request(HttpMethod.POST, "api/generateVoice?v=3.0&token=" + token, params, DialogMode.SMALL,
            new TypeToken<BaseResponse>() {
            }.getType(), new ResponseCallback<BaseResponse>() {
              @Override
              public void onFailure(String errorMessage) {
                if (fromNeedPictureCode == 0) {
                  getView().showError(errorMessage);
                } else {
                  getView().showImgError(errorMessage);
                }
              }

              @Override
              public void onSuccess(BaseResponse response) {
                getView().showSendSpeechTimeCountDown();
                getView().showSendSpeechSuccessDialog();
              }
            });
  }
}
