package com.sylalix.sylalix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReservationInfoTest {

    private static final String DETAIL = "{\"status\":{\"code\":200,\"message\":\"OK\"},\"reservation\":{\"id\":\"r1\","
            + "\"cover\":\"2\",\"date\":\"2024-05-01\",\"slot\":\"19:30\",\"name\":\"Ada\","
            + "\"phone\":{\"countryCode\":\"+90\",\"number\":\"5321234567\"},\"restaurantReservationMessages\":[\"Be on time\"],"
            + "\"restaurant\":{\"id\":\"3\",\"name\":\"Moda\",\"isLoyality\":true,\"detailUrl\":\"http://x/3\","
            + "\"paymentTypes\":[{\"id\":\"p1\",\"paymentTypeName\":\"Cash\"}],"
            + "\"attributes\":[{\"id\":\"a1\",\"name\":\"Features\",\"options\":[{\"id\":\"o1\",\"name\":\"Wi-Fi\"}]}]}},"
            + "\"restaurantEvents\":[{\"name\":\"Jazz\",\"photos\":[\"p.png\"]}]}";

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void gsonReadsDetailResponseThatSurvivesParcel() {
        ReservationDetailResponse response = roundTrip(new Gson().fromJson(DETAIL, ReservationDetailResponse.class),
                ReservationDetailResponse.CREATOR);
        assertEquals(200, response.getStatus().getCode());
        assertEquals("OK", response.getStatus().getMessage());
        assertEquals("Jazz", response.getRestaurantEvents().get(0).getName());
        Restaurant restaurant = response.getReservation().getRestaurant();
        assertTrue(restaurant.isLoyalty());
        assertEquals("Cash", restaurant.getPaymentTypes().get(0).getPaymentTypeName());
        assertEquals("Wi-Fi", restaurant.getAttributes().get(0).getOptions().get(0).getName());
    }

    @Test
    public void reservationInfoFromReservationKeepsRestaurantAndPhoneInParcel() {
        Reservation reservation = new Gson().fromJson(DETAIL, ReservationDetailResponse.class).getReservation();
        ReservationInfo info = ReservationInfo.from(reservation);
        info.setPastReservation(true);

        ReservationInfo back = roundTrip(info, ReservationInfo.CREATOR);
        assertEquals("r1", back.getId());
        assertEquals("19:30", back.getSlot());
        assertEquals("+90", back.getPhone().getCountryCode());
        assertEquals("5321234567", back.getPhone().getNumber());
        assertEquals("Be on time", back.getRestaurantReservationMessages().get(0));
        assertTrue(back.isPastReservation());
        RestaurantInfo restaurant = back.getRestaurant();
        assertEquals("Moda", restaurant.getName());
        assertEquals("http://x/3", ((Restaurant) restaurant).getDetailUrl());
    }
}
