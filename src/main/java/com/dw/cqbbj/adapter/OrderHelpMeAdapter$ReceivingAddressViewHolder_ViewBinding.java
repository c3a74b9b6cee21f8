/*
 * Attaches an OrderHelpMeAdapter row holder to its row's views. The constructor resolves twelve
 * views by id into the holder's fields and hooks three of them to onViewClicked; unbind clears the
 * fields, detaches those hooks and drops the holder. The holder must not touch its fields before
 * the constructor has run. unbind throws if it is called again on the same instance.
 */
package com.dw.cqbbj.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.CountdownTextView;
import com.dw.cqbbj.weight.GridViewForScrollView;

public class OrderHelpMeAdapter$ReceivingAddressViewHolder_ViewBinding<T extends OrderHelpMeAdapter.ReceivingAddressViewHolder> implements Unbinder {
  /**
   * Bound holder; it becomes null after unbind, which marks the instance as already cleared.
   */
  protected T target;

  /**
   * These keep the three clickable views reachable after the holder's fields are nulled, so that
   * their listeners can be removed.
   */
  private View ivPublisherHeadView;

  private View tvPublisherNameView;

  private View ivPublisherSexView;

  @UiThread
  public OrderHelpMeAdapter$ReceivingAddressViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookup throws, naming the quoted field, when the id is missing from the row
    // layout or the view has a different type.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    View view;
    // Looked up as plain View so that one reference serves both the typed field and
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_publisherHead, "field 'ivPublisherHead' and method 'onViewClicked'");
    target.ivPublisherHead = Utils.castView(view, R.id.iv_publisherHead, "field 'ivPublisherHead'", ImageView.class);
    ivPublisherHeadView = view;
    // A debouncing listener forwards each tap to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publisherName, "field 'tvPublisherName' and method 'onViewClicked'");
    target.tvPublisherName = Utils.castView(view, R.id.tv_publisherName, "field 'tvPublisherName'", TextView.class);
    tvPublisherNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publisherSex, "field 'ivPublisherSex' and method 'onViewClicked'");
    target.ivPublisherSex = Utils.castView(view, R.id.iv_publisherSex, "field 'ivPublisherSex'", ImageView.class);
    ivPublisherSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest are display-only and receive no listener.
    target.tvPublisherDistance = Utils.findRequiredViewAsType(source, R.id.tv_publisherDistance, "field 'tvPublisherDistance'", TextView.class);
    target.linearPublisherInfo = Utils.findRequiredViewAsType(source, R.id.linear_publisherInfo, "field 'linearPublisherInfo'", LinearLayout.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_orderContent, "field 'tvOrderContent'", TextView.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderStatus, "field 'tvOrderStatus'", CountdownTextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated call before reaching the view fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNumber = null;
    target.ivPublisherHead = null;
    target.tvPublisherName = null;
    target.ivPublisherSex = null;
    target.tvPublisherDistance = null;
    target.linearPublisherInfo = null;
    target.tvOrderContent = null;
    target.gridViewImage = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.imgFace = null;
    target.flVideo = null;

    // Each listener is cleared before its view reference is dropped, so the view no longer points
    // back to the holder.
    ivPublisherHeadView.setOnClickListener(null);
    ivPublisherHeadView = null;
    tvPublisherNameView.setOnClickListener(null);
    tvPublisherNameView = null;
    ivPublisherSexView.setOnClickListener(null);
    ivPublisherSexView = null;

    this.target = null;
  }
}
