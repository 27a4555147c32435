/*
 * Shows one image in a dialog, taken from a path or address given at construction, and closes it
 * when the image is tapped. The constructor only stores the string; onCreate calls setViews, which
 * inflates the layout and loads the image into it.
 */
package com.velvotor.cn.main.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.velvotor.cn.R;
import com.velvotor.cn.utils.GlideLoadUtils;

public class BigPhotoDialog extends Dialog {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final String url;
    private View contentView;


    public BigPhotoDialog(Context context, String url) {
        super(context, R.style.CustomDialog);

        this.mContext = context;
        this.url = url;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        contentView = inflater.inflate(R.layout.layout_dialog_bigphoto, null);
        setContentView(contentView);
        ImageView imageView = contentView.findViewById(R.id.image_view);
        // url is first read as a local file path; if decoding yields nothing or throws, the same
        // url goes to GlideLoadUtils instead.
        try {
            // decodeFile returns null rather than throwing when the file is missing or cannot be
            // decoded, so a remote address normally takes the else branch.
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                GlideLoadUtils.loadResource(mContext, url, imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GlideLoadUtils.loadResource(mContext, url, imageView);
        }
        // Tapping the picture is the only close action added here; the dialog's default cancel
        // behaviour is left unchanged.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface Listener {
        void callBack();
    }
}
