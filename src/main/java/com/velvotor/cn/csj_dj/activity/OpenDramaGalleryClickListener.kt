/*
 * A click handler that asks the widget to open its own drama gallery.
 */
package com.velvotor.cn.csj_dj.activity

import android.view.View

import com.bytedance.sdk.djx.IDJXWidget

class OpenDramaGalleryClickListener(private val widget: IDJXWidget) : View.OnClickListener {
    override fun onClick(p0: View?) {
        widget.openDramaGallery()
    }
}
