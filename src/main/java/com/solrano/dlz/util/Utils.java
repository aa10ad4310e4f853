package com.solrano.dlz.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.model.RuntimeData;
import com.app.util.SPManager;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the app screens: login state, sizes, text styling, times and small view tasks.
 */
public class Utils {

    /** Format of the times the server sends. */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * @return the stored "token", null before the first start seeded it
     */
    public static String getToken() {
        return SPManager.getInstance().getString("token");
    }

    /**
     * Logged in means a non-empty token is stored.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @return screen width in px
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Screen position for showing popView with Gravity.TOP | Gravity.START: under anchor, or above
     * it when there is not enough room below.
     *
     * @return {x, y}
     */
    public static int[] calculatePopWindowPos(View anchor, View popView) {
        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);
        DisplayMetrics dm = anchor.getResources().getDisplayMetrics();
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popHeight = popView.getMeasuredHeight();
        int[] pos = new int[2];
        pos[0] = anchorLoc[0];
        if (dm.heightPixels - anchorLoc[1] - anchor.getHeight() < popHeight) {
            pos[1] = anchorLoc[1] - popHeight;
        } else {
            pos[1] = anchorLoc[1] + anchor.getHeight();
        }
        return pos;
    }

    /**
     * Colours every occurrence of key in text; spans already in text are kept.
     */
    public static CharSequence findSearch(int color, CharSequence text, String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(key)) {
            return builder;
        }
        String str = text.toString();
        int start = str.indexOf(key);
        while (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = str.indexOf(key, start + key.length());
        }
        return builder;
    }

    /**
     * The icon iconRes, a space, then text.
     */
    public static CharSequence setText(Context context, String text, int iconRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder("  ");
        builder.setSpan(new ImageSpan(context, iconRes), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(text);
        return builder;
    }

    /**
     * Amounts of 10000 and more in units of 万 with two decimals, e.g. "123456" gives "12.34万";
     * smaller or non-numeric text is returned as it is.
     */
    public static String formatBigNum(String num) {
        if (TextUtils.isEmpty(num)) {
            return num;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException e) {
            return num;
        }
        BigDecimal tenThousand = new BigDecimal(10000);
        if (value.compareTo(tenThousand) < 0) {
            return num;
        }
        return value.divide(tenThousand, 2, RoundingMode.DOWN).toPlainString() + "万";
    }

    /**
     * @param subtime "yyyy-MM-dd HH:mm:ss"
     * @return subtime plus interval days in the same format; subtime itself when it cannot be read
     */
    public static String plusDay(int interval, String subtime) {
        Date date = parse(subtime);
        if (date == null) {
            return subtime;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, interval);
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * @param deadline "yyyy-MM-dd HH:mm:ss"
     * @return ms from now until deadline; 0 when it has passed or cannot be read
     */
    public static long getTime(String deadline) {
        Date date = parse(deadline);
        if (date == null) {
            return 0;
        }
        long left = date.getTime() - System.currentTimeMillis();
        return left > 0 ? left : 0;
    }

    /**
     * Time relative to now: 刚刚, N分钟前, N小时前, N天前 (under 30 days), else the date.
     *
     * @param time "yyyy-MM-dd HH:mm:ss"; returned as it is when it cannot be read
     */
    public static String getTimeFormatText(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Target for a new avatar photo: avatar_temp.jpg in the app's external cache folder. From
     * Android 7 on it is a content Uri of the FileProvider "<package>.fileprovider", whose paths
     * must include the external cache folder.
     */
    public static Uri getAvaterTemp() {
        Context context = RuntimeData.getInstance().getContext();
        File file = new File(context.getExternalCacheDir(), "avatar_temp.jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Draws the laid-out view into a new bitmap of its size.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void hideSoftInput(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * @return the colour as "#AARRGGBB"
     */
    public static String getStringColor(int argb) {
        return String.format("#%08X", argb);
    }

    /**
     * Pulses the image: scales it up by 10% and back, repeating.
     */
    public static void setImageViewAnimation(ImageView imageView) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        imageView.startAnimation(animation);
    }

    /**
     * Opens the dialler with tel filled in.
     */
    public static void toPhone(Activity activity, String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        activity.startActivity(intent);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
