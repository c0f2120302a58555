// Stand-in for FirebaseUI Auth's IdpResponse: the provider that signed the user in.
package com.firebase.ui.auth;

public final class IdpResponse {
    private final String providerType;

    public IdpResponse(String providerType) {
        this.providerType = providerType;
    }

    @Override
    public String toString() {
        return "IdpResponse{" + providerType + "}";
    }
}
