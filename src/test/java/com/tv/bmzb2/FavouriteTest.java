/*
 * Long-presses rows in the channel panel to toggle a favourite and checks each place it shows: the
 * isFav flag of every Chal for that channel across kinds, the Favourites kind, the saved FAV-LIST
 * and the row's icon. The second half plays the channel from the Favourites kind and removes it
 * there, so the shown list must empty at once.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.linklib.utils.AppAdapter;
import com.renbevia.live.LiveAct;
import com.vallarex.live.Chal;
import com.vallarex.live.ChalAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import databinding.ChannelPanelBinding;
import livedata.LiveState;

/** Favourites by long press. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteTest {

    @After
    public void tearDown() {
        Host.stop();
    }

    static void longPress(ListView list, int position) throws Exception {
        // Rows are laid out on the looper, so the test waits for the child; a ListView holds only
        // visible rows, hence position minus the first visible position.
        Host.until(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // The listener is called directly, with the position also passed as the row id.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
    }

    @Test
    public void longPressAddsAndRemovesEverywhereAlsoInTheShownFavourites() throws Exception {
        LiveAct act = Host.play();
        LiveState s = LiveAct.getLiveHelper(act);
        ChannelPanelBinding panel = PanelTest.open(act);
        longPress(panel.chalList, 1);
        Host.until(() -> "News Two added to favourites".equals(Host.toast()));
        Chal newsTwo = s.getChals("news").get(1);
        // The third movies entry is a separate Chal for News Two; its flag must change along with
        // the news one.
        Chal moviesCopy = s.getChals("movies").get(2);
        assertTrue(moviesCopy.isFav());
        assertEquals(Collections.singletonList(newsTwo), s.getChals("Favourites"));
        assertEquals(Collections.singletonList("News Two"), AppAdapter.getInstance().getObj("FAV-LIST"));
        Host.until(() -> ((ChalAdapter.ViewHolder) panel.chalList.getChildAt(1).getTag()).favIconV.getVisibility() == View.VISIBLE);
        // Play it from the favourites kind, then remove it there: the shown list follows.
        PanelTest.click(panel.kindList, 0);
        PanelTest.click(panel.chalList, 0);
        Host.until(() -> LiveAct.getPlaying(act) && s.curKindIndex == 0);
        PanelTest.open(act);
        longPress(panel.chalList, 0);
        Host.until(() -> "News Two removed from favourites".equals(Host.toast()) && panel.chalList.getCount() == 0);
        assertTrue(s.getChals("Favourites").isEmpty());
        assertFalse(newsTwo.isFav());
        assertFalse(moviesCopy.isFav());
        // Removing the last favourite leaves an empty saved list here, whereas the parser drops
        // the key when no favourite is left.
        assertEquals(Collections.emptyList(), (List<?>) AppAdapter.getInstance().getObj("FAV-LIST"));
    }
}
