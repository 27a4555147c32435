package com.velvotor.cn.aliplayer.bean;

/**
 * One sub-category tab (a class name within a media-site type); built by the app, not parsed.
 */
public class AhaiLoveDramaTitleBean {

    private String name;
    private String type_id;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
