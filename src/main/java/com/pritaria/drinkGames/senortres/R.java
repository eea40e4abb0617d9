package com.pritaria.drinkGames.senortres;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dado1=0x7f020000;
        public static final int dado2=0x7f020001;
        public static final int dado3=0x7f020002;
        public static final int dado4=0x7f020003;
        public static final int dado5=0x7f020004;
        public static final int dado6=0x7f020005;
        public static final int fondo=0x7f020006;
        public static final int fondoboton=0x7f020007;
        public static final int ic_action_search=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int icono=0x7f02000a;
        public static final int tablero=0x7f02000b;
    }
    public static final class id {
        public static final int Publicidad=0x7f080007;
        public static final int botonEmpezar=0x7f08000a;
        public static final int fondo=0x7f080000;
        public static final int imageDado1=0x7f080002;
        public static final int imageDado2=0x7f080003;
        public static final int imageView1=0x7f080008;
        public static final int instrucciones=0x7f080004;
        public static final int jugar=0x7f080005;
        public static final int menu_settings=0x7f08000b;
        public static final int reglas=0x7f080009;
        public static final int total=0x7f080001;
        public static final int tres=0x7f080006;
    }
    public static final class layout {
        public static final int activity_play=0x7f030000;
        public static final int activity_presentacion=0x7f030001;
        public static final int activity_principal=0x7f030002;
    }
    public static final class menu {
        public static final int activity_presentacion=0x7f070000;
    }
    public static final class raw {
        public static final int numero8=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int bebe1=0x7f05002d;
        public static final int bebe11=0x7f050027;
        public static final int bebe12=0x7f050028;
        public static final int bebe13=0x7f050029;
        public static final int bebe14=0x7f05002a;
        public static final int bebe15=0x7f05002b;
        public static final int bebe16=0x7f05002c;
        public static final int bebe2=0x7f05002e;
        public static final int bebe3=0x7f05002f;
        public static final int bebe4=0x7f050030;
        public static final int bebe5=0x7f050031;
        public static final int bebe6=0x7f050032;
        public static final int boton_jugar=0x7f050002;
        public static final int comenzarJuego=0x7f050019;
        public static final int comoJugar=0x7f050018;
        public static final int hello_world=0x7f050015;
        public static final int inicioJuego=0x7f050014;
        public static final int menu_settings=0x7f050016;
        public static final int notres=0x7f050013;
        public static final int persona1=0x7f050021;
        public static final int persona2=0x7f050022;
        public static final int persona3=0x7f050023;
        public static final int persona4=0x7f050024;
        public static final int persona5=0x7f050025;
        public static final int persona6=0x7f050026;
        public static final int reglas11=0x7f05000b;
        public static final int reglas13=0x7f050006;
        public static final int reglas14=0x7f050007;
        public static final int reglas22=0x7f05000c;
        public static final int reglas3=0x7f050004;
        public static final int reglas33=0x7f05000d;
        public static final int reglas44=0x7f05000e;
        public static final int reglas55=0x7f05000f;
        public static final int reglas66=0x7f050010;
        public static final int reglas7=0x7f050009;
        public static final int reglas8=0x7f050008;
        public static final int reglas9=0x7f05000a;
        public static final int reglasDoble3=0x7f050005;
        public static final int resto=0x7f050011;
        public static final int ruleta=0x7f05001a;
        public static final int ruleta1=0x7f05001b;
        public static final int ruleta2=0x7f05001c;
        public static final int ruleta3=0x7f05001d;
        public static final int ruleta4=0x7f05001e;
        public static final int ruleta5=0x7f05001f;
        public static final int ruleta6=0x7f050020;
        public static final int senor_tres=0x7f050003;
        public static final int senortres=0x7f050012;
        public static final int title_activity_play=0x7f050001;
        public static final int title_activity_principal=0x7f050017;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
