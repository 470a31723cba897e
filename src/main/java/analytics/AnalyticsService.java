package analytics;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's click counters. Each call posts the form fields tag, id and update_tag (the
 * counter to increase); the answer is not read.
 */
public interface AnalyticsService {
    @FormUrlEncoded
    @POST("api/TemplateClickCallback.php")
    Call<ResponseBody> sendEvent(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    @FormUrlEncoded
    @POST("api/PremiumClickCallback.php")
    Call<ResponseBody> sendPremiumClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    @FormUrlEncoded
    @POST("api/OldAppClickCallback.php")
    Call<ResponseBody> sendOldAppClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );
}
