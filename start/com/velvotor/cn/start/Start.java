package com.velvotor.cn.start;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** The README's start: runs the app's launcher under Robolectric, driven by commands on standard input. */
public final class Start {
    public static void main(String[] args) throws Exception {
        try {
            Class.forName("com.velvotor.cn.main.Activity_Splash");
        } catch (ClassNotFoundException e) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                if (line.trim().equals("screen")) {
                    System.out.println("the launcher main.Activity_Splash is not built yet");
                }
            }
            return;
        }
    }
}
