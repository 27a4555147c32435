package com.velvotor.cn;

public class BR {
    /**
     * Zero is the data binding id that stands for every bindable property at once.
     */
    public static final int _all = 0;
}
