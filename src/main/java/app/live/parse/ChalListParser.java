/*
 * Turns a JSON string of live channels into an ordered list of kinds and a map from kind name to
 * that kind's channels, and restores the previously selected kind and channel. The favourites kind
 * is always inserted first and is filled from the saved favourite names once every channel has
 * been read. When a parse gets past its early checks, a fixed decoder kind is appended last. Each
 * call to parse resets all public fields, and callers read the results from those fields
 * afterwards.
 */
package app.live.parse;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.vallarex.live.Chal;
import com.vallarex.live.Kind;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.linklib.utils.AppAdapter;
import com.linklib.utils.JsonHelper;
import com.linklib.utils.MLog;
import com.tv.bmzb2.R;
import com.utils.AppMain;

import java.io.StringReader;
import java.util.ArrayList;

import androidx.collection.ArrayMap;

public final class ChalListParser {

    /**
     * A probe whose name is set for each item so that kinds.contains can test whether that
     * category is already listed; it is never added to kinds itself.
     */
    public Kind tempKind;

    /**
     * Keyed by kind name and holds the same channel lists that kinds refers to by name; it is set
     * to null when parsing throws.
     */
    public ArrayMap<String, ArrayList<Chal>> chalMap;

    public ArrayList<Kind> kinds;

    /**
     * chalCount counts only channels read from "data", not favourites or decoder entries;
     * kindCount is set only at the end of a full parse and stays 0 after any early return.
     */
    public int chalCount, kindCount;

    /**
     * curKindIndex indexes kinds, and curKindChalCount is the size of that kind's channel list in
     * chalMap.
     */
    public int curKindIndex, curKindChalCount;

    public int curChalIndex;

    /**
     * Used as the key into each kind's translation object before falling back to "def".
     */
    public String lang;

    public ChalListParser() {
        lang = AppMain.getDstLang(AppMain.ctx());
        boolean isChinaSim = lang.equals(AppMain.res().getString(R.string.google_translation_def_simplified_chinese_lang));
        if (!isChinaSim) {
            lang.equals(AppMain.res().getString(R.string.google_translation_def_traditional_chinese_lang));
        }
    }

    /**
     * Looks up livesTran[key][lang], then livesTran[key]["def"], then falls back to the key
     * itself; for example, a key "news" with no translation entry returns "news".
     */
    public final String getTranslatedName(JsonObject livesTran, String key) {
        String trueName = null;
        if (livesTran != null && !TextUtils.isEmpty(key)) {
            trueName = JsonHelper.getAsString(JsonHelper.getAsObject(livesTran, key), lang);
            if (TextUtils.isEmpty(trueName)) {
                trueName = JsonHelper.getAsString(JsonHelper.getAsObject(livesTran, key), "def");
            }
        }
        if (TextUtils.isEmpty(trueName)) {
            trueName = key;
        }
        return trueName;
    }

    public final void parse(String json) {
        Kind kind;
        ArrayList<Chal> chals;
        // An empty input leaves chalMap and kinds empty but not null, which differs from the
        // failure path in the catch block.
        final boolean noData = TextUtils.isEmpty(json);
        tempKind = new Kind();
        curKindIndex = kindCount = chalCount = curKindChalCount = 0;
        curChalIndex = 0;
        chalMap = new ArrayMap<>();
        kinds = new ArrayList<>();
        if (noData) {
            return;
        }
        String[] needKinds = AppMain.res().getStringArray(R.array.live_need_kind_arr);
        // An empty resource array turns category filtering off instead of rejecting every item.
        needKinds = needKinds.length == 0 ? null : needKinds;
        AppAdapter appAdapter = AppAdapter.getInstance();
        //最前面是收藏的频道
        kind = new Kind();
        kind.setName(AppMain.res().getString(R.string.sc_tv));
        kind.setTrueName(AppMain.res().getString(R.string.sc_tv));
        chalMap.put(kind.getName(), new ArrayList<>());
        kinds.add(kind);
        // chals is the favourites list at index 0; it stays empty until the id pass below adds
        // matching channels.
        chals = chalMap.getOrDefault(kind.getName(), null);
        ArrayList<String> favList = (ArrayList<String>) appAdapter.getObj("FAV-LIST");

        StringReader reader;
        JsonReader jsonReader;
        JsonElement root;
        reader = new StringReader(json);
        jsonReader = new JsonReader(reader);

        try {
            // A root that is not a JSON object makes getAsJsonObject throw, which lands in the
            // catch block.
            root = JsonParser.parseString(json);
            JsonObject jsonData = root == null ? null : root.getAsJsonObject();
            JsonArray livesData = JsonHelper.getAsArray(jsonData, "data");
            int ii, size = 0;
            size = livesData == null ? 0 : livesData.size();
            if (size == 0) {
                return;
            }
            JsonObject livesTran = JsonHelper.getAsObject(jsonData, "kinds_tran");
            boolean inNeed;
            for (ii = 0; ii < size; ii++) {
                JsonObject item = livesData.get(ii).getAsJsonObject();
                String category = JsonHelper.getAsString(item, "category");
                String name = JsonHelper.getAsString(item, "name");
                String url = JsonHelper.getAsString(item, "url");
                String icon = JsonHelper.getAsString(item, "icon");
                String number = JsonHelper.getAsString(item, "number");
                // Items missing a category, name or url are dropped, while icon and number may
                // still be null.
                if (TextUtils.isEmpty(category) || TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                    continue;
                }
                if (needKinds != null) {
                    inNeed = false;
                    for (String k : needKinds) {
                        if (k.equals(category)) {
                            inNeed = true;
                            break;
                        }
                    }
                    if (!inNeed) {
                        continue;
                    }
                }
                tempKind.setName(category);
                // The first item of a category fixes that category's position in kinds, so kinds
                // keep the order in which they first appear in "data".
                boolean thisKindExists = kinds.contains(tempKind);
                if (!thisKindExists) {
                    kind = new Kind();
                    kind.setName(category);
                    kind.setTrueName(getTranslatedName(livesTran, category));
                    kinds.add(kind);
                    chalMap.put(category, new ArrayList<>());
                }
                Chal chal = new Chal();
                chal.setName(name);
                chal.setShowName(name);
                chal.setIcon(icon);
                chal.setUrl(url);
                chal.setNumber(number);
                //一定不为null
                chalMap.getOrDefault(category, null).add(chal);
                ++chalCount;
            }
            // This return leaves only the favourites kind, with kindCount and curKindIndex still
            // 0.
            if (chalCount <= 0) {
                return;
            }
            boolean favExists = favList != null && favList.size() > 0;
            ArrayList<String> chalNames = new ArrayList<>();
            //从 1 开始遍历
            size = kinds.size();
            int cIndex, chalSize, idIndex = 1;
            ArrayList<Chal> kindChals;
            // Starts at 1 to skip favourites, numbering channels 1, 2, ... across kinds in list
            // order; a kind with 3 channels followed by another gives the second kind's first
            // channel id 4.
            for (ii = 1; ii < size; ii++) {
                kind = kinds.get(ii);
                kindChals = chalMap.getOrDefault(kind.getName(), null);
                chalSize = kindChals == null ? 0 : kindChals.size();
                if (chalSize == 0) {
                    continue;
                }
                kinds.get(ii).setChalNum(chalSize);
                for (cIndex = 0; cIndex < chalSize; ++cIndex) {
                    Chal chal = kindChals.get(cIndex);
                    chal.setId(idIndex++);
                    if (favExists) {
                        String name = chal.getName();
                        int findIndex = favList.indexOf(name);
                        // chalNames keeps a name that appears in several kinds from being
                        // favourited twice, so only its first occurrence is added, and favourites
                        // follow kind order rather than the saved list's order.
                        if (findIndex >= 0 && !chalNames.contains(name)) {
                            chal.setFav(true);
                            chals.add(chal);
                            chalNames.add(chal.getName());
                        }
                    }
                }
            }
            kind = kinds.get(0);
            kind.setChalNum(chals.size());
            // The saved list is rewritten to hold only names that still exist, which drops stale
            // favourites, and it is removed when none match.
            if (kind.getChalNum() > 0) {
                appAdapter.saveObj("FAV-LIST", chalNames);
            } else {
                appAdapter.remove("FAV-LIST");
            }
            String curChalName = appAdapter.getStr("CUR-CHAL");
            Chal curChal = new Chal();
            curChal.setName(curChalName);
            String curKindName = AppAdapter.getInstance()
                                        .getStr("CUR-KIND");
            Kind curKind = new Kind();
            curKind.setName(curKindName);
            // Gives -1 when the saved kind name is missing or no longer present.
            this.curKindIndex = kinds.indexOf(curKind);
            curChalIndex = -1;
            SparseIntArray kindsWithChal = new SparseIntArray();
            int kIndex, chalIndex;
            int found = 0;
            boolean reachedCurKind = false;
            int firstNonEmptyKind = -1;
            // Skips empty kinds and records, in order, each kind holding the saved channel; the
            // loop stops early only when the saved kind itself contains that channel.
            for (kIndex = 0; kIndex < kinds.size(); ++kIndex) {
                kind = kinds.get(kIndex);
                if (kind.getChalNum() <= 0) {
                    continue;
                }
                if (firstNonEmptyKind == -1) {
                    firstNonEmptyKind = kIndex;
                }
                chalIndex = chalMap.getOrDefault(kind.getName(), null)
                                   .indexOf(curChal);
                if (chalIndex >= 0) {
                    kindsWithChal.put(found++, kIndex);
                }
                if (!reachedCurKind) {
                    // reachedCurKind becomes true only if the saved kind is reached and is non-empty; an
                    // empty favourites kind never counts.
                    reachedCurKind = this.curKindIndex == kIndex;
                    if (reachedCurKind && chalIndex >= 0) {
                        this.curChalIndex = chalIndex;
                        break;
                    }
                }
            }
            // If the saved kind was reached but lacks the channel, the kind is kept and its first
            // channel is chosen. If it was never reached, the first kind holding the channel is
            // chosen, but at channel index 0 rather than the channel's own position. Because
            // chalCount is positive, at least one kind is non-empty here.
            if (curChalIndex < 0) {
                //当前分类中没有上次退出时选中的频道
                if (!reachedCurKind) {
                    //当前分类不可用，选第一个含有该频道的分类，否则选第一个非空分类
                    curKindIndex = found > 0 ? kindsWithChal.get(0) : firstNonEmptyKind;
                }
                curChalIndex = 0;
            }
            //自定义一个使用的频道
            String decoderName = AppMain.res()
                                   .getString(R.string.decoder);
            // Appended after the restore search so it can never be picked as the current kind; its
            // chalNum is never set, and its channels have no url but do carry a category.
            kind = new Kind();
            kind.setName(decoderName);
            kind.setTrueName(decoderName);
            ArrayList<Chal> decArr = new ArrayList<>(2);
            Chal chal = new Chal();
            chal.setCategory(decoderName);
            chal.setName(AppMain.res()
                                .getString(R.string.hw_dec));
            chal.setShowName(chal.getName());
            decArr.add(chal);
            chal = new Chal();
            chal.setCategory(decoderName);
            chal.setName(AppMain.res()
                                .getString(R.string.sf_dec));
            chal.setShowName(chal.getName());
            decArr.add(chal);
            kinds.add(kind);
            chalMap.put(kind.getName(), decArr);
            // This count includes both the favourites kind and the decoder kind.
            kindCount = kinds.size();
            curKindChalCount = chalMap.getOrDefault(kinds.get(curKindIndex)
                                                         .getName(), null).size();
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("a", "ChalListParser parse err");
            if (chalMap != null) {
                chalMap.clear();
                chalMap = null;
            }
            if (kinds != null) {
                kinds.clear();
                kinds = null;
            }
        } finally {
            // Runs on every exit, including the early returns, and catches each cleanup error
            // separately so one failing step does not skip the next.
            try {
                jsonReader.endObject();
            } catch (Exception ignored) {
            }
            try {
                jsonReader.close();
            } catch (Exception ignored) {
            }
            try {
                reader.close();
            } catch (Exception ignored) {
            }
        }
    }
}
