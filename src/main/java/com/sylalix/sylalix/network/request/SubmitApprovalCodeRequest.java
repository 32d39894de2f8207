/*
 * Pairs a phone with the approval code entered for it. Both fields are final, so they are fixed at
 * construction.
 */
package com.sylalix.sylalix.network.request;

import com.sylalix.sylalix.model.Phone;

public class SubmitApprovalCodeRequest {
    private final Phone phone;
    private final String approvalCode;

    public SubmitApprovalCodeRequest(Phone phone, String approvalCode) {
        this.phone = phone;
        this.approvalCode = approvalCode;
    }
}
