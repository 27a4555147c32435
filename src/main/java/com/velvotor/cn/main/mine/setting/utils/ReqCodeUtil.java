/*
 * Encodes a string as a QR code and shows it in an ImageView. createQrCode asks ZXing's Encoder
 * for the module grid at error-correction level L. renderResult scales that grid into a BitMatrix
 * of at least 350 by 350. createQrCode then turns the matrix into the black and white pixels of an
 * RGB_565 Bitmap, which is kept in a static field and replaced on each call.
 */
package com.velvotor.cn.main.mine.setting.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

public class ReqCodeUtil {


    private static Bitmap bitmap;

    /**
     * 生成二维码
     *
     * @param activity
     * @param imageView 显示二维码
     * @param topic     二维码内容
     */
    public static void createQrCode(final Activity activity, final ImageView imageView, final String topic) {

        BitMatrix matrix = null;
        try {
            // If encoding fails, for example when the text does not fit, the stack trace is
            // printed and the ImageView is left unchanged.
            matrix = renderResult(Encoder.encode(topic, ErrorCorrectionLevel.L, null), 350, 350, 0);
        } catch (WriterException e) {
            e.printStackTrace();
            return;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < height; x++) {
                if (matrix.get(x, y) == true) {
                    // Set bits become opaque black and clear bits opaque white, stored row by row
                    // to match the width stride passed to setPixels.
                    pixels[y * width + x] = 0xFF000000;
                } else {
                    pixels[y * width + x] = 0XFFFFFFFF;
                }
            }
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        imageView.setImageBitmap(bitmap);
    }


    private static BitMatrix renderResult(QRCode code, int width, int height, int quietZone) {
        ByteMatrix input = code.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();

        // 查看宽、高是否超过了设置的值，并取最大值
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // Each module becomes a multiple-by-multiple square, with the scale rounded down so the
        // grid fits. For a 21-module grid, 350 / 21 gives 16, so the modules fill the top-left 336
        // pixels and a 14-pixel white band remains at the right and bottom.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = 0; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = 0; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }
}
