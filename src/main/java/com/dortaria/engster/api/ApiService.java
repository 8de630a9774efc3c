/*
 * Declares the REST endpoints as Retrofit interface methods. Retrofit generates the
 * implementation, and each method returns a Call that the caller runs, usually with a BaseCallback
 * that separates typed success bodies from parsed Error objects. Paths are relative and are
 * resolved against the base URL the Retrofit instance was built with. Form fields go in the body
 * of a form-encoded POST, Query values go in the URL, and Body objects are serialized by the
 * configured converter.
 */
package com.dortaria.engster.api;

import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;
import com.dortaria.engster.api.body.BabylonRatingBody;
import com.dortaria.engster.api.body.CreateCardBody;
import com.dortaria.engster.api.body.CreateTaskBody;
import com.dortaria.engster.api.body.EditCardBody;
import com.dortaria.engster.api.body.EditProfileBody;
import com.dortaria.engster.api.body.EditTaskBody;
import com.dortaria.engster.api.body.PostTaskRatingBody;
import com.dortaria.engster.api.response.AchievementsResponse;
import com.dortaria.engster.api.response.AppParams;
import com.dortaria.engster.api.response.AuthCheckTokenResponse;
import com.dortaria.engster.api.response.AuthMsisdnCodeResponse;
import com.dortaria.engster.api.response.AuthResponse;
import com.dortaria.engster.api.response.BaseResponse;
import com.dortaria.engster.api.response.CardResponse;
import com.dortaria.engster.api.response.CardsResponse;
import com.dortaria.engster.api.response.CompareRatingResponse;
import com.dortaria.engster.api.response.DBDiffResponse;
import com.dortaria.engster.api.response.DBFullResponse;
import com.dortaria.engster.api.response.GetTaskRatingBulkResponse;
import com.dortaria.engster.api.response.GetTaskRatingResponse;
import com.dortaria.engster.api.response.PostTaskRatingResponse;
import com.dortaria.engster.api.response.RatingResponse;
import com.dortaria.engster.api.response.SignKeyResponse;
import com.dortaria.engster.api.response.TaskResponse;
import com.dortaria.engster.api.response.TasksResponse;
import com.dortaria.engster.api.response.TranslateResponse;
import com.dortaria.engster.api.response.UserResponse;

import java.util.HashMap;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface ApiService {

    /**
     * Sends msisdn and code as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("auth/loginMsisdn")
    Call<AuthResponse> authMsisdn(@Field("msisdn") String msisdn, @Field("code") String code);

    /**
     * Overload on the same endpoint: msisdn and code still go in the form body, while fullname is
     * added to the URL as a query parameter.
     */
    @FormUrlEncoded
    @POST("auth/loginMsisdn")
    Call<AuthResponse> authMsisdn(@Field("msisdn") String msisdn, @Field("code") String code, @Query("fullname") String name);

    /**
     * A GET request, so the msisdn travels in the URL query string.
     */
    @GET("auth/msisdnCode")
    Call<AuthMsisdnCodeResponse> authMsisdnCode(@Query("msisdn") String msisdn);

    @GET("auth/test")
    Call<AuthCheckTokenResponse> authCheckToken();

    @GET("user/cleanupMsisdn")
    Call<BaseResponse> cleanupMsisdn(@Query("msisdn") String msisdn);

    @GET("user/cleanup")
    Call<BaseResponse> cleanupUser();

    /**
     * The from value is passed through as given, so the caller must format the date as the server
     * expects.
     */
    @GET("db/diff")
    Call<DBDiffResponse> dbDiff(@Query("from") String date);

    @GET("db/full")
    Call<DBFullResponse> dbFull();

    @GET("card/get")
    Call<CardsResponse> getCards();

    @POST("card/create")
    Call<CardResponse> createCard(@Body CreateCardBody createCardBody);

    @POST("card/edit")
    Call<CardResponse> editCard(@Body EditCardBody editCardBody);

    @GET("task/get")
    Call<TasksResponse> getTasks();

    @POST("task/create")
    Call<TaskResponse> createTask(@Body CreateTaskBody createTaskBody);

    @POST("task/edit")
    Call<TaskResponse> editTask(@Body EditTaskBody editTaskBody);

    @GET("user/get")
    Call<UserResponse> getUser(@Query("id") int id);

    @POST("user/profile")
    Call<UserResponse> postProfile(@Body EditProfileBody bodyForProfile);

    @FormUrlEncoded
    @POST("user/premium")
    Call<UserResponse> premium(@Field("status") int status);

    /**
     * The part name embeds a quoted filename, so the multipart Content-Disposition header declares
     * avatar.jpg for every upload, whatever the content is.
     */
    @Multipart
    @POST("user/avatar")
    Call<UserResponse> postAvatar(@Part("file\"; filename=\"avatar.jpg") RequestBody file);

    /**
     * Retrofit repeats the parameter once for each array element, e.g. {1, 2} becomes
     * task_types[]=1&task_types[]=2.
     */
    @GET("rating/progress")
    Call<CompareRatingResponse> getCompareRating(@Query("task_types[]") Integer[] taskTypeId);

    /**
     * Same path as getTaskRating; only the HTTP method decides whether a rating is posted or read.
     */
    @POST("rating/lesson")
    Call<PostTaskRatingResponse> postTaskRating(@Body PostTaskRatingBody postTaskRatingBody);

    /**
     * Each map entry becomes its own query parameter, so the caller chooses both the parameter
     * names and the values.
     */
    @GET("rating/lesson")
    Call<GetTaskRatingResponse> getTaskRating(@QueryMap HashMap<String, String> map);

    /**
     * ids is sent as a single string, so the caller must join several ids into one value before
     * calling.
     */
    @GET("rating/lessonBulk")
    Call<GetTaskRatingBulkResponse> getTaskRatingBulk(@Query("type") int taskTypeId, @Query("ids") String ids);

    @GET("rating/points")
    Call<RatingResponse> getRating(@Query("date") String date);

    /**
     * Both values go in the form body; msisdns is one string, so the caller joins the numbers.
     */
    @FormUrlEncoded
    @POST("rating/points_msisdn")
    Call<RatingResponse> getFriendsRating(@Field("date") String date, @Field("msisdns") String msisdns);

    /**
     * offset selects which slice of the rating list the server returns.
     */
    @GET("rating/babylon")
    Call<RatingResponse> getBabylonRating(@Query("offset") int offset);

    @FormUrlEncoded
    @POST("rating/babylon_msisdn")
    Call<RatingResponse> getBabylonFriendsRating(@Field("msisdns") String msisdns);

    /**
     * Shares its path with the GET in getBabylonRating; this POST sends the result as a JSON body.
     */
    @POST("rating/babylon")
    Call<RatingResponse> postBabylonRating(@Body BabylonRatingBody babylonRatingBody);

    @GET("achievement/get")
    Call<AchievementsResponse> getAchievements();

    @GET("rating/key")
    Call<SignKeyResponse> getSignKey();

    @GET("app/params")
    Call<AppParams> appParams();

    @GET("translate/text")
    Call<TranslateResponse> translate(@Query("source") String source, @Query("text") String text);

    /**
     * Returns the raw ResponseBody instead of a typed response, so the caller must read or discard
     * the body itself.
     */
    @FormUrlEncoded
    @POST("achievement/create")
    Call<ResponseBody> addAchievement(@Field("key") String key);
}
