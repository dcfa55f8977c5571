/*
 * Runs the nickname step of registration and offers WeChat login as an alternative. init sets up
 * the toolbar, shows the WeChat row only when the share SDK reports WeChat installed, and turns
 * the end of the terms text into a link. The next-step button passes the typed nickname to
 * RegisterMobileActivity_. The WeChat path runs doOauthVerify, then authListener, then
 * loginWithWechat on a background thread, then onLoginResult on the UI thread. The activity is
 * registered on EventBus from init until onDestroy, and any EventMessage of type 17, including the
 * one it posts itself, finishes it.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.SoftKeyBoardStatusView;
import com.dallavan.android.api.ApiClient;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.User;
import com.dallavan.android.event.EventMessage;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.rest.spring.annotations.RestService;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.springframework.util.LinkedMultiValueMap;

@EActivity(R.layout.activity_register_nick_name)
public class RegisterNickNameActivity extends BaseActivity implements SoftKeyBoardStatusView.SoftKeyBoardListener {
	@ViewById(R.id.softKeyBoardStatusView)
	SoftKeyBoardStatusView keyBoardStatusView;
	@ViewById(R.id.registerNickNameScrollView)
	ScrollView scrollView;
	@ViewById(R.id.toolbar_text)
	Toolbar toolbar;
	@ViewById(R.id.registerNickNameConditionTv)
	TextView conditionTv;
	@ViewById(R.id.registerNickNameInputEt)
	EditText inputEt;
	@ViewById(R.id.registerNickNameWechatLayout)
	LinearLayout wechatLayout;

	/**
	 * Stays null if UMShareAPI.get throws in init; startWechatLogin checks for this before
	 * starting auth.
	 */
	private UMShareAPI shareApi = null;
	@RestService
	ApiService apiService;
	@RestService
	ApiClient userApiHelper;

	@AfterViews
	void init() {
		// Paired with the unregister in onDestroy; EventBus keeps a reference to every registered
		// subscriber until it is unregistered.
		EventBus.getDefault().register(this);

		setupToolbar();

		try {
			shareApi = UMShareAPI.get(this);
			// Any exception from the SDK hides the WeChat row as well, so the row is only visible
			// when isInstall succeeded and returned true.
			wechatLayout.setVisibility(shareApi.isInstall(this, SHARE_MEDIA.WEIXIN) ? View.VISIBLE : View.GONE);
		} catch (Exception e) {
			wechatLayout.setVisibility(View.GONE);
		}

		keyBoardStatusView.setSoftKeyBoardListener(this);
		//用户章程URL
		String url = "https://app.example/site/hygy";

		SpannableStringBuilder spanString = new SpannableStringBuilder(conditionTv.getText());
		// The link covers from length-3 up to, but not including, length-1, which is the two
		// characters before the last one; for a 10-character text that is indices 7 and 8, so the
		// layout text must end with the link word plus one trailing character.
		spanString.setSpan(new URLSpan(url), spanString.length() - 3, spanString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// A second span on the same range draws the link underlined in colorPrimary and, on tap,
		// opens the terms page in the in-app web view with url and title extras.
		spanString.setSpan(new ClickableSpan() {
			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(true);
				ds.setColor(ActivityCompat.getColor(RegisterNickNameActivity.this, R.color.colorPrimary));
			}

			@Override
			public void onClick(View v) {
				startActivity(new Intent(RegisterNickNameActivity.this, com.dallavan.android.ui.activity.webview.WebViewClientActivity.class)
						.putExtra("url", "https://app.example/site/hygy")
						.putExtra("title", getString(R.string.register_condition)));
			}
		}, spanString.length() - 3, spanString.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		conditionTv.setText(spanString);
		// LinkMovementMethod is what routes taps on the text to its clickable spans; without it
		// the link does nothing.
		conditionTv.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void setupToolbar() {
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.mipmap.back);  //设置导航栏图标
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView title = (TextView) toolbar.findViewById(R.id.toolbarTextTitleTv);
		title.setText(R.string.register);

		Button submit = (Button) toolbar.findViewById(R.id.toolbarTextMenuBtn);
		submit.setVisibility(View.VISIBLE);
		// Starts disabled; onInputChanged enables it once enough text is typed.
		submit.setEnabled(false);
		submit.setText(R.string.next_step);
	}

	@TextChange(R.id.registerNickNameInputEt)
	void onInputChanged(TextView input) {
		// Enabled only for two or more characters: "a" keeps it disabled, "ab" enables it.
		toolbar.findViewById(R.id.toolbarTextMenuBtn).setEnabled(input.getText().length() > 1);
	}

	@Click({R.id.toolbarTextMenuBtn, R.id.registerNickNameWechatLayout})
	void onClick3(View v) {
		switch (v.getId()) {
			case R.id.toolbarTextMenuBtn:
				hideSoftInput(v);
				// The nickname travels as the "nickname" extra to the mobile-number step; this
				// screen stays open.
				RegisterMobileActivity_.intent(this).extra("nickname", inputEt.getText().toString()).start();
				break;
			case R.id.registerNickNameWechatLayout:
				startWechatLogin();
				break;
		}
	}

	private void startWechatLogin() {
		// When the SDK failed to load in init, a tap on the WeChat row does nothing.
		if (shareApi != null) {
			SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
			showToast("认证中...");
			shareApi.doOauthVerify(this, platform, authListener);
		}
	}

	private UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
			showLoadingDialog(null);
			// The token and openid from the OAuth result are handed to the background login;
			// showLoadingDialog here is dismissed in onLoginResult.
			String authToken = map.get("access_token");
			String openId = map.get("openid");
			loginWithWechat(authToken, openId);
		}

		@Override
		public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
			showToast("认证失败");
		}

		@Override
		public void onCancel(SHARE_MEDIA platform, int i) {

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards results to UMShareAPI, which handles the screens it started during
		// authorization.
		shareApi.onActivityResult(requestCode, resultCode, data);
	}

	@Background
	void loginWithWechat(String authToken, String openId) {
		try {
			// Fetches the WeChat profile JSON; optString turns any missing field into an empty
			// string, so absent fields are still sent as empty values.
			String userInfo = userApiHelper.getUserInfo(authToken, openId);
			JSONObject obj = new JSONObject(userInfo);

			// set replaces any earlier value, so each key carries exactly one value in the form.
			LinkedMultiValueMap<String, Object> params = new LinkedMultiValueMap<>();
			params.set("unionid", obj.optString("unionid"));
			params.set("openid", obj.optString("openid"));
			params.set("nickname", obj.optString("nickname"));
			params.set("sex", obj.optString("sex"));
			params.set("province", obj.optString("province"));
			params.set("city", obj.optString("city"));
			params.set("country", obj.optString("country"));
			params.set("headimgurl", obj.optString("headimgurl"));
			params.set("client", "android");

			String json = apiService.wechatLogin(params);
			obj = new JSONObject(json);
			// getBoolean throws if "success" is missing or not boolean, which lands in the catch
			// and reports the exception message.
			if (obj.getBoolean("success")) {
				// The user object is read from data.user in the server reply and mapped with Gson.
				User user = new Gson().fromJson(obj.getJSONObject("data").getJSONObject("user").toString(), User.class);
				onLoginResult(user, "");
			} else {
				onLoginResult(null, obj.optString("message"));
			}
		} catch (Exception e) {
			// Any failure, network or parsing, becomes a null user plus a message, which
			// onLoginResult shows as a toast.
			onLoginResult(null, e.getLocalizedMessage());
		}
	}

	@UiThread
	void onLoginResult(User user, String msg) {
		dismissLoadingDialog();

		if (user != null) {
			// The user is marked as app-logged-in, saved and set on the application before the
			// event goes out, so listeners see the new user.
			user.setIsAppLogin(true);
			User.saveUser(this, user);
			App_.getInstance().user = user;

			//发布事件选择
			EventBus.getDefault().post(new EventMessage(17));
			// CLEAR_TOP closes any activities above an existing MainActivity in the task; the
			// type-17 event just posted also reaches onEvent here and finishes this screen.
			startActivity(new Intent(this, com.dallavan.android.ui.activity.main.MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
		} else
			showToast(msg);
	}

	@Override
	public void onSizeChange(int w, int h, int oldw, int oldh) {
	}

	@Override
	public void onKeyboardShown(int h) {
		// what 0 carries the keyboard height in obj; handleMessage then scrolls by it.
		Message msg = new Message();
		msg.what = 0;
		msg.obj = h;
		handleMessage(msg);
	}

	@Override
	public void onKeyboardHidden(int h) {
		Message msg = new Message();
		// what 1 leads to no action in handleMessage.
		msg.what = 1;
		handleMessage(msg);
	}

	@UiThread
	void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				int h1 = (int) msg.obj;
				// Scrolls down by the keyboard height, for example 600 pixels for a 600-pixel
				// keyboard.
				scrollView.smoothScrollBy(0, h1);
				break;
			case 1:
				break;
		}
	}

	@Subscribe
	public void onEvent(EventMessage event) {
		// Only type 17 is acted on; all other event types are ignored.
		if (event.getType() == 17) {
			finish();
		}
	}
}
