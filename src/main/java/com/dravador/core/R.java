package com.dravador.core;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int custom_message = 2131362781;
        public static final int layout_root = 2131363522;
        public static final int progressBar = 2131364525;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_progress = 2131558627;

        private layout() {
        }
    }
}
