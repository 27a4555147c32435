/*
 * Checks the 短剧 tab's feed. The test opens the tab through DramaSteps and finds the first drama's
 * episode label. It then looks for the MyDramaDrawFragment's fl_container and walks its view tree
 * with hasText to confirm that the custom title view is there. Finally it opens the search screen,
 * comes back, and enters the drama. Entering must publish that drama through the static
 * Constants.outerDrama, and the player must show its title.
 */
package com.velvotor.cn.csj_dj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvotor.cn.AppTestBase;
import com.velvotor.cn.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.csj_dj.activity.DramaSearchActivity;
import com.velvotor.cn.csj_dj.main.MyDramaDrawFragment;

import org.junit.Test;

/** The 短剧 tab: the feed of the catalogue, its search bar and its way into the player. */
public class DramaFeedTest extends AppTestBase {

    @Test
    public void feedOpensSearchAndEntersTheDramaItShows() {
        DramaSteps.openDramaTab(host);
        assertNotNull("the catalogue's first drama", host.find(DramaSteps.FIRST_TITLE + " · 第1集"));
        // The detail options the fragment builds reach the feed: its listener's custom view (the
        // drama's title alone) is on the drama page.
        View feed = null;
        // Every attached fragment is checked. If none is a MyDramaDrawFragment, feed stays null,
        // hasText returns false and the assertion fails instead of throwing.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyDramaDrawFragment) {
                feed = f.requireView().findViewById(R.id.fl_container);
            }
        }
        assertTrue("the fragment's custom view", hasText(feed, DramaSteps.FIRST_TITLE));

        host.tap("ll_search");
        assertTrue(host.top() instanceof DramaSearchActivity);
        host.back();

        DramaSteps.enterDrama(host);
        assertEquals(DramaSteps.FIRST_ID, Constants.outerDrama.id);
        assertEquals(DramaSteps.FIRST_TITLE, DramaSteps.text(host, R.id.tv_title));
    }

    private static boolean hasText(View view, String text) {
        // The text must match exactly; a TextView that only contains the title does not count.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // Depth-first search over the children, stopping at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
