package com.renletia.adult_massage_complete;

public final class R {
    public static final class attr {
        /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
<code>#<i>argb</i></code>, "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
         */
        public static final int roundColor=0x7f010000;
        /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
<code>#<i>argb</i></code>, "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
         */
        public static final int roundProgressColor=0x7f010001;
        /** <p>Must be a dimension value, which is a floating point number appended with a
unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         */
        public static final int roundWidth=0x7f010002;
        /** <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
<code>#<i>argb</i></code>, "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
         */
        public static final int textColor=0x7f010003;
        /** <p>Must be a dimension value, which is a floating point number appended with a
unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
         */
        public static final int textSize=0x7f010004;
        /**  the max progress of the RoundProgressBar 
         */
        public static final int max=0x7f010005;
        /**  differrent style of the RoundProgressBar 
         */
        public static final int style=0x7f010007;
        /**  the flag represent the content in processbar is displayable or not 
         */
        public static final int textIsDisplayable=0x7f010006;
    }
    public static final class color {
        public static final int bottom_bar_back=0x7f070000;
        public static final int bottom_bar_text_blue=0x7f070001;
        public static final int bottom_bar_text_gray=0x7f070002;
        public static final int choosed=0x7f070003;
        public static final int notchoosed=0x7f070004;
        /**  用于淘宝广告文字底色的透明度 
         */
        public static final int tb_munion_item_force=0x7f070005;
        public static final int title_bar_back=0x7f070006;
        public static final int umeng_fb_audo_dialog_bg=0x7f070007;
        public static final int umeng_fb_background=0x7f070008;
        public static final int umeng_fb_gray=0x7f070009;
        public static final int umeng_fb_lightblue=0x7f07000a;
        public static final int umeng_fb_line=0x7f07000b;
        public static final int umeng_fb_secondary_text_light=0x7f07000c;
        public static final int umeng_fb_tab_bg_pressed=0x7f07000d;
        public static final int umeng_fb_white=0x7f07000e;
        public static final int umeng_socialize_color_group=0x7f07000f;
        public static final int umeng_socialize_comments_bg=0x7f070010;
        public static final int umeng_socialize_divider=0x7f070011;
        public static final int umeng_socialize_edit_bg=0x7f070012;
        public static final int umeng_socialize_grid_divider_line=0x7f070013;
        public static final int umeng_socialize_list_item_bgcolor=0x7f070014;
        public static final int umeng_socialize_list_item_textcolor=0x7f070015;
        public static final int umeng_socialize_text_friends_list=0x7f070016;
        public static final int umeng_socialize_text_share_content=0x7f070017;
        public static final int umeng_socialize_text_time=0x7f070018;
        public static final int umeng_socialize_text_title=0x7f070019;
        public static final int umeng_socialize_text_ucenter=0x7f07001a;
        public static final int umeng_socialize_ucenter_bg=0x7f07001b;
    }
    public static final class dimen {
        /** Default screen margins, per the Android Design guidelines.
         */
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int alphabet_size=0x7f080002;
        public static final int umeng_fb_item_content_size=0x7f080003;
        public static final int umeng_fb_item_height=0x7f080004;
        public static final int umeng_fb_item_line_height=0x7f080005;
        public static final int umeng_fb_item_time_size=0x7f080006;
        public static final int umeng_fb_normal_size=0x7f080007;
        public static final int umeng_fb_record_btn_text_size=0x7f080008;
        public static final int umeng_fb_spinner_padding_left=0x7f080009;
        public static final int umeng_socialize_pad_window_height=0x7f08000a;
        public static final int umeng_socialize_pad_window_width=0x7f08000b;
    }
    public static final class array {
        public static final int symptomName=0x7f060000;
        public static final int umeng_fb_contact_key_array=0x7f060001;
        public static final int umeng_fb_contact_type_array=0x7f060002;
        public static final int umeng_fb_tabs_title=0x7f060003;
    }
    public static final class anim {
        public static final int umeng_fb_audio_play_anim=0x7f040000;
        public static final int umeng_fb_dialog_enter_anim=0x7f040001;
        public static final int umeng_fb_dialog_exit_anim=0x7f040002;
        public static final int umeng_socialize_fade_in=0x7f040003;
        public static final int umeng_socialize_fade_out=0x7f040004;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040005;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040006;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040007;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040008;
    }
    public static final class styleable {
        /** Attributes that can be used with a RoundProgressBar.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #RoundProgressBar_max com.renletia.adult_massage_complete:max}</code></td><td> the max progress of the RoundProgressBar </td></tr>
           <tr><td><code>{@link #RoundProgressBar_roundColor com.renletia.adult_massage_complete:roundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_roundProgressColor com.renletia.adult_massage_complete:roundProgressColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_roundWidth com.renletia.adult_massage_complete:roundWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_style com.renletia.adult_massage_complete:style}</code></td><td> differrent style of the RoundProgressBar </td></tr>
           <tr><td><code>{@link #RoundProgressBar_textColor com.renletia.adult_massage_complete:textColor}</code></td><td></td></tr>
           <tr><td><code>{@link #RoundProgressBar_textIsDisplayable com.renletia.adult_massage_complete:textIsDisplayable}</code></td><td> the flag represent the content in processbar is displayable or not </td></tr>
           <tr><td><code>{@link #RoundProgressBar_textSize com.renletia.adult_massage_complete:textSize}</code></td><td></td></tr>
           </table>
           @see #RoundProgressBar_max
           @see #RoundProgressBar_roundColor
           @see #RoundProgressBar_roundProgressColor
           @see #RoundProgressBar_roundWidth
           @see #RoundProgressBar_style
           @see #RoundProgressBar_textColor
           @see #RoundProgressBar_textIsDisplayable
           @see #RoundProgressBar_textSize
         */
        public static final int[] RoundProgressBar = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
          <p>This symbol is the offset where the {@link com.renletia.adult_massage_complete.R.attr#max}
          attribute's value can be found in the {@link #RoundProgressBar} array.


          <p>Must be an integer value, such as "<code>100</code>".
          @attr description
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @see #RoundProgressBar
         */
        public static final int RoundProgressBar_max = 5;
        /**
          <p>This symbol is the offset where the {@link com.renletia.adult_massage_complete.R.attr#roundColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
<code>#<i>argb</i></code>, "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
          @attr description
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @see #RoundProgressBar
         */
        public static final int RoundProgressBar_roundColor = 0;
        /**
          <p>This symbol is the offset where the {@link com.renletia.adult_massage_complete.R.attr#roundProgressColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
<code>#<i>argb</i></code>, "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
          @attr description
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @see #RoundProgressBar
         */
        public static final int RoundProgressBar_roundProgressColor = 1;
        /**
          <p>This symbol is the offset where the {@link com.renletia.adult_massage_complete.R.attr#roundWidth}
          attribute's value can be found in the {@link #RoundProgressBar} array.


          <p>Must be a dimension value, which is a floating point number appended with a
unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
          @attr description
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @see #RoundProgressBar
         */
        public static final int RoundProgressBar_roundWidth = 2;
        /**
          <p>This symbol is the offset where the {@link com.renletia.adult_massage_complete.R.attr#style}
          attribute's value can be found in the {@link #RoundProgressBar} array.


          <p>Must be a reference to another resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr description
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @see #RoundProgressBar
         */
        public static final int RoundProgressBar_style = 7;
        /**
          <p>This symbol is the offset where the {@link com.renletia.adult_massage_complete.R.attr#textColor}
          attribute's value can be found in the {@link #RoundProgressBar} array.


          <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
<code>#<i>argb</i></code>, "<code>#<i>rrggbb</i></code>", or
"<code>#<i>aarrggbb</i></code>".
          @attr description
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @see #RoundProgressBar
         */
        public static final int RoundProgressBar_textColor = 3;
        /**
          <p>This symbol is the offset where the {@link com.renletia.adult_massage_complete.R.attr#textIsDisplayable}
          attribute's value can be found in the {@link #RoundProgressBar} array.


          <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
          @attr description
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @see #RoundProgressBar
         */
        public static final int RoundProgressBar_textIsDisplayable = 6;
        /**
          <p>This symbol is the offset where the {@link com.renletia.adult_massage_complete.R.attr#textSize}
          attribute's value can be found in the {@link #RoundProgressBar} array.


          <p>Must be a dimension value, which is a floating point number appended with a
unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm (millimeters).
          @attr description
          <p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
          @see #RoundProgressBar
         */
        public static final int RoundProgressBar_textSize = 4;
    };
    public static final class style {
        public static final int Animation=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int MyTheme=0x7f0a0002;
        public static final int Text=0x7f0a0003;
        public static final int Text_Title=0x7f0a0004;
        public static final int Text_Title_btn=0x7f0a0005;
        public static final int Text_Title_text=0x7f0a0006;
        public static final int Theme_UMDefault=0x7f0a0007;
        public static final int Theme_UMDialog=0x7f0a0008;
        public static final int umeng_fb_image_dialog_anim=0x7f0a0009;
        public static final int umeng_fb_speech_dialog_style=0x7f0a000a;
        public static final int umeng_socialize_action_bar_item_im=0x7f0a000b;
        public static final int umeng_socialize_action_bar_item_tv=0x7f0a000c;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f0a000d;
        public static final int umeng_socialize_dialog_anim_fade=0x7f0a000e;
        public static final int umeng_socialize_dialog_animations=0x7f0a000f;
        public static final int umeng_socialize_divider=0x7f0a0010;
        public static final int umeng_socialize_edit_padding=0x7f0a0011;
        public static final int umeng_socialize_list_item=0x7f0a0012;
        public static final int umeng_socialize_popup_dialog=0x7f0a0013;
        public static final int umeng_socialize_popup_dialog_anim=0x7f0a0014;
        public static final int umeng_socialize_shareboard_animation=0x7f0a0015;
    }
    public static final class string {
        public static final int Done=0x7f090000;
        public static final int Exception=0x7f090001;
        public static final int ExceptionSoFail=0x7f090002;
        /**  umeng 友盟 
         */
        public static final int UMAppUpdate=0x7f090003;
        public static final int UMBreak_Network=0x7f090004;
        public static final int UMDialog_InstallAPK=0x7f090005;
        public static final int UMGprsCondition=0x7f090006;
        public static final int UMIgnore=0x7f090007;
        public static final int UMNewVersion=0x7f090008;
        public static final int UMNotNow=0x7f090009;
        public static final int UMTargetSize=0x7f09000a;
        public static final int UMToast_IsUpdating=0x7f09000b;
        public static final int UMUpdateCheck=0x7f09000c;
        public static final int UMUpdateContent=0x7f09000d;
        public static final int UMUpdateNow=0x7f09000e;
        public static final int UMUpdateSize=0x7f09000f;
        public static final int UMUpdateTitle=0x7f090010;
        public static final int aboutUs=0x7f090011;
        public static final int acheivement=0x7f090012;
        public static final int action_settings=0x7f090013;
        public static final int addMore=0x7f090014;
        public static final int addNewTask=0x7f090015;
        public static final int adult_push_text=0x7f090016;
        public static final int alarmText1=0x7f090017;
        public static final int alarmText2=0x7f090018;
        public static final int alarmText3=0x7f090019;
        public static final int alarmText4=0x7f09001a;
        public static final int alarmText5=0x7f09001b;
        public static final int alreadyDo=0x7f09001c;
        public static final int app_name=0x7f09001d;
        public static final int beforeExit=0x7f09001e;
        public static final int cancle=0x7f09001f;
        public static final int cannotGetSymptomJson=0x7f090020;
        public static final int cannotMove=0x7f090021;
        public static final int care_text=0x7f090022;
        public static final int channelstring=0x7f090023;
        public static final int checkInternet=0x7f090024;
        public static final int checkUpdate=0x7f090025;
        public static final int child=0x7f090026;
        public static final int childmassage=0x7f090027;
        public static final int continueAll=0x7f090028;
        public static final int continueDo=0x7f090029;
        public static final int continueDownload=0x7f09002a;
        public static final int dataLoading=0x7f09002b;
        public static final int doAnotherTime=0x7f09002c;
        public static final int doLater=0x7f09002d;
        public static final int dontBeLazy1=0x7f09002e;
        public static final int dontBeLazy2=0x7f09002f;
        public static final int downloadAll=0x7f090030;
        public static final int downloadNotComplete=0x7f090031;
        public static final int downloadUrl=0x7f090032;
        public static final int error=0x7f090033;
        public static final int everyDay=0x7f090034;
        public static final int female_text=0x7f090035;
        public static final int fiveday=0x7f090036;
        public static final int getViewFail=0x7f090037;
        public static final int hello_world=0x7f090038;
        public static final int howtodo=0x7f090039;
        public static final int ignore=0x7f09003a;
        public static final int ignoreDone=0x7f09003b;
        public static final int lastPage=0x7f09003c;
        public static final int latest=0x7f09003d;
        public static final int male_text=0x7f09003e;
        public static final int mobileNetText=0x7f09003f;
        public static final int mobileNetTitle=0x7f090040;
        public static final int moreApp=0x7f090041;
        public static final int moreapp=0x7f090042;
        public static final int myTask=0x7f090043;
        public static final int nextExercise=0x7f090044;
        public static final int noNetDialogText=0x7f090045;
        public static final int noNetDialogTitle=0x7f090046;
        public static final int normal_text=0x7f090047;
        public static final int notComplete_Exit_Msg=0x7f090048;
        public static final int notComplete_Exit_Title=0x7f090049;
        public static final int notIgnore=0x7f09004a;
        public static final int old_text=0x7f09004b;
        public static final int oneMinute=0x7f09004c;
        public static final int openNet=0x7f09004d;
        public static final int play=0x7f09004e;
        public static final int point=0x7f09004f;
        public static final int pull_to_refresh_pull_label=0x7f090050;
        public static final int pull_to_refresh_refreshing_label=0x7f090051;
        public static final int pull_to_refresh_release_label=0x7f090052;
        public static final int pull_to_refresh_tap_label=0x7f090053;
        public static final int pushNotice=0x7f090054;
        public static final int setNet=0x7f090055;
        public static final int setting=0x7f090056;
        public static final int share=0x7f090057;
        public static final int share_text=0x7f090058;
        public static final int share_title=0x7f090059;
        public static final int shouldDoAll=0x7f09005a;
        public static final int show=0x7f09005b;
        public static final int sure=0x7f09005c;
        public static final int symptom6Acupoints=0x7f09005d;
        public static final int symptom6IconURL=0x7f09005e;
        public static final int symptom6Info=0x7f09005f;
        public static final int symptom6Name=0x7f090060;
        public static final int symptom7Acupoints=0x7f090061;
        public static final int symptom7IconURL=0x7f090062;
        public static final int symptom7Info=0x7f090063;
        public static final int symptom7Name=0x7f090064;
        public static final int task=0x7f090065;
        public static final int tb_munion_tip_download_prefix=0x7f090066;
        public static final int thanks=0x7f090067;
        public static final int times=0x7f090068;
        public static final int times2=0x7f090069;
        public static final int title_activity_activity__about_us=0x7f09006a;
        public static final int title_activity_activity__acheivement=0x7f09006b;
        public static final int title_activity_activity__acupoint=0x7f09006c;
        public static final int title_activity_activity__add_care=0x7f09006d;
        public static final int title_activity_activity__add_child_task2=0x7f09006e;
        public static final int title_activity_activity__add_female=0x7f09006f;
        public static final int title_activity_activity__add_male=0x7f090070;
        public static final int title_activity_activity__add_normal=0x7f090071;
        public static final int title_activity_activity__add_old=0x7f090072;
        public static final int title_activity_activity__add_task=0x7f090073;
        public static final int title_activity_activity__child_medal=0x7f090074;
        public static final int title_activity_activity__do_massage=0x7f090075;
        public static final int title_activity_activity__healthy_test=0x7f090076;
        public static final int title_activity_activity__healthy_test_three=0x7f090077;
        public static final int title_activity_activity__healthy_test_two=0x7f090078;
        public static final int title_activity_activity__main=0x7f090079;
        public static final int title_activity_activity__mom_medal=0x7f09007a;
        public static final int title_activity_activity__more_app=0x7f09007b;
        public static final int title_activity_activity__setting=0x7f09007c;
        public static final int title_activity_activity__thanks=0x7f09007d;
        /**  友盟更新 
         */
        public static final int umeng_common_action_cancel=0x7f09007e;
        public static final int umeng_common_action_continue=0x7f09007f;
        public static final int umeng_common_action_info_exist=0x7f090080;
        public static final int umeng_common_action_pause=0x7f090081;
        public static final int umeng_common_download_failed=0x7f090082;
        public static final int umeng_common_download_finish=0x7f090083;
        public static final int umeng_common_download_notification_prefix=0x7f090084;
        public static final int umeng_common_icon=0x7f090085;
        public static final int umeng_common_info_interrupt=0x7f090086;
        public static final int umeng_common_network_break_alert=0x7f090087;
        public static final int umeng_common_patch_finish=0x7f090088;
        public static final int umeng_common_pause_notification_prefix=0x7f090089;
        public static final int umeng_common_silent_download_finish=0x7f09008a;
        public static final int umeng_common_start_download_notification=0x7f09008b;
        public static final int umeng_common_start_patch_notification=0x7f09008c;
        public static final int umeng_example_home_btn_plus=0x7f09008d;
        public static final int umeng_fb_back=0x7f09008e;
        public static final int umeng_fb_change_contact_title=0x7f09008f;
        public static final int umeng_fb_contact_email=0x7f090090;
        public static final int umeng_fb_contact_info=0x7f090091;
        public static final int umeng_fb_contact_info_hint=0x7f090092;
        public static final int umeng_fb_contact_key_email=0x7f090093;
        public static final int umeng_fb_contact_key_other=0x7f090094;
        public static final int umeng_fb_contact_key_phone=0x7f090095;
        public static final int umeng_fb_contact_key_qq=0x7f090096;
        public static final int umeng_fb_contact_other=0x7f090097;
        public static final int umeng_fb_contact_phone=0x7f090098;
        public static final int umeng_fb_contact_qq=0x7f090099;
        public static final int umeng_fb_contact_save=0x7f09009a;
        public static final int umeng_fb_count_down=0x7f09009b;
        public static final int umeng_fb_feedback=0x7f09009c;
        public static final int umeng_fb_no_record_permission=0x7f09009d;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f09009e;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f09009f;
        public static final int umeng_fb_notification_ticker_text=0x7f0900a0;
        public static final int umeng_fb_please_select_picture=0x7f0900a1;
        public static final int umeng_fb_press_speech=0x7f0900a2;
        public static final int umeng_fb_questions_anwser=0x7f0900a3;
        public static final int umeng_fb_questions_question=0x7f0900a4;
        public static final int umeng_fb_record_fail=0x7f0900a5;
        public static final int umeng_fb_record_time_short=0x7f0900a6;
        public static final int umeng_fb_release_cancel=0x7f0900a7;
        public static final int umeng_fb_release_send=0x7f0900a8;
        public static final int umeng_fb_reply_content_default=0x7f0900a9;
        public static final int umeng_fb_send=0x7f0900aa;
        public static final int umeng_fb_send_fail=0x7f0900ab;
        public static final int umeng_fb_sending=0x7f0900ac;
        public static final int umeng_fb_slide_up_cancel=0x7f0900ad;
        public static final int umeng_fb_time_minutes_ago=0x7f0900ae;
        public static final int umeng_fb_time_pre_year_format=0x7f0900af;
        public static final int umeng_fb_time_right_now=0x7f0900b0;
        public static final int umeng_fb_time_this_year_format=0x7f0900b1;
        public static final int umeng_fb_title=0x7f0900b2;
        public static final int umeng_fb_write_contact_title=0x7f0900b3;
        public static final int umeng_socialize_back=0x7f0900b4;
        public static final int umeng_socialize_cancel_btn_str=0x7f0900b5;
        public static final int umeng_socialize_comment=0x7f0900b6;
        public static final int umeng_socialize_comment_detail=0x7f0900b7;
        public static final int umeng_socialize_content_hint=0x7f0900b8;
        public static final int umeng_socialize_friends=0x7f0900b9;
        public static final int umeng_socialize_img_des=0x7f0900ba;
        public static final int umeng_socialize_login=0x7f0900bb;
        public static final int umeng_socialize_login_qq=0x7f0900bc;
        public static final int umeng_socialize_msg_hor=0x7f0900bd;
        public static final int umeng_socialize_msg_min=0x7f0900be;
        public static final int umeng_socialize_msg_sec=0x7f0900bf;
        public static final int umeng_socialize_near_At=0x7f0900c0;
        public static final int umeng_socialize_network_break_alert=0x7f0900c1;
        public static final int umeng_socialize_send=0x7f0900c2;
        public static final int umeng_socialize_send_btn_str=0x7f0900c3;
        public static final int umeng_socialize_share=0x7f0900c4;
        public static final int umeng_socialize_share_content=0x7f0900c5;
        public static final int umeng_socialize_text_add_custom_platform=0x7f0900c6;
        public static final int umeng_socialize_text_authorize=0x7f0900c7;
        public static final int umeng_socialize_text_choose_account=0x7f0900c8;
        public static final int umeng_socialize_text_comment_hint=0x7f0900c9;
        public static final int umeng_socialize_text_douban_key=0x7f0900ca;
        public static final int umeng_socialize_text_friend_list=0x7f0900cb;
        public static final int umeng_socialize_text_loading_message=0x7f0900cc;
        public static final int umeng_socialize_text_login_fail=0x7f0900cd;
        public static final int umeng_socialize_text_qq_key=0x7f0900ce;
        public static final int umeng_socialize_text_qq_zone_key=0x7f0900cf;
        public static final int umeng_socialize_text_renren_key=0x7f0900d0;
        public static final int umeng_socialize_text_sina_key=0x7f0900d1;
        public static final int umeng_socialize_text_tencent_key=0x7f0900d2;
        public static final int umeng_socialize_text_tencent_no_connection=0x7f0900d3;
        public static final int umeng_socialize_text_tencent_no_install=0x7f0900d4;
        public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0900d5;
        public static final int umeng_socialize_text_tencent_version_no_match=0x7f0900d6;
        public static final int umeng_socialize_text_ucenter=0x7f0900d7;
        public static final int umeng_socialize_text_unauthorize=0x7f0900d8;
        public static final int umeng_socialize_text_visitor=0x7f0900d9;
        public static final int umeng_socialize_text_waitting=0x7f0900da;
        public static final int umeng_socialize_text_waitting_message=0x7f0900db;
        public static final int umeng_socialize_text_waitting_qq=0x7f0900dc;
        public static final int umeng_socialize_text_waitting_qzone=0x7f0900dd;
        public static final int umeng_socialize_text_waitting_redirect=0x7f0900de;
        public static final int umeng_socialize_text_waitting_share=0x7f0900df;
        public static final int umeng_socialize_text_waitting_weixin=0x7f0900e0;
        public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0900e1;
        public static final int umeng_socialize_text_waitting_yixin=0x7f0900e2;
        public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0900e3;
        public static final int umeng_socialize_text_weixin_circle_key=0x7f0900e4;
        public static final int umeng_socialize_text_weixin_key=0x7f0900e5;
        public static final int umeng_socialize_tip_blacklist=0x7f0900e6;
        public static final int umeng_socialize_tip_loginfailed=0x7f0900e7;
        public static final int umeng_socialize_ucenter_login_title_guide=0x7f0900e8;
        public static final int umeng_socialize_ucenter_login_title_platform=0x7f0900e9;
        public static final int userSuggestion=0x7f0900ea;
        public static final int whetherContinue_Msg=0x7f0900eb;
        public static final int whetherContinue_Title=0x7f0900ec;
        public static final int whetherDelete=0x7f0900ed;
        public static final int whetherDeleteText=0x7f0900ee;
        public static final int whetherIgnore_Text=0x7f0900ef;
        public static final int whetherIgnore_Title=0x7f0900f0;
        public static final int wrongNet=0x7f0900f1;
    }
    public static final class raw {
        /**  文本资源文件，about,desc用于加载本地文本，descimage只是说明文本到图片之间的关系 
         */
        public static final int about=0x7f050000;
        /**  alarm闹铃 
         */
        public static final int alarm=0x7f050001;
        public static final int desc=0x7f050002;
        public static final int descimage=0x7f050003;
    }
    public static final class menu {
        public static final int activity__about_us=0x7f0b0000;
        public static final int activity__acheivement=0x7f0b0001;
        public static final int activity__acupoint=0x7f0b0002;
        public static final int activity__add_care=0x7f0b0003;
        public static final int activity__add_child_task2=0x7f0b0004;
        public static final int activity__add_female=0x7f0b0005;
        public static final int activity__add_male=0x7f0b0006;
        public static final int activity__add_normal=0x7f0b0007;
        public static final int activity__add_old=0x7f0b0008;
        public static final int activity__add_task=0x7f0b0009;
        public static final int activity__child_medal=0x7f0b000a;
        public static final int activity__do_massage=0x7f0b000b;
        public static final int activity__healthy_test=0x7f0b000c;
        public static final int activity__healthy_test_three=0x7f0b000d;
        public static final int activity__healthy_test_two=0x7f0b000e;
        public static final int activity__main=0x7f0b000f;
        public static final int activity__mom_medal=0x7f0b0010;
        public static final int activity__more_app=0x7f0b0011;
        public static final int activity__setting=0x7f0b0012;
        public static final int activity__thanks=0x7f0b0013;
    }
    public static final class layout {
        public static final int activity_aboutus=0x7f030000;
        public static final int activity_acupoint=0x7f030001;
        public static final int activity_addcare=0x7f030002;
        public static final int activity_addfemale=0x7f030003;
        public static final int activity_addmale=0x7f030004;
        public static final int activity_addnormal=0x7f030005;
        public static final int activity_addold=0x7f030006;
        public static final int activity_domassage=0x7f030007;
        public static final int activity_main=0x7f030008;
        public static final int activity_setting=0x7f030009;
        public static final int activity_thanks=0x7f03000a;
        public static final int activity_welcome=0x7f03000b;
        public static final int listrow=0x7f03000c;
        public static final int medal_row=0x7f03000d;
        public static final int my_simple_list_item=0x7f03000e;
        public static final int myacupointlist=0x7f03000f;
        public static final int showsymptomlistrow=0x7f030010;
        public static final int symptomlistrow=0x7f030011;
        public static final int tb_munion_aditem=0x7f030012;
        public static final int tb_munion_adview=0x7f030013;
        /**  自定义Actionbar 
         */
        public static final int title_bar=0x7f030014;
        public static final int umeng_bak_at_list=0x7f030015;
        public static final int umeng_bak_at_list_item=0x7f030016;
        public static final int umeng_bak_platform_item_simple=0x7f030017;
        public static final int umeng_bak_platform_selector_dialog=0x7f030018;
        /**  友盟更新 
         */
        public static final int umeng_common_download_notification=0x7f030019;
        public static final int umeng_fb_activity_conversation=0x7f03001a;
        public static final int umeng_fb_activity_help=0x7f03001b;
        public static final int umeng_fb_audio_dialog=0x7f03001c;
        public static final int umeng_fb_contact=0x7f03001d;
        public static final int umeng_fb_contact_spinner=0x7f03001e;
        public static final int umeng_fb_fragment=0x7f03001f;
        public static final int umeng_fb_fragment_question=0x7f030020;
        public static final int umeng_fb_image_dialog=0x7f030021;
        public static final int umeng_fb_input_contact=0x7f030022;
        public static final int umeng_fb_input_conversation=0x7f030023;
        public static final int umeng_fb_input_conversation_audio=0x7f030024;
        public static final int umeng_fb_reply_item_audio=0x7f030025;
        public static final int umeng_fb_reply_item_image=0x7f030026;
        public static final int umeng_fb_reply_item_text=0x7f030027;
        public static final int umeng_fb_welcome_item=0x7f030028;
        public static final int umeng_socialize_at_item=0x7f030029;
        public static final int umeng_socialize_at_overlay=0x7f03002a;
        public static final int umeng_socialize_at_view=0x7f03002b;
        public static final int umeng_socialize_base_alert_dialog=0x7f03002c;
        public static final int umeng_socialize_base_alert_dialog_button=0x7f03002d;
        public static final int umeng_socialize_bind_select_dialog=0x7f03002e;
        public static final int umeng_socialize_composer_header=0x7f03002f;
        public static final int umeng_socialize_failed_load_page=0x7f030030;
        public static final int umeng_socialize_full_alert_dialog=0x7f030031;
        public static final int umeng_socialize_full_alert_dialog_item=0x7f030032;
        public static final int umeng_socialize_full_curtain=0x7f030033;
        public static final int umeng_socialize_oauth_dialog=0x7f030034;
        public static final int umeng_socialize_post_share=0x7f030035;
        public static final int umeng_socialize_shareboard_item=0x7f030036;
        public static final int umeng_socialize_simple_spinner_item=0x7f030037;
        public static final int umeng_socialize_titile_bar=0x7f030038;
        public static final int umeng_update_dialog=0x7f030039;
    }
    public static final class drawable {
        /**  关于我们 
         */
        public static final int aboutus=0x7f020000;
        public static final int acheivement_icon=0x7f020001;
        public static final int acupoint01=0x7f020002;
        public static final int acupoint02=0x7f020003;
        public static final int acupoint03=0x7f020004;
        public static final int acupoint04=0x7f020005;
        public static final int acupoint05=0x7f020006;
        public static final int acupoint06=0x7f020007;
        public static final int acupoint07=0x7f020008;
        public static final int acupoint08=0x7f020009;
        public static final int acupoint09=0x7f02000a;
        public static final int acupoint10=0x7f02000b;
        public static final int add=0x7f02000c;
        public static final int add_main=0x7f02000d;
        public static final int add_more=0x7f02000e;
        public static final int alert_linearlayout=0x7f02000f;
        public static final int babyacheivement=0x7f020010;
        public static final int back=0x7f020011;
        /**  滑动大图相关 
         */
        public static final int basic=0x7f020012;
        public static final int basic2=0x7f020013;
        public static final int bluesetting=0x7f020014;
        public static final int blutask=0x7f020015;
        public static final int check_new=0x7f020016;
        public static final int checkbox=0x7f020017;
        /**  对号对错 
         */
        public static final int checkbox_back=0x7f020018;
        public static final int checkbox_back2=0x7f020019;
        public static final int child0medal=0x7f02001a;
        public static final int child_medal_have0=0x7f02001b;
        /**  成就勋章相关 
         */
        public static final int child_medal_have1=0x7f02001c;
        public static final int child_medal_have2=0x7f02001d;
        public static final int child_medal_have3=0x7f02001e;
        public static final int child_medal_have4=0x7f02001f;
        public static final int child_medal_have5=0x7f020020;
        public static final int child_medal_have6=0x7f020021;
        public static final int child_medal_have7=0x7f020022;
        public static final int child_medal_none0=0x7f020023;
        public static final int child_medal_none1=0x7f020024;
        public static final int child_medal_none2=0x7f020025;
        public static final int child_medal_none3=0x7f020026;
        public static final int child_medal_none4=0x7f020027;
        public static final int child_medal_none5=0x7f020028;
        public static final int child_medal_none6=0x7f020029;
        public static final int child_medal_none7=0x7f02002a;
        public static final int delete=0x7f02002b;
        public static final int done0blue=0x7f02002c;
        public static final int done0gray=0x7f02002d;
        public static final int download=0x7f02002e;
        /**  健康测试 
         */
        public static final int fit=0x7f02002f;
        public static final int fit2=0x7f020030;
        public static final int graysetting=0x7f020031;
        public static final int graytask=0x7f020032;
        public static final int ic_launcher=0x7f020033;
        public static final int icon=0x7f020034;
        public static final int icon1=0x7f020035;
        public static final int icon10=0x7f020036;
        public static final int icon11=0x7f020037;
        public static final int icon12=0x7f020038;
        public static final int icon13=0x7f020039;
        public static final int icon14=0x7f02003a;
        public static final int icon15=0x7f02003b;
        public static final int icon16=0x7f02003c;
        public static final int icon17=0x7f02003d;
        public static final int icon18=0x7f02003e;
        public static final int icon19=0x7f02003f;
        public static final int icon2=0x7f020040;
        public static final int icon20=0x7f020041;
        public static final int icon21=0x7f020042;
        public static final int icon22=0x7f020043;
        public static final int icon23=0x7f020044;
        public static final int icon24=0x7f020045;
        public static final int icon25=0x7f020046;
        public static final int icon26=0x7f020047;
        public static final int icon27=0x7f020048;
        public static final int icon28=0x7f020049;
        public static final int icon29=0x7f02004a;
        public static final int icon3=0x7f02004b;
        public static final int icon30=0x7f02004c;
        public static final int icon31=0x7f02004d;
        public static final int icon32=0x7f02004e;
        public static final int icon33=0x7f02004f;
        public static final int icon34=0x7f020050;
        public static final int icon35=0x7f020051;
        public static final int icon36=0x7f020052;
        public static final int icon37=0x7f020053;
        public static final int icon38=0x7f020054;
        public static final int icon39=0x7f020055;
        public static final int icon4=0x7f020056;
        public static final int icon40=0x7f020057;
        public static final int icon41=0x7f020058;
        public static final int icon42=0x7f020059;
        public static final int icon43=0x7f02005a;
        public static final int icon44=0x7f02005b;
        public static final int icon5=0x7f02005c;
        public static final int icon6=0x7f02005d;
        public static final int icon7=0x7f02005e;
        public static final int icon8=0x7f02005f;
        public static final int icon9=0x7f020060;
        public static final int man=0x7f020061;
        public static final int man2=0x7f020062;
        public static final int massage0blue=0x7f020063;
        public static final int massage0gray=0x7f020064;
        public static final int medal_alert_back=0x7f020065;
        public static final int mom_medal_have0=0x7f020066;
        public static final int mom_medal_have1=0x7f020067;
        public static final int mom_medal_have2=0x7f020068;
        public static final int mom_medal_have3=0x7f020069;
        public static final int mom_medal_have4=0x7f02006a;
        public static final int mom_medal_have5=0x7f02006b;
        public static final int mom_medal_have6=0x7f02006c;
        public static final int mom_medal_have7=0x7f02006d;
        public static final int mom_medal_none0=0x7f02006e;
        public static final int mom_medal_none1=0x7f02006f;
        public static final int mom_medal_none2=0x7f020070;
        public static final int mom_medal_none3=0x7f020071;
        public static final int mom_medal_none4=0x7f020072;
        public static final int mom_medal_none5=0x7f020073;
        public static final int mom_medal_none6=0x7f020074;
        public static final int mom_medal_none7=0x7f020075;
        public static final int mommedal=0x7f020076;
        public static final int novoice=0x7f020077;
        public static final int old=0x7f020078;
        public static final int old2=0x7f020079;
        public static final int open=0x7f02007a;
        /**  底部四个bar的图标函数。用于标识选中和为选中 
         */
        public static final int otherapp0blue=0x7f02007b;
        public static final int otherapp0gray=0x7f02007c;
        public static final int pause=0x7f02007d;
        /**  在子任务页面播放按钮 
         */
        public static final int play=0x7f02007e;
        public static final int progress_horizontal=0x7f02007f;
        /**  推送图标 
         */
        public static final int push=0x7f020080;
        public static final int rightarrow=0x7f020081;
        public static final int setting=0x7f020082;
        public static final int setting1back=0x7f020083;
        public static final int setting2=0x7f020084;
        /**  分享图标 
         */
        public static final int share=0x7f020085;
        public static final int share0=0x7f020086;
        public static final int startpage=0x7f020087;
        public static final int suggestion_icon=0x7f020088;
        public static final int task=0x7f020089;
        public static final int task2=0x7f02008a;
        public static final int tb_munion_icon=0x7f02008b;
        public static final int tb_munion_item_selector=0x7f02008c;
        public static final int textview_border0=0x7f02008d;
        public static final int textview_border1=0x7f02008e;
        public static final int textview_fillet=0x7f02008f;
        public static final int thanks=0x7f020090;
        public static final int thumb0green=0x7f020091;
        public static final int umeng_common_gradient_green=0x7f020092;
        public static final int umeng_common_gradient_orange=0x7f020093;
        public static final int umeng_common_gradient_red=0x7f020094;
        public static final int umeng_fb_action_replay=0x7f020095;
        public static final int umeng_fb_arrow_right=0x7f020096;
        public static final int umeng_fb_audio_dialog_cancel=0x7f020097;
        public static final int umeng_fb_audio_dialog_content=0x7f020098;
        public static final int umeng_fb_audio_play_01=0x7f020099;
        public static final int umeng_fb_audio_play_02=0x7f02009a;
        public static final int umeng_fb_audio_play_03=0x7f02009b;
        public static final int umeng_fb_audio_play_bg=0x7f02009c;
        public static final int umeng_fb_help_tab_bg=0x7f02009d;
        public static final int umeng_fb_keyboard=0x7f02009e;
        public static final int umeng_fb_plus=0x7f02009f;
        public static final int umeng_fb_record=0x7f0200a0;
        public static final int umeng_fb_round_white_bg=0x7f0200a1;
        public static final int umeng_socialize_action_back=0x7f0200a2;
        public static final int umeng_socialize_action_back_normal=0x7f0200a3;
        public static final int umeng_socialize_action_back_selected=0x7f0200a4;
        public static final int umeng_socialize_at_button=0x7f0200a5;
        public static final int umeng_socialize_at_normal=0x7f0200a6;
        public static final int umeng_socialize_at_selected=0x7f0200a7;
        public static final int umeng_socialize_bind_bg=0x7f0200a8;
        public static final int umeng_socialize_button_blue=0x7f0200a9;
        public static final int umeng_socialize_button_grey=0x7f0200aa;
        public static final int umeng_socialize_button_grey_blue=0x7f0200ab;
        public static final int umeng_socialize_button_login=0x7f0200ac;
        public static final int umeng_socialize_button_login_normal=0x7f0200ad;
        public static final int umeng_socialize_button_login_pressed=0x7f0200ae;
        public static final int umeng_socialize_button_red=0x7f0200af;
        public static final int umeng_socialize_button_red_blue=0x7f0200b0;
        public static final int umeng_socialize_button_white=0x7f0200b1;
        public static final int umeng_socialize_button_white_blue=0x7f0200b2;
        public static final int umeng_socialize_default_avatar=0x7f0200b3;
        public static final int umeng_socialize_douban_off=0x7f0200b4;
        public static final int umeng_socialize_douban_on=0x7f0200b5;
        public static final int umeng_socialize_facebook=0x7f0200b6;
        public static final int umeng_socialize_fetch_image=0x7f0200b7;
        public static final int umeng_socialize_follow_check=0x7f0200b8;
        public static final int umeng_socialize_follow_off=0x7f0200b9;
        public static final int umeng_socialize_follow_on=0x7f0200ba;
        public static final int umeng_socialize_google=0x7f0200bb;
        public static final int umeng_socialize_light_bar_bg=0x7f0200bc;
        public static final int umeng_socialize_light_bar_bg_pad=0x7f0200bd;
        public static final int umeng_socialize_location_ic=0x7f0200be;
        public static final int umeng_socialize_location_off=0x7f0200bf;
        public static final int umeng_socialize_location_on=0x7f0200c0;
        public static final int umeng_socialize_nav_bar_bg=0x7f0200c1;
        public static final int umeng_socialize_nav_bar_bg_pad=0x7f0200c2;
        public static final int umeng_socialize_oauth_check=0x7f0200c3;
        public static final int umeng_socialize_oauth_check_off=0x7f0200c4;
        public static final int umeng_socialize_oauth_check_on=0x7f0200c5;
        public static final int umeng_socialize_qq_off=0x7f0200c6;
        public static final int umeng_socialize_qq_on=0x7f0200c7;
        public static final int umeng_socialize_qzone_off=0x7f0200c8;
        public static final int umeng_socialize_qzone_on=0x7f0200c9;
        public static final int umeng_socialize_refersh=0x7f0200ca;
        public static final int umeng_socialize_renren_off=0x7f0200cb;
        public static final int umeng_socialize_renren_on=0x7f0200cc;
        public static final int umeng_socialize_search_icon=0x7f0200cd;
        public static final int umeng_socialize_shape_solid_black=0x7f0200ce;
        public static final int umeng_socialize_shape_solid_grey=0x7f0200cf;
        public static final int umeng_socialize_share_music=0x7f0200d0;
        public static final int umeng_socialize_share_pic=0x7f0200d1;
        public static final int umeng_socialize_share_to_button=0x7f0200d2;
        public static final int umeng_socialize_share_transparent_corner=0x7f0200d3;
        public static final int umeng_socialize_share_video=0x7f0200d4;
        public static final int umeng_socialize_shareboard_item_background=0x7f0200d5;
        public static final int umeng_socialize_sidebar_normal=0x7f0200d6;
        public static final int umeng_socialize_sidebar_selected=0x7f0200d7;
        public static final int umeng_socialize_sidebar_selector=0x7f0200d8;
        public static final int umeng_socialize_sina_off=0x7f0200d9;
        public static final int umeng_socialize_sina_on=0x7f0200da;
        public static final int umeng_socialize_sms_off=0x7f0200db;
        public static final int umeng_socialize_sms_on=0x7f0200dc;
        public static final int umeng_socialize_title_back_bt=0x7f0200dd;
        public static final int umeng_socialize_title_back_bt_normal=0x7f0200de;
        public static final int umeng_socialize_title_back_bt_selected=0x7f0200df;
        public static final int umeng_socialize_title_right_bt=0x7f0200e0;
        public static final int umeng_socialize_title_right_bt_normal=0x7f0200e1;
        public static final int umeng_socialize_title_right_bt_selected=0x7f0200e2;
        public static final int umeng_socialize_title_tab_button_left=0x7f0200e3;
        public static final int umeng_socialize_title_tab_button_right=0x7f0200e4;
        public static final int umeng_socialize_title_tab_left_normal=0x7f0200e5;
        public static final int umeng_socialize_title_tab_left_pressed=0x7f0200e6;
        public static final int umeng_socialize_title_tab_right_normal=0x7f0200e7;
        public static final int umeng_socialize_title_tab_right_pressed=0x7f0200e8;
        public static final int umeng_socialize_twitter=0x7f0200e9;
        public static final int umeng_socialize_tx_off=0x7f0200ea;
        public static final int umeng_socialize_tx_on=0x7f0200eb;
        public static final int umeng_socialize_wechat=0x7f0200ec;
        public static final int umeng_socialize_wechat_gray=0x7f0200ed;
        public static final int umeng_socialize_window_shadow_pad=0x7f0200ee;
        public static final int umeng_socialize_wxcircle=0x7f0200ef;
        public static final int umeng_socialize_wxcircle_gray=0x7f0200f0;
        public static final int umeng_socialize_x_button=0x7f0200f1;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200f2;
        public static final int umeng_update_btn_check_off_holo_light=0x7f0200f3;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0200f4;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200f5;
        public static final int umeng_update_btn_check_on_holo_light=0x7f0200f6;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200f7;
        public static final int umeng_update_button_cancel_bg_focused=0x7f0200f8;
        public static final int umeng_update_button_cancel_bg_normal=0x7f0200f9;
        public static final int umeng_update_button_cancel_bg_selector=0x7f0200fa;
        public static final int umeng_update_button_cancel_bg_tap=0x7f0200fb;
        public static final int umeng_update_button_check_selector=0x7f0200fc;
        public static final int umeng_update_button_close_bg_selector=0x7f0200fd;
        public static final int umeng_update_button_ok_bg_focused=0x7f0200fe;
        public static final int umeng_update_button_ok_bg_normal=0x7f0200ff;
        public static final int umeng_update_button_ok_bg_selector=0x7f020100;
        public static final int umeng_update_button_ok_bg_tap=0x7f020101;
        public static final int umeng_update_close_bg_normal=0x7f020102;
        public static final int umeng_update_close_bg_tap=0x7f020103;
        public static final int umeng_update_dialog_bg=0x7f020104;
        public static final int umeng_update_title_bg=0x7f020105;
        public static final int umeng_update_wifi_disable=0x7f020106;
        public static final int voice=0x7f020107;
        /**  等待图标，在进入子任务目录子页面的时候弹出来 
         */
        public static final int wait=0x7f020108;
        public static final int woman=0x7f020109;
        public static final int woman2=0x7f02010a;
        public static final int yingyongbao=0x7f02010b;
    }
    public static final class id {
        public static final int FILL=0x7f0c0000;
        public static final int STROKE=0x7f0c0001;
        /**  关于我们text 
         */
        public static final int aboutUs=0x7f0c0019;
        public static final int aboutUs_Text=0x7f0c0003;
        public static final int action_settings=0x7f0c00bf;
        public static final int acupointDone=0x7f0c0035;
        public static final int acupointIcon=0x7f0c0033;
        public static final int acupointName=0x7f0c0034;
        public static final int ad_image=0x7f0c003f;
        public static final int addNewChildTaskList=0x7f0c000b;
        public static final int alreadyDoText=0x7f0c0038;
        public static final int back=0x7f0c001e;
        public static final int bottomBar=0x7f0c0013;
        public static final int bottomBar_Left=0x7f0c0014;
        public static final int bottomBar_Right=0x7f0c0015;
        public static final int bottomBar_care=0x7f0c0010;
        public static final int bottomBar_female=0x7f0c000d;
        public static final int bottomBar_male=0x7f0c000e;
        public static final int bottomBar_normal=0x7f0c000c;
        public static final int bottomBar_old=0x7f0c000f;
        public static final int doctor_image_fragment=0x7f0c001c;
        public static final int doctor_text=0x7f0c001d;
        public static final int exerciseImage=0x7f0c0004;
        public static final int exercisePlay=0x7f0c0005;
        public static final int exerciseSeekbar=0x7f0c0007;
        public static final int exerciseTeach=0x7f0c0009;
        public static final int exerciseTime=0x7f0c0008;
        public static final int exerciseVoice=0x7f0c0006;
        public static final int fb_reply_item_view_line=0x7f0c0075;
        public static final int fb_reply_item_view_tag=0x7f0c0074;
        public static final int header=0x7f0c0092;
        public static final int img=0x7f0c0030;
        public static final int info=0x7f0c0032;
        public static final int item1_Image=0x7f0c0021;
        public static final int item1_Text=0x7f0c0022;
        public static final int item2_Image=0x7f0c0024;
        public static final int item2_Text=0x7f0c0025;
        public static final int item3_Image=0x7f0c0027;
        public static final int item3_Text=0x7f0c0028;
        public static final int linear1=0x7f0c0020;
        public static final int linear2=0x7f0c0023;
        public static final int linear3=0x7f0c0026;
        public static final int listView=0x7f0c0084;
        public static final int loading=0x7f0c0043;
        public static final int medalImage1=0x7f0c002a;
        public static final int medalImage2=0x7f0c002c;
        public static final int medalImage3=0x7f0c002e;
        public static final int medalRow=0x7f0c0029;
        public static final int medalText1=0x7f0c002b;
        public static final int medalText2=0x7f0c002d;
        public static final int medalText3=0x7f0c002f;
        public static final int myAcupointList=0x7f0c0012;
        public static final int nextExercise=0x7f0c000a;
        public static final int progress_bar_parent=0x7f0c009d;
        public static final int progress_frame=0x7f0c0041;
        public static final int promoter_frame=0x7f0c0040;
        public static final int pushNotice=0x7f0c0017;
        public static final int search_text=0x7f0c0083;
        public static final int section=0x7f0c0081;
        public static final int showSymptomBack=0x7f0c0036;
        public static final int slideBar=0x7f0c0085;
        public static final int status_msg=0x7f0c0042;
        public static final int symptomDownloadImage=0x7f0c003a;
        public static final int symptomImage=0x7f0c0011;
        public static final int symptomInfoText=0x7f0c003e;
        public static final int symptomNameText=0x7f0c0039;
        public static final int symptomOpenImage=0x7f0c003c;
        public static final int symptomProgressBar=0x7f0c003d;
        public static final int symptomWaitImage=0x7f0c003b;
        public static final int taskList_Added=0x7f0c0016;
        public static final int thanks=0x7f0c001a;
        public static final int title=0x7f0c0031;
        public static final int titleBar=0x7f0c0002;
        public static final int title_btn_left=0x7f0c0044;
        public static final int title_btn_right=0x7f0c0046;
        public static final int title_title=0x7f0c0045;
        /**  Find the ID of the notification item's app icon (top left corner of the
        		    notification)
        		 
         */
        public static final int umeng_common_icon_view=0x7f0c0055;
        /**  Find the ID of the notification item from a RemoteViews stub inflated via
        		    RemoteViews.inflate().
        		 
         */
        public static final int umeng_common_notification=0x7f0c0059;
        public static final int umeng_common_notification_controller=0x7f0c0056;
        public static final int umeng_common_progress_bar=0x7f0c005c;
        public static final int umeng_common_progress_text=0x7f0c005b;
        public static final int umeng_common_rich_notification_cancel=0x7f0c0058;
        public static final int umeng_common_rich_notification_continue=0x7f0c0057;
        public static final int umeng_common_title=0x7f0c005a;
        public static final int umeng_fb_action_collapse=0x7f0c0065;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv=0x7f0c0063;
        public static final int umeng_fb_audio_dialog_count_down_tv=0x7f0c0061;
        public static final int umeng_fb_audio_dialog_count_tv=0x7f0c0062;
        public static final int umeng_fb_audio_dialog_layout=0x7f0c0060;
        public static final int umeng_fb_contact_spinner=0x7f0c006f;
        public static final int umeng_fb_contact_title=0x7f0c0064;
        public static final int umeng_fb_container=0x7f0c005d;
        public static final int umeng_fb_help_pager=0x7f0c005f;
        public static final int umeng_fb_help_tabs=0x7f0c005e;
        public static final int umeng_fb_image_detail_imageview=0x7f0c006b;
        public static final int umeng_fb_input_layout=0x7f0c006c;
        public static final int umeng_fb_keyboard_tag_btn=0x7f0c0076;
        public static final int umeng_fb_plus_btn=0x7f0c0073;
        public static final int umeng_fb_question=0x7f0c006a;
        public static final int umeng_fb_record_btn=0x7f0c0077;
        public static final int umeng_fb_record_tag_btn=0x7f0c0072;
        public static final int umeng_fb_reply_audio_duration=0x7f0c007b;
        public static final int umeng_fb_reply_audio_layout=0x7f0c0079;
        public static final int umeng_fb_reply_audio_play_anim=0x7f0c007a;
        public static final int umeng_fb_reply_content=0x7f0c007e;
        public static final int umeng_fb_reply_content_layout=0x7f0c0078;
        public static final int umeng_fb_reply_date=0x7f0c007c;
        public static final int umeng_fb_reply_image=0x7f0c007f;
        public static final int umeng_fb_reply_item_view_line=0x7f0c006e;
        public static final int umeng_fb_reply_item_view_tag=0x7f0c006d;
        public static final int umeng_fb_reply_list=0x7f0c0069;
        public static final int umeng_fb_resend=0x7f0c007d;
        public static final int umeng_fb_send_btn=0x7f0c0070;
        public static final int umeng_fb_send_content=0x7f0c0071;
        public static final int umeng_fb_send_layout=0x7f0c0067;
        public static final int umeng_fb_spinnerTarget=0x7f0c0066;
        public static final int umeng_fb_swipe_container=0x7f0c0068;
        /**  welcome item 
         */
        public static final int umeng_fb_welcome_info=0x7f0c0080;
        public static final int umeng_socialize_alert_body=0x7f0c0088;
        public static final int umeng_socialize_alert_button=0x7f0c008a;
        public static final int umeng_socialize_alert_footer=0x7f0c0089;
        public static final int umeng_socialize_avatar_imv=0x7f0c004c;
        public static final int umeng_socialize_bind_cancel=0x7f0c0091;
        public static final int umeng_socialize_bind_douban=0x7f0c008f;
        public static final int umeng_socialize_bind_no_tip=0x7f0c0090;
        public static final int umeng_socialize_bind_qzone=0x7f0c008b;
        public static final int umeng_socialize_bind_renren=0x7f0c008e;
        public static final int umeng_socialize_bind_sina=0x7f0c008d;
        public static final int umeng_socialize_bind_tel=0x7f0c008c;
        public static final int umeng_socialize_first_area=0x7f0c0095;
        public static final int umeng_socialize_first_area_title=0x7f0c0094;
        /**  umeng_socialize_follow_checkbox default 
         */
        public static final int umeng_socialize_follow=0x7f0c009a;
        public static final int umeng_socialize_follow_check=0x7f0c009b;
        public static final int umeng_socialize_follow_layout=0x7f0c00a1;
        public static final int umeng_socialize_full_alert_dialog_divider=0x7f0c0098;
        public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0c004e;
        public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0c0050;
        public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0c004f;
        public static final int umeng_socialize_line_serach=0x7f0c0082;
        /**  row_fds.xml 
         */
        public static final int umeng_socialize_list_fds=0x7f0c0049;
        public static final int umeng_socialize_list_fds_root=0x7f0c004b;
        public static final int umeng_socialize_list_progress=0x7f0c004a;
        public static final int umeng_socialize_list_recently_fds_root=0x7f0c0048;
        /**  umeng_socialize_share_location defaut 
         */
        public static final int umeng_socialize_location_ic=0x7f0c00a3;
        /**  start Find location views in view_share_location.xml 
         */
        public static final int umeng_socialize_location_progressbar=0x7f0c00a4;
        public static final int umeng_socialize_platforms_lv=0x7f0c0053;
        public static final int umeng_socialize_platforms_lv_second=0x7f0c0054;
        public static final int umeng_socialize_post_fetch_image=0x7f0c00ab;
        public static final int umeng_socialize_progress=0x7f0c0086;
        public static final int umeng_socialize_second_area=0x7f0c0097;
        public static final int umeng_socialize_second_area_title=0x7f0c0096;
        public static final int umeng_socialize_share_at=0x7f0c00a5;
        public static final int umeng_socialize_share_bottom_area=0x7f0c00a0;
        public static final int umeng_socialize_share_edittext=0x7f0c00a9;
        /**  row_share_info.xml 
         */
        public static final int umeng_socialize_share_info=0x7f0c0052;
        public static final int umeng_socialize_share_location=0x7f0c00a2;
        public static final int umeng_socialize_share_previewImg=0x7f0c00a6;
        public static final int umeng_socialize_share_previewImg_progressbar=0x7f0c00a8;
        public static final int umeng_socialize_share_previewImg_remove=0x7f0c00a7;
        public static final int umeng_socialize_share_root=0x7f0c009e;
        public static final int umeng_socialize_share_titlebar=0x7f0c009f;
        public static final int umeng_socialize_share_word_num=0x7f0c00aa;
        public static final int umeng_socialize_shareboard_image=0x7f0c00ac;
        public static final int umeng_socialize_shareboard_pltform_name=0x7f0c00ad;
        public static final int umeng_socialize_spinner_img=0x7f0c00ae;
        public static final int umeng_socialize_spinner_txt=0x7f0c00af;
        public static final int umeng_socialize_switcher=0x7f0c0047;
        /**  row_share_info.xml 
         */
        public static final int umeng_socialize_text_view=0x7f0c004d;
        public static final int umeng_socialize_tipinfo=0x7f0c0087;
        /**  row_platform.xml 
         */
        public static final int umeng_socialize_title=0x7f0c0051;
        /**  Image button for the left button
         */
        public static final int umeng_socialize_title_bar_leftBt=0x7f0c00b0;
        public static final int umeng_socialize_title_bar_middleTv=0x7f0c00b1;
        public static final int umeng_socialize_title_bar_middle_tab=0x7f0c00b2;
        public static final int umeng_socialize_title_bar_rightBt=0x7f0c00b5;
        public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0c00b6;
        /**  social_titlebar.xml 
         */
        public static final int umeng_socialize_title_middle_left=0x7f0c00b3;
        public static final int umeng_socialize_title_middle_right=0x7f0c00b4;
        public static final int umeng_socialize_titlebar=0x7f0c0099;
        public static final int umeng_update_content=0x7f0c00ba;
        public static final int umeng_update_frame=0x7f0c00b7;
        public static final int umeng_update_id_cancel=0x7f0c00bd;
        public static final int umeng_update_id_check=0x7f0c00bb;
        public static final int umeng_update_id_close=0x7f0c00b9;
        public static final int umeng_update_id_ignore=0x7f0c00be;
        public static final int umeng_update_id_ok=0x7f0c00bc;
        public static final int umeng_update_wifi_indicator=0x7f0c00b8;
        public static final int umeng_xp_ScrollView=0x7f0c0093;
        public static final int userSuggestion=0x7f0c001b;
        public static final int webView=0x7f0c009c;
        public static final int welcomeImage=0x7f0c001f;
        /**  checkbox 
         */
        public static final int whetherEveryDay=0x7f0c0037;
        public static final int whetherPush=0x7f0c0018;
    }
}
