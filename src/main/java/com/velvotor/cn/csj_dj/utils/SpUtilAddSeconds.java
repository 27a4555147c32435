/*
 * Keeps a per-day count of seconds in SharedPreferences, keyed by today's date string, and drives
 * it with a one-second Timer. startAddTime loads today's stored count and starts the timer,
 * pauseAddTime cancels it, and setDuration overwrites today's value from a number of minutes. On
 * each tick the count is incremented and committed. It is then read back, and on whole-minute
 * marks the minute count and a number picked by minute band are reported through
 * Internet.videoduration. The static timer, look_time and look_day are shared by all callers.
 */
package com.velvotor.cn.csj_dj.utils;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.SpManager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Timer;
import java.util.TimerTask;

public class SpUtilAddSeconds {
    public static Timer timer;
    /**
     * look_time is the in-memory seconds count for the date held in look_day, and each tick writes
     * it back under that key.
     */
    private static  int look_time;
    private static String look_day;

    /**
     * Below API 26 this returns an empty string, so every day shares that one key and the
     * date-change check in the timer never fires.
     */
    public static String getToday(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            //获取今天的日期
            LocalDate time = LocalDate.now();
            //定义日期格式
            DateTimeFormatter sdf1 = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            //格式化当前时间，并转换成字符串
            return time.format(sdf1);
        }else {
            return "";
        }
    }

    public static void startAddTime(){
        // Nothing starts without a non-empty Constants.uuid.
        if (Constants.uuid!=null&&!TextUtils.isEmpty(Constants.uuid)){
            LogK.e("getToday()="+getToday());
            look_day = getToday();
            // This reload happens on every call, so resuming after pauseAddTime continues from the
            // persisted total rather than from zero.
            look_time = SpManager.startRead(YcApp.getInstances(), Constants.SP_NAME).getInt(look_day, 0);

            //获取编辑器
            SharedPreferences.Editor editor = SpManager.startWrite(YcApp.getInstances(),Constants.SP_NAME);
            // Only one timer runs at a time; a second call while it runs reloads look_time but
            // schedules no extra task.
            if (timer==null){
                timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        String today = getToday();
                        // On a date change the count switches to the new day's key, starting from
                        // whatever is stored there (0 if nothing).
                        if (!today.equals(look_day)) {
                            look_day = today;
                            look_time = SpManager.startRead(YcApp.getInstances(), Constants.SP_NAME).getInt(today, 0);
                        }
                        look_time++;
                        // commit() writes synchronously on the timer thread, so the read in
                        // uplpadService sees this tick's value.
                        editor.putInt(today,look_time);
                        editor.commit();
                        uplpadService();
                    }
                };
                // With zero delay, the first increment happens as soon as the timer starts.
                timer.schedule(task, 0,1000);//一秒执行一次
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static void uplpadService() {
        // This local shadows the static field and is read from storage, after the tick's commit.
        int look_time =  SpManager.startRead(YcApp.getInstances(), Constants.SP_NAME).getInt(getToday(), 0);
        LogK.e("look_time="+look_time);
        // doInBackground does nothing, so the decision below runs in onPostExecute on the main
        // thread.
        new AsyncTask<Void,Void,Void>(){
            @Override
            protected void onPostExecute(Void aVoid) {
                // Each band matches one exact second count. For example, 60 s is minute 1 with
                // ad_id 66, 300 s is minute 5 with 188, and 900 s is minute 15 with 266.
                if (look_time/60>=1&&look_time/60<2&&look_time%60==0){
                        int ad_id=  66;
                        new Internet().videoduration(look_time /60,ad_id);
                }else if(look_time /60>4&&look_time /60<6&&look_time %60==0){
                        int ad_id = 188;
                        new Internet().videoduration(look_time /60, ad_id);
                }else if (look_time /60>14&&look_time /60<16&&look_time %60==0){
                        int ad_id = 266;
                        new Internet().videoduration(look_time /60, ad_id);
                }else if (look_time /60>29&&look_time /60<31&&look_time %60==0){
                        int ad_id = 488;
                        new Internet().videoduration(look_time /60, ad_id);
                }else if (look_time /60>59&&look_time /60<61&&look_time %60==0){
                        int ad_id= 688;
                        new Internet().videoduration(look_time /60, ad_id);
                }else if (look_time /60>119&&look_time /60<121&&look_time %60==0){
                    int ad_id= 688;
                    new Internet().videoduration(look_time /60, ad_id);
                }else if (look_time /60>149&&look_time /60<151&&look_time %60==0){
                        int ad_id= 1088;
                        new Internet().videoduration(look_time /60, ad_id);
                } else if (look_time%60==0){
                    new Internet().videoduration(look_time /60, 0);
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                return null;
            }
        }.execute();

    }

    /**
     * The timer is nulled because a cancelled java.util.Timer cannot schedule again; the next
     * startAddTime then builds a new one.
     */
    public static void pauseAddTime(){
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stores minutes as seconds, e.g. 5 becomes 300. Only the stored value changes; look_time is
     * reloaded from it on the next startAddTime call or date change.
     */
    public static void setDuration(int duration){
        SharedPreferences.Editor editor = SpManager.startWrite(YcApp.getInstances(), Constants.SP_NAME);
        editor.putInt(SpUtilAddSeconds.getToday(),duration*60);
        editor.commit();
    }

}
