/*
 * Shows the outcome of an exchange from the PartExchangeSuccessBean passed in the launching intent
 * under the key "data". initView reads that field, so it must run after initData fills it. An
 * empty code selects the delivery-address panel, and a non-empty code shows the code alone. Both
 * buttons navigate through backHelper.
 */
package com.dw.cqbbj.ui.mine.property.warehouse.exchange

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dw.cqbbj.R
import com.dw.cqbbj.bean.PartExchangeSuccessBean
import com.dw.cqbbj.ui.mine.property.warehouse.log.DepotExchangeLogActivity
import com.loper7.base.ui.BaseActivity

class ExchangeSuccessActivity:BaseActivity(),View.OnClickListener{

    lateinit var data:PartExchangeSuccessBean
    override fun getContentViewId(): Int {
        return R.layout.activity_exchange_success
    }

    override fun initData() {
        // The cast throws if the extra is missing or of another type, because null cannot be cast
        // to the non-null bean type.
        data = intent.getSerializableExtra("data") as PartExchangeSuccessBean
    }

    override fun initView() {
        // A null or empty code takes the address branch, so a code of "" shows the area as
        // province-city-area.
        if (TextUtils.isEmpty(data.code)){
            findViewById<LinearLayout>(R.id.linear_online).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_offline_code).visibility = View.GONE
            // Html.fromHtml renders the font tag, so each value appears grey after its label.
            findViewById<TextView>(R.id.tv_online_area).text = Html.fromHtml("收货区域：<font color = '#666666'>${data.province_name}-${data.city_name}-${data.area_name}</font>")
            findViewById<TextView>(R.id.tv_online_address).text = Html.fromHtml("详细地址：<font color = '#666666'>${data.address}</font>")
            findViewById<TextView>(R.id.tv_online_user).text = Html.fromHtml("联    系    人：<font color = '#666666'>${data.contact}</font>")
            findViewById<TextView>(R.id.tv_online_phone).text = Html.fromHtml("详细电话：<font color = '#666666'>${data.contact_tel}</font>")
        }else{
            findViewById<LinearLayout>(R.id.linear_online).visibility = View.GONE
            findViewById<TextView>(R.id.tv_offline_code).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_offline_code).text = data.code
        }
    }

    override fun initListener() {
        findViewById<TextView>(R.id.btn_exchangeLog).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_back).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // If v is null, no branch matches and nothing happens.
        when(v?.id){
            R.id.btn_exchangeLog->{
                // Opens the exchange log first, then calls backward, the same call that the back
                // button makes on its own.
                backHelper.forward(DepotExchangeLogActivity::class.java)
                backHelper.backward()
            }
            R.id.btn_back->{
                backHelper.backward()
            }
        }
    }
}
