/*
 * Forwards to SdkService.versionCheck. If BsaSdk.init has not run, sdkService is null and this
 * call throws a NullPointerException.
 */
package com.lantalix.guardian.authenticator.domain.usecase.regsiter

import com.evnorio.bsa.sdk.BsaSdk
import com.evnorio.bsa.sdk.callback.SdkResponseCallback
import com.evnorio.bsa.sdk.response.VersionCheckResponse

class VersionCheckUseCase {

    operator fun invoke(params: HashMap<String, Any>, callback: SdkResponseCallback<VersionCheckResponse>) {
        BsaSdk.getInstance().sdkService.versionCheck(params, callback)
    }
}
