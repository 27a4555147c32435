/*
 * Returns Constants.KEY_DRAMA_FREE_SET, read fresh on every call.
 */
package com.velvotor.cn.csj_dj.activity

import com.velvotor.cn.app.Constants

object FreeSetProvider: () -> Int{
    override fun invoke(): Int {
        return Constants.KEY_DRAMA_FREE_SET
    }
    
}
