/*
 * BusEvent subclass that carries one public, non-final success flag, given at construction.
 */
package com.velvotor.cn.csj_dj.bus.event;

import com.velvotor.cn.csj_dj.bus.BusEvent;

public class DJXStartEvent extends BusEvent {

    public boolean isSuccess;

    public DJXStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
