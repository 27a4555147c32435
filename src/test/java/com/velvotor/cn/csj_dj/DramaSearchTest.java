/*
 * Walks through DramaSearchActivity in one test. It checks the hot list the server sends, then a
 * search for "的" that pages from 20 to 22 results. Next it checks that the term is kept in the
 * history, that the history can be deleted, and that a second search opens its hit in
 * SearchDramaDetailActivity. That last step must set Constants.outerDrama to the hit's id.
 */
package com.velvotor.cn.csj_dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.csj_dj.activity.DramaSearchActivity;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;

import org.junit.Test;

/** DramaSearchActivity: the server's hot list, the kept search history, paged catalogue search. */
public class DramaSearchTest extends AppTestBase {

    @Test
    public void hotListHistoryPagedResultsAndOpeningOne() {
        DramaSteps.openDramaTab(host);
        host.tap("ll_search");
        assertTrue(host.top() instanceof DramaSearchActivity);
        assertTrue("hot list from the server", host.runUntil(() -> host.find("tv_hot_index") != null, 5000));
        // The first tv_title on the screen is the top of the hot list, which is the catalogue's
        // first drama.
        assertEquals(DramaSteps.FIRST_TITLE, DramaSteps.text(host, R.id.tv_title));

        // "的" is in the title, type or description of 22 dramas: a full page of 20, then 2 more.
        host.type("et_search", "的");
        host.tap("tv_search");
        RecyclerView results = host.top().findViewById(R.id.recycler_view);
        assertTrue(host.runUntil(() -> results.getAdapter().getItemCount() == 20, 5000));
        // Scrolling to the last row of the first page makes the list ask for the next page.
        results.scrollToPosition(19);
        // The result is not asserted here; a count still stuck at 20 fails the assertEquals below.
        host.runUntil(() -> results.getAdapter().getItemCount() != 20, 3000);
        assertEquals("the second page is added to the first", 22, results.getAdapter().getItemCount());

        // Clearing the field brings back the history, which now holds the term searched before.
        host.tap("iv_clear_search");
        assertEquals("的", DramaSteps.text(host, R.id.tv_history));
        host.tap("iv_del");
        assertNull("history cleared", host.find("tv_history"));

        host.type("et_search", "锦绣");
        host.tap("tv_search");
        assertTrue(host.runUntil(() -> host.find("锦绣医妃") != null, 5000));
        host.tap("锦绣医妃");
        assertTrue(host.runUntil(() -> host.top() instanceof SearchDramaDetailActivity
                && DramaSteps.text(host, R.id.tv_title).equals("锦绣医妃"), 5000));
        // 7300036 is the catalogue id of 锦绣医妃.
        assertEquals(7300036L, Constants.outerDrama.id);
    }
}
