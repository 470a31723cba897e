package app.shapes.ui;

import miritix.shapes.ShapeCategoryModel;
import miritix.shapes.ShapeModel;

import http.RequestContext;

import restapi.Field2;
import restapi.FormEncoded;
import restapi.POST;

/**
 * All calls are form-encoded POSTs sending tag, currentpage and search_tag as strings. The
 * category call also sends category_name.
 */
public interface ShapeApi {

    @POST("api/FetchShapes.php")
    @FormEncoded
    RequestContext<ShapeModel> fetchShapes(
            @Field2("tag") String tag,
            @Field2("currentpage") String currentPage,
            @Field2("search_tag") String searchTag
    );

    @POST("api/FetchShapeCategories.php")
    @FormEncoded
    RequestContext<ShapeCategoryModel> fetchShapeCategories(
            @Field2("tag") String tag,
            @Field2("currentpage") String currentPage,
            @Field2("search_tag") String searchTag
    );

    @POST("api/FetchShapesByCategory.php")
    @FormEncoded
    RequestContext<ShapeModel> fetchShapesByCategory(
            @Field2("tag") String tag,
            @Field2("currentpage") String currentPage,
            @Field2("search_tag") String searchTag,
            @Field2("category_name") String categoryName
    );


}
