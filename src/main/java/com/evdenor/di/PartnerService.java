/*
 * Declares the partners server's calls for Retrofit. Each path is relative and resolves against
 * the base URL of whichever Retrofit builds the service. The calls return an RxJava Observable of
 * either a typed DraftLobby or a raw Gson JsonObject for the caller to read. GET calls carry their
 * arguments as query parameters, usually a sport and often a forceKey. POST calls send a HashMap
 * as a form-encoded body through @FieldMap. The two settings calls return Call<Void>, so the
 * caller runs them itself and gets no body back.
 */
package com.evdenor.di;

import com.evdenor.android.drafts.DraftLobby;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The partners server's draft calls: lobby, user data, rankings, the mock draft and analyzer
 * endpoints, plus two settings toggles that callers send to other hosts with their own Retrofit.
 */
public interface PartnerService {

    @GET("json/draftLobby")
    Observable<DraftLobby> getDraftLobby(@Query("sport") String sport);

    /**
     * This uses the same path as the one-argument form and adds forceKey. Retrofit leaves a null
     * key out of the query.
     */
    @GET("json/draftLobby")
    Observable<DraftLobby> getDraftLobby(@Query("sport") String sport, @Query("forceKey") String key);

    /**
     * The path already fixes sport=nfl. Retrofit appends action, id, forceKey and name after it
     * and drops any of them that are null.
     */
    @GET("json/draftLobby?sport=nfl")
    Observable<JsonObject> draftLobbyAction(@Query("action") String action, @Query("id") String value, @Query("forceKey") String forceKey, @Query("name") String value3);

    /**
     * auction=Y is part of the path, so every request carries it alongside the sport and forceKey
     * arguments.
     */
    @GET("json/userMocks?auction=Y")
    Observable<JsonObject> getUserMocks(@Query("sport") String sport, @Query("forceKey") String forceKey);

    @GET("json/userLeagues")
    Observable<JsonObject> getUserLeagues(@Query("sport") String sport, @Query("forceKey") String forceKey);

    @GET("json/userData")
    Observable<JsonObject> getUserData(@Query("sport") String sport, @Query("forceKey") String forceKey);

    @GET("json/draftTrends")
    Observable<JsonObject> getDraftTrends(@Query("sport") String sport, @Query("forceKey") String forceKey);

    @GET("json/rankings")
    Observable<JsonObject> getRankings(@Query("sport") String sport);

    @FormUrlEncoded
    @POST("mobileDraft?format=json")
    Observable<JsonObject> mobileDraftEndpoint(@FieldMap HashMap<String, String> data);

    /**
     * The request is identical to mobileDraftEndpoint: same path, same form encoding. Only the
     * fields in data set the two calls apart.
     */
    @FormUrlEncoded
    @POST("mobileDraft?format=json")
    Observable<JsonObject> auctionDraftEndpoint(@FieldMap HashMap<String, String> data);

    @FormUrlEncoded
    @POST("json/mobileAnalyzer")
    Observable<JsonObject> mobileAnalyzer(@FieldMap HashMap<String, String> data);

    /**
     * This posts the same form as the one-argument mobileAnalyzer but puts key in the query string
     * rather than in the form body.
     */
    @FormUrlEncoded
    @POST("json/mobileAnalyzer")
    Observable<JsonObject> mobileAnalyzer(@FieldMap HashMap<String, String> data, @Query("key") String key);

    @FormUrlEncoded
    @POST("analyzePro")
    Observable<JsonObject> analyzePro(@FieldMap HashMap<String, String> data);

    @FormUrlEncoded
    @POST("comparePlayers")
    Observable<JsonObject> comparePlayers(@FieldMap HashMap<String, String> data);

    /**
     * Turns expert sync of a cheat sheet on ("Y") or off ("N").
     */
    @GET("json/userCheatSheets")
    Call<Void> dynamicURLECR(@Query("forceKey") String forceKey, @Query("key") String sheetKey, @Query("action") String action, @Query("value") String value);

    /**
     * Turns Draft Intel on or off in the simulator for a league.
     */
    @GET("configureDraft")
    Call<Void> toggleDraftIntel(@Query("forceKey") String forceKey, @Query("key") String leagueKey, @Query("action") String action, @Query("format") String format, @Query("value") Boolean value);
}
