package com.evlavio.duoduoEnglish.android;

public final class R {

	public static final class mipmap {
		public static final int ic_launcher = 0x7f060001;
		public static final int bg = 0x7f060000;
	}

	public static final class drawable {
		public static final int ic_rotate_right = 0x7f030000;
		public static final int ic_switch_screen = 0x7f030001;
		public static final int ic_switch_screen_2 = 0x7f030002;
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

	public static final class layout {
		public static final int view_pl_video_view = 0x7f050003;
		public static final int zxing_barcode_scanner = 0x7f050004;
		public static final int zxing_capture=0x7f050005;
		public static final int umeng_socialize_share = 0x7f050002;
		public static final int umeng_socialize_oauth_dialog = 0x7f050001;
		public static final int socialize_share_menu_item = 0x7f050000;
	}

	public static final class id {
		public static final int VideoView = 0x7f040001;
		public static final int fullScreenBtn = 0x7f040002;
		
		public static final int root = 0x7f040005;
		public static final int LoadingView = 0x7f040000;
		public static final int progress_bar_parent = 0x7f040004;
		public static final int zxing_camera_error = 0x7f04001a;
		public static final int zxing_prewiew_size_ready = 0x7f04001f;
		public static final int zxing_decode = 0x7f04001b;
		public static final int zxing_decode_failed = 0x7f04001c;
		public static final int zxing_decode_succeeded = 0x7f04001d;
		public static final int zxing_back_button = 0x7f040017;
		public static final int zxing_status_view = 0x7f040020;
		public static final int zxing_barcode_surface = 0x7f040019;
		public static final int zxing_barcode_scanner = 0x7f040018;
		public static final int zxing_possible_result_points = 0x7f04001e;
		public static final int zxing_viewfinder_view = 0x7f040021;
		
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
		public static final int socialize_image_view = 0x7f040006;
		public static final int socialize_text_view = 0x7f040007;
		
		public static final int imageButton = 0x7f040003;
		public static final int webView = 0x7f040016;

	}

	public static final class raw {
		public static final int zxing_beep = 0x7f070000;
	}

	public static final class style {
		public static final int Theme_UMDefault = 0x7f090000;
		public static final int zxing_CaptureTheme = 0x7f090002;
		public static final int umeng_socialize_popup_dialog = 0x7f090001;
	}

	public static final class string {
		public static final int hw_decode = 0x7f080018;
		public static final int sw_decode = 0x7f08002d;
		public static final int disable_log = 0x7f080015;
		public static final int input_video_path = 0x7f08001a;
		public static final int auto_decode = 0x7f080003;
		public static final int start_pos = 0x7f08002c;
		public static final int back_title = 0x7f080004;
		public static final int pls_choose_videopath = 0x7f08002b;
		public static final int zxing_app_name = 0x7f080036;
		public static final int zxing_msg_default_status = 0x7f080039;
		public static final int zxing_button_ok = 0x7f080037;
		public static final int loop = 0x7f08001c;
		public static final int pls_choose_activity = 0x7f080029;
		public static final int change_title = 0x7f080010;
		public static final int action_settings = 0x7f080001;
		public static final int app_name = 0x7f080002;
		public static final int zxing_msg_camera_framework_bug = 0x7f080038;
		public static final int acallback = 0x7f080000;
		public static final int btn_click_list = 0x7f080005;
		public static final int btn_click_play = 0x7f080006;
		public static final int btn_local_file = 0x7f080007;
		public static final int btn_pause = 0x7f080008;
		public static final int btn_play_setting = 0x7f080009;
		public static final int btn_resume = 0x7f08000a;
		public static final int btn_scan_Qrcode = 0x7f08000b;
		public static final int btn_start = 0x7f08000c;
		public static final int btn_stop = 0x7f08000d;
		public static final int buffering = 0x7f08000e;
		public static final int cache = 0x7f08000f;
		public static final int choose_audio = 0x7f080011;
		public static final int choose_ok = 0x7f080012;
		public static final int choose_video = 0x7f080013;
		public static final int decode_config = 0x7f080014;
		public static final int dlg_cancel = 0x7f080016;
		public static final int dlg_ok = 0x7f080017;
		public static final int input_title = 0x7f080019;
		public static final int live_streaming = 0x7f08001b;
		public static final int playback = 0x7f080028;
		public static final int pls_choose_setting = 0x7f08002a;
		public static final int play_setting = 0x7f080027;
		public static final int title_activity_audio_player = 0x7f08002e;
		public static final int vcallback = 0x7f080035;

		public static final int umeng_socialize_sharetodouban = 0x7f08002f;
		public static final int umeng_socialize_sharetolinkin = 0x7f080030;
		public static final int umeng_socialize_sharetorenren = 0x7f080031;
		public static final int umeng_socialize_sharetosina = 0x7f080032;
		public static final int umeng_socialize_sharetotencent = 0x7f080033;
		public static final int umeng_socialize_sharetotwitter = 0x7f080034;
		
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

	public static final class attr {
		public static final int zxing_viewfinder_laser = 0x7f010003;
		public static final int zxing_viewfinder_mask = 0x7f010004;
		public static final int zxing_result_view = 0x7f010001;
		public static final int zxing_possible_result_points = 0x7f010000;
		public static final int zxing_scanner_layout = 0x7f010002;
	}

	public static final class color {
		public static final int zxing_viewfinder_mask = 0x7f020009;
		public static final int zxing_viewfinder_laser = 0x7f020008;
		public static final int zxing_custom_viewfinder_mask = 0x7f020003;
		public static final int zxing_custom_viewfinder_laser = 0x7f020002;
		public static final int zxing_custom_possible_result_points = 0x7f020000;

		public static final int zxing_result_view = 0x7f020005;
		public static final int zxing_custom_result_view = 0x7f020001;
		public static final int zxing_possible_result_points = 0x7f020004;
		public static final int zxing_status_text = 0x7f020006;
		public static final int zxing_transparent = 0x7f020007;
	}

	public static final class styleable {
		public static final int[] zxing_finder = new int[] { 
			R.attr.zxing_possible_result_points,
			R.attr.zxing_result_view,
			R.attr.zxing_viewfinder_laser,
			R.attr.zxing_viewfinder_mask 
		};
		public static final int[] zxing_view = new int[] { 
			R.attr.zxing_scanner_layout 
		};
		public static final int zxing_finder_zxing_possible_result_points = 0;
		public static final int zxing_finder_zxing_result_view = 1;
		public static final int zxing_finder_zxing_viewfinder_laser = 2;
		public static final int zxing_finder_zxing_viewfinder_mask = 3;
		public static final int zxing_view_zxing_scanner_layout = 0;
		}
	
	public static final class xml {
		public static final int network_security_config = 0x7f0b0000;
	}
}
