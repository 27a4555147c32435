/*
 * An Internet.Listener2 that ignores the success response string.
 */
package com.velvotor.cn.csj_dj.activity

import com.velvotor.cn.app.utils.Internet

object EmptySuccessListener: Internet.Listener2 {
    override fun Success(string: String?) {}
}
