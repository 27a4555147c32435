/*
 * Serializable holder pairing a route string with a checked flag; the flag starts false and the
 * route stays null until their setters run.
 */
package com.velvotor.cn.aliplayer.bean;

import java.io.Serializable;

public class AliRouteBean implements Serializable {
  private    boolean isChecked;
 private String route;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
