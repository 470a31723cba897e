/*
 * Retrofit declarations of three form-encoded POST endpoints, with paths relative to the base URL
 * of the Retrofit instance that creates this interface. Each returns a Call that the caller either
 * enqueues or executes.
 */
package stickerkit;

import app.miritix.stickers.StickerCategoryModel;
import app.miritix.stickers.StickerModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sticker lists from the content server, like ShapeApi: form-encoded POSTs sending tag,
 * currentpage and search_tag as strings; the category call also sends category_name.
 */
public interface StickerApi {

    /**
     * The body is turned into StickerCategoryModel by the converter of the creating Retrofit
     * instance.
     */
    @POST("api/FetchStickerCategories.php")
    @FormUrlEncoded
    Call<StickerCategoryModel> getCategories(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );

    /**
     * The page number goes as a string, so callers convert it first; page 2 is sent as "2".
     */
    @POST("api/FetchStickersByCategory.php")
    @FormUrlEncoded
    Call<StickerModel> getStickersByCategory(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag,
            @Field("category_name") String categoryName
    );

    /**
     * Takes the same fields as getCategories but returns a StickerModel of stickers.
     */
    @POST("api/FetchStickers.php")
    @FormUrlEncoded
    Call<StickerModel> searchStickers(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );
}
