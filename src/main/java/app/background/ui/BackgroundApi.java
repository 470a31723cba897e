package app.background.ui;

import gkds.skd.miritix.backgrounds.BackgroundCategoryModel;
import gkds.skd.miritix.backgrounds.BackgroundModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Provides API endpoints to fetch background wallpaper data,
 * including categories, category-specific wallpapers, and search-based queries.
 */
public interface BackgroundApi {

    /**
     * Fetches a list of available background categories from the server.
     *
     * @param tag         Identifier tag for the request.
     * @param currentPage Current page number for pagination.
     * @param searchTag   Search keyword.
     * @return Call that fetches the background categories.
     */
    @POST("api/FetchBackgroundCategories.php")
    @FormUrlEncoded
    Call<BackgroundCategoryModel> fetchCategories(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );

    /**
     * Fetches background images within a specific category.
     *
     * @param tag          Identifier tag for the request.
     * @param currentPage  Current page number for pagination.
     * @param searchTag    Search keyword for filtering results.
     * @param categoryName Name of the category to fetch backgrounds under.
     * @return Call that fetches the background images of the given category.
     */
    @POST("api/FetchBackgroundsByCategory.php")
    @FormUrlEncoded
    Call<BackgroundModel> fetchBackgroundsByCategory(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag,
            @Field("category_name") String categoryName
    );

    /**
     * Fetches a set of background images, filtered by a search query.
     *
     * @param tag         Identifier tag for the request.
     * @param currentPage Current page number for pagination.
     * @param searchTag   Search keyword for filtering results.
     * @return Call that fetches the background images matching the search query.
     */
    @POST("api/FetchBackgrounds.php")
    @FormUrlEncoded
    Call<BackgroundModel> fetchBackgrounds(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );
}
