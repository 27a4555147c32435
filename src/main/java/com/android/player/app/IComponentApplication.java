package com.android.player.app;

import android.app.Application;

/**
 * The start hook of another module's Application class: the host calls onCreate with itself.
 */
public interface IComponentApplication {

    void onCreate(Application application);
}
