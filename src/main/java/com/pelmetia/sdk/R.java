package com.pelmetia.sdk;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int sy_colors_d6d7d7 = 0x7f040047;
        public static final int sy_transparent = 0x7f040048;
        public static final int sy_white = 0x7f040049;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int close = 0x7f06001d;
        public static final int sy_btn_back = 0x7f0600d9;
        public static final int sy_float = 0x7f0600da;
        public static final int sy_splash_landscape = 0x7f0600db;
        public static final int sy_splash_portrait = 0x7f0600dc;
    }

    public static final class id {
        private id() {
        }

        public static final int activity_list = 0x7f070009;
        public static final int application_list = 0x7f070013;
        public static final int float_activity = 0x7f070065;
        public static final int sdk_method_list = 0x7f0701dc;
        public static final int sy_certification_detach = 0x7f0701e6;
        public static final int sy_certification_name = 0x7f0701e7;
        public static final int sy_certification_number = 0x7f0701e8;
        public static final int sy_certification_submit = 0x7f0701e9;
        public static final int sy_certification_view = 0x7f0701ea;
        public static final int sy_confirm_layout = 0x7f0701eb;
        public static final int sy_login_name = 0x7f0701ec;
        public static final int sy_login_pwd = 0x7f0701ed;
        public static final int sy_login_register = 0x7f0701ee;
        public static final int sy_login_submit = 0x7f0701ef;
        public static final int sy_pay_alipay = 0x7f0701f0;
        public static final int sy_pay_rl_back = 0x7f0701f1;
        public static final int sy_pay_submit = 0x7f0701f2;
        public static final int sy_pay_tv_title = 0x7f0701f3;
        public static final int sy_pay_web_view = 0x7f0701f4;
        public static final int sy_pay_wechat = 0x7f0701f5;
        public static final int sy_register_name = 0x7f0701f6;
        public static final int sy_register_pwd = 0x7f0701f7;
        public static final int sy_register_submit = 0x7f0701f8;
        public static final int sy_tv_confirm_cancel = 0x7f0701f9;
        public static final int sy_tv_confirm_submit = 0x7f0701fa;
        public static final int sy_tv_content = 0x7f0701fb;
        public static final int sy_tv_title = 0x7f0701fc;
    }

    public static final class layout {
        private layout() {
        }

        public static final int sy_activity_pay = 0x7f09006f;
        public static final int sy_dialog_certification = 0x7f090070;
        public static final int sy_dialog_confirm = 0x7f090071;
        public static final int sy_dialog_login = 0x7f090072;
        public static final int sy_dialog_money = 0x7f090073;
        public static final int sy_dialog_register = 0x7f090074;
        public static final int sy_float = 0x7f090075;
        public static final int sy_float_form = 0x7f090076;
    }

    public static final class style {
        private style() {
        }

        public static final int SYCustomDialog = 0x7f0c0002;
        public static final int SYCustomWhiteDialog = 0x7f0c0003;
    }
}
