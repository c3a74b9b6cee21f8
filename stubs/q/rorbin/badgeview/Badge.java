package q.rorbin.badgeview;

/**
 * Stand-in for the badge view library: the settings chain of a bound badge.
 */
public interface Badge {
    Badge setShowShadow(boolean showShadow);

    Badge setBadgeTextSize(float size, boolean isSp);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDp);

    Badge setBadgeBackgroundColor(int color);
}
