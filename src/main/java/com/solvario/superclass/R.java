package com.solvario.superclass;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int but_font=0x7f050000;
        public static final int grid_line=0x7f050001;
        public static final int item_color=0x7f050002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int addr=0x7f020000;
        public static final int addr__icon_png=0x7f020001;
        public static final int addr_iocn=0x7f020002;
        public static final int but_down=0x7f020003;
        public static final int but_on=0x7f020004;
        public static final int button_img=0x7f020005;
        public static final int cell_bg=0x7f020006;
        public static final int class_bg=0x7f020007;
        public static final int class_info_bg=0x7f020008;
        public static final int class_info_bg_hand=0x7f020009;
        public static final int class_name=0x7f02000a;
        public static final int class_name_icon=0x7f02000b;
        public static final int classbg=0x7f02000c;
        public static final int classbg_bg=0x7f02000d;
        public static final int classbg_day=0x7f02000e;
        public static final int classbg_day_week=0x7f02000f;
        public static final int classbg_ke=0x7f020010;
        public static final int delete_down=0x7f020011;
        public static final int delete_img=0x7f020012;
        public static final int delete_on=0x7f020013;
        public static final int handle=0x7f020014;
        public static final int ic_launcher=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int list_bg_item=0x7f020017;
        public static final int list_item_bg_down=0x7f020018;
        public static final int list_item_bg_on=0x7f020019;
        public static final int log=0x7f02001a;
        public static final int navigation_bg=0x7f02001b;
        public static final int scheduleicon=0x7f02001c;
        public static final int sort_bg=0x7f02001d;
        public static final int superclassshow1=0x7f02001e;
        public static final int superclassshow2=0x7f02001f;
        public static final int superclassshow3=0x7f020020;
        public static final int superclassshow4=0x7f020021;
        public static final int tercher=0x7f020022;
        public static final int tercher_icon=0x7f020023;
        public static final int time=0x7f020024;
    }
    public static final class id {
        public static final int Main_day_week=0x7f09000c;
        public static final int Main_hade_show=0x7f09000d;
        public static final int Main_option=0x7f09000e;
        public static final int Relat_left=0x7f090013;
        public static final int Relat_top=0x7f090012;
        public static final int action_settings=0x7f090025;
        public static final int add_cancel=0x7f090000;
        public static final int add_commit=0x7f090001;
        public static final int addr=0x7f09001b;
        public static final int addr_bg=0x7f090022;
        public static final int class_name=0x7f090018;
        public static final int class_name_bg=0x7f09001e;
        public static final int content=0x7f090010;
        public static final int day_addr=0x7f090023;
        public static final int day_class_name=0x7f09001f;
        public static final int day_list=0x7f09000a;
        public static final int day_tercher=0x7f090021;
        public static final int day_time=0x7f09001d;
        public static final int delete_class=0x7f09001c;
        public static final int editaddr=0x7f090006;
        public static final int editclassname=0x7f090002;
        public static final int editterchername=0x7f090003;
        public static final int editweekend=0x7f090005;
        public static final int editweekstart=0x7f090004;
        public static final int gridview=0x7f090014;
        public static final int scroll_view=0x7f09000f;
        public static final int slidelayout=0x7f09000b;
        public static final int sort_listview=0x7f090011;
        public static final int sort_type_text=0x7f090024;
        public static final int spinnerclassType=0x7f090007;
        public static final int spinnertime=0x7f090009;
        public static final int spinnerweek=0x7f090008;
        public static final int techer=0x7f090019;
        public static final int tercher_bg=0x7f090020;
        public static final int time=0x7f09001a;
        public static final int update_cancel=0x7f090015;
        public static final int update_edit=0x7f090017;
        public static final int update_show=0x7f090016;
    }
    public static final class layout {
        public static final int activity_add=0x7f030000;
        public static final int activity_day=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_my_class=0x7f030003;
        public static final int activity_update=0x7f030004;
        public static final int item_layout=0x7f030005;
        public static final int sort_item=0x7f030006;
    }
    public static final class menu {
        public static final int add=0x7f080000;
        public static final int day=0x7f080001;
        public static final int log=0x7f080002;
        public static final int main=0x7f080003;
        public static final int my_class=0x7f080004;
        public static final int update=0x7f080005;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int add_addr=0x7f060001;
        public static final int add_classname=0x7f060002;
        public static final int add_classtype=0x7f060003;
        public static final int add_endofweek=0x7f060004;
        public static final int add_startofweek=0x7f060005;
        public static final int add_techer=0x7f060006;
        public static final int add_time=0x7f060007;
        public static final int add_week=0x7f060008;
        public static final int app_name=0x7f060009;
        public static final int main_option=0x7f06000a;
        public static final int menu_add_class=0x7f06000b;
        public static final int menu_cancel=0x7f06000c;
        public static final int menu_day=0x7f06000d;
        public static final int menu_edit=0x7f06000e;
        public static final int menu_exit=0x7f06000f;
        public static final int menu_myclass=0x7f060010;
        public static final int menu_negative=0x7f060011;
        public static final int menu_positive=0x7f060012;
        public static final int menu_week=0x7f060013;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
