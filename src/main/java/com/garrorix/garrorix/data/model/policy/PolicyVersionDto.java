/*
 * Carries a latest policy version number and a validity flag, which Gson fills from JSON.
 */
package com.garrorix.garrorix.data.model.policy;

import com.google.gson.annotations.SerializedName;

public class PolicyVersionDto {
	/**
	 * Both fields are primitives, so keys missing from the JSON leave 0 and false.
	 */
	@SerializedName("LatestPolicyVersion")
	private int latestPolicyVersion;
	@SerializedName("Valid")
	private boolean valid;

	public int getLatestPolicyVersion() {return latestPolicyVersion;}

	public boolean isValid() {return valid;}

	public void setLatestPolicyVersion(int latestPolicyVersion) {this.latestPolicyVersion = latestPolicyVersion;}

	public void setValid(boolean valid) {this.valid = valid;}
}
