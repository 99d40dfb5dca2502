package com.alneza.anchor;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int slide_in_up = 2130772026;
        public static int slide_out_down = 2130772027;

        private anim() {

        }
    }

    public static final class color {
        public static int black_1a2 = 2131099688;
        public static int black_b6c = 2131099689;
        public static int colorPrimary = 2131099703;
        public static int color_00a563 = 2131099704;
        public static int color_10ba84 = 2131099705;
        public static int color_181818 = 2131099706;
        public static int color_1956bc92 = 2131099707;
        public static int color_1a262b = 2131099708;
        public static int color_33ff05 = 2131099709;
        public static int color_572b2b = 2131099710;

        public static int color_6c7477 = 2131099711;
        public static int color_a3a3a3 = 2131099712;
        public static int color_a6a6a6 = 2131099713;
        public static int color_ae95e8 = 2131099714;
        public static int color_b6c1c1 = 2131099715;
        public static int color_black = 2131099716;
        public static int color_black_3 = 2131099717;
        public static int color_black_6 = 2131099718;
        public static int color_black_9 = 2131099719;
        public static int color_d43030 = 2131099720;

        public static int color_d93636 = 2131099721;
        public static int color_f2f2f2 = 2131099722;
        public static int color_fcb93d = 2131099723;
        public static int color_ff674f = 2131099724;
        public static int color_main_bg = 2131099725;
        public static int color_white = 2131099726;
        public static int color_white_14 = 2131099727;
        public static int color_white_a6 = 2131099728;
        public static int ic_launcher_background = 2131099797;
        public static int transparent = 2131100361;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_051014_radius10_boder_294f52 = 2131230811;
        public static int bg_051014_radius6_boder_294f52 = 2131230812;
        public static int bg_0f2525_radius14 = 2131230813;
        public static int bg_1956bc92_r8 = 2131230814;
        public static int bg_1956bc92_radius5 = 2131230815;
        public static int bg_1956bc92_radius5_boder_primary = 2131230816;
        public static int bg_1a262b_tr8 = 2131230817;
        public static int bg_56bc92_19_radius60 = 2131230818;
        public static int bg_56bc92_19_radius60_boder_56bc92 = 2131230819;
        public static int bg_56bc92_19_radius8 = 2131230820;

        public static int bg_56bc92_19_radius8_boder_56bc92 = 2131230821;
        public static int bg_b2000000 = 2131230822;
        public static int bg_border_33ff05_r4 = 2131230823;
        public static int bg_border_ff674f_r4 = 2131230824;
        public static int bg_f0f0f0_radius60 = 2131230825;
        public static int bg_theme_primary = 2131230826;
        public static int bg_white_tr10 = 2131230827;
        public static int btn_bg_black_1a2_radius10 = 2131230830;
        public static int btn_bg_black_1a2_radius60 = 2131230831;

        public static int btn_bg_black_1a2_radius8 = 2131230832;
        public static int btn_bg_black_9_r2 = 2131230833;
        public static int btn_bg_green_black_radius8 = 2131230834;
        public static int btn_bg_green_radius16 = 2131230835;
        public static int btn_bg_green_radius60 = 2131230836;
        public static int btn_bg_green_trans_radius60 = 2131230837;
        public static int btn_bg_primary_broder_1956bc92_r4 = 2131230838;
        public static int btn_bg_primary_broder_trans = 2131230839;
        public static int btn_bg_primary_broder_trans_r60 = 2131230840;

        public static int btn_bg_primary_radius2 = 2131230841;
        public static int btn_bg_primary_radius60 = 2131230842;
        public static int btn_bg_white_radius14 = 2131230843;
        public static int btn_bg_white_radius16_top = 2131230844;
        public static int btn_bg_yellow_ffd_radius5 = 2131230845;
        public static int circle_green = 2131230854;
        public static int circle_grey = 2131230855;
        public static int circle_white = 2131230856;
        public static int divider_line_user_info = 2131230865;
        public static int gradient_66d7bc_54a2e2_675deb_radius60 = 2131230945;

        public static int gradient_red_a31_e03_radius60 = 2131230946;
        public static int ic_launcher_background = 2131230950;
        public static int icon_check_agree = 2131230960;
        public static int icon_check_unagree = 2131230961;
        public static int progress_craft_background = 2131231018;
        public static int progress_craft_bar = 2131231019;
        public static int progress_craft_progress = 2131231020;
        public static int shape_bg_141414_r8 = 2131231084;

        private drawable() {
        }
    }

    public static final class id {
        public static int appBar = 2131361908;
        public static int bottom_linear = 2131361926;
        public static int btnAllDigital = 2131361932;
        public static int btnCancel = 2131361933;
        public static int btnClearCache = 2131361935;
        public static int btnDelete = 2131361937;
        public static int btn_agree = 2131361939;
        public static int btn_audio_example = 2131361940;

        public static int btn_audio_record = 2131361941;
        public static int btn_cancel = 2131361942;
        public static int btn_captcha = 2131361943;
        public static int btn_close = 2131361944;
        public static int btn_complete = 2131361946;
        public static int btn_confirm = 2131361947;
        public static int btn_craft = 2131361948;
        public static int btn_keys = 2131361949;
        public static int btn_listening = 2131361950;

        public static int btn_login = 2131361951;
        public static int btn_look = 2131361952;
        public static int btn_next = 2131361953;
        public static int btn_pay = 2131361954;
        public static int btn_player = 2131361955;
        public static int btn_policy_cancel = 2131361956;
        public static int btn_policy_sure = 2131361957;
        public static int btn_privacy_policy = 2131361958;
        public static int btn_save_video = 2131361960;
        public static int btn_select_video = 2131361961;

        public static int btn_select_voice = 2131361962;
        public static int btn_sex_man = 2131361963;
        public static int btn_sex_woman = 2131361964;
        public static int btn_sound_clone_down = 2131361965;
        public static int btn_sound_clone_up = 2131361966;
        public static int btn_start_record = 2131361967;
        public static int btn_sure = 2131361968;
        public static int btn_user_agreement = 2131361970;
        public static int btn_view = 2131361971;
        public static int deletePanel = 2131362036;

        public static int ed_content = 2131362070;
        public static int et_captcha = 2131362078;
        public static int et_keys = 2131362080;
        public static int et_phone = 2131362081;
        public static int et_sound_name = 2131362082;
        public static int et_text = 2131362083;
        public static int et_user_name = 2131362084;
        public static int icon_sound_thumb = 2131362179;
        public static int ivAirplaneImage = 2131362207;
        public static int ivImage = 2131362209;

        public static int iv_agree = 2131362213;
        public static int iv_ali_icon = 2131362214;
        public static int iv_camera = 2131362216;
        public static int iv_cashier_icon = 2131362217;
        public static int iv_edit_select = 2131362219;
        public static int iv_header = 2131362220;
        public static int iv_image = 2131362221;
        public static int iv_logo = 2131362222;
        public static int iv_mine = 2131362223;
        public static int iv_more = 2131362224;

        public static int iv_no_work = 2131362225;
        public static int iv_select_video = 2131362230;
        public static int iv_sound_clone_header = 2131362231;
        public static int iv_sound_type = 2131362232;
        public static int iv_video_image = 2131362233;
        public static int iv_video_status = 2131362234;
        public static int iv_video_thumbnail = 2131362235;
        public static int iv_work_delete = 2131362236;
        public static int iv_wx_icon = 2131362237;
        public static int iv_zfb_icon = 2131362238;

        public static int layout_add_new = 2131362244;
        public static int layout_bottom = 2131362246;
        public static int layout_clear_user = 2131362247;
        public static int layout_detail = 2131362248;
        public static int layout_digital_cardview = 2131362249;
        public static int layout_feedback = 2131362250;
        public static int layout_logout = 2131362251;
        public static int layout_main = 2131362252;

        public static int layout_mine_vip = 2131362253;
        public static int layout_nickname = 2131362254;
        public static int layout_root = 2131362255;
        public static int layout_rule = 2131362257;
        public static int layout_sound_clone_fail = 2131362259;
        public static int layout_sound_create = 2131362260;
        public static int layout_text_creation = 2131362262;
        public static int layout_toolbar = 2131362263;
        public static int layout_user_info = 2131362264;

        public static int layout_video = 2131362265;
        public static int layout_work_delete = 2131362266;
        public static int logo_layout = 2131362293;
        public static int password_layout = 2131362420;
        public static int phone_layout = 2131362426;
        public static int playerView = 2131362430;
        public static int progressBar = 2131362439;
        public static int progress_loading = 2131362442;
        public static int progress_sound = 2131362443;

        public static int rb_ali_pay = 2131362463;
        public static int rb_cashier_pay = 2131362464;
        public static int rb_wx_pay = 2131362465;
        public static int rb_zfb_pay = 2131362466;
        public static int recyclerView = 2131362470;
        public static int recyclerview_image = 2131362472;
        public static int recyclerview_location = 2131362473;
        public static int recyclerview_sound = 2131362474;

        public static int recyclerview_type = 2131362475;
        public static int recyclerview_uploaded = 2131362476;
        public static int refreshLayout = 2131362477;
        public static int reply_layout = 2131362478;
        public static int rl_ali_pay = 2131362486;
        public static int rl_cashier_pay = 2131362487;
        public static int rl_wx_pay = 2131362489;
        public static int rl_zfb_pay = 2131362490;
        public static int root_image = 2131362493;
        public static int root_layout = 2131362494;

        public static int select_layout = 2131362526;
        public static int text = 2131362606;
        public static int toolbar = 2131362641;
        public static int toolbarTitle = 2131362642;
        public static int top_layout = 2131362646;
        public static int tvDeleteCount = 2131362660;
        public static int tv_agree = 2131362664;
        public static int tv_app_version = 2131362665;

        public static int tv_audio_state = 2131362667;
        public static int tv_cancel = 2131362668;
        public static int tv_cashier_balance = 2131362669;
        public static int tv_confirm = 2131362670;
        public static int tv_content = 2131362671;
        public static int tv_content_num = 2131362672;
        public static int tv_create_time = 2131362673;

        public static int tv_digital_fail = 2131362678;
        public static int tv_duration = 2131362679;
        public static int tv_open = 2131362688;
        public static int tv_pay_money = 2131362690;
        public static int tv_percent = 2131362691;
        public static int tv_policy_content = 2131362693;
        public static int tv_question = 2131362695;
        public static int tv_reply = 2131362696;

        public static int tv_reply_content = 2131362697;
        public static int tv_reply_time = 2131362698;
        public static int tv_rule = 2131362700;
        public static int tv_sound_clone_creation_schedule = 2131362705;
        public static int tv_sound_clone_name = 2131362706;
        public static int tv_sound_clone_status = 2131362707;
        public static int tv_sound_clone_time = 2131362708;
        public static int tv_sound_name = 2131362709;
        public static int tv_sound_type = 2131362710;

        public static int tv_style_name = 2131362711;
        public static int tv_text_content = 2131362713;
        public static int tv_text_hint = 2131362714;
        public static int tv_text_number = 2131362715;
        public static int tv_time = 2131362716;
        public static int tv_title = 2131362717;
        public static int tv_type = 2131362719;
        public static int tv_user_id = 2131362720;

        public static int tv_user_name = 2131362721;
        public static int tv_user_name2 = 2131362722;
        public static int tv_video_duration = 2131362723;
        public static int tv_video_status = 2131362724;
        public static int tv_vip_money = 2131362725;
        public static int tv_vip_name = 2131362726;
        public static int tv_vip_sign1 = 2131362727;
        public static int tv_vip_sign2 = 2131362728;

        public static int tv_vip_sign3 = 2131362729;
        public static int tv_vip_sign4 = 2131362730;
        public static int tv_vip_title = 2131362731;
        public static int tv_work = 2131362732;
        public static int tv_work_count = 2131362733;
        public static int type_list = 2131362734;
        public static int view_pager = 2131362757;
        public static int view_select = 2131362758;

        public static int view_work = 2131362764;
        public static int webview = 2131362769;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_account = 2131558445;
        public static int activity_feedback = 2131558447;
        public static int activity_feedback_detail = 2131558448;
        public static int activity_feedback_new = 2131558449;
        public static int activity_key_exchange = 2131558450;
        public static int activity_login = 2131558451;

        public static int activity_main = 2131558452;
        public static int activity_mine = 2131558453;
        public static int activity_mine_digital = 2131558454;
        public static int activity_mine_phone_album = 2131558455;
        public static int activity_mine_sound_generate = 2131558456;
        public static int activity_mine_sound_select = 2131558457;
        public static int activity_sound_clone_creation = 2131558458;
        public static int activity_sound_clone_protocol = 2131558459;
        public static int activity_splash = 2131558460;
        public static int activity_system_webview = 2131558461;
        public static int activity_text_creation = 2131558462;
        public static int activity_user = 2131558463;
        public static int activity_user_edit_name = 2131558464;
        public static int activity_video_craft_success = 2131558465;
        public static int activity_video_file_details = 2131558466;
        public static int activity_vip = 2131558467;

        public static int dialog_custom_order_pay = 2131558512;
        public static int dialog_more = 2131558513;
        public static int dialog_policy = 2131558514;
        public static int dialog_remind = 2131558515;
        public static int dialog_vip_pay_select = 2131558516;
        public static int fragment_sound_clone_creation_one = 2131558528;
        public static int fragment_sound_clone_creation_two = 2131558529;
        public static int item_common_image = 2131558530;
        public static int item_feed_back_info = 2131558531;
        public static int item_feed_back_type = 2131558532;
        public static int item_mine_draw_list = 2131558535;

        public static int item_mine_video_location = 2131558536;
        public static int item_sound_clone_creation = 2131558539;
        public static int item_sound_generate_list = 2131558540;
        public static int item_sound_list = 2131558541;
        public static int item_sound_type = 2131558542;
        public static int item_vip_card_price = 2131558543;
        public static int layout_empty_custom = 2131558544;
        public static int layout_empty_draft = 2131558545;
        public static int toolbar_close_transparent = 2131558667;

        public static int toolbar_transparent = 2131558668;
        public static int view_toolbar_action_view_text = 2131558681;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int bg_theme_lamp_blue = 2131689472;
        public static int bg_theme_primary = 2131689473;
        public static int bg_theme_primary_cicle = 2131689474;
        public static int ic_launcher = 2131689483;

        public static int ic_launcher_foreground = 2131689484;
        public static int ic_launcher_round = 2131689485;
        public static int icon_add_content = 2131689486;
        public static int icon_add_new_ccc = 2131689487;
        public static int icon_add_primary = 2131689488;
        public static int icon_album_add = 2131689490;
        public static int icon_arrow_left_sound_clone = 2131689491;
        public static int icon_arrow_right_primary = 2131689492;
        public static int icon_arrow_right_sound_clone = 2131689493;
        public static int icon_back_white = 2131689495;
        public static int icon_camera = 2131689496;
        public static int icon_check_primary = 2131689497;

        public static int icon_check_un_primary = 2131689498;
        public static int icon_close_white = 2131689500;
        public static int icon_craft_success_bg = 2131689502;
        public static int icon_create_ai_tag = 2131689503;
        public static int icon_creation_audio_record = 2131689504;
        public static int icon_creation_audio_underway = 2131689505;
        public static int icon_creation_fail_green = 2131689506;
        public static int icon_delete = 2131689507;
        public static int icon_digital_header_placeholder_man = 2131689508;

        public static int icon_digital_header_placeholder_woman = 2131689509;
        public static int icon_feed_image_add = 2131689510;
        public static int icon_login_tag = 2131689513;
        public static int icon_main_sound_type = 2131689514;
        public static int icon_mine_draw_placeholder = 2131689515;
        public static int icon_more = 2131689516;
        public static int icon_no_work = 2131689517;
        public static int icon_open_vip = 2131689518;

        public static int icon_pay_cashier = 2131689519;
        public static int icon_pay_wx = 2131689520;
        public static int icon_pay_zfb = 2131689521;
        public static int icon_play = 2131689522;
        public static int icon_progress_airplane = 2131689523;
        public static int icon_recreate = 2131689524;
        public static int icon_reset_name = 2131689525;
        public static int icon_right_arrow = 2131689526;
        public static int icon_select = 2131689527;

        public static int icon_selected = 2131689528;
        public static int icon_sound = 2131689529;
        public static int icon_sound_clone_complete = 2131689530;
        public static int icon_sound_clone_listening = 2131689531;
        public static int icon_sound_clone_next = 2131689532;
        public static int icon_sound_clone_protoclol_1 = 2131689533;
        public static int icon_sound_clone_protoclol_2 = 2131689534;
        public static int icon_sound_clone_protoclol_3 = 2131689535;

        public static int icon_sound_clone_protoclol_4 = 2131689536;
        public static int icon_sound_clone_voice = 2131689537;
        public static int icon_sound_placeholder = 2131689538;
        public static int icon_sound_voice_player = 2131689539;
        public static int icon_user = 2131689540;
        public static int icon_user_header_placeholder = 2131689541;
        public static int icon_user_white = 2131689542;
        public static int icon_video = 2131689543;

        public static int icon_video_craft_look = 2131689544;
        public static int icon_video_details_more = 2131689545;
        public static int icon_vip_bg = 2131689547;
        public static int icon_vip_bg_big = 2131689548;
        public static int icon_vip_check_bg = 2131689549;
        public static int icon_vip_details_tick = 2131689550;
        public static int icon_vip_small = 2131689551;

        public static int icon_web_refresh_whilt = 2131689552;
        public static int icon_work_delete = 2131689553;

        private mipmap() {
        }
    }

    public static final class string {
        public static int _xpopup_ext_day = 2131951616;
        public static int _xpopup_ext_hours = 2131951617;
        public static int _xpopup_ext_minutes = 2131951618;
        public static int _xpopup_ext_month = 2131951619;
        public static int _xpopup_ext_seconds = 2131951620;

        public static int _xpopup_ext_year = 2131951621;
        public static int action_settings = 2131951649;
        public static int app_name = 2131951651;
        public static int app_privacy_policy = 2131951652;
        public static int app_privacy_policy2 = 2131951653;
        public static int app_sound_clone_content = 2131951654;
        public static int app_terms_service = 2131951655;
        public static int app_terms_service2 = 2131951656;
        public static int circle_progress_value = 2131951681;
        public static int comm_btn_refresh = 2131951683;
        public static int comm_esky_service_exception = 2131951684;

        public static int comm_network_error = 2131951685;
        public static int comm_network_not_find = 2131951686;
        public static int comm_notify_no_network = 2131951687;
        public static int comm_text_click_empty = 2131951688;
        public static int comm_text_digits = 2131951689;
        public static int comm_text_empty = 2131951690;
        public static int comm_text_erroe = 2131951691;
        public static int comm_text_photo_album = 2131951692;
        public static int comm_text_photo_cancel = 2131951693;
        public static int comm_text_photo_take = 2131951694;
        public static int comm_text_popup_cancel = 2131951695;
        public static int comm_text_popup_sure = 2131951696;
        public static int comm_time_out_please_try_again_later = 2131951697;
        public static int download_notification_summary = 2131951749;
        public static int download_notification_title = 2131951750;
        public static int first_fragment_label = 2131951808;
        public static int glide_save_failed = 2131951809;
        public static int glide_save_loading = 2131951810;
        public static int glide_save_succss = 2131951811;
        public static int hello_first_fragment = 2131951812;
        public static int hello_second_fragment = 2131951813;
        public static int next = 2131951903;
        public static int previous = 2131951909;
        public static int second_fragment_label = 2131951987;
        public static int text_agree_and_continue = 2131952006;
        public static int text_app_icp_number = 2131952007;
        public static int text_app_login_hello = 2131952008;
        public static int text_audio_files = 2131952009;
        public static int text_audio_name_hint = 2131952010;
        public static int text_audio_record_pass = 2131952011;
        public static int text_audio_sex = 2131952012;
        public static int text_avatar = 2131952013;
        public static int text_btn_cancel = 2131952014;
        public static int text_btn_click_player = 2131952015;
        public static int text_btn_click_recording = 2131952016;
        public static int text_btn_click_stop = 2131952017;
        public static int text_btn_complete = 2131952018;
        public static int text_btn_confirm = 2131952019;
        public static int text_btn_continue = 2131952020;
        public static int text_btn_delete = 2131952021;
        public static int text_btn_exchange = 2131952022;
        public static int text_btn_exit = 2131952023;
        public static int text_btn_later_look_work = 2131952024;
        public static int text_btn_next_audio = 2131952025;
        public static int text_btn_pay = 2131952026;
        public static int text_btn_save_phone_album = 2131952027;
        public static int text_btn_submit = 2131952028;
        public static int text_btn_take_album = 2131952029;
        public static int text_btn_take_photo = 2131952030;
        public static int text_btn_take_select = 2131952031;
        public static int text_cashier_balance_amount = 2131952032;
        public static int text_cashier_balance_amount_parenthesis = 2131952033;
        public static int text_create_pay = 2131952034;
        public static int text_creation_text_hint = 2131952035;
        public static int text_current_sound_style = 2131952036;
        public static int text_delete_items = 2131952037;
        public static int text_dialog_delete_hint = 2131952038;
        public static int text_dialog_hint_title = 2131952039;
        public static int text_disagree_and_quit = 2131952040;
        public static int text_disclaimer_clause = 2131952041;
        public static int text_enter_name = 2131952042;
        public static int text_feedback_creator = 2131952043;
        public static int text_feedback_issue = 2131952044;
        public static int text_feedback_issue_and = 2131952045;
        public static int text_feedback_issue_detail = 2131952046;
        public static int text_feedback_issue_detail_hint = 2131952047;
        public static int text_feedback_no_response = 2131952048;
        public static int text_feedback_please_content = 2131952049;
        public static int text_feedback_please_correct_type = 2131952050;
        public static int text_feedback_please_issus = 2131952051;
        public static int text_feedback_please_type = 2131952052;
        public static int text_feedback_replied = 2131952053;
        public static int text_feedback_reply = 2131952054;
        public static int text_feedback_reply_and = 2131952055;
        public static int text_feedback_success = 2131952056;
        public static int text_feedback_tab_complaint = 2131952057;
        public static int text_feedback_tab_dysfunction = 2131952058;
        public static int text_feedback_tab_suggestion = 2131952059;
        public static int text_feedback_tab_write_off = 2131952060;
        public static int text_feedback_type = 2131952061;
        public static int text_feedback_upload_img = 2131952062;
        public static int text_female = 2131952063;
        public static int text_location_character = 2131952064;
        public static int text_login = 2131952065;
        public static int text_login_account = 2131952066;
        public static int text_login_verification = 2131952067;
        public static int text_login_verification_hint = 2131952068;
        public static int text_logout = 2131952069;
        public static int text_male = 2131952070;
        public static int text_mine_sound = 2131952071;
        public static int text_no_data = 2131952072;
        public static int text_pay_chose_title = 2131952073;
        public static int text_pay_need_pay_money = 2131952074;
        public static int text_pay_type_ali = 2131952075;
        public static int text_pay_type_ali_sub = 2131952076;
        public static int text_pay_type_wallet = 2131952077;
        public static int text_pay_type_wallet_sub = 2131952078;
        public static int text_pay_type_wallet_sub2 = 2131952079;
        public static int text_pay_type_wechat = 2131952080;
        public static int text_pay_type_wechat_sub = 2131952081;
        public static int text_policy_content = 2131952082;
        public static int text_policy_content2 = 2131952083;
        public static int text_reacquire = 2131952084;
        public static int text_read_and_agree = 2131952085;
        public static int text_reading_demonstration = 2131952086;
        public static int text_register = 2131952087;
        public static int text_sex = 2131952088;
        public static int text_sound_audition = 2131952089;
        public static int text_sound_being_recorded = 2131952090;
        public static int text_sound_clone = 2131952091;
        public static int text_sound_clone_intro_1 = 2131952092;
        public static int text_sound_clone_intro_10 = 2131952093;
        public static int text_sound_clone_intro_11 = 2131952094;
        public static int text_sound_clone_intro_2 = 2131952095;
        public static int text_sound_clone_intro_3 = 2131952096;
        public static int text_sound_clone_intro_4 = 2131952097;
        public static int text_sound_clone_intro_5 = 2131952098;
        public static int text_sound_clone_intro_6 = 2131952099;
        public static int text_sound_clone_intro_7 = 2131952100;
        public static int text_sound_clone_intro_8 = 2131952101;
        public static int text_sound_clone_intro_9 = 2131952102;

        public static int text_sound_create_for_you = 2131952103;
        public static int text_sound_in_play = 2131952104;
        public static int text_sound_pace = 2131952105;
        public static int text_sound_parameter = 2131952106;
        public static int text_sound_re_record = 2131952107;
        public static int text_sound_recording_completed = 2131952108;
        public static int text_sound_recording_progress = 2131952109;
        public static int text_sound_start_clone = 2131952110;
        public static int text_sound_training_voice = 2131952111;
        public static int text_sound_volume = 2131952112;
        public static int text_start_clone = 2131952113;
        public static int text_title_disclaimer_clause = 2131952114;
        public static int text_title_edit_nickname = 2131952115;
        public static int text_title_feedback = 2131952116;
        public static int text_title_feedback_detail = 2131952117;
        public static int text_title_feedback_new = 2131952118;
        public static int text_title_feedback_write_off = 2131952119;

        public static int text_title_keys_exchange = 2131952120;
        public static int text_title_mine = 2131952121;
        public static int text_title_mine_album = 2131952122;
        public static int text_title_mine_digital = 2131952123;
        public static int text_title_select_one = 2131952124;
        public static int text_title_sound = 2131952125;
        public static int text_title_sound_clone = 2131952126;
        public static int text_title_video_craft = 2131952127;
        public static int text_title_vip_details = 2131952128;
        public static int text_title_warm_prompt = 2131952129;
        public static int text_toast_check_delete_item = 2131952130;
        public static int text_toast_clear_user = 2131952131;
        public static int text_toast_creation_or_loading = 2131952132;
        public static int text_toast_during_record_end = 2131952133;
        public static int text_toast_edit_success = 2131952134;
        public static int text_toast_enter_exchange = 2131952135;
        public static int text_toast_enter_nickname = 2131952136;
        public static int text_toast_enter_text_or_file = 2131952137;
        public static int text_toast_error = 2131952138;
        public static int text_toast_exchange_success = 2131952139;
        public static int text_toast_feed_back_reply = 2131952140;
        public static int text_toast_get_record_error = 2131952141;
        public static int text_toast_has_clone_audio = 2131952142;
        public static int text_toast_has_un_finish_clone = 2131952143;
        public static int text_toast_input_video_file = 2131952144;
        public static int text_toast_input_video_name = 2131952145;
        public static int text_toast_liberal_success = 2131952146;
        public static int text_toast_loading_audio = 2131952147;
        public static int text_toast_no_permission = 2131952148;
        public static int text_toast_no_permission_video = 2131952149;
        public static int text_toast_no_video = 2131952150;
        public static int text_toast_no_vip_selected = 2131952151;
        public static int text_toast_pay_success = 2131952152;
        public static int text_toast_save_success = 2131952153;
        public static int text_toast_select_digital = 2131952154;
        public static int text_toast_select_digital_error = 2131952155;
        public static int text_toast_select_max = 2131952156;
        public static int text_toast_select_pay_type = 2131952157;
        public static int text_toast_select_video_fail = 2131952158;
        public static int text_toast_select_voice_style = 2131952159;
        public static int text_toast_unfinished_sound = 2131952160;
        public static int text_toast_upload_error = 2131952161;
        public static int text_toast_upload_schedule = 2131952162;
        public static int text_toast_upload_success = 2131952163;
        public static int text_toast_upload_underway = 2131952164;
        public static int text_unit_by_month = 2131952165;
        public static int text_unit_money = 2131952166;
        public static int text_upload_image = 2131952167;
        public static int text_upload_photo = 2131952168;
        public static int text_upload_photo_craft_hint = 2131952169;
        public static int text_uploaded_character = 2131952170;
        public static int text_user_consent_agreement = 2131952171;
        public static int text_user_creation_video_duration_minutes = 2131952172;
        public static int text_user_creation_video_duration_seconds = 2131952173;
        public static int text_user_login_captcha_btn = 2131952174;
        public static int text_user_login_captcha_hint = 2131952175;
        public static int text_user_login_pass_hint = 2131952176;
        public static int text_user_login_phone_format_hint = 2131952177;
        public static int text_user_login_phone_hint = 2131952178;
        public static int text_user_login_success = 2131952179;
        public static int text_user_verification_success = 2131952180;
        public static int text_view_all_character = 2131952181;
        public static int text_vip_can_creation_video_duration_minutes = 2131952182;
        public static int text_vip_can_creation_video_duration_seconds = 2131952183;
        public static int text_vip_can_use_day = 2131952184;
        public static int text_vip_immediate_renewal = 2131952185;
        public static int text_vip_money_open = 2131952186;
        public static int text_vip_money_renew = 2131952187;
        public static int text_vip_open_immediately = 2131952188;
        public static int text_vip_type_day0 = 2131952189;
        public static int text_vip_type_day1 = 2131952190;
        public static int text_vip_type_day2 = 2131952191;
        public static int text_vip_type_day3 = 2131952192;
        public static int text_vip_type_day4 = 2131952193;
        public static int text_vip_type_day5 = 2131952194;
        public static int text_vip_type_day6 = 2131952195;
        public static int text_vip_type_day7 = 2131952196;
        public static int text_vip_type_title = 2131952197;
        public static int text_vip_validity_date = 2131952198;
        public static int text_vip_video_creation_time = 2131952199;
        public static int text_volume_of_sound = 2131952200;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AiAnchor_LampBlue = 2132017690;
        public static int Theme_AiAnchor_Main = 2132017691;
        public static int Theme_AiAnchor_Main_Transparent = 2132017692;
        public static int Theme_AiAnchor_Pick = 2132017693;

        private style() {
        }
    }


    public static final class xml {
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148226;
        public static int network_permission_config = 2132148227;

        private xml() {
        }

    }

}
