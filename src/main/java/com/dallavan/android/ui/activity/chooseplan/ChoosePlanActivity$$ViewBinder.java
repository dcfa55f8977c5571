/*
 * Wires ChoosePlanActivity's views for ButterKnife. bind looks up the list and the next button in
 * the source and assigns them to the activity's fields. It also attaches a click listener that
 * calls onViewClicked. The returned unbinder keeps the target and the button view so that unbind
 * can later clear those fields and remove the listener. unbind is meant to run only once for each
 * bind.
 */
package com.dallavan.android.ui.activity.chooseplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ChoosePlanActivity$$ViewBinder<T extends ChoosePlanActivity> implements ViewBinder<T> {


    protected ChoosePlanActivityUnbinder<T> createUnbinder(T target) {
        return new ChoosePlanActivityUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ChoosePlanActivityUnbinder<T> unbinder = createUnbinder(target);
        target.mChooseplanRlv = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.chooseplan_rlv, "field 'mChooseplanRlv'"), R.id.chooseplan_rlv, "field 'mChooseplanRlv'");

        View view;
        // findRequiredView fails instead of returning null when the id is absent. The description
        // string names the field and method for that error message.
        view = finder.findRequiredView(source, R.id.chooseplan_next_btn, "field 'mChooseplanNextBtn' and method 'onViewClicked'");
        target.mChooseplanNextBtn = (Button) finder.castView(view, R.id.chooseplan_next_btn, "field 'mChooseplanNextBtn'");
        // The button view is kept so that unbindViews can remove its click listener later.
        unbinder.view = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive before the current one
        // has been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });


        return unbinder;
    }


    protected static class ChoosePlanActivityUnbinder<T extends ChoosePlanActivity> implements Unbinder {
        private T target;
        View view;

        protected ChoosePlanActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, because the first call has
            // already cleared the fields.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.mChooseplanRlv = null;

            view.setOnClickListener(null);
            target.mChooseplanNextBtn = null;

        }
    }
}
