package lanvilix.hcmomo.tiny;

public final class R {

    public static final class anim {
        public static final int push_right_in = 2130968576;
        public static final int push_right_out = 2130968577;

        public anim() {
        }
    }

    public static final class attr {
        public attr() {
        }
    }

    public static final class drawable {
        public static final int btn_down = 2130837504;
        public static final int btn_up = 2130837505;
        public static final int button = 2130837506;
        public static final int ic_launcher = 2130837507;
        public static final int logo1 = 2130837508;
        public static final int logo2 = 2130837509;
        public static final int main = 2130837510;

        public drawable() {
        }
    }

    public static final class id {
        public static final int amount = 2131099656;
        public static final int balance = 2131099654;
        public static final int button1 = 2131099649;
        public static final int button2 = 2131099650;
        public static final int button3 = 2131099651;
        public static final int button4 = 2131099652;
        public static final int consume = 2131099657;
        public static final int credit = 2131099653;
        public static final int flliper = 2131099648;
        public static final int offer_wall = 2131099655;

        public id() {
        }
    }

    public static final class layout {
        public static final int main = 2130903040;

        public layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131034113;
        public static final int hello = 2131034112;

        public string() {
        }
    }
}
