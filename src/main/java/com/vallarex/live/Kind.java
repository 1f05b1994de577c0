/*
 * Holds a channel category's name, second name and channel count; equality and hashing both go by
 * name alone, so kinds with equal names match in lists and hashed collections.
 */
package com.vallarex.live;

import android.text.TextUtils;

/**
 * Channel category. Equality goes by name.
 */
public class Kind {
    private String name;
    private String trueName;
    private int chalNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getChalNum() {
        return chalNum;
    }

    public void setChalNum(int chalNum) {
        this.chalNum = chalNum;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Kind && TextUtils.equals(name, ((Kind) o).name);
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0, which agrees with equals, where TextUtils.equals treats two
        // null names as equal.
        return name == null ? 0 : name.hashCode();
    }
}
