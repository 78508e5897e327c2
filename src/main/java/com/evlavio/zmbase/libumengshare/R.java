package com.evlavio.zmbase.libumengshare;

public final class R {
    private R() {}

    public static final class style{
        private style(){}
        public static final int Theme_UMDefault = 0x7f090000;
        public static final int umeng_socialize_popup_dialog = 0x7f090001;
    }

    public static final class string{
        private string(){}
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
        public static final int umeng_socialize_sharetodouban = 0x7f08002f;
        public static final int umeng_socialize_sharetolinkin = 0x7f080030;
        public static final int umeng_socialize_sharetorenren = 0x7f080031;
        public static final int umeng_socialize_sharetosina = 0x7f080032;
        public static final int umeng_socialize_sharetotencent = 0x7f080033;
        public static final int umeng_socialize_sharetotwitter = 0x7f080034;
    }


    public static final class mipmap{
        private mipmap(){}
        public static final int bg = 0x7f060000;
        public static final int ic_launcher = 0x7f060001;
    }

    public static final class layout{
        private layout(){}
        public static final int socialize_share_menu_item = 0x7f050000;
        public static final int umeng_socialize_oauth_dialog = 0x7f050001;
        public static final int umeng_socialize_share = 0x7f050002;
    }

    public static final class id{
        private id()
        {
        }

        public static final int progress_bar_parent = 0x7f040004;
        public static final int root = 0x7f040005;
        public static final int socialize_image_view = 0x7f040006;
        public static final int socialize_text_view = 0x7f040007;
        public static final int umeng_back = 0x7f040008;
        public static final int umeng_del = 0x7f040009;
        public static final int umeng_image_edge = 0x7f04000a;
        public static final int umeng_share_btn = 0x7f04000b;
        public static final int umeng_share_icon = 0x7f04000c;
        public static final int umeng_socialize_follow = 0x7f04000d;
        public static final int umeng_socialize_follow_check = 0x7f04000e;
        public static final int umeng_socialize_share_bottom_area = 0x7f04000f;
        public static final int umeng_socialize_share_edittext = 0x7f040010;
        public static final int umeng_socialize_share_titlebar = 0x7f040011;
        public static final int umeng_socialize_share_word_num = 0x7f040012;
        public static final int umeng_socialize_titlebar = 0x7f040013;
        public static final int umeng_title = 0x7f040014;
        public static final int umeng_web_title = 0x7f040015;
        public static final int webView = 0x7f040016;
    }

    public static final class drawable{
        private drawable()
        {
        }
        public static final int oc_button_back = 0x7f030003;
        public static final int umeng_socialize_back_icon = 0x7f030004;
        public static final int umeng_socialize_btn_bg = 0x7f030005;
        public static final int umeng_socialize_copy = 0x7f030006;
        public static final int umeng_socialize_copyurl = 0x7f030007;
        public static final int umeng_socialize_delete = 0x7f030008;
        public static final int umeng_socialize_edit_bg = 0x7f030009;
        public static final int umeng_socialize_fav = 0x7f03000a;
        public static final int umeng_socialize_menu_default = 0x7f03000b;
        public static final int umeng_socialize_more = 0x7f03000c;
        public static final int umeng_socialize_qq = 0x7f03000d;
        public static final int umeng_socialize_qzone = 0x7f03000e;
        public static final int umeng_socialize_share_music = 0x7f03000f;
        public static final int umeng_socialize_share_video = 0x7f030010;
        public static final int umeng_socialize_share_web = 0x7f030011;
        public static final int umeng_socialize_sina = 0x7f030012;
        public static final int umeng_socialize_wechat = 0x7f030013;
        public static final int umeng_socialize_wxcircle = 0x7f030014;
    }
}
