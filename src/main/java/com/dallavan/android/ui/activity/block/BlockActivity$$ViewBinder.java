/*
 * Binds the block screen's views to fields of a BlockActivity and wires two of them to click
 * handlers, returning a BlockUnbinder that later undoes both. bind looks up each view in the
 * source, casts it to the field's type and stores it. For the two clickable views it also keeps
 * the raw view in the unbinder so unbind can clear its listener. unbind may run once per bind,
 * after which the target holds no view references.
 */
package com.dallavan.android.ui.activity.block;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dallavan.android.R;

public class BlockActivity$$ViewBinder<T extends BlockActivity> implements ViewBinder<T> {
  /**
   * Creates the unbinder that bind fills with the clickable views; being protected, it can be
   * overridden to supply another unbinder.
   */
  protected BlockUnbinder<T> createUnbinder(T target) {
    return new BlockUnbinder<T>(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BlockUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup throws if the id is absent from the source or the view is not of the field's
    // type; the quoted text names the field in that message.
    target.mBlockUserNumberTv = finder.castView(finder.findRequiredView(source, R.id.block_user_number_tv, "field 'mBlockUserNumberTv'"), R.id.block_user_number_tv, "field 'mBlockUserNumberTv'");
    target.mBlockUserPasswrodTv = finder.castView(finder.findRequiredView(source, R.id.block_user_passwrod_tv, "field 'mBlockUserPasswrodTv'"), R.id.block_user_passwrod_tv, "field 'mBlockUserPasswrodTv'");
    target.mBlockUserAddressTv = finder.castView(finder.findRequiredView(source, R.id.block_user_address_tv, "field 'mBlockUserAddressTv'"), R.id.block_user_address_tv, "field 'mBlockUserAddressTv'");
    View view;
    view = finder.findRequiredView(source, R.id.blockchain_iv, "field 'mBlockchainIv' and method 'onViewClicked'");
    target.mBlockchainIv = finder.castView(view, R.id.blockchain_iv, "field 'mBlockchainIv'");
    // Kept in the unbinder because only the unbinder can remove this listener later.
    unbinder.blockchainView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap
    // triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBlockTv = finder.castView(finder.findRequiredView(source, R.id.block_tv, "field 'mBlockTv'"), R.id.block_tv, "field 'mBlockTv'");
    // This view has no field; it is found only to attach onBlockTvClick.
    view = finder.findRequiredView(source, R.id.block_whitch_is_block_tv, "method 'onBlockTvClick'");
    unbinder.blockTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBlockTvClick();
      }
    });
    return unbinder;
  }

  protected static class BlockUnbinder<T extends BlockActivity> implements Unbinder {
    private T target;

    View blockchainView;

    View blockTvView;

    protected BlockUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target null and throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mBlockUserNumberTv = null;
      target.mBlockUserPasswrodTv = null;
      target.mBlockUserAddressTv = null;
      // Listeners are removed because the anonymous listeners capture target and would otherwise
      // keep reaching the activity.
      blockchainView.setOnClickListener(null);
      target.mBlockchainIv = null;
      target.mBlockTv = null;
      blockTvView.setOnClickListener(null);
    }
  }
}
