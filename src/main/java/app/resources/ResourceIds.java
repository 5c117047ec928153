/*
 * Maps names to int resource ids as public static final fields of one final class that has no
 * methods, and other code reads them by name. The values rise in the same order as the names
 * sorted as strings, with gaps, and no two fields share a value. Every field but one is set inline
 * from a constant expression, so it is a compile-time constant that the compiler copies into the
 * classes that read it. coil_request_manager is instead assigned in the static block, so it is
 * read from this class at run time.
 */
package app.resources;

public final class ResourceIds {
  public static final int accessibility_action_clickable_span=0x7f090008;
  /**
   * String order puts _1 (0x7f09000a) before _10 through _19, and _2 (0x7f090015) only after _19,
   * so the numeric suffix does not predict the id.
   */
  public static final int accessibility_custom_action_0=0x7f090009;
  public static final int accessibility_custom_action_1=0x7f09000a;
  public static final int accessibility_custom_action_10=0x7f09000b;
  public static final int accessibility_custom_action_11=0x7f09000c;
  public static final int accessibility_custom_action_12=0x7f09000d;
  public static final int accessibility_custom_action_13=0x7f09000e;
  public static final int accessibility_custom_action_14=0x7f09000f;
  public static final int accessibility_custom_action_15=0x7f090010;
  public static final int accessibility_custom_action_16=0x7f090011;
  public static final int accessibility_custom_action_17=0x7f090012;
  public static final int accessibility_custom_action_18=0x7f090013;
  public static final int accessibility_custom_action_19=0x7f090014;
  public static final int accessibility_custom_action_2=0x7f090015;
  public static final int accessibility_custom_action_20=0x7f090016;
  public static final int accessibility_custom_action_21=0x7f090017;
  public static final int accessibility_custom_action_22=0x7f090018;
  public static final int accessibility_custom_action_23=0x7f090019;
  public static final int accessibility_custom_action_24=0x7f09001a;
  public static final int accessibility_custom_action_25=0x7f09001b;
  public static final int accessibility_custom_action_26=0x7f09001c;
  public static final int accessibility_custom_action_27=0x7f09001d;
  public static final int accessibility_custom_action_28=0x7f09001e;
  public static final int accessibility_custom_action_29=0x7f09001f;
  public static final int accessibility_custom_action_3=0x7f090020;
  public static final int accessibility_custom_action_30=0x7f090021;
  public static final int accessibility_custom_action_31=0x7f090022;
  public static final int accessibility_custom_action_4=0x7f090023;
  public static final int accessibility_custom_action_5=0x7f090024;
  public static final int accessibility_custom_action_6=0x7f090025;
  public static final int accessibility_custom_action_7=0x7f090026;
  public static final int accessibility_custom_action_8=0x7f090027;
  public static final int accessibility_custom_action_9=0x7f090028;
  /**
   * From here the ids skip values, for example 0x7f090028 to 0x7f090030, so adding one to a
   * neighbour's id does not give the next field's id.
   */
  public static final int action_container=0x7f090030;
  public static final int action_divider=0x7f090032;
  public static final int action_image=0x7f09003a;
  public static final int action_text=0x7f09005b;
  public static final int actions=0x7f09005e;
  public static final int async=0x7f09006e;
  public static final int blocking=0x7f090075;
  public static final int chronometer=0x7f090096;
  /**
   * Blank final with no initializer: the static block must assign it exactly once, and since it is
   * not a compile-time constant it cannot be a switch case label or be inlined by callers.
   */
  public static final int coil_request_manager;
  public static final int dialog_button=0x7f0900c4;
  public static final int forever=0x7f0900f4;
  public static final int icon=0x7f090104;
  public static final int icon_group=0x7f090106;
  public static final int info=0x7f09010a;
  public static final int italic=0x7f09010f;
  public static final int line1=0x7f090115;
  public static final int line3=0x7f090116;
  public static final int normal=0x7f090143;
  public static final int notification_background=0x7f090145;
  public static final int notification_main_column=0x7f090146;
  public static final int notification_main_column_container=0x7f090147;
  public static final int right_icon=0x7f090195;
  public static final int right_side=0x7f090196;
  public static final int tag_accessibility_actions=0x7f0901da;
  public static final int tag_accessibility_clickable_spans=0x7f0901db;
  public static final int tag_accessibility_heading=0x7f0901dc;
  public static final int tag_accessibility_pane_title=0x7f0901dd;
  public static final int tag_screen_reader_focusable=0x7f0901de;
  public static final int tag_transition_group=0x7f0901df;
  public static final int tag_unhandled_key_event_manager=0x7f0901e0;
  public static final int tag_unhandled_key_listeners=0x7f0901e1;
  public static final int text=0x7f0901e2;
  public static final int text2=0x7f0901e3;
  public static final int time=0x7f0901eb;
  public static final int title=0x7f0901ec;

  static {
    // Runs once, when the class is initialized; the value keeps the sorted order, falling between
    // chronometer and dialog_button.
    coil_request_manager=0x7f0900a6;
  }
}
