/*
 * Builds cloud-disk endpoint addresses from getAppServerUrl at call time: own-disk file operations
 * sit under /clouddisk, while shared-disk listing and password entry sit under /share.
 */
package com.galvavia.school.data.url;

import com.galvavia.school.data.BaseAppServerUrl;

public class CloudPlateAppServerUrl extends BaseAppServerUrl {

    /**
     * static final only stops a subclass from hiding these getters; each call still builds the
     * returned string afresh.
     */
    public static final String getQUERY_LIST() {
        return getAppServerUrl() + "/clouddisk/queryMyDisk";
    }

    public static final String getQUERY_SHARE_LIST() {
        return getAppServerUrl() + "/share/queryShareDisk";
    }

    public static final String getQUERY_FRIEND_SHARE_LIST() {
        return getAppServerUrl() + "/share/queryFriendShareDisk";
    }

    public static final String getCREATE_FOLDER() {
        return getAppServerUrl() + "/clouddisk/createFolder";
    }

    public static final String getUPLOAD_FILE() {
        return getAppServerUrl() + "/clouddisk/uploadFile";
    }

    public static final String getDOWN_LOAD_FILE() {
        return getAppServerUrl() + "/clouddisk/loadFile";
    }

    public static final String getRENAME() {
        return getAppServerUrl() + "/clouddisk/updateName";
    }

    public static final String getDELETE() {
        return getAppServerUrl() + "/clouddisk/deleteFile";
    }

    /**
     * getADD_PWD targets clouddisk/updatePassword while getCheck_ADD_PWD targets
     * share/enterPassword, so the two are not interchangeable.
     */
    public static final String getADD_PWD() {
        return getAppServerUrl() + "/clouddisk/updatePassword";
    }

    public static final String getCheck_ADD_PWD() {
        return getAppServerUrl() + "/share/enterPassword";
    }

    public static final String getSHARE() {
        return getAppServerUrl() + "/clouddisk/updateShare";
    }

    /**
     * The folder listing for a move (queryMenu) and the move itself (moveFile) are separate
     * endpoints.
     */
    public static final String getMOVE_FOLDER_LIST() {
        return getAppServerUrl() + "/clouddisk/queryMenu";
    }

    public static final String getMOVE() {
        return getAppServerUrl() + "/clouddisk/moveFile";
    }


}
