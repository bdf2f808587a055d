/*
 * Converts between timestamps and text with SimpleDateFormat patterns in the device's default time
 * zone, builds relative labels such as today or yesterday, and tests the current hour. Each method
 * creates its own formatter, so calls share no formatter state. Units differ: the formatDate,
 * formattime and formatTimeAc methods take seconds and multiply by 1000, while timeformat,
 * formatDateOnlyYesterday and Millistoformat take milliseconds.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * 转换时间
     */
    public static String timeformat(long time){
        // kk is the 1–24 hour field, so a time just after midnight prints its hour as 24.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd kk:mm:ss");
        String format = sdf.format(new Date(time));
        return format;

    }
    public static String timeformat2(long time){
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // The input is multiplied by 100 before minutes and seconds are formatted, and 00: is
        // prefixed. For example, 600 becomes 60000 ms and prints 00:01:00 in a zone whose offset
        // is whole hours.
        String a= "00:"+sdf.format(new Date(time*100));
        return a;

    }

    public static String formatDateOnlyYesterday(long time, boolean flag) {
        String result;
        SimpleDateFormat formatCalendar = new SimpleDateFormat("yyyy-MM-dd");
        String calendar=formatCalendar.format(new Date());
        SimpleDateFormat rightNow = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        result = rightNow.format(new Date(time));
        // Removing today's date string leaves only the time with a leading space, such as "
        // 14:30". Yesterday's date is replaced by 昨天, and older times keep the full yyyy-MM-dd
        // HH:mm.
        result = result.replace(calendar,"");
        calendar=formatCalendar.format(new Date(System.currentTimeMillis()-24*60*60*1000));
        result = result.replace(calendar,"昨天");
        // Only results that still contain a dash (neither today nor yesterday) are cut to the date
        // part when flag is false.
        if(!flag && result.indexOf("-")!=-1)
        {
            String time2 = result.split(" ")[0];
            result = time2;
        }
        return result;
    }

    public static String MiniformatDateOnlyYesterday(String result, boolean flag) {
        SimpleDateFormat formatCalendar = new SimpleDateFormat("yyyy-MM-dd");
        String calendar=formatCalendar.format(new Date());
        // Expects text beginning yyyy-MM-dd; for today, this strips the date and leaves a leading
        // space before the time.
        result = result.replace(calendar,"");
        if(!flag && result.indexOf("-")!=-1)
        {
            String time2 = result.split(" ")[0];
            String[] mm = time2.split("-");
            String dd = time2.split("-")[2];
            // 去掉月份的前导零
            mm[1] = mm[1].startsWith("0") ? mm[1].substring(1) : mm[1];
            result=mm[1]+"月"+dd;
        }else{
            // Keeps text up to the minutes, so " 14:30:15" becomes " 14:30". The string needs at
            // least one colon, or index [1] throws.
            result = result.replace(result,result.split(":")[0]+":"+result.split(":")[1]);
        }
        return result;
    }

    public static String getCurrentHHmm(){
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    public static String getHHMMDD(long time){
        SimpleDateFormat rightNow = new SimpleDateFormat("yyyy年MM月dd日");
        // The long is passed to format directly; DateFormat treats a Number as milliseconds since
        // the epoch.
        String result = rightNow.format(time);
         return result;
    }


    /**
     * Returns midnight of the parsed day as a millisecond string, or null when the text does not
     * parse.
     */
    public static String  formattoMillis(String time){
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        String millis=null;
        try {
            d = sdf.parse(time);
            millis= String.valueOf(d.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
       return millis;
    }

    public static String  Millistoformat(String time){
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String hms = null;
        if(time !=null){
            // Only null input is handled, and it returns null. Non-numeric text makes Long.valueOf
            // throw NumberFormatException.
            long toLong = Long.valueOf(time);
             hms = sdf.format(new Date(toLong));
        }
        return hms;
    }

    public static  long formattoMillisLong(String time){
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        // Returns 0 when the text does not parse.
        long millis=0;
        try {
            d = sdf.parse(time);
            millis= d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static boolean isBetweenEgihtTen(Context context) {
        Date d = new Date();
        // getHours always counts 0–23, so both branches are true exactly for hours 9 to 21. The AM
        // test covers 9–11 and the PM test covers 12–21.
        int hour = d.getHours();// 当前时间
        if (DateFormat.is24HourFormat(context)) {
            if (hour > 8 && hour < 22) {
                return true;
            }
        } else {
            if (((Calendar.getInstance().get(Calendar.AM_PM)) == 0 && hour > 8)
                    || ((Calendar.getInstance().get(Calendar.AM_PM)) == 1 && hour < 22)) {
                return true;
            }
        }
        return false;
    }



    /**
     * 把String时间转换为yyyy/MM/dd格式，解析失败返回空串
     */
    public static String StringParseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        String data="";
        try {
            d = sdf.parse(date);
            data = new SimpleDateFormat("yyyy/MM/dd").format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  data;
    }

    // 当前时间
    public static String getCurrentTimeMillis() {
        return new SimpleDateFormat("HH:mm").format(new Date(System
                .currentTimeMillis()));
    }

    public static String getCurrentYearAndMonth(){
        return new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
    }
    /**
     * 转化日期
     *
     * @param date
     * @return
     */
    public static String parseDate(String date) {
        Date d = null;
        try {
            d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
            long millseconds = d.getTime();
            Calendar cal = Calendar.getInstance();
            // sub is the number of milliseconds since today's midnight, taken from the clock
            // fields. sub2 is how long ago the given time was.
            long sub = cal.get(Calendar.HOUR_OF_DAY) * 3600
                    + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
            sub *= 1000;
            long sub2 = cal.getTimeInMillis() - millseconds;
            // Example: at 10:00, sub is 36000000. A time at 23:00 the previous day gives sub2 =
            // 39600000, which is not below sub but is below sub + 86400000, so the result is 昨天.
            // Future times give a negative sub2 and count as 今天.
            if (sub2 < sub) {
                return "今天";
            } else if (sub2 < sub + 60 * 60 * 24 * 1000L) {
                return "昨天";
            } else {
                return "更早";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, so null means unparseable input.
        return null;
    }

    public static String formatDate(long date) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(date * 1000));
    }
    public static String formatDate2(long date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(date * 1000));
    }
    public static String formattime(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date * 1000));
    }
    /**
     * Produces the same output as formattime.
     */
    public static String formattime2(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date* 1000));
    }
    public static String formatTimeAc(long date) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(date * 1000));
    }

}
