/*
 * Retrofit declarations of the click-counting form posts; each method returns a Call that sends
 * nothing until it is executed or enqueued. Every call sends tag, id and update_tag as form
 * fields. The generic type of each Call only names the empty SendData class that its body is
 * parsed into.
 */
package analytics;

import api.data.model.SendData;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnalyticsService {

    /**
     * Buy, download and save clicks all post to this same endpoint. They differ only in the
     * response type parsed and in the extra timer field.
     */
    @FormUrlEncoded
    @POST("api/TemplateClickCallback.php")
    Call<SendData.CountBuyResponse> sendTemplateBuyClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    /**
     * Premium clicks have their own endpoint but share the three-field body and the CountResponse
     * type with old-app clicks.
     */
    @FormUrlEncoded
    @POST("api/PremiumClickCallback.php")
    Call<SendData.CountResponse> sendPremiumClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    /**
     * Same fields and response type as sendPremiumClick; only the endpoint path differs.
     */
    @FormUrlEncoded
    @POST("api/OldAppClickCallback.php")
    Call<SendData.CountResponse> sendOldAppClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    /**
     * The download click uses the same endpoint and fields as sendTemplateBuyClick but is parsed
     * as CountDownloadResponse.
     */
    @FormUrlEncoded
    @POST("api/TemplateClickCallback.php")
    Call<SendData.CountDownloadResponse> sendEvent(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    /**
     * Only this call sends update_timer_tag as a fourth form field, so the server can tell save
     * clicks apart.
     */
    @FormUrlEncoded
    @POST("api/TemplateClickCallback.php")
    Call<SendData.SaveResponse> sendTemplateSaveClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag,
            @Field("update_timer_tag") String updateTimerTag
    );
}
