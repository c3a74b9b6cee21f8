package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the badge view library: a small rounded TextView badge drawn over its target
 * through the target's overlay (the target's place in its layout is left as it is). It sits in a
 * corner of the target (end|top unless set), moved inwards by the gravity offset, and is hidden
 * until setBadgeText.
 */
public class QBadgeView extends TextView implements Badge {
    private final GradientDrawable background = new GradientDrawable();
    private View target;
    private int gravity = Gravity.END | Gravity.TOP;
    private int offsetX, offsetY;

    // 画在目标 View 的 overlay 上
    private final Drawable layer = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            if (getVisibility() != VISIBLE)
                return;
            int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(spec, spec);
            int w = getMeasuredWidth(), h = getMeasuredHeight();
            layout(0, 0, w, h);
            Rect out = new Rect();
            Gravity.apply(gravity, w, h, new Rect(0, 0, target.getWidth(), target.getHeight()), offsetX, offsetY, out, target.getLayoutDirection());
            canvas.save();
            canvas.translate(out.left, out.top);
            QBadgeView.this.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        setTextColor(0xffffffff);
        setGravity(Gravity.CENTER);
        int pad = dp(3);
        setPadding(pad, pad, pad, pad);
        background.setColor(0xffe84e40);
        background.setCornerRadius(dp(100));
        setBackgroundDrawable(background);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public Badge bindTarget(View target) {
        if (this.target != null)
            this.target.getOverlay().remove(layer);
        this.target = target;
        target.getOverlay().add(layer);
        return this;
    }

    public Badge setBadgeText(String text) {
        setText(text);
        setVisibility(VISIBLE);
        refresh();
        return this;
    }

    /** 隐藏角标（不做动画） */
    public void hide(boolean animate) {
        setVisibility(GONE);
        refresh();
    }

    /** 不画阴影 */
    @Override
    public Badge setShowShadow(boolean showShadow) {
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSp) {
        setTextSize(isSp ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX, size);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDp) {
        float scale = isDp ? getResources().getDisplayMetrics().density : 1;
        this.offsetX = (int) (offsetX * scale);
        this.offsetY = (int) (offsetY * scale);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        background.setColor(color);
        refresh();
        return this;
    }

    private void refresh() {
        if (target != null)
            target.invalidate();
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
