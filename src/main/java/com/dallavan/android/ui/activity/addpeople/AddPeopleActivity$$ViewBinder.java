/*
 * Wires the views of an AddPeopleActivity layout into the activity's fields and returns a handle
 * that undoes the wiring. bind looks up each required view in source by its resource id, casts it
 * to the field's type and stores it on the target. The arrow row is the one view that also gets a
 * click listener, a debounced one that calls the target's onViewClicked. The returned
 * AddPeopleViewUnbinder holds the target and that clickable view, so unbind can null every field
 * and detach the listener; it may run only once per bind.
 */
package com.dallavan.android.ui.activity.addpeople;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;
import com.dallavan.android.widget.HorDashedLine;

/**
 * Generic over T so the same binder can serve AddPeopleActivity subclasses; it holds no state
 * itself, and all per-binding state lives in the unbinder it returns.
 */
public class AddPeopleActivity$$ViewBinder<T extends AddPeopleActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// Created before any lookup so the arrow row's view can be recorded on it partway through
		// binding.
		AddPeopleViewUnbinder unbinder = createUnbinder(target);
		// Each lookup passes a description naming the field. findRequiredView uses it in the error
		// it raises when source has no view with that id, and castView uses it when the view's
		// class doesn't fit the field type, so a missing or mistyped id fails here rather than as
		// a later null.
		target.mDialogAddPeopleCancleIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_cancle_iv, "field 'mDialogAddPeopleCancleIv'"), R.id.dialog_add_people_cancle_iv, "field 'mDialogAddPeopleCancleIv'");
		target.mDialogAddPeopleConfirmBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_confirm_btn, "field 'mDialogAddPeopleConfirmBtn'"), R.id.dialog_add_people_confirm_btn, "field 'mDialogAddPeopleConfirmBtn'");
		target.mDialogAddPeopleCancleBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_cancle_btn, "field 'mDialogAddPeopleCancleBtn'"), R.id.dialog_add_people_cancle_btn, "field 'mDialogAddPeopleCancleBtn'");
		target.mAddPeopleTitleRl = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.add_people_title_rl, "field 'mAddPeopleTitleRl'"), R.id.add_people_title_rl, "field 'mAddPeopleTitleRl'");
		target.mAddPeopleTitleRl2 = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_people_title_rl2, "field 'mAddPeopleTitleRl2'"), R.id.add_people_title_rl2, "field 'mAddPeopleTitleRl2'");
		target.mChooseRelationshipBackIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.choose_relationship_back_iv, "field 'mChooseRelationshipBackIv'"), R.id.choose_relationship_back_iv, "field 'mChooseRelationshipBackIv'");
		target.mChooseRelationshipTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.choose_relationship_tv, "field 'mChooseRelationshipTv'"), R.id.choose_relationship_tv, "field 'mChooseRelationshipTv'");
		target.mDialogAddPeopleNameEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_name_edit, "field 'mDialogAddPeopleNameEdit'"), R.id.dialog_add_people_name_edit, "field 'mDialogAddPeopleNameEdit'");
		target.mDialogAddPeopleNrelationshipEdit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_nrelationship_edit, "field 'mDialogAddPeopleNrelationshipEdit'"), R.id.dialog_add_people_nrelationship_edit, "field 'mDialogAddPeopleNrelationshipEdit'");
		target.mDialogAddPeopleIdcardEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_idcard_edit, "field 'mDialogAddPeopleIdcardEdit'"), R.id.dialog_add_people_idcard_edit, "field 'mDialogAddPeopleIdcardEdit'");
		target.mAddPeopleRlv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.add_people_rlv, "field 'mAddPeopleRlv'"), R.id.add_people_rlv, "field 'mAddPeopleRlv'");
		View view;
		// The description also names onViewClicked because this one view backs both a field and
		// the click binding.
		view = (View) finder.findRequiredView(source, R.id.dialog_add_people_arrow_ll, "field 'mDialogAddPeopleArrowLl' and method 'onViewClicked'");
		target.mDialogAddPeopleArrowLl = (LinearLayout) finder.castView(view, R.id.dialog_add_people_arrow_ll, "field 'mDialogAddPeopleArrowLl'");
		// Kept so clearFields can later remove the listener from this exact view.
		unbinder.clickView = view;
		// The debouncing listener drops a second click that arrives before the first is handled,
		// so a fast double tap toggles the relation panel only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked();
			}
		});
		target.mDialogAddPeopleAddTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_add_tv, "field 'mDialogAddPeopleAddTv'"), R.id.dialog_add_people_add_tv, "field 'mDialogAddPeopleAddTv'");
		target.mTextView2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'"), R.id.textView2, "field 'mTextView2'");
		target.mTextView3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'"), R.id.textView3, "field 'mTextView3'");
		target.mTextView4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'"), R.id.textView4, "field 'mTextView4'");
		target.mDialogAddPeopleArrowIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_arrow_iv, "field 'mDialogAddPeopleArrowIv'"), R.id.dialog_add_people_arrow_iv, "field 'mDialogAddPeopleArrowIv'");
		target.mDialogAddPeopleLine = (HorDashedLine) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_line, "field 'mDialogAddPeopleLine'"), R.id.dialog_add_people_line, "field 'mDialogAddPeopleLine'");
		target.mDialogAddPeopleNameEditIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_add_people_name_edit_iv, "field 'mDialogAddPeopleNameEditIv'"), R.id.dialog_add_people_name_edit_iv, "field 'mDialogAddPeopleNameEditIv'");
		target.mDialogEditIdcardWarmingTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_edit_idcard_warming_tv, "field 'mDialogEditIdcardWarmingTv'"), R.id.dialog_edit_idcard_warming_tv, "field 'mDialogEditIdcardWarmingTv'");
		// The caller holds on to this to release the bindings when the activity's views go away.
		return unbinder;
	}

	/**
	 * A subclass binder can override this hook to return its own unbinder subclass, which can then
	 * extend clearFields.
	 */
	protected AddPeopleViewUnbinder<T> createUnbinder(T target) {
		return new AddPeopleViewUnbinder<>(target);
	}

	/**
	 * Ties one bound target to its views. target becomes null once unbound, and unbind uses that
	 * null as its already-cleared flag.
	 */
	protected static class AddPeopleViewUnbinder<T extends AddPeopleActivity> implements Unbinder {
		private T target;

		/**
		 * Package-private so bind can assign it directly; it is set during bind only.
		 */
		View clickView;

		protected AddPeopleViewUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second call throws instead of passing silently, because the first call already
			// nulled target.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			// Fields are cleared before target is dropped, since clearFields needs the reference.
			clearFields(target);
			this.target = null;
		}

		protected void clearFields(T target) {
			target.mDialogAddPeopleCancleIv = null;
			target.mDialogAddPeopleConfirmBtn = null;
			target.mDialogAddPeopleCancleBtn = null;
			target.mAddPeopleTitleRl = null;
			target.mAddPeopleTitleRl2 = null;
			target.mChooseRelationshipBackIv = null;
			target.mChooseRelationshipTv = null;
			target.mDialogAddPeopleNameEdit = null;
			target.mDialogAddPeopleNrelationshipEdit = null;
			target.mDialogAddPeopleIdcardEdit = null;
			target.mAddPeopleRlv = null;
			// Removing the listener stops the anonymous listener, which captures the target, from
			// keeping the activity reachable through the view and from calling onViewClicked after
			// unbinding.
			this.clickView.setOnClickListener(null);
			target.mDialogAddPeopleArrowLl = null;
			target.mDialogAddPeopleAddTv = null;
			target.mTextView2 = null;
			target.mTextView3 = null;
			target.mTextView4 = null;
			target.mDialogAddPeopleArrowIv = null;
			target.mDialogAddPeopleLine = null;
			target.mDialogAddPeopleNameEditIv = null;
			target.mDialogEditIdcardWarmingTv = null;
		}
	}
}
