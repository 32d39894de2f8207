/*
 * Carries the phone number that an approval code is to be sent to.
 */
package com.sylalix.sylalix.network.request;

import com.sylalix.sylalix.model.Phone;

public class SendApprovalCodeRequest extends BaseRequest {

    private Phone phone;

    public SendApprovalCodeRequest(Phone phone) {
        this.phone = phone;
    }
}
