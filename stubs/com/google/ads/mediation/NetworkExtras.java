/*
 * Stand-in for the ads SDK's mediation marker interface: extras that an ad network takes with a
 * request.
 */
package com.google.ads.mediation;

public interface NetworkExtras {
}
