package com.galvavia.school.data;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用服务器与云服务器的Retrofit；每次调用时读取当前的服务器地址
 */
public class RetrofitHelper {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit getSchoolInstance() {
        return create(BaseAppServerUrl.getAppServerUrl());
    }

    public static Retrofit getCloudInstance() {
        return create(BaseAppServerUrl.getCloudServerUrl());
    }

    private static Retrofit create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
