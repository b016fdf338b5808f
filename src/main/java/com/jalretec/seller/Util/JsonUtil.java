/*
 * Pulls fields out of server reply strings and shows errors to the user. errorString uses fastjson
 * to read "status" and the first "message" entry and toasts the error, while the org.json helpers
 * read one field from "data" and return the sentinel "fail", null or an empty map when the input
 * is empty or does not parse. saveWyJsonInfo stores the reply's account and token through
 * SettingUtil, getConfigJson reads a reply cached under "APP_CONFIG", and getBody serializes a map
 * into a JSON request body. Parse exceptions are printed and swallowed rather than rethrown.
 */
package com.jalretec.seller.Util;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class JsonUtil {
    /**
     * 返回错误的字符串
     *
     * @param response
     */
    public static String errorString(Object response) {
        // Non-String responses are not inspected and give "".
        if (response instanceof String) {
            String res = response.toString();
            try {
                JSONObject object = JSON.parseObject(res);
                // A missing "status" reads as 0, so the reply counts as an error.
                int status = object.getIntValue("status");
                // Status 200 and a JSONException both lead to an empty return, so "" means either
                // success or an unparsable reply.
                if (status == 200) {
                    return "";
                }
                JSONArray array = object.getJSONArray("message");

                Log.e("TAG","array:"+array);

                // Only the first message entry is shown; without one the general request error is.
                String errorStr = "请求失败,请重试";
                if (array != null && !array.isEmpty()) {
                    JSONObject jsonObject = array.getJSONObject(0);
                    // The text comes from the "errors" field of the first message entry.
                    errorStr = jsonObject.getString("errors");
                }
                //抛出提示信息给用户
                Util.showToastLong(errorStr);
                //根据不同状态码抛输出不同的异常信息
                ExceptionUtil.getIsStatusError(status);
                return errorStr;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static String errorBean(String response) {
        String errorBean = "";
        if (response.length() > 0 && response.contains("=")) {
            // Keeps the text after the first "=" with "}" and "]" removed; for example "{msg=bad}"
            // gives "bad".
            errorBean = response.split("=")[1].replace("}", "").replace("]", "");

            Util.showToastLong(errorBean);
        }
        return errorBean;
    }

    /**
     * 获取返回数据中的token
     */
    public static String getJsonInfo(String json) {
        // "fail" is returned for empty input or when "data" is missing, because getJSONObject
        // throws; a "data" object without a token gives "".
        String result = "fail";
        try {
            if (!TextUtils.isEmpty(json)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                org.json.JSONObject dataObject = jsonObject.getJSONObject("data");
                result = dataObject.optString("token", "");
                Log.e("getJsonInfo", result);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保存网易云信服务器返回数据
     */
    public static void saveWyJsonInfo(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                org.json.JSONObject dataObject = jsonObject.getJSONObject("data");
                // Missing fields are stored as empty strings, which replaces any previously saved
                // account or token.
                String token = dataObject.optString("token", "");
                String accid = dataObject.optString("accid", "");

                //保存云信的账号密码,
                SettingUtil.getInstance().setWYAccount(accid);
                SettingUtil.getInstance().setWYToken(token);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取上传图片的id
     */
    public static String getJsonImgId(String json) {
        String result = "fail";
        try {
            if (!TextUtils.isEmpty(json)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                // Only status 200 is read; otherwise "fail" is returned, and a missing id becomes
                // "0".
                if (jsonObject.optInt("status", 0) == 200) {
                    org.json.JSONObject dataObject = jsonObject.getJSONObject("data");
                    result = String.valueOf(dataObject.optInt("id", 0));
                    Log.e("getJsonImgId", result);
                }
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取图片服务器最终返回的图片url
     */
    public static String getJsonImgUrl(String json) {
        String result = "fail";
        try {
            if (!TextUtils.isEmpty(json)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                if (jsonObject.optInt("status", 0) == 200) {
                    org.json.JSONObject dataObject = jsonObject.getJSONObject("data");
                    // The URL is taken from the "avatar" field of "data".
                    result = dataObject.optString("avatar", "");
                    Log.e("getJsonImgUrl", result);
                }
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取批量上传图片的id数组
     */

    public static int[] getJsonListImgIds(String json) {
        // Stays null for empty input, a non-200 status or an empty "data" array; each entry
        // without an id becomes -1, so [{"id":3},{}] gives [3, -1].
        int[] idsList = null;
        try {
            if (!TextUtils.isEmpty(json)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                if (jsonObject.optInt("status", 0) == 200) {
                    org.json.JSONArray dataArray = jsonObject.getJSONArray("data");
                    if (dataArray.length() > 0) {
                        idsList = new int[dataArray.length()];
                    }
                    for (int i = 0; i < dataArray.length(); i++) {
                        int id = dataArray.optJSONObject(i).optInt("id", -1);
                        idsList[i] = id;
                    }
                }
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return idsList;
    }

    /**
     * 获取页面配置信息
     */
    public static org.json.JSONObject getConfigJson() {
        try {
            // The cached value is the whole config reply; when nothing is cached, an empty object
            // is used, getJSONObject("data") throws and null is returned.
            org.json.JSONObject appConfig = CacheMemoryUtils.getInstance().get("APP_CONFIG", new org.json.JSONObject());
            return appConfig.getJSONObject("data");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取请求异常后的信息
     */
    public static String getErrorJsonInfo(String json) {
        String errorString = "fail";
        try {
            if (!TextUtils.isEmpty(json)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);

                Log.e("getErrorJsonInfo", jsonObject.toString());

                // "fail" comes back for empty input and "" when the reply has no "message" field.
                errorString = jsonObject.optString("message", "");
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return errorString;
    }

    /**
     * 获取最新版本信息
     *
     * @param json
     * @return
     */
    public static Map<String, Object> getAppUpdateInfo(String json) {
        // Empty input or a parse error gives an empty map; otherwise all seven keys are present,
        // with -1, "" or false for missing fields.
        Map<String, Object> versionInfoMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(json)) {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                org.json.JSONObject dataObject = jsonObject.getJSONObject("data");
                int version = dataObject.optInt("version", -1);
                String versionName = dataObject.optString("versionName", "");
                String channel = dataObject.optString("channel", "");
                String desc = dataObject.optString("desc", "");
                String url = dataObject.optString("url", "");
                boolean update = dataObject.optBoolean("update", false);
                boolean isForce = dataObject.optBoolean("isForce", false);
                versionInfoMap.put("version", version);
                versionInfoMap.put("versionName", versionName);
                versionInfoMap.put("channel", channel);
                versionInfoMap.put("desc", desc);
                versionInfoMap.put("url", url);
                versionInfoMap.put("update", update);
                versionInfoMap.put("isForce", isForce);
            }
        } catch (org.json.JSONException e) {
        }
        return versionInfoMap;
    }

    //将json格式转为RequestBody
    public static RequestBody getBody(HashMap<String, Object> map) {
        //使用serializeNulls()否则JSON中将忽略掉值为null的属性。
        Gson gson = new GsonBuilder().serializeNulls().create();
        // The map is serialized with its null entries kept.
        String strJson = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
    }
}
