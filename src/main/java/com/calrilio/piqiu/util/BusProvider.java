/*
 * Hands every caller the same single Otto event bus instance.
 */
package com.calrilio.piqiu.util;

import com.squareup.otto.Bus;

public class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getBus() {
        return BUS;
    }
}
