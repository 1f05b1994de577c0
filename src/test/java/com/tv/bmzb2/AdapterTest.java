/*
 * Checks the rows that ChalAdapter, KindLogoAdapter and KindAdapter build, each inflated under the
 * MListView parent that setUp creates. setUp also points HostUtil's data hosts at the local
 * server, so relative logo paths such as "/logo/8.png" load. Logo loading finishes later, so image
 * checks poll the main looper with Host.until until a drawable arrives. The chal and kind helpers
 * build plain data objects; kind gives each Kind a true name of its name plus "!", so a row's text
 * shows which of the two names it uses.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.linklib.utils.HostUtil;
import com.utils.AppMain;
import com.vallarex.live.Chal;
import com.vallarex.live.ChalAdapter;
import com.vallarex.live.Kind;
import com.vallarex.live.KindAdapter;
import com.vallarex.live.KindLogoAdapter;
import com.vallarex.live.ViewHolder;
import com.views.MListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import livedata.LiveState;

/** The rows of the three adapters. */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    MListView list;

    @Before
    public void setUp() throws Exception {
        list = new MListView(AppMain.ctx(), null);
        HostUtil.Ins().setDataHosts(Collections.singletonList("http://" + Host.server().hostSetting().split("[=,]")[1]));
    }

    /**
     * Name and show name get the same value, so row text checks hold whichever of the two the
     * adapter reads.
     */
    static Chal chal(int id, String name, String number, String icon, boolean fav) {
        Chal c = new Chal();
        c.setId(id);
        c.setName(name);
        c.setShowName(name);
        c.setNumber(number);
        c.setIcon(icon);
        c.setFav(fav);
        return c;
    }

    static Kind kind(String name) {
        Kind k = new Kind();
        k.setName(name);
        k.setTrueName(name + "!");
        return k;
    }

    @Test
    public void chalRowsShowIdOrNumberNameLogoFallbackAndFavouriteAndReleaseOnReuse() throws Exception {
        // With the second flag false the id column shows the channel id ("7"); the adapter built
        // at the end with it true shows the number ("107") instead.
        ChalAdapter adapter = new ChalAdapter(true, false);
        adapter.updateDatas(Arrays.asList(chal(7, "Seven", "107", "/logo/news1.png", false), chal(8, "Eight", "", "/logo/8.png", true)));
        View row = adapter.getView(0, null, list);
        ChalAdapter.ViewHolder vh = (ChalAdapter.ViewHolder) row.getTag();
        assertEquals("7", vh.idV.getText().toString());
        assertEquals("Seven", vh.nameV.getText().toString());
        assertEquals(View.GONE, vh.favIconV.getVisibility());
        // Row 0's logo is checked as FIT_XY once its bitmap has arrived; after reuse, row 1's
        // drawable is checked as FIT_CENTER.
        Host.until(() -> vh.imgV.getDrawable() instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.FIT_XY, vh.imgV.getScaleType());
        // The image target bound while the row showed channel 7 is kept, so its late delivery can
        // be tried after the row is reused.
        ChalAdapter.MImageTarget first = (ChalAdapter.MImageTarget) vh.imgV.getTag();
        // Reused for another channel: the earlier target no longer reaches the row.
        assertTrue(row == adapter.getView(1, row, list));
        Host.until(() -> vh.imgV.getDrawable() != null);
        assertEquals(ImageView.ScaleType.FIT_CENTER, vh.imgV.getScaleType());
        assertEquals(View.VISIBLE, vh.favIconV.getVisibility());
        assertEquals("8", vh.idV.getText().toString());
        // A ColorDrawable delivered through the stale target must not replace channel 8's image;
        // checking the drawable's class proves the row kept its own.
        first.onResourceReady(new ColorDrawable(1), null);
        assertNotSame(ColorDrawable.class, vh.imgV.getDrawable().getClass());
        ChalAdapter numbers = new ChalAdapter(true, true);
        numbers.updateDatas(Collections.singletonList(chal(7, "Seven", "107", "", false)));
        // This channel has an empty icon; only the id text is read, found by view id rather than
        // through the holder.
        assertEquals("107", ((TextView) numbers.getView(0, null, list).findViewById(R.id.channelId)).getText().toString());
    }

    @Test
    public void kindRowsShowNamesLogosAndOnlyTheSelectedKeepsItsBackground() throws Exception {
        // selKindIndex 1 marks row 1 as selected: the unselected row 0 must carry a ColorDrawable
        // of color 0, while the selected row 1 has no background at all.
        LiveState state = new LiveState();
        state.selKindIndex = 1;
        KindLogoAdapter adapter = new KindLogoAdapter(state, true);
        adapter.updateDatas(Arrays.asList(kind("a"), kind("b")));
        View row0 = adapter.getView(0, null, list);
        View row1 = adapter.getView(1, null, list);
        // The row text is the true name "a!", not the plain name "a".
        assertEquals("a!", ((ViewHolder) row0.getTag()).firstTextV.getText().toString());
        assertEquals(0, ((ColorDrawable) row0.getBackground()).getColor());
        assertNull(row1.getBackground());
        ImageView logo = ((ViewHolder) row1.getTag()).firstImgV;
        Host.until(() -> logo.getDrawable() instanceof BitmapDrawable);

        // KindAdapter takes its data through setDatas rather than updateDatas, and its rows use
        // the same ViewHolder type as KindLogoAdapter.
        KindAdapter names = new KindAdapter();
        names.setDatas(Arrays.asList(kind("c")));
        assertEquals("c!", ((ViewHolder) names.getView(0, null, list).getTag()).firstTextV.getText().toString());
    }
}
