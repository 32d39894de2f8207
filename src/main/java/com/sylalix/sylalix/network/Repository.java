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

import retrofit2.Call;

/**
 * Mirrors ApiService one method per endpoint, so callers do not build request objects that carry
 * no data.
 */
public interface Repository {

    /* Init */
    Call<InitResponse> init(InitRequest initRequest);

    /* SignUp */
    Call<SignUpResponse> signup(SignUpRequest signUpRequest);

    /* Login */
    Call<LoginResponse> login(LoginRequest loginRequest);

    /* Login With Facebook */
    Call<LoginResponse> loginWithFacebook(FacebookLoginRequest facebookLoginRequest);

    /* Forgot Password */
    Call<ForgotPasswordResponse> sendLink(ForgotPasswordRequest forgotPasswordRequest);

    /* GetCities */
    Call<CitiesResponse> getCities(CitySelectionRequest citySelectionRequest);

    /* GetRegions */
    Call<RegionsResponse> getRegions(RegionsRequest regionsRequest);

    /* Home */
    Call<HomeResponse> getHomeRestaurants(HomeRequest homeRequest);

    /* Search */
    Call<RestaurantsResponse> getRestaurants(RestaurantsRequest restaurantsRequest);

    /* Filters */
    Call<FiltersResponse> getFilters(FiltersRequest filtersRequest);

    /* Restaurant Autocomplete */
    Call<RestaurantAutoCompleteResponse> restaurantAutocomplete(RestaurantAutoCompleteRequest restaurantAutoCompleteRequest);

    /* Restaurant Detail */
    Call<RestaurantDetailResponse> getRestaurantDetail(RestaurantDetailRequest restaurantDetailRequest);

    /* Restaurant Menu Detail */
    Call<MenuDetailResponse> getMenuDetail(MenuDetailRequest menuDetailRequest);

    /* Restaurant Availability */
    Call<RestaurantAvailabilityResponse> getRestaurantAvailability(RestaurantAvailabilityRequest restaurantAvailabilityRequest);

    /* Reservation Submit */
    Call<ReservationResponse> submitReservation(ReservationRequest reservationRequest);

    /* Reservation Detail */
    Call<ReservationDetailResponse> getReservationDetail(ReservationDetailRequest reservationDetailRequest);

    /* Reservation List */
    Call<ReservationsResponse> getReservations();

    /* Activation Code resend */
    Call<ResendVerificationCodeResponse> resendVerificationCode(ResendVerificationCodeRequest resendVerificationCodeRequest);

    /* Activation Code send */
    Call<SendApprovalCodeResponse> sendApprovalCode(SendApprovalCodeRequest sendApprovalCodeRequest);

    /* Activation Code submit */
    Call<SubmitApprovalCodeResponse> submitVerificationCode(SubmitApprovalCodeRequest submitApprovalCodeRequest);

    /* Comments */
    Call<CommentsResponse> getComments(CommentsRequest commentRequest);

    /* Add Comment */
    Call<AddCommentResponse> addComment(AddCommentRequest addCommentRequest);

    /* Profile Detail */
    Call<ProfileDetailResponse> profileDetail();

    /* Update Your Profile */
    Call<UpdateProfileResponse> updateProfile(UpdateProfileRequest updateProfileRequest);

    /* Profile Add Phone */
    Call<AddPhoneToProfileResponse> addPhoneToProfile(AddPhoneToProfileRequest addPhoneToProfileRequest);

    /* Favourites */
    Call<FavouriteResponse> getFavourites();

    /* Save Favourite */
    Call<SaveFavouriteResponse> saveFavourite(SaveFavouriteRequest saveFavouriteRequest);

    /* Verify */
    Call<UpdateProfileResponse> verify(UpdateProfileRequest updateProfileRequest);

    /* Reservation Update */
    Call<ReservationResponse> updateReservation(UpdateReservationRequest updateReservationRequest);

    /* Reservation Cancel */
    Call<ReservationResponse> cancelReservation(CancelReservationRequest cancelReservationRequest);

    /* Start Reservation */
    Call<StartReservationResponse> startReservation(StartReservationRequest startReservationRequest);

    /* Restaurant List Detail */
    Call<RestaurantListDetailResponse> getRestaurantListDetail(RestaurantListDetailRequest restaurantListDetailRequest);

    /* Contact */
    Call<ContactResponse> contact(ContactRequest contactRequest);

    /* Contact Form */
    Call<ContactFormResponse> contactFrom(ContactFormRequest contactFormRequest);

    /* Rate Our Service */
    Call<RateResponse> rateOurService(RateRequest rateRequest);

    /* Money Transfer */
    Call<TransferResponse> transfer(TransferRequest transferRequest);

    /* Money History */
    Call<MoneyHistoryResponse> moneyHistory();
}
