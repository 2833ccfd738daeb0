package com.galvavia.school.data.service;

import com.galvavia.school.data.ResponseBody;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UserService extends BaseSerivce {

    @POST
    Call<ResponseBody<JsonObject>> doLogin(@Url String url, @Body Map<String, Object> requestParam);
}
