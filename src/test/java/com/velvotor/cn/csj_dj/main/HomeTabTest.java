/*
 * Tests the 首页 tab. The channel grid must show the server's first page of 15 dramas in 3 columns
 * with their type and episode count, append the next page when scrolled to its end, and open a
 * drama in SearchDramaDetailActivity. The 分类 page's 都市 sub-tab must show its 5 dramas, where a tap
 * opens the rule search with the drama's name instead. listOf finds a cell's list by walking up
 * from a cell found by text.
 */
package com.velvotor.cn.csj_dj.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.activity.Activity_Aliplayer_Search;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.main.MainActivity;

import org.junit.Test;

/** The 首页 tab: the drama channel grid and a category page of the media site. */
public class HomeTabTest extends AppTestBase {

    /**
     * The same consent steps the other launch tests take, ending on MainActivity.
     */
    private void launchToHome() {
        host.launch();
        assertTrue("consent dialog", host.runUntil(() -> host.find("iv_agree") != null, 3000));
        host.tap("iv_agree");
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity, 10000));
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static RecyclerView listOf(View cell) {
        View v = cell;
        // Walks up the parents until it reaches a RecyclerView. A view with no such ancestor ends
        // the walk in an exception rather than a result.
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return (RecyclerView) v;
    }

    @Test
    public void channelGridListsTheServersDramasLoadsMoreAndOpensOne() {
        launchToHome();
        assertTrue("the 全部 grid", host.runUntil(() -> host.find("总裁的契约前妻") != null, 5000));
        RecyclerView grid = (RecyclerView) host.find("recycler_view3");
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // One page from the server is 15 items.
        assertEquals("one hotvideo page", 15, adapter.getData().size());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        View first = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("总裁的契约前妻", text(first, R.id.tv_drama_title));
        assertEquals("都市", text(first, R.id.tv_drama_number));
        // The server sends "80集全"; the grid's cell shows it as "共80集".
        assertEquals("the server's 80集全 as the grid words it", "共80集", text(first, R.id.tv_total));

        // Scrolling to item 14, the last of the page, makes the grid load and append the next
        // page.
        grid.scrollToPosition(14);
        assertTrue("the next page is appended", host.runUntil(() -> adapter.getData().size() > 15, 5000));
        // Back at the top before tapping, with a short run so that the layout follows.
        grid.scrollToPosition(0);
        host.run(100);

        host.tap("外卖小哥是首富");
        Activity top = host.top();
        assertTrue(top instanceof SearchDramaDetailActivity);
        assertTrue(host.runUntil(() -> "外卖小哥是首富".equals(((TextView) top.findViewById(R.id.tv_title)).getText().toString()), 3000));
    }

    @Test
    public void categoryPageShowsItsDecryptedDramasAndSearchesOne() {
        launchToHome();
        assertTrue(host.runUntil(() -> host.find("分类") != null, 5000));
        host.tap("分类");
        assertTrue("the first sub-tab (都市) of 分类", host.runUntil(() -> host.find("全80集") != null, 5000));
        // Lets the pager settle, so the list found next belongs to the page on screen.
        host.run(1000); // the pager settles on the page
        RecyclerView grid = listOf(host.find("全80集"));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Counts the adapter's data, so all 5 of the 都市 dramas count even if fewer are laid out.
        assertEquals("the 都市 dramas", 5, ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size());
        View first = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("总裁的契约前妻", text(first, R.id.tv_drama_title));
        assertEquals("都市", text(first, R.id.tv_drama_number));

        host.tap("外卖小哥是首富");
        // Unlike the channel grid, a tap here opens the rule search, with the drama's title passed
        // in the "name" extra.
        assertTrue(host.top() instanceof Activity_Aliplayer_Search);
        assertEquals("外卖小哥是首富", host.top().getIntent().getStringExtra("name"));
    }
}
