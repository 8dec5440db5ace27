/* Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the banner, a view that shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
