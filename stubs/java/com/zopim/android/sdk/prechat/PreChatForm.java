// Stand-in for the Zopim chat SDK's PreChatForm: which visitor fields the chat asks for (accepted, not kept).
package com.zopim.android.sdk.prechat;

public final class PreChatForm {

    private PreChatForm() {
    }

    public enum Field {
        REQUIRED_EDITABLE, OPTIONAL
    }

    public static final class Builder {

        public Builder name(Field field) {
            return this;
        }

        public Builder email(Field field) {
            return this;
        }

        public Builder phoneNumber(Field field) {
            return this;
        }

        public Builder message(Field field) {
            return this;
        }

        public PreChatForm build() {
            return new PreChatForm();
        }
    }
}
