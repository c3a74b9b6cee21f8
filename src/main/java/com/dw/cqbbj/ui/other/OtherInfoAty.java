/*
 * Profile screen for another member: a header with avatar, name, gender, tags and signature, a
 * follow toggle, and three tabbed pages inside a pager whose header collapses on scroll. initData
 * reads the member id and IM account from the intent, initView asks the presenter for the profile,
 * and getInfo builds the tabs and fills the header. The follow button calls the presenter, and
 * collection() updates the label from the returned status. Scrolling fades the title bar in, while
 * wechatPay and onResume pass a payment result to the energy tab through a flag and a shared
 * preference.
 */
package com.dw.cqbbj.ui.other;

import am.widget.wraplayout.WrapLayout;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.EnergyPayData;
import com.dw.cqbbj.bean.OtherInfoBean;
import com.dw.cqbbj.nim.session.SessionHelper;
import com.dw.cqbbj.presenter.OtherInfoCollection;
import com.dw.cqbbj.util.GeneralUtils;
import com.loper7.base.adapter.ViewPagerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.loper7.base.utils.StatusBarHelper;
import com.loper7.base.utils.img.ImageLoad;
import com.loper7.base.widget.prcturebrows.ShowImagesDialog;
import com.loper7.layout.TitleBar;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class OtherInfoAty extends BaseMvpActivity<OtherInfoCollection.OtherInfoView, OtherInfoCollection.OtherInfoPresenter> implements OtherInfoCollection.OtherInfoView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.linear_title)
    LinearLayout linearTitle;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_male)
    ImageView imgMale;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_concerned)
    TextView tvConcerned;
    @BindView(R.id.wrapLayout)
    WrapLayout wrapLayout;
    @BindView(R.id.tv_userSign)
    TextView tvUserSign;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.statusbar)
    View statusbar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    String im_account;

    /**
     * 1 means the member is not followed yet: the label reads "关注" (follow) and a tap sends a
     * follow request; any other value means already followed.
     */
    int concerned = 1;
    String memberId;
    /**
     * Kept apart from mListData so its values can be updated after creation, both in getInfo and
     * after a WeChat payment.
     */
    OtherPowerFragment otherPowerFragment;
    List<Fragment> mListData = new ArrayList<>();
    List<String> mListStringData = new ArrayList<>();
    OtherInfoBean otherInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_other_info;
    }

    @Override
    protected void initData() {
        memberId = getIntent().getStringExtra("id");
        im_account = getIntent().getStringExtra("im_account");
    }

    @Override
    protected void initView() {
        presenter.getInfo(memberId, im_account);
    }

    @Override
    protected void initListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tells the header pager which page's list now scrolls; the cast requires every
                // fragment in mListData to implement ScrollableContainer.
                scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mListData.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Fades the bar in over the first 300 px of scroll: currentY 150 gives al 0.5 and
                // alpha 127, and from 300 onward alpha stays at 255.
                float al = currentY / 300f;
                if (al >= 1) {
                    al = 1;
                }
                int alpha = (int) (255 * al);
                linearTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 254));
                titleBar.setTitleTextColor(Color.argb(alpha, 51, 51, 51));
                // Past the halfway point the bar is mostly opaque white, so gray icons, a border
                // and dark status icons are used; below it the white icons stay over the header.
                if (al > 0.5) {
                    titleBar.setBackImageResource(R.mipmap.ic_back_gary);
                    titleBar.setMenuImageResource(R.mipmap.ic_chat_gray);
                    titleBar.setShowBorder(true);
                    StatusBarHelper.setDarkStatusIcon(activity, true);
                } else {
                    titleBar.setMenuImageResource(R.mipmap.ic_chat_white);
                    titleBar.setBackImageResource(R.mipmap.ic_back_white);
                    titleBar.setShowBorder(false);
                    StatusBarHelper.setDarkStatusIcon(activity, false);
                }
            }
        });
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                // Chat works only after the profile has loaded, since the IM account is read from
                // otherInfo.
                if (otherInfo != null)
                    SessionHelper.startP2PSession(context, otherInfo.getIm_account());
            }
        });

    }

    @Override
    protected void setStatusBar() {
        StatusBarHelper.setStatusBar(activity, StatusBarHelper.Translucent);
        StatusBarHelper.setStatusBarViewHeight(context, viewStatusBar);
        StatusBarHelper.setStatusBarViewHeight(context, statusbar, (RelativeLayout.LayoutParams) statusbar.getLayoutParams());
        // The header stops collapsing at 50 dp plus the status bar height, leaving room for the
        // translucent title bar.
        scrollableLayout.setTopOffset(DisplayUtil.dip2px(context, 50) + StatusBarHelper.getStatusBarHeight(context));
    }

    @Override
    public OtherInfoCollection.OtherInfoPresenter initPresenter() {
        return new OtherInfoCollection.OtherInfoPresenter();
    }

    @OnClick({R.id.img_head, R.id.tv_concerned})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_head:
                if (otherInfo != null) {
                    List<String> list = new ArrayList<>();
                    list.add(otherInfo.getPortrait());
                    new ShowImagesDialog(context)
                            .setDatas(list)
                            .show();
                }
                break;
            case R.id.tv_concerned:
                // The request sent depends on the current state; the new state comes back through
                // collection().
                if (concerned == 1)
                    presenter.collection(memberId);
                else
                    presenter.disCollection(memberId);
                break;
        }
    }

    @Override
    public void getInfo(OtherInfoBean data) {
        // The id returned in the profile replaces the one from the intent and is the id all three
        // pages receive.
        memberId = data.getId();
        mListData.add(OtherInfoFragement.newInstance(memberId));
        // otherInfo is assigned only further down, so on the first response the power fragment is
        // created with the fixed values "——", "****" and "3", and setInfo at the end of this
        // method passes the real ranking and energy.
        if (otherPowerFragment == null)
            if (otherInfo != null) {
                otherPowerFragment = OtherPowerFragment.newInstance(memberId, otherInfo.getRanking(), otherInfo.getEnergy(), otherInfo.getEnergy_is_select());
            } else {
                otherPowerFragment = OtherPowerFragment.newInstance(memberId, "——", "****", "3");
            }
        mListData.add(otherPowerFragment);
        mListData.add(OtherCommentFragment.newInstance(memberId));
        mListStringData.add("帮我");
        mListStringData.add("能量值");
        mListStringData.add("Ta的点评");

        // 添加页卡标题
        ViewPagerAdapter adapter = new ViewPagerAdapter(context, getSupportFragmentManager());
        adapter.setmFragments(mListData, mListStringData);
        vp.setAdapter(adapter);
        tabLayout.setupWithViewPager(vp);
        // The first page starts as the scrollable container because the pager opens on page 0.
        scrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mListData.get(0));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                // Custom tab views replace the default ones so updateTabTextView can restyle the
                // text; that method relies on these views already being set.
                tabAt.setCustomView(getTabView(i));
            }
        }
        // The listener below reacts only to changes, so the tab selected at start is styled here
        // by hand.
        updateTabTextView(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()), true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Until this point the chat and avatar taps do nothing, because both check otherInfo.
        otherInfo = data;
        concerned = data.getConcerned();
        if (concerned == 1)
            tvConcerned.setText("关注");
        else
            tvConcerned.setText("已关注");

        // Clears old tags before inflating one item_tag view for each tag.
        wrapLayout.removeAllViews();
        for (int i = 0; i < data.getTag().size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_tag, null);
            TextView tag = view.findViewById(R.id.tv_tag);
            tag.setText(data.getTag().get(i));
            wrapLayout.addView(view);
        }
        ImageLoad.loadCircle(activity, imgHead, data.getPortrait());
        tvName.setText(data.getName());
        // Gender arrives as text and must parse as an integer, or parseInt throws.
        GeneralUtils.setGenderImage(Integer.parseInt(data.getGender()), imgMale);

        if (TextUtils.isEmpty(data.getSignature()))
            tvUserSign.setText("这家伙很懒，什么都没写");
        else
            tvUserSign.setText(data.getSignature());
        if (otherPowerFragment != null)
            otherPowerFragment.setInfo(memberId, data.getRanking(), data.getEnergy(), data.getEnergy_is_select());
    }

    @Override
    public void collection(int status) {
        // RESULT_OK tells the screen that opened this one that the follow state may have changed.
        setResult(RESULT_OK);
        concerned = status;
        // A status of 1 now means not followed, so the message reports the unfollow and the label
        // goes back to "关注".
        if (concerned == 1) {
            showSuccessMessage("已取消关注");
            tvConcerned.setText("关注");
        } else {
            showSuccessMessage("关注成功");
            tvConcerned.setText("已关注");
        }
    }

    private View getTabView(int currentPosition) {
        View v = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tv = v.findViewById(R.id.tab_item_textview);
        tv.setText(mListStringData.get(currentPosition));
        return v;
    }

    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        if (isSelect) {
            // Selected tabs get 16 dp black text, unselected tabs 14 dp gray text.
            TextView tabSelect = tab.getCustomView().findViewById(R.id.tab_item_textview);
            tabSelect.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            tabSelect.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack));
            tabSelect.setText(tab.getText());
        } else {
            TextView tabUnSelect = tab.getCustomView().findViewById(R.id.tab_item_textview);
            tabUnSelect.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
            tabUnSelect.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
            tabUnSelect.setText(tab.getText());
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, for example to leave full screen, the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Set just before the pay request is sent, so the next onResume knows it is returning from
     * WeChat.
     */
    boolean wxPay;

    public void wechatPay(EnergyPayData.WechatBean wechatBean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wechatBean.getAppid());
        try {
            PayReq request = new PayReq();
            request.appId = wechatBean.getAppid();
            request.partnerId = wechatBean.getPartnerid();
            request.prepayId = wechatBean.getPrepayid();
            // Every other field is copied from wechatBean; the package value is the fixed string
            // the WeChat pay request uses.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = wechatBean.getNoncestr();
            request.timeStamp = wechatBean.getTimestamp();
            request.sign = wechatBean.getPaysign();
            wxPay = true;
            Log.e("mohao", " wechat pay = " + msgApi.sendReq(request));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        // Returning from the WeChat pay flow: refresh energy if the payment succeeded
        if (wxPay) {
            wxPay = false;
            if ((boolean) SharedPreferencesUtils.getParam("we_pay_result", false)) {
                if (otherPowerFragment != null)
                    otherPowerFragment.setEnergy();
            }
            // Resets the stored result to false so a later payment starts clean; the energy tab is
            // refreshed only when the stored result was true.
            SharedPreferencesUtils.setParam("we_pay_result", false);
        }
        super.onResume();
    }
}
