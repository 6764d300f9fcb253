/*
 * Adds a clientKey entry to the caller's params map, replacing any existing one, then passes the
 * map and callback to the SDK's notification-detail request.
 */
package com.lantalix.guardian.authenticator.domain.usecase.notification

import com.evnorio.bsa.sdk.BsaSdk
import com.evnorio.bsa.sdk.callback.SdkResponseCallback
import com.evnorio.bsa.sdk.response.NotificationResponse

class NotificationUseCase {

    operator fun invoke(params: HashMap<String, Any>, callback: SdkResponseCallback<NotificationResponse>){
        params["clientKey"] = "YOUR_CLIENT_KEY"
        BsaSdk.getInstance().sdkService.getNotificationDetail(params, callback)
    }
}
