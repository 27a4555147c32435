/*
 * Logs one map entry as "key -> value"; used with Map.forEach.
 */
package com.velvotor.cn.csj_dj.activity

import com.velvotor.cn.utils.LogK

import java.util.function.BiConsumer

object DramaPageLogger: BiConsumer<String, Any>{
    override fun accept(s: String, any: Any) {
        LogK.e(s + " -> " + any + "\n")
    }
}
