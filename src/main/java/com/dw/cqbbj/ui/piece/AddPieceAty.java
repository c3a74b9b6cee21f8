/*
 * Screen for posting a buy request for a fragment type. The user picks a two-level type from a
 * linked picker, enters a count and a unit price, and submits through a confirmation dialog. When
 * the view is set up, the presenter is asked for the type list and the user's integral, and the
 * answers arrive through getType and setIntegralLog. A text watcher on both inputs keeps amount
 * equal to count times price, while chooseType stores pid, part_id and title, which submit checks
 * and passes on. After a successful commit the screen returns RESULT_OK and opens the success
 * screen with amount.
 */
package com.dw.cqbbj.ui.piece;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dw.cqbbj.LoginManager;
import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.EnergyIntegralBean;
import com.dw.cqbbj.bean.LoginBean;
import com.dw.cqbbj.bean.TypeBean;
import com.dw.cqbbj.presenter.PieceMarketCollection;
import com.dw.cqbbj.weight.ConfirmPieceDialog;
import com.loper7.base.utils.HUtil;
import com.loper7.layout.TitleBar;
import com.rxmvp.basemvp.BaseMvpActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddPieceAty extends BaseMvpActivity<PieceMarketCollection.PieceAddView, PieceMarketCollection.PieceAddPresenter> implements PieceMarketCollection.PieceAddView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.edt_count)
    EditText edtCount;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_remain)
    TextView tvRemain;
    /**
     * Total price as a plain decimal string. It is updated only while both count and price are
     * non-empty; otherwise it keeps its last value, which is null before the first computation.
     */
    String amount;
    /**
     * Type tree received from the presenter; each entry's list holds the second-level items shown
     * in the picker's second column.
     */
    List<TypeBean> types;
    /**
     * Set together by the picker: pid from the first column, part_id from the second, and title as
     * the two names joined by a dash. An empty part_id is what submit treats as no type chosen.
     */
    String pid, part_id, title;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_piece;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        LoginBean login = LoginManager.getInstance().getLogin();
        // The description is replaced only when a logged-in user has non-empty text, so otherwise
        // the layout's own text stays.
        if (login != null && !TextUtils.isEmpty(login.getPart_buy_desc())) {
            tvDesc.setText(login.getPart_buy_desc());
        }
        presenter.getType();
        presenter.getIntegralLog();
    }

    @Override
    protected void initListener() {
        edtCount.addTextChangedListener(watcher);
        edtPrice.addTextChangedListener(watcher);
    }

    @OnClick({R.id.btn_submit, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String num = HUtil.ValueOf(edtCount), price = HUtil.ValueOf(edtPrice);
                // Checks run in this order, so with nothing filled in only the type warning shows;
                // each failure returns before the dialog opens.
                if (TextUtils.isEmpty(part_id)) {
                    showWarningMessage("请选择碎片类型");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    showWarningMessage("请输入购买数量");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    showWarningMessage("请输入单价");
                    return;
                }
                // Nothing is sent until the dialog's sure callback fires, and num and price are
                // the values captured when submit was tapped.
                new ConfirmPieceDialog(activity, new ConfirmPieceDialog.MyClick() {
                    @Override
                    public void sure() {
                        presenter.commit(pid, part_id, num, price);
                    }
                }, title, num, price, amount).show();
                break;
            case R.id.tv_type:
                // The picker needs the type list; if it has not arrived, a new request is made and
                // the user has to tap again.
                if (types == null || types.size() == 0) {
                    showWarningMessage("获取分类信息失败，请刷新后重试");
                    presenter.getType();
                    return;
                }
                chooseType();
                break;
        }
    }

    @Override
    public PieceMarketCollection.PieceAddPresenter initPresenter() {
        return new PieceMarketCollection.PieceAddPresenter();
    }

    @Override
    public void getType(List<TypeBean> data) {
        types = data;
    }

    @Override
    public void commit() {
        // RESULT_OK tells the screen that started this one to reload its first page
        // (PieceMarketAty uses request code 101). Finishing here keeps this form out of the back
        // stack once the success screen opens.
        setResult(RESULT_OK);
        finish();
        Intent intent = new Intent(activity, AddPieceSuccessAty.class);
        intent.putExtra("amount", amount);
        backHelper.forward(intent);
    }

    @Override
    public void setIntegralLog(EnergyIntegralBean data) {
        // Shows the integral from the current user's own record in the returned log.
        tvRemain.setText(data.getOwn().getIntegral());
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String num = HUtil.ValueOf(edtCount), price = HUtil.ValueOf(edtPrice);
            // Runs after every edit of either field, but computes only when both hold text.
            if (!TextUtils.isEmpty(num) && !TextUtils.isEmpty(price)) {
                // BigDecimal takes any length and a decimal point, e.g. count 3 and price 20 give
                // "60".
                amount = new BigDecimal(num).multiply(new BigDecimal(price)).toPlainString();
                tvAmount.setText(amount);
            }
        }
    };

    public void chooseType() {
        // datas[i] holds the names of types[i]'s sub-items in the same order, so the picker's
        // indices map straight back onto types.
        List<List<String>> datas = new ArrayList<>();
        List<String> strings;
        for (int i = 0; i < types.size(); i++) {
            strings = new ArrayList<>();
            List<TypeBean.ListBean> list = types.get(i).getList();
            for (int j = 0; j < list.size(); j++) {
                strings.add(list.get(j).getName());
            }
            datas.add(strings);
        }
        OptionsPickerView.Builder pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                try {
                    // Example: option1 1 and option2 0 take pid from types[1] and part_id from the
                    // first entry of its list, and title becomes its name, a dash and that entry's
                    // name. Any exception here is swallowed, leaving fields not yet assigned
                    // unchanged.
                    TypeBean typeBean = types.get(option1);
                    pid = typeBean.getPid();
                    TypeBean.ListBean listBean = typeBean.getList().get(option2);
                    part_id = listBean.getPart_id();
                    title = typeBean.getName() + "-" + listBean.getName();
                    tvType.setText(title);
                } catch (Exception e) {

                }
            }
        });
        // Shared styling is applied first; the title and linkage calls after it act on the same
        // builder.
        setBaseProt(pickerView);
        pickerView.setTitleText("请选择求购碎片类型");
        pickerView.setLinkage(true);
        OptionsPickerView pvOptions = pickerView.build();
        // types fill the first column and datas the linked second column, which follows the first
        // column's selection.
        pvOptions.setPicker(types, datas);
        pvOptions.show();
    }

    /**
     * Only configures the builder passed in and builds nothing; the caller builds and shows the
     * picker afterwards.
     */
    void setBaseProt(OptionsPickerView.Builder pickerView) {
        pickerView.setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleColor(0xff333333)//标题文字颜色
                .setSubmitColor(0xff3556f8)//确定按钮文字颜色
                .setCancelColor(0xff999999)//取消按钮文字颜色
                .setTitleBgColor(0xfff6f6f6)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTextColorCenter(0xff666666)//设置选中项文字颜色
                .setLinkage(true)//设置是否联动
                .setLabels("", "", "")//设置选择的三级单位
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)//设置默认选中项
                .setOutSideCancelable(true);//点击外部dismiss
    }

}
