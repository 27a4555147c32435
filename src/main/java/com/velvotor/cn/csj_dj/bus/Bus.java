/*
 * Process-wide event bus reached through getInstance. Listeners are stored in a copy-on-write
 * list, so they can be added or removed from any thread. sendEvent hops to the main thread if
 * needed and then calls each listener in registration order.
 */
package com.velvotor.cn.csj_dj.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * App-wide event bus. Listeners are the function objects given to addListener; the same object
 * removes them again. Events reach every listener on the main thread.
 */
public class Bus {

    private static final Bus INSTANCE = new Bus();

    /**
     * Copy-on-write lets callers add or remove listeners from any thread without locking.
     */
    private final List<Function1<BusEvent, Unit>> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Bus getInstance() {
        return INSTANCE;
    }

    public void addListener(Function1<BusEvent, Unit> listener) {
        // Duplicates are found with equals, so for lambdas only the same instance matches. Keep
        // that reference, because removeListener needs it too.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Function1<BusEvent, Unit> listener) {
        listeners.remove(listener);
    }

    /**
     * Called off the main thread, the event is re-posted through the main Handler and delivered
     * later. Events posted this way keep their posting order.
     */
    public void sendEvent(final BusEvent event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendEvent(event);
                }
            });
            return;
        }
        // Iterates a copy, so listeners added or removed during dispatch do not affect this event.
        // A listener that throws stops the ones after it.
        for (Function1<BusEvent, Unit> listener : new ArrayList<>(listeners)) {
            listener.invoke(event);
        }
    }
}
