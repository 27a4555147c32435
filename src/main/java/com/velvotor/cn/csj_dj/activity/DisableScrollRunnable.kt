/*
 * Resets the shared Constants.isScrollDisabled flag to false whenever it is run.
 */
package com.velvotor.cn.csj_dj.activity

import com.velvotor.cn.app.Constants

object DisableScrollRunnable: Runnable{
    override fun run() {
        Constants.isScrollDisabled = false
    }
    
}
