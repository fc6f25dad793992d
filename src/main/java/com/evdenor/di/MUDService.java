/*
 * Retrofit interface for the server's draft lobby, multi-user draft, user data and analysis
 * endpoints. Each method returns an RxJava Observable of a DraftLobby or a raw Gson JsonObject.
 * Fixed query parameters sit in the path strings, and method arguments add more through @Query.
 * For example, moveDraftPosition(3, "abc", k) requests
 * json/draftLobby?sport=nfl&action=move&pos=3&id=abc&forceKey=k. DaggerNetworkComponent builds an
 * instance from the MUD server Retrofit.
 */
package com.evdenor.di;

import com.evdenor.android.drafts.DraftLobby;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MUDService {

    @GET("json/draftLobby")
    Observable<DraftLobby> getDraftLobby(@Query("sport") String sport);

    @GET("json/draftLobby")
    Observable<DraftLobby> getDraftLobby(@Query("sport") String sport, @Query("forceKey") String key);

    @GET("mudDraft?format=json&sport=nfl")
    Observable<JsonObject> getMudDraftData(@Query("mudId") String id, @Query("forceKey") String forceKey);

    /**
     * Sends mudId, cmd, pick and forceKey as query parameters of one GET, after the fixed format
     * and sport; any of them passed as null is dropped.
     */
    @GET("mudPing?format=json&sport=nfl")
    Observable<JsonObject> mudPing(@Query("mudId") String id, @Query("cmd") String cmd, @Query("pick") String pick, @Query("forceKey") String forceKey);

    @GET("json/userData")
    Observable<JsonObject> getUserData(@Query("sport") String sport, @Query("forceKey") String forceKey);


    @GET("json/draftLobby?sport=nfl")
    Observable<JsonObject> draftLobbyAction(@Query("action") String action, @Query("id") String value, @Query("forceKey") String forceKey, @Query("name") String value3);

    @GET("json/draftLobby?sport=nfl&action=renameTeam")
    Observable<JsonObject> renameTeamAction(@Query("renameTo") String teamName, @Query("id") String value, @Query("forceKey") String forceKey);

    @GET("json/draftLobby?sport=nfl&action=move")
    Observable<JsonObject> moveDraftPosition(@Query("pos") Integer position, @Query("id") String id, @Query("forceKey") String forceKey);

    @GET("json/userMocks?auction=Y")
    Observable<JsonObject> getUserMocks(@Query("sport") String sport, @Query("forceKey") String forceKey);

    @GET("json/userLeagues")
    Observable<JsonObject> getUserLeagues(@Query("sport") String sport, @Query("forceKey") String forceKey);

    @FormUrlEncoded
    @POST("json/mobileAnalyzer")
    Observable<JsonObject> mobileAnalyzer(@FieldMap HashMap<String, String> data);

    @FormUrlEncoded
    @POST("json/mobileAnalyzer")
    Observable<JsonObject> mobileAnalyzer(@FieldMap HashMap<String, String> data, @Query("key") String key);

    @FormUrlEncoded
    @POST("mobileDraft?format=json")
    Observable<JsonObject> mobileDraftEndpoint(@FieldMap HashMap<String, String> data);

    /**
     * Same path and encoding as mobileDraftEndpoint; the two methods differ only in name.
     */
    @FormUrlEncoded
    @POST("mobileDraft?format=json")
    Observable<JsonObject> auctionDraftEndpoint(@FieldMap HashMap<String, String> data);

    @POST("mobileDraft?format=json")
    Observable<JsonObject> submitpick(@Query("isAuction") boolean isAuction, @Query("key") String key);

    @FormUrlEncoded
    @POST("analyzePro")
    Observable<JsonObject> analyzePro(@FieldMap HashMap<String, String> data);

    @FormUrlEncoded
    @POST("comparePlayers")
    Observable<JsonObject> comparePlayers(@FieldMap HashMap<String, String> data);
}
