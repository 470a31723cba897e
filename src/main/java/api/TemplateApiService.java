/*
 * Retrofit declarations of two paged template fetches that share one method name and differ by
 * arity: the four-argument form adds category_name and posts to the by-category endpoint.
 */
package api;

import brabelio.main.models.TemplateModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Templates, one page at a time: of one category, or matching a search.
 */
public interface TemplateApiService {

    @FormUrlEncoded
    @POST("api/FetchTemplatesByCategory.php")
    Call<TemplateModel> getTemplates(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag,
            @Field("category_name") String categoryName
    );

    /**
     * The three-argument form has no category filter and posts to the general endpoint.
     */
    @FormUrlEncoded
    @POST("api/FetchTemplates.php")
    Call<TemplateModel> getTemplates(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );
}
