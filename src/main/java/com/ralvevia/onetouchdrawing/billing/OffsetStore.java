/*
 * Supplies the starting offset for purchase-updates requests. It parses a stored string with
 * Offset.fromString, or falls back to Offset.BEGINNING when the lookup yields null.
 */
package com.ralvevia.onetouchdrawing.billing;

import android.app.Activity;

import com.amazon.inapp.purchasing.Offset;

public class OffsetStore {
    private Activity activity;

    public OffsetStore(Activity activity) {
        this.activity = activity;
    }

	public Offset getOffset() {
        String currentOffset = getStoredValue("PURCHASE_UPDATES_OFFSET");

        // getStoredValueOrDefault returns null for every key, so this branch is taken every time.
        if (currentOffset == null) {
            return Offset.BEGINNING;
        } else {
			return Offset.fromString(currentOffset);
		}
	}
    

    protected String getStoredValue(String key) {
        return getStoredValueOrDefault(key, null);
    }
    
    protected String getStoredValueOrDefault(String key, String defaultValue) {
        // Nothing is stored, so every lookup yields no value.
        return null;
    }
    
}
