/*
 * Retrofit declarations for the font endpoints. Every call is a form-encoded POST, and each path
 * is relative, so it resolves against the Retrofit instance's base URL. The page number travels as
 * a string field, and the same tag and search fields appear on every call.
 */
package editor;

import gkds.skd.miritix.fontfamily.FontFamilyCategoryModel;
import gkds.skd.miritix.fontfamily.FontFamilyModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Font endpoints of the content server: font categories with their preview fonts, the fonts of
 * one category, and a free-text font search. (The font search sheet named it fonts.ApiService.)
 */
public interface FontApiService {

    /**
     * Returns the categories of one page, each with its preview fonts.
     */
    @POST("api/FetchFontCategories.php")
    @FormUrlEncoded
    Call<FontFamilyCategoryModel> fetchFontFamilies(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );

    /**
     * Adds category_name to select a single category's fonts.
     */
    @POST("api/FetchFontsByCategory.php")
    @FormUrlEncoded
    Call<FontFamilyModel> getFontsByCategory(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag,
            @Field("category_name") String categoryName
    );

    /**
     * Uses the same fields as the category call, but returns fonts rather than categories.
     */
    @POST("api/FetchFonts.php")
    @FormUrlEncoded
    Call<FontFamilyModel> searchFonts(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );
}
