/*
 * Fills category rows from an owned copy of the Kind list. When showLogo is set, each row loads
 * the same fixed image path under the current data host, repeating the into(ImageView) steps
 * inline: a thread check, a null check, a choice of options from the view's scale type, and a
 * target chosen from the transcode class. liveHelper decides which rows lose their background.
 * After release the list is null, so release has to be the last call.
 */
package com.vallarex.live;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.linklib.utils.HostUtil;
import com.tv.bmzb2.R;
import com.utils.AppMain;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import request.RequestOptionsBase;

import livedata.LiveState;

import target.ImageViewLoadTarget;

import util.ThreadGuard;

/**
 * Category rows with a name and an optional logo. The row at selKindIndex keeps its
 * background.
 */
public class KindLogoAdapter extends BaseAdapter {
    private List<Kind> kinds = new ArrayList<>();
    private boolean showLogo;
    /**
     * Only its selKindIndex is read, to tell the selected row apart.
     */
    private LiveState liveHelper;

    public KindLogoAdapter(LiveState liveHelper, boolean showLogo) {
        this.liveHelper = liveHelper;
        this.showLogo = showLogo;
    }

    public void emptyDatas() {
        kinds.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return kinds.size();
    }

    @Override
    public Object getItem(int i) {
        return kinds.get(i);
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
            view = LayoutInflater.from(AppMain.ctx()).inflate(R.layout.kind_logo_item, viewGroup, false);
            vh.firstTextV = view.findViewById(R.id.kind_logo_name);
            vh.firstImgV = view.findViewById(R.id.kind_logo_img);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        vh.firstTextV.setText(kinds.get(i).getTrueName());

        if (showLogo) {
            vh.firstImgV.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> builder = Glide.with(view.getContext())
                    .load(String.format("%s/static/ug2ydw78/20271/live_icon/k999s.png", HostUtil.Ins().getCurDataHost()));
            ImageView firstImgV = vh.firstImgV;
            ThreadGuard.check();
            // Throws NullPointerException with this message if the row layout lacks kind_logo_img.
            Objects.requireNonNull(firstImgV, "Argument must not be null");

            // Pick the options matching the view's scale type
            RequestOptionsBase options;
            // Scale-type options apply only when the TRANSFORMATION bit of builder.fields is clear,
            // builder.isTransformationAllowed is true and the view has a scale type.
            if (!RequestOptionsBase.hasFlag(builder.fields, RequestOptionsBase.TRANSFORMATION)
                    && builder.isTransformationAllowed && firstImgV.getScaleType() != null) {
                // FIT_XY maps to center-inside, as CENTER_INSIDE does. Scale types without a case,
                // such as CENTER or MATRIX, keep builder unchanged.
                switch (firstImgV.getScaleType()) {
                    case CENTER_CROP:
                        options = builder.duplicate().forCenterCrop();
                        break;
                    case CENTER_INSIDE:
                        options = builder.duplicate().forCenterInside();
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = builder.duplicate().forFitCenter();
                        break;
                    case FIT_XY:
                        options = builder.duplicate().forCenterInside();
                        break;
                    default:
                        options = builder;
                        break;
                }
            } else {
                options = builder;
            }

            // A Bitmap class selects the target mode 0 and any Drawable subtype selects mode 1.
            // Every other transcode class throws IllegalArgumentException.
            Class transcodeClass = builder.transcodeClass;
            ImageViewLoadTarget imageTarget;
            if (Bitmap.class.equals(transcodeClass)) {
                imageTarget = new ImageViewLoadTarget(firstImgV, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                imageTarget = new ImageViewLoadTarget(firstImgV, 1);
            }
            // builder is the request and options the choice made above; when no scale option
            // applied, these are the same object.
            builder.into(imageTarget, options);
        } else {
            // INVISIBLE keeps the logo's space, so names line up with and without logos.
            vh.firstImgV.setVisibility(View.INVISIBLE);
        }

        // Non-selected rows get a transparent background. With no liveHelper, no background
        // is reset.
        if (liveHelper != null && liveHelper.selKindIndex != i) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }

        return view;
    }

    /**
     * Afterwards kinds is null, so getCount, getView and updateDatas throw NullPointerException.
     */
    public void release() {
        kinds.clear();
        kinds = null;
    }

    public void updateDatas(List<Kind> kinds) {
        // Entries are copied into the owned list; a null argument throws NullPointerException
        // after the clear.
        this.kinds.clear();
        this.kinds.addAll(kinds);
        notifyDataSetChanged();
    }
}
