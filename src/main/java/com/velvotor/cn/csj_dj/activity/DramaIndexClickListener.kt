/*
 * On click, reads the number typed into et_drama_index and jumps the widget to that episode.
 */
package com.velvotor.cn.csj_dj.activity

import android.view.View
import android.widget.EditText

import com.bytedance.sdk.djx.IDJXWidget
import com.velvotor.cn.R

class DramaIndexClickListener(
    private val widget: IDJXWidget,
    private val activity: SearchDramaDetailActivity
) : View.OnClickListener {
    override fun onClick(p0: View) {
        val editText = activity.findViewById<EditText>(R.id.et_drama_index)
        // Empty or non-numeric text is ignored.
        val index = editText.editableText.toString().toIntOrNull() ?: return
        // The parsed value is passed unchanged; for example, typing 3 calls
        // setCurrentDramaIndex(3).
        widget.setCurrentDramaIndex(index)
    }
}
