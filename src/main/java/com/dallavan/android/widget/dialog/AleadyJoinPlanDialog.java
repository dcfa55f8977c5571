/*
 * Lists the people cards passed in the arguments under "peoplecard" in a vertical RecyclerView.
 * The list sits inside a title-less dialog that closes from its cancel icon.
 */
package com.dallavan.android.widget.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallavan.android.R;
import com.dallavan.android.ui.adpter.PeopleCardAdapter;

import java.util.ArrayList;

// 已加入计划弹框
public class AleadyJoinPlanDialog extends DialogFragment implements View.OnClickListener{


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_already_join_plan,container);
        ImageView cancelIv = (ImageView) view.findViewById(R.id.already_join_plan_cancle_iv);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.already_join_plan_rlv);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read as a raw ArrayList and handed to PeopleCardAdapter with the rlv_item_peoplecard
            // item layout. Without arguments the list gets no adapter and shows nothing.
            ArrayList data = bundle.getParcelableArrayList("peoplecard");
            PeopleCardAdapter adapter = new PeopleCardAdapter(R.layout.rlv_item_peoplecard,data);
            // Tells RecyclerView that changes to its items do not alter its own size, so it can
            // skip a relayout of itself.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        cancelIv.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel icon is registered, so any other id falls to the empty default.
        switch (v.getId()){
            case R.id.already_join_plan_cancle_iv:
                dismiss();
                break;
            default:break;
        }
    }
}
