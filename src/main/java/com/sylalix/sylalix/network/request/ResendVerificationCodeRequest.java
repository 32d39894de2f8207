/*
 * Wraps a Phone model; unlike most requests here, it does not extend BaseRequest.
 */
package com.sylalix.sylalix.network.request;

import com.sylalix.sylalix.model.Phone;

public class ResendVerificationCodeRequest {

    private Phone phone;

    public ResendVerificationCodeRequest(Phone phone) {
        this.phone = phone;
    }
}
