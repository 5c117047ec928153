/*
 * Republishes identifiers from R.id as int constants in app.graphql. There is one public static
 * final field per entry, named exactly like its source field and assigned from it when the class
 * initializes. The class has no methods and no changing state, so callers only read these values.
 * Each initializer reads R.id alone and never another field declared here, so the order of the
 * declarations has no effect on any value.
 */
package app.graphql;

/**
 * Declared final, so no subclass can add or shadow entries. No constructor is written, so Java
 * supplies a default one, but nothing here needs an instance because every member is static.
 */
public final class ResourceIds {
  /**
   * The upper-case names form their own run ahead of the lower-case ones, because upper-case
   * letters sort before lower-case in character order. Each still binds to the field of identical
   * spelling in R.id. Java names are case-sensitive, so a source field that differs only in case
   * would not match this name.
   */
  public static final int ALT = R.id.ALT;

  /**
   * If the field named on the right is removed from R.id or renamed there, this line no longer
   * compiles, so such a change needs the matching edit here. A field added to R.id does not appear
   * in this class until a line is written for it.
   */
  public static final int CITIZEN = R.id.CITIZEN;

  /**
   * Each value is exactly the int that R.id holds under the same name. Two constants here compare
   * equal with == only when their R.id fields do.
   */
  public static final int CTRL = R.id.CTRL;

  public static final int FUNCTION = R.id.FUNCTION;

  public static final int META = R.id.META;

  public static final int PROFESSIONAL = R.id.PROFESSIONAL;

  public static final int SHIFT = R.id.SHIFT;

  public static final int SYM = R.id.SYM;

  public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

  /**
   * The 32 numbered entries, 0 through 31, are placed in text order rather than numeric order. So
   * 10 through 19 sit between 1 and 2, and 30 and 31 sit between 3 and 4. Keeping that pattern, a
   * new suffix 32 would go after 31 and before 4.
   */
  public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

  public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

  public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

  public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

  public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

  public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

  public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

  public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

  public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

  public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

  public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

  public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

  public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

  public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

  public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

  public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

  public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

  public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

  public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

  public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

  public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

  public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

  public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

  public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

  public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

  public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

  public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

  public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

  public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

  public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

  public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

  public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

  /**
   * The run of names beginning with action_ starts here and ends at
   * action_registrationDaltaTecFragment_to_searchActivity. Each entry in it is an independent int
   * copied from R.id, and nothing in this class links one entry to another.
   */
  public static final int action_bar = R.id.action_bar;

  public static final int action_bar_activity_content = R.id.action_bar_activity_content;

  public static final int action_bar_container = R.id.action_bar_container;

  public static final int action_bar_root = R.id.action_bar_root;

  public static final int action_bar_spinner = R.id.action_bar_spinner;

  public static final int action_bar_subtitle = R.id.action_bar_subtitle;

  public static final int action_bar_title = R.id.action_bar_title;

  public static final int action_container = R.id.action_container;

  public static final int action_context_bar = R.id.action_context_bar;

  public static final int action_divider = R.id.action_divider;

  public static final int action_editUserFragment_to_editUserDaltaTecFragment = R.id.action_editUserFragment_to_editUserDaltaTecFragment;

  public static final int action_editUserFragment_to_searchActivity = R.id.action_editUserFragment_to_searchActivity;

  /**
   * In strict text order this entry would come before the editUserFragment one above it, since
   * capital D sorts before F. Declaration order has no effect on values, so its placement changes
   * nothing.
   */
  public static final int action_editUserDaltaTecFragment_to_searchActivity = R.id.action_editUserDaltaTecFragment_to_searchActivity;

  public static final int action_homeActivity_to_registrationActivity = R.id.action_homeActivity_to_registrationActivity;

  public static final int action_homeActivity_to_registrationFinalizationActivity = R.id.action_homeActivity_to_registrationFinalizationActivity;

  /**
   * Placed ahead of action_homeFragment_to_editUserActivity even though e sorts before s. As with
   * every field here, moving it would not change its value.
   */
  public static final int action_homeFragment_to_selreNorActivity = R.id.action_homeFragment_to_selreNorActivity;

  public static final int action_homeFragment_to_editUserActivity = R.id.action_homeFragment_to_editUserActivity;

  public static final int action_image = R.id.action_image;

  public static final int action_menu_divider = R.id.action_menu_divider;

  public static final int action_menu_presenter = R.id.action_menu_presenter;

  public static final int action_mode_bar = R.id.action_mode_bar;

  public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

  public static final int action_mode_close_button = R.id.action_mode_close_button;

  public static final int action_registrationBasicInfoFragment_to_registrationMunicipalitiesFragment = R.id.action_registrationBasicInfoFragment_to_registrationMunicipalitiesFragment;

  public static final int action_registrationBasicInfoFragment_to_registrationPoliceFragment = R.id.action_registrationBasicInfoFragment_to_registrationPoliceFragment;

  public static final int action_registrationChooseUserTypeFragment_to_registrationEmailFragment = R.id.action_registrationChooseUserTypeFragment_to_registrationEmailFragment;

  public static final int action_registrationChooseUserTypeFragment_to_registrationMunicipalityReportingGroup = R.id.action_registrationChooseUserTypeFragment_to_registrationMunicipalityReportingGroup;

  public static final int action_registrationCitizenLoadingFragment_to_registrationCitizenStatusFragment = R.id.action_registrationCitizenLoadingFragment_to_registrationCitizenStatusFragment;

  public static final int action_registrationCitizenStatusFragment_to_registrationCodeCitizenFragment = R.id.action_registrationCitizenStatusFragment_to_registrationCodeCitizenFragment;

  public static final int action_registrationCodeCitizenFragment_to_registrationCitizenLoadingFragment = R.id.action_registrationCodeCitizenFragment_to_registrationCitizenLoadingFragment;

  public static final int action_registrationCodeCitizenFragment_to_registrationForgotCodeSelectionCodeFragment = R.id.action_registrationCodeCitizenFragment_to_registrationForgotCodeSelectionCodeFragment;

  public static final int action_registrationCodeProfessionalFragment_to_registrationProfessionalLoadingFragment = R.id.action_registrationCodeProfessionalFragment_to_registrationProfessionalLoadingFragment;

  public static final int action_registrationConfirmationFragment_to_registrationActivity = R.id.action_registrationConfirmationFragment_to_registrationActivity;

  public static final int action_registrationConfirmationFragment_to_registrationCodeProfessionalFragment = R.id.action_registrationConfirmationFragment_to_registrationCodeProfessionalFragment;

  public static final int action_registrationEmailFragment_to_registrationBasicInfoFragment = R.id.action_registrationEmailFragment_to_registrationBasicInfoFragment;

  public static final int action_registrationEmailFragment_to_registrationFinalizationActivity = R.id.action_registrationEmailFragment_to_registrationFinalizationActivity;

  public static final int action_registrationForgotCodeSelectionCodeFragment_to_registrationCodeCitizenFragment = R.id.action_registrationForgotCodeSelectionCodeFragment_to_registrationCodeCitizenFragment;

  public static final int action_registrationForgotCodeSelectionCodeFragment_to_registrationForgotCodeOffboardingFragment = R.id.action_registrationForgotCodeSelectionCodeFragment_to_registrationForgotCodeOffboardingFragment;

  public static final int action_registrationMunicipalitiesFragment_to_registrationFinalizationActivity = R.id.action_registrationMunicipalitiesFragment_to_registrationFinalizationActivity;

  public static final int action_registrationMunicipalitiesFragment_to_registrationDaltaTecFragment = R.id.action_registrationMunicipalitiesFragment_to_registrationDaltaTecFragment;

  public static final int action_registrationMunicipalitiesFragment_to_searchActivity = R.id.action_registrationMunicipalitiesFragment_to_searchActivity;

  public static final int action_registrationMunicipalityReportingGroup_to_registrationFinalizationCitizenActivity = R.id.action_registrationMunicipalityReportingGroup_to_registrationFinalizationCitizenActivity;

  public static final int action_registrationMunicipalityReportingGroup_to_registrationSearchActivity = R.id.action_registrationMunicipalityReportingGroup_to_registrationSearchActivity;

  public static final int action_registrationPoliceFragment_to_registrationMunicipalitiesFragment = R.id.action_registrationPoliceFragment_to_registrationMunicipalitiesFragment;

  public static final int action_registrationPoliceFragment_to_searchActivity_policeOffice = R.id.action_registrationPoliceFragment_to_searchActivity_policeOffice;

  public static final int action_registrationProfessionalLoadingFragment_to_registrationProfessionalStatusFragment = R.id.action_registrationProfessionalLoadingFragment_to_registrationProfessionalStatusFragment;

  public static final int action_registrationProfessionalStatusFragment_to_registrationActivity = R.id.action_registrationProfessionalStatusFragment_to_registrationActivity;

  public static final int action_registrationProfessionalStatusFragment_to_registrationCodeProfessionalFragment = R.id.action_registrationProfessionalStatusFragment_to_registrationCodeProfessionalFragment;

  /**
   * This entry and the one after it follow the Professional names instead of sitting between the
   * Police and Professional names. The value still comes only from the same-named R.id field.
   */
  public static final int action_registrationDaltaTecFragment_to_registrationFinalizationActivity = R.id.action_registrationDaltaTecFragment_to_registrationFinalizationActivity;

  public static final int action_registrationDaltaTecFragment_to_searchActivity = R.id.action_registrationDaltaTecFragment_to_searchActivity;

  public static final int action_text = R.id.action_text;

  public static final int action_vermoedenStatusFragment_to_vermoedenSubmissionFragment = R.id.action_vermoedenStatusFragment_to_vermoedenSubmissionFragment;

  public static final int action_vermoedenSubmissionFragment_to_vermoedenStatusFragment = R.id.action_vermoedenSubmissionFragment_to_vermoedenStatusFragment;

  public static final int actions = R.id.actions;

  public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

  public static final int activity_container = R.id.activity_container;

  public static final int add = R.id.add;

  public static final int add_photo_divider = R.id.add_photo_divider;

  public static final int address = R.id.address;

  public static final int address_checkbox = R.id.address_checkbox;

  public static final int address_container = R.id.address_container;

  public static final int address_estimated_location_summary = R.id.address_estimated_location_summary;

  public static final int address_section = R.id.address_section;

  public static final int adjust_height = R.id.adjust_height;

  public static final int adjust_width = R.id.adjust_width;

  public static final int alertTitle = R.id.alertTitle;

  public static final int all = R.id.all;

  public static final int always = R.id.always;

  public static final int anonymous_checkbox = R.id.anonymous_checkbox;

  public static final int async = R.id.async;

  public static final int auto = R.id.auto;

  public static final int back_button_top = R.id.back_button_top;

  public static final int back_to_home_container = R.id.back_to_home_container;

  public static final int barrier = R.id.barrier;

  public static final int baseline = R.id.baseline;

  public static final int beginning = R.id.beginning;

  public static final int blocking = R.id.blocking;

  public static final int bottom = R.id.bottom;

  public static final int buttonPanel = R.id.buttonPanel;

  public static final int button_container = R.id.button_container;

  public static final int button_delete_account = R.id.button_delete_account;

  public static final int button_edit_data = R.id.button_edit_data;

  public static final int button_email_resend = R.id.button_email_resend;

  public static final int button_enter_code = R.id.button_enter_code;

  public static final int button_forgot_code = R.id.button_forgot_code;

  public static final int button_forgot_code_selection_no = R.id.button_forgot_code_selection_no;

  public static final int button_forgot_code_selection_yes = R.id.button_forgot_code_selection_yes;

  public static final int button_go_to_summary = R.id.button_go_to_summary;

  public static final int button_next = R.id.button_next;

  public static final int button_next_email = R.id.button_next_email;

  public static final int button_validate_code = R.id.button_validate_code;

  public static final int center = R.id.center;

  public static final int center_horizontal = R.id.center_horizontal;

  public static final int center_vertical = R.id.center_vertical;

  public static final int certainty_bar = R.id.certainty_bar;

  public static final int certainty_container = R.id.certainty_container;

  public static final int certainty_label = R.id.certainty_label;

  public static final int certainty_section = R.id.certainty_section;

  public static final int chains = R.id.chains;

  public static final int checkbox = R.id.checkbox;

  public static final int checked = R.id.checked;

  public static final int chooseReportingGroupFragment = R.id.chooseReportingGroupFragment;

  public static final int choose_user_type_background = R.id.choose_user_type_background;

  public static final int choose_user_type_button_citizen = R.id.choose_user_type_button_citizen;

  public static final int choose_user_type_button_container = R.id.choose_user_type_button_container;

  public static final int choose_user_type_button_professional = R.id.choose_user_type_button_professional;

  public static final int choose_user_type_divider = R.id.choose_user_type_divider;

  public static final int choose_user_type_overlay = R.id.choose_user_type_overlay;

  public static final int choose_user_type_text = R.id.choose_user_type_text;

  public static final int chronometer = R.id.chronometer;

  public static final int citizen_forgot_code_selection_subtitle = R.id.citizen_forgot_code_selection_subtitle;

  public static final int citizen_forgot_code_selection_title = R.id.citizen_forgot_code_selection_title;

  public static final int city = R.id.city;

  public static final int clip_horizontal = R.id.clip_horizontal;

  public static final int clip_vertical = R.id.clip_vertical;

  /**
   * codeInput1 through codeInput6 are six separate constants, with no array or loop joining them.
   * Code that needs all six must name each one. The same applies to the four codeInputCitizen
   * entries that follow.
   */
  public static final int codeInput1 = R.id.codeInput1;

  public static final int codeInput2 = R.id.codeInput2;

  public static final int codeInput3 = R.id.codeInput3;

  public static final int codeInput4 = R.id.codeInput4;

  public static final int codeInput5 = R.id.codeInput5;

  public static final int codeInput6 = R.id.codeInput6;

  public static final int codeInputCitizen1 = R.id.codeInputCitizen1;

  public static final int codeInputCitizen2 = R.id.codeInputCitizen2;

  public static final int codeInputCitizen3 = R.id.codeInputCitizen3;

  public static final int codeInputCitizen4 = R.id.codeInputCitizen4;

  public static final int coil_request_manager = R.id.coil_request_manager;

  public static final int collapseActionView = R.id.collapseActionView;

  public static final int column = R.id.column;

  public static final int column_reverse = R.id.column_reverse;

  public static final int container = R.id.container;

  public static final int content = R.id.content;

  public static final int contentPanel = R.id.contentPanel;

  public static final int coordinator = R.id.coordinator;

  public static final int countdown_timer = R.id.countdown_timer;

  /**
   * Stands among names beginning with c, though its own name begins with s. Its position does not
   * matter, because no initializer here reads another field of this class.
   */
  public static final int selreNorActivity = R.id.selreNorActivity;

  public static final int create_account = R.id.create_account;

  public static final int custom = R.id.custom;

  public static final int customPanel = R.id.customPanel;

  public static final int daily = R.id.daily;

  public static final int dark = R.id.dark;

  public static final int date_picker = R.id.date_picker;

  public static final int date_picker_section = R.id.date_picker_section;

  public static final int decor_content_parent = R.id.decor_content_parent;

  /**
   * These four deepLink names share a prefix but get their values independently from R.id. Nothing
   * here groups them or tells them apart beyond their names.
   */
  public static final int deepLink = R.id.deepLink;

  public static final int deepLinkAcceptance = R.id.deepLinkAcceptance;

  public static final int deepLinkProduction = R.id.deepLinkProduction;

  public static final int deepLinkTest = R.id.deepLinkTest;

  public static final int default_activity_button = R.id.default_activity_button;

  public static final int description = R.id.description;

  public static final int description_section = R.id.description_section;

  public static final int design_bottom_sheet = R.id.design_bottom_sheet;

  public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

  public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

  public static final int design_menu_item_text = R.id.design_menu_item_text;

  public static final int design_navigation_view = R.id.design_navigation_view;

  public static final int dialog_button = R.id.dialog_button;

  public static final int dialog_negative_button = R.id.dialog_negative_button;

  public static final int dialog_positive_button = R.id.dialog_positive_button;

  public static final int dialog_text = R.id.dialog_text;

  public static final int dialog_title = R.id.dialog_title;

  public static final int dimensions = R.id.dimensions;

  public static final int direct = R.id.direct;

  public static final int disableHome = R.id.disableHome;

  public static final int editUserActivity = R.id.editUserActivity;

  public static final int editUserFragment = R.id.editUserFragment;

  public static final int editUserDaltaTecFragment = R.id.editUserDaltaTecFragment;

  public static final int editUserSearchActivity = R.id.editUserSearchActivity;

  public static final int edit_query = R.id.edit_query;

  public static final int edit_user_button = R.id.edit_user_button;

  public static final int edit_user_button_container = R.id.edit_user_button_container;

  public static final int edit_user_container = R.id.edit_user_container;

  public static final int edit_user_email = R.id.edit_user_email;

  public static final int edit_user_favorite_municipality = R.id.edit_user_favorite_municipality;

  public static final int edit_user_municipalities_divider = R.id.edit_user_municipalities_divider;

  public static final int edit_user_municipalities_editor = R.id.edit_user_municipalities_editor;

  public static final int edit_user_municipalities_label = R.id.edit_user_municipalities_label;

  public static final int edit_user_name = R.id.edit_user_name;

  public static final int edit_user_navigation_graph = R.id.edit_user_navigation_graph;

  public static final int edit_user_phone = R.id.edit_user_phone;

  public static final int edit_user_police_office = R.id.edit_user_police_office;

  public static final int email = R.id.email;

  public static final int email_incorrect_button = R.id.email_incorrect_button;

  public static final int email_input = R.id.email_input;

  public static final int email_summary = R.id.email_summary;

  public static final int end = R.id.end;

  public static final int enterAlways = R.id.enterAlways;

  public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;

  public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;

  public static final int expand_activities_button = R.id.expand_activities_button;

  public static final int expanded_menu = R.id.expanded_menu;

  public static final int fab_confirm = R.id.fab_confirm;

  public static final int favorite_municipality_choice = R.id.favorite_municipality_choice;

  public static final int favorite_municipality_choice_container = R.id.favorite_municipality_choice_container;

  public static final int feedback_checkbox = R.id.feedback_checkbox;

  public static final int fill = R.id.fill;

  public static final int fill_horizontal = R.id.fill_horizontal;

  public static final int fill_vertical = R.id.fill_vertical;

  public static final int filled = R.id.filled;

  public static final int finalizeVermoedenActivity = R.id.finalizeVermoedenActivity;

  public static final int finish_registration = R.id.finish_registration;

  public static final int fixed = R.id.fixed;

  public static final int flex_end = R.id.flex_end;

  public static final int flex_start = R.id.flex_start;

  public static final int forever = R.id.forever;

  public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;

  public static final int frequency_checkbox = R.id.frequency_checkbox;

  public static final int frequency_summary = R.id.frequency_summary;

  public static final int full_screen_overlay_container = R.id.full_screen_overlay_container;

  public static final int ghost_view = R.id.ghost_view;

  public static final int ghost_view_holder = R.id.ghost_view_holder;

  public static final int gone = R.id.gone;

  public static final int group_divider = R.id.group_divider;

  public static final int groups = R.id.groups;

  public static final int home = R.id.home;

  public static final int homeAsUp = R.id.homeAsUp;

  public static final int homeFragment = R.id.homeFragment;

  public static final int home_navigation_graph = R.id.home_navigation_graph;

  public static final int house_addition = R.id.house_addition;

  public static final int house_number = R.id.house_number;

  public static final int icon = R.id.icon;

  public static final int icon_frame = R.id.icon_frame;

  public static final int icon_group = R.id.icon_group;

  public static final int icon_only = R.id.icon_only;

  public static final int ifRoom = R.id.ifRoom;

  public static final int image = R.id.image;

  public static final int info = R.id.info;

  public static final int info_container = R.id.info_container;

  public static final int info_dialog_text = R.id.info_dialog_text;

  public static final int info_dialog_title = R.id.info_dialog_title;

  public static final int invisible = R.id.invisible;

  public static final int italic = R.id.italic;

  public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

  public static final int labeled = R.id.labeled;

  public static final int largeLabel = R.id.largeLabel;

  public static final int left = R.id.left;

  public static final int light = R.id.light;

  public static final int line1 = R.id.line1;

  public static final int line3 = R.id.line3;

  public static final int listMode = R.id.listMode;

  public static final int list_choice = R.id.list_choice;

  public static final int list_choice_explanation = R.id.list_choice_explanation;

  public static final int list_item = R.id.list_item;

  public static final int list_item_search = R.id.list_item_search;

  public static final int list_item_signal_type = R.id.list_item_signal_type;

  public static final int list_item_signal_type_description_full = R.id.list_item_signal_type_description_full;

  public static final int list_item_signal_type_description_short = R.id.list_item_signal_type_description_short;

  public static final int list_item_signal_type_read_less = R.id.list_item_signal_type_read_less;

  public static final int list_item_signal_type_read_more = R.id.list_item_signal_type_read_more;

  public static final int list_item_signal_type_title = R.id.list_item_signal_type_title;

  public static final int loading_spinner = R.id.loading_spinner;

  public static final int loading_spinner_overlay = R.id.loading_spinner_overlay;

  public static final int loading_status_button_container = R.id.loading_status_button_container;

  public static final int loading_status_icon = R.id.loading_status_icon;

  public static final int loading_status_text = R.id.loading_status_text;

  public static final int loading_status_thanks = R.id.loading_status_thanks;

  public static final int main_content = R.id.main_content;

  public static final int masked = R.id.masked;

  public static final int message = R.id.message;

  public static final int mev_logo = R.id.mev_logo;

  public static final int middle = R.id.middle;

  public static final int mini = R.id.mini;

  public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

  public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

  public static final int multiply = R.id.multiply;

  public static final int municipalities_choice = R.id.municipalities_choice;

  public static final int municipality_dropdown = R.id.municipality_dropdown;

  public static final int municipality_section = R.id.municipality_section;

  public static final int my_info_container = R.id.my_info_container;

  public static final int my_info_section = R.id.my_info_section;

  public static final int my_info_section_checkbox = R.id.my_info_section_checkbox;

  public static final int my_info_section_container = R.id.my_info_section_container;

  public static final int my_info_section_container_summary = R.id.my_info_section_container_summary;

  public static final int my_info_section_summary = R.id.my_info_section_summary;

  public static final int name = R.id.name;

  public static final int name_input = R.id.name_input;

  public static final int name_summary = R.id.name_summary;

  public static final int nav_controller_view_tag = R.id.nav_controller_view_tag;

  public static final int nav_host_fragment_container = R.id.nav_host_fragment_container;

  public static final int navigation_header_container = R.id.navigation_header_container;

  public static final int never = R.id.never;

  public static final int next_create_vermoeden = R.id.next_create_vermoeden;

  public static final int none = R.id.none;

  public static final int normal = R.id.normal;

  public static final int not_sure = R.id.not_sure;

  public static final int notification_background = R.id.notification_background;

  public static final int notification_main_column = R.id.notification_main_column;

  public static final int notification_main_column_container = R.id.notification_main_column_container;

  public static final int nowrap = R.id.nowrap;

  public static final int off = R.id.off;

  public static final int on = R.id.on;

  public static final int outline = R.id.outline;

  public static final int overlay_icon = R.id.overlay_icon;

  public static final int overlay_message = R.id.overlay_message;

  public static final int overlay_notification = R.id.overlay_notification;

  public static final int overlay_primary_button = R.id.overlay_primary_button;

  public static final int overlay_secondary_button = R.id.overlay_secondary_button;

  public static final int overlay_title = R.id.overlay_title;

  public static final int packed = R.id.packed;

  public static final int parallax = R.id.parallax;

  public static final int parent = R.id.parent;

  public static final int parentPanel = R.id.parentPanel;

  public static final int parent_matrix = R.id.parent_matrix;

  public static final int percent = R.id.percent;

  public static final int phone = R.id.phone;

  public static final int phone_input = R.id.phone_input;

  public static final int phone_summary = R.id.phone_summary;

  public static final int photo_preview = R.id.photo_preview;

  public static final int photo_preview_back = R.id.photo_preview_back;

  public static final int photo_preview_button_container = R.id.photo_preview_button_container;

  public static final int photo_preview_delete = R.id.photo_preview_delete;

  public static final int photos_list = R.id.photos_list;

  public static final int photos_list_summary = R.id.photos_list_summary;

  public static final int photos_section = R.id.photos_section;

  public static final int photos_section_container = R.id.photos_section_container;

  public static final int pin = R.id.pin;

  public static final int police_choice = R.id.police_choice;

  public static final int primary_button = R.id.primary_button;

  public static final int progress_circular = R.id.progress_circular;

  public static final int progress_horizontal = R.id.progress_horizontal;

  public static final int radio = R.id.radio;

  public static final int radio_group = R.id.radio_group;

  public static final int radiogroup_chips = R.id.radiogroup_chips;

  public static final int recycler_view = R.id.recycler_view;

  /**
   * The registration names that follow are ordinary int constants like the rest. Any sequence
   * among the screens they name is not expressed in this class.
   */
  public static final int registrationActivity = R.id.registrationActivity;

  public static final int registrationBasicInfoFragment = R.id.registrationBasicInfoFragment;

  public static final int registrationChooseUserTypeFragment = R.id.registrationChooseUserTypeFragment;

  public static final int registrationCitizenLoadingFragment = R.id.registrationCitizenLoadingFragment;

  public static final int registrationCitizenStatusFragment = R.id.registrationCitizenStatusFragment;

  public static final int registrationCodeCitizenFragment = R.id.registrationCodeCitizenFragment;

  public static final int registrationCodeProfessionalFragment = R.id.registrationCodeProfessionalFragment;

  public static final int registrationConfirmationFragment = R.id.registrationConfirmationFragment;

  public static final int registrationEmailFragment = R.id.registrationEmailFragment;

  public static final int registrationFinalizationActivity = R.id.registrationFinalizationActivity;

  public static final int registrationFinalizationCitizenActivity = R.id.registrationFinalizationCitizenActivity;

  public static final int registrationForgotCodeOffboardingFragment = R.id.registrationForgotCodeOffboardingFragment;

  public static final int registrationForgotCodeSelectionCodeFragment = R.id.registrationForgotCodeSelectionCodeFragment;

  public static final int registrationMunicipalitiesFragment = R.id.registrationMunicipalitiesFragment;

  public static final int registrationMunicipalityReportingGroup = R.id.registrationMunicipalityReportingGroup;

  public static final int registrationPoliceFragment = R.id.registrationPoliceFragment;

  public static final int registrationProfessionalLoadingFragment = R.id.registrationProfessionalLoadingFragment;

  public static final int registrationProfessionalStatusFragment = R.id.registrationProfessionalStatusFragment;

  /**
   * Another DaltaTec entry placed after the Professional names rather than in strict text order.
   * It is harmless, since each initializer reads only R.id.
   */
  public static final int registrationDaltaTecFragment = R.id.registrationDaltaTecFragment;

  public static final int registrationSearchActivity = R.id.registrationSearchActivity;

  public static final int registration_finalization_citizen_navigation_graph = R.id.registration_finalization_citizen_navigation_graph;

  public static final int registration_finalization_navigation_graph = R.id.registration_finalization_navigation_graph;

  public static final int registration_finalization_title = R.id.registration_finalization_title;

  public static final int registration_forgot_code_offboarding_subtitle = R.id.registration_forgot_code_offboarding_subtitle;

  public static final int registration_navigation_graph = R.id.registration_navigation_graph;

  public static final int registration_subtitle = R.id.registration_subtitle;

  public static final int registration_subtitle2 = R.id.registration_subtitle2;

  public static final int registration_subtitle_basic_info = R.id.registration_subtitle_basic_info;

  public static final int registration_subtitle_email = R.id.registration_subtitle_email;

  public static final int registration_title = R.id.registration_title;

  public static final int registration_title_basic_info = R.id.registration_title_basic_info;

  public static final int registration_title_email = R.id.registration_title_email;

  public static final int report_add_photo_section = R.id.report_add_photo_section;

  public static final int report_choose_user_type = R.id.report_choose_user_type;

  public static final int report_dropdown_section = R.id.report_dropdown_section;

  public static final int report_vermoeden = R.id.report_vermoeden;

  public static final int reporting_group = R.id.reporting_group;

  public static final int reporting_group_choice = R.id.reporting_group_choice;

  public static final int reporting_group_choice_list = R.id.reporting_group_choice_list;

  public static final int reporting_group_subtitle = R.id.reporting_group_subtitle;

  public static final int right = R.id.right;

  public static final int right_icon = R.id.right_icon;

  public static final int right_side = R.id.right_side;

  public static final int rounded_image_view = R.id.rounded_image_view;

  public static final int row = R.id.row;

  public static final int row_reverse = R.id.row_reverse;

  public static final int save_my_info_checkbox = R.id.save_my_info_checkbox;

  public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

  public static final int save_overlay_view = R.id.save_overlay_view;

  public static final int screen = R.id.screen;

  public static final int screen_title = R.id.screen_title;

  public static final int scroll = R.id.scroll;

  public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

  public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

  public static final int scrollView = R.id.scrollView;

  public static final int scrollable = R.id.scrollable;

  public static final int searchMunicipalitiesFragment = R.id.searchMunicipalitiesFragment;

  public static final int searchPoliceOfficeFragment = R.id.searchPoliceOfficeFragment;

  public static final int searchSingleMunicipalityFragment = R.id.searchSingleMunicipalityFragment;

  public static final int search_badge = R.id.search_badge;

  public static final int search_bar = R.id.search_bar;

  public static final int search_button = R.id.search_button;

  public static final int search_close_btn = R.id.search_close_btn;

  public static final int search_edit_frame = R.id.search_edit_frame;

  public static final int search_go_btn = R.id.search_go_btn;

  public static final int search_listview = R.id.search_listview;

  public static final int search_mag_icon = R.id.search_mag_icon;

  public static final int search_navigation_graph = R.id.search_navigation_graph;

  public static final int search_plate = R.id.search_plate;

  public static final int search_src_text = R.id.search_src_text;

  public static final int search_voice_btn = R.id.search_voice_btn;

  public static final int secondary_button = R.id.secondary_button;

  public static final int secondary_municipalities_chips = R.id.secondary_municipalities_chips;

  public static final int section_content = R.id.section_content;

  public static final int seekbar = R.id.seekbar;

  public static final int seekbar_value = R.id.seekbar_value;

  public static final int select_dialog_listview = R.id.select_dialog_listview;

  public static final int selected = R.id.selected;

  public static final int shortcut = R.id.shortcut;

  public static final int showCustom = R.id.showCustom;

  public static final int showHome = R.id.showHome;

  public static final int showTitle = R.id.showTitle;

  public static final int signal_type_info_overlay = R.id.signal_type_info_overlay;

  public static final int signal_type_overlay_primary_button = R.id.signal_type_overlay_primary_button;

  public static final int signal_types_list = R.id.signal_types_list;

  public static final int signal_types_section = R.id.signal_types_section;

  public static final int smallLabel = R.id.smallLabel;

  public static final int snackbar_action = R.id.snackbar_action;

  public static final int snackbar_text = R.id.snackbar_text;

  public static final int snap = R.id.snap;

  public static final int snapMargins = R.id.snapMargins;

  public static final int space_around = R.id.space_around;

  public static final int space_between = R.id.space_between;

  public static final int space_evenly = R.id.space_evenly;

  public static final int spacer = R.id.spacer;

  public static final int spinner = R.id.spinner;

  public static final int split_action_bar = R.id.split_action_bar;

  public static final int spread = R.id.spread;

  public static final int spread_inside = R.id.spread_inside;

  public static final int src_atop = R.id.src_atop;

  public static final int src_in = R.id.src_in;

  public static final int src_over = R.id.src_over;

  public static final int standard = R.id.standard;

  public static final int start = R.id.start;

  public static final int stretch = R.id.stretch;

  public static final int submenuarrow = R.id.submenuarrow;

  public static final int submit_area = R.id.submit_area;

  public static final int success_sub = R.id.success_sub;

  public static final int switchWidget = R.id.switchWidget;

  public static final int tabMode = R.id.tabMode;

  public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;

  public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

  public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;

  public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

  public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

  public static final int tag_transition_group = R.id.tag_transition_group;

  public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

  public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

  public static final int text = R.id.text;

  public static final int text2 = R.id.text2;

  public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

  public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

  public static final int textStart = R.id.textStart;

  public static final int text_input_password_toggle = R.id.text_input_password_toggle;

  public static final int textinput_counter = R.id.textinput_counter;

  public static final int textinput_error = R.id.textinput_error;

  public static final int textinput_helper_text = R.id.textinput_helper_text;

  public static final int time = R.id.time;

  public static final int title = R.id.title;

  public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

  public static final int title_container_view_pager = R.id.title_container_view_pager;

  public static final int title_report_vermoeden = R.id.title_report_vermoeden;

  public static final int title_template = R.id.title_template;

  public static final int top = R.id.top;

  public static final int topPanel = R.id.topPanel;

  public static final int touch_outside = R.id.touch_outside;

  public static final int transition_current_scene = R.id.transition_current_scene;

  public static final int transition_layout_save = R.id.transition_layout_save;

  public static final int transition_position = R.id.transition_position;

  public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

  public static final int transition_transform = R.id.transition_transform;

  public static final int uncertainty_label = R.id.uncertainty_label;

  public static final int unchecked = R.id.unchecked;

  public static final int uniform = R.id.uniform;

  public static final int unlabeled = R.id.unlabeled;

  public static final int up = R.id.up;

  public static final int useLogo = R.id.useLogo;

  public static final int vermoedenStatusFragment = R.id.vermoedenStatusFragment;

  public static final int vermoedenSubmissionFragment = R.id.vermoedenSubmissionFragment;

  public static final int vermoeden_finalization_navigation_graph = R.id.vermoeden_finalization_navigation_graph;

  public static final int vermoeden_page_add_photo_container = R.id.vermoeden_page_add_photo_container;

  public static final int vermoeden_page_add_photo_container_title = R.id.vermoeden_page_add_photo_container_title;

  public static final int vermoeden_page_container = R.id.vermoeden_page_container;

  public static final int vermoeden_page_container_title = R.id.vermoeden_page_container_title;

  public static final int vermoeden_section_icon = R.id.vermoeden_section_icon;

  public static final int vermoeden_section_subtitle = R.id.vermoeden_section_subtitle;

  public static final int vermoeden_section_title = R.id.vermoeden_section_title;

  public static final int version_name_home = R.id.version_name_home;

  public static final int version_name_label = R.id.version_name_label;

  public static final int view_offset_helper = R.id.view_offset_helper;

  public static final int view_pager = R.id.view_pager;

  public static final int visible = R.id.visible;

  public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

  public static final int weekly = R.id.weekly;

  public static final int welcome_textview = R.id.welcome_textview;

  public static final int what_to_report = R.id.what_to_report;

  public static final int wide = R.id.wide;

  public static final int withText = R.id.withText;

  public static final int wrap = R.id.wrap;

  public static final int wrap_content = R.id.wrap_content;

  /**
   * Last entry of the class. A new field can go anywhere in the body because order carries no
   * meaning, but placing it by name keeps the list searchable.
   */
  public static final int wrap_reverse = R.id.wrap_reverse;
}
