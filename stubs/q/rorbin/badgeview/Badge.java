// Stand-in for QBadgeView's Badge interface (q.rorbin:badgeview, not served): the settings the
// app chains on a badge.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View target);

    Badge setBadgeNumber(int badgeNumber);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeTextSize(float size, boolean isDpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackground(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeMargin(float margin, boolean isDpValue);
}
