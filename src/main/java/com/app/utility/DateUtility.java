/*
 * Converts between date strings, Date and Calendar with SimpleDateFormat, parsing input in English
 * and formatting output in the device configuration locale. The short overloads default the input
 * pattern to "yyyy-MM-dd'T'HH:mm:ss" and the output pattern to "yyyy-MM-dd". Depending on the
 * method, a failure turns into "", null or the current time.
 */
package com.app.utility;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtility {
    @SuppressLint("SimpleDateFormat")
    public static String toDateString(Calendar selectedDate, String outputPattern){
        // Formats with the JVM default locale, which the four-argument toDateString replaces with
        // the configuration locale as a side effect.
        return new SimpleDateFormat(outputPattern).format(selectedDate.getTime()).trim();
    }

    public static String toDateString(Context context, String strDate){
        return toDateString(context,strDate,"yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd");
    }

    public static String toDateString(Context context, String strDate, String outputPattern){
        return toDateString(context,strDate,"yyyy-MM-dd'T'HH:mm:ss",outputPattern);
    }


    @SuppressLint("SimpleDateFormat")
    public static String toDateString(Context context, String strDate, String inputPattern, String outputPattern){
        Date date;
        try {
            // Parsing in English keeps month and day names matching whatever the device language
            // is. Only ParseException is caught, so a null strDate throws out of this method.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
            date = inputFormat.parse(strDate);
            if(date == null)
                return "";

            //change set date to locale format
            Locale locale = context.getResources().getConfiguration().locale;
            // Changes the default locale for the whole process, so later default-locale formatting
            // uses it, including the Calendar overload above.
            Locale.setDefault(locale);
            Calendar calendar = Calendar.getInstance(locale);
            calendar.setTime(date);

            SimpleDateFormat localeFormat = new SimpleDateFormat(outputPattern, locale);
            return localeFormat.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static Date toDate(String strDate, String inputPattern) {
        Date date;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        if (date == null)
            return null;

        return date;
    }



    /**
     * Round-trips through outputPattern, which drops any fields the output pattern lacks. The text
     * is parsed back in the locale it was formatted in. An unparseable input gives "", which parses
     * to null, not the current time.
     */
    public static Date toDate(Context context, String strDate, String inputPattern, String outputPattern){
        try {
            String dateString = toDateString(context,strDate,inputPattern,outputPattern);
            return new SimpleDateFormat(outputPattern, context.getResources().getConfiguration().locale).parse(dateString, new ParsePosition(0));
        }catch (Exception e){
            e.printStackTrace();
        }
        return new Date();
    }

    @SuppressLint("SimpleDateFormat")
    public static Date toDate(Context context, String strDate) {
        Date date;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }

        if (date == null)
            return new Date();

        return date;
    }
}
