package com.lorlatix.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int zs_color_blue = 0x7f0500e2;
        public static final int zs_color_gray = 0x7f0500e3;
        public static final int zs_color_primary = 0x7f0500e4;

        private color() {
        }
    }

    public static final class drawable {
        public static final int zs_dialog_privacy_bg = 0x7f0701eb;
        public static final int zs_dialog_privacy_button = 0x7f0701ec;
        public static final int zs_web_btn_bg = 0x7f0701ed;
        public static final int zs_web_btn_close = 0x7f0701ee;
        public static final int zs_web_btn_refresh = 0x7f0701ef;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_enter = 0x7f080053;
        public static final int btn_exit = 0x7f080054;
        public static final int layout_privacy_title = 0x7f0800b5;
        public static final int text_privacy_title = 0x7f080259;
        public static final int tv_note = 0x7f08027a;
        public static final int tv_privacy_tips = 0x7f08027e;
        public static final int web_view_container = 0x7f08028b;
        public static final int zs_layout_banner = 0x7f080299;
        public static final int zs_layout_custom = 0x7f08029a;
        public static final int zs_layout_splash = 0x7f08029b;

        private id() {
        }
    }

    public static final class layout {
        public static final int zs_activity_privacy_policy = 0x7f0b00c6;
        public static final int zs_dialog_privacy = 0x7f0b00c7;

        private layout() {
        }
    }

    public static final class string {
        public static final int zs_privacy_agree = 0x7f0e00fc;
        public static final int zs_privacy_exit = 0x7f0e00fd;
        public static final int zs_privacy_policy = 0x7f0e00fe;
        public static final int zs_privacy_tips = 0x7f0e00ff;
        public static final int zs_privacy_tips_key1 = 0x7f0e0100;
        public static final int zs_privacy_tips_key2 = 0x7f0e0101;
        public static final int zs_user_agreement = 0x7f0e0102;

        private string() {
        }
    }

    public static final class style {
        public static final int zs_privacy_themeDialog = 0x7f0f017f;

        private style() {
        }
    }

    public static final class xml {
        public static final int zs_network_security_config = 0x7f110003;

        private xml() {
        }
    }
}
