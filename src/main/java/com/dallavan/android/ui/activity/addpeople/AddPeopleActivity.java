/*
 * Runs a form for entering or editing a family member's name, relationship and ID card number,
 * with a second panel that lists ten relationships in a two-column grid. An UpdatePeople extra
 * from the launching intent picks the mode: "add", "modify", "modifyAll", "relationShip" or
 * "perfectinformation". The mode sets which fields getIntentData makes editable and which submit
 * method the confirm button runs. The title panel and relation panel slide past each other
 * horizontally, tracked by isRelationPanelShown, while selectedIndex ties the grid's checked entry
 * to the relation id sent to the injected presenter. Each of the three presenter success callbacks
 * shown posts a MessageEvent with code 24 on the default EventBus and closes the screen.
 */
package com.dallavan.android.ui.activity.addpeople;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.people.RelationShip;
import com.dallavan.android.bean.people.UpdatePeople;
import com.dallavan.android.ui.adpter.RelationShipAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.ScreenUtils;
import com.dallavan.android.util.MoneyUtils;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.HorDashedLine;
import com.dallavan.android.widget.viewrecycler.SpacesItemDecoration;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The generated binder fills the views; the fields stay package-private so it can assign them
 * directly.
 */
public class AddPeopleActivity extends BaseActivity implements AddPeopleContract.View {
	@BindView(R.id.dialog_add_people_cancle_iv)
	ImageView mDialogAddPeopleCancleIv;
	@BindView(R.id.dialog_add_people_confirm_btn)
	Button mDialogAddPeopleConfirmBtn;
	@BindView(R.id.dialog_add_people_cancle_btn)
	Button mDialogAddPeopleCancleBtn;
	@BindView(R.id.add_people_title_rl)
	ScrollView mAddPeopleTitleRl;
	@BindView(R.id.add_people_title_rl2)
	FrameLayout mAddPeopleTitleRl2;
	@BindView(R.id.choose_relationship_back_iv)
	ImageView mChooseRelationshipBackIv;
	@BindView(R.id.choose_relationship_tv)
	TextView mChooseRelationshipTv;
	@BindView(R.id.dialog_add_people_name_edit)
	EditText mDialogAddPeopleNameEdit;
	@BindView(R.id.dialog_add_people_nrelationship_edit)
	TextView mDialogAddPeopleNrelationshipEdit;
	@BindView(R.id.dialog_add_people_idcard_edit)
	EditText mDialogAddPeopleIdcardEdit;
	@BindView(R.id.add_people_rlv)
	RecyclerView mAddPeopleRlv;
	@BindView(R.id.dialog_add_people_arrow_ll)
	LinearLayout mDialogAddPeopleArrowLl;
	@BindView(R.id.dialog_add_people_add_tv)
	TextView mDialogAddPeopleAddTv;
	@BindView(R.id.textView2)
	TextView mTextView2;
	@BindView(R.id.textView3)
	TextView mTextView3;
	@BindView(R.id.textView4)
	TextView mTextView4;
	@BindView(R.id.dialog_add_people_arrow_iv)
	ImageView mDialogAddPeopleArrowIv;
	@BindView(R.id.dialog_add_people_line)
	HorDashedLine mDialogAddPeopleLine;
	@BindView(R.id.dialog_add_people_name_edit_iv)
	ImageView mDialogAddPeopleNameEditIv;
	@BindView(R.id.dialog_edit_idcard_warming_tv)
	TextView mDialogEditIdcardWarmingTv;

	/**
	 * Set in initInjector. It must be attached before any submit method calls it, and it is
	 * detached in onDestroy.
	 */
	@Inject
	AddPeopleContract.Presenter<AddPeopleContract.View>presenter;

	/**
	 * Backing list of the relation grid. The adapter shows this same list, so setCheck changes on
	 * it appear after notifyDataSetChanged.
	 */
	private ArrayList<RelationShip> relationShips;
	/**
	 * True while the relation panel is on screen; onBackPressed reads it to slide back instead of
	 * closing.
	 */
	private boolean isRelationPanelShown;
	private RelationShipAdapter relationAdapter;
	/**
	 * Null when the activity starts without the extra. In that case the form keeps its layout
	 * defaults and the confirm button does nothing.
	 */
	private UpdatePeople updatePeople;
	/**
	 * Index into relationShips of the checked relationship. It defaults to the first entry, and
	 * every submit method reads it to pick the relation id it sends.
	 */
	private int selectedIndex = 0;

	/**
	 * Must run before any presenter call; the presenter reports back through this class's
	 * AddPeopleContract.View methods.
	 */
	@Override
	public void initInjector() {
		getActivityComponent().injectAddPeopleActivity(this);
		presenter.attachView(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_add_people;
	}

	@Override
	public void initViews() {

		// Runs before initRecyclerView because it sets selectedIndex, which initRecyclerView uses
		// to check the starting grid entry; in the other order the first entry would always start
		// checked.
		getIntentData();

		// Only the title panel shows at start; showRelationPanel brings the relation panel in.
		mAddPeopleTitleRl2.setVisibility(View.GONE);

		initRecyclerView();

		mDialogAddPeopleCancleBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mChooseRelationshipBackIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isRelationPanelShown = false;
				showTitlePanel();
			}
		});
		mDialogAddPeopleConfirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Without a mode there is nothing to decide which request to send, so the tap is
				// ignored.
				if (updatePeople == null){
					return;
				}
				// A type string that matches none of the cases does nothing on confirm.
				switch (updatePeople.getType()){
					case "modifyAll":
						submitModifyAll();
						break;
					case "modify":
						submitModify();
						break;
					case "relationShip":
						submitRelationship();
						break;
					case "add":
						submitAdd();
						break;
					case "perfectinformation":
						submitPerfectInfo();
						break;
				}
			}
		});
		mDialogAddPeopleCancleIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	/**
	 * Posts event code 24 and closes, the same as returnUpdatePeopleSuccess and
	 * perfectInformationSuccess.
	 */
	@Override
	public void improveIdCardInfoSuccess(int peopleId) {
		EventBus.getDefault().post(new MessageEvent(24));
		finish();
	}

	/**
	 * Builds the ten choices with ids 1 to 10 in list order, checks the one at selectedIndex and
	 * shows them in a two-column grid spaced 15dp apart.
	 */
	private void initRecyclerView() {
		relationShips = new ArrayList<>();
		relationShips.add(new RelationShip(1,"父亲"));
		relationShips.add(new RelationShip(2,"母亲"));
		relationShips.add(new RelationShip(3,"爱人"));
		relationShips.add(new RelationShip(4,"儿子"));
		relationShips.add(new RelationShip(5,"女儿"));
		relationShips.add(new RelationShip(6,"其他"));
		relationShips.add(new RelationShip(7,"兄弟"));
		relationShips.add(new RelationShip(8,"姐妹"));
		relationShips.add(new RelationShip(9,"祖父"));
		relationShips.add(new RelationShip(10,"祖母"));
		// Relation id n maps to list index n - 1, so relation 3 checks index 2. The checked
		// entry is always the one at selectedIndex, as set in getIntentData.
		relationShips.get(selectedIndex).setCheck(true);
		relationAdapter = new RelationShipAdapter(R.layout.rlv_bbzschoosekeyword_item,relationShips);
		mAddPeopleRlv.setHasFixedSize(true);
		mAddPeopleRlv.setLayoutManager(new GridLayoutManager(this,2));
		// dp2px turns 15dp into pixels for the current screen density.
		mAddPeopleRlv.addItemDecoration(new SpacesItemDecoration(MoneyUtils.dp2px(this, 15.0F), false, 1));
		mAddPeopleRlv.setAdapter(relationAdapter);
		mAddPeopleRlv.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Swaps the check mark to the tapped entry. Example: with selectedIndex 2 and a
				// tap at position 5, entry 5 is checked, entry 2 is unchecked and selectedIndex
				// becomes 5. Tapping the entry that is already checked skips the swap but still
				// runs the steps below.
				if (selectedIndex != position&& selectedIndex != -1){
					relationShips.get(position).setCheck(true);
					relationShips.get(selectedIndex).setCheck(false);
					adapter.notifyDataSetChanged();
					selectedIndex = position;
				}
				// The arrow tap set this to true when it opened the panel, so the toggle returns
				// it to false to match the showTitlePanel call below.
				isRelationPanelShown = !isRelationPanelShown;

				// Copies the chosen relation's text into the relationship field, which the submit
				// methods check for emptiness.
				RelationShip relationShip =  relationAdapter.getItem(selectedIndex >= 0 ? selectedIndex : 0);
				if (relationShip != null){
					mDialogAddPeopleNrelationshipEdit.setText(relationShip.getContent());
				}
				// Only "add" mode refreshes the ID card label on each pick.
				if (updatePeople != null){
					if ("add".equals(updatePeople.getType())){
						//  更新身份证Hint
						updateIdCardHint(selectedIndex >= 0 ? selectedIndex : 0);
					}
				}
				showTitlePanel();
			}
		});
	}

	@Override
	public void returnUpdatePeopleSuccess() {
		EventBus.getDefault().post(new MessageEvent(24));
		finish();
	}

	@Override
	public void perfectInformationSuccess() {
		EventBus.getDefault().post(new MessageEvent(24));
		finish();
	}

	/**
	 * The parameter shadows the field of the same name. Each index from 0 to 9 sets the same text,
	 * and an index outside that range leaves the label unchanged.
	 */
	private void updateIdCardHint(int selectedIndex) {
		switch (selectedIndex){
			case 0:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 1:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 2:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 3:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 4:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 5:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 6:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 7:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 8:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
			case 9:
				mDialogEditIdcardWarmingTv.setText("身份证号码");
				break;
		}
	}

	/**
	 * Slides the title panel in from the left (from minus the screen width to 0) while the
	 * relation panel slides out to the right (from 0 to the screen width), both over 400 ms. The
	 * relation panel is hidden only when the animation ends, so it stays visible while it moves.
	 */
	private void showTitlePanel() {
		mAddPeopleTitleRl.setVisibility(View.VISIBLE);
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(mAddPeopleTitleRl, "translationX", -ScreenUtils.getScreenWidth(this), 0);
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(mAddPeopleTitleRl2, "translationX",0,ScreenUtils.getScreenWidth(this));
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(animator1).with(animator2);
		animatorSet.setDuration(400);
		animatorSet.start();
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mAddPeopleTitleRl2.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}
	/**
	 * Mirror of showTitlePanel: the relation panel enters from the right (from the screen width to
	 * 0) while the title panel leaves to the left, and the title panel is hidden once the 400 ms
	 * animation ends.
	 */
	private void showRelationPanel() {
		mAddPeopleTitleRl2.setVisibility(View.VISIBLE);
		ObjectAnimator animator1 = ObjectAnimator.ofFloat(mAddPeopleTitleRl, "translationX",0,  -ScreenUtils.getScreenWidth(this));
		ObjectAnimator animator2 = ObjectAnimator.ofFloat(mAddPeopleTitleRl2, "translationX",ScreenUtils.getScreenWidth(this),0);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(animator1).with(animator2);
		animatorSet.setDuration(400);
		animatorSet.start();
		animatorSet.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				mAddPeopleTitleRl.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back first returns from the relation panel to the form; only a back press on the form
		// closes the activity.
		if (isRelationPanelShown) {
			showTitlePanel();
			isRelationPanelShown = !isRelationPanelShown;
		} else {
			finish();
		}
	}



	/**
	 * Prefills the form from the UpdatePeople extra, then sets the titles, field editability and
	 * the bottom text button to suit the mode.
	 */
	private void getIntentData() {
		updatePeople = (UpdatePeople) getIntent().getSerializableExtra("updatePeople");
		if (updatePeople == null){
			return;
		}
		// An empty value leaves the layout's own text in place rather than writing a blank.
		if (!TextUtils.isEmpty(updatePeople.getName())){
			mDialogAddPeopleNameEdit.setText(updatePeople.getName());
		}
		if (!TextUtils.isEmpty(updatePeople.getIdCard())){
			mDialogAddPeopleIdcardEdit.setText(updatePeople.getIdCard());
		}
		if (!TextUtils.isEmpty(updatePeople.getRelationShip())){
			mDialogAddPeopleNrelationshipEdit.setText(updatePeople.getRelationShip());
			// Stored relation ids start at 1, so relation 1 becomes index 0; a relation of 0 or
			// below also maps to index 0.
			selectedIndex = updatePeople.getRelation() <= 0 ? 0 : updatePeople.getRelation() - 1;
		}else {
			// With no stored relationship, the ID card label gets the default text instead.
			mDialogEditIdcardWarmingTv.setText("身份证号码");
		}
		if (("add").equals(updatePeople.getType())){
			mTextView2.setText("填写您的家人信息");
			// Adding has nothing to delete, so the bottom text button and its dashed separator are
			// hidden.
			mDialogAddPeopleAddTv.setVisibility(View.GONE);
			mDialogAddPeopleLine.setVisibility(View.GONE);

		}else if (("modifyAll").equals(updatePeople.getType())){
			mDialogAddPeopleAddTv.setText("删除此信息");
			Drawable drawable = getResources().getDrawable(R.mipmap.ic_delete_family);
			// Bounds must be set by hand because setCompoundDrawables, unlike
			// setCompoundDrawablesWithIntrinsicBounds, draws nothing for a drawable whose bounds
			// are empty.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			mDialogAddPeopleAddTv.setCompoundDrawables(drawable,null,null,null);
			mDialogAddPeopleAddTv.setCompoundDrawablePadding(15);
			mDialogAddPeopleAddTv.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
			// In this mode the bottom text button becomes a delete action for the stored person
			// id.
			mDialogAddPeopleAddTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					presenter.deletePeople(updatePeople.getPeopleID());
						}
					});
					mTextView2.setText("修改您的家人信息");
				}else if (("modify").equals(updatePeople.getType())){
					mTextView2.setText("修改您的家人信息");
					mDialogAddPeopleNameEditIv.setVisibility(View.GONE);
					mDialogAddPeopleAddTv.setVisibility(View.GONE);
					mDialogAddPeopleLine.setVisibility(View.GONE);
					mDialogAddPeopleNameEditIv.setVisibility(View.GONE);
					// Disabling is backed up by removing the key listener and both focus flags so
					// the name can't be edited, and the grey text color marks the field as
					// read-only.
					mDialogAddPeopleNameEdit.setEnabled(false);
					mDialogAddPeopleNameEdit.setFocusable(false);
					mDialogAddPeopleNameEdit.setKeyListener(null);
					mDialogAddPeopleNameEdit.setFocusableInTouchMode(false);
					mDialogAddPeopleNameEdit.setTextColor(ContextCompat.getColor(this,R.color.textColor_ABABAB));
				}else if (("relationShip").equals(updatePeople.getType())){
					mDialogAddPeopleNameEditIv.setVisibility(View.GONE);
					mDialogAddPeopleAddTv.setVisibility(View.GONE);
					mDialogAddPeopleLine.setVisibility(View.GONE);
					mDialogAddPeopleNameEdit.setEnabled(false);
					mDialogAddPeopleNameEdit.setKeyListener(null);
					mDialogAddPeopleNameEdit.setFocusable(false);
					mDialogAddPeopleNameEdit.setFocusableInTouchMode(false);
					mDialogAddPeopleNameEdit.setTextColor(ContextCompat.getColor(this,R.color.textColor_ABABAB));
					mTextView2.setText("修改您的家人关系");
					// The ID card is locked as well in this mode, which leaves only the relation
					// choice editable.
					mDialogAddPeopleIdcardEdit.setEnabled(false);
					mDialogAddPeopleIdcardEdit.setFocusable(false);
					mDialogAddPeopleIdcardEdit.setKeyListener(null);
					mDialogAddPeopleIdcardEdit.setFocusableInTouchMode(false);
					mDialogAddPeopleIdcardEdit.setTextColor(ContextCompat.getColor(this,R.color.textColor_ABABAB));
				}else if (("perfectinformation").equals(updatePeople.getType())){
					mTextView2.setText("信息完善");
					mDialogAddPeopleAddTv.setVisibility(View.GONE);
					mDialogAddPeopleLine.setVisibility(View.GONE);
					mDialogAddPeopleIdcardEdit.setHint("申领 50 万互助金的唯一凭证");
					mTextView3.setText("填写TA的真实姓名");
					mTextView4.setText("选择TA和您的关系");
				}
			}


	/**
	 * Checks run in order, and the first failure shows a toast and stops: empty name, name over 15
	 * characters after trimming, empty relationship, then empty ID card. Example: a 16-character
	 * name stops at the second check.
	 */
	private void submitAdd(){
		if (TextUtils.isEmpty(mDialogAddPeopleNameEdit.getText().toString().trim())) {
			onToast("姓名不能为空");
		} else if (mDialogAddPeopleNameEdit.getText().toString().trim().length() > 15) {
			onToast("姓名不能超过15个字");
		} else if (TextUtils.isEmpty(mDialogAddPeopleNrelationshipEdit.getText().toString().trim())) {
			onToast("关系不能为空");
		} else if (TextUtils.isEmpty(mDialogAddPeopleIdcardEdit.getText().toString().trim())) {
			onToast("请填写身份证信息");
		} else {
			// The relation id sent comes from the grid selection, not from the text shown in the
			// relationship field.
			RelationShip relationShip = relationAdapter.getItem(selectedIndex >= 0 ? selectedIndex : 0);
			if (relationShip != null){
				presenter.addPeople(mDialogAddPeopleNameEdit.getText().toString().trim(),
						relationShip.getRelationShip(),
						mDialogAddPeopleIdcardEdit.getText().toString().trim());
			}
		}
	}

	/**
	 * Runs the same checks as submitAdd, but the request also carries the stored person and card
	 * ids, with the person id made a String by concatenation.
	 */
	private void submitPerfectInfo() {
		if (TextUtils.isEmpty(mDialogAddPeopleNameEdit.getText().toString().trim())) {
			onToast("姓名不能为空");
		} else if (mDialogAddPeopleNameEdit.getText().toString().trim().length() > 15) {
			onToast("姓名不能超过15个字");
		} else if (TextUtils.isEmpty(mDialogAddPeopleNrelationshipEdit.getText().toString().trim())) {
			onToast("关系不能为空");
		} else if (TextUtils.isEmpty(mDialogAddPeopleIdcardEdit.getText().toString().trim())) {
			onToast("请填写身份证信息");
		} else {
			RelationShip relationShip = relationAdapter.getItem(selectedIndex >= 0 ? selectedIndex : 0);
			if (relationShip != null){
				presenter.perfectInformation(updatePeople.getPeopleID()+"",updatePeople.getCardID(),mDialogAddPeopleNameEdit.getText().toString().trim(),
						relationShip.getRelationShip(),mDialogAddPeopleIdcardEdit.getText().toString().trim());
			}
		}
	}

	/**
	 * Only the relationship field is checked. The ID card text is sent as typed, even when empty,
	 * together with the stored person id.
	 */
	private void submitModify(){
		if (updatePeople != null){
			if (TextUtils.isEmpty(mDialogAddPeopleNrelationshipEdit.getText().toString().trim())) {
				onToast("关系不能为空");
			} else {
				RelationShip relationShip = relationAdapter.getItem(selectedIndex >= 0 ? selectedIndex : 0);
				if (relationShip != null){
					presenter.updateIdCard(updatePeople.getPeopleID(),
							relationShip.getRelationShip(),
							mDialogAddPeopleIdcardEdit.getText().toString().trim());
				}
			}
		}
	}

	/**
	 * Sends only the person id and the selected relation id, since name and ID card are locked in
	 * this mode.
	 */
	private void submitRelationship(){
		if (updatePeople != null){
			if (TextUtils.isEmpty(mDialogAddPeopleNrelationshipEdit.getText().toString().trim())) {
				onToast("关系不能为空");
			} else {
				RelationShip relationShip = relationAdapter.getItem(selectedIndex >= 0 ? selectedIndex : 0);
				if (relationShip != null){
					presenter.updateRelationship(updatePeople.getPeopleID(),relationShip.getRelationShip());
				}
			}
		}
	}

	/**
	 * Checks name and relationship the way submitAdd does, but not the ID card, which is sent as
	 * typed.
	 */
	private void submitModifyAll(){
		if (updatePeople != null){
			if (TextUtils.isEmpty(mDialogAddPeopleNameEdit.getText().toString().trim())) {
				onToast("姓名不能为空");
			} else if (mDialogAddPeopleNameEdit.getText().toString().trim().length() > 15) {
				onToast("姓名不能超过15个字");
			} else if (TextUtils.isEmpty(mDialogAddPeopleNrelationshipEdit.getText().toString().trim())) {
				onToast("关系不能为空");
			} else {
				RelationShip relationShip = relationAdapter.getItem(selectedIndex >= 0 ? selectedIndex : 0);
				if (relationShip != null){
					presenter.updatePeople(updatePeople.getPeopleID(), mDialogAddPeopleNameEdit.getText().toString().trim(),
							relationShip.getRelationShip(),
							mDialogAddPeopleIdcardEdit.getText().toString().trim());
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Detaching before super stops the presenter from calling back into a view that is being
		// destroyed.
		presenter.detachView();
		super.onDestroy();
	}


	@Override
	public void onPause() {
		super.onPause();
		// The page name given to onPageEnd matches the one given to onPageStart in onResume, so
		// the analytics library can pair the two calls.
		MobclickAgent.onPageEnd("添加家人");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("添加家人");
		MobclickAgent.onResume(this);
	}

	/**
	 * The generated binder wires this with debouncing. It flips the flag that onBackPressed and
	 * the grid item click read, then slides the relation panel in.
	 */
	@OnClick(R.id.dialog_add_people_arrow_ll)
	public void onViewClicked() {
		isRelationPanelShown = !isRelationPanelShown;
		showRelationPanel();
	}
}
