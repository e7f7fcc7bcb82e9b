// Stand-in for the TT (Pangle) ad SDK's express ad: a plain View of the slot's size, no content.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View expressAdView;

    public TTNativeExpressAd(Context context, AdSlot adSlot) {
        expressAdView = new View(context);
        expressAdView.setLayoutParams(new ViewGroup.LayoutParams(adSlot.expressWidth, adSlot.expressHeight));
        expressAdView.setContentDescription(adSlot.codeId);
    }

    public View getExpressAdView() {
        return expressAdView;
    }
}
