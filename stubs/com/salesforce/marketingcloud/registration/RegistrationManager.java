/*
 * Stand-in for the Marketing Cloud SDK's registration, which no registry serves: keeps the contact
 * key that an editor last committed.
 */
package com.salesforce.marketingcloud.registration;

public class RegistrationManager {

    private String contactKey;

    public Editor edit() {
        return new Editor();
    }

    public String getContactKey() {
        return contactKey;
    }

    public class Editor {

        private String pendingKey;

        public Editor setContactKey(String key) {
            pendingKey = key;
            return this;
        }

        public boolean commit() {
            contactKey = pendingKey;
            return true;
        }
    }
}
