/*
 * BusEvent subclass that holds a single public success flag, set by its constructor.
 */
package com.velvotor.cn.csj_dj.bus.event;

import com.velvotor.cn.csj_dj.bus.BusEvent;

public class DPStartEvent extends BusEvent {

    public boolean isSuccess;

    public DPStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
