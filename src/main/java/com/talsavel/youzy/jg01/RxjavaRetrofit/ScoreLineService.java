package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.Entity.School.BirefProfessionFractionOutput;
import com.talsavel.youzy.jg01.Entity.School.CollegeBathsAndUCodes;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Score-line API requests. Course 1 means arts and 0 sciences.
 */
public interface ScoreLineService {
    //学校批次与招生代码
    @GET("scoreline/college/batches")
    Observable<List<CollegeBathsAndUCodes>> getCollegeBatchAndUCode(@Query("collegeId") int collegeId,
                                                                    @Query("provinceId") String provinceId);

    //省控线
    @GET("scoreline/province/lines")
    Observable<List<SKXjson>> getSKXList(@Query("provinceId") String provinceId);

    //院校分数线
    @GET("scoreline/college/scores")
    Observable<List<SchoolYxfsxDto>> getYxfsxInfo(@Query("provinceId") String provinceId,
                                                  @Query("ucode") String ucode,
                                                  @Query("course") String course,
                                                  @Query("batch") String batch);

    //专业最低分
    @GET("scoreline/college/majors")
    Observable<List<BirefProfessionFractionOutput>> getProfessionMinScore(@Query("ucode") String ucode,
                                                                         @Query("course") int course,
                                                                         @Query("batch") int batch);
}
