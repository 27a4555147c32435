/*
 * Parses the VIP level response as a LevelBean and appends every entry with state 2 to the
 * activity's levelBeans list. It then picks one entry at random as levelBean and shows its
 * privilege and price in tv_go_open_vip. Any parse, cast or null failure is caught and printed,
 * which stops the remaining steps.
 */
package com.velvotor.cn.csj_dj.activity

import android.widget.TextView

import com.google.gson.Gson
import com.velvotor.cn.R
import com.velvotor.cn.main.mine.bean.LevelBean
import com.velvotor.cn.utils.LogK

import java.util.Random

class InitVipRunnable(private val listener: InitVipListener, private val data: String?): Runnable {
    override fun run() {
        try{
            val bean: LevelBean = Gson().fromJson(data, LevelBean::class.java)
            if(!(bean.data == null || bean.data.size <= 0)){
                for (i in 0 until bean.data.size){
                    if(bean.data.get(i).state == 2){
                        // Copies the five fields into a new DataBean rather than storing the
                        // parsed entry itself.
                        var bean1 = LevelBean.DataBean()
                        bean1.id = bean.data.get(i).id
                        bean1.datetime = bean.data.get(i).datetime
                        bean1.price = bean.data.get(i).price
                        bean1.privilege = bean.data.get(i).privilege
                        bean1.state = bean.data.get(i).state
                        (listener.activity.levelBeans as ArrayList<LevelBean.DataBean>)?.add(bean1)
                    }
                }
                LogK.e("levelBeans?.size=${listener.activity.levelBeans?.size}")
                // levelBeans must be non-null here or the !! throws into the catch; entries are
                // appended and never replaced, so repeated responses add to the list.
                if(listener.activity.levelBeans?.size!! > 0){
                    val random = Random()
                    // nextInt(size) returns a value from 0 to size-1; for example, size 3 gives
                    // index 0, 1 or 2.
                    val num = random.nextInt(listener.activity.levelBeans?.size!!)
                    listener.activity.levelBean = (listener.activity.levelBeans as ArrayList<LevelBean.DataBean>).get(num)
                    val vipInfo: TextView = listener.activity.findViewById(R.id.tv_go_open_vip)
                    vipInfo.text = "限时"+listener.activity.levelBean?.privilege+"仅"+listener.activity.levelBean?.price+"元"
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
