/*
 * Wires the card list and its two buttons into a CardActivity, and returns an Unbinder that later
 * undoes that wiring. bind looks up each required view by id and casts it into the activity's
 * field. Clicks on both buttons go through debounced listeners to the same onViewClicked method.
 * The unbinder keeps the button views so unbind can detach those listeners before clearing the
 * fields.
 */
package com.dallavan.android.ui.activity.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each button view can be recorded on it as soon as the
        // view is found.
        CardActivity$$ViewBinder.CardUnbinder<T> unbinder = createUnbinder(target);
        target.mMyCardRlv = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.my_card_rlv, "field 'mMyCardRlv'"), R.id.my_card_rlv, "field 'mMyCardRlv'");
        View view2 = finder.findRequiredView(source, R.id.card_seeother_btn, "field 'mCardSeeotherBtn' and method 'onViewClicked'");
        target.mCardSeeotherBtn = (Button) finder.castView(view2, R.id.card_seeother_btn, "field 'mCardSeeotherBtn'");
        // Kept so releaseViews can still remove this listener, because the target's own field is
        // set to null during release.
        unbinder.seeOtherView = view2;
        ((View) view2).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // view2 is reused for the second button; the first button's reference is already held by
        // the unbinder.
        view2 = finder.findRequiredView(source, R.id.card_joinforfamily_btn, "field 'mCardJoinforfamilyBtn' and method 'onViewClicked'");
        target.mCardJoinforfamilyBtn = (Button) finder.castView(view2, R.id.card_joinforfamily_btn, "field 'mCardJoinforfamilyBtn'");
        unbinder.joinForFamilyView = view2;
        ((View) view2).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass can return an unbinder that releases extra bindings.
     */
    protected CardActivity$$ViewBinder.CardUnbinder<T> createUnbinder(T target) {
        return new CardUnbinder<>(target);
    }

    protected static class CardUnbinder<T extends CardActivity> implements Unbinder {
        private T target;

        View seeOtherView;
        View joinForFamilyView;

        protected CardUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings as already released, so a second unbind fails fast
            // instead of touching the views twice.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(target);
                this.target = null;
            }
        }

        /**
         * Listeners are cleared through the stored views rather than the target's fields, since
         * those fields are nulled in the same pass.
         */
        protected void releaseViews(T target) {
            target.mMyCardRlv = null;
            seeOtherView.setOnClickListener(null);
            target.mCardSeeotherBtn = null;
            joinForFamilyView.setOnClickListener(null);
            target.mCardJoinforfamilyBtn = null;
        }
    }
}
