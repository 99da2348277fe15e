/*
 * Facebook sign-up request body; @field targets put Gson's names on the backing fields, and only
 * anonId may be null.
 */
package com.garrorix.garrorix.data.network.request

import com.google.gson.annotations.SerializedName

class SignUpViaFbRequest (
    @field:SerializedName("FbToken") var fbToken : String,
    @field:SerializedName("Language") var language : Int,
    @field:SerializedName("AnonId") var anonId : String?,
    @field:SerializedName("IsSubscribed") var isSubscribed : Boolean,
    @field:SerializedName("AcceptedPolicyVersion") var policyVersion : Int
)
