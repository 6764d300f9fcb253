/*
 * Eager process-wide singleton that wires the SDK together: init points NetworkProvider at the
 * server and creates the SdkService, which stays null until init has run.
 */
package com.evnorio.bsa.sdk;

import android.content.Context;

import com.evnorio.bsa.sdk.provider.NetworkProvider;

public class BsaSdk {

    private static final BsaSdk INSTANCE = new BsaSdk();

    private SdkService sdkService;

    public static BsaSdk getInstance() {
        return INSTANCE;
    }

    /** Called by the app at start with its context and the authentication server's URL. */
    public void init(Context context, String serverUrl) {
        NetworkProvider.getInstance().setBaseUrl(serverUrl);
        sdkService = new SdkService(context.getApplicationContext());
    }

    public SdkService getSdkService() {
        return sdkService;
    }
}
