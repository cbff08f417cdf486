package com.welrovex.deviceprint.lib.DevicePrint;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int ff_ep = 2131821543;
        public static final int ff_sdk_b = 2131821544;
        public static final int ff_sdk_ver = 2131821545;
    }
}
