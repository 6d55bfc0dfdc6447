package com.inmobi.ads;

/**
 * Plain stand-in for the InMobi ad SDK (ad service, not served): the status of an ad request.
 */
public class InMobiAdRequestStatus {
}
