package com.velvotor.cn.csj_dj.activity

import android.view.View
import android.widget.EditText

import com.bytedance.sdk.djx.IDJXWidget
import com.velvotor.cn.R

class DramaMsecClickListener(
    private val widget: IDJXWidget,
    private val activity: SearchDramaDetailActivity
) : View.OnClickListener {
    override fun onClick(p0: View) {
        val editText_Msec = activity.findViewById<EditText>(R.id.et_drama_msec)
        // Empty or non-numeric text is ignored. The value goes to seekTo as
        // milliseconds.
        val msec = editText_Msec.text.toString().toLongOrNull() ?: return
        widget.seekTo(msec)
    }
}
