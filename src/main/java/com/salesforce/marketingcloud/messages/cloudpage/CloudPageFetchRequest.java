/*
 * Fetches the cloud page messages for one device with a GET request and turns the JSON reply into
 * CloudPageMessage objects. The overrides give the Request superclass its method, base URL,
 * device-specific path and retry key. A successful reply with a body is parsed and passed to
 * FetchCallback.onMessagesReceived. A failed reply, an empty body or unparsable JSON is routed
 * through onError, which logs it and calls onFailure.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

import android.text.TextUtils;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.SdkLogger;
import com.salesforce.marketingcloud.core.RequestDependencies;
import com.salesforce.marketingcloud.http.Request;
import com.salesforce.marketingcloud.http.Response;
import com.salesforce.marketingcloud.util.Validation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CloudPageFetchRequest extends Request {

	private static final String TAG = SdkLogger.createTag(CloudPageFetchRequest.class);

	private static final String BASE_URL = "https://consumer.exacttargetapis.com";

	/**
	 * The messagetype and contenttype placeholders are filled with 8 and 2 once, when the class
	 * loads, so getPath only has to fill {appid} and {device_id}.
	 */
	private static final String ENDPOINT_PATH =
		"/device/v1/{appid}/message/?deviceid={device_id}&messagetype={messagetype}&contenttype={contenttype}".replaceAll(
			"\\{messagetype\\}", String.valueOf(8)).replaceAll("\\{contenttype\\}",
			String.valueOf(2));


	/**
	 * This retry key is handed to the superclass and is separate from the key used by
	 * CloudPageStatusUpdateRequest.
	 */
	private static final String RETRY_AFTER_KEY = "et_cp_route_retry_after_time_in_millis";

	private static final String MESSAGES_KEY = "messages";

	private final MarketingCloudConfig config;

	private final FetchCallback listener;

	private final String deviceId;

	interface FetchCallback {

		void onMessagesReceived(List<CloudPageMessage> messages);

		void onFailure();
	}

	CloudPageFetchRequest(
		RequestDependencies dependencies,
		FetchCallback listener,
		MarketingCloudConfig config,
		String deviceId
	) {
		super(dependencies);
		this.listener = Validation.require(listener, "You must provide a callback listener.");
		this.config = Validation.require(config, "MarketingCloudConfig may not be null.");
		this.deviceId = Validation.require(deviceId, "You must provide the Device ID.");
	}

	@Override protected String getMethod() {
		return "GET";
	}

	@Override protected String getBaseUrl() {
		return BASE_URL;
	}

	/**
	 * For example, applicationId "abc" and deviceId "d1" give
	 * "/device/v1/abc/message/?deviceid=d1&messagetype=8&contenttype=2".
	 */
	@Override protected String getPath() {
		return ENDPOINT_PATH.replaceAll("\\{appid\\}", config.applicationId()).replaceAll("\\{device_id\\}",
			deviceId);
	}

	@Override protected String getRetryAfterKey() {
		return RETRY_AFTER_KEY;
	}

	/**
	 * Server errors arrive here, and so do the local failures raised by onSuccess, which always
	 * pass code -1.
	 */
	@Override protected void onError(int code, String errorMessage) {
		SdkLogger.info(TAG, "Failed to fetch CloudPageMessages with code: %s, reason: %s", code, errorMessage);
		if (listener != null) {
			listener.onFailure();
		}
	}

	@Override protected void onSuccess(Response response) {
		super.onSuccess(response);
		// Both conditions must hold: a successful status with an empty or null body still counts
		// as a failure.
		if (response.isSuccessful() && !TextUtils.isEmpty(response.body())) {
			// Starting from an empty list means a missing or empty "messages" array still reaches
			// onMessagesReceived with an empty list rather than onFailure.
			List<CloudPageMessage> messages = Collections.emptyList();
			try {
				JSONObject root = new JSONObject(response.body());
				JSONArray array = root.optJSONArray(MESSAGES_KEY);

				if (array != null && array.length() > 0) {
					messages = new ArrayList<>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject message = array.optJSONObject(i);
						CloudPageMessage cloudPageMessage;
						cloudPageMessage = CloudPageMessage.create(message);
						messages.add(cloudPageMessage);
					}
				}
			} catch (JSONException e) {
				SdkLogger.error(TAG, e, "Failed to parse response body.");
				// A single bad element discards the whole batch, and the return keeps
				// onMessagesReceived from also being called after onFailure.
				onError(-1, "Failed to parse response body.");
				return;
			}

			if (listener != null) {
				listener.onMessagesReceived(messages);
			}
		} else {
			onError(-1, "Request completed with exception(s) or the response body was empty/null.");
		}
	}
}
