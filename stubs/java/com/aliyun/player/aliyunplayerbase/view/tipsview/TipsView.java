/**
 * Stand-in for the Aliyun player base module's TipsView
 * (com.aliyun.player.aliyunplayerbase.view.tipsview), written from the app's callers (not the
 * vendor's code): only the listener type the app names. AliyunVodPlayerView's own tips
 * ("重试", "重播") call it.
 */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

public final class TipsView {

    private TipsView() {
    }

    public interface OnTipClickListener {
        void onWait();

        void onReplay();

        void onContinuePlay();

        void onStopPlay();

        void onRefreshSts();

        /** The "重试" tip was tapped; code is the ErrorCode value of the error shown. */
        void onRetryPlay(int code);

        void onExit();
    }
}
