/*
 * Lets the user edit a matching rule made of categories, time ranges and a distance, and sends it
 * to the presenter. initData reads an optional rule from the intent, and initView uses it to fill
 * the seek bar and both grid adapters. After that, the listeners and onActivityResult add or
 * remove entries and refresh the matching count label each time. Submitting passes the distance as
 * a string and both adapters' full lists to demandConfig. When the presenter calls saveSuccess,
 * the activity sets RESULT_OK and goes back.
 */
package com.dw.cqbbj.ui.mine.ordermatch;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.adapter.OrderMatchTimeAdapter;
import com.dw.cqbbj.adapter.OrderMatchTypeAdapter;
import com.dw.cqbbj.bean.FirstType;
import com.dw.cqbbj.bean.UserInfoBean;
import com.dw.cqbbj.presenter.OrderMatchCollection;
import com.dw.cqbbj.ui.add.FirstTypeAty;
import com.dw.cqbbj.weight.GridViewForScrollView;
import com.dw.cqbbj.weight.selector.HSelector;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;
import com.xw.repo.BubbleSeekBar;

public class OrderMatchActivity extends BaseMvpActivity<OrderMatchCollection.View, OrderMatchCollection.Presenter> implements OrderMatchCollection.View {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_typeDesc)
    TextView tvTypeDesc;
    @BindView(R.id.gridView_type)
    GridViewForScrollView gridViewType;
    @BindView(R.id.tv_timeDesc)
    TextView tvTimeDesc;
    @BindView(R.id.gridView_time)
    GridViewForScrollView gridViewTime;
    @BindView(R.id.seekBar_distance)
    BubbleSeekBar seekBarDistance;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    private OrderMatchTypeAdapter typeAdapter;
    private OrderMatchTimeAdapter timeAdapter;

    /**
     * Rule passed in under the "match" extra. It is null when the caller sent none; the screen
     * then starts with empty grids and the seek bar keeps its layout value.
     */
    private UserInfoBean.Rule matchRule;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_match;
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the key is absent, and initView checks for that
        // before reading the rule.
        matchRule = (UserInfoBean.Rule) getIntent().getSerializableExtra("match");
    }

    @Override
    protected void initView() {
        // The adapters are kept in fields because initListener and the callbacks use them, so
        // initListener must run after initView.
        gridViewType.setAdapter(typeAdapter = new OrderMatchTypeAdapter(context, 5));
        gridViewTime.setAdapter(timeAdapter = new OrderMatchTimeAdapter(context, 5));
        if (matchRule != null) {
            // An empty or null distance gives 0; otherwise the string is parsed as a float, so
            // "3.5" gives 3.5.
            seekBarDistance.setProgress(TextUtils.isEmpty(matchRule.getDistance()) ? 0 : Float.parseFloat(matchRule.getDistance()));
            if (matchRule.getTime() != null) {
                for (UserInfoBean.Rule.TimeBean bean : matchRule.getTime()) {
                    // Each saved range becomes "start-end", e.g. "09:00" and "18:00" give
                    // "09:00-18:00". This is the same format the time picker callback adds, so all
                    // entries look alike when submitted.
                    String time = bean.getStart() + "-" + bean.getEnd();
                    timeAdapter.add(time);
                }
            }
            if (matchRule.getCategory() != null) {
                for (UserInfoBean.Rule.Category bean : matchRule.getCategory()) {
                    // Saved categories become FirstType objects, the same type onActivityResult
                    // builds from the category picker.
                    FirstType type = new FirstType();
                    type.id = bean.getId();
                    type.name = bean.getName();
                    typeAdapter.add(type);
                }
            }
        }
        // The labels are set after seeding, so they show prefilled counts; two saved categories
        // show "(2/5)".
        tvTypeDesc.setText("类型匹配(" + typeAdapter.getAllData().size() + "/5)");
        tvTimeDesc.setText("时间匹配(" + timeAdapter.getAllData().size() + "/5)");
    }


    @Override
    protected void initListener() {
        typeAdapter.setOnHandleListener(new OrderMatchTypeAdapter.OnHandleListener() {
            @Override
            public void onAdd() {
                // Request code 10 is the one onActivityResult checks to add the picked category.
                backHelper.forward(FirstTypeAty.class, 10);
            }

            @Override
            public void onRemove(int position) {
                typeAdapter.remove(position);
                tvTypeDesc.setText("类型匹配(" + typeAdapter.getAllData().size() + "/5)");
            }

            @Override
            public void onClick(int position) {

            }
        });

        timeAdapter.setOnHandleListener(new OrderMatchTimeAdapter.OnHandleListener() {
            @Override
            public void onAdd() {
                // The picker opens with 09:00 to 18:00 as its starting range.
                HSelector.chooseTimeFrame(context, "09:00", "18:00", new HSelector.DialogListener.OnChooseTime() {
                    @Override
                    public void onChooseTime(String startTime, String entTime) {
                        timeAdapter.add(startTime + "-" + entTime);
                        tvTimeDesc.setText("时间匹配(" + timeAdapter.getAllData().size() + "/5)");
                        // Adding a time can move the seek bar within the scrolling layout, so its
                        // bubble position is recomputed here.
                        seekBarDistance.correctOffsetWhenContainerOnScrolling();
                    }
                });
            }

            @Override
            public void onRemove(int position) {
                timeAdapter.remove(position);
                tvTimeDesc.setText("时间匹配(" + timeAdapter.getAllData().size() + "/5)");
            }

            @Override
            public void onClick(int position) {

            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Progress is turned into a string by concatenation; the categories and times are passed
        // as the adapters' current lists.
        presenter.demandConfig(seekBarDistance.getProgress() + "", typeAdapter.getAllData(), timeAdapter.getAllData());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the category picker (code 10) with RESULT_OK and data adds an entry;
        // a cancelled pick leaves the list unchanged.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            FirstType type = new FirstType();
            // The id comes from the "id" extra and the name from "title"; a missing extra leaves
            // that field null.
            type.id = data.getStringExtra("id");
            type.name = data.getStringExtra("title");
            typeAdapter.add(type);
            tvTypeDesc.setText("类型匹配(" + typeAdapter.getAllData().size() + "/5)");
        }
    }

    @Override
    public void saveSuccess() {
        showSuccessMessage("保存成功");
        // RESULT_OK tells the caller the rule was saved before this screen goes back.
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    public OrderMatchCollection.Presenter initPresenter() {
        return new OrderMatchCollection.Presenter();
    }
}
