/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): the widget factory behind DJXSdk.factory(). */
package com.bytedance.sdk.djx.core;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.IDJXWidgetFactory;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/** Null until the SDK has started, or for null params. */
public final class DJXWidgetFactoryImpl implements IDJXWidgetFactory {

    @Override
    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        if (!DJXSdk.isStartSuccess() || params == null) {
            return null;
        }
        return new DJXDetailWidget(params);
    }

    @Override
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        if (!DJXSdk.isStartSuccess() || params == null) {
            return null;
        }
        return new DJXDrawWidget(params);
    }
}
