/*
 * Holds one process-wide, mutable list of download media entries in a static field shared by all
 * users.
 */
package com.velvotor.cn.aliplayer.global;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;

import java.util.ArrayList;
import java.util.List;

public class Global {
    public static List<AliyunDownloadMediaInfo> mDownloadMediaLists = new ArrayList<>();
}
