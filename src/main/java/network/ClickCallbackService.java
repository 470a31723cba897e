package network;

import api.data.model.SendData$CountBuyResponse;
import api.data.model.SendData$CountDownloadResponse;
import api.data.model.SendData$CountResponse;
import api.data.model.SendData$SaveResponse;

import call.RequestContext;

import http.Field;
import http.FormEncoded;
import http.POST;

public interface ClickCallbackService {

    /**
     * Buy, download and save clicks all post to this same endpoint. They differ only in the
     * response type parsed and in the extra timer field.
     */
    @FormEncoded
    @POST("api/TemplateClickCallback.php")
    RequestContext<SendData$CountBuyResponse> sendTemplateBuyClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    @FormEncoded
    @POST("api/PremiumClickCallback.php")
    RequestContext<SendData$CountResponse> sendPremiumClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    @FormEncoded
    @POST("api/OldAppClickCallback.php")
    RequestContext<SendData$CountResponse> sendOldAppClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    @FormEncoded
    @POST("api/TemplateClickCallback.php")
    RequestContext<SendData$CountDownloadResponse> sendTemplateClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag
    );

    /**
     * Only this call sends update_timer_tag as a fourth form field, so the server can tell save
     * clicks apart.
     */
    @FormEncoded
    @POST("api/TemplateClickCallback.php")
    RequestContext<SendData$SaveResponse> sendTemplateSaveClick(
            @Field("tag") String tag,
            @Field("id") String id,
            @Field("update_tag") String updateTag,
            @Field("update_timer_tag") String updateTimerTag
    );
}
