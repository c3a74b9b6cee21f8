/*
 * Shows place search results as rows of title and address, tinting the first match of the current
 * keyword in each title with the accent colour. The caller sets the keyword with setKeyword before
 * refreshing the list. It registers a MyClick to learn which PoiItem was tapped.
 */
package com.dw.cqbbj.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dw.cqbbj.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 地点搜索结果：名称（搜索关键字高亮）和地址
 */
public class ChooseAddressAdapter extends EasyRecyclerAdapter<PoiItem> {

    //当前搜索关键字
    private String keyword;
    /**
     * Optional listener; when it is null, row taps do nothing.
     */
    private MyClick click;

    public ChooseAddressAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setClick(MyClick click) {
        this.click = click;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<PoiItem> {
        TextView tvTitle;
        TextView tvAddress;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_choose_address);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }

        @Override
        public void setData(final PoiItem data) {
            super.setData(data);
            // 名称中第一次出现的关键字用主题色标出
            SpannableString title = new SpannableString(data.getTitle());
            // indexOf is case-sensitive and finds only the first occurrence. With keyword "park"
            // and title "City park park", characters 5 to 9 (end exclusive) are tinted. An empty
            // or null keyword gives -1, so nothing is highlighted.
            int start = TextUtils.isEmpty(keyword) ? -1 : data.getTitle().indexOf(keyword);
            if (start >= 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
                // either edge of the span.
                title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAccent)),
                        start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvTitle.setText(title);
            tvAddress.setText(data.getSnippet());
            // The listener is reset on every bind so it captures this row's current PoiItem, not
            // the one it showed before recycling.
            itemView.setOnClickListener(v -> {
                if (click != null) {
                    click.onDetail(data);
                }
            });
        }
    }

    /**
     * Callback for a tapped result; it receives the whole PoiItem.
     */
    public interface MyClick {
        void onDetail(PoiItem data);
    }
}
