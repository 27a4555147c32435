/*
 * Performs one countdown tick on tv_scroll_type. It lowers the first digit it finds from 4 to 3, 3
 * to 2, or 2 to 1 while keeping the view visible. Otherwise it hides the view, turns 1 back into
 * 4, clears Constants.showText and stops the activity's timer.
 */
package com.velvotor.cn.csj_dj.activity

import android.widget.TextView

import com.velvotor.cn.R
import com.velvotor.cn.app.Constants
import com.velvotor.cn.utils.LogK

class TextScrollRunnable(private val task: TextScrollTask): Runnable {
    override fun run() {
        val vipInfo: TextView = task.activity.findViewById(R.id.tv_scroll_type)
        val text = vipInfo.text.toString()
        LogK.e("text=${text}")
        // The checks run from 4 downward, so text holding several digits changes only the highest
        // one, and replace changes every occurrence of that digit.
        if(text.contains("4")){
            task.activity.findViewById<TextView>(R.id.tv_scroll_type).visibility = android.view.View.VISIBLE
            task.activity.findViewById<TextView>(R.id.tv_scroll_type).text = text.replace("4", "3")
        }else if(text.contains("3")){
            task.activity.findViewById<TextView>(R.id.tv_scroll_type).visibility = android.view.View.VISIBLE
            task.activity.findViewById<TextView>(R.id.tv_scroll_type).text = text.replace("3", "2")

        }else if(text.contains("2")){
            task.activity.findViewById<TextView>(R.id.tv_scroll_type).visibility = android.view.View.VISIBLE
            task.activity.findViewById<TextView>(R.id.tv_scroll_type).text = text.replace("2", "1")

        }else{
            Constants.showText = false
            task.activity.findViewById<TextView>(R.id.tv_scroll_type).text = text.replace("1", "4")
            task.activity.findViewById<TextView>(R.id.tv_scroll_type).visibility = android.view.View.INVISIBLE
            // timer must be non-null here or this throws.
            task.activity.timer!!.cancel()
            task.activity.task = null
            task.activity.timer = null
        }
    }

}
