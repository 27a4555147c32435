/** Stand-in for the CSJ (Pangle) ad SDK's DislikeInfo: the reasons a user may give for hiding an ad (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
