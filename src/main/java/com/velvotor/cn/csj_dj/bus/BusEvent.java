package com.velvotor.cn.csj_dj.bus;

/**
 * Base type of the events sent through Bus.
 */
public class BusEvent {
}
