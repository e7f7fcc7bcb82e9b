/*
 * Offers static helpers for org.json objects: lenient long parsing, a feature-switch check for one
 * patch MIME type, and shallow copying. copyInto does the copying; copyOf copies into a fresh
 * object and mergeAll folds several sources into one, so both share its shallow, last-write-wins
 * behaviour.
 */
package app.json.util;

import androidx.annotation.NonNull;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.setting.FeatureSwitches;

public class JsonUtils {

    /** 从JSONObject中获取长整型值，无法解析时返回0 */
    public static long parseLong(JSONObject json, String key) {
        if (json == null) {
            return 0L; // 功能：空对象返回默认值
        }
        // Reading as a string lets numeric and textual values take one path; a missing key,
        // non-numeric text such as "4.2", or a number beyond the long range all raise
        // NumberFormatException and give 0.
        String value = json.optString(key); // 功能：获取字符串值，避免类型异常
        try {
            return Long.valueOf(value); // 功能：将字符串转换为长整型
        } catch (NumberFormatException e) { // 功能：处理转换异常
            return 0L; // 功能：转换失败返回默认值
        }
    }

    /** 检查APK补丁MIME类型处理器是否启用 */
    public static boolean isApkPatchMime(FeatureSwitches featureSwitches, String mime) {
        if (featureSwitches != null) { // 功能：空特征开关处理
            // A switch absent from the store counts as enabled because the default is 1; putting
            // the literal first makes a null mime return false.
            return featureSwitches.getInt("apk_update_handler_enable", 1) == 1 && "application/ttpatch".equals(mime); // 功能：检查开关状态和MIME类型
        }
        return false; // 功能：默认返回false
    }

    // 功能：将源JSONObject的所有属性复制到目标JSONObject中（浅拷贝）

    /** 将源JSONObject的属性复制到目标JSONObject中 */
    public static JSONObject copyInto(JSONObject src, JSONObject dest) {
        if (!(src == null || dest == null)) { // 功能：参数有效性检查
            try {
                Iterator<String> keys = src.keys(); // 功能：获取源对象的所有键
                while (keys.hasNext()) { // 功能：遍历所有属性
                    String key = keys.next(); // 功能：获取当前键
                    // Values are put by reference, so nested objects stay shared with src; a
                    // JSONException midway leaves the keys copied so far in dest.
                    dest.put(key, src.get(key)); // 功能：将属性复制到目标对象
                }
            } catch (JSONException e) { // 功能：处理JSON异常
                e.printStackTrace(); // 功能：打印异常堆栈
            }
        }
        return dest; // 功能：返回目标对象
    }

    /** 创建JSONObject的副本 */
    @NonNull // 确保返回值不为null
    public static JSONObject copyOf(JSONObject src) {
        JSONObject json = new JSONObject(); // 功能：创建新的JSONObject实例
        copyInto(src, json); // 功能：复制源对象内容到新实例
        return json; // 功能：返回副本
    }

    /** 合并多个JSONObject */
    @NonNull // 确保返回值不为null
    public static JSONObject mergeAll(JSONObject... sources) {
        JSONObject json = new JSONObject(); // 功能：创建结果JSONObject实例
        if (sources != null && sources.length != 0) { // 功能：参数有效性检查
            // Later sources overwrite earlier ones: merging {a:1} then {a:2,b:3} yields {a:2,b:3}.
            for (JSONObject src : sources) { // 功能：遍历所有源对象
                if (src != null) { // 功能：跳过null对象
                    copyInto(src, json); // 功能：合并当前对象内容
                }
            }
        }
        return json; // 功能：返回合并结果
    }
}
