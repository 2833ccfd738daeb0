package com.galvavia.school.data.service;

import com.galvavia.school.bean.QunInfo;
import com.galvavia.school.data.ResponseBody;
import com.galvavia.school.data.response.ContactJO;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ContactService extends BaseSerivce {

    @POST
    Call<ResponseBody<ContactJO.ContactMemberResult>> getQueryAllMember(@Url String url, @Body Map<String, Object> requestParam);

    @POST
    Call<ResponseBody<ContactJO.ColleagueResult>> getColleagueList(@Url String url, @Body Map<String, Object> requestParam);

    @POST
    Call<ResponseBody<List<QunInfo>>> getQunList(@Url String url, @Body Map<String, Object> requestParam);
}
