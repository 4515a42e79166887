/*
 * Declares two form-encoded POST endpoints, resolved against the Retrofit base url, that both
 * return an AllData response.
 */
package com.zendetor.mbitvideo.api;

import com.zendetor.mbitvideo.model.AllData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VideoService {

    @FormUrlEncoded

    @POST("get-videos-pagination")
    Call<AllData> getVideos(
            @Field("sort_by") String sort_by);

    /**
     * Sends the same sort field as getVideos, plus a category id and the already loaded ids under
     * the video_loaded_ids field.
     */
    @FormUrlEncoded

    @POST("get-cat-templates-pagination")
    Call<AllData> getCatTemplates(@Field("sort_by") String sort_by,
                                   @Field("cat_id") String cat_id,
                                   @Field("video_loaded_ids") String loaded_ids);




}
