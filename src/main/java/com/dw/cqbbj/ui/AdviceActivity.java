/*
 * Shows the start-up image received under the "advice" extra with a countdown label, then moves to
 * MainActivity. That happens when the countdown reaches zero or when the skip label is tapped.
 * Tapping the image also moves to MainActivity and passes the image bean along. A Timer started in
 * initView ticks every second, and each exit cancels it first so no second forward can follow.
 */
package com.dw.cqbbj.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.dw.cqbbj.bean.StartImageBean;
import com.dw.cqbbj.ui.home.MainActivity;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.img.ImageLoad;

import java.util.Timer;
import java.util.TimerTask;

public class AdviceActivity extends BaseActivity {

    /**
     * Read from the intent in initData. initView uses it without a null check, so a missing extra
     * would throw there.
     */
    private StartImageBean imageBean;
    @BindView(R.id.tv_ignore)
    TextView tvIgnore;
    @BindView(R.id.iv_advice)
    ImageView ivAdvice;
    private Timer timer;

    /**
     * Countdown start value. Ticks at 0 s through 5 s show 6 down to 1. At 6 s time is 0, so the
     * timer is cancelled and the page forwards; the image shows for about six seconds.
     */
    private int time=6;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void initData() {
         imageBean= (StartImageBean) getIntent().getSerializableExtra("advice");
        // initView and the click handlers both use the timer, so it is created here, before them.
        timer=new Timer();
    }

    @Override
    protected void initView() {
        ImageLoad.load(context,ivAdvice,imageBean.getImg(),R.mipmap.img_white);
        // The delay of 0 makes the first tick run immediately, and later ticks follow every 1000
        // ms.
        timer.schedule(task,0,1000);
    }

    /**
     * Runs on the timer's own thread, which is why the count and the label update are posted to
     * the UI thread.
     */
    TimerTask task=new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // There is no return after forwarding. On the last tick the label is still set
                    // to 0 and time drops to -1.
                    if (time<=0)
                    {
                        timer.cancel();
                        backHelper.forwardAndFinish(MainActivity.class);
                    }
                    tvIgnore.setText("跳过  "+time);
                    time--;
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        // Leaving the page (back, or any way it closes) stops the countdown, so it can't move on.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_ignore, R.id.iv_advice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ignore:
                timer.cancel();
                backHelper.forwardAndFinish(MainActivity.class);
                break;
            // The image tap passes the bean on to MainActivity under the same "advice" key.
            case R.id.iv_advice:
                timer.cancel();
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("advice",imageBean);
                backHelper.forwardAndFinish(intent);
                break;
        }
    }
}
