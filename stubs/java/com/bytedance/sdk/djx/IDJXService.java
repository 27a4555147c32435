/** Stand-in for the DJX short-drama content SDK's IDJXService: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.util.List;

/**
 * The content service. Every answer comes on the main thread; lists are never null. History and
 * favourites belong to the user the SDK is logged in with (a guest before any login).
 */
public interface IDJXService {
    boolean isLogin();

    /** Logs the SDK in with the signature the app's server issued for its user. */
    void login(String signature, IDJXCallback<DJXUser> callback);

    void logout(IDJXCallback<DJXUser> callback);

    /** The dramas with these ids, in the order asked; unknown ids are left out. */
    void requestDrama(List<Long> dramaIds, IDJXCallback<List<? extends DJXDrama>> callback);

    /** Title/type/description search; fuzzy=false matches whole titles. page is 1-based. */
    void searchDrama(String query, boolean fuzzy, int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    /** Newest first, index = last episode watched. page or count 0 = the whole list. */
    void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    void clearDramaHistory(IDJXCallback<List<? extends DJXDrama>> callback);

    /** Newest first. page or count 0 = the whole list. */
    void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback);

    /** Needs a logged-in user: without one the login router is asked first. Answers Boolean favor. */
    void favorDrama(long dramaId, boolean favor, IDJXCallback<Object> callback);

    interface IDJXCallback<T> {
        void onSuccess(T data, DJXOthers others);

        void onError(DJXError error);
    }
}
