/*
 * Runs the guide and splash screen and, meanwhile, asks the server for a start-up image. When the
 * base class calls next, an image with a non-empty img moves on to AdviceActivity, and anything
 * else goes straight to MainActivity. The request is asynchronous, so if next runs before the
 * response arrives, the advertisement is skipped.
 */
package com.dw.cqbbj.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dw.cqbbj.R;
import com.dw.cqbbj.api.FactoryInters;
import com.dw.cqbbj.bean.StartImageBean;
import com.dw.cqbbj.ui.home.MainActivity;
import com.loper7.base.ui.BaseSplashActivity;
import com.rxmvp.http.ServiceFactory;
import com.rxmvp.http.exception.ApiException;
import com.rxmvp.subscribers.CommonSubscriber;
import com.rxmvp.transformer.DefaultTransformer;

public class SplashActivity extends BaseSplashActivity {

    /**
     * Stays null until the start-image request succeeds, and is read only by next.
     */
    private StartImageBean startImageBean;

    /**
     * 下一步 跳转
     */
    @Override
    protected void next() {
        // A null bean and a bean with an empty img both fall through to MainActivity.
        if (startImageBean != null && !TextUtils.isEmpty(startImageBean.getImg())) {
            Intent intent = new Intent(context, AdviceActivity.class);
            intent.putExtra("advice", startImageBean);
            backHelper.forwardAndFinish(intent);
        } else {
            backHelper.forwardAndFinish(MainActivity.class);
        }
    }

    /**
     * 业务逻辑
     */
    @Override
    protected void processLogic() {
        // The background and foreground banners get the same three guide images, stretched with
        // FIT_XY.
        mBackgroundBanner.setData(null, ImageView.ScaleType.FIT_XY, R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3);

        mForegroundBanner.setData( null, ImageView.ScaleType.FIT_XY, R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3);
        imageSplash.setImageResource(R.mipmap.img_splash);

    }

    /**
     * 初始化 网络 数据 方法等...
     */
    @Override
    protected void init() {
        ServiceFactory.createService(FactoryInters.class)
                .appStartImg()
                .compose(new DefaultTransformer<>())
                .subscribe(new CommonSubscriber<StartImageBean>() {
                    @Override
                    protected void onError(ApiException ex) {

                    }

                    @Override
                    public void onNext(StartImageBean data) {
                        startImageBean = data;
                    }
                });
    }
}
