/*
 * Declaration order sets each status's ordinal, which UploadStatusDeserializer indexes into.
 */
package com.garrorix.garrorix.data.model.order;

public enum UploadStatus {

	New,
	Token,
	Uploaded,
	None,
	Deleted;

}
