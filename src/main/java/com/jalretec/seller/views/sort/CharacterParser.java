/*
 * Turns text into pinyin by walking it code point by code point. Runs of CJK ideographs collect in
 * a buffer and are transliterated together, while every other character is copied as is and first
 * flushes the current run. The ICU transliterator is built lazily, once per instance, and the
 * class keeps one lazily made singleton.
 */
package com.jalretec.seller.views.sort;

import android.os.Build;

import java.util.Locale;

/**
 * 功能 : 汉字转拼音(全拼, 小写, 无空格), 非汉字原样保留
 * Uses the platform ICU transliterator "Han-Latin; Latin-ASCII" (android.icu, API 29+). On older
 * platforms there is no pinyin table, so the text is returned unchanged.
 */
public class CharacterParser {

    private static CharacterParser characterParser;
    /**
     * Held as Object and cast only in toPinyin, which flushHan calls only at Build.VERSION_CODES.Q
     * and above.
     */
    private Object transliterator;

    private CharacterParser() {
    }

    public static synchronized CharacterParser getInstance() {
        if (characterParser == null) {
            characterParser = new CharacterParser();
        }
        return characterParser;
    }

    /**
     * 功能 : 获取一段文字的全拼, 例如 "顺丰速运" -> "shunfengsuyun", "EMS" -> "EMS"
     */
    public String getSelling(String chs) {
        if (chs == null || chs.length() == 0) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        StringBuilder hanRun = new StringBuilder();
        for (int i = 0; i < chs.length(); ) {
            int codePoint = chs.codePointAt(i);
            // For example, with "A顺丰B", 'A' is copied, the two ideographs collect in hanRun, and
            // 'B' flushes them as one pinyin string before it is copied.
            if (isHan(codePoint)) {
                hanRun.appendCodePoint(codePoint);
            } else {
                flushHan(hanRun, buffer);
                buffer.appendCodePoint(codePoint);
            }
            // Stepping by charCount keeps surrogate pairs whole, so characters outside the BMP are
            // copied intact.
            i += Character.charCount(codePoint);
        }
        flushHan(hanRun, buffer);
        return buffer.toString();
    }

    private static boolean isHan(int codePoint) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
        // Only these three blocks count; ideographs in later extension blocks are copied
        // unchanged.
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /**
     * 连续的汉字一起转成拼音, 去掉音节间空格并小写
     */
    private void flushHan(StringBuilder hanRun, StringBuilder out) {
        if (hanRun.length() == 0) {
            return;
        }
        String han = hanRun.toString();
        // Cleared before appending so the same builder can collect the next run.
        hanRun.setLength(0);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            out.append(han);
            return;
        }
        // Locale.US keeps the lowercasing independent of the device locale.
        out.append(toPinyin(han).replace(" ", "").toLowerCase(Locale.US));
    }

    private synchronized String toPinyin(String han) {
        if (transliterator == null) {
            transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return ((android.icu.text.Transliterator) transliterator).transliterate(han);
    }
}
