package com.galvavia.school.data.service;

import com.galvavia.school.data.ResponseBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 通用请求：path 为相对地址，参数以 JSON 提交
 */
public interface CommonService extends BaseSerivce {

    @POST
    Call<ResponseBody<JsonObject>> getObjData(@Url String url, @Body Map<String, Object> requestParam);

    @POST
    Call<ResponseBody<JsonArray>> getArrayData(@Url String url, @Body Map<String, Object> requestParam);
}
