/*
 * Plain holder of two flags, login state and new_people, each with a getter and setter and no
 * other logic.
 */
package com.velvotor.cn.main.databinding;

public class WelfareBean {

    private boolean isLogin;
    private boolean new_people;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public boolean isNew_people() {
        return new_people;
    }

    public void setNew_people(boolean new_people) {
        this.new_people = new_people;
    }
}
