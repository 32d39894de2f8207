/*
 * Defines the data-access contract the rest of the app can depend on instead of ApiService: one
 * method per backend endpoint, each returning an RxJava 1 Observable of the same response type
 * ApiService returns. It carries no Retrofit annotations, so each implementation decides how a
 * call is made, and another implementation can be substituted. Two calls drop their argument:
 * getReservations and moneyHistory take nothing, while the matching ApiService methods require a
 * DummyRequest body, so an implementation backed by ApiService has to create that body itself.
 */
package com.sylalix.sylalix.network;

import com.sylalix.sylalix.network.request.AddCommentRequest;
import com.sylalix.sylalix.network.request.AddPhoneToProfileRequest;
import com.sylalix.sylalix.network.request.CancelReservationRequest;
import com.sylalix.sylalix.network.request.CitySelectionRequest;
import com.sylalix.sylalix.network.request.CommentsRequest;
import com.sylalix.sylalix.network.request.ContactFormRequest;
import com.sylalix.sylalix.network.request.ContactRequest;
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

/**
 * Names mostly match ApiService, except getHomeRestaurants, which corresponds to
 * ApiService.getHome and returns HomeResponse. Method order differs from ApiService:
 * startReservation sits near the end, and getFilters and restaurantAutocomplete are swapped. Match
 * methods by name and request type, not by position. updateProfile and verify both accept
 * UpdateProfileRequest, so passing it to the wrong one still compiles and reaches a different
 * endpoint.
 */
public interface Repository {

    /* Init */
    Observable<InitResponse> init(InitRequest initRequest);

    /* SignUp */
    Observable<SignUpResponse> signup(SignUpRequest signUpRequest);

    /* Login */
    Observable<LoginResponse> login(LoginRequest loginRequest);

    /* Login With Facebook */
    Observable<LoginResponse> loginWithFacebook(FacebookLoginRequest facebookLoginRequest);

    /* Forgot Password */
    Observable<ForgotPasswordResponse> sendLink(ForgotPasswordRequest forgotPasswordRequest);

    /* GetCities */
    Observable<CitiesResponse> getCities(CitySelectionRequest citySelectionRequest);

    /* GetRegions */
    Observable<RegionsResponse> getRegions(RegionsRequest regionsRequest);

    /* Home */
    Observable<HomeResponse> getHomeRestaurants(HomeRequest homeRequest);

    /* Search */
    Observable<RestaurantsResponse> getRestaurants(RestaurantsRequest restaurantsRequest);

    /* Filters */
    Observable<FiltersResponse> getFilters(FiltersRequest filtersRequest);

    /* Restaurant Autocomplete */
    Observable<RestaurantAutoCompleteResponse> restaurantAutocomplete(RestaurantAutoCompleteRequest restaurantAutoCompleteRequest);

    /* Restaurant Detail */
    Observable<RestaurantDetailResponse> getRestaurantDetail(RestaurantDetailRequest restaurantDetailRequest);

    /* Restaurant Menu Detail */
    Observable<MenuDetailResponse> getMenuDetail(MenuDetailRequest menuDetailRequest);

    /* Restaurant Availability */
    Observable<RestaurantAvailabilityResponse> getRestaurantAvailability(RestaurantAvailabilityRequest restaurantAvailabilityRequest);

    /* Reservation Submit */
    Observable<ReservationResponse> submitReservation(ReservationRequest reservationRequest);

    /* Reservation Detail */
    Observable<ReservationDetailResponse> getReservationDetail(ReservationDetailRequest reservationDetailRequest);

    /* Reservation List */
    Observable<ReservationsResponse> getReservations();

    /* Activation Code resend */
    Observable<ResendVerificationCodeResponse> resendVerificationCode(ResendVerificationCodeRequest resendVerificationCodeRequest);

    /* Activation Code send */
    Observable<SendApprovalCodeResponse> sendApprovalCode(SendApprovalCodeRequest sendApprovalCodeRequest);

    /* Activation Code submit */
    Observable<SubmitApprovalCodeResponse> submitVerificationCode(SubmitApprovalCodeRequest submitApprovalCodeRequest);

    /* Comments */
    Observable<CommentsResponse> getComments(CommentsRequest commentRequest);

    /* Add Comment */
    Observable<AddCommentResponse> addComment(AddCommentRequest addCommentRequest);

    /* Profile Detail */
    Observable<ProfileDetailResponse> profileDetail();

    /* Update Your Profile */
    Observable<UpdateProfileResponse> updateProfile(UpdateProfileRequest updateProfileRequest);

    /* Profile Add Phone */
    Observable<AddPhoneToProfileResponse> addPhoneToProfile(AddPhoneToProfileRequest addPhoneToProfileRequest);

    /* Favourites */
    Observable<FavouriteResponse> getFavourites();

    /* Save Favourite */
    Observable<SaveFavouriteResponse> saveFavourite(SaveFavouriteRequest saveFavouriteRequest);

    /* Verify */
    Observable<UpdateProfileResponse> verify(UpdateProfileRequest updateProfileRequest);

    /* Reservation Update */
    Observable<ReservationResponse> updateReservation(UpdateReservationRequest updateReservationRequest);

    /* Reservation Cancel */
    Observable<ReservationResponse> cancelReservation(CancelReservationRequest cancelReservationRequest);

    /* Start Reservation */
    Observable<StartReservationResponse> startReservation(StartReservationRequest startReservationRequest);

    /* Restaurant List Detail */
    Observable<RestaurantListDetailResponse> getRestaurantListDetail(RestaurantListDetailRequest restaurantListDetailRequest);

    /* Contact */
    Observable<ContactResponse> contact(ContactRequest contactRequest);

    /* Contact Form */
    Observable<ContactFormResponse> contactFrom(ContactFormRequest contactFormRequest);

    /* Rate Our Service */
    Observable<RateResponse> rateOurService(RateRequest rateRequest);

    /* Money Transfer */
    Observable<TransferResponse> transfer(TransferRequest transferRequest);

    /* Money History */
    Observable<MoneyHistoryResponse> moneyHistory();
}
