/*
 * Loads a native library by its plain name and, on failure, falls back to ABI-suffixed names: each
 * entry of Build.SUPPORTED_ABIS on Lollipop and later, or Build.CPU_ABI before that, then a final
 * "_armeabi-v7a" try. For libName "foo" and ABIs arm64-v8a and armeabi-v7a, it tries foo, then
 * foo_arm64-v8a, then foo_armeabi-v7a, stopping at the first success. If every attempt fails it
 * throws a new UnsatisfiedLinkError naming the library.
 */
package com.netease.share.media.internal.nativeloader;

import android.os.Build;

/**
 * @description 加载native库
 */
public final class NativeLibraryLoader {

    public static void loadNativeLibrary(String libName) {
        try {
            System.loadLibrary(libName);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            boolean loadSuccess = false;
            String[] abiList = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? Build.SUPPORTED_ABIS : null;
            if (abiList == null) {
                abiList = new String[] {Build.CPU_ABI};
            }
            // try libxxx_armeabi.so libxxx_armeabi-v7a.so, etc.
            for (String abi : abiList) {
                try {
                    System.loadLibrary(libName + "_" + abi);
                    loadSuccess = true;
                } catch (UnsatisfiedLinkError e2) {
                    e2.printStackTrace();
                }
                if (loadSuccess) {
                    break;
                }
            }
            if (!loadSuccess) {
                try {
                    // try libxxx_armeabi-v7a.so
                    System.loadLibrary(libName + "_armeabi-v7a");
                    return;
                } catch (UnsatisfiedLinkError e2) {
                    throw new UnsatisfiedLinkError("Can not load " + libName + " library. \n");
                }
            }
        }
    }
}
