package com.zendetor.mbitvideo.api;

import com.zendetor.mbitvideo.model.AllData;

import d.b.c_2;
import d.b.e;
import d.b.n;

/**
 * The quoted strings are the names the server expects. Renaming the Java parameters changes
 * nothing sent.
 */
public interface VideoService {

    @e

    @n(a = "get-videos-pagination")
    d.b_2<AllData> getVideos(
            @c_2(a = "sort_by") String sort_by);

    @e

    @n(a = "get-cat-templates-pagination")
    d.b_2<AllData> getCatTemplates(@c_2(a = "sort_by") String sort_by,
                                   @c_2(a = "cat_id") String cat_id,
                                   @c_2(a = "video_loaded_ids") String loaded_ids);




}
