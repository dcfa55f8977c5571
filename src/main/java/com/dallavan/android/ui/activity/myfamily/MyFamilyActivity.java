/*
 * Shows the user's family members in a list under a header that carries a member count and a total
 * amount, and sends each row's buttons to plan choice or editing. initInjector injects the
 * presenter and attaches this view; initViews relies on that presenter when it registers for bus
 * events, builds the list and header, and asks for the first load. The presenter answers through
 * returnFamilyList, which fills the header labels and the adapter, and some bus events ask for a
 * reload. onDestroy detaches the presenter and unregisters from the bus.
 */
package com.dallavan.android.ui.activity.myfamily;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dallavan.android.R;
import com.dallavan.android.bean.Family;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.people.UpdatePeople;
import com.dallavan.android.ui.activity.addpeople.AddPeopleActivity;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanActivity;
import com.dallavan.android.ui.activity.updatepeople.UpdatePeopleActivity;
import com.dallavan.android.ui.adpter.MyFamilyAdapter;
import com.dallavan.android.ui.base.BaseActivity;
import com.dallavan.android.util.event.MessageEvent;
import com.dallavan.android.widget.viewrecycler.FullyLinearLayoutManager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFamilyActivity extends BaseActivity implements MyFamilyContract.View 
{
	@Inject
	MyFamilyPresenterImpl<MyFamilyContract.View> presenter;

	@BindView(R.id.myfamily_rlv)
	RecyclerView mMyfamilyRlv;

	private MyFamilyAdapter adapter;
	/**
	 * These header views are assigned in initRecyclerView; returnFamilyList writes to them, so it
	 * depends on that setup having run.
	 */
	private TextView numberTextView;
	private TextView moneyTextView;
	private RelativeLayout noneLayout;

	/**
	 * 修改
	 */
	private void openUpdatePeopleActivity(int position)
	{
		// A position with no item is ignored, so nothing opens.
		Family item = adapter.getItem(position);
		if (null != item)
		{
			// Editing reuses the add screen; the type string set below picks the mode.
			Intent intent = new Intent(this, AddPeopleActivity.class);
			UpdatePeople updatePeople = new UpdatePeople();
			updatePeople.setName(item.getName());
			// The ID card number is passed only when its status is 1, so an unverified number is
			// not prefilled.
			if (item.getIdCardStatus() == 1)
				updatePeople.setIdCard(item.getIdCard());
			updatePeople.setRelation(item.getRelation());
			updatePeople.setRelationShip(item.getRelationship());
			updatePeople.setPeopleID(item.getID());
			// Picks the edit mode. hasCard 1 with idCardStatus 1 gives "relationShip", hasCard 1
			// with any other status gives "modify", and any other hasCard value gives "modifyAll".
			if (item.getHasCard() == 1)
			{
				if (item.getIdCardStatus() == 1)
					updatePeople.setType("relationShip");
				else
					updatePeople.setType("modify");
			} else
				updatePeople.setType("modifyAll");

			intent.putExtra("updatePeople", updatePeople);
			startActivity(intent);
		}
	}

	private void openAddPeopleActivity()
	{
		Intent intent = new Intent(this, AddPeopleActivity.class);
		UpdatePeople updatePeople = new UpdatePeople();
		// Only the type is set, so the add screen opens with empty fields.
		updatePeople.setType("add");
		intent.putExtra("updatePeople", updatePeople);
		startActivity(intent);
	}

	private void initRecyclerView()
	{
		// The adapter starts empty; rows arrive later through returnFamilyList.
		adapter = new MyFamilyAdapter(R.layout.rlv_item_myfamily, new ArrayList<Family>());

		// The header is inflated without a parent and added to the adapter, so it scrolls with the
		// rows. Both its empty-state button and its main row open the add screen.
		View header = LayoutInflater.from(this).inflate(R.layout.activity_myfamily_header, null, false);
		RelativeLayout myFamilyRelativeLayout = (RelativeLayout) header.findViewById(R.id.myfamily_rl);
		noneLayout = (RelativeLayout) header.findViewById(R.id.myfamily_rl_none);
		Button noneAddButton = (Button) header.findViewById(R.id.myfamily_btn_none_add);
		noneAddButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view)
			{
				openAddPeopleActivity();
			}
		});
		myFamilyRelativeLayout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view)
			{
				openAddPeopleActivity();
			}
		});

		numberTextView = (TextView) header.findViewById(R.id.myfamily_number_tv);
		moneyTextView = (TextView) header.findViewById(R.id.myfamily_money_tv);
		// Both labels show zero until the first response arrives.
		numberTextView.setText(String.valueOf(0));
		moneyTextView.setText("0");
		adapter.addHeaderView(header);

		mMyfamilyRlv.setLayoutManager(new FullyLinearLayoutManager(this));
		mMyfamilyRlv.setHasFixedSize(true);
		// Nested scrolling is turned off, so the list does not run its own nested scroll.
		mMyfamilyRlv.setNestedScrollingEnabled(false);
		mMyfamilyRlv.setAdapter(adapter);
		mMyfamilyRlv.addOnItemTouchListener(new OnItemChildClickListener() 
		{
			@Override
			public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
			{
				// Only the add and modify buttons act; clicks on any other child view are ignored.
				switch (view.getId())
				{
					case R.id.rlv_item_myfamily_add_btn:
						openChoosePlanActivity(position);
						break;
					case R.id.rlv_item_myfamily_modify_btn:
						openUpdatePeopleActivity(position);
						break;
				}
			}
		});
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_myfamily;
	}

	@Override
	public void initInjector() //初始化注入
	{
		getActivityComponent().injectMyFamilyActivity(this);
		presenter.attachView(this);
	}

	@Override
	public void initViews()
	{
		// The check stops a second registration, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this))//注册EventBus。
			EventBus.getDefault().register(this);

		initRecyclerView();

		presenter.loadFamilyList(); //查询家人信息
	}

	@Override
	protected void onDestroy()
	{
		// Detaching first stops a late load result from reaching this view.
		presenter.detachView();

		// This pairs with the registration in initViews.
		EventBus.getDefault().unregister(this);

		super.onDestroy();
	}

	// Reload the family list when one of these events arrives
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent messageEvent)
	{
		// Runs on the main thread. Any code other than these four does nothing.
		if (messageEvent.getCode() == 38)
		{
			presenter.loadFamilyList();

		} else if (messageEvent.getCode() == 24)
		{
			presenter.loadFamilyList();

		} else if (messageEvent.getCode() == 36)
		{
			presenter.loadFamilyList();

		} else if (messageEvent.getCode() == 7)
		{
			presenter.loadFamilyList();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The page name must match the one passed to onPageStart in onResume so the page time is
		// paired.
		MobclickAgent.onPageEnd("我的家人");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("我的家人");
		MobclickAgent.onResume(this);
	}

	@Override
	public void openChoosePlanActivity(int position)
	{
		Family family = adapter.getItem(position);
		if (null != family)
		{
			Intent intent = new Intent(getContext(), ChoosePlanActivity.class);
			PlanRechargeNeed planRechargeNeed = new PlanRechargeNeed();
			planRechargeNeed.setName(family.getName());
			planRechargeNeed.setIdCard(family.getIdCard());
			planRechargeNeed.setID(family.getID());
			// A member with ID card status 0 is sent first to the update screen. That screen gets
			// the plan payload and "ChoosePlanActivity" as whichActivity. Any other status goes
			// straight to plan choice with the payload.
			if (family.getIdCardStatus() == 0)
			{
				Intent intent1 = new Intent(this, UpdatePeopleActivity.class);
				intent1.putExtra("name", family.getName());
				intent1.putExtra("peopleID", family.getID());
				intent1.putExtra("planRechargeNeed", planRechargeNeed);
				intent1.putExtra("whichActivity", "ChoosePlanActivity");
				startActivity(intent1);
			} else
			{
				intent.putExtra("planRechargeNeed", planRechargeNeed);
				startActivity(intent);
			}
		}
	}

	@Override
	public void returnFamilyList(List<Family> list, double totalQY)
	{
		// A null list leaves both header labels as they were.
		if (null != list)
		{
			if (!list.isEmpty())
			{
				Family family = list.get(0);
				// When the first entry's relationship is "我", it is left out of the count and
				// removed from the caller's list in place. For example, 4 entries with "我" first
				// give a count of 3 and 3 rows.
				if ("我".equals(family.getRelationship()))
				{
					numberTextView.setText(String.valueOf(list.size() - 1));
					list.remove(0);
				} else
				{
					numberTextView.setText(String.valueOf(list.size()));
				}
				// The cast drops the fraction, so 128.9 shows as "￥128".
				String totalQYStr = "￥" + (int) totalQY;
				SpannableString spannableString = new SpannableString(totalQYStr);
				AbsoluteSizeSpan RMBSize = new AbsoluteSizeSpan(15, true);
				// Only the first character, the currency sign, is sized to 15 dp, because the
				// span's second argument true means dip units.
				spannableString.setSpan(RMBSize, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				moneyTextView.setText(spannableString);
			} else
			{
				numberTextView.setText(String.valueOf(0));
				moneyTextView.setText("0");
			}
		}
		// The empty state shows for a null or empty list, including a list that held only "我". For
		// a null list the count and amount labels keep their previous values.
		noneLayout.setVisibility(null == list || list.isEmpty() ? View.VISIBLE : View.GONE);
		// The adapter gets the list after any removal, so the "我" entry never shows as a row.
		adapter.setNewData(list);
	}
}
