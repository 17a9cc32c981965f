package com.melvilio.elzajeeldz;

public final class R {
    public static final class string {
        public static final int eid_al_adha = 2131887036;

        public static final int eid_al_fitr = 2131887037;

        public static final int el_zajeel_dz_1_0_0 = 2131887038;

        public static final int education = 2131887035;

        public static final int electricity = 2131887039;

        public static final int email = 2131887040;

        public static final int email_not_verified = 2131887041;

        public static final int end = 2131887042;

        public static final int enter_a_name_that_has_more_than_12_characters = 2131887043;

        public static final int enter_a_number = 2131887044;

        public static final int enter_arabic_name = 2131887045;

        public static final int enter_english_name = 2131887046;

        public static final int enter_name_your_ad = 2131887047;

        public static final int enter_numbers = 2131887048;

        public static final int enter_price = 2131887049;

        public static final int enter_start_date = 2131887050;

        public static final int enter_the_area_of_the_property = 2131887051;

        public static final int enter_the_code_pine = 2131887052;

        public static final int enter_the_length_of_the_property = 2131887053;

        public static final int enter_the_price = 2131887054;

        public static final int enter_the_quantity = 2131887055;

        public static final int enter_the_total_agreed_upon_amount = 2131887056;

        public static final int enter_the_width_of_the_property = 2131887057;

        public static final int enter_your_date = 2131887058;

        public static final int enter_your_family_name = 2131887059;

        public static final int enter_your_family_name_arabic = 2131887060;

        public static final int enter_your_first_name = 2131887061;

        public static final int enter_your_name = 2131887062;

        public static final int enter_your_name_sub = 2131887063;

        public static final int enter_your_national_identification_number = 2131887064;

        public static final int enter_your_new_password = 2131887065;

        public static final int enter_your_old_password = 2131887066;

        public static final int enter_your_password = 2131887067;

        public static final int enter_your_phone_number = 2131887068;

        public static final int enter_your_user_name = 2131887069;

        public static final int entre_phone_code = 2131887070;

        public static final int environment = 2131887071;

        public static final int equipment = 2131887072;

        public static final int erorr_code = 2131887073;

        public static final int error_rewriting_password = 2131887076;

        public static final int error_writing_document = 2131887078;

        public static final int evaluation = 2131887079;

        public static final int evening = 2131887080;

        public static final int excellent = 2131887081;

        public static final int exit = 2131887082;

        public static final int experience = 2131887083;

        public static final int extension = 2131887085;

        public static final int extension_sec = 2131887086;

        public static final int eye_color = 2131887087;

        public static final int facebook = 2131887090;

        public static final int factory = 2131887091;

        public static final int family = 2131887095;

        public static final int family_name = 2131887096;

        public static final int favorite = 2131887097;

        public static final int february = 2131887098;

        public static final int feddan = 2131887099;

        public static final int female = 2131887100;

        public static final int find_a_carrier_when_returning = 2131887101;

        public static final int firebase_database_url = 2131887102;

        public static final int first_of_january = 2131887103;

        public static final int first_of_may = 2131887104;

        public static final int first_of_muharram = 2131887105;

        public static final int five_years = 2131887106;

        public static final int foot = 2131887107;

        public static final int foot_us_survey = 2131887108;

        public static final int forgot_password = 2131887109;

        public static final int forgot_password_dilog = 2131887110;

        public static final int four_number_required = 2131887111;

        public static final int four_years = 2131887112;

        public static final int fresh = 2131887113;

        public static final int friday = 2131887114;

        public static final int frozen = 2131887115;

        public static final int function = 2131887116;

        public static final int gcm_defaultSenderId = 2131887117;

        public static final int genera = 2131887118;

        public static final int genus = 2131887119;

        public static final int get_address = 2131887120;

        public static final int get_address_local = 2131887121;

        public static final int get_date_birth = 2131887122;

        public static final int get_location = 2131887123;

        public static final int get_phone_code = 2131887124;

        public static final int get_phone_number = 2131887125;

        public static final int go_out = 2131887126;

        public static final int go_to = 2131887127;

        public static final int go_to_address = 2131887128;

        public static final int go_to_city = 2131887129;

        public static final int go_to_state = 2131887130;

        public static final int go_to_your_city = 2131887131;

        public static final int go_to_your_state = 2131887132;

        public static final int good = 2131887133;

        public static final int google_api_key = 2131887134;

        public static final int google_app_id = 2131887135;

        public static final int google_crash_reporting_api_key = 2131887136;

        public static final int google_sign_in = 2131887137;

        public static final int google_storage_bucket = 2131887138;

        public static final int grafting = 2131887139;

        public static final int green = 2131887140;

        public static final int grey = 2131887141;

        public static final int guarantee_amount = 2131887142;

        public static final int guarantor = 2131887143;

        public static final int guarantor_confirm_communication = 2131887144;

        public static final int guarantor_list_of_completed_work = 2131887145;

        public static final int guarantor_list_of_pending_works = 2131887146;

        public static final int guarantor_new_location = 2131887147;

        public static final int guarantor_payment = 2131887148;

        public static final int guarantor_payment_method = 2131887149;

        public static final int half_year = 2131887150;

        public static final int handmade = 2131887151;

        public static final int health = 2131887152;

        public static final int hectare = 2131887153;

        public static final int height = 2131887154;

        public static final int hello_blank_fragment = 2131887155;

        public static final int help = 2131887156;

        public static final int holidays = 2131887158;

        public static final int home = 2131887159;

        public static final int home_help = 2131887160;

        public static final int how_to_choose_to_move = 2131887161;

        public static final int hydraulic = 2131887162;

        public static final int idiosyncrasy = 2131887164;

        public static final int idiosyncrasy_services = 2131887165;

        public static final int image = 2131887166;

        public static final int imo = 2131887167;

        public static final int inch = 2131887168;

        public static final int independence_day = 2131887169;

        public static final int industry = 2131887170;

        public static final int information = 2131887171;

        public static final int information_analysis = 2131887172;

        public static final int information_list = 2131887173;

        public static final int information_list_type = 2131887174;

        public static final int information_saving = 2131887175;

        public static final int interfaces = 2131887176;

        public static final int internet_connection_alert = 2131887177;

        public static final int invalid_password = 2131887178;

        public static final int invalid_username = 2131887179;

        public static final int january = 2131887181;

        public static final int january_13 = 2131887182;

        public static final int joan = 2131887183;

        public static final int job = 2131887184;

        public static final int job_information_saving = 2131887185;

        public static final int job_type = 2131887186;

        public static final int july = 2131887187;

        public static final int kilogram = 2131887188;

        public static final int kilometer = 2131887189;

        public static final int kitchen = 2131887190;

        public static final int language = 2131887191;

        public static final int large_area_unit = 2131887192;

        public static final int length = 2131887193;

        public static final int lifespan = 2131887194;

        public static final int light = 2131887195;

        public static final int light_dark = 2131887196;

        public static final int light_dark_theme = 2131887197;

        public static final int list = 2131887198;

        public static final int list_add_new = 2131887199;

        public static final int list_of = 2131887200;

        public static final int list_transport_destination = 2131887201;

        public static final int list_transporter = 2131887202;

        public static final int loading__ = 2131887203;

        public static final int location = 2131887204;

        public static final int logging_in = 2131887205;

        public static final int login_failed = 2131887206;

        public static final int long_click = 2131887207;

        public static final int lunch_time = 2131887208;

        public static final int main = 2131887220;

        public static final int male = 2131887221;

        public static final int maps_commodity = 2131887222;

        public static final int maps_google = 2131887223;

        public static final int march = 2131887224;

        public static final int marketplace = 2131887225;

        public static final int may = 2131887248;

        public static final int measuring_unit = 2131887249;

        public static final int mechanical = 2131887250;

        public static final int merchant = 2131887251;

        public static final int merchant_product = 2131887252;

        public static final int merchant_qr_product = 2131887253;

        public static final int messages = 2131887254;

        public static final int messenger = 2131887255;

        public static final int meter = 2131887256;

        public static final int method_of_reaching_customers = 2131887257;

        public static final int middle = 2131887258;

        public static final int mile = 2131887259;

        public static final int modify = 2131887260;

        public static final int monday = 2131887261;

        public static final int month = 2131887262;

        public static final int more_than_five_years_old = 2131887263;

        public static final int morning = 2131887264;

        public static final int mosque = 2131887265;

        public static final int my_address = 2131887328;

        public static final int my_choice = 2131887329;

        public static final int my_list = 2131887330;

        public static final int my_list_city_transport_destination = 2131887331;

        public static final int my_list_state_transport_destination = 2131887332;

        public static final int my_list_transport = 2131887333;

        public static final int my_list_transport_city = 2131887334;

        public static final int my_list_transport_state = 2131887335;

        public static final int my_profile = 2131887336;

        public static final int name = 2131887337;

        public static final int national_holidays = 2131887338;

        public static final int nav_header_subtitle = 2131887344;

        public static final int nav_header_title = 2131887345;

        public static final int nawazat = 2131887346;

        public static final int new_password_saved = 2131887347;

        public static final int new_pin_code_saved = 2131887348;

        public static final int next = 2131887349;

        public static final int nine_months = 2131887350;

        public static final int not_defined = 2131887352;

        public static final int not_text = 2131887353;

        public static final int not_working = 2131887354;

        public static final int notifications = 2131887355;

        public static final int november = 2131887356;

        public static final int number = 2131887357;

        public static final int number_of_places = 2131887358;

        public static final int number_of_places_remaining = 2131887359;

        public static final int nurseries = 2131887360;

        public static final int occupation = 2131887361;

        public static final int october = 2131887362;

        public static final int off = 2131887363;

        public static final int ok = 2131887371;

        public static final int on = 2131887372;

        public static final int one_month = 2131887373;

        public static final int one_year = 2131887374;

        public static final int open = 2131887375;

        public static final int option = 2131887376;

        public static final int orange = 2131887377;

        public static final int order = 2131887378;

        public static final int origin = 2131887379;

        public static final int parameters = 2131887380;

        public static final int password = 2131887381;

        public static final int password_modification = 2131887382;

        public static final int personal_information = 2131887388;

        public static final int phone = 2131887389;

        public static final int phone_code = 2131887390;

        public static final int phone_number = 2131887391;

        public static final int phone_number_or_email = 2131887392;

        public static final int pin_code = 2131887393;

        public static final int pin_code_modification = 2131887394;

        public static final int plant_cutting = 2131887395;

        public static final int pleas_verify_your_account = 2131887396;

        public static final int pleas_verify_your_account_ = 2131887397;

        public static final int pleas_verify_your_code_pin = 2131887398;

        public static final int pleas_verify_your_password = 2131887399;

        public static final int please_check_your_int = 2131887400;

        public static final int please_complete_the_registration = 2131887401;

        public static final int please_enter_a_valid_email = 2131887402;

        public static final int please_enter_another_language = 2131887403;

        public static final int please_enter_phone_number_ = 2131887404;

        public static final int please_enter_verification_code_we_sent_to = 2131887405;

        public static final int please_enter_your_phone_number_to_continue = 2131887406;

        public static final int please_wait_ = 2131887407;

        public static final int pound = 2131887408;

        public static final int price = 2131887409;

        public static final int process = 2131887410;

        public static final int product_country = 2131887411;

        public static final int product_state = 2131887412;

        public static final int product_type_country = 2131887413;

        public static final int product_typs_state = 2131887414;

        public static final int products = 2131887415;

        public static final int products_favorite = 2131887416;

        public static final int products_list = 2131887417;

        public static final int project_id = 2131887418;

        public static final int prompt_email = 2131887419;

        public static final int prompt_password = 2131887420;

        public static final int properties = 2131887421;

        public static final int pub = 2131887422;

        public static final int qr_code = 2131887423;

        public static final int qr_code_scanner = 2131887424;

        public static final int quintal = 2131887425;

        public static final int re_enter_the_code_pine = 2131887426;

        public static final int re_enter_the_new_password = 2131887427;

        public static final int re_enter_the_password = 2131887428;

        public static final int reading = 2131887429;

        public static final int real_estate = 2131887430;

        public static final int real_estate_informations_product = 2131887431;

        public static final int real_estate_properties = 2131887432;

        public static final int real_estate_realtor = 2131887433;

        public static final int realtor = 2131887434;

        public static final int red = 2131887435;

        public static final int reed = 2131887436;

        public static final int religious_holidays = 2131887437;

        public static final int research_axis_2_km = 2131887438;

        public static final int research_axis_4_km = 2131887439;

        public static final int resending_code = 2131887440;

        public static final int reservation = 2131887441;

        public static final int revolution_day = 2131887442;

        public static final int road_companion = 2131887443;

        public static final int rolling = 2131887444;

        public static final int romove_in_favorite_list = 2131887445;

        public static final int saturday = 2131887453;

        public static final int save = 2131887454;

        public static final int screen_Lock_pattern_modification = 2131887455;

        public static final int search = 2131887456;

        public static final int search_components_help = 2131887457;

        public static final int search_help = 2131887458;

        public static final int search_products = 2131887461;

        public static final int search_products_list = 2131887462;

        public static final int search_suppliers = 2131887463;

        public static final int search_the_site = 2131887464;

        public static final int search_view = 2131887465;

        public static final int search_view_toolbar = 2131887466;

        public static final int second_language = 2131887470;

        public static final int sector = 2131887471;

        public static final int sector_list = 2131887472;

        public static final int security_and_privacy = 2131887473;

        public static final int security_and_privacy_method = 2131887474;

        public static final int security_and_privacy_option = 2131887475;

        public static final int seeds = 2131887476;

        public static final int selected_date = 2131887478;

        public static final int selected_item = 2131887479;

        public static final int seller_contact_information = 2131887480;

        public static final int semi_tipper = 2131887481;

        public static final int semi_trailer = 2131887482;

        public static final int send_code = 2131887483;

        public static final int send_email = 2131887484;

        public static final int september = 2131887485;

        public static final int services = 2131887486;

        public static final int settings = 2131887487;

        public static final int settings_components_help = 2131887488;

        public static final int settings_idiosyncrasy_guarantor = 2131887489;

        public static final int settings_idiosyncrasy_maps = 2131887490;

        public static final int settings_idiosyncrasy_transport = 2131887491;

        public static final int settings_idiosyncrasy_visit_card = 2131887492;

        public static final int settings_pub_associations = 2131887493;

        public static final int settings_pub_handmade = 2131887494;

        public static final int settings_pub_mosque = 2131887495;

        public static final int sex = 2131887496;

        public static final int shared_transport = 2131887497;

        public static final int show_new_version = 2131887498;

        public static final int sign_in = 2131887501;

        public static final int sign_in_success = 2131887502;

        public static final int sign_in_with_google = 2131887503;

        public static final int sign_out = 2131887504;

        public static final int sign_up = 2131887505;

        public static final int size = 2131887506;

        public static final int small_area_unit = 2131887507;

        public static final int sort_mosque = 2131887508;

        public static final int specialization = 2131887509;

        public static final int specialized = 2131887510;

        public static final int square_chain = 2131887511;

        public static final int square_foot = 2131887512;

        public static final int square_kilometer = 2131887513;

        public static final int square_meter = 2131887514;

        public static final int square_mile = 2131887515;

        public static final int square_rod = 2131887516;

        public static final int square_yard = 2131887517;

        public static final int start = 2131887518;

        public static final int state = 2131887519;

        public static final int state_cattle = 2131887520;

        public static final int state_commodity = 2131887521;

        public static final int state_commodity_list = 2131887522;

        public static final int state_exhibitor = 2131887523;

        public static final int state_list = 2131887524;

        public static final int state_type = 2131887525;

        public static final int statistics = 2131887526;

        public static final int status = 2131887527;

        public static final int store = 2131887529;

        public static final int string_search_view = 2131887530;

        public static final int submit = 2131887531;

        public static final int sunday = 2131887532;

        public static final int sync = 2131887533;

        public static final int take_me_with_you = 2131887534;

        public static final int tap_6_code_phone = 2131887535;

        public static final int telegram = 2131887536;

        public static final int telephone = 2131887537;

        public static final int the_new_password_has_not_been_saved = 2131887538;

        public static final int the_new_pin_code_has_not_been_saved = 2131887539;

        public static final int the_second_language = 2131887540;

        public static final int this_number_exists = 2131887541;

        public static final int three_months = 2131887542;

        public static final int three_years = 2131887543;

        public static final int through_financial_payments = 2131887544;

        public static final int thursday = 2131887545;

        public static final int time = 2131887546;

        public static final int time_division = 2131887547;

        public static final int time_selection_method = 2131887548;

        public static final int tipper = 2131887549;

        public static final int today = 2131887550;

        public static final int todo = 2131887551;

        public static final int tons = 2131887552;

        public static final int tourist = 2131887553;

        public static final int trailer = 2131887554;

        public static final int transport = 2131887555;

        public static final int transport_customer_information = 2131887556;

        public static final int transport_type = 2131887557;

        public static final int transportation_options = 2131887558;

        public static final int tuesday = 2131887559;

        public static final int twelve_char_required = 2131887560;

        public static final int two_years = 2131887561;

        public static final int type = 2131887562;

        public static final int type_of_load_transport = 2131887563;

        public static final int under_average = 2131887564;

        public static final int unit = 2131887565;

        public static final int unit_of_measurement_of_length = 2131887566;

        public static final int university_study = 2131887567;

        public static final int update = 2131887568;

        public static final int update_new_v = 2131887569;

        public static final int user_is_verified = 2131887570;

        public static final int user_isn_t_verified = 2131887571;

        public static final int username = 2131887572;

        public static final int vendor = 2131887573;

        public static final int vendors_list = 2131887574;

        public static final int verification = 2131887575;

        public static final int verification_code = 2131887576;

        public static final int verifying_code = 2131887577;

        public static final int verifying_phone_number = 2131887578;

        public static final int version = 2131887579;

        public static final int viber = 2131887580;

        public static final int visit_card = 2131887581;

        public static final int visit_card_city = 2131887582;

        public static final int visit_card_home = 2131887583;

        public static final int visit_card_job = 2131887584;

        public static final int visit_card_location = 2131887585;

        public static final int visit_card_location_job = 2131887586;

        public static final int visit_card_state = 2131887587;

        public static final int waiting = 2131887588;

        public static final int website = 2131887590;

        public static final int wednesday = 2131887591;

        public static final int week = 2131887592;

        public static final int week_end = 2131887593;

        public static final int weeks = 2131887594;

        public static final int weight = 2131887595;

        public static final int welcome = 2131887596;

        public static final int welcome_to_back = 2131887597;

        public static final int whatsapp = 2131887598;

        public static final int white = 2131887599;

        public static final int who_can_make_a_reservation = 2131887600;

        public static final int width = 2131887601;

        public static final int working_timings = 2131887602;

        public static final int write_a_name = 2131887603;

        public static final int writing = 2131887604;

        public static final int wrong_password = 2131887605;

        public static final int yard = 2131887606;

        public static final int year_and_a_half = 2131887607;

        public static final int years = 2131887608;

        public static final int yellow = 2131887609;

        public static final int yesterday = 2131887610;

        public static final int you_can_t_change = 2131887611;

        public static final int you_do_not_have_the_right_to_access_the_add_ons = 2131887612;

        public static final int youtube = 2131887613;

        private string() {}
    }

    public static final class style {
        public static final int Theme_Elzajeeldz = 2131952157;

        public static final int Theme_Elzajeeldz_AppBarOverlay = 2131952158;

        public static final int Theme_Elzajeeldz_NoActionBar = 2131952159;

        public static final int Theme_Elzajeeldz_PopupOverlay = 2131952160;

        private style() {}
    }

    public static final class styleable {
        public static final int[] ds = {
                2130903128, 2130903129, 2130903130,
                2130903194, 2130904232, 2130904233,
                2130904234, 2130904235, 2130904236,
                2130904237
        };
        public static final int ds_background_color = 0;
        public static final int ds_background_fragment_color = 1;
        public static final int ds_background_fragment_color_second = 2;
        public static final int ds_button_color = 3;
        public static final int ds_text_background_color = 4;
        public static final int ds_text_color = 5;
        public static final int ds_text_date_color = 6;
        public static final int ds_text_name_color = 7;
        public static final int ds_text_name_second_color = 8;
        public static final int ds_text_price_color = 9;

        private styleable() {}
    }
    public static final class xml {
        public static final int backup_rules = 2132082688;

        public static final int credentials = 2132082689;

        public static final int data_extraction_rules = 2132082690;

        private xml() {}
    }
}
