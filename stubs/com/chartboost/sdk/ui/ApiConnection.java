/*
 * Stand-in for the ad SDK's API connection: only the name of the queue that failed requests are
 * stashed under, or null for none.
 */
package com.chartboost.sdk.ui;

final class ApiConnection {
    final String queueName;

    ApiConnection(String queueName) {
        this.queueName = queueName;
    }
}
