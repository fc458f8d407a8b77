/*
 * Wraps the score-line API in one shared instance. Each public method asks getService for a
 * Retrofit proxy built for the current Constant.BASE_URL, gets the request's Observable from it
 * and hands it to toSubscribe. toSubscribe runs the request off the main thread and reports back
 * on it. Callers therefore only supply an Observer and never touch Retrofit.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.School.BirefProfessionFractionOutput;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Network requests. Each call runs on the io scheduler and delivers to the observer on the main
 * thread; a failure reaches onError.
 */
public class HttpData {
    private static final HttpData INSTANCE = new HttpData();

    private ScoreLineService service;
    private String serviceUrl;//service 对应的 BASE_URL

    private HttpData() {
    }

    public static HttpData getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the service again when Constant.BASE_URL has changed since the last build.
     */
    private synchronized ScoreLineService getService() {
        // The lock keeps service and serviceUrl changing together. For example, after BASE_URL
        // moves to a new host, the first call rebuilds the service and later calls reuse that
        // instance until the URL changes again.
        String url = Constant.BASE_URL;
        if (service == null || !url.equals(serviceUrl)) {
            // Retrofit resolves the relative paths in ScoreLineService against this base, and Gson
            // maps the JSON by field name.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ScoreLineService.class);
            serviceUrl = url;
        }
        return service;
    }

    private <T> void toSubscribe(Observable<T> observable, Observer<T> observer) {
        // The Observable made by RxJavaCallAdapterFactory starts the request only on subscribe.
        // The observer then gets one onNext with the parsed list followed by onCompleted, or gets
        // onError.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 学校批次与招生代码
     */
    public void HttpCollegeBatchAndUCode(int collegeId, String provinceId, Observer<List<CollegeBathsAndUCodes>> observer) {
        toSubscribe(getService().getCollegeBatchAndUCode(collegeId, provinceId), observer);
    }

    /**
     * 省控线
     */
    public void HttpDataToSKXList(String provinceId, Observer<List<SKXjson>> observer) {
        toSubscribe(getService().getSKXList(provinceId), observer);
    }

    /**
     * 院校分数线
     */
    public void HttpDataToYxfsxInfo(String provinceId, String ucode, String course, String batch, Observer<List<SchoolYxfsxDto>> observer) {
        toSubscribe(getService().getYxfsxInfo(provinceId, ucode, course, batch), observer);
    }

    /**
     * 专业最低分
     */
    public void HttpCollegeProfessionMinScore(String ucode, int course, int batch, Observer<List<BirefProfessionFractionOutput>> observer) {
        toSubscribe(getService().getProfessionMinScore(ucode, course, batch), observer);
    }
}
