/*
 * Clickable span that collapses the description in tv_content back to two lines. It estimates how
 * many characters fit in two line widths, cuts the text down with the expand marker appended, and
 * calls the activity's set_more to rebuild the expand link.
 */
package com.velvotor.cn.csj_dj.activity

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.velvotor.cn.R
import com.velvotor.cn.utils.LogK

class ExpandSpan(private  val more: MoreSpan): ClickableSpan() {
    override fun onClick(p0: View) {
        more.activity.findViewById<TextView>(R.id.tv_content).maxLines = 2
        more.activity.findViewById<TextView>(R.id.tv_content).text = "${more.content}...展开"
        val width = 2* more.activity.findViewById<TextView>(R.id.tv_content).width
        val fl = more.activity.findViewById<TextView>(R.id.tv_content).paint.measureText(more.content)+more.activity.findViewById<TextView>(R.id.tv_content).paint.measureText("")
        // This estimates characters per two lines: for example, 200 characters measuring 1000px
        // against a width of 400 give 200/(1000/400) = 80, so 77 characters plus the marker are
        // kept.
        val fl1 = more.content.length/(fl/width)
        LogK.e("fl=${fl}  width=${width}")
        more.allContent1.element = more.content
        // When the whole text fits in two lines, the text set above, with the marker appended, is
        // left in place.
        if(fl <= width){

        }else{
            LogK.e("fl1=${fl1}")
            val s = more.allContent1.element!!.substring(0,  fl1.toInt()-3)+"...展开"
            LogK.e("s=${s}")
            more.activity.findViewById<TextView>(R.id.tv_content)?.let {
                it.text = s
            }
            more.activity.set_more(more.content, fl, width, more.allContent)
        }




    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FFFFFF")
    }


}
