package com.velvotor.cn.csj_dj.activity;

/**
 * One range tab of an episode picker ("1-40", "41-80"...): like a cell, a label, an id and whether it is the
 * current one.
 */
public class OpenGalleryBean extends GalleryIndexBean {
}
