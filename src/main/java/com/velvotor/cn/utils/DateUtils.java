/*
 * Converts between ten-digit epoch-second timestamps held as strings and formatted dates, and
 * counts gaps in minutes or days. timeStamp produces seconds, date2TimeStamp divides parsed
 * milliseconds by 1000, and timeStamp2Date appends "000" to get back to milliseconds, so the three
 * round-trip as main shows. SimpleDateFormat and LocalDate.now use the device's default zone and
 * locale. The day-count methods need java.time, so they run only on API 26 and up; below that,
 * getVipDay returns "1" and getDifference returns 0.
 */
package com.velvotor.cn.utils;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public class DateUtils {
    public static String timeStamp2Date(String timeStamp, String format) {
        // Null, empty, or the literal text "null" yields "" instead of a NumberFormatException.
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" multiplies seconds by 1000 as text, e.g. "1700000000" becomes
        // 1700000000000 ms; a non-numeric string still throws NumberFormatException here.
        return sdf.format(new Date(Long.parseLong(timeStamp + "000")));
    }

    /**
     * 根据日期获取时间戳
     */
    public static String date2TimeStamp(String dateStr, String format) {
        // Any failure, such as a null format or text that does not match the pattern, is printed
        // and turns into "".
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Integer division drops the milliseconds, e.g. 1700000000123 ms gives "1700000000".
            return String.valueOf(sdf.parse(dateStr).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前时间戳
     */
    public static String timeStamp() {
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        return String.valueOf(time);
    }

    /**
     * 测试方法
     */
    public static void main(String[] args) {
        String timeStamp = DateUtils.timeStamp();
        System.out.println("timeStamp=" + timeStamp);
        System.out.println(System.currentTimeMillis());
        String date = DateUtils.timeStamp2Date(timeStamp, "yyyy-MM-dd HH:mm:ss");
        System.out.println("date=" + date);
        String timeStamp2 = DateUtils.date2TimeStamp(date,
                "yyyy-MM-dd HH:mm:ss");
        System.out.println(timeStamp2);
    }

    /**
     * 获得两个时间相差的分钟数
     */
    public static String gapMin(Date date1, Date date2) {
        // Only a strictly later date2 gives a count; equal or earlier dates return "-1".
        if (date2.getTime() > date1.getTime()) {
            long cc = date2.getTime() - date1.getTime();
            long days = cc / (1000 * 60 * 60 * 24);
            long hours = (cc % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = cc % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);
            // Whole minutes, truncated: a gap of 150000 ms gives "2".
            return cc / (1000 * 60) + "";
        } else {
            return "-1";
        }
    }

    public static String getSTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }

    /**
     * 获得时间的日期差(VIP)
     */
    public static String getVipDay(String vipGetTime) {
        long days = 0;
        String vipday;
        // LocalDateTime, Duration and DateTimeFormatter require API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Replacing "T" turns the ISO form yyyy-MM-ddTHH:mm:ss into the space-separated
            // pattern below; fractional seconds or an offset still fail to parse, and a null
            // argument throws.
            vipGetTime = vipGetTime.replace("T", " ");
            // 设置目标时间
            LocalDateTime targetDateTime = LocalDateTime.parse(vipGetTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            // 获取当前时间
            LocalDateTime currentDateTime = LocalDateTime.now();
            // 计算时间差
            Duration duration = Duration.between(currentDateTime, targetDateTime);
            // 计算天数
            days = duration.toDays();
            // 计算小时数
            long hours = duration.toHours();

            LogK.e("距离现在还有 " + days + " 天 " + hours % 24 + " 小时");

            // toDays truncates toward zero, so the +1 counts a partial day as a whole one: 30
            // hours left gives 1 and reports "2", and a target 10 hours in the past gives 0 and
            // reports "1".
            days++;
            vipday = days+"";
        }else{
            vipday = "1";
        }

        return vipday;
    }

    //到今天相差天数
    public static long getDifference(String dateString) {
        long daysDifference = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 将传入的日期字符串转换为LocalDate对象
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // The text must match yyyy-MM-dd exactly or DateTimeParseException is thrown. Counting
            // from givenDate to today makes the result positive when givenDate is in the past,
            // e.g. yesterday gives 1.
            LocalDate givenDate = LocalDate.parse(dateString, formatter);

            // 获取当前日期
            LocalDate today = LocalDate.now();

            // 计算两个日期之间的天数差
            daysDifference = ChronoUnit.DAYS.between(givenDate, today);
            Math.abs(daysDifference);

            // 判断是正数、负数还是0
            if (daysDifference > 0) {
                LogK.e(dateString + " is " + daysDifference + " days after today.");

            } else if (daysDifference < 0) {
                LogK.e(dateString + " is " + -daysDifference + " days before today.");
            } else {
                LogK.e(dateString + " is today.");
            }
        }
        LogK.e("daysDifference="+daysDifference);
        // Signed day count, or 0 below API 26.
        return daysDifference;
    }


    public static long getDifference(String dateString,String dateString2) {
        long daysDifference2 = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 将传入的日期字符串转换为LocalDate对象
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            LocalDate givenDate = LocalDate.parse(dateString, formatter);
            LocalDate givenDate2 = LocalDate.parse(dateString2, formatter);

            // 计算两个日期之间的天数差
            LocalDate today = LocalDate.now();
            // Positive when dateString2 is later than dateString, e.g. a date and the date three
            // days after it give 3; the today value is not part of this result.
            daysDifference2 = ChronoUnit.DAYS.between(givenDate, givenDate2);
            Math.abs(daysDifference2);

            // 判断是正数、负数还是0
            if (daysDifference2 > 0) {
                LogK.e(dateString + " is " + daysDifference2 + " days after today.");
            } else if (daysDifference2 < 0) {
                LogK.e(dateString + " is " + -daysDifference2 + " days before today.");
            } else {
                LogK.e(dateString + " is today.");
            }
        }
        LogK.e("daysDifference2= "+daysDifference2);
        return daysDifference2;
    }

}
