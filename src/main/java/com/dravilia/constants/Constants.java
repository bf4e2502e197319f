/*
 * Holds backend URLs and mutable static fields that other code writes and reads as shared global
 * state. The URLs are built by string concatenation onto SERVER when the class is first
 * initialized. Changing the system properties after that does not change any of these values.
 */
package com.dravilia.constants;

/**
 * App-wide settings. Every backend URL is built from one setting, the system property
 * "dravilia.server" (default: the backend replacement on this machine). The other fields are
 * filled at run time from the check-update answer and the log-in.
 */
public class Constants {

    /**
     * Paths are appended with no separator, so a value without a trailing slash runs them
     * together. A server ending in "api" gives a MIS_URL ending in "apimis/".
     */
    public static final String SERVER = System.getProperty("dravilia.server", "http://127.0.0.1:8080/");
    public static final String BASE_URL = SERVER;
    public static final String MIS_URL = SERVER + "mis/";
    public static final String YOUTUBE_URL = SERVER + "youtube/";
    /**
     * The video id is appended straight after "embed/".
     */
    public static final String YOUTUBE_EMBED_URL = YOUTUBE_URL + "embed/";
    public static final String EDGE_URL = SERVER + "edge/";
    public static final String OFFLINE_CDN_URL = SERVER + "cdn/";
    public static final String SHARE_URL = SERVER + "share/";
    public static final String SPACE_URL_VIDEO = SERVER + "space/video-notes/";
    public static final String SPACE_URL_TEXT_BOOK_PDF = SERVER + "space/text-books/";
    public static final String SPACE_URL_TEXT_BOOK_IMAGE = SERVER + "space/text-book-images/";
    public static final String SPACE_URL_CURRENT_AFFAIRS = SERVER + "space/current-affairs/";
    public static final String SPACE_URL_LATEST_TIPS = SERVER + "space/latest-tips/";
    public static final String SPACE_URL_RECOMMENDED_VIDEOS = SERVER + "space/recommended-videos/";
    public static final String YOUTUBE_API_KEY = System.getProperty("dravilia.youtubeKey", "");
    public static final String YOUTUBE_PLAYLIST_ID = System.getProperty("dravilia.playlist", "live-classes");
    public static final String CREDIT = "Credit";
    public static final int MAX_PARALLEL_THREADS = 4;

    /**
     * TOKEN starts empty. The other mutable fields start null, or 0 for MAX_CACHE_AGE, until
     * assigned.
     */
    public static String TOKEN = "";
    public static String VIMEO_URL_ENCRYPTION_KEY;
    public static String ACCOUNT_NAME;
    public static String ACCOUNT_NUMBER;
    public static String IFSC_CODE;
    public static int MAX_CACHE_AGE;
    public static String WHATSAPP_PHONE_NUMBER;
    public static String PAYMENT_PHONE_NUMBER;
    public static String HELPLINE_PHONE_NUMBER;
}
