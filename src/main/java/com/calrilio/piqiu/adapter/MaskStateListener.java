/*
 * Receives the zoom flag from AntiquePagerAdapter.toggleZoomState after every toggle.
 */
package com.calrilio.piqiu.adapter;

public interface MaskStateListener {
    void onMaskStateChanged(boolean isVisible);
}
