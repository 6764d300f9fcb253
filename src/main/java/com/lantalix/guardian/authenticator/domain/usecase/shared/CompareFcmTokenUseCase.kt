/*
 * With nothing stored, any non-empty token compares false; for example, "abc" against "".
 */
package com.lantalix.guardian.authenticator.domain.usecase.shared

/** True when the token equals the stored one. */
class CompareFcmTokenUseCase {

    operator fun invoke(token: String): Boolean = token == GetFcmTokenUseCase()()
}
