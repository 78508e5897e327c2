package com.evlavio.zmbase.libwechatpay;

public final class R {
    private R() {}

    public static final class string{
        private string() {}
        public static final int app_name = 0x7f080002;
        public static final int notifacation_dialog_cancel_btn = 0x7f08001d;
        public static final int notifacation_dialog_ok_btn = 0x7f08001e;
        public static final int notification_dialog_alert = 0x7f08001f;
        public static final int notification_dialog_title = 0x7f080020;
        public static final int permission_camera = 0x7f080021;
        public static final int permission_contacts = 0x7f080022;
        public static final int permission_location = 0x7f080023;
        public static final int permission_phone_state = 0x7f080024;
        public static final int permission_record_audio = 0x7f080025;
        public static final int permission_storage = 0x7f080026;
    }


    public static final class mipmap{
        private mipmap(){}
        public static final int bg = 0x7f060000;
        public static final int ic_launcher = 0x7f060001;
    }

    public static final class drawable{
        private drawable()
        {}
        public static final int oc_button_back = 0x7f030003;
    }
}
