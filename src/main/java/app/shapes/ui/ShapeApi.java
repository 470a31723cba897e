/*
 * Declares the Retrofit endpoints that page through shapes and shape categories. Each is a
 * form-encoded POST whose fields are all sent as strings, so a caller must convert the page number
 * to text itself.
 */
package app.shapes.ui;

import miritix.shapes.ShapeCategoryModel;
import miritix.shapes.ShapeModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShapeApi {

    @POST("api/FetchShapes.php")
    @FormUrlEncoded
    Call<ShapeModel> fetchShapes(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );

    @POST("api/FetchShapeCategories.php")
    @FormUrlEncoded
    Call<ShapeCategoryModel> fetchShapeCategories(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag
    );

    /**
     * Takes the same fields as fetchShapes plus category_name and returns the same ShapeModel
     * type.
     */
    @POST("api/FetchShapesByCategory.php")
    @FormUrlEncoded
    Call<ShapeModel> fetchShapesByCategory(
            @Field("tag") String tag,
            @Field("currentpage") String currentPage,
            @Field("search_tag") String searchTag,
            @Field("category_name") String categoryName
    );


}
