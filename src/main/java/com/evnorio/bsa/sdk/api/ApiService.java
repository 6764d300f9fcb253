/*
 * Declares the REST endpoints the SDK calls through Retrofit, covering version and duplicate
 * checks, email, SMS and device OTP, user and device registration, tokens, agreements, site
 * linking, the staged auth flow, OTP and TOTP generation, history and device checks. Each method
 * only builds a Call, and no request is sent until the caller runs execute or enqueue on it. Every
 * method takes a header map, so any auth or device headers must be supplied on each call. Request
 * bodies are plain maps for the configured converter to serialize, and paths have no leading
 * slash, so they resolve relative to the base URL's path.
 */
package com.evnorio.bsa.sdk.api;

import com.evnorio.bsa.sdk.response.AgreementDetailResponse;
import com.evnorio.bsa.sdk.response.AgreementListResponse;
import com.evnorio.bsa.sdk.response.AuthCancelResponse;
import com.evnorio.bsa.sdk.response.AuthCompleteResponse;
import com.evnorio.bsa.sdk.response.AuthExistResponse;
import com.evnorio.bsa.sdk.response.AuthHistoryResponse;
import com.evnorio.bsa.sdk.response.AuthRequestResponse;
import com.evnorio.bsa.sdk.response.AuthStartResponse;
import com.evnorio.bsa.sdk.response.CheckDuplicateEmailOrPhoneNumberReponse;
import com.evnorio.bsa.sdk.response.CheckDuplicateUserKeyResponse;
import com.evnorio.bsa.sdk.response.DeleteUserResponse;
import com.evnorio.bsa.sdk.response.DeviceHealthCheckResponse;
import com.evnorio.bsa.sdk.response.MeResponse;
import com.evnorio.bsa.sdk.response.NodeVerifyResponse;
import com.evnorio.bsa.sdk.response.NotificationResponse;
import com.evnorio.bsa.sdk.response.OtpCancelResponse;
import com.evnorio.bsa.sdk.response.OtpGenerateResponse;
import com.evnorio.bsa.sdk.response.ReIssuanceTokenResponse;
import com.evnorio.bsa.sdk.response.ReRegisterDeviceResponse;
import com.evnorio.bsa.sdk.response.RegisterUserResponse;
import com.evnorio.bsa.sdk.response.SendOtpResponse;
import com.evnorio.bsa.sdk.response.SetAuthTypeResponse;
import com.evnorio.bsa.sdk.response.SiteLinkInfoResponse;
import com.evnorio.bsa.sdk.response.SiteLinkResponse;
import com.evnorio.bsa.sdk.response.SiteLinkVerifyResponse;
import com.evnorio.bsa.sdk.response.TokenResponse;
import com.evnorio.bsa.sdk.response.TotpGenerateResponse;
import com.evnorio.bsa.sdk.response.UnRegisterDeviceResponse;
import com.evnorio.bsa.sdk.response.VerifyOtpResponse;
import com.evnorio.bsa.sdk.response.VersionCheckResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit implements this interface through a proxy from Retrofit.create, so the methods have no
 * bodies and all behaviour comes from the annotations.
 */
public interface ApiService {

    /**
     * Each query map entry becomes one query parameter, its Object value turned to text by the
     * string converter, which is toString by default. Retrofit rejects a null key or value in a
     * query or header map with IllegalArgumentException.
     */
    @GET("app/version/check")
    Call<VersionCheckResponse> versionCheck(@QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @GET("idcheck")
    Call<CheckDuplicateUserKeyResponse> isDuplicateUserKey(@QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @GET("users/common/duplicate-check")
    Call<CheckDuplicateEmailOrPhoneNumberReponse> isDuplicateEmailOrPhoneNumber(@QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    /**
     * The email, SMS and device-registration sends share SendOtpResponse, and both verify calls
     * share VerifyOtpResponse, so callers tell the channel apart only by which method they
     * invoked.
     */
    @POST("mail")
    Call<SendOtpResponse> sendOtpToEmail(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @POST("mail/verify")
    Call<VerifyOtpResponse> verifyOtpByEmail(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @POST("sms")
    Call<SendOtpResponse> sendOtpToSms(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @POST("sms/verify")
    Call<VerifyOtpResponse> verifyOtpBySms(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @POST("users/send-otp")
    Call<SendOtpResponse> sendOtpByRegisterDevice(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    /**
     * Unlike most bodies here, this map is typed String to String, so only text values can be
     * sent.
     */
    @PUT("me/token")
    Call<TokenResponse> updateToken(@Body Map<String, String> body, @HeaderMap Map<String, String> headers);

    @PUT("me/refreshToken")
    Call<ReIssuanceTokenResponse> reIssuanceToken(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @POST("users")
    Call<RegisterUserResponse> registerUser(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    /**
     * The only request data is the header map, so the user to delete can be identified only from
     * those headers.
     */
    @DELETE("me")
    Call<DeleteUserResponse> deleteUser(@HeaderMap Map<String, String> headers);

    /**
     * clientKey is substituted into the path and URL-encoded, because encoded is left false, and a
     * null path value makes Retrofit throw IllegalArgumentException.
     */
    @GET("clients/{clientKey}/agreements")
    Call<AgreementListResponse> getAgreements(@Path(value = "clientKey") String clientKey, @QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    /**
     * seq is written as decimal text, so clientKey abc with seq 7 gives clients/abc/agreements/7.
     */
    @GET("clients/{clientKey}/agreements/{seq}")
    Call<AgreementDetailResponse> getAgreementDetail(@Path(value = "clientKey") String clientKey, @Path(value = "seq") int seq, @HeaderMap Map<String, String> headers);

    @POST("me/sites")
    Call<SiteLinkResponse> linkSite(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @DELETE("me/sites/{clientKey}")
    Call<SiteLinkResponse> unlinkSite(@Path(value = "clientKey") String clientKey, @HeaderMap Map<String, String> headers);

    /**
     * Re-registering and unregistering address the same users/{userKey}/device resource, with PUT
     * and DELETE.
     */
    @PUT("users/{userKey}/device")
    Call<ReRegisterDeviceResponse> reRegisterDeviceUser(@Path(value = "userKey") String userKey, @Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @DELETE("users/{userKey}/device")
    Call<UnRegisterDeviceResponse> unRegisterDevice(@Path(value = "userKey") String userKey, @HeaderMap Map<String, String> headers);

    /**
     * The auth calls from here through authCancel use String-only maps, while authComplete takes
     * Object values.
     */
    @GET("auth/exist")
    Call<AuthExistResponse> isAuthExist(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Returns the raw ResponseBody instead of a converted type, so the caller must parse it and
     * close it to release the connection.
     */
    @GET("auth")
    Call<ResponseBody> authResult(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @POST("auth")
    Call<AuthRequestResponse> authRequest(@Body Map<String, String> body, @HeaderMap Map<String, String> headers);

    /**
     * startAuth uses POST and nodeVerify uses PUT on the same auth/nodes path.
     */
    @POST("auth/nodes")
    Call<AuthStartResponse> startAuth(@Body Map<String, String> body, @HeaderMap Map<String, String> headers);

    @PUT("auth/nodes")
    Call<NodeVerifyResponse> nodeVerify(@Body Map<String, String> body, @HeaderMap Map<String, String> headers);

    @POST("auth/complete")
    Call<AuthCompleteResponse> authComplete(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @HTTP(method = "DELETE", path = "auth", hasBody = true)
    Call<AuthCancelResponse> authCancel(@Body Map<String, String> body, @HeaderMap Map<String, String> headers);

    /**
     * device/check is called with GET here and with PUT in deviceHealthCheck, each with its own
     * response type.
     */
    @GET("device/check")
    Call<MeResponse> deviceCheck(@QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    /**
     * This call and generateTotp have no body parameter, so Retrofit sends an empty body with the
     * POST and only the headers carry data.
     */
    @POST("otp/generate")
    Call<OtpGenerateResponse> generateOtp(@HeaderMap Map<String, String> headers);

    @POST("totp/generate")
    Call<TotpGenerateResponse> generateTotp(@HeaderMap Map<String, String> headers);

    @DELETE("otp/{otpCode}")
    Call<OtpCancelResponse> cancelOtp(@Path(value = "otpCode") String otpCode, @HeaderMap Map<String, String> headers);

    @GET("me/history")
    Call<AuthHistoryResponse> getAuthHistory(@QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @PUT("me")
    Call<SetAuthTypeResponse> setAuthType(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    @GET("patches")
    Call<NotificationResponse> getNotificationDetail(@QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @PUT("device/check")
    Call<DeviceHealthCheckResponse> deviceHealthCheck(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

    /**
     * getMyLinkSite and getSearchLinkSite both return SiteLinkInfoResponse, and only the search
     * takes query parameters.
     */
    @GET("app/interlock/clients")
    Call<SiteLinkInfoResponse> getMyLinkSite(@HeaderMap Map<String, String> headers);

    @GET("app/link/search/clients")
    Call<SiteLinkInfoResponse> getSearchLinkSite(@QueryMap Map<String, Object> params, @HeaderMap Map<String, String> headers);

    @POST("users/link/verify")
    Call<SiteLinkVerifyResponse> verifyLinkSite(@Body Map<String, Object> body, @HeaderMap Map<String, String> headers);

}
