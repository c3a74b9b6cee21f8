/*
 * Wires the close icon of a PowerHintDialog to that dialog's onViewClicked, and removes the wiring
 * on unbind. The lookup is required, so a root without img_close makes ButterKnife throw.
 */
package com.dw.cqbbj.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;

public class PowerHintDialog_ViewBinding<T extends PowerHintDialog> implements Unbinder {
  protected T target;

  private View imgCloseView;

  @UiThread
  public PowerHintDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // ButterKnife's debouncing listener ignores further clicks from any bound view until the
    // current one has been handled, so quick double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removes the listener so the view stops holding the dialog, then drops the view reference. A
    // second unbind throws because target is already null.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    this.target = null;
  }
}
