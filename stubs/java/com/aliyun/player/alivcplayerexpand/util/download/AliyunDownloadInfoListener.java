/**
 * Stand-in for the Aliyun player UI module's AliyunDownloadInfoListener
 * (com.aliyun.player.alivcplayerexpand.util.download), written from the app's callers (not the
 * vendor's code): the events of the download manager.
 */
package com.aliyun.player.alivcplayerexpand.util.download;

import com.aliyun.player.bean.ErrorCode;

import java.util.List;

public interface AliyunDownloadInfoListener {
    void onPrepared(List<AliyunDownloadMediaInfo> infos);

    void onStart(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onStop(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onWait(AliyunDownloadMediaInfo info);

    void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId);

    void onDelete(AliyunDownloadMediaInfo info);

    void onDeleteAll();

    void onAdd(AliyunDownloadMediaInfo info);

    void onFileProgress(AliyunDownloadMediaInfo info);
}
