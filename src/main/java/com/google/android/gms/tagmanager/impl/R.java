package com.google.android.gms.tagmanager.impl;

public final class R {
    public static final class string {
        public static final int tagmanager_preview_dialog_button = 2131823060;
        public static final int tagmanager_preview_dialog_message = 2131823061;
        public static final int tagmanager_preview_dialog_title = 2131823062;

        private string() {
        }
    }

    private R() {
    }
}
