/*
 * Stand-in for the LINE SDK's LineAuthenticationParams (not served): the scopes and bot prompt of a
 * LINE login request.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the scopes and bot prompt; unlike the LINE SDK's class, no nonce or UI locale can be
 * set on it.
 */
public class LineAuthenticationParams {

    public enum BotPrompt {
        normal,
        aggressive
    }

    private final List<Scope> scopes;
    private final BotPrompt botPrompt;

    private LineAuthenticationParams(Builder builder) {
        scopes = builder.scopes;
        botPrompt = builder.botPrompt;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public BotPrompt getBotPrompt() {
        return botPrompt;
    }

    public static final class Builder {
        private List<Scope> scopes = new ArrayList<>();
        private BotPrompt botPrompt;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder botPrompt(BotPrompt botPrompt) {
            this.botPrompt = botPrompt;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}
