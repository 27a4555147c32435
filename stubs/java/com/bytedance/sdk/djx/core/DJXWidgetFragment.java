/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): the plain androidx Fragment behind every widget. */
package com.bytedance.sdk.djx.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds its views in code through its widget (found by a key in the arguments, so a fragment the
 * FragmentManager re-creates in the same process finds its widget again) and hands lifecycle and
 * visibility changes on. The host may also call onResume/onPause/onHiddenChanged/setUserVisibleHint
 * directly; the widget checks its own state.
 */
public class DJXWidgetFragment extends Fragment {
    private static final String ARG_KEY = "djx_widget_key";
    private static final Map<Integer, Host> HOSTS = new HashMap<>();
    private static int nextKey = 1;

    /** What a widget does for its fragment. */
    public interface Host {
        View createView(Context context);

        void onViewReady();

        void onViewGone();

        void onPlayStateInputsChanged();
    }

    public DJXWidgetFragment() {
    }

    static synchronized DJXWidgetFragment create(Host host) {
        int key = nextKey++;
        HOSTS.put(key, host);
        DJXWidgetFragment f = new DJXWidgetFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_KEY, key);
        f.setArguments(args);
        return f;
    }

    static synchronized void release(Host host) {
        HOSTS.values().remove(host);
    }

    private Host host() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        synchronized (DJXWidgetFragment.class) {
            return HOSTS.get(args.getInt(ARG_KEY));
        }
    }

    /** True while the fragment is resumed, shown and visible to the user. */
    boolean isShowing() {
        return isResumed() && !isHidden() && getUserVisibleHint() && getView() != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Host host = host();
        if (host == null) {
            TextView gone = new TextView(inflater.getContext());
            gone.setText("内容已失效");
            gone.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return gone;
        }
        return host.createView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Host host = host();
        if (host != null) {
            host.onViewReady();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        changed();
    }

    @Override
    public void onPause() {
        super.onPause();
        changed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changed();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changed();
    }

    @Override
    public void onDestroyView() {
        Host host = host();
        if (host != null) {
            host.onViewGone();
        }
        super.onDestroyView();
    }

    private void changed() {
        final Host host = host();
        if (host != null) {
            // After the call that reported the change has finished updating the fragment's state.
            DJXMain.post(new Runnable() {
                @Override
                public void run() {
                    host.onPlayStateInputsChanged();
                }
            });
        }
    }
}
