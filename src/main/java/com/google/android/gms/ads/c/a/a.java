/*
 * Holds extra values by string key in a private HashMap, passed as NetworkExtras; putting an
 * existing key replaces its value.
 */
package com.google.android.gms.ads.c.a;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;

public final class a implements NetworkExtras {
	
    private final HashMap<String, Object> a = new HashMap<String, Object>();

    public final Object a(String key) {
        return this.a.get(key);
    }

    public final void a(String key, Object value) {
        this.a.put(key, value);
    }

}
