/*
 * Shows Chal rows in a ListView, each with an id or number, a show name, an optional logo loaded
 * through Glide, and a favorite icon. Rows are recycled through a ViewHolder kept in the view's
 * tag. When a row is reused, the MImageTarget stored in the ImageView's tag is released and the
 * image is cleared, so a load that finishes late finds no view and does nothing. If the parent
 * MListView has skipBinding set, views are created or recycled but not filled. Data is replaced
 * only through updateDatas and emptyDatas, and each notifies the list.
 */
package com.vallarex.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.linklib.utils.HostUtil;
import com.tv.bmzb2.R;
import com.utils.AppMain;
import com.views.MListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import request.LoadRequest;
import strategy.LoadStrategy;
import target.ImageLoadTarget;
import target.SizeCallback;
import transition.ResourceTransition;

public class ChalAdapter extends BaseAdapter {
    private static final String TAG = ChalAdapter.class.getSimpleName();
    /**
     * The adapter owns this list; updateDatas copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<Chal> chals = new ArrayList<>();
    private boolean showLogo;
    private boolean needNumberField;

    public ChalAdapter() {
        // By default, logos are shown and the id is used instead of the number.
        this(true, false);
    }

    public ChalAdapter(boolean showLogo, boolean needNumberField) {
        this.showLogo = showLogo;
        this.needNumberField = needNumberField;
    }

    public void emptyDatas() {
        chals.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chals.size();
    }

    @Override
    public Object getItem(int i) {
        return chals.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Updates only the favorite icon of a row that is already bound, without rebinding it. It does
     * nothing when the view, the channel or the holder is missing.
     */
    public void refreshFavIcon(View convertView, Chal chal) {
        if (convertView == null || chal == null)
            return;

        ChalAdapter.ViewHolder vh = (ChalAdapter.ViewHolder) convertView.getTag();
        if (vh == null)
            return;
        vh.favIconV.setVisibility(chal.isFav() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ChalAdapter.ViewHolder vh = null;

        if (convertView == null) {
            vh = new ChalAdapter.ViewHolder();

            // The parent is passed with attachToRoot false, so the row gets the parent's layout
            // params without being added to the parent here.
            convertView = LayoutInflater.from(AppMain.ctx()).inflate(R.layout.epg_item, viewGroup, false);
            vh.idV = convertView.findViewById(R.id.channelId);
            vh.nameV = convertView.findViewById(R.id.channelName);
            vh.imgV = convertView.findViewById(R.id.channelImg);
            vh.favIconV = convertView.findViewById(R.id.channelFavIcon);
            convertView.setTag(vh);
        } else {
            vh = (ChalAdapter.ViewHolder) convertView.getTag();

            // The tag holds an MImageTarget only if a previous bind ran with showLogo; otherwise
            // it is null.
            MImageTarget t = (MImageTarget) vh.imgV.getTag();
            if (t != null) {
                // release clears the weak reference, so callbacks from the earlier load find no
                // ImageView and change nothing.
                t.release();
            }

            vh.imgV.setTag(null);
            vh.imgV.setImageDrawable(null);
        }

        // The parent must be an MListView; any other ViewGroup makes this cast throw
        // ClassCastException.
        MListView listView = (MListView) viewGroup;
        // A recycled view returned here keeps its old text and favorite icon, but its image was
        // already cleared above.
        if (listView.skipBinding)
            return convertView;

        Chal chal = chals.get(i);
        final String number = chal.getNumber();
        final String id = String.valueOf(chal.getId());

        // The number is shown only when needNumberField is true and the number is non-empty. Id 12
        // with number "" shows "12"; number "A5" with needNumberField true shows "A5".
        vh.idV.setText(TextUtils.isEmpty(number) || !needNumberField ? id : number);
        vh.nameV.setText(chal.getShowName());

        if (showLogo) {
            String icon = chal.getIcon();
            // A relative path p becomes the current data host followed directly by p, with nothing
            // inserted between them. Null, empty and "http…" values pass through unchanged.
            if (!TextUtils.isEmpty(icon) && !icon.startsWith("http")) {
                icon = String.format("%s%s", HostUtil.Ins().getCurDataHost(), icon);
            }

            Context ctx = convertView.getContext();
            // A new target is created on each bind and stored in the tag, so the next recycle of
            // this view can release it.
            MImageTarget target = new MImageTarget(vh.imgV);
            vh.imgV.setTag(target);
            vh.imgV.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> rb = Glide.with(ctx)
                    .load(icon)
                    .loadStrategy(LoadStrategy.STANDARD);
            // rb is passed as both the request and its options.
            rb.into(target, rb);
        } else {
            // INVISIBLE keeps the logo's space, so text stays in the same place whether or not
            // logos are shown.
            vh.imgV.setVisibility(View.INVISIBLE);
        }

        vh.favIconV.setVisibility(chal.isFav() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void updateDatas(List<Chal> chals) {
        this.chals.clear();
        // A null list throws NullPointerException here, after clear has already emptied the
        // adapter.
        this.chals.addAll(chals);
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public TextView idV;
        public TextView nameV;
        public ImageView imgV;
        public ImageView favIconV;
    }

    /**
     * Holds the ImageView only weakly, so a pending load does not keep the view alive. Apart from
     * the ready and failed callbacks, it ignores lifecycle and request calls, and getRequest
     * returns null.
     */
    public static class MImageTarget extends ImageLoadTarget<Drawable> {
        private WeakReference<ImageView> reference;

        public MImageTarget(ImageView iconV) {
            this.reference = new WeakReference<>(iconV);
        }

        @Override
        public LoadRequest getRequest() {
            return null;
        }

        @Override
        public void onResourceReady(Drawable resource, ResourceTransition<? super Drawable> transition) {
            ImageView imageView = reference.get();
            if (imageView != null) {
                // A loaded logo is stretched to fill the view; on failure the app icon is shown
                // with FIT_CENTER instead.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageDrawable(resource);
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            ImageView imageView = reference.get();
            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageResource(R.mipmap.icon);
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {

        }

        @Override
        public void onLoadStarted(Drawable placeholder) {

        }

        @Override
        public void removeCallback(SizeCallback cb) {
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void setRequest(LoadRequest request) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        public void release() {
            reference.clear();
        }
    }
}
