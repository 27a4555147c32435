/*
 * Clickable span for the expand link. A click shows the whole description in tv_content, up to 20
 * lines, with a collapse marker. The prefix before the first " | " and the marker are coloured
 * white and bolded. An ExpandSpan is attached to the marker so that the next click collapses the
 * text again, and the allContent1 reference is shared with that ExpandSpan.
 */
package com.velvotor.cn.csj_dj.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.velvotor.cn.R

import kotlin.jvm.internal.Ref

class MoreSpan(val activity: SearchDramaDetailActivity, val content: String, val allContent1: Ref.ObjectRef<String>, val allContent: String) :ClickableSpan() {
    override fun onClick(p0: View) {
        activity.findViewById<TextView>(R.id.tv_content).maxLines = 20
        activity.findViewById<TextView>(R.id.tv_content).text = "${content}...收起"
        var style = activity.findViewById<TextView>(R.id.tv_content).text
        var span = SpannableStringBuilder(style)
        // For "Title | plot", the separator sits at 5, so the range 0 to 7 styles "Title |"; if
        // there is no separator, indexFirst is -1 and only the first character is styled.
        val indexFirst = activity.findViewById<TextView>(R.id.tv_content).text.toString().indexOf(" | ")
        val indexTail = activity.findViewById<TextView>(R.id.tv_content).text.toString().lastIndexOf("...收起")
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, indexFirst+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            indexTail , activity.findViewById<TextView>(R.id.tv_content).text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val bs = StyleSpan(Typeface.BOLD)
        span.setSpan(bs, 0, indexFirst+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(StyleSpan(Typeface.BOLD),
            indexTail, activity.findViewById<TextView>(R.id.tv_content).text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is needed for clickable spans to receive taps, and a highlight colour
        // of 0 hides the press highlight.
        activity.findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        activity.findViewById<TextView>(R.id.tv_content).highlightColor = 0
        span.setSpan(ExpandSpan(this@MoreSpan),
            indexTail, activity.findViewById<TextView>(R.id.tv_content).text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        activity.findViewById<TextView>(R.id.tv_content).text = span

    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FFFFFF")
    }
}
