/*
 * A serializable channel record that orders by id but is equal by name. copy either takes the
 * fields of another Chal or resets them to empty strings and id -1. In both cases isFav is left
 * unchanged.
 */
package com.vallarex.live;

import android.text.TextUtils;

import java.io.Serializable;

public class Chal implements Serializable, Comparable<Chal> {
    /**
     * Keeping this number fixed lets previously serialized instances be read back after the class
     * changes.
     */
    private static final long serialVersionUID = 2453186378419708063L;

    private boolean isFav;
    private String number;
    private String icon;
    private String url;
    private int id;
    private String type;
    private String showName;
    private String category;
    private String name;

    /**
     * Strings are copied by reference. For a null argument every field except isFav becomes "" and
     * id becomes -1.
     */
    public void copy(Chal c) {
        if (c == null) {
            this.number = "";
            this.category = "";
            this.icon = "";
            this.type = "";
            this.showName = "";
            this.url = "";
            this.name = "";
            this.id = -1;
        } else {
            this.name = c.getName();
            this.url = c.getUrl();
            this.showName = c.getShowName();
            this.type = c.getType();
            this.icon = c.getIcon();
            this.category = c.getCategory();
            this.number = c.getNumber();
            this.id = c.getId();
        }
    }

    @Override
    public boolean equals(Object o) {
        // The cast assumes o is a Chal. Equality rests on name alone.
        if (o == null)
            return false;
        Chal c = (Chal) o;
        // An argument with a null or empty name equals nothing, not even itself. If this.name is
        // null and c.name is "A", the result is "A".equals(null), which is false.
        if (TextUtils.isEmpty(c.name))
            return false;

        return c.name.equals(name);
    }

    /**
     * From the name alone, as equals.
     */
    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }

    @Override
    public int compareTo(Chal chal) {
        // Subtraction gives ascending id order. For example, ids 3 and 7 yield -4, so the channel
        // with id 3 sorts first.
        return this.id - chal.id;
    }

    public String getCategory() {
        return category;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getShowName() {
        return showName;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFav(boolean fav) {
        isFav = fav;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Only name, category, url and type are printed; id, icon, number and isFav are not.
        return String.format("[Chal: name=%s category=%s url=%s type=%s]", name, category, url, type);
    }
}
