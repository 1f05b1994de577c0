/*
 * Feeds ChalListParser a fixed JSON list of five channels in kinds "a" and "b" after seeding
 * AppAdapter with the saved kind, channel and favourites it reads. The tests then check the kinds,
 * ids, favourites and restored position it builds. The last test hands the parsed kinds and map to
 * LiveState, runs SearchTask directly and reads its reply from a main-looper Handler.
 */
package com.tv.bmzb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.linklib.utils.AppAdapter;
import com.vallarex.live.Chal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.live.parse.ChalListParser;
import livedata.LiveState;

/** The list parser's rules, and the number search that runs on its result. */
@RunWith(RobolectricTestRunner.class)
public class ChalListParserTest {
    /**
     * A2 has an empty url, Both sits in both kinds with the same url, and only kind "a" has a
     * translation table, whose "def" entry the tests expect as its true name.
     */
    static final String JSON = "{\"data\":["
            + "{\"category\":\"a\",\"name\":\"A1\",\"url\":\"/a1\",\"number\":\"101\"},"
            + "{\"category\":\"a\",\"name\":\"A2\",\"url\":\"\"},"
            + "{\"category\":\"a\",\"name\":\"Both\",\"url\":\"/b\"},"
            + "{\"category\":\"b\",\"name\":\"B1\",\"url\":\"/b1\",\"number\":\"201\"},"
            + "{\"category\":\"b\",\"name\":\"Both\",\"url\":\"/b\"}],"
            + "\"kinds_tran\":{\"a\":{\"def\":\"Kind A\",\"fr\":\"Genre A\"}}}";

    /**
     * The saved kind, channel and favourite list are written before parsing, because parse reads
     * them to restore the position and mark favourites.
     */
    static ChalListParser parse(String curKind, String curChal, String... favs) {
        AppAdapter aa = AppAdapter.getInstance();
        aa.saveStr("CUR-KIND", curKind);
        aa.saveStr("CUR-CHAL", curChal);
        aa.saveObj("FAV-LIST", new ArrayList<>(Arrays.asList(favs)));
        ChalListParser p = new ChalListParser();
        p.parse(JSON);
        return p;
    }

    @Test
    public void kindsIdsFavouritesAndTheDecoderKind() {
        ChalListParser p = parse(null, null, "Both", "Gone");
        // Favourites first, the decoder kind last; the item without a url is dropped.
        assertEquals(4, p.kindCount);
        assertEquals("Favourites", p.kinds.get(0).getName());
        assertEquals("Decoder", p.kinds.get(3).getName());
        assertEquals(Arrays.asList("Hardware decoder", "Software decoder"),
                Arrays.asList(p.chalMap.get("Decoder").get(0).getName(), p.chalMap.get("Decoder").get(1).getName()));
        // Kind a takes its true name from the "def" translation; kind b, having none, keeps its
        // raw name.
        assertEquals("Kind A", p.kinds.get(1).getTrueName());
        assertEquals("b", p.kinds.get(2).getTrueName());
        ArrayList<Chal> a = p.chalMap.get("a");
        assertEquals(2, a.size());
        assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(a.get(0).getId(), a.get(1).getId(),
                p.chalMap.get("b").get(0).getId(), p.chalMap.get("b").get(1).getId()));
        // A favourite in two kinds is listed once, from the first; a stale name drops out.
        assertEquals(1, p.chalMap.get("Favourites").size());
        assertEquals(2, p.chalMap.get("Favourites").get(0).getId());
        // The saved list is rewritten with only the names that were found, so "Gone" is gone.
        assertEquals(Arrays.asList("Both"), AppAdapter.getInstance().getObj("FAV-LIST"));
        // No favourite left removes the key.
        parse(null, null, "Gone");
        assertNull(AppAdapter.getInstance().getObj("FAV-LIST"));
    }

    @Test
    public void restoreTakesTheSavedKindOrTheFirstHoldingTheChannelOrTheFirstKind() {
        // Saved kind b is at index 2, after Favourites and a; Both is its second channel, so the
        // channel index is 1 and the kind holds 2.
        ChalListParser p = parse("b", "Both");
        assertEquals(2, p.curKindIndex);
        assertEquals(1, p.curChalIndex);
        assertEquals(2, p.curKindChalCount);
        // Kind "gone" does not exist, so the first kind holding B1, which is b at index 2, is
        // taken.
        p = parse("gone", "B1");
        assertEquals(2, p.curKindIndex);
        assertEquals(0, p.curChalIndex);
        // Saved kind a is kept even though B1 is not in it, and the channel index falls back to 0.
        p = parse("a", "B1");
        assertEquals(1, p.curKindIndex);
        assertEquals(0, p.curChalIndex);
        // With nothing saved and one favourite present, the Favourites kind at index 0 is chosen.
        p = parse(null, null, "A1");
        assertEquals(0, p.curKindIndex);
    }

    @Test
    public void failureLeavesNoListsAndEmptyInputEmptyOnes() {
        ChalListParser p = new ChalListParser();
        // Truncated JSON leaves kinds and chalMap null; an empty string instead gives empty lists
        // and a count of 0.
        p.parse("{\"data\":[");
        assertNull(p.kinds);
        assertNull(p.chalMap);
        p.parse("");
        assertTrue(p.kinds.isEmpty());
        assertEquals(0, p.kindCount);
    }

    @Test
    public void searchMatchesTheShownNumberOrIdOutsideFavouritesAndDecoder() {
        ChalListParser p = parse(null, null, "A1");
        LiveState s = new LiveState();
        s.kinds = p.kinds;
        s.chalMap = p.chalMap;
        int[] answer = new int[1];
        // arg1 is recorded for message 55 and -1 for any other, so a reply of the wrong kind shows
        // up as -1.
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = msg.what == 55 ? msg.arg1 : -1;
            }
        };
        // Each row is search text, SearchTask's flag, expected arg1 and expected channel name:
        // with false, "3" finds B1 by id but "101" misses; with true, "201" finds B1 by number,
        // "1" misses A1, and "2" finds Both, which has no number, by its id.
        for (Object[] c : new Object[][]{{"3", false, 1, "B1"}, {"101", false, 0, null}, {"201", true, 1, "B1"},
                {"1", true, 0, null}, {"2", true, 1, "Both"}, {"0", false, 0, null}}) {
            // The current channel is cleared each round, so a hit from an earlier row cannot pass
            // the name check.
            s.setCurChal(null);
            new LiveState.SearchTask(s, h, (String) c[0], (Boolean) c[1]).run();
            // Running the looper with no clock move delivers the posted reply before answer is
            // read.
            Host.later(0);
            assertEquals(c[2], answer[0]);
            assertEquals(c[3], s.curChal.get() == null ? null : s.curChal.get().getName());
        }
    }
}
