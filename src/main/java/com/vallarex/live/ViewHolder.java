package com.vallarex.live;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of the kind lists.
 */
public class ViewHolder {
    public TextView firstTextV;
    public ImageView firstImgV;
}
