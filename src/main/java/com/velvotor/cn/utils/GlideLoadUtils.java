/*
 * Either opens a photo dialog for a model, or loads a model into an ImageView through Glide with
 * an optional placeholder, error image and half-size thumbnail. The model can be anything Glide
 * accepts, such as a URL, resource id or file path. Each ImageView overload returns silently on a
 * null context and prints any exception thrown while the request is built or started. Load
 * failures that Glide reports later, off this call, do not reach these catch blocks.
 */
package com.velvotor.cn.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvotor.cn.R;
import com.velvotor.cn.main.custom.BigPhotoDialog;

public class GlideLoadUtils {

    public static void loadResource(Context context, Object data) {
        // The dialog receives data.toString(); null data opens nothing.
        if (data == null || data.toString() == null) {
            return;
        }
        BigPhotoDialog bigPhotoDialog = new BigPhotoDialog(context, data.toString());
        bigPhotoDialog.show();

    }

    /**
     * @param model      url/mipmap/文件路径等
     * @param targetView 加载到view
     */
    public static void loadResource(Context context, Object model, ImageView targetView) {
        if (context == null) {
            return;
        }
        try {
            // The app's default image shows while the load runs.
            Glide
                    .with(context)
                    .load(model)
                    .placeholder(R.mipmap.ic_drama_default)
                    .into(targetView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadResource(Context context, Object model, ImageView targetView, int placeholderLoading) {
        if (context == null) {
            return;
        }
        try {
            Glide
                    .with(context)
                    .load(model)
                    .placeholder(placeholderLoading)
                    .into(targetView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @param model      url/mipmap/文件路径等
     * @param error      报错显示的图片
     * @param targetView 加载到view
     */
    public static void loadResource(Context context, Object model, Object error, ImageView targetView) {
        if (context == null) {
            return;
        }
        try {
            // thumbnail(0.5f) first shows a copy at half the target size, and the error model
            // replaces it if the full load fails.
            Glide
                    .with(context)
                    .load(model)
                    .thumbnail(0.5f)
                    .error(error)
                    .into(targetView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadResource(Context context, Object model, int placeholderLoading, Object error, ImageView targetView) {
        if (context == null) {
            return;
        }
        try {
            Glide
                    .with(context)
                    .load(model)
                    .thumbnail(0.5f)
                    .placeholder(placeholderLoading)
                    .error(error)
                    .into(targetView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * errorImageRes is shown as a placeholder while loading, not as an error image. Without the
     * boolean parameter, this signature would clash with the int-placeholder overload above.
     */
    public static void loadResource(Context context, Object model, ImageView targetView, int errorImageRes, boolean error) {
        if (context == null) {
            return;
        }
        try {
            Glide
                    .with(context)
                    .load(model)
                    .placeholder(errorImageRes)
                    .into(targetView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
