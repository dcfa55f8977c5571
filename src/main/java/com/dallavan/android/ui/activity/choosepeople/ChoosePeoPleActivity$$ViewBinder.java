/*
 * Binds the activity's mChoosepeopleRlv field to the view with ID choosepeople_rlv, found through
 * the Finder, and returns an unbinder that sets that field back to null. unbind may run only once,
 * because it clears its target reference afterwards.
 */
package com.dallavan.android.ui.activity.choosepeople;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class ChoosePeoPleActivity$$ViewBinder<T extends com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    target.mChoosepeopleRlv = finder.castView(finder.findRequiredView(source, R.id.choosepeople_rlv, "field 'mChoosepeopleRlv'"), R.id.choosepeople_rlv, "field 'mChoosepeopleRlv'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return an unbinder whose clear method resets more fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  protected static class ViewBinderUnbinder<T extends com.dallavan.android.ui.activity.choosepeople.ChoosePeoPleActivity> implements Unbinder {
    private T target;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    protected void clear(T target) {
      target.mChoosepeopleRlv = null;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clear(target);
      target = null;
    }
  }
}
