/*
 * Callback that receives a speed reading already formatted as text.
 */
package com.linklib.interfaces;

public interface OnSpeedListener {
    void onSpeed(String speed);
}
