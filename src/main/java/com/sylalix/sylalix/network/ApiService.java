/*
 * Declares the backend HTTP API as a Retrofit interface, from which Retrofit builds the client at
 * runtime. Every method is a POST to a path relative to the base URL. The object passed with @Body
 * becomes the request body through the converter the Retrofit instance is configured with. The
 * reply arrives as an RxJava 1 Observable of the matching response type. Reservation start and
 * submit use v2 paths, and every other call uses v1. profileDetail and getFavourites send no body,
 * while getReservations and moneyHistory send a DummyRequest.
 */
package com.sylalix.sylalix.network;

import com.sylalix.sylalix.network.request.AddCommentRequest;
import com.sylalix.sylalix.network.request.AddPhoneToProfileRequest;
import com.sylalix.sylalix.network.request.CancelReservationRequest;
import com.sylalix.sylalix.network.request.CitySelectionRequest;
import com.sylalix.sylalix.network.request.CommentsRequest;
import com.sylalix.sylalix.network.request.ContactFormRequest;
import com.sylalix.sylalix.network.request.ContactRequest;
import com.sylalix.sylalix.network.request.DummyRequest;
import com.sylalix.sylalix.network.request.FacebookLoginRequest;
import com.sylalix.sylalix.network.request.FiltersRequest;
import com.sylalix.sylalix.network.request.ForgotPasswordRequest;
import com.sylalix.sylalix.network.request.HomeRequest;
import com.sylalix.sylalix.network.request.InitRequest;
import com.sylalix.sylalix.network.request.LoginRequest;
import com.sylalix.sylalix.network.request.MenuDetailRequest;
import com.sylalix.sylalix.network.request.RateRequest;
import com.sylalix.sylalix.network.request.RegionsRequest;
import com.sylalix.sylalix.network.request.ResendVerificationCodeRequest;
import com.sylalix.sylalix.network.request.ReservationDetailRequest;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.request.RestaurantAutoCompleteRequest;
import com.sylalix.sylalix.network.request.RestaurantAvailabilityRequest;
import com.sylalix.sylalix.network.request.RestaurantDetailRequest;
import com.sylalix.sylalix.network.request.RestaurantListDetailRequest;
import com.sylalix.sylalix.network.request.RestaurantsRequest;
import com.sylalix.sylalix.network.request.SaveFavouriteRequest;
import com.sylalix.sylalix.network.request.SendApprovalCodeRequest;
import com.sylalix.sylalix.network.request.SignUpRequest;
import com.sylalix.sylalix.network.request.StartReservationRequest;
import com.sylalix.sylalix.network.request.SubmitApprovalCodeRequest;
import com.sylalix.sylalix.network.request.TransferRequest;
import com.sylalix.sylalix.network.request.UpdateProfileRequest;
import com.sylalix.sylalix.network.request.UpdateReservationRequest;
import com.sylalix.sylalix.network.response.AddCommentResponse;
import com.sylalix.sylalix.network.response.AddPhoneToProfileResponse;
import com.sylalix.sylalix.network.response.CitiesResponse;
import com.sylalix.sylalix.network.response.CommentsResponse;
import com.sylalix.sylalix.network.response.ContactFormResponse;
import com.sylalix.sylalix.network.response.ContactResponse;
import com.sylalix.sylalix.network.response.FavouriteResponse;
import com.sylalix.sylalix.network.response.FiltersResponse;
import com.sylalix.sylalix.network.response.ForgotPasswordResponse;
import com.sylalix.sylalix.network.response.HomeResponse;
import com.sylalix.sylalix.network.response.InitResponse;
import com.sylalix.sylalix.network.response.LoginResponse;
import com.sylalix.sylalix.network.response.MenuDetailResponse;
import com.sylalix.sylalix.network.response.MoneyHistoryResponse;
import com.sylalix.sylalix.network.response.ProfileDetailResponse;
import com.sylalix.sylalix.network.response.RateResponse;
import com.sylalix.sylalix.network.response.RegionsResponse;
import com.sylalix.sylalix.network.response.ResendVerificationCodeResponse;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.network.response.ReservationsResponse;
import com.sylalix.sylalix.network.response.RestaurantAutoCompleteResponse;
import com.sylalix.sylalix.network.response.RestaurantAvailabilityResponse;
import com.sylalix.sylalix.network.response.RestaurantDetailResponse;
import com.sylalix.sylalix.network.response.RestaurantListDetailResponse;
import com.sylalix.sylalix.network.response.RestaurantsResponse;
import com.sylalix.sylalix.network.response.SaveFavouriteResponse;
import com.sylalix.sylalix.network.response.SendApprovalCodeResponse;
import com.sylalix.sylalix.network.response.SignUpResponse;
import com.sylalix.sylalix.network.response.StartReservationResponse;
import com.sylalix.sylalix.network.response.SubmitApprovalCodeResponse;
import com.sylalix.sylalix.network.response.TransferResponse;
import com.sylalix.sylalix.network.response.UpdateProfileResponse;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each method here has a Repository counterpart. The endpoint Repository names getHomeRestaurants
 * is getHome here. Repository's no-argument getReservations and moneyHistory correspond to methods
 * that need a DummyRequest. updateProfile and verify share UpdateProfileRequest and
 * UpdateProfileResponse but post to different paths. addPhoneToProfile sits under the reservation
 * path rather than profile. submitReservation, updateReservation and cancelReservation all return
 * ReservationResponse. Paths have no leading slash, so Retrofit resolves them against the base
 * URL's own path.
 */
public interface ApiService {

    /* Init */
    @POST("v1/init")
    Observable<InitResponse> init(@Body InitRequest initRequest);

    /* SignUp */
    @POST("v1/auth/register")
    Observable<SignUpResponse> signup(@Body SignUpRequest signUpRequest);

    /* Login */
    @POST("v1/auth/login")
    Observable<LoginResponse> login(@Body LoginRequest loginRequest);

    /* Login With Facebook */
    @POST("v1/auth/loginWithFacebook")
    Observable<LoginResponse> loginWithFacebook(@Body FacebookLoginRequest facebookLoginRequest);

    /* Forgot Password */
    @POST("v1/auth/forgotPassword")
    Observable<ForgotPasswordResponse> sendLink(@Body ForgotPasswordRequest forgotPasswordRequest);

    /* GetCities */
    @POST("v1/location/cities")
    Observable<CitiesResponse> getCities(@Body CitySelectionRequest citySelectionRequest);

    /* GetRegions */
    @POST("v1/location/regions")
    Observable<RegionsResponse> getRegions(@Body RegionsRequest regionsRequest);

    /* Home */
    @POST("v1/home")
    Observable<HomeResponse> getHome(@Body HomeRequest homeRequest);

    /* Search */
    @POST("v1/search/restaurants")
    Observable<RestaurantsResponse> getRestaurants(@Body RestaurantsRequest restaurantsRequest);

    /* Restaurant Autocomplete */
    @POST("v1/search/autocomplete")
    Observable<RestaurantAutoCompleteResponse> restaurantAutocomplete(@Body RestaurantAutoCompleteRequest restaurantAutoCompleteRequest);

    /* Filters */
    @POST("v1/search/filters")
    Observable<FiltersResponse> getFilters(@Body FiltersRequest filtersRequest);

    /* Restaurant Detail */
    @POST("v1/restaurant/detail")
    Observable<RestaurantDetailResponse> getRestaurantDetail(@Body RestaurantDetailRequest restaurantDetailRequest);

    /* Restaurant Menu Detail */
    @POST("v1/restaurant/menu")
    Observable<MenuDetailResponse> getMenuDetail(@Body MenuDetailRequest menuDetailRequest);

    /* Restaurant Availability */
    @POST("v1/restaurant/availability")
    Observable<RestaurantAvailabilityResponse> getRestaurantAvailability(@Body RestaurantAvailabilityRequest restaurantAvailabilityRequest);

    /* Reservation Start */
    @POST("v2/reservation/start")
    Observable<StartReservationResponse> startReservation(@Body StartReservationRequest startReservationRequest);

    /* Reservation Submit */
    @POST("v2/reservation/submit")
    Observable<ReservationResponse> submitReservation(@Body ReservationRequest reservationRequest);

    /* Reservation Detail */
    @POST("v1/reservation/detail")
    Observable<ReservationDetailResponse> getReservationDetail(@Body ReservationDetailRequest reservationDetailRequest);

    /* Reservation List */
    @POST("v1/reservation/list")
    Observable<ReservationsResponse> getReservations(@Body DummyRequest dummyRequest);

    /* Activation Code resend */
    @POST("v1/approvalCode/resend")
    Observable<ResendVerificationCodeResponse> resendVerificationCode(@Body ResendVerificationCodeRequest resendVerificationCodeRequest);

    /* Activation Code send */
    @POST("v1/auth/sendApprovalCode")
    Observable<SendApprovalCodeResponse> sendApprovalCode(@Body SendApprovalCodeRequest sendApprovalCodeRequest);

    /* Activation Code submit */
    @POST("v1/auth/submitApprovalCode")
    Observable<SubmitApprovalCodeResponse> submitVerificationCode(@Body SubmitApprovalCodeRequest submitApprovalCodeRequest);

    /* Comments */
    @POST("v1/restaurant/comments")
    Observable<CommentsResponse> getComments(@Body CommentsRequest commentRequest);

    /* Add Comment */
    @POST("v1/restaurant/addComment")
    Observable<AddCommentResponse> addComment(@Body AddCommentRequest addCommentRequest);

    /* Profile Detail */
    @POST("v1/profile/detail")
    Observable<ProfileDetailResponse> profileDetail();

    /* Update Your Profile */
    @POST("v1/profile/update")
    Observable<UpdateProfileResponse> updateProfile(@Body UpdateProfileRequest updateProfileRequest);

    /* Profile Add Phone */
    @POST("v1/reservation/addPhoneToProfile")
    Observable<AddPhoneToProfileResponse> addPhoneToProfile(@Body AddPhoneToProfileRequest addPhoneToProfileRequest);

    /* Favourites */
    @POST("v1/profile/favourites")
    Observable<FavouriteResponse> getFavourites();

    /* Save Favourite */
    @POST("v1/profile/favourites/save")
    Observable<SaveFavouriteResponse> saveFavourite(@Body SaveFavouriteRequest saveFavouriteRequest);

    /* Verify */
    @POST("v1/profile/verify")
    Observable<UpdateProfileResponse> verify(@Body UpdateProfileRequest updateProfileRequest);

    /* Reservation Update */
    @POST("v1/reservation/edit")
    Observable<ReservationResponse> updateReservation(@Body UpdateReservationRequest updateReservationRequest);

    /* Reservation Cancel */
    @POST("v1/reservation/cancel")
    Observable<ReservationResponse> cancelReservation(@Body CancelReservationRequest cancelReservationRequest);

    /* Restaurant List Detail */
    @POST("v1/restaurantList/detail")
    Observable<RestaurantListDetailResponse> getRestaurantListDetail(@Body RestaurantListDetailRequest restaurantListDetailRequest);

    /* Contact */
    @POST("v1/contact/info")
    Observable<ContactResponse> contact(@Body ContactRequest contactRequest);

    /* Contact Form */
    @POST("v1/contact/form")
    Observable<ContactFormResponse> contactFrom(@Body ContactFormRequest contactFormRequest);

    /* Rate Our Service */
    @POST("v1/rateOurService")
    Observable<RateResponse> rateOurService(@Body RateRequest rateRequest);

    /* Money Transfer */
    @POST("v1/profile/transfer")
    Observable<TransferResponse> transfer(@Body TransferRequest transferRequest);

    /* Money History */
    @POST("v1/profile/moneyHistory")
    Observable<MoneyHistoryResponse> moneyHistory(@Body DummyRequest dummyRequest);
}
