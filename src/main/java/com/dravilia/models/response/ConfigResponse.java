/*
 * App settings from the update check: whether the app version is current, the
 * vimeoURLEncryptionKey, a cache age, bank account details and contact phone numbers. Every field
 * is read through a getter and none has a setter.
 */
package com.dravilia.models.response;

/**
 * The check-update answer. appUpdated is false when the sent app_version is outdated.
 */
public class ConfigResponse {
    boolean appUpdated;
    String vimeoURLEncryptionKey;
    /**
     * The snake-case name is kept so that it matches the answer's key.
     */
    int cache_age;
    AccountConfig accountConfig;
    PhoneNumberConfig phoneNumberConfig;

    public boolean isAppUpdated() {
        return appUpdated;
    }

    public String getVimeoURLEncryptionKey() {
        return vimeoURLEncryptionKey;
    }

    public int getCache_age() {
        return cache_age;
    }

    public AccountConfig getAccountConfig() {
        return accountConfig;
    }

    public PhoneNumberConfig getPhoneNumberConfig() {
        return phoneNumberConfig;
    }

    /**
     * Bank account details: the holder's name, the account number and the IFSC code.
     */
    public static class AccountConfig {
        String accountName;
        String accountNo;
        String IFSC;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getIFSC() {
            return IFSC;
        }
    }

    /**
     * Phone numbers, as text, for WhatsApp, payment queries and a help line.
     */
    public static class PhoneNumberConfig {
        String whatsApp;
        String payments;
        String helpLine1;

        public String getWhatsApp() {
            return whatsApp;
        }

        public String getPayments() {
            return payments;
        }

        public String getHelpLine1() {
            return helpLine1;
        }
    }
}
