/*
 * Gathers static helpers used across screens: login and password input checks that report failures
 * as long toasts, and time-span and text formatting. It also parses width and height out of image
 * URLs, converts between maps and JSON with Gson, looks up fixed status labels, and offers small
 * view and activity helpers. The toast and dp helpers read the static appContext, so init() must
 * run before them. The checks show their own messages, so callers only act on the returned
 * boolean.
 */
package com.jalretec.seller.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalretec.seller.Module.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

    /**
     * Set by init(); showToastLong() and dp2Px() read it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     *  检查输入内容是否满足规则
     */
    public static boolean checkLoginInputText(String input, int type) {
        String tip = "";
        /*验证输入不能为空*/
        if (TextUtils.isEmpty(input)) {
            // Empty input gets a type-specific message. A type outside 1 to 8 counts as valid and
            // shows nothing.
            if (type == 1) {
                tip = "用户名或手机号码不能为空!";
            } else if (type == 2) {
                tip = "密码不能为空!";
            } else if (type == 3) {
                tip = "验证码不能为空!";
            } else if (type == 4) {
                tip = "手机号码不能为空!";
            } else if (type == 5) {
                tip = "收货人不能为空!";
            } else if (type == 6) {
                tip = "详细地址不能为空!";
            } else if (type == 7) {
                tip = "昵称不能为空!";
            } else if (type == 8) {
                tip = "旧密码不能为空!";
            } else {
                return true;
            }

            showToastLong(tip);
            return false;
        }

        // For non-empty input, types 1 and 6 and any unlisted type pass. Types 2 and 8 need the
        // password pattern, 3 exactly 6 characters, 4 a mobile number as judged by RegexUtils, 7
        // at most 8 characters and 5 at most 10.
        if (type == 1) {
            return true;
        } else if (type == 2 || type == 8) {
            if (passInputMatcher(input)) {
                return true;
            } else {
                showToastLong("密码必须是6-20位数字+字母组合");
                return false;
            }
        } else if (type == 3) {
            if (input.length() == 6) {
                return true;
            } else {
                tip = "请输入正确的验证码!";
                showToastLong(tip);
                return false;
            }
        } else if (type == 4) {
            if (RegexUtils.isMobileExact(input)) {
                return true;
            } else {
                tip = "请输入正确的手机号!";
                showToastLong(tip);
                return false;
            }
        } else if (type == 7) {
            if (input.length() <= 8) {
                return true;
            } else {
                showToastLong("不能超过8个字符");
                return false;
            }
        } else if (type == 5) {
            if (input.length() <= 10) {
                return true;
            } else {
                showToastLong("收货人不能超过10个字符");
                return false;
            }
        }
        return true;
    }


    /**
     * 验证(6-20位数字+字母组合)
     */
    public static boolean passInputMatcher(String s) {
        // The lookaheads require at least one digit and one character in the A-z range. The whole
        // string must be 6 to 20 such characters, e.g. abc123 passes and abcdef fails for lacking
        // a digit.
        String regex = "(?=.*\\d)(?=.*[A-z])^[0-9A-z]{6,20}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(s);
        return matcher.matches();
    }

    /**
     * 检查新密码输入是否正确
     */
    public static boolean checkNewPassInput(String newPass, String reNewPass) {
        String tip = "";
        // Rules run in order (emptiness, equality, then pattern), so only the first failing rule
        // is toasted.
        if (TextUtils.isEmpty(newPass) || TextUtils.isEmpty(reNewPass)) {
            tip = "新密码不能为空!";
            showToastLong(tip);
            return false;
        } else if (!newPass.equals(reNewPass)) {
            tip = "两次输入密码不相同,请重新输入!";
            showToastLong(tip);
            return false;
        } else {
            if (passInputMatcher(newPass) && passInputMatcher(reNewPass)) {
                return true;
            } else {
                showToastLong("密码必须是6-20位数字+字母组合");
                return false;
            }
        }
    }

    /**
     * 选择图片
     */
    public static void choosePic(Activity activity, int code) {
        Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//获取所有图片
        // The picked image comes back through the activity's onActivityResult with this request
        // code.
        activity.startActivityForResult(getAlbum, code);//startActivityForResult 返回结果给调用者
    }

    public static int dp2Px(int dp) {
        // Scales by screen density, e.g. 8 dp at density 2.0 gives 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.getResources().getDisplayMetrics());
    }

    public static String formatNumber(DecimalFormat decimalFormat, double value) {
        return decimalFormat.format(value);
    }

    /**
     * @param intervalTime 一个时间戳和一个当前的时间戳的差值
     */
    @SuppressLint("DefaultLocale")
    public static String formatTime(Long intervalTime) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit takes what remains after the larger ones. For example, 90061000 ms gives 1
        // day, 1 hour and 1 minute, and since seconds are not shown the result is 01天01小时01分.
        Long day = intervalTime / dd;
        Long hour = (intervalTime - day * dd) / hh;
        Long minute = (intervalTime - day * dd - hour * hh) / mi;
        Long second = (intervalTime - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = intervalTime - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = String.format("%02d", day);//天
        String strHour = String.format("%02d", hour);//时
        String strMinute = String.format("%02d", minute);//分

        return strDay + "天" + strHour + "小时" + strMinute + "分";
    }


    /**
     * 提取操作按钮的文字
     */
    public static String getAfterSaleBtnStatus(int status) {
        // Status codes without a case return an empty string.
        switch (status) {
            case 0:
                return "取消售后";
            case 1:
                return "处理结果";
        }
        return "";
    }

    /**
     * 提取售后状态文字
     */
    public static String getAfterSaleStatus(int status) {
        switch (status) {
            case 0:
                return "待处理";
            case 1:
                return "已处理";
            case 2:
                return "已完成";
            case 3:
                return "已取消";
            case 4:
                return "待卖家收货";
        }
        return "";
    }

    public static int getImageHeight(String uri) {
        // Takes the digits after the last equals sign, e.g. img.jpg?width=300&height=200 gives
        // 200. The substring keeps the equals sign, which replace() then strips; no equals sign or
        // non-digit text gives 0.
        int index = uri.lastIndexOf("=");
        if (index > 0) {
            String height = uri.substring(index, uri.length()).replace("=", "");
            if (!TextUtils.isEmpty(height) && isNumeric(height)) {
                return Integer.valueOf(height);
            }
        }
        return 0;
    }

    public static int getImageWidth(String uri) {
        // Reads the second-to-last ampersand-separated part and strips everything up to the
        // question mark and the width= prefix, e.g. img.jpg?width=300&height=200 gives 300. Fewer
        // than two parts or non-digit text give 0.
        String[] params = uri.split("&");
        if (params.length >= 2) {
            String width = params[params.length - 2];
            width = width.substring(width.indexOf("?") + 1).replace("width=", "");
            if (!TextUtils.isEmpty(width) && isNumeric(width)) {
                return Integer.valueOf(width);
            }
        }
        return 0;
    }

    public static HashMap<String, Object> getParams() {
        // Returns a new empty map on every call, so no two callers share one.
        return new HashMap<>();
    }

    /**
     * Types 0 to 3 map to distance-range labels, each starting with a space; other types give an
     * empty string.
     */
    public static String getRanceDistance(int type) {
        switch (type) {
            case 0:
                return " 距离人群距离3公里以内";
            case 1:
                return " 距离人群距离3-5公里";
            case 2:
                return " 距离人群距离5-7公里";
            case 3:
                return " 距离人群距离7公里以外";
        }
        return "";
    }

    public static String getString(String string, int limit) {
        // Null or empty input becomes an empty string. Longer text is cut to limit characters plus
        // an ellipsis, e.g. abcdefg with limit 5 gives abcde...
        if (TextUtils.isEmpty(string)) {
            string = "";
        } else {
            if (string.length() > limit) {
                string = string.substring(0, limit) + "...";
            }
        }
        return string;
    }

    public static int getVersionCode(Context context) {
        // 9999 is returned when the package lookup throws.
        int versionCode = 9999;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    public static void init(Context context) {
        appContext = context;
    }

    /**
     * 判断字符串是否是空字符串
     */
    public static boolean isEmptyStr(String str) {
        // Also treats whitespace-only text and the word null in any case, such as " NULL ", as
        // empty.
        if (str == null) {
            return true;
        }
        String trimmed = str.trim();
        if (trimmed.equals("")) {
            return true;
        }
        return trimmed.equalsIgnoreCase("null");
    }

    /**
     * 判断是否是数字
     *
     * @param str 字符
     * @return true 是 false 否
     */
    private static boolean isNumeric(String str) {
        // The star also matches an empty string, so callers check emptiness first.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 非空判断
     */
    public static boolean isObjectEmpty(Object obj) {
        return !(obj != null);
    }

    public static String mapToString(Map<String, Object> map) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Null values are replaced by a plain Object, which Gson writes as {} instead of null.
            // This changes the caller's map in place.
            if (isObjectEmpty(entry.getValue())) {
                entry.setValue(new Object());
            }
        }
        return gson.toJson(map);
    }

    /**
     * list 去重
     */
    public static List removeDuplicate(List list) {
        // Keeps the first occurrence of each value and removes later equals() matches in place. j
        // walks down from the end, so a removal never shifts an index still to be visited; e.g.
        // [a, b, a, c, b] becomes [a, b, c].
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    public static void setGoodsStatusInfo(int status, int saleStatus, TextView tvStatus) {
        // Status 2 shows an on-sale label with color #63B44B. Status 1 picks one of three
        // off-shelf labels by saleStatus with color #3A3A3A. Any other combination leaves the
        // TextView's text and color unchanged.
        switch (status) {
            case 2:
                tvStatus.setText("销售中");
                tvStatus.setTextColor(Color.parseColor("#63B44B"));
                break;
            case 1:
                if (saleStatus == 0) {
                    tvStatus.setText("从未上架");
                    tvStatus.setTextColor(Color.parseColor("#3A3A3A"));
                } else if (saleStatus == 1) {
                    tvStatus.setText("系统下架");
                    tvStatus.setTextColor(Color.parseColor("#3A3A3A"));
                } else if (saleStatus == 2) {
                    tvStatus.setText("我的下架");
                    tvStatus.setTextColor(Color.parseColor("#3A3A3A"));
                }
                break;
        }
    }

    public static void showToastLong(String text) {
        Toast.makeText(appContext, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 展示横向的消息条
     *
     * @param msg 消息
     */
    public static void showToastSnack(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
        // Must directly follow startActivity() for the slide-in transition to apply to this
        // launch.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_no);
    }

    /**
     * 将列表字符串转为MAP
     *
     * @return map
     */
    public static Map<String, Object> stringToMap(String str) {
        Gson gson = new GsonBuilder().serializeNulls().create();
        // The anonymous TypeToken carries the generic map type, and Gson reads JSON numbers into
        // such a map as Double values.
        return gson.fromJson(str, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * vector drawable设置着色器兼容
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // The tint is set on the wrapper, so callers must use the returned drawable rather than
        // the one passed in.
        final Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }
}
