/*
 * Retrofit declaration of the paged category fetch; the page number travels as a string form field
 * and the body is parsed into CategoryTemplateModel.
 */
package api;

import brabelio.main.models.CategoryTemplateModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Categories with their templates, one page at a time; search_tag narrows the categories (the
 * search screen's suggestions).
 */
public interface TemplateApi {

    @FormUrlEncoded
    @POST("api/FetchTemplateCategories.php")
    Call<CategoryTemplateModel> getTemplates(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );
}
