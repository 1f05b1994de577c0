package livedata;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.linklib.utils.HostUtil;
import com.linklib.utils.OKHttpUtils;
import com.utils.AppMain;
import com.vallarex.live.Chal;
import com.vallarex.live.Kind;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.live.parse.ChalListParser;
import session.AccountSession;

/**
 * The loaded channel list and the playing (cur) and shown (sel) kind and channel.
 */
public class LiveState {
    public int curKindIndex, selKindIndex, curChalIndex, selChalIndex, curChalCount, selChalCount, kindCount;
    public int listMode;
    public ArrayList<Kind> kinds = new ArrayList<>();
    public ArrayMap<String, ArrayList<Chal>> chalMap = new ArrayMap<>();
    public AtomicReference<Chal> curChal = new AtomicReference<>();
    public AtomicBoolean dataLoaded = new AtomicBoolean(false);
    public Future<?> loadFuture, searchFuture;
    public LoadTask loadTask;

    public boolean isListOk() {
        return dataLoaded.get();
    }

    /**
     * Null when i is outside the kinds.
     */
    public Kind getKind(int i) {
        ArrayList<Kind> list = kinds;
        return list == null || i < 0 || i >= list.size() ? null : list.get(i);
    }

    public Kind getCurKind() {
        return getKind(curKindIndex);
    }

    public String getCurKindName() {
        Kind kind = getCurKind();
        return kind == null ? null : kind.getName();
    }

    public String getSelKindName() {
        Kind kind = getKind(selKindIndex);
        return kind == null ? null : kind.getName();
    }

    /**
     * The kind's own list in chalMap, so changes to it change the state; an empty list when the
     * kind is missing.
     */
    public ArrayList<Chal> getChals(String kindName) {
        ArrayList<Chal> list = chalMap == null ? null : chalMap.getOrDefault(kindName, null);
        return list == null ? new ArrayList<>() : list;
    }

    public ArrayList<Chal> getKindChals(Kind kind) {
        return getChals(kind == null ? null : kind.getName());
    }

    /**
     * The channel at curKindIndex/curChalIndex, or null.
     */
    public Chal getIndexedChal() {
        ArrayList<Chal> list = getChals(getCurKindName());
        return curChalIndex < 0 || curChalIndex >= list.size() ? null : list.get(curChalIndex);
    }

    public void setCurChal(Chal chal) {
        curChal.set(chal);
    }

    /**
     * Loads the list from the current data host and reports through dataOver, also on failure.
     * Clearing state cancels it: a cancelled task changes nothing and reports nothing.
     */
    public static class LoadTask implements Runnable {
        public LiveState state;

        public LoadTask(LiveState state) {
            this.state = state;
        }

        @Override
        public void run() {
            try {
                AccountSession session = AccountSession.getInstance();
                String url = HostUtil.Ins().getCurDataHost() + "/" + session.config.getContentTag();
                String json = OKHttpUtils.getIns().getString(url, session.getHeaders(AppMain.ctx()));
                ChalListParser parser = new ChalListParser();
                parser.parse(json);
                LiveState s = state;
                if (s == null) return;
                if (parser.kinds != null && parser.kindCount > 0) {
                    s.kinds = parser.kinds;
                    s.chalMap = parser.chalMap;
                    s.kindCount = parser.kindCount;
                    s.curKindIndex = s.selKindIndex = parser.curKindIndex;
                    s.curChalIndex = s.selChalIndex = parser.curChalIndex;
                    s.curChalCount = s.selChalCount = parser.curKindChalCount;
                    s.setCurChal(s.getIndexedChal());
                    s.dataLoaded.set(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (state != null) {
                AccountSession.getInstance().dataOver();
            }
        }
    }

    /**
     * Finds the channel shown with the typed digits (its number when needNumberField and it has
     * one, else its id), outside the favourites kind (first) and the decoder kind (last). Found,
     * it becomes the playing channel. Answers message 55 with arg1 1 when found, else 0.
     */
    public static class SearchTask implements Runnable {
        private final LiveState state;
        private final Handler handler;
        private final String digits;
        private final boolean needNumberField;

        public SearchTask(LiveState state, Handler handler, String digits, boolean needNumberField) {
            this.state = state;
            this.handler = handler;
            this.digits = digits;
            this.needNumberField = needNumberField;
        }

        @Override
        public void run() {
            int found = 0;
            ArrayList<Kind> kinds = state.kinds;
            int last = kinds == null ? 0 : kinds.size() - 1;
            search:
            for (int i = 1; i < last; i++) {
                ArrayList<Chal> list = state.getChals(kinds.get(i).getName());
                for (int j = 0; j < list.size(); j++) {
                    Chal chal = list.get(j);
                    String number = chal.getNumber();
                    String shown = TextUtils.isEmpty(number) || !needNumberField ? String.valueOf(chal.getId()) : number;
                    if (shown.equals(digits)) {
                        state.curKindIndex = i;
                        state.curChalIndex = j;
                        state.curChalCount = list.size();
                        state.setCurChal(chal);
                        found = 1;
                        break search;
                    }
                }
            }
            Message.obtain(handler, 55, found, 0).sendToTarget();
        }
    }
}
