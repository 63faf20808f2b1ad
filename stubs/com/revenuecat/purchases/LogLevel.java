// Stand-in for the RevenueCat SDK (not served by any registry here): the log levels of Purchases.
package com.revenuecat.purchases;

public enum LogLevel {
    DEBUG, INFO
}
