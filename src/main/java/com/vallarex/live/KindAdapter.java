/*
 * Shows each Kind's getTrueName in a kind_item row. setDatas keeps the caller's list itself rather
 * than a copy, and a null list gives zero rows. Rows are not filled while the parent MListView has
 * skipBinding set.
 */
package com.vallarex.live;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tv.bmzb2.R;
import com.views.MListView;

import java.util.List;

public class KindAdapter extends BaseAdapter {
    private List<Kind> kinds;

    public void setDatas(List<Kind> kinds) {
        this.kinds = kinds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return kinds == null ? 0 : kinds.size();
    }

    @Override
    public Object getItem(int i) {
        // getCount() is never negative, so this always indexes kinds.
        return getCount() >= 0 ? kinds.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;

        if (view == null) {
            vh = new ViewHolder();
            // The row is inflated without a parent, so the layout's root params are not resolved
            // against the list.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kind_item, null);
            vh.firstTextV = view.findViewById(R.id.kind_name);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        MListView listView = (MListView) viewGroup;
        // The parent must be an MListView. A recycled view returned here keeps the text it had
        // before.
        if (listView.skipBinding)
            return view;

        vh.firstTextV.setText(kinds.get(i).getTrueName());

        return view;
    }

}
