/*
 * Wires the message screen's list and refresh layout into a MessageActivity, and later clears
 * them. bind looks up both views by id in the given source, casts them and stores them on the
 * target. It returns an unbinder that keeps the target until unbind nulls both fields. A view
 * missing from the source makes findRequiredView fail rather than leave a field null.
 */
package com.dallavan.android.ui.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dallavan.android.R;
import com.dallavan.android.widget.NoScrollListview;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {

    /**
     * Holds the bound target only until the first unbind. A second call finds target null and
     * throws.
     */
    protected static class BindingUnbinder<T extends MessageActivity> implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        protected void unbindFields(T target) {
            target.mMessageRlv = null;
            target.mMessageTlrl = null;
        }

        @Override
        public final void unbind() {
            T t = this.target;
            if (t == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(t);
            this.target = null;
        }
    }

    /**
     * Being protected, this can be overridden by a subclass binder to return an unbinder that
     * clears more fields.
     */
    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BindingUnbinder<T> unbinder = createUnbinder(target);
        target.mMessageRlv = (NoScrollListview) finder.castView((View) finder.findRequiredView(source, R.id.message_rlv, "field 'mMessageRlv'"), R.id.message_rlv, "field 'mMessageRlv'");
        target.mMessageTlrl = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.message_tlrl, "field 'mMessageTlrl'"), R.id.message_tlrl, "field 'mMessageTlrl'");
        return unbinder;
    }
}
