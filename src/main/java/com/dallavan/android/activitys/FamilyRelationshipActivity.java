/*
 * Shows a fixed list of relationships from FamilyMember.getOhterRelationshipArray and returns the
 * one the user taps to the caller as the "relationship" extra with RESULT_OK. There is no network
 * work: initViews fills the adapter once, and a single tap marks the row, sets the result and
 * finishes.
 */
package com.dallavan.android.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.activitys.base.BaseActivity;
import com.dallavan.android.adapters.FamilyRelationshipAdapter;
import com.dallavan.android.beans.FamilyMember;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_family_relationship)
public class FamilyRelationshipActivity extends BaseActivity {

    @ViewById(R.id.toolbar_text) Toolbar toolbar;
    @ViewById(R.id.familyRelationshipListView) ListView listView;

    private FamilyRelationshipAdapter adapter;

    @AfterViews
    void initViews() {
        setupToolbar();
        adapter = new FamilyRelationshipAdapter(this);
        // The data comes from a static array, so the list is complete as soon as initViews ends.
        adapter.setData(FamilyMember.getOhterRelationshipArray());
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.list_family_relationship_header, null), null, false);
        listView.setAdapter(adapter);
    }

    private void setupToolbar() {
        initToolbar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) toolbar.findViewById(R.id.toolbarTextTitleTv)).setText(R.string.relationship_with_me);
    }

    @ItemClick(R.id.familyRelationshipListView)
    void onRelationshipClick(int position) {
        // the list has a header, so item positions are shifted by one
        adapter.setSelectedPosition(position-1);
        adapter.notifyDataSetChanged();

        Intent intent = new Intent();
        // Same offset as the selection: tapping the first row below the header arrives as position
        // 1 and returns relationship 0.
        intent.putExtra("relationship", adapter.getRelationship(position-1));
        // The result must be set before finish so that the caller's onActivityResult receives it.
        // Leaving through the toolbar's back button finishes without this and leaves the default
        // cancelled result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
