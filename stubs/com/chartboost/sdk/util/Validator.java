/*
 * Stand-in for the ad SDK's value validator: a rule that a value passes or fails.
 */
package com.chartboost.sdk.util;

public abstract class Validator {
    public abstract boolean isValid(Object value);

    public abstract String getErrorMessage();
}
