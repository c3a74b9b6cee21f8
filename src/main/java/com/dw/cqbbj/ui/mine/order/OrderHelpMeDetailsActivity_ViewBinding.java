/*
 * Wires OrderHelpMeDetailsActivity's view fields to the views in a layout and routes clicks on
 * eight of them to the activity's onViewClicked, implementing ButterKnife's Unbinder. The
 * constructor looks up each required view by id, checks its type and assigns it to the activity.
 * For clickable views it also keeps the view in a private field and sets a debouncing listener.
 * unbind reverses this: it nulls each activity field, removes each stored listener and drops the
 * target, so it works once and only after the constructor has run.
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

/**
 * T may be the activity or any subclass of it, so the binding can set the fields on either.
 */
public class OrderHelpMeDetailsActivity_ViewBinding<T extends OrderHelpMeDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Each of the eight view fields below holds one clickable view so that unbind can later detach
   * its click listener.
   */
  private View view2131296657;

  private View view2131296354;

  private View view2131297263;

  private View view2131296379;

  private View view2131296345;

  private View view2131296753;

  private View view2131296721;

  private View view2131296405;

  /**
   * Must run on the UI thread. Each findRequired lookup throws when the id is missing from source
   * or, for the typed forms, when the view has a different class. The quoted text names the field,
   * and the method where there is one, in that error message.
   */
  @UiThread
  public OrderHelpMeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast and stored, then given its listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.gridViewImage, "field 'gridViewImage'", GridView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvCompleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_complete_address, "field 'tvCompleteAddress'", TextView.class);
    target.tvOrderGender = Utils.findRequiredViewAsType(source, R.id.tv_order_gender, "field 'tvOrderGender'", TextView.class);
    // For clickable views the lookup and the cast are done separately, so the raw view can be kept
    // for unbind as well as assigned to the typed field.
    view = Utils.findRequiredView(source, R.id.tv_contactTa, "field 'tvContactTa' and method 'onViewClicked'");
    target.tvContactTa = Utils.castView(view, R.id.tv_contactTa, "field 'tvContactTa'", TextView.class);
    view2131297263 = view;
    // All eight listeners call the same onViewClicked, so the activity tells the sources apart by
    // the view passed in. The debouncing base class guards against rapid repeat clicks before
    // handing a click to doClick.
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
    target.tvNoPayDesc = Utils.findRequiredViewAsType(source, R.id.tv_noPayDesc, "field 'tvNoPayDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_contactService, "field 'linearContactService' and method 'onViewClicked'");
    target.linearContactService = Utils.castView(view, R.id.linear_contactService, "field 'linearContactService'", LinearLayout.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onViewClicked'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_actively, "field 'btnActively' and method 'onViewClicked'");
    // btnActively is cast to CountdownTextView, so the layout must use that class for this id or
    // binding throws.
    target.btnActively = Utils.castView(view, R.id.btn_actively, "field 'btnActively'", CountdownTextView.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound with a single typed lookup and need no stored view.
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
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.linearTaInfo = Utils.findRequiredViewAsType(source, R.id.linear_TaInfo, "field 'linearTaInfo'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.labelsComment = Utils.findRequiredViewAsType(source, R.id.labels_comment, "field 'labelsComment'", LabelsView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_commentContent, "field 'tvCommentContent'", TextView.class);
    target.ivCommentUserHead = Utils.findRequiredViewAsType(source, R.id.iv_commentUserHead, "field 'ivCommentUserHead'", ImageView.class);
    target.tvCommentUserName = Utils.findRequiredViewAsType(source, R.id.tv_commentUserName, "field 'tvCommentUserName'", TextView.class);
    target.linearCommentUser = Utils.findRequiredViewAsType(source, R.id.linear_commentUser, "field 'linearCommentUser'", LinearLayout.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_commentTime, "field 'tvCommentTime'", TextView.class);
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
    target.tvOrderDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_date_end, "field 'tvOrderDateEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.img_face, "field 'imgFace'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of silently clearing again, because target was set to null
    // at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the layout's views.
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
    target.tvContactTa = null;
    target.linearTaInfo = null;
    target.tvTitle = null;
    target.labelsComment = null;
    target.tvCommentContent = null;
    target.ivCommentUserHead = null;
    target.tvCommentUserName = null;
    target.linearCommentUser = null;
    target.tvCommentTime = null;
    target.linearComment = null;
    target.tvOrderDateEnd = null;
    target.btnUpdate = null;
    target.imgFace = null;
    target.flVideo = null;

    // The anonymous listeners hold target, so clearing them stops the views from keeping the
    // activity reachable. Each stored view is then nulled.
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;

    // Cleared last, after every use of the local copy, so the check at the top catches any later
    // call.
    this.target = null;
  }
}
