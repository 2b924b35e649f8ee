/*
 * Stand-in for the MoPub ad SDK's error codes (an ad service, not rebuilt here).
 */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
