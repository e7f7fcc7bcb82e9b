// Stand-in for the TT (Pangle) ad SDK's ad slot: the code id, the user id and the express size.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public String userId;
    public int expressWidth;
    public int expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
