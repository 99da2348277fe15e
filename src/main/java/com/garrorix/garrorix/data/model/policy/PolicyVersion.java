/*
 * Ties each policy version to an explicit number from 1 to 3.
 */
package com.garrorix.garrorix.data.model.policy;

public enum PolicyVersion {
	V1(1),
	V2(2),
	V3(3);

	int value;
	PolicyVersion(int value) {
		this.value = value;
	}

	public int getValue() {return value;}
}
