package com.velvotor.cn.csj_dj.bus;

/**
 * @Description: 事件回调
 */
public interface IBusListener {

    // 当有事件回调时会回应该方法入参
    void onBusEvent(BusEvent event);

}
