package app.background.ui;

import gkds.skd.miritix.backgrounds.BackgroundCategoryModel;
import gkds.skd.miritix.backgrounds.BackgroundModel;

import xe.h_2;

import ze.c_2;
import ze.e_2;
import ze.o_2;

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
    @o_2("api/FetchBackgroundCategories.php")
    @e_2
    h_2<BackgroundCategoryModel> fetchCategories(
            @c_2("tag") String tag,
            @c_2("currentpage") String currentPage,
            @c_2("search_tag") String searchTag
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
    @o_2("api/FetchBackgroundsByCategory.php")
    @e_2
    h_2<BackgroundModel> fetchBackgroundsByCategory(
            @c_2("tag") String tag,
            @c_2("currentpage") String currentPage,
            @c_2("search_tag") String searchTag,
            @c_2("category_name") String categoryName
    );

    /**
     * Fetches a set of background images, filtered by a search query.
     *
     * @param tag         Identifier tag for the request.
     * @param currentPage Current page number for pagination.
     * @param searchTag   Search keyword for filtering results.
     * @return Call that fetches the background images matching the search query.
     */
    @o_2("api/FetchBackgrounds.php")
    @e_2
    h_2<BackgroundModel> fetchBackgrounds(
            @c_2("tag") String tag,
            @c_2("currentpage") String currentPage,
            @c_2("search_tag") String searchTag
    );
}
