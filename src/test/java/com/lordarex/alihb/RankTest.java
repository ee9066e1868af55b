/*
 * Checks the three rank tabs against rankings computed locally from real grabs. Two fresh users
 * log in in turn and each grabs round 101 on the in-process server; their amounts form today's
 * ranking. Two fixed entries form yesterday's, and the union of both forms the total. The rank
 * activity's list fragments are then read row by row and compared with lines that expected()
 * builds in the same text format. The last user to log in is the one the "my rank" header must
 * refer to.
 */
package com.lordarex.alihb;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;

import com.lordarex.alihb.activity.GrabRankListActivity;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.fragment.TodayRankFragment;
import com.lordarex.rpaccount.account.grab.AmountFormat;
import com.lordarex.rpaccount.account.fragment.TotalRankFragment;
import com.lordarex.rpaccount.account.fragment.YesterdayRankFragment;
import com.lordarex.rpaccount.account.request.auth.MTGrabVirtualRedpaperParams;
import com.lordarex.rpaccount.account.response.RPGrabUser;
import com.lordarex.rpaccount.account.task.auth.GrabVirtualRedpaperTask;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankTest extends ServerTestBase {

    @Test
    public void eachTabShowsTheServersOrderWithGrabbedMoney() throws Exception {
        // LinkedHashMap keeps insertion order, and List.sort is stable, so users with equal
        // amounts keep this order in the expected ranking.
        Map<String, Integer> today = new LinkedHashMap<>();
        Map<String, Integer> yesterday = new LinkedHashMap<>();
        // Fixed amounts the server is expected to report for yesterday; none of the users logged
        // in below appear here.
        yesterday.put("小雨", 120);
        yesterday.put("阿杰", 300);
        String me = null;
        // Each login() replaces the current account, so only the second user is still logged in
        // when the rank screen opens, and me ends up holding that user's nickname.
        for (int i = 0; i < 2; i++) {
            UserAccount user = login();
            me = user.getNickname();
            today.put(me, grab());
        }
        // Total starts with today's entries and then adds yesterday's; putAll would overwrite a
        // today entry only if a nickname occurred in both maps.
        Map<String, Integer> total = new LinkedHashMap<>(today);
        total.putAll(yesterday);

        GrabRankListActivity ranks = Robolectric.buildActivity(GrabRankListActivity.class).setup().get();
        assertEquals(expected(total, me), shown(ranks, TotalRankFragment.class));
        assertEquals(expected(today, me), shown(ranks, TodayRankFragment.class));
        assertEquals(expected(yesterday, me), shown(ranks, YesterdayRankFragment.class));
    }

    /**
     * Sorts names by amount, highest first, and renders each as a rank line. If me is ranked, a
     * header giving my 1-based position comes first. Example: {A:50, B:300, C:120} with me = A
     * gives the order B, C, A, then a header with rank 3, then rows 1 B, 2 C, 3 A. For the
     * yesterday map me is absent, so no header line is produced.
     */
    private static List<String> expected(Map<String, Integer> money, String me) {
        List<String> order = new ArrayList<>(money.keySet());
        // Comparing b against a sorts in descending order of money.
        order.sort((a, b) -> money.get(b) - money.get(a));
        List<String> lines = new ArrayList<>();
        if (order.contains(me)) {
            lines.add("我排在第 " + (order.indexOf(me) + 1) + " 名");
        }
        for (int i = 0; i < order.size(); i++) {
            // Amounts are shown through AmountFormat.formatTenths, the same formatter the app
            // uses, so expected and shown lines agree on decimals.
            lines.add("第 " + (i + 1) + " 名    " + order.get(i) + "  " + AmountFormat.formatTenths(money.get(order.get(i))));
        }
        return lines;
    }

    /**
     * Returns the rows the given tab shows, as each adapter item's toString(). The comparison
     * therefore depends on the items rendering exactly the line format that expected() builds.
     */
    private static List<String> shown(GrabRankListActivity activity, Class<? extends ListFragment> tab) throws Exception {
        ListFragment list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last fragment of the requested class; when none matches, list stays null.
            list = tab.isInstance(f) ? (ListFragment) f : list;
        }
        // Copied into a variable that is never reassigned, so the lambda below may capture it.
        ListFragment found = list;
        // The tab fills its adapter after a server request on another thread, so the main looper
        // is idled until the adapter appears.
        await(() -> found.getListAdapter() != null);
        ListAdapter adapter = found.getListAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            lines.add(adapter.getItem(i).toString());
        }
        return lines;
    }

    /**
     * Grabs round 101 for the logged-in user synchronously through executeBlocking() and returns
     * the amount the server credited.
     */
    private static int grab() {
        GrabVirtualRedpaperTask task = new GrabVirtualRedpaperTask(null) {
            @Override
            public void onDataReceived(Object data) {
            }

            @Override
            protected void handleError(RequestError error) {
                // Any request error fails the test at once instead of being handled by the task.
                throw new AssertionError(error.toString());
            }

            @Override
            protected void showLoading(boolean loading) {
            }
        };
        ((MTGrabVirtualRedpaperParams) task.getParams()).setVrid(101L);
        // The round id is set on the task's params before it runs; the response data is read as an
        // RPGrabUser.
        return ((RPGrabUser) task.executeBlocking().getData()).getMoney();
    }
}
