/*
 * Declares three no-argument callbacks that an implementer supplies: configure, release and
 * resume.
 */
package com.velvotor.cn.main.login.umeng;

public interface AuthPageConfig {
    void configAuthPage();
    void release();
    void onResume();
}
