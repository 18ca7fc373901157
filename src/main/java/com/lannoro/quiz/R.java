package com.lannoro.quiz;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int padding_large=0x7f040002;
        public static final int padding_medium=0x7f040001;
        public static final int padding_small=0x7f040000;
    }
    public static final class drawable {
        public static final int answerbox=0x7f020000;
        public static final int answerright=0x7f020001;
        public static final int answerwrong=0x7f020002;
        public static final int background=0x7f020003;
        public static final int banner=0x7f020004;
        public static final int dialogimage=0x7f020005;
        public static final int finish=0x7f020006;
        public static final int googleplaybutton=0x7f020007;
        public static final int gradient=0x7f020008;
        public static final int headerbg=0x7f020009;
        public static final int home=0x7f02000a;
        public static final int home_button_background=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int instructinbox=0x7f02000d;
        public static final int logo=0x7f02000e;
        public static final int lookup=0x7f02000f;
        public static final int mainimage=0x7f020010;
        public static final int mascot=0x7f020011;
        public static final int menudivider=0x7f020012;
        public static final int next=0x7f020013;
        public static final int percent=0x7f020014;
        public static final int questiontab=0x7f020015;
        public static final int quizbg=0x7f020016;
        public static final int quizbuttonclicked=0x7f020017;
        public static final int quizbuttonhover=0x7f020018;
        public static final int quizbuttonnormal=0x7f020019;
        public static final int radio_button_background=0x7f02001a;
        public static final int reportbox=0x7f02001b;
        public static final int reportcard=0x7f02001c;
        public static final int reviewquiz=0x7f02001d;
        public static final int right=0x7f02001e;
        public static final int selectanswer=0x7f02001f;
        public static final int start=0x7f020020;
        public static final int success=0x7f020021;
        public static final int thanks=0x7f020022;
        public static final int trymore=0x7f020023;
        public static final int wrong=0x7f020024;
    }
    public static final class id {
        public static final int accuracy=0x7f070045;
        public static final int antonyms=0x7f07001e;
        public static final int attemptContainer=0x7f07000b;
        public static final int attemptHeader=0x7f070008;
        public static final int backgroundImage=0x7f07004d;
        public static final int banner=0x7f070009;
        public static final int bannerLayout=0x7f070002;
        public static final int bottom=0x7f07000d;
        public static final int bottomParent=0x7f07002b;
        public static final int button1=0x7f070014;
        public static final int button11=0x7f070015;
        public static final int button2=0x7f070016;
        public static final int button3=0x7f070011;
        public static final int buttonLayoutHome=0x7f070019;
        public static final int buttonParent=0x7f070029;
        public static final int conceptDesc=0x7f070042;
        public static final int correctCount=0x7f070043;
        public static final int correctImage=0x7f07003e;
        public static final int correctlayout=0x7f070048;
        public static final int custom_toast_layout_id=0x7f07004f;
        public static final int divider1=0x7f070006;
        public static final int divider2=0x7f070004;
        public static final int englishhindi=0x7f07001b;
        public static final int hindienglish=0x7f07001a;
        public static final int homeButton=0x7f070007;
        public static final int imageView1=0x7f070010;
        public static final int instructionParent=0x7f070038;
        public static final int logo=0x7f070003;
        public static final int mainParent=0x7f070000;
        public static final int middle_lay=0x7f07004c;
        public static final int middle_txt=0x7f070017;
        public static final int newQuiz=0x7f07004b;
        public static final int oddoneout=0x7f07001f;
        public static final int option1=0x7f070025;
        public static final int option2=0x7f070026;
        public static final int option3=0x7f070027;
        public static final int option4=0x7f070028;
        public static final int optionGroup=0x7f070024;
        public static final int optionParent=0x7f070023;
        public static final int optionfour=0x7f070032;
        public static final int optionone=0x7f07002f;
        public static final int optionthree=0x7f070031;
        public static final int optiontwo=0x7f070030;
        public static final int parent=0x7f070022;
        public static final int percentImage=0x7f070040;
        public static final int questionBox=0x7f07000a;
        public static final int questionDesc=0x7f07002d;
        public static final int questionEvalImage=0x7f07002e;
        public static final int questionHeader=0x7f070020;
        public static final int questionNo=0x7f07002a;
        public static final int questionStartButton=0x7f07003b;
        public static final int questionTransitionButton=0x7f07002c;
        public static final int quizHeader=0x7f070037;
        public static final int quizInstructionDetail=0x7f07003a;
        public static final int relative_lay=0x7f07000c;
        public static final int reportCardButton=0x7f070005;
        public static final int reportItem=0x7f070041;
        public static final int reportItemContainer=0x7f07003c;
        public static final int resultHeader=0x7f070046;
        public static final int resultParent=0x7f070047;
        public static final int reviewQuiz=0x7f07004a;
        public static final int scrollLogin=0x7f070018;
        public static final int scrollParent=0x7f070021;
        public static final int splashStartButton=0x7f07004e;
        public static final int synonyms=0x7f07001d;
        public static final int tableRow1=0x7f07003d;
        public static final int text=0x7f070050;
        public static final int textView1=0x7f07000e;
        public static final int textView2=0x7f070013;
        public static final int textView3=0x7f07000f;
        public static final int textView4=0x7f070012;
        public static final int top_lay=0x7f070001;
        public static final int wordmeaning=0x7f07001c;
        public static final int wordmeaningquizInstruction=0x7f070039;
        public static final int worknik1=0x7f070033;
        public static final int worknik2=0x7f070034;
        public static final int worknik3=0x7f070035;
        public static final int worknik4=0x7f070036;
        public static final int wrongCount=0x7f070044;
        public static final int wrongImage=0x7f07003f;
        public static final int wronglayout=0x7f070049;
    }
    public static final class layout {
        public static final int attempt=0x7f030000;
        public static final int englishleap_dialog=0x7f030001;
        public static final int home=0x7f030002;
        public static final int question=0x7f030003;
        public static final int questionformat=0x7f030004;
        public static final int questionformatwordnik=0x7f030005;
        public static final int quizintro=0x7f030006;
        public static final int report=0x7f030007;
        public static final int reportitem=0x7f030008;
        public static final int result=0x7f030009;
        public static final int splash=0x7f03000a;
        public static final int toastlayout=0x7f03000b;
        public static final int verticaldivider=0x7f03000c;
    }
    public static final class string {
        public static final int antonym_header=0x7f050005;
        public static final int app_name=0x7f050000;
        public static final int englishhindi_header=0x7f050008;
        public static final int hello_world=0x7f050001;
        public static final int hindienglish_header=0x7f050009;
        public static final int menu_settings=0x7f050002;
        public static final int oddoneout_header=0x7f050007;
        public static final int quiz_instruction_antonym=0x7f05000b;
        public static final int quiz_instruction_englishhindi=0x7f05000e;
        public static final int quiz_instruction_hindienglish=0x7f05000f;
        public static final int quiz_instruction_oddoneout=0x7f05000d;
        public static final int quiz_instruction_synonym=0x7f05000a;
        public static final int quiz_instruction_wordmeaning=0x7f05000c;
        public static final int synonym_header=0x7f050004;
        public static final int title_activity_home=0x7f050003;
        public static final int wordmeaning_header=0x7f050006;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
