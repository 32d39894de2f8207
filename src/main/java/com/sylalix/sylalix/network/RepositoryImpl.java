/*
 * Implements Repository by forwarding every call straight to the ApiService given at construction,
 * one method per endpoint, and returning the service's Observable unchanged. No caching, retries,
 * threading or response checks happen here: callers subscribe, choose schedulers and usually judge
 * the result with a RezSubscriber, which reads the status code in each response. getReservations
 * and moneyHistory take no argument from the caller, so each builds a fresh empty DummyRequest to
 * satisfy the service signature. getFavourites and profileDetail call service methods that take no
 * argument at all.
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

import retrofit2.http.Body;

import rx.Observable;

/**
 * Holds no state besides the service reference, so one instance can serve any number of callers,
 * and swapping the ApiService passed in changes every endpoint at once.
 */
public class RepositoryImpl implements Repository {
    /**
     * Set only by the constructor and never null-checked, so a null here shows up as a
     * NullPointerException on the first repository call rather than at construction.
     */
    private ApiService apiService;

    public RepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<AddCommentResponse> addComment(AddCommentRequest addCommentRequest) {
        // Each method below hands back the ApiService Observable as is, so emissions and errors
        // reach the subscriber exactly as the service produces them; nothing subscribes here.
        return apiService.addComment(addCommentRequest);
    }

    @Override
    public Observable<AddPhoneToProfileResponse> addPhoneToProfile(AddPhoneToProfileRequest request) {
        return apiService.addPhoneToProfile(request);
    }

    @Override
    public Observable<ReservationResponse> cancelReservation(CancelReservationRequest cancelReservationRequest) {
        // Cancelling, submitting and updating a reservation all yield the same ReservationResponse
        // type, so one subscriber type can handle the outcome of any of the three.
        return apiService.cancelReservation(cancelReservationRequest);
    }

    @Override
    public Observable<ContactResponse> contact(ContactRequest contactRequest) {
        return apiService.contact(contactRequest);
    }

    @Override
    public Observable<ContactFormResponse> contactFrom(ContactFormRequest contactFromRequest) {
        // Distinct from contact above: this one takes a ContactFormRequest and yields a
        // ContactFormResponse, while contact sends only a city id.
        return apiService.contactFrom(contactFromRequest);
    }

    @Override
    public Observable<CitiesResponse> getCities(CitySelectionRequest citySelectionRequest) {
        return apiService.getCities(citySelectionRequest);
    }

    @Override
    public Observable<CommentsResponse> getComments(CommentsRequest commentsRequest) {
        return apiService.getComments(commentsRequest);
    }

    @Override
    public Observable<FavouriteResponse> getFavourites() {
        // The service method takes no argument, so no request object is built here, unlike
        // getReservations below.
        return apiService.getFavourites();
    }

    @Override
    public Observable<FiltersResponse> getFilters(FiltersRequest request) {
        return apiService.getFilters(request);
    }

    @Override
    public Observable<HomeResponse> getHomeRestaurants(@Body HomeRequest homeRequest) {
        // The Repository name getHomeRestaurants maps onto the service method getHome, which is
        // the name to look for when tracing this endpoint in ApiService.
        return apiService.getHome(homeRequest);
    }

    @Override
    public Observable<MenuDetailResponse> getMenuDetail(MenuDetailRequest request) {
        return apiService.getMenuDetail(request);
    }

    @Override
    public Observable<RegionsResponse> getRegions(RegionsRequest regionsRequest) {
        return apiService.getRegions(regionsRequest);
    }

    @Override
    public Observable<ReservationDetailResponse> getReservationDetail(ReservationDetailRequest request) {
        return apiService.getReservationDetail(request);
    }

    @Override
    public Observable<ReservationsResponse> getReservations() {
        // Callers pass nothing, but the service method needs a request argument, so a new
        // DummyRequest is built on every call; its only field is never set.
        return apiService.getReservations(new DummyRequest());
    }

    @Override
    public Observable<RestaurantAvailabilityResponse> getRestaurantAvailability(RestaurantAvailabilityRequest request) {
        return apiService.getRestaurantAvailability(request);
    }

    @Override
    public Observable<RestaurantDetailResponse> getRestaurantDetail(RestaurantDetailRequest request) {
        return apiService.getRestaurantDetail(request);
    }

    @Override
    public Observable<RestaurantListDetailResponse> getRestaurantListDetail(RestaurantListDetailRequest request) {
        return apiService.getRestaurantListDetail(request);
    }

    @Override
    public Observable<RestaurantsResponse> getRestaurants(RestaurantsRequest filterListRequest) {
        return apiService.getRestaurants(filterListRequest);
    }

    @Override
    public Observable<InitResponse> init(InitRequest init) {
        // The InitRequest always carries the push token, plus a version string when it was built
        // with the two-argument constructor; this layer sends whichever it was given.
        return apiService.init(init);
    }

    @Override
    public Observable<LoginResponse> login(LoginRequest loginRequest) {
        return apiService.login(loginRequest);
    }

    @Override
    public Observable<LoginResponse> loginWithFacebook(FacebookLoginRequest facebookLoginRequest) {
        // Password login and Facebook login both produce a LoginResponse, so code that runs after
        // sign-in can treat either result the same way.
        return apiService.loginWithFacebook(facebookLoginRequest);
    }

    @Override
    public Observable<MoneyHistoryResponse> moneyHistory() {
        // Same pattern as getReservations: a fresh DummyRequest fills the service's argument, so
        // each call sends an object whose dummy field is null.
        return apiService.moneyHistory(new DummyRequest());
    }

    @Override
    public Observable<ProfileDetailResponse> profileDetail() {
        return apiService.profileDetail();
    }

    @Override
    public Observable<RateResponse> rateOurService(RateRequest rateRequest) {
        return apiService.rateOurService(rateRequest);
    }

    @Override
    public Observable<ResendVerificationCodeResponse> resendVerificationCode(ResendVerificationCodeRequest request) {
        return apiService.resendVerificationCode(request);
    }

    @Override
    public Observable<RestaurantAutoCompleteResponse> restaurantAutocomplete(RestaurantAutoCompleteRequest autoCompleteRequest) {
        // Forwards the autocomplete request untouched; any throttling of repeated calls while the
        // user types has to happen before this method.
        return apiService.restaurantAutocomplete(autoCompleteRequest);
    }

    @Override
    public Observable<SaveFavouriteResponse> saveFavourite(SaveFavouriteRequest saveFavouriteRequest) {
        return apiService.saveFavourite(saveFavouriteRequest);
    }

    @Override
    public Observable<SendApprovalCodeResponse> sendApprovalCode(SendApprovalCodeRequest request) {
        return apiService.sendApprovalCode(request);
    }

    @Override
    public Observable<ForgotPasswordResponse> sendLink(ForgotPasswordRequest forgotPasswordRequest) {
        // Named sendLink here and on the service, but the payload is a ForgotPasswordRequest that
        // holds only an email address.
        return apiService.sendLink(forgotPasswordRequest);
    }

    @Override
    public Observable<SignUpResponse> signup(@Body SignUpRequest signupRequest) {
        return apiService.signup(signupRequest);
    }

    @Override
    public Observable<StartReservationResponse> startReservation(StartReservationRequest request) {
        return apiService.startReservation(request);
    }

    @Override
    public Observable<ReservationResponse> submitReservation(ReservationRequest reservationRequest) {
        // A separate call from startReservation, with its own request type; this class imposes no
        // order between them, so any sequence they need is kept by the caller.
        return apiService.submitReservation(reservationRequest);
    }

    @Override
    public Observable<SubmitApprovalCodeResponse> submitVerificationCode(SubmitApprovalCodeRequest request) {
        // Forwards to a service method of the same name, but the request type is
        // SubmitApprovalCodeRequest, which pairs it with sendApprovalCode and
        // resendVerificationCode.
        return apiService.submitVerificationCode(request);
    }

    @Override
    public Observable<TransferResponse> transfer(TransferRequest transferRequest) {
        return apiService.transfer(transferRequest);
    }

    @Override
    public Observable<UpdateProfileResponse> updateProfile(UpdateProfileRequest updateProfileRequest) {
        return apiService.updateProfile(updateProfileRequest);
    }

    @Override
    public Observable<ReservationResponse> updateReservation(UpdateReservationRequest request) {
        return apiService.updateReservation(request);
    }

    @Override
    public Observable<UpdateProfileResponse> verify(UpdateProfileRequest updateProfileRequest) {
        // Uses the same UpdateProfileRequest and UpdateProfileResponse types as updateProfile but
        // calls the service's separate verify method, so mixing the two up sends the same body to
        // a different service method.
        return apiService.verify(updateProfileRequest);
    }
}
