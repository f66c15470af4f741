package com.norralor.favouritefifa2014_wc;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int abc=0x7f020000;
        public static final int alg=0x7f020001;
        public static final int arg=0x7f020002;
        public static final int aus=0x7f020003;
        public static final int background=0x7f020004;
        public static final int bel=0x7f020005;
        public static final int bground=0x7f020006;
        public static final int bih=0x7f020007;
        public static final int bra=0x7f020008;
        public static final int chi=0x7f020009;
        public static final int civ=0x7f02000a;
        public static final int cmr=0x7f02000b;
        public static final int col=0x7f02000c;
        public static final int crc=0x7f02000d;
        public static final int cro=0x7f02000e;
        public static final int ecu=0x7f02000f;
        public static final int eng=0x7f020010;
        public static final int esp=0x7f020011;
        public static final int fail=0x7f020012;
        public static final int fra=0x7f020013;
        public static final int ger=0x7f020014;
        public static final int gha=0x7f020015;
        public static final int globe=0x7f020016;
        public static final int gre=0x7f020017;
        public static final int hon=0x7f020018;
        public static final int ic_launcher=0x7f020019;
        public static final int irn=0x7f02001a;
        public static final int ita=0x7f02001b;
        public static final int jpn=0x7f02001c;
        public static final int kor=0x7f02001d;
        public static final int loading=0x7f02001e;
        public static final int mex=0x7f02001f;
        public static final int multiball=0x7f020020;
        public static final int myicon=0x7f020021;
        public static final int ned=0x7f020022;
        public static final int nga=0x7f020023;
        public static final int orangeball=0x7f020024;
        public static final int por=0x7f020025;
        public static final int rus=0x7f020026;
        public static final int splash=0x7f020027;
        public static final int splash_tst=0x7f020028;
        public static final int success=0x7f020029;
        public static final int sui=0x7f02002a;
        public static final int uru=0x7f02002b;
        public static final int usa=0x7f02002c;
        public static final int vote=0x7f02002d;
        public static final int whiteball=0x7f02002e;
    }
    public static final class id {
        public static final int aa=0x7f080012;
        public static final int action_settings=0x7f080016;
        public static final int button2=0x7f080013;
        public static final int grid=0x7f080001;
        public static final int grid2=0x7f080002;
        public static final int grid3=0x7f080003;
        public static final int grid4=0x7f080004;
        public static final int grid5=0x7f080005;
        public static final int grid6=0x7f080006;
        public static final int grid7=0x7f080007;
        public static final int grid8=0x7f080008;
        public static final int grid_image=0x7f080009;
        public static final int grid_text=0x7f08000a;
        public static final int imageView1=0x7f08000e;
        public static final int img=0x7f08000f;
        public static final int list=0x7f080014;
        public static final int list_menu=0x7f08000b;
        public static final int listview=0x7f080011;
        public static final int name=0x7f08000d;
        public static final int pid=0x7f08000c;
        public static final int textView1=0x7f080000;
        public static final int txt=0x7f080010;
        public static final int txt1=0x7f080015;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int all_products=0x7f030001;
        public static final int grid_single=0x7f030002;
        public static final int homescreen=0x7f030003;
        public static final int list_item=0x7f030004;
        public static final int list_single=0x7f030005;
        public static final int main=0x7f030006;
        public static final int main_voting_screen=0x7f030007;
        public static final int menu_item=0x7f030008;
        public static final int splash_1=0x7f030009;
        public static final int splash_activity=0x7f03000a;
        public static final int teams_list=0x7f03000b;
        public static final int top_3_listview=0x7f03000c;
        public static final int top_5_listview=0x7f03000d;
        public static final int voting_single_item=0x7f03000e;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int Allteams=0x7f050007;
        public static final int Exit=0x7f050008;
        public static final int My_Fav=0x7f050009;
        public static final int Top5=0x7f050006;
        public static final int Top_3=0x7f050004;
        public static final int Top_Ten=0x7f050005;
        public static final int Vote_Teams=0x7f050003;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
