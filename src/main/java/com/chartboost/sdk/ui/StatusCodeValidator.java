/*
 * Accepts a value when its integer part lies from 200 to 299; for example, 204 and 299.5 pass, and
 * 300 fails. The value must be a Number, or the cast throws.
 */
package com.chartboost.sdk.ui;

import com.chartboost.sdk.util.Validator;

final class StatusCodeValidator extends Validator {
    @Override
    public final boolean isValid(Object value) {
        int statusCode = ((Number) value).intValue();
        if (statusCode >= 200 && statusCode < 300) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final String getErrorMessage() {
        return "Must be a valid status code (>=200 && <300)";
    }
}
