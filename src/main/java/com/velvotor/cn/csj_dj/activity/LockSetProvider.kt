/*
 * Function object that returns Constants.KEY_DRAMA_LOCK_SET each time it is invoked.
 */
package com.velvotor.cn.csj_dj.activity

import com.velvotor.cn.app.Constants

object LockSetProvider : () -> Int by { Constants.KEY_DRAMA_LOCK_SET }
