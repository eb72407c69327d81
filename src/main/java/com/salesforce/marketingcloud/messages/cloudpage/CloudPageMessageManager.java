package com.salesforce.marketingcloud.messages.cloudpage;

import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MCLogger;
import com.salesforce.marketingcloud.SdkComponent;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.events.EventDispatcher;
import com.salesforce.marketingcloud.fetch.FetchManager;
import com.salesforce.marketingcloud.settings.AppSettings;
import com.salesforce.marketingcloud.storage.MCStorage;

import java.util.List;

/**
 * API for accessing and managing CloudPage messages.
 */
public abstract class CloudPageMessageManager extends SdkComponent {

    /**
     * Used for the log line in create(). It is kept separate from the value that getTag() returns.
     */
    private static final String TAG = MCLogger.tag(CloudPageMessageManager.class);

    /**
     * Creates and returns a {@link CloudPageMessageManager} matching the current config.
     *
     * @param context The current context.
     * @param config The current config.
     * @param as The current {@link AppSettings}.
     * @param sfmcId The Salesforce ID for the current device.
     * @param mcStorage The storage instance for this application.
     * @param eventDispatcher The {@link EventDispatcher}
     * @param fm The {@link FetchManager}
     * @param analytics The {@link AnalyticsManager}
     * @return A disabled manager if CloudPages are disabled in the config, otherwise an enabled one.
     */
    public static CloudPageMessageManager create(Context context, MarketingCloudConfig config, AppSettings as, String sfmcId, MCStorage mcStorage, EventDispatcher eventDispatcher, FetchManager fm, AnalyticsManager analytics) {
        // The config is read only here, at creation, so the manager handed out keeps that choice
        // for its lifetime. Both branches return a new non-null instance, so callers can use the
        // full API whether or not CloudPages are enabled.
        if (!config.cloudPagesEnabled()) {
            MCLogger.log(TAG, "CloudPages are disabled.");
            // The disabled manager is built from the config alone. It never receives the storage,
            // fetch, event or analytics dependencies.
            return new DisabledCloudPageManager(config);
        } else {
            // Only the enabled manager receives the device ID, storage, event dispatcher, fetch
            // manager and analytics manager.
            return new EnabledCloudPageMessageManager(context, config, as, sfmcId, mcStorage, eventDispatcher, fm, analytics);
        }
    }

    //region interface

    /**
     * Callback for observing when messages have changed.
     */
    public interface CloudPageResponseListener {
        /**
         * Called whenever the list of CloudPages changes
         *
         * @param cloudPageMessages The current list of CloudPages available.
         */
        void onCloudPagesChanged(List<CloudPageMessage> cloudPageMessages);
    }

    //endregion

    //region public API

    /**
     * Returns the number of cloudpage messages.
     *
     * @return the number of cloudpage messages.
     */
    @Deprecated
    public abstract int getMessageCount();

    /**
     * Returns a list of all the current cloudpage messages.
     *
     * @return list of all cloudpage messages.
     */
    @Deprecated
    public abstract List<CloudPageMessage> getCloudPageMessages();

    /**
     * Returns a {@link List} of the current {@link CloudPageMessage}s.
     *
     * @return list of Cloudpage messages at the time of the call.
     */
    public abstract List<CloudPageMessage> getMessages();

    /**
     * Returns a {@link List} of the current unread {@link CloudPageMessage}s.
     *
     * @return list of unread messages at the time of the call.
     */
    public abstract List<CloudPageMessage> getUnreadMessages();

    /**
     * Returns a {@link List} of the current read {@link CloudPageMessage}s.
     *
     * @return list of read messages at the time of the call.
     */
    public abstract List<CloudPageMessage> getReadMessages();

    /**
     * Returns a {@link List} of the current deleted {@link CloudPageMessage}s.
     *
     * @return list of deleted messages at the time of the call.
     */
    public abstract List<CloudPageMessage> getDeletedMessages();

    /**
     * Returns the number of unread messages.
     *
     * @return the number of unread messages.
     */
    public abstract int getUnreadMessageCount();

    /**
     * Returns the number of read messages.
     *
     * @return the number of read messages.
     */
    public abstract int getReadMessageCount();

    /**
     * Returns the number of deleted messages.
     *
     * @return the number of deleted messages.
     */
    public abstract int getDeletedMessageCount();

    /**
     * Mark all unread messages as read.
     */
    public abstract void markAllMessagesRead();

    /**
     * Mark message as read.
     *
     * @param message The {@link CloudPageMessage} to mark.
     */
    public abstract void setMessageRead(CloudPageMessage message);

    /**
     * Delete a message.
     *
     * @param message The {@link CloudPageMessage} to delete.
     */
    public abstract void deleteMessage(CloudPageMessage message);

    /**
     * Register a listener for notification when the cloudpages list changes.
     *
     * @param listener the listener to register.
     */
    public abstract void registerCloudPageResponseListener(CloudPageResponseListener listener);

    /**
     * Unregister a listener.
     *
     * @param listener the listener to unregister.
     */
    public abstract void unregisterCloudPageResponseListener(CloudPageResponseListener listener);


    //endregion

    @Override protected final String getTag() {
        // Declared final so the disabled and enabled managers report one shared tag. It is a fixed
        // literal rather than one derived from the class, so renaming the class does not change
        // it.
        return "CloudPageMessageManager";
    }
}
