/*
 * Downloads the text body of a URL with one static call: it opens an HTTP connection, reads the
 * response line by line into a buffer, and in the finally block disconnects and closes the reader
 * whatever happened.
 */
package com.velvotor.cn.aliplayer.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlContentFetcher {
 
    public static String fetchUrl(String aUrl) {
        StringBuilder stringBuilder = new StringBuilder();
        HttpURLConnection urlConnection = null;
        BufferedReader bufferedReader = null;
        try {
            URL url = new URL(aUrl);
            urlConnection = (HttpURLConnection)url.openConnection();
            InputStream content = urlConnection.getInputStream();
 
            bufferedReader = new BufferedReader(new InputStreamReader(content));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Line breaks are dropped, so a multi-line body comes back as one joined line.
                stringBuilder.append(line);
            }
        } catch (Exception ex) {
            // Any failure, such as a malformed URL or an error status, is only printed; the text
            // read so far, often empty, is still returned.
            ex.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
 
        return stringBuilder.toString();
    }
}
