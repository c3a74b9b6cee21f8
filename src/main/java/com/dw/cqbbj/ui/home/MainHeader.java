/*
 * Supplies the header item for a home list built with RecyclerArrayAdapter. It inflates the header
 * layout, binds its banner image, match link and match row, and forwards banner and match clicks
 * to one MyClick listener. The bound fields exist only after onCreateView, so showMatch and
 * setBanner need that call first. The listener may be set at any time, and clicks are ignored
 * while it is null.
 */
package com.dw.cqbbj.ui.home;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.img.ImageLoad;

public class MainHeader implements RecyclerArrayAdapter.ItemView {

    @BindView(R.id.img_banner)
    ImageView banner;
    @BindView(R.id.tv_match)
    TextView tvMatch;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;

    private Context context;

    public MainHeader(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_header,null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBindView(View headerView) {
        // ORing in the underline flag keeps the other paint flags and is idempotent, so rebinding
        // the header any number of times still gives a single underline.
        tvMatch.getPaint().setFlags(tvMatch.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void showMatch(boolean bShow){
        if (bShow){
            llMatch.setVisibility(View.VISIBLE);
        }else {
            llMatch.setVisibility(View.GONE);
        }
    }

    /**
     * Null until setMatchClick is called; onViewClicked checks it before each callback.
     */
    MyClick clickListener;

    public void setMatchClick(MyClick listener){
        this.clickListener = listener;
    }

    public void setBanner(String url){
        ImageLoad.loadRound(context,banner,url,R.mipmap.ic_default_banner);
    }

    @OnClick({R.id.img_banner, R.id.tv_match})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_banner:
                if (clickListener!=null){
                    clickListener.onBanner();
                }
                break;
            case R.id.tv_match:
                if (clickListener!=null){
                    clickListener.onMatch();
                }
                break;
        }
    }

    public interface MyClick{
        void onBanner();
        void onMatch();
    }
}
