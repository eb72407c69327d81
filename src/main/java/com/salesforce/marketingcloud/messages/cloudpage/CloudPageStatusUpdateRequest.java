/*
 * Reports status changes for a set of messages on one device with a PATCH request. The statuses
 * map goes from message id to a numeric status, which getBody turns into an action name. The JSON
 * body is one array entry per message, each carrying the same action date and device id. On
 * success the callback receives the constructor's own map back, since the response is not read.
 * Errors are logged and reported through onFailure.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.SdkLogger;
import com.salesforce.marketingcloud.core.RequestDependencies;
import com.salesforce.marketingcloud.http.Request;
import com.salesforce.marketingcloud.http.Response;
import com.salesforce.marketingcloud.util.DateFormatter;
import com.salesforce.marketingcloud.util.Validation;

import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CloudPageStatusUpdateRequest extends Request {

	private static final String TAG = SdkLogger.createTag(CloudPageStatusUpdateRequest.class);

	static final String PATH_TEMPLATE = "/device/v1/{appid}/message/";

	static final String MESSAGE_ID_KEY = "messageId";

	static final String DEVICE_ID_KEY = "deviceId";

	static final String ACTION_KEY = "action";

	static final String ACTION_PARAMETERS_KEY = "actionParameters";

	static final String ACTION_DATE_KEY = "actionDate";

	static final String RETRY_AFTER_KEY = "et_ims_route_retry_after_time_in_millis";

	private final MarketingCloudConfig config;

	private final Map<String, Integer> statuses;

	private final String deviceId;

	private final StatusCallback listener;

	interface StatusCallback {

		void onStatusesUpdated(Map<String, Integer> statuses);

		void onFailure();
	}

	CloudPageStatusUpdateRequest(RequestDependencies dependencies, StatusCallback listener, MarketingCloudConfig config,
								 String deviceId, Map<String, Integer> statuses) {
		super(dependencies);
		this.listener = Validation.require(listener, "You must provide a callback listener.");
		this.config = Validation.require(config, "MarketingCloudConfig may not be null.");
		this.statuses = Validation.require(statuses, "Collection of InboxMessages to update is null.");
		// An empty map is rejected with IllegalArgumentException, so no request can send an empty
		// array.
		if (statuses.size() < 1) {
			throw new IllegalArgumentException("Map of MessageStatus must contain at least 1 entry.");
		}
		this.deviceId = Validation.require(deviceId, "DeviceID must be NonNull and greater than 0 length.");
	}

	@Override protected String getMethod() {
		return "PATCH";
	}

	@Override protected String getBaseUrl() {
		return "https://consumer.exacttargetapis.com";
	}

	/**
	 * Only {appid} is substituted; the device id travels in the body as actionParameters.
	 */
	@Override protected String getPath() {
		return PATH_TEMPLATE.replaceAll("\\{appid\\}", config.applicationId());
	}

	@Override protected String getRetryAfterKey() {
		return RETRY_AFTER_KEY;
	}

	@Override protected void onError(int code, String errorMessage) {
		SdkLogger.info(TAG, "Failed to update InboxMessageStatus with code: %s, reason: %s", code, errorMessage);
		if (listener != null) {
			listener.onFailure();
		}
	}

	@Override protected void onSuccess(Response response) {
		super.onSuccess(response);
		if (listener != null) {
			// The map passed to the constructor is echoed back, so callers learn which statuses
			// were sent, not anything confirmed by the server.
			listener.onStatusesUpdated(statuses);
		}
	}

	@Override protected String getBody() {
		// For example, {"k1": 1} produces one element with messageId "k1", action "Viewed",
		// actionDate set to the current formatted time, and actionParameters {"deviceId":
		// deviceId}.
		JSONArray root = new JSONArray();
		try {
			JSONObject deviceIdObj = new JSONObject();
			deviceIdObj.put(DEVICE_ID_KEY, deviceId);
			// The time is captured once, so every entry in one body shares the same actionDate.
			String date = DateFormatter.format(new Date());

			for (Map.Entry<String, Integer> status : this.statuses.entrySet()) {
				JSONObject messageStatus = new JSONObject();
				// A failure on one entry is logged and that entry is skipped, while the rest are
				// still added.
				try {
					messageStatus.put(MESSAGE_ID_KEY, status.getKey());
					messageStatus.put(ACTION_KEY, statusName(status.getValue()));
					messageStatus.put(ACTION_DATE_KEY, date);
					messageStatus.put(ACTION_PARAMETERS_KEY, deviceIdObj);
					root.put(messageStatus);
				} catch (JSONException e) {
					SdkLogger.error(TAG, e, "Failed to add message %s to InboxMessageStatusUpdate payload.",
						status);
				}
			}
		} catch (JSONException e) {
			// If building the device id object fails, no entries are added and the body is "[]".
			SdkLogger.error(TAG, e, "DeviceID failed to convert to JSON and is required by this REST call.");
		}

		return root.toString();
	}

	private String statusName(int status) {
		String ret = "Unread"; // Default status
		// Code 2 maps to Deleted and 1 to Viewed; 0, negative values and any other number fall
		// back to Unread.
		if (status == 2) {
			ret = "Deleted";
		} else if (status == 1) {
			ret = "Viewed";
		}

		return ret;
	}
}
