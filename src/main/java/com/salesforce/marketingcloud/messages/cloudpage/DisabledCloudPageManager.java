/*
 * CloudPageMessageManager whose public operations do nothing except log a warning. Mutating calls
 * and listener registration have no effect. Queries return an empty list or zero, so counts and
 * lists stay consistent with each other. getComponentState reports the cloudPagesEnabled flag from
 * the config. When that flag is true, it adds an error text saying the CloudPageManager component
 * failed to initialize.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.SdkLogger;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class DisabledCloudPageManager extends CloudPageMessageManager {

	private static final String TAG = SdkLogger.createTag(DisabledCloudPageManager.class);

	private final MarketingCloudConfig config;


	/**
	 * The config is read only by getComponentState and is not checked here. A null config makes
	 * that method throw inside its try, which logs the error and returns an empty state object.
	 */
	DisabledCloudPageManager(MarketingCloudConfig config) {this.config = config;}

	/**
	 * No request is sent and nothing is stored, so the message keeps whatever status it had.
	 */
	@Override public void deleteMessage(CloudPageMessage message) {
		SdkLogger.warn(TAG, "CloudPages are disabled and/or not working properly.  Call to deleteMessage() was ignored.");

	}

	@Override public void setMessageRead(CloudPageMessage message) {
		SdkLogger.warn(TAG, "CloudPages are disabled and/or not working properly.  Call to setMessageRead() was ignored.");

	}

	@Override public void markAllMessagesRead() {
		SdkLogger.warn(TAG, "CloudPages are disabled and/or not working properly.  Call to markAllMessagesRead() was ignored.");
	}

	/**
	 * The list returned is the shared immutable empty list, so callers must not try to add to it.
	 */
	@Override public List<CloudPageMessage> getCloudPageMessages() {
		SdkLogger.warn(TAG,
			"CloudPages are disabled and/or not working properly.  Call to getCloudPageMessages() was ignored.");
		return Collections.emptyList();
	}

	/**
	 * Every count method returns 0, matching the empty lists returned by the list methods.
	 */
	@Override public int getMessageCount() {
		SdkLogger.warn(TAG,
			"CloudPages are disabled and/or not working properly.  Call to getMessageCount() was ignored.");
		return 0;
	}

	@Override public int getUnreadMessageCount() {
		SdkLogger.warn(TAG,
			"CloudPages are disabled and/or not working properly.  Call to getUnreadMessageCount() was ignored.");
		return 0;
	}

	@Override public int getReadMessageCount() {
		SdkLogger.warn(TAG,
			"CloudPages are disabled and/or not working properly.  Call to getReadMessageCount() was ignored.");
		return 0;
	}

	@Override public int getDeletedMessageCount() {
		SdkLogger.warn(TAG,
			"CloudPages are disabled and/or not working properly.  Call to getDeletedMessageCount() was ignored.");
		return 0;
	}

	@Override public List<CloudPageMessage> getMessages() {
		SdkLogger.warn(TAG,
			"CloudPages are disabled and/or not working properly.  Call to getMessages() was ignored.");
		return Collections.emptyList();
	}

	@Override public List<CloudPageMessage> getUnreadMessages() {
		SdkLogger.warn(TAG,
			"CloudPages are disabled and/or not working properly.  Call to getUnreadMessages() was ignored.");
		return Collections.emptyList();
	}

	@Override public List<CloudPageMessage> getReadMessages() {
		SdkLogger.warn(TAG, "CloudPages are disabled and/or not working properly.  Call to getReadMessages() was ignored.");
		return Collections.emptyList();
	}

	@Override public List<CloudPageMessage> getDeletedMessages() {
		SdkLogger.warn(TAG, "CloudPages are disabled and/or not working properly.  Call to getDeletedMessages() was ignored.");
		return Collections.emptyList();
	}

	/**
	 * The listener is not kept, so it is never notified and unregistering it afterwards has
	 * nothing to remove.
	 */
	@Override public void registerCloudPageResponseListener(CloudPageResponseListener listener) {
		SdkLogger.warn(TAG, "CloudPages are disabled and/or not working properly.  Call to registerForCloudPageUpdates() was " +
			"ignored.");

	}

	@Override public void unregisterCloudPageResponseListener(CloudPageResponseListener listener) {
		SdkLogger.warn(TAG,
			"CloudPages are disabled and/or not working properly.  Call to unregisterForCloudPageUpdates() was " +
				"ignored.");
	}

	/**
	 * With cloud pages enabled the result is {"cloud_pages_enabled": true, "error": ...}; with
	 * them disabled it is only {"cloud_pages_enabled": false}.
	 */
	@Override protected JSONObject getComponentState() {
		JSONObject state = new JSONObject();
		try {
			state.put("cloud_pages_enabled", config.cloudPagesEnabled());
			if (config.cloudPagesEnabled()) {
				state.put("error", "An error occurred trying to initialize the CloudPageManager Component.");
			}
		} catch (Exception e) {
			SdkLogger.error(TAG, e, "Failed to create our component state JSONObject.");
		}
		return state;
	}
}
