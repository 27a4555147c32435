/** Stand-in for the CSJ (Pangle) ad SDK's FilterWord: one dislike reason (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

public class FilterWord {

    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
