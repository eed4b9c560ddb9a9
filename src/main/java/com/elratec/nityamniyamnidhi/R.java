package com.elratec.nityamniyamnidhi;

public final class R {
    public static final class anim {
        public static final int slide_down=0x7f040000;
        public static final int slide_up=0x7f040001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int exit=0x7f020001;
        public static final int god=0x7f020002;
        public static final int home=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int next=0x7f020005;
        public static final int prev=0x7f020006;
        public static final int splash_god=0x7f020007;
    }
    public static final class id {
        public static final int action_settings=0x7f09000f;
        public static final int btn_exit=0x7f090007;
        public static final int btn_exit_index=0x7f09000c;
        public static final int btn_home=0x7f090005;
        public static final int linearLayout1=0x7f090004;
        public static final int linearLayout11=0x7f090001;
        public static final int listView_name=0x7f09000b;
        public static final int next_btn=0x7f090009;
        public static final int prev_btn=0x7f090008;
        public static final int scrollView1=0x7f090000;
        public static final int textView1=0x7f090003;
        public static final int title=0x7f090006;
        public static final int tv_name_of_shlok=0x7f09000a;
        public static final int tv_present_by=0x7f09000e;
        public static final int tv_shlok_name=0x7f090002;
        public static final int tv_splashscreen=0x7f09000d;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int display_list_item=0x7f030001;
        public static final int fadein=0x7f030002;
        public static final int fadeout=0x7f030003;
        public static final int god_splash_screen=0x7f030004;
        public static final int index_page=0x7f030005;
        public static final int slide_up=0x7f030006;
        public static final int splash_screen=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
