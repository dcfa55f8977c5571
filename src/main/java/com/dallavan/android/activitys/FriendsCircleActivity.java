/*
 * Shows the user's friends circle as an always-expanded list: a header with the user's own stats,
 * a fixed family section and invited-friends section, plus up to two sections appended when their
 * data arrives. initViews builds the two fixed sections, attaches header, footer and adapter,
 * shows a loading dialog and starts five background loads. Each load reads a JSON reply with a
 * "success" flag, turns "data" into beans with Gson and hands the result, or an empty or null
 * fallback on any failure, to a UI-thread method that edits the shared sections list and refreshes
 * the adapter. onActionClick sends section menu taps to family, package-list or share screens, and
 * a successful return from adding a family member reloads the family section.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.activitys.views.TakenCardsLayout;
import com.dallavan.android.adapters.FriendsCircleAdapter;
import com.dallavan.android.api.ApiService;
import com.dallavan.android.beans.FamilyMember;
import com.dallavan.android.beans.FriendMe;
import com.dallavan.android.beans.FriendsCircleSection;
import com.dallavan.android.beans.InviteFriend;
import com.dallavan.android.beans.Product.ProductExtraData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.rest.spring.annotations.RestService;
import org.json.JSONObject;

@EActivity(R.layout.activity_friends_circle)
public class FriendsCircleActivity extends BaseActivity implements FriendsCircleAdapter.ActionListener{

    @ViewById(R.id.toolbar_text)
    Toolbar toolbar;
    @ViewById(R.id.friendsCircleListView)
    ExpandableListView friendsList;
    @RestService
    ApiService apiClient;

    private FriendsCircleAdapter adapter;
    /**
     * Shared by the adapter and every show method: indices 0 (family) and 1 (invited) come from
     * buildSections, while showInviteUser and showFriendPackage append in whatever order their
     * loads finish, so types 2 and 3 can sit at either later index.
     */
    private List<FriendsCircleSection> sections = new ArrayList<>();
    /**
     * Groups thousands and keeps at most two decimals: 12345.678 becomes "12,345.68" and 5.0
     * becomes "5".
     */
    private DecimalFormat numberFormat = new DecimalFormat("###,##0.##");

    @AfterViews
    void initViews(){
        setupToolbar();
        adapter = new FriendsCircleAdapter(this, this);
        // Must run before any load finishes, because showFamily and showInvited index sections 0
        // and 1 directly.
        buildSections();
        adapter.setSections(sections);

        // Header and footer are added before setAdapter and passed false, so they cannot be
        // selected.
        friendsList.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_friends_circle_header,null),null,false);
        friendsList.addFooterView(LayoutInflater.from(this).inflate(R.layout.list_friends_circle_footer,null), null, false);

        friendsList.setAdapter(adapter);
        friendsList.setGroupIndicator(null);
        // Groups stay expanded; clicks on group headers are consumed
        friendsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){

            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        friendsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){

            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPos, int childPos, long l) {
                // Only family rows open a detail screen; the cast relies on section 0 holding
                // FamilyMember items. Returning false leaves the click to default handling.
                if(groupPos==0){
                    FamilyMember member = (FamilyMember)sections.get(groupPos).getList().get(childPos);
                    FamilyProductListActivity_.intent(FriendsCircleActivity.this).extra("peopleID", member.getPeopleID()).start();
                }
                return false;
            }
        });
        // showMe closes this dialog when the user's own data arrives; the other loads leave it
        // alone.
        showLoadingDialog(null);
        // All five loads run in the background and may finish in any order, and each one updates
        // the UI on its own.
        loadMe();
        loadFamily();
        loadInvited();
        loadInviteUser();
        loadFriendPackage();
    }

    private void setupToolbar(){
        initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tvTitle = (TextView)toolbar.findViewById(R.id.toolbarTextTitleTv);
        tvTitle.setText(R.string.friends_circle);
    }

    private void buildSections(){
        FriendsCircleSection<FamilyMember> familySection = new FriendsCircleSection<>();
        familySection.setSectionType(0);
        familySection.setSectionTitle("我的家人");
        familySection.setSectionMenu("添加家人");
        sections.add(familySection);
        FriendsCircleSection<InviteFriend> invitedSection = new FriendsCircleSection<>();
        invitedSection.setSectionType(1);
        invitedSection.setSectionTitle("我邀请的好友");
        invitedSection.setSectionMenu("邀请好友");
        sections.add(invitedSection);
    }

    private  void bindMeSection(FriendMe me){
        // An empty head-image URL becomes null, because Picasso rejects an empty path but shows
        // the placeholder for a null one.
        Picasso.with(this).
                load(TextUtils.isEmpty(App_.getInstance().userInfo.getHeadimgurl())?null:App_.getInstance().userInfo.getHeadimgurl()).placeholder(R.mipmap.default_loading).
                into((ImageView) friendsList.findViewById((R.id.friendsCircleMeImageIv)));
        TextView tvName = (TextView)friendsList.findViewById((R.id.friendsCircleMeNameTv));
        tvName.setText(App_.getInstance().userInfo.getNickname());
        TextView tvInviteCount = (TextView)friendsList.findViewById(R.id.friendsCircleMeInviteCountTv);
        tvInviteCount.setText(String.format(getString(R.string.invited_friends_count), me.getInvitedUserNum()));
        TextView tvTotalQY = (TextView)friendsList.findViewById(R.id.friendsCircleMeTotalQYTv);
        // The total is passed through numberFormat first, so it is inserted into the template as a
        // grouped string.
        tvTotalQY.setText(String.format(getString(R.string.total_qy_value), numberFormat.format(me.getTotalQY())));
        TakenCardsLayout cardsLayout = (TakenCardsLayout)friendsList.findViewById(R.id.friendsCircleMeCardsLayout);
        cardsLayout.setTokenCards(me.getTakenCards());
        View recordBtn = friendsList.findViewById(R.id.friendsCircleBaoeRecordBtn);
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaoePromoteRecordActivity_.intent(FriendsCircleActivity.this).start();
            }
        });
    }

    @Background
    void loadMe(){
        try {
            String response = apiClient.getFriendMe();
            JSONObject result = new JSONObject(response);
            // A false "success", a malformed reply or a failed call all fall back to null, which
            // closes the dialog without binding the header.
            if(result.getBoolean("success")){
                Gson gson = new Gson();
                FriendMe me = gson.fromJson(result.getJSONObject("data").toString(), FriendMe.class);
                showMe(me);
            }else{
                showMe((FriendMe)null);
            }
        }catch (Exception ex){
            showMe((FriendMe)null);
        }
    }

    @UiThread
    void showMe(FriendMe me){
        dismissLoadingDialog();
        if(me!=null){
          bindMeSection(me);
        }
    }

    @Background
    void loadFamily(){
        try {
            String response = apiClient.getFriendFamily();
            JSONObject result = new JSONObject(response);
            if(result.getBoolean("success")){
                Gson gson = new Gson();
                // The TypeToken keeps the List element type for Gson; the array comes from
                // data.friendFamily.
                List<FamilyMember> family = gson.fromJson(result.getJSONObject("data").getJSONArray("friendFamily").toString(), new TypeToken<List<FamilyMember>>(){}.getType());
                showFamily(family);
            }else{
                showFamily(new ArrayList<FamilyMember>());
            }
        }catch (Exception ex){
            showFamily(new ArrayList<FamilyMember>());
        }
    }

    @UiThread
    void showFamily(List<FamilyMember> family){
        // Replaces section 0's list instead of appending, so reloading after adding a member shows
        // no duplicates; expandGroup is needed because tapping a group header does nothing.
        sections.get(0).setList(family);
        adapter.setSections(sections);
        adapter.notifyDataSetChanged();
        friendsList.expandGroup(0);
    }

    @Background
    void loadInvited(){
        try {
            String response = apiClient.getInvitedUsers();
            JSONObject result = new JSONObject(response);
            if(result.getBoolean("success")){
                Gson gson = new Gson();
                List<InviteFriend> invited = gson.fromJson(result.getJSONObject("data").getJSONArray("invitedUsers").toString(), new TypeToken<List<InviteFriend>>(){}.getType());
                showInvited(invited);
            }else{
                showInvited(new ArrayList<InviteFriend>());
            }
        }catch (Exception ex){
            showInvited(new ArrayList<InviteFriend>());
        }
    }

    @UiThread
    void showInvited(List<InviteFriend> invited){
        FriendsCircleSection<InviteFriend> invitedSection = sections.get(1);
        // The menu label depends on whether anyone has been invited; onActionClick makes the same
        // split by checking section 1's child count.
        invitedSection.setSectionMenu(invited.size()>0?"为TA充值":"邀请好友");
        invitedSection.setList(invited);
        adapter.setSections(sections);
        adapter.notifyDataSetChanged();
        friendsList.expandGroup(1);
    }

    @Background
    void loadInviteUser(){
        try {
            String response = apiClient.getInviteUser();
            JSONObject result = new JSONObject(response);
            if(result.getBoolean("success")){
                Gson gson = new Gson();
                InviteFriend inviteUser = gson.fromJson(result.getJSONObject("data").getJSONObject("inviteUsers").toString(), InviteFriend.class);
                showInviteUser(inviteUser);
            }else{
                showInviteUser((InviteFriend)null);
            }
        }catch (Exception ex){
            showInviteUser((InviteFriend)null);
        }
    }

    @UiThread
    void showInviteUser(InviteFriend inviteUser){
        // A null result adds nothing; otherwise the single invitation becomes a one-item type-2
        // section appended to the end.
        if(inviteUser!=null){
            List<InviteFriend> list = new ArrayList<>();
            list.add(inviteUser);
            FriendsCircleSection<InviteFriend> invitedSection = new FriendsCircleSection<>();
            invitedSection.setSectionType(2);
            invitedSection.setSectionTitle("邀请我加入好友");
            invitedSection.setSectionMenu("为TA充值");
            invitedSection.setList(list);
            sections.add(invitedSection);
            adapter.setSections(sections);
            adapter.notifyDataSetChanged();
            // The appended section is the last one, so its index is size - 1.
            friendsList.expandGroup(sections.size() - 1);
        }
    }

    @Background
    void loadFriendPackage(){
        try {
            String response = apiClient.getFriendPackage();
            JSONObject result = new JSONObject(response);
            if(result.getBoolean("success")){
                Gson gson = new Gson();
                List<InviteFriend> friends = gson.fromJson(result.getJSONObject("data").getJSONArray("friendPackage").toString(), new TypeToken<List<InviteFriend>>(){}.getType());
                showFriendPackage(friends);
            }else{
                showFriendPackage((List<InviteFriend>)null);
            }
        }catch (Exception ex){
            showFriendPackage((List<InviteFriend>)null);
        }
    }

    @UiThread
    void showFriendPackage(List<InviteFriend> friends){
        // Null (failure) and an empty list both leave the sections unchanged; only a non-empty
        // list adds the type-3 section.
        if(friends!=null && friends.size()>0){
            FriendsCircleSection<InviteFriend> friendsSection = new FriendsCircleSection<>();
            friendsSection.setSectionType(3);
            friendsSection.setSectionTitle("送我卡的好友");
            friendsSection.setSectionMenu("为TA充值");
            friendsSection.setList(friends);
            sections.add(friendsSection);
            adapter.setSections(sections);
            adapter.notifyDataSetChanged();
            friendsList.expandGroup(sections.size() - 1);
        }
    }

    @Background
    void loadProductExtra(){
        try {
            String response = apiClient.getProductExtra(1);
            JSONObject result = new JSONObject(response);
            if(result.getBoolean("success")){
                Gson gson = new Gson();
                ProductExtraData extraData = gson.fromJson(result.getJSONObject("data").toString(),ProductExtraData.class);
                showProductExtra(extraData);
            }else{
                showProductExtra((ProductExtraData)null);
            }
        }catch (Exception ex){
            showProductExtra((ProductExtraData)null);
        }
    }

    @UiThread
    void showProductExtra(ProductExtraData extraData){
        // Closes the loading dialog whether or not the data arrived; the share screen opens only
        // on success.
        dismissLoadingDialog();
        if (extraData!=null){
            // Hands the share payload and the product's ID to the share screen as extras.
            ShareToFriendsActivity_.intent(this).extra("share_data", extraData.getShare()).extra("productId", extraData.getProduct().getID()).start();
        }
    }

    @Override
    public void onActionClick(int actionSection) {
       // Cases 0 to 3 are handled; any other value does nothing.
       switch (actionSection){
           case 0:
               // Request code 3 matches the @OnActivityResult(3) handler below.
               AddFamilyMemberActivity_.intent(this).startForResult(3);
               break;
           case 1:
               // With no invited friends yet, share the product instead of opening the package list
               if(adapter.getChildrenCount(1)==0) {
                   loadProductExtra();
               }else{
                   SelectAllPackageListActivity_.intentBuilder(this).start();
               }
               break;
           case 2:
           case 3:
               // Invitation and card-sender sections both open the full package list.
               SelectAllPackageListActivity_.intentBuilder(this).start();
               break;
       }
    }

    @OnActivityResult(3)
    void onActivityResult2(int resultCode, Intent data){
        // Only RESULT_OK reloads; cancelling the add screen leaves the family section as it was.
        if (resultCode == Activity.RESULT_OK) {
            loadFamily();
        }
    }


}
