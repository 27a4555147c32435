/**
 * Stand-in for the Aliyun player's AliPlayer (com.aliyun.player), written from the app's callers
 * (not the vendor's code): only the verify callback and its Status that the app names.
 */
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {

    /** Asked when STS or play-auth credentials may have expired. */
    interface OnVerifyTimeExpireCallback {
        Status onVerifySts(StsInfo stsInfo);

        Status onVerifyAuth(VidAuth vidAuth);
    }

    /** Answer of OnVerifyTimeExpireCallback: credentials still valid, or being refreshed. */
    enum Status {
        Valid,
        Pending
    }
}
