/*
 * Declares the server's REST endpoints as Retrofit calls, each path resolved against the rest
 * adapter's endpoint and each answer parsed into a response bean delivered through an RxJava
 * Observable. Most calls are GETs that read disease, disorder and guide content; the last two are
 * form-encoded POSTs that register a device token and link it to an app. Path ids fill the {id}
 * segment, and query arguments are appended to the URL.
 */
package com.cymevan.api;

import com.cymevan.beans.server.APSPress;
import com.cymevan.beans.server.ContentInfo;
import com.cymevan.beans.server.DiseaseGroupItem;
import com.cymevan.beans.server.DiseaseItem;
import com.cymevan.beans.server.DiseaseItemData;
import com.cymevan.beans.server.DisorderItem;
import com.cymevan.beans.server.GeneralResponse;
import com.cymevan.beans.server.UnderstandingItemDetail;
import com.cymevan.beans.server.UnderstandingItemList;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface SoybeanApi {

    /**
     * A null type leaves the expand parameter out of the query string; for example parentId 5 with
     * type null requests children/5 alone.
     */
    @GET("/soybean_diseases/children/{id}")
    Observable<DiseaseGroupItem> getDiseaseChildren(@Path("id") int parentId,
                                                    @Query("expand") String type);

    @GET("/soybean_diseases/list")
    Observable<DiseaseItem> getDiseasesAndDisorders();

    @GET("/soybean_diseases/disease")
    Observable<DiseaseItem> getDiseases();

    @GET("/soybean_diseases/disorder")
    Observable<DiseaseItem> getDisorders();

    @GET("/soybean_diseases/understanding")
    Observable<UnderstandingItemList> getUnderstandingInfo();

    @GET("/soybean_diseases/diagnostic")
    Observable<UnderstandingItemList> getDiagnosticInfo();

    @GET("/soybean_diseases/understanding/{id}")
    Observable<UnderstandingItemDetail> getUnderstandingDetail(@Path("id") int id);

    @GET("/soybean_diseases/diagnostic/{id}")
    Observable<UnderstandingItemDetail> getDiagnosticDetail(@Path("id") int id);

    /**
     * The search text is sent URL-encoded as the key query parameter.
     */
    @GET("/soybean_diseases/search/")
    Observable<DiseaseItem> getSearchResult(@Query("key") String key);

    @GET("/soybean_diseases/disease/{id}")
    Observable<DiseaseItemData> getDiseasesById(@Path("id") int id);

    @GET("/soybean_diseases/subs/{id}")
    Observable<DisorderItem> getDisorderChildren(@Path("id") int parentId, @Query("expand") String type);

    @GET("/soybean_diseases/app-content/content")
    Observable<ContentInfo> getContent(@Query("screen") String screen);

    @GET("/soybean_diseases/aps")
    Observable<APSPress> getApsPress();

    @GET("/soybean_diseases/usage/content")
    Observable<ContentInfo> getUsageContent();

    @GET("/soybean_diseases/worldwide")
    Observable<GeneralResponse> getWorldwideDiseases();

    /**
     * Both values travel in the form body, not the URL, under device_token and device_type.
     */
    @FormUrlEncoded
    @POST("/notifications/get-device-token")
    Observable<GeneralResponse> registerDevice(@Field("device_token") String deviceToken,
                                               @Field("device_type") String deviceType);

    /**
     * Sends appId under the form field named apps, alongside the same token field.
     */
    @FormUrlEncoded
    @POST("/notifications/device-app")
    Observable<GeneralResponse> connectAppToDevice(@Field("device_token") String deviceToken,
                                                   @Field("apps") String appId);

}
