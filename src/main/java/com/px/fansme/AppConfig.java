package com.px.fansme;

/**
 * App settings. Server addresses come from Java system properties with loopback defaults, so no
 * fixed address is named here; the keys and secrets are placeholders.
 */
public class AppConfig {

    public static final String LOG_TAG = "fansme";

    /** Base address of the app's backend server. */
    public static final String BASE_URL = System.getProperty("fansme.server", "http://127.0.0.1:8088");

    /**
     * Object storage endpoint and the public address its uploaded images are read from. The OSS
     * SDK sends an upload to an endpoint given by IP address without its bucket, to "//object",
     * so a loopback endpoint is named by host.
     */
    public static final String OSS_ENDPOINT = System.getProperty("fansme.oss", BASE_URL.replace("//127.0.0.1", "//localhost") + "/oss");
    public static final String OSS_TEST_BUCKET = "fansme";
    public static final String OSS_URL = System.getProperty("fansme.image", BASE_URL + "/oss/" + OSS_TEST_BUCKET + "/");
    public static final String OSS_KEY = "oss-key-placeholder";
    public static final String OSS_SECERT_KEY = "oss-secret-placeholder";

    public static final String UM_KEY = "umeng-key-placeholder";
    public static final String WX_APP_ID = "wx-app-id-placeholder";
    public static final String WX_SECRET = "wx-secret-placeholder";
    public static final String WB_APP_ID = "wb-app-id-placeholder";
    public static final String WB_SECRET = "wb-secret-placeholder";

    /** Seconds before another verification code may be asked for. */
    public static final int VERIFY_CODE_TIME = 60;

    /** Fixed Discover tabs, before the tabs the server gives: subscribe, recommend, activity. */
    public static final String[] discoverTab = {"订阅", "推荐", "活动"};
}
