/*
 * Connects the activity's view fields to the views in source and sends taps on five of them to
 * onViewClicked. The constructor looks up each id, checks its type and assigns it to the matching
 * target field. Each clickable view also gets a listener and is kept in its own field. unbind
 * clears every target field, removes those listeners and drops the target, and it must be called
 * only once.
 */
package com.dw.cqbbj.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.dw.cqbbj.R;
import com.dw.cqbbj.weight.CountdownTextView;
import com.loper7.layout.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

public class OrderHelpDetailsActivity_ViewBinding<T extends OrderHelpDetailsActivity> implements Unbinder {
  /**
   * This holds the activity whose fields are filled. It is set to null by unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * These five fields hold the views that received click listeners, so unbind can detach exactly
   * those.
   */
  private View view2131296657;

  private View view2131297175;

  private View view2131297263;

  private View view2131296721;

  private View view2131296354;

  @UiThread
  public OrderHelpDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is missing, or of the wrong type, for a required id fails here, when the binding
    // is created, rather than as a null field later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.gridViewImage, "field 'gridViewImage'", GridView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    // Clickable views are found first and cast second, so the same View object is both stored in
    // the target and remembered for unbinding. The error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_complete_address, "field 'tvCompleteAddress' and method 'onViewClicked'");
    target.tvCompleteAddress = Utils.castView(view, R.id.tv_complete_address, "field 'tvCompleteAddress'", TextView.class);
    view2131297175 = view;
    // The debouncing base class filters rapid repeat taps before doClick forwards the view to the
    // shared onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderGender = Utils.findRequiredViewAsType(source, R.id.tv_order_gender, "field 'tvOrderGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney' and method 'onViewClicked'");
    target.tvOrderMoney = Utils.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisherName, "field 'tvPublisherName'", TextView.class);
    target.ivPublisherSex = Utils.findRequiredViewAsType(source, R.id.iv_publisherSex, "field 'ivPublisherSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_chat, "field 'imgChat' and method 'onViewClicked'");
    target.imgChat = Utils.castView(view, R.id.img_chat, "field 'imgChat'", ImageView.class);
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_callPublisher, "field 'btnCallPublisher' and method 'onViewClicked'");
    target.btnCallPublisher = Utils.castView(view, R.id.btn_callPublisher, "field 'btnCallPublisher'", ImageView.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only fill fields and get no listeners, so unbind only nulls them.
    target.tvNoPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_noPayDesc, "field 'tvNoPayDesc'", TextView.class);
    target.linearContactService = Utils.findRequiredViewAsType(source, R.id.linear_contactService, "field 'linearContactService'", LinearLayout.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btnNegative'", TextView.class);
    target.btnActively = Utils.findRequiredViewAsType(source, R.id.btn_actively, "field 'btnActively'", CountdownTextView.class);
    target.linearOrderBtn = Utils.findRequiredViewAsType(source, R.id.linear_orderBtn, "field 'linearOrderBtn'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_publisherHead, "field 'ivPublisherHead' and method 'onViewClicked'");
    target.ivPublisherHead = Utils.castView(view, R.id.iv_publisherHead, "field 'ivPublisherHead'", ImageView.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContactTa = Utils.findRequiredViewAsType(source, R.id.tv_contactTa, "field 'tvContactTa'", TextView.class);
    target.linearTaInfo = Utils.findRequiredViewAsType(source, R.id.linear_TaInfo, "field 'linearTaInfo'", LinearLayout.class);
    target.labelsComment = Utils.findRequiredViewAsType(source, R.id.labels_comment, "field 'labelsComment'", LabelsView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_commentContent, "field 'tvCommentContent'", TextView.class);
    target.ivCommentUserHead = Utils.findRequiredViewAsType(source, R.id.iv_commentUserHead, "field 'ivCommentUserHead'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_commentUserName, "field 'tvCommentUserName'", TextView.class);
    target.linearCommentUser = Utils.findRequiredViewAsType(source, R.id.linear_commentUser, "field 'linearCommentUser'", LinearLayout.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_commentTime, "field 'tvCommentTime'", TextView.class);
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
    target.ivCommentUserSex = Utils.findRequiredViewAsType(source, R.id.iv_commentUserSex, "field 'ivCommentUserSex'", ImageView.class);
    target.tvOrderDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_date_end, "field 'tvOrderDateEnd'", TextView.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every bound field is nulled so the activity no longer holds views once unbound. Any field
    // added to the constructor needs a matching line here.
    target.titleBar = null;
    target.tvContent = null;
    target.gridViewImage = null;
    target.tvOrderDate = null;
    target.tvCompleteAddress = null;
    target.tvOrderGender = null;
    target.tvOrderMoney = null;
    target.tvPublisherName = null;
    target.ivPublisherSex = null;
    target.imgChat = null;
    target.btnCallPublisher = null;
    target.tvNoPayDesc = null;
    target.linearContactService = null;
    target.btnNegative = null;
    target.btnActively = null;
    target.linearOrderBtn = null;
    target.loadingLayout = null;
    target.ivPublisherHead = null;
    target.tvTitle = null;
    target.tvContactTa = null;
    target.linearTaInfo = null;
    target.labelsComment = null;
    target.tvCommentContent = null;
    target.ivCommentUserHead = null;
    target.tvCommentUserName = null;
    target.linearCommentUser = null;
    target.tvCommentTime = null;
    target.linearComment = null;
    target.ivCommentUserSex = null;
    target.tvOrderDateEnd = null;
    target.imgFace = null;
    target.flVideo = null;

    // Removing the listeners drops the inner objects that refer back to target. Each clickable
    // view must be detached and its field cleared here.
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;

    // Clearing target last marks this binding as used, which the check at the top of unbind relies
    // on.
    this.target = null;
  }
}
