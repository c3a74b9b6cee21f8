/*
 * Runs an Alipay payment off the main thread and reports the outcome back on the thread that built
 * the manager. pay() starts a new thread that makes a PayTask from the stored activity, blocks on
 * its pay call, and posts the raw result string to mHandler tagged SDK_PAY_FLAG. The handler wraps
 * that string in PayResult and picks onSuccess, onWait or onCancel from its status. The listener
 * is read only when the result arrives, so setListener may come before or after pay.
 */
package com.dw.cqbbj.util.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

public class AlipayManager {
    private static final int SDK_PAY_FLAG = 10001;
    private Activity mActivity;
    private OnAlipayListener mListener;
    
    public AlipayManager(Activity activity) {
        this.mActivity = activity;
    }
    
    /**
     * Handler() with no Looper binds to the looper of the thread running the constructor, so
     * callbacks land there, normally the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // With no listener set, the result is parsed and then dropped.
                        if (mListener != null) {
                            mListener.onSuccess(payResult);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (mListener != null) {
                            mListener.onWait(payResult);
                        }
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        if (mListener != null) {
                            mListener.onCancel(payResult);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    
    /**
     * 支付
     */
    public void pay(final String orderInfo) {
        // PayTask.pay blocks until the payment UI returns, which is why it runs on its own thread
        // rather than the caller's.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // If the activity is null, no message is posted and no listener callback ever
                // fires.
                if (mActivity != null) {
                    PayTask alipay = new PayTask(mActivity);
                    String result = alipay.pay(orderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // sendMessage moves the result from the worker thread to the handler's thread.
                    mHandler.sendMessage(msg);
                }
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
    /**
     * Returns this, so it can be chained right after the constructor.
     */
    public AlipayManager setListener(OnAlipayListener l) {
        this.mListener = l;
        return this;
    }
    
    public interface OnAlipayListener {
        void onSuccess(PayResult result);
        
        void onWait(PayResult result);
        
        void onCancel(PayResult result);
    }
}
