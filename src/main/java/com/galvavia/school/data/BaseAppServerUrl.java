package com.galvavia.school.data;

public class BaseAppServerUrl {

    /**
     * Not final: setAppServerUrl replaces it, and every getAppServerUrl call reads the current
     * value.
     */
    private static String HOST_APP_URL = "http://203.0.113.10:8080";

    /**
     * Not final: setCloudServerUrl replaces it, and every getCloudServerUrl call reads the current
     * value.
     */
    private static String hostCloudServer = "http://203.0.113.10:8082";

    public static String getAppServerUrl() {
        return HOST_APP_URL + "/app/";
    }

    /**
     * Takes scheme, host and port only; "/app/" is appended on every read.
     */
    public static void setAppServerUrl(String hostAppServer){
        HOST_APP_URL = hostAppServer;
    }

    protected static String getCloudServerUrl(){
        return hostCloudServer + "/cloudApp/";
    }

    /**
     * Takes scheme, host and port only; "/cloudApp/" is appended on every read.
     */
    public static void setCloudServerUrl(String hostCloudServer){
        BaseAppServerUrl.hostCloudServer = hostCloudServer;
    }




}
