/*
 * Builds request parameter maps keyed by uid, plus schId or paging values in two variants, with
 * the ids read from the AppHelper singleton on each call.
 */
package com.galvavia.school.data;

import com.galvavia.school.sys.AppHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：帮手，做数据时用
 */
public class ParameterHelper {

    /**
     * 只有uid的请求参数
     */
    public static Map<String, Object> getUidMap() {
        // Each call makes a new HashMap, so a caller can add keys without affecting any other
        // request's map.
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("uid", AppHelper.getInstance().getUserId());

        return requestParam;
    }

    public static Map<String, Object> getUidAndSchIdMap() {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("uid", AppHelper.getInstance().getUserId());
        requestParam.put("schId", AppHelper.getInstance().getSchId());

        return requestParam;
    }

    /**
     * pageNo and pageSize are stored as boxed Integers as given; for example (1, 20) yields a map
     * with uid, pageNo 1 and pageSize 20.
     */
    public static Map<String, Object> getUidAndPageMap(int pageNo, int pageSize) {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("uid", AppHelper.getInstance().getUserId());
        requestParam.put("pageNo", pageNo);
        requestParam.put("pageSize", pageSize);

        return requestParam;
    }

}
