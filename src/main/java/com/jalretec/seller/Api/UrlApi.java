/*
 * Holds the two domain keys that NormalApi's Domain-Name headers refer to, plus base URLs for
 * test, UAT and production servers. BaseApplication registers only the production pair.
 */
package com.jalretec.seller.Api;

public interface UrlApi {
    /**
     * The header values in NormalApi are built from these two keys, so renaming either one changes
     * which mapping a request looks up.
     */
    String APP_PAYTON_DOMAIN_NAME = "PAYTON";
    String APP_JAVA_DOMAIN_NAME = "JAVA";

    /**
     * Java test环境
     */
    String APP_TEST_DOMAIN = "http://192.168.11.10:9088/";

    /**
     * Java 正式环境
     */
    String APP_PRO_DOMAIN = "https://appservice.example/";

    /**
     * Java test环境
     */
    String APP_168_DOMAIN = "http://192.168.11.168:8088/";
    String APP_205_DOMAIN = "http://192.168.11.205:8088/";

    /**
     * Java UAT环境
     */
    String APP_UAT_DOMAIN = "https://uat-appservice.example/";

    /**
     * Payton test环境
     */
    String APP_TEST_PAYTON_DOMAIN = "http://192.168.11.7/";
    /**
     * Payton 正式环境
     */
    String APP_PRO_PAYTON_DOMAIN = "https://admin.example/";


    /**
     * Payton UAT环境
     */
    String APP_UAT_PAYTON_DOMAIN = "https://uat-admin.example/";
}
