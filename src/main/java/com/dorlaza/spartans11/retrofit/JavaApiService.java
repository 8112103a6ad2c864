/*
 * Declares the app's HTTP endpoints as a Retrofit interface, whose implementation Retrofit
 * generates at runtime from the annotations. Each method returns a Call that sends nothing until
 * it is executed or enqueued, and a Call runs only once, so a retry needs clone(). Inputs travel
 * as JSON bodies, URL path segments, one query parameter or multipart forms. Responses are
 * converted into model classes or into the shared RestResponse envelope. No method takes an auth
 * argument, so any session identity has to come from the client the interface is built with.
 */
package com.dorlaza.spartans11.retrofit;

import com.dorlaza.spartans11.constants.PaytmCheckSum;
import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.AccountBalancePostData;
import com.dorlaza.spartans11.model.ChangePasswordPostData;
import com.dorlaza.spartans11.model.ForgotPasswordPostData;
import com.dorlaza.spartans11.model.GetBanners;
import com.dorlaza.spartans11.model.GetVerifyDetails;
import com.dorlaza.spartans11.model.JoinModel;
import com.dorlaza.spartans11.model.LogInRestResponseModel;
import com.dorlaza.spartans11.model.MyLeaguesRestResponse;
import com.dorlaza.spartans11.model.NotificationsRestResponseModel;
import com.dorlaza.spartans11.model.OtpResponse;
import com.dorlaza.spartans11.model.PaytmChecksumGenerationModel;
import com.dorlaza.spartans11.model.PaytmNewModel;
import com.dorlaza.spartans11.model.PaytmResponseModel;
import com.dorlaza.spartans11.model.PaytmResponseModelTwo;
import com.dorlaza.spartans11.model.PdfFilePostDataModel;
import com.dorlaza.spartans11.model.PrizeListResponse;
import com.dorlaza.spartans11.model.RegistrationResponse;
import com.dorlaza.spartans11.model.TeamNew;
import com.dorlaza.spartans11.model.TeamSelectionPostModel;
import com.dorlaza.spartans11.model.TrackReferalMainModel;
import com.dorlaza.spartans11.model.User;
import com.dorlaza.spartans11.model.WithDrawAmountModel;
import com.dorlaza.spartans11.model.createteam.BalanceRestResponseModel;
import com.dorlaza.spartans11.model.createteam.CreateTeamModelPost;
import com.dorlaza.spartans11.model.editprofile.EditProfileUpdatePostData;
import com.dorlaza.spartans11.model.editprofile.TeamNameAndState;
import com.dorlaza.spartans11.model.joincontest.JoinContestMainModel;
import com.dorlaza.spartans11.model.joincontest.LiveScoreRestResponseModel;
import com.dorlaza.spartans11.model.leaderboardresponse.LeaderboardResponse;
import com.dorlaza.spartans11.model.leaguespackage.LeaguesListRestResponseModel;
import com.dorlaza.spartans11.model.matcheslist.MatchesMainModel;
import com.dorlaza.spartans11.model.playerpoints.PlayerPointsDetails;
import com.dorlaza.spartans11.model.playerslistpackage.PlayersListRestResponseModel;
import com.dorlaza.spartans11.model.playersresponse.PlayersResponse;
import com.dorlaza.spartans11.model.stateslist.StatesResponseModel;
import com.dorlaza.spartans11.model.verifyaccount.MobileVerification;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A path starting with a slash resolves against the host root of the base URL, so any path segment
 * in the base URL is dropped for these calls.
 */
public interface JavaApiService {

    /**
     * Sends no body or parameters, so the server can only tell which session to end from headers
     * or cookies the client attaches.
     */
    @GET("/Spartans/logout")
    Call<RestResponse> logout();

    /**
     * Login and registration post the same User model but are parsed into different response
     * types.
     */
    @POST("/Spartans/login")
    Call<LogInRestResponseModel> signin(@Body User user);

    @POST("/Spartans/user/create")
    Call<RegistrationResponse> signup(@Body User user);

    /**
     * Posts to the create-and-join path, while addTeam posts the same CreateTeamModelPost type to
     * the create-only path.
     */
    @POST("/Spartans/team/createAndJoinTeam")
    Call<RestResponse> createTeam(@Body CreateTeamModelPost body);

    @POST("/Spartans/team/joinTeam")
    Call<RestResponse> joinTeam(@Body JoinModel joinModel);

    @POST("/Spartans/team/createTeam")
    Call<RestResponse> addTeam(@Body CreateTeamModelPost addTeamModel);

    /**
     * Returns an OtpResponse. The later password change goes through forgotPasswordTwo, which uses
     * the same body type as changePassword but a different path.
     */
    @POST("/Spartans/user/forgotpwd")
    Call<OtpResponse> forgotPassword(@Body ForgotPasswordPostData forgotPasswordPostData);

    @POST("/Spartans/user/pwd/change")
    Call<RestResponse> forgotPasswordTwo(@Body ChangePasswordPostData changePasswordPostData);

    @POST("/Spartans/user/old/pwd/change")
    Call<RestResponse> changePassword(@Body ChangePasswordPostData changePasswordPostData);

    @POST("/Spartans/account/update/profile")
    Call<RestResponse> postAvthar(@Body AccountBalancePostData accountBalancePostData);

    /**
     * Retrofit URL-encodes both segments. A null value makes the request fail when it is built on
     * execute or enqueue.
     */
    @GET("/Spartans/otp/sent/{mobileNumber}/{uid}")
    Call<OtpResponse> getOtp(@Path("mobileNumber") String mobileNumber,
                             @Path("uid") String uid);

    /**
     * Same arguments and response type as getOtp, sent to a different path.
     */
    @GET("/Spartans/otp/verifyMobileNum/{mobileNumber}/{uid}")
    Call<OtpResponse> getOtpOnVerifyScreen(@Path("mobileNumber") String mobileNumber,
            @Path("uid") String uid);

    @POST("/Spartans/otp/verify")
    Call<OtpResponse> postOtp(@Body MobileVerification mobileVerification);
    @GET("/Spartans/account/userdetails")
    Call<GetVerifyDetails> getVerfiyDetails();

    /**
     * The unnamed part must be a MultipartBody.Part that carries its own form name and file name.
     * Each named RequestBody is sent as a form field under exactly the annotation's name.
     */
    @Multipart
    @POST("/Spartans/account/createbankdetails")
    Call<RestResponse> postVerifyBank(
            @Part MultipartBody.Part body,
            @Part("accountNumber") RequestBody accountNumber,
            @Part("ifscCode") RequestBody ifscCode,
            @Part("bankName") RequestBody bankName,
            @Part("bankVerifyFlag") RequestBody bankVerifyFlag,
            @Part("bankBranch") RequestBody bankBranch
    );

    /**
     * The field name "PanNumber" is sent with a capital P, exactly as written, next to lower-case
     * names such as "dob" and "state".
     */
    @Multipart
    @POST("/Spartans/account/createPandetails")
    Call<RestResponse> postVerifyPan(
            @Part MultipartBody.Part body,
            @Part("name") RequestBody name,
            @Part("PanNumber") RequestBody PanNumber,
            @Part("dob") RequestBody dob,
            @Part("panVerifyFlag") RequestBody panVerifyFlag,
            @Part("state") RequestBody state
    );

    @GET("/Spartans/contest/bannerUrl")
    Call<GetBanners> getBanners();

    @GET("/Spartans/team/userJoinedContests/{seasonId}/{matchId}")
    Call<JoinContestMainModel> getContestChecking(@Path("seasonId") String seasonId,
                                                  @Path("matchId") String matchId);

    /**
     * Both paging values are String path segments, so the caller formats them. For example, page 1
     * with 20 rows requests .../UserMoneyHistory/1/20.
     */
    @GET("/Spartans/account/UserMoneyHistory/{pageNumber}/{rows}")
    Call<AccountBalanceDataModel> getBalance(@Path("pageNumber") String pageNumber,@Path("rows") String rows);

    @GET("/Spartans/account/notifications")
    Call<NotificationsRestResponseModel> getNotificationsList();

    @GET("/Spartans/cric/seasonsList/{gameType}")
    Call<MatchesMainModel> getFixtures(@Path("gameType") String gameType);

    @GET("/Spartans/contest/myleagues/{gameType}")
    Call<MyLeaguesRestResponse> myLeagues(@Path("gameType") String gameType);


    /**
     * getPlayerDetails and myLeaderBoard post the same TeamSelectionPostModel to different paths.
     */
    @POST("/Spartans/team/player/details")
    Call<PlayersResponse> getPlayerDetails(@Body TeamSelectionPostModel teamSelectionPostModel);


    @POST("/Spartans/cricket/leaderBoardList")
    Call<LeaderboardResponse> myLeaderBoard(@Body TeamSelectionPostModel teamSelectionPostModel);

    @GET("/Spartans/cricket/matchScore/{matchId}")
    Call<LiveScoreRestResponseModel> getLiveScore(@Path("matchId") String matchId);



    @GET("/Spartans/contest/get/{seasonId}/{matchId}")
    Call<LeaguesListRestResponseModel> chooseLeague(@Path("seasonId") String seasonId,@Path("matchId") String matchId);

    @GET("/Spartans/contest/ContestWinningDetails/{contestId}")
    Call<PrizeListResponse> getPrizeList(@Path("contestId") String contestId);

    @GET("/Spartans/team/join/contest/{contestId}/{uId}")
    Call<BalanceRestResponseModel> getBalanceInLeague(@Path("contestId") String contestId,@Path("uId") String uId);


    @GET("/Spartans/cric/players/info/{seasonKey}/{matchKey}")
    Call<PlayersListRestResponseModel> teamSelection(@Path("seasonKey") String seasonKey,@Path("matchKey") String matchKey);

    /**
     * The path order here is matchId, then seasonId, the reverse of chooseLeague and
     * teamSelection. Swapped arguments still build a valid URL with the wrong ids.
     */
    @GET("/Spartans/admin/player/live/score/{matchId}/{seasonId}")
    Call<PlayersListRestResponseModel> viewPlayerPoints(@Path("matchId") String matchId,@Path("seasonId") String seasonId);
    /**
     * Four segments in fixed order. For example, season "s1", match "m2", contest "c3" and game
     * type "1" give .../TeamsList/s1/m2/c3/1.
     */
    @GET("/Spartans/team/TeamsList/{seasonId}/{matchId}/{contestId}/{gameType}")
    Call<TeamNew> getTeamList(
            @Path("seasonId") String seasonId,@Path("matchId") String matchId,
            @Path("contestId") String contestId,@Path("gameType") String gameType);

    @GET("/Spartans/team/playersPreview/{uId}/{seasonId}/{matchId}/{teamId}/{gameType}")
    Call<PlayerPointsDetails> getPlayersForPreview(
            @Path("uId") String uId,
            @Path("seasonId") String seasonId,
            @Path("matchId") String matchId,
            @Path("teamId") String teamId,
            @Path("gameType") String gameType
    );
    @GET("/Spartans/account/statesList")
    Call<StatesResponseModel> getStatesList();


    @POST("/Spartans/account/teamName/updation")
    Call<RestResponse> teamNameAndStateNamePostData(@Body TeamNameAndState teamNameAndState);
    @POST("/Spartans/account/editprofile")
    Call<RestResponse> editProfileUpdateData(@Body EditProfileUpdatePostData editProfileUpdatePostData);

    /**
     * Adds ?email=<encoded value> to the URL. A null email leaves the parameter out entirely.
     */
    @GET("/Spartans/user/send/mailToVerify")
    Call<RestResponse> mailToVerify(@Query("email") String email);

    /**
     * Unlike the other paths, this one has no leading slash, so it is resolved relative to the
     * base URL's path instead of the host root.
     */
    @POST("Spartans/paytm/checksum")
    Call<PaytmCheckSum> getChecksumNew(@Body PaytmNewModel paytmChecksumGenerationModel);

    /**
     * Returns the same PaytmCheckSum type as getChecksumNew, but posts a different model to a
     * different path.
     */
    @POST("/Spartans/paytm/create/checksum")
    Call<PaytmCheckSum> getChecksum(@Body PaytmChecksumGenerationModel paytmChecksumGenerationModel);

    @POST("/Spartans/wallet/save/paytm/details")
    Call<PaytmResponseModel> postPaytmResponseToServer(@Body PaytmResponseModelTwo paytmResponseModelTwo);
    @GET("/Spartans/account/MyReferals")
    Call<TrackReferalMainModel> getReferrals();
    /**
     * The withdrawal request body is built from the ChangePasswordPostData model.
     */
    @POST("/Spartans/account/withdraw/request")
    Call<RestResponse> withdrawAmount(@Body ChangePasswordPostData amountPostData);

    @GET("/Spartans/account/withdraw/status")
    Call<WithDrawAmountModel> getLastWithDrawAmount();

    /**
     * Request and response share one model type. The returned object is newly parsed from the
     * response, not the instance that was posted.
     */
    @POST("/Spartans/leaderBoard/download")
    Call<PdfFilePostDataModel> getPdfFileUrl(@Body PdfFilePostDataModel url);

}
