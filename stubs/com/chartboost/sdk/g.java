/*
 * Stand-in for the interstitial ad SDK's delegate interface: the calls that the SDK makes back into
 * the app. The stand-in SDK (b_2) keeps its delegate and never calls it.
 */
package com.chartboost.sdk;

public interface g {
    void a(String location);

    void c();

    void d();

    void e();

    void f();

    void g();

    void h();
}
