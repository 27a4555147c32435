/**
 * Stand-in for the Tencent GDT (YLH) ad SDK's GDTAppDialogClickListener (com.qq.e.ads.dfa), written
 * from the app's callers (not the vendor's code): told which button of the open-or-install dialog
 * was pressed. This stand-in never shows that dialog.
 */
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {

    void onButtonClick(int btnIndex);
}
