/*
 * Holds an Instagram access token and user id, both defaulting to empty strings.
 */
package com.garrorix.garrorix.data.model.instagram

class InstagramAccessTokenResponse {
    var access_token: String = ""
    var user_id: String = ""
}
