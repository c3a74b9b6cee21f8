package com.lzy.widget;

/**
 * Stand-in for the HeaderViewPager library: the page a HeaderViewPager asks whether its content
 * is scrolled to the top.
 */
public class HeaderScrollHelper {
    public interface ScrollableContainer {
        /** 当前页可滚动的 View，用来判断是否已滚到顶部 */
        android.view.View getScrollableView();
    }
}
