package com.loper7.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the TitleBar library: back button, title and menu, built in code. Title and menu
 * text come from the layout attributes tb_title and tb_menu (the app's attrs.xml). A back click
 * runs the OnBackListener, or else finishes the host activity; a menu click runs the
 * OnMenuListener. The look comes from the static Config set by the application.
 */
public class TitleBar extends RelativeLayout {
    private static final Config config = new Config();

    private final TextView backView;
    private final TextView titleView;
    private final TextView menuView;
    private final View borderView;
    private OnBackListener backListener;
    private OnMenuListener menuListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(config.backgroundColor);
        }
        int height = dp(50);

        backView = new TextView(context);
        backView.setText("<");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        backView.setTextColor(config.titleTextColor);
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(config.padding, 0, config.padding, 0);
        LayoutParams backParams = new LayoutParams(-2, height);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(backView, backParams);

        menuView = new TextView(context);
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.menuTextSize);
        menuView.setTextColor(config.menuTextColor);
        menuView.setGravity(Gravity.CENTER);
        menuView.setPadding(config.padding, 0, config.padding, 0);
        LayoutParams menuParams = new LayoutParams(-2, height);
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        addView(menuView, menuParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleTextSize);
        titleView.setTextColor(config.titleTextColor);
        titleView.setSingleLine(true);
        titleView.setEllipsize(config.titleEllipsize);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(-2, height);
        if (config.centerTitle) {
            titleParams.addRule(CENTER_HORIZONTAL);
            titleParams.leftMargin = titleParams.rightMargin = dp(60);
        } else {
            backView.setId(View.generateViewId());
            titleParams.addRule(RIGHT_OF, backView.getId());
        }
        addView(titleView, titleParams);

        borderView = new View(context);
        borderView.setBackgroundColor(config.borderColor);
        LayoutParams borderParams = new LayoutParams(-1, Math.max(1, (int) config.borderWidth));
        borderParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(borderView, borderParams);
        setShowBorder(config.showBorder);

        if (config.useRipple) {
            TypedValue ripple = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
            backView.setBackgroundResource(ripple.resourceId);
            menuView.setBackgroundResource(ripple.resourceId);
        }

        if (attrs != null) {
            setTitleText(attrText(context, attrs, "tb_title"));
            setMenuText(attrText(context, attrs, "tb_menu"));
        }

        backView.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.onBackClick();
            } else {
                Context c = getContext();
                while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        menuView.setOnClickListener(v -> {
            if (menuListener != null) {
                menuListener.onMenuClick();
            }
        });
    }

    /**
     * 读取应用 attrs.xml 中声明的属性（不引用应用的 R）
     */
    private static String attrText(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{id});
        String text = array.getString(0);
        array.recycle();
        return text;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Config getConfig() {
        return config;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
        if (config.titleEllipsize == TextUtils.TruncateAt.MARQUEE) {
            titleView.setSelected(true);
        }
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setMenuText(String text) {
        menuView.setText(text);
    }

    public void setMenuTextColor(int color) {
        menuView.setTextColor(color);
    }

    public void setMenuImageResource(int res) {
        menuView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public void setMenuImageDrawable(Drawable drawable) {
        menuView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setBackImageResource(int res) {
        backView.setText("");
        backView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }

    public void setShowBorder(boolean show) {
        borderView.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getMenuView() {
        return menuView;
    }

    public void setOnMenuListener(OnMenuListener listener) {
        menuListener = listener;
    }

    public void setOnBackListener(OnBackListener listener) {
        backListener = listener;
    }

    public interface OnMenuListener {
        void onMenuClick();
    }

    public interface OnBackListener {
        void onBackClick();
    }

    /**
     * 全局样式（在 Application 中设置）；尺寸在设置时换算为 sp 或 px
     */
    public static class Config {
        int titleTextSize = 18;
        int titleTextColor = Color.BLACK;
        int menuTextSize = 14;
        int menuTextColor = Color.DKGRAY;
        int padding;
        boolean centerTitle = true;
        boolean useRipple;
        TextUtils.TruncateAt titleEllipsize = TextUtils.TruncateAt.END;
        int backgroundColor = Color.WHITE;
        int borderColor = Color.LTGRAY;
        boolean showBorder;
        float borderWidth = 1;

        public Config setTitleTextSize(Context context, int sp) {
            titleTextSize = sp;
            return this;
        }

        public Config setTitleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Config setMenuTextSize(Context context, int sp) {
            menuTextSize = sp;
            return this;
        }

        public Config setMenuTextColor(int color) {
            menuTextColor = color;
            return this;
        }

        public Config setPadding(Context context, int dp) {
            padding = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public Config setCenterTitle(boolean center) {
            centerTitle = center;
            return this;
        }

        public Config setUseRipple(boolean use) {
            useRipple = use;
            return this;
        }

        public Config setTitleEllipsize(TextUtils.TruncateAt where) {
            titleEllipsize = where;
            return this;
        }

        public Config setBackgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Config setBorderColor(int color) {
            borderColor = color;
            return this;
        }

        public Config setShowBorder(boolean show) {
            showBorder = show;
            return this;
        }

        public Config setBorderWidth(Context context, float dp) {
            borderWidth = dp * context.getResources().getDisplayMetrics().density;
            return this;
        }
    }
}
