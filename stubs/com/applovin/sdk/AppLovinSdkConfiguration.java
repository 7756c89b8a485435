// A plain stand-in for the AppLovin MAX SDK's configuration, handed to SdkInitializationListener.
package com.applovin.sdk;

/**
 * Empty here; the real class exposes values such as the country code.
 */
public class AppLovinSdkConfiguration {
}
