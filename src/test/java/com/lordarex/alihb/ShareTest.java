package com.lordarex.alihb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;

import com.base.weixin.WeixinManager;
import com.lordarex.alihb.activity.GuideActivity;
import com.lordarex.apptask.promo.ShareHelper;
import com.lordarex.libqq.QQAPIInstance;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ShareTest extends ServerTestBase {

    @Test
    public void shareMenuButtonsReachWeixinAndQqWithCallersTexts() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // buttons and channels are parallel arrays; index i pairs a menu button with the channel
        // suffix its analytics event must end with.
        int[] buttons = {R.id.vip_friend_share, R.id.vip_circle_share, R.id.vip_qq_friend_share, R.id.vip_qq_circle_share};
        String[] channels = {"friends", "circle", "qq_friends", "qzone"};
        for (int i = 0; i < buttons.length; i++) {
            // Texts differ on every pass, so a share left over from an earlier pass cannot satisfy
            // the check.
            String[] share = {"标题" + i, "正文" + i, "http://link.example/" + i};
            ShareHelper.share(activity, activity.getWindow().getDecorView(), share[0], share[1],
                    "http://img.example/a.png", share[2]);
            // The latest popup window is the menu just opened by this pass's share() call.
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            menu.getContentView().findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // The first two buttons are Weixin targets and the last two QQ targets, hence the i <
            // 2 split.
            assertArrayEquals(share, i < 2 ? WeixinManager.getLastShare() : QQAPIInstance.getLastShare());
            assertFalse(menu.isShowing());
            List<String> events = MobclickAgent.getEvents();
            // The whole event list is used as the failure message, so a mismatch shows what was
            // recorded.
            assertTrue(events.toString(), events.get(events.size() - 1).endsWith(":" + channels[i]));
        }
    }
}
